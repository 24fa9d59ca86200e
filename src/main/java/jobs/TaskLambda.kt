/*
 * Routes values from several flows by `kind`, casting `target` to the type that branch needs. Kind
 * 0 takes location results from the foreground service, adds the battery level, uploads only when
 * both the stored ip and the device id exist, and always hands the fix to LocationRelay's
 * receiver. Kind 1 ignores the value and starts a session task when a server ip is stored. Kind 4
 * counts active interactions in a MutableIntState. Any other kind does nothing.
 */
package jobs

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import app.core.LifecycleSuspendLambda
import androidx.lifecycle.viewModelScope
import app.coroutines.SuspendedTask
import app.models.LocationQuery
import app.onloc.android.services.LocationForegroundService
import app.session.SessionViewModel
import app.tracking.LocationRelay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Dispatch on `kind`, read captures from `target`.
class TaskLambda(val kind: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * Casts are unchecked, so pairing a kind with the wrong target or value type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Forwards each successful location fix together with the battery level.
            0 -> {
                val service = target as LocationForegroundService
                (value as Result<*>).onSuccess { success ->
                    val location = success as Location
                    val ip = service.deviceEncryptedPreferences.getString("ip", null)
                    val storedId = service.deviceEncryptedPreferences.getInt("device_id", -1)
                    // -1 is the getInt default, so a missing id becomes null rather than an id of
                    // -1.
                    val deviceId = if (storedId == -1) null else storedId
                    val systemService = service.applicationContext.getSystemService(Context.BATTERY_SERVICE)
                    val batteryLevel = (systemService as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    val query = LocationQuery.fromLocation(deviceId ?: 0, location)
                    query.battery = batteryLevel
                    if (ip != null && deviceId != null) {
                        service.scope.launch(block = SuspendedTask(service, ip, query))
                    }
                    val receiver = LocationRelay.receiver
                    // The receiver gets the fix even when no upload was launched.
                    if (receiver != null) { receiver.invoke(location) }
                }
            }
            1 -> {
                val viewModel = target as SessionViewModel
                val storedValue = viewModel.sessionStore.getServerIp()
                if (storedValue != null) {
                    viewModel.viewModelScope.launch { LifecycleSuspendLambda(viewModel, storedValue, 2).invoke(this) }
                }
            }
            // Counts the interactions that are currently active.
            4 -> {
                val interaction = value as Interaction
                val counter = target as MutableIntState
                // Example: Press then Drag Start gives 2, and Release then Stop returns it to 0;
                // other interaction types leave the count unchanged.
                when (interaction) {
                    is PressInteraction.Press, is DragInteraction.Start -> counter.intValue = counter.intValue + 1
                    is PressInteraction.Release, is DragInteraction.Stop, is PressInteraction.Cancel -> counter.intValue = counter.intValue - 1
                }
            }
        }
    }
}
