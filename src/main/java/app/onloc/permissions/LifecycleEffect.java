package app.onloc.permissions;

import android.content.Context;

import androidx.lifecycle.u_2;

import app.core.DisposeTask;

import x0.f0_2;
import x0.t0_2;

/**
 * DisposableEffect body for the permission screen. It gives one observer all six state holders,
 * along with the context, and attaches it to the owner's lifecycle.
 */
public final class LifecycleEffect implements jd.c_2 {
    public final u_2 lifecycleOwner;
    public final Context context;
    public final t0_2 locationPermissions;
    public final t0_2 overlayPermission;
    public final t0_2 backgroundLocationPermission;
    public final t0_2 notificationPermission;
    public final t0_2 batteryOptimizationStatus;
    public final t0_2 deviceAdminStatus;

    public LifecycleEffect(u_2 lifecycleOwner, Context context, t0_2 locationPermissions, t0_2 overlayPermission, t0_2 backgroundLocationPermission, t0_2 notificationPermission, t0_2 batteryOptimizationStatus, t0_2 deviceAdminStatus) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.locationPermissions = locationPermissions;
        this.overlayPermission = overlayPermission;
        this.backgroundLocationPermission = backgroundLocationPermission;
        this.notificationPermission = notificationPermission;
        this.batteryOptimizationStatus = batteryOptimizationStatus;
        this.deviceAdminStatus = deviceAdminStatus;
    }

    @Override
    public final Object h(Object obj) {
        kd.k_2.f("$this$DisposableEffect", (f0_2) obj);
        // A new observer is created and registered each time the effect starts. The returned
        // DisposeTask is given that same owner and observer pair.
        PermissionStateObserver observer = new PermissionStateObserver(context, locationPermissions, overlayPermission, backgroundLocationPermission, notificationPermission, this.batteryOptimizationStatus, deviceAdminStatus);
        u_2 owner = this.lifecycleOwner;
        owner.e().a(observer);
        return new DisposeTask(12, owner, observer);
    }
}
