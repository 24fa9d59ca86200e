/*
 * Launches the system settings screen for one special access, chosen by kind, and writes into
 * accessGranted the grant state read right after the launch call. It implements () -> Unit, so an
 * instance can be passed directly wherever a no-argument callback is expected. context must be an
 * Activity, or the cast throws ClassCastException.
 */
package app.onloc.permissions

import android.app.Activity
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

import app.onloc.android.receivers.DeviceAdminReceiver

/**
 * Opens the system screen for a special access (0: Do Not Disturb policy access,
 * otherwise device admin), stores the current grant state in [accessGranted]
 * and then calls [onReturn].
 */
class SpecialAccessRequest(
    private val context: Context,
    private val onReturn: () -> Unit,
    private val accessGranted: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Only kind 0 selects Do Not Disturb policy access, and any other value, such as 1 or -1,
        // requests device admin.
        when (kind) {
            0 -> {
                (context as Activity).startActivity(Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                accessGranted.value = nm.isNotificationPolicyAccessGranted
                onReturn()
            }

            else -> {
                val activity = context as Activity
                // EXTRA_DEVICE_ADMIN names DeviceAdminReceiver as the component to activate, which
                // is the same component isAdminActive checks below.
                activity.startActivity(
                    Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                        putExtra(
                            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                            ComponentName(activity, DeviceAdminReceiver::class.java),
                        )
                    },
                )
                val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                accessGranted.value = dpm.isAdminActive(ComponentName(context, DeviceAdminReceiver::class.java))
                onReturn()
            }
        }
    }
}
