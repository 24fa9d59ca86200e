package jobs

import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.view.View
import androidx.lifecycle.f0_2
import androidx.lifecycle.o0_2
import app.coroutines.SuspendedTask
import app.models.LocationQuery
import app.onloc.android.services.LocationForegroundService
import app.session.SessionViewModel
import app.tracking.LocationRelay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import l2.y1_2
import x0.a1_2

// Dispatch on `kind`, read captures from `target`.
class TaskLambda(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Forwards each successful location fix together with the battery level.
            0 -> {
                val service = target as LocationForegroundService
                (value as Result<*>).onSuccess { success ->
                    val location = success as Location
                    val ip = service.deviceEncryptedPreferences.getString("ip", null)
                    val storedId = service.deviceEncryptedPreferences.getInt("device_id", -1)
                    // The stored -1 means no device id, and nothing is uploaded then.
                    val deviceId = if (storedId == -1) null else storedId
                    val systemService = service.applicationContext.getSystemService("batterymanager")
                    val batteryLevel = (systemService as BatteryManager).getIntProperty(4)
                    val query = LocationQuery.fromLocation(deviceId ?: 0, location)
                    query.battery = batteryLevel
                    // An upload needs both an ip and a device id, but the relay receiver below
                    // still gets every fix.
                    if (ip != null && deviceId != null) {
                        service.scope.launch(block = SuspendedTask(service, ip, query, null, 2))
                    }
                    val receiver = LocationRelay.receiver
                    if (receiver != null) { receiver.updateLocation(location) }
                }
            }
            1 -> {
                val viewModel = target as SessionViewModel
                val storedValue = viewModel.sessionStore.read()
                // With nothing stored, no coroutine is started.
                if (storedValue != null) {
                    o0_2.h(viewModel).launch(block = f0_2(viewModel, storedValue, null, 2))
                }
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as y1_2).i.h(floatValue)
            }
            3 -> {
                val handler = target as n0.k_2
                // The handwriting call is only made on SDK 34 and later; older devices skip it.
                if (Build.VERSION.SDK_INT >= 34) {
                    handler.r().startStylusHandwriting(handler.j as View)
                }
            }
            // Counts the interactions that are currently active.
            4 -> {
                val interaction = value as v.h
                val counter = target as a1_2
                // Two interaction types raise the count and three lower it, so each start should
                // be matched by one ending. Any other type leaves the count unchanged.
                when (interaction) {
                    is v.k_2, is v.d_2 -> counter.h(counter.f() + 1)
                    is v.l_2, is v.e_2, is v.j_2 -> counter.h(counter.f() - 1)
                }
            }
            // Keeps the first value and aborts the collection.
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing stops the upstream flow after its first value, while the value stays
                // readable through the captured reference.
                throw zd.a_2(this)
            }
        }
    }
}
