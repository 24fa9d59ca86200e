/*
 * Recomputes five permission and special-access flags each time the observed lifecycle reaches
 * ON_RESUME, then calls the current onRefresh callback. Registered on a lifecycle owner, it
 * re-reads the grants whenever that owner comes back to the foreground, for example after
 * returning from a settings screen. It ignores every other event. The flags are Compose states, so
 * writes here recompose whatever reads them.
 */
package app.onloc.permissions

import android.Manifest
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.onloc.android.receivers.DeviceAdminReceiver

class PermissionStateObserver(
    private val context: Context,
    private val hasNotifications: MutableState<Boolean>,
    private val hasLocation: MutableState<Boolean>,
    private val hasDndAccess: MutableState<Boolean>,
    private val hasOverlay: MutableState<Boolean>,
    private val hasDeviceAdmin: MutableState<Boolean>,
    private val onRefresh: State<() -> Unit>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so
        // notifications count as granted there.
        hasNotifications.value =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
        // Location counts only when both fine and background location are granted, so fine alone
        // yields false.
        hasLocation.value = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        hasDndAccess.value = nm.isNotificationPolicyAccessGranted
        hasOverlay.value = Settings.canDrawOverlays(context)
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // This is true only when DeviceAdminReceiver is an active device admin component.
        hasDeviceAdmin.value = dpm.isAdminActive(ComponentName(context, DeviceAdminReceiver::class.java))
        // onRefresh is read through State at call time, so the latest lambda runs, and it runs
        // only after all five flags are written.
        onRefresh.value()
    }
}
