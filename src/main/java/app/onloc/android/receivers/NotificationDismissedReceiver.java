/*
 * Keeps the lock-screen message visible while the device stays locked. create builds an ongoing,
 * high-priority, public notification whose delete intent, made by deleteIntent, broadcasts the
 * message text back to this receiver. onReceive then posts a new copy from create under id 9999 if
 * the keyguard is locked, so each dismissal while locked comes back as a fresh copy that again
 * points to this receiver.
 */
package app.onloc.android.receivers;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.onloc.android.R;

public final class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling getClass() on a null reference throws NullPointerException, so these calls act
        // as non-null checks on the arguments and on the system services below.
        context.getClass();
        intent.getClass();
        String string = intent.getStringExtra("message");
        // A broadcast without the message extra did not come from deleteIntent, so nothing is
        // posted again.
        if (string != null) {
            Object systemService = context.getSystemService(Context.KEYGUARD_SERVICE);
            systemService.getClass();
            // Re-post the dismissed notification while the device is locked
            if (((KeyguardManager) systemService).isKeyguardLocked()) {
                Object systemService1 = context.getSystemService(Context.NOTIFICATION_SERVICE);
                systemService1.getClass();
                ((NotificationManager) systemService1).notify(9999, create(context, string));
            }
        }
    }

    /** The delete intent of the lock message: it brings the message back to this receiver. */
    public static PendingIntent deleteIntent(Context context, String message) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class).putExtra("message", message);
        // With request code 9999 and FLAG_UPDATE_CURRENT, a later call replaces the extras of the
        // existing PendingIntent, so the newest message text is the one sent back; FLAG_IMMUTABLE
        // stops other senders from changing the intent.
        return PendingIntent.getBroadcast(context, 9999, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The lock message as the lock command posts it (channel "lock_screen_channel"). */
    public static Notification create(Context context, String message) {
        return new NotificationCompat.Builder(context, "lock_screen_channel")
                .setSmallIcon(android.R.drawable.ic_menu_info_details)
                .setContentTitle(context.getString(R.string.service_websocket_lock_screen_notification_title))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setDeleteIntent(deleteIntent(context, message))
                .build();
    }
}
