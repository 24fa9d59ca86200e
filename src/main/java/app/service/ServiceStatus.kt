/*
 * A shared running flag held as a StateFlow that starts false, so collectors get the current value
 * and then every change.
 */
package app.service

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the foreground location service is running (set by LocationForegroundService). */
object ServiceStatus {
    @JvmField
    val active = MutableStateFlow(false)
}
