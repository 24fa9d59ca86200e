/*
 * Replays nothing to late subscribers; one buffer slot lets an emit pass a busy collector without
 * suspending.
 */
package jobs

import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the screens that the server reported new locations (socket event "locations-updated"). */
object CommandEvents {
    @JvmField
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
