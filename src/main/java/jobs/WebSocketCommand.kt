/*
 * Turns socket events into device actions on WebSocketService, chosen by `kind`; only kind 1 reads
 * the args. Kind 0 starts the ringer screen, guarded by the shared RingerState flag. Kind 1 may
 * post a message and then locks the device. Kind 2 blinks the torch in torchScope, keeping the job
 * in torchJob so a later call can cancel it. Kind 3 emits to CommandEvents.events, and every other
 * kind calls handleRequest.
 */
package jobs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import androidx.core.app.NotificationCompat
import app.onloc.android.R
import app.onloc.android.receivers.NotificationDismissedReceiver
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.ringer.RingerActivity
import app.ringer.RingerState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// Dispatch on `kind`, read captures from `service`.
class WebSocketCommand(val service: WebSocketService, val kind: Int) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        when (kind) {
            // Opens the ringer screen unless it is already showing.
            0 -> {
                if (!RingerState.isRinging) {
                    // The flag is set before the activity starts, so repeated events arriving
                    // while it is set start nothing.
                    RingerState.isRinging = true
                    // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                    // with SINGLE_TOP reuses a running RingerActivity instead of stacking another.
                    val intent = Intent(service, RingerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    service.startActivity(intent)
                }
            }
            // Shows the optional message as a notification, then locks the screen.
            1 -> {
                if (!args.isEmpty()) {
                    // Only the first argument is read, and it must be a JSONObject or the cast
                    // throws.
                    val json = args[0] as JSONObject
                    val rawMessage = json.opt("message")
                    // A missing key makes opt return null, so the message is empty, no
                    // notification is posted, and the screen is still locked.
                    val message = rawMessage?.toString() ?: ""
                    if (!message.isBlank()) {
                        val channel = NotificationChannel("lock_screen_channel", "Lock Screen Info", NotificationManager.IMPORTANCE_HIGH)
                        val builder = NotificationCompat.Builder(service, "lock_screen_channel")
                        builder.setSmallIcon(android.R.drawable.ic_menu_info_details)
                        builder.setContentTitle(service.getString(R.string.service_websocket_lock_screen_notification_title))
                        builder.setContentText(message)
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        builder.setOngoing(true)
                        // Dismissing it while the keyguard is locked posts it again.
                        builder.setDeleteIntent(NotificationDismissedReceiver.deleteIntent(service, message))
                        val notification = builder.build()
                        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.createNotificationChannel(channel)
                        // With the fixed id 9999, a newer lock message replaces the earlier
                        // notification instead of adding one.
                        manager.notify(9999, notification)
                    }
                }
                // lockNow needs the app to be an active device admin, or it throws
                // SecurityException.
                val systemService = service.getSystemService(Context.DEVICE_POLICY_SERVICE)
                (systemService as DevicePolicyManager).lockNow()
            }
            // Blinks the torch ten times, replacing any blinking still running.
            2 -> {
                val manager = service.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Only the first camera id is used; an empty list would throw.
                val cameraId = manager.cameraIdList[0]
                val job = service.torchJob
                if (job != null) job.cancel(null)
                service.torchJob = service.torchScope.launch {
                    // Ten cycles of 500 ms on and 500 ms off take about ten seconds.
                    repeat(10) {
                        manager.setTorchMode(cameraId, true)
                        delay(500L.milliseconds)
                        manager.setTorchMode(cameraId, false)
                        delay(500L.milliseconds)
                    }
                }
            }
            3 -> {
                // emit suspends, so it runs in a coroutine because invoke does not.
                service.scope.launch {
                    CommandEvents.events.emit(Unit)
                }
            }
            else -> {
                // Reached for any kind other than 0 to 3.
                service.handleRequest()
            }
        }
    }
}
