/*
 * Gives ContentUriTrigger value equality over uri and forDescendants, so equal triggers match in
 * sets and maps.
 */
package triggers

import android.net.Uri

class ContentUriTrigger(val forDescendants: Boolean, val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance is never equal.
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        val result = uri.hashCode() * 31
        return forDescendants.hashCode() + result
    }
}
