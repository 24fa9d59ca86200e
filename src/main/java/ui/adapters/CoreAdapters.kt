package ui.adapters

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Entry points for the Java code of app/core whose real targets have JVM names holding '-'
 * (Color, Dp and TextUnit parameters, and the Updater value class). Parameters keep the order of
 * the real functions; those the callers leave at their defaults are left out.
 */
object CoreAdapters {
    /** material3 `Text(text)`, every other parameter at its default. */
    @JvmStatic
    @Composable
    fun Text(text: String) {
        androidx.compose.material3.Text(text)
    }

    /** material3 indeterminate `CircularProgressIndicator(modifier)`, colors and stroke at their defaults. */
    @JvmStatic
    @Composable
    fun CircularProgressIndicator(modifier: Modifier) {
        androidx.compose.material3.CircularProgressIndicator(modifier)
    }

    /** `modifier.size(size.dp)`. */
    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    // T is the node type, ComposeUiNode for `Layout` (Kotlin code outside compose ui cannot
    // name that type; Java can).

    /** `Updater<T>(composer).set(value, block)`, as inlined by `Layout`. */
    @JvmStatic
    fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** `Updater<T>(composer).init(value, block)`, as inlined by `Layout`. */
    @JvmStatic
    fun <T, V> updaterInit(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).init(value, block)
    }

    /** `Updater<T>(composer).reconcile(block)`, as inlined by `Layout`. */
    @JvmStatic
    fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).reconcile(block)
    }
}
