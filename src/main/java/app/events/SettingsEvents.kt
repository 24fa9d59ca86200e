/*
 * Shares one process-wide flow; with no replay, only collectors already subscribed receive a
 * value.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the map screen that the stored settings changed (true: read them again). */
object SettingsEvents {
    @JvmField
    val updates = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
