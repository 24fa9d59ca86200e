package app.onloc.android.receivers;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationFactory;

/**
 * Re-posts a dismissed notification while the device is locked.
 */
public final class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass() throws NullPointerException on a null argument.
        context.getClass();
        intent.getClass();
        String string = intent.getStringExtra("message");
        // Without a "message" extra nothing is re-posted.
        if (string != null) {
            Object systemService = context.getSystemService("keyguard");
            systemService.getClass();
            // Re-post the dismissed notification while the device is locked
            if (((KeyguardManager) systemService).isKeyguardLocked()) {
                Object systemService1 = context.getSystemService("notification");
                systemService1.getClass();
                ((NotificationManager) systemService1).notify(9999, NotificationFactory.create(context, string));
            }
        }
    }
}
