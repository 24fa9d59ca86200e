/*
 * Runs a foreground service that records whether it is active and, when location permissions
 * allow, streams location updates. onCreate reads tracking settings from device-protected
 * preferences, builds a location client configuration, and collects a LocationFlow on an IO
 * coroutine scope with a TaskLambda. It then creates the location notification channel and enters
 * the foreground with notification 1001. onDestroy clears the active flag and cancels the scope,
 * which ends collection, then posts a separate stop notification 1002 on the same channel ID.
 */
package app.onloc.android.services

import app.service.ServiceStatus
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.onloc.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.location.LocationClientConfigBuilder
import app.location.LocationClientConfiguration
import app.plugins.LocationFlow
import jobs.TaskLambda

class LocationForegroundService : Service() {
    /**
     * The scope is shared by the collector launched in onCreate and by onDestroy, which cancels
     * it.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Device-protected storage is readable before the user first unlocks the device, so the
     * settings resolve even then. lazy defers creating the context until onCreate first reads a
     * setting.
     */
    val deviceEncryptedPreferences by lazy {
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(createDeviceProtectedStorageContext())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before the permission check, so the service reports active even when
        // tracking does not start.
        ServiceStatus.active.value = true
        // Tracking starts only if both fine and background location are granted. The
        // notification below is posted either way.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            // A stored -1 or a missing key becomes null, meaning no interval is configured.
            val interval = deviceEncryptedPreferences.getInt("interval", -1).takeIf { it != -1 }
            val realtime = deviceEncryptedPreferences.getBoolean("realtime", false)
            // With neither realtime nor an interval set, nothing is configured and no collection
            // starts.
            if (realtime || interval != null) {
                // The stored interval is multiplied by 1000, so 30 becomes 30000L. The !! holds
                // because this branch runs only when realtime is false, which here implies
                // interval is non-null. Realtime uses 2000L even if an interval is stored.
                val time =  if (!realtime) {
                    interval!! * 1000L
                } else {
                    2000L
                }
                // Interval mode sets a required distance of 0F, while realtime sets 12F alongside
                // its 2000L time.
                val distance = if (!realtime) {
                    0F
                } else {
                    12F
                }
                val configure: LocationClientConfigBuilder.() -> Unit = {
                    requiredTimeInterval = time
                    requiredDistanceInterval = distance
                }
                // Defaults are set first, then overridden by the configuration block
                val builder = LocationClientConfigBuilder()
                builder.acceptableAccuracy = Float.MAX_VALUE
                builder.gpsMessage = "Turn on GPS?"
                // configure() touches only the time and distance fields, so the accuracy and GPS
                // message set above are kept.
                builder.configure()
                val config = LocationClientConfiguration(
                    builder.requiredTimeInterval,
                    builder.requiredDistanceInterval,
                    builder.acceptableAccuracy,
                    builder.gpsMessage
                )
                val locationFlow = LocationFlow(applicationContext, config)
                // Collection runs on an IO thread until the scope is cancelled, and onCreate
                // returns without waiting for it.
                scope.launch {
                    locationFlow.collect(TaskLambda(0, this@LocationForegroundService))
                }
            }
        }

        val name: CharSequence = getString(R.string.service_location_channel_name)
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel("location_channel", name, importance)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)

        val builder = NotificationCompat.Builder(this, mChannel.id)
        with(builder) {
            setContentTitle(getString(R.string.service_location_start_notification_title))
            setContentText(getString(R.string.service_location_start_notification_description))
            setSmallIcon(android.R.drawable.ic_menu_mylocation)
        }
        val notification = builder.build()

        // This promotes the service with notification ID 1001. onDestroy posts under 1002, so the
        // stop notice does not replace this one.
        startForeground(1001, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the true set in onCreate.
        ServiceStatus.active.value = false
        // Detach keeps the foreground notification instead of removing it
        stopForeground(STOP_FOREGROUND_DETACH)
        stopSelf()
        // Cancelling ends the LocationFlow collection launched in onCreate. If none was launched,
        // it only cancels an idle scope.
        scope.cancel()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val name: CharSequence = getString(R.string.service_location_channel_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel("location_channel", name, importance)
        notificationManager.createNotificationChannel(mChannel)

        val notificationManager2 = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(this, mChannel.id)
        with(builder) {
            setSmallIcon(android.R.drawable.ic_dialog_alert)
            setContentTitle(getString(R.string.service_location_stop_notification_title))
            setContentText(getString(R.string.service_location_stop_notification_description))
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notification = builder.build()
        // ID 1002 differs from the foreground ID 1001, so this notice appears alongside the
        // detached one rather than replacing it.
        notificationManager2.notify(1002, notification)
    }
}
