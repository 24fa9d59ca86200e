package app.onloc.android.receivers;

/**
 * The app's device admin (policy force-lock, res/xml/device_admin.xml): once the user makes it
 * active, the lock command can call DevicePolicyManager.lockNow.
 */
public final class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {
}
