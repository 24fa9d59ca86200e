/*
 * Runs a foreground service that requests fused location updates at a rate read from saved
 * preferences and hands them to a LocationUpdateListener built on this service. onCreate registers
 * that listener only when fine and background location permission checks both return 0 and either
 * the realtime flag or a stored interval is present. It then posts the foreground notification and
 * passes TRUE to ServiceState.running whether or not updates were registered. onDestroy removes
 * the same listener from the same LocationManager, cancels the IO scope, posts a stop warning and
 * passes FALSE to ServiceState.running.
 */
package app.onloc.android.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.IBinder;

import app.onloc.android.R;

import unnamed.AppDispatchers;
import unnamed.ChannelNotificationBuilder;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopes;
import unnamed.LocationUpdateListener;
import unnamed.ObservableState;
import unnamed.PermissionChecks;
import unnamed.Prefs;
import unnamed.ServiceState;
import unnamed.TaskScope;
import unnamed.WorkDispatcher;

public final class LocationService extends Service {

    public static final int STABLE = 0;

    /**
     * locationManager is set only after the permission and preference checks pass, and
     * locationListener only if the fused provider exists; onDestroy removes updates only when both
     * are set, then clears them.
     */
    public LocationManager locationManager;
    public LocationUpdateListener locationListener;
    /**
     * Scope on the IO context; it belongs to this service instance and is cancelled in onDestroy.
     */
    public final TaskScope scope;

    public LocationService() {
        WorkDispatcher dispatcher = AppDispatchers.defaultDispatcher;
        scope = CoroutineScopes.create(CoroutineContexts.io);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is started, not bound, so returning null refuses binding.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (PermissionChecks.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 && PermissionChecks.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
            Prefs prefs = new Prefs(this, 1);
            int i = prefs.preferences().getInt("interval", -1);
            // -1 is the default when the key is missing, so an unset interval becomes null.
            Integer intOrNull = i != -1 ? i : null;
            boolean z = prefs.preferences().getBoolean("realtime", false);
            if (z || intOrNull != null) {
                // Realtime takes precedence over any interval: realtime gives 2000 ms and 12 m,
                // while a stored interval of 30 gives 30 * 1000 = 30000 ms and 0 m. The 1000L
                // makes the product a long, so a large interval cannot overflow int.
                long minTimeMs = z ? 2000 : intOrNull.intValue() * 1000L;
                float minDistanceMeters = !z ? 0.0f : 12.0f;
                Object systemService = getSystemService(LocationManager.class);
                this.locationManager = (LocationManager) systemService;
                LocationManager it = this.locationManager;
                if (it != null && it.hasProvider("fused")) {
                        LocationUpdateListener it2;
                    LocationRequest f = new LocationRequest.Builder(minTimeMs)
                            .setMinUpdateDistanceMeters(minDistanceMeters)
                            .setMaxUpdateDelayMillis(z ? 0L : minTimeMs)
                            .setQuality(100)
                            .build();
                    f.getClass();
                    this.locationListener = it2 = new LocationUpdateListener(this);
                    // Callbacks run on the main executor; the listener is stored before
                    // registering so onDestroy can remove that exact instance.
                    it.requestLocationUpdates("fused", f, getMainExecutor(), it2);
                    }
            }
        }

        String string = getString(R.string.service_location_channel_name);
        string.getClass();
        NotificationChannel notificationChannel = new NotificationChannel("location_service_channel", string, NotificationManager.IMPORTANCE_LOW);
        Object systemService2 = getSystemService("notification");
        systemService2.getClass();
        ((NotificationManager) systemService2).createNotificationChannel(notificationChannel);
        ChannelNotificationBuilder builder = new ChannelNotificationBuilder(this, "location_service_channel");
        builder.contentTitle = ChannelNotificationBuilder.limitLength(getString(R.string.service_location_start_notification_title));
        builder.contentText = ChannelNotificationBuilder.limitLength(getString(R.string.service_location_start_notification_description));
        builder.notification.icon = android.R.drawable.ic_menu_mylocation;
        Notification build = builder.build();
        build.getClass();
        // Reached even when no updates were requested, so the service goes foreground after every
        // onCreate.
        startForeground(1001, build);
        ObservableState running = ServiceState.running;
        Boolean value = Boolean.TRUE;
        running.getClass();
        running.update(null, value);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocationUpdateListener g2 = this.locationListener;
        if (g2 != null) {
            LocationManager f = this.locationManager;
            if (f != null) {
                // Only the instance passed to requestLocationUpdates is removed, which stops
                // delivery to it.
                f.removeUpdates(g2);
            }
        }

        this.locationListener = null;
        this.locationManager = null;
        stopForeground(STOP_FOREGROUND_DETACH);
        stopSelf();
        // Cancels any work still running in the IO scope, with no cause given.
        CoroutineScopes.cancel(this.scope, null);
        Object systemService = getSystemService("notification");
        systemService.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Warn the user that location tracking has stopped
        String string = getString(R.string.service_location_channel_name);
        string.getClass();
        // Same channel id as in onCreate, created here at high importance for the stop warning.
        NotificationChannel notificationChannel = new NotificationChannel("location_service_channel", string, NotificationManager.IMPORTANCE_HIGH);
        Object systemService2 = getSystemService("notification");
        systemService2.getClass();
        ((NotificationManager) systemService2).createNotificationChannel(notificationChannel);
        ChannelNotificationBuilder builder = new ChannelNotificationBuilder(this, "location_service_channel");
        builder.notification.icon = android.R.drawable.ic_dialog_alert;
        builder.contentTitle = ChannelNotificationBuilder.limitLength(getString(R.string.service_location_stop_notification_title));
        builder.contentText = ChannelNotificationBuilder.limitLength(getString(R.string.service_location_stop_notification_description));
        builder.priority = 1;
        Notification build = builder.build();
        build.getClass();
        // Id 1002 differs from the foreground id 1001, so this warning is a separate notification
        // from the one STOP_FOREGROUND_DETACH leaves behind.
        notificationManager.notify(1002, build);
        ObservableState running = ServiceState.running;
        Boolean value = Boolean.FALSE;
        running.getClass();
        // Counterpart of the TRUE passed at the end of onCreate.
        running.update(null, value);
    }
}
