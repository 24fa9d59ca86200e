/*
 * Runs each time the enclosing DisposableEffect starts. It builds a new PermissionStateObserver
 * and registers it on the lifecycle of the given owner. The observer gets the same MutableState
 * objects the screen reads, so any value it sets is seen by the composition that reads those
 * states.
 */
package app.onloc.permissions;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import app.core.DisposeTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * DisposableEffect body for the permission screen. It gives one observer the five state holders and the refresh callback,
 * along with the context, and attaches it to the owner's lifecycle.
 */
public final class LifecycleEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final MutableState notificationPermission;
    public final MutableState locationPermissions;
    public final MutableState doNotDisturbAccess;
    public final MutableState overlayPermission;
    public final MutableState deviceAdminStatus;
    public final State onRefresh;

    public LifecycleEffect(LifecycleOwner lifecycleOwner, Context context, MutableState notificationPermission, MutableState locationPermissions, MutableState doNotDisturbAccess, MutableState overlayPermission, MutableState deviceAdminStatus, State onRefresh) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.notificationPermission = notificationPermission;
        this.locationPermissions = locationPermissions;
        this.doNotDisturbAccess = doNotDisturbAccess;
        this.overlayPermission = overlayPermission;
        this.deviceAdminStatus = deviceAdminStatus;
        this.onRefresh = onRefresh;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope obj) {
        // The effect scope is only checked for null and is not used otherwise.
        Intrinsics.checkNotNullParameter(obj, "$this$DisposableEffect");
        // A new observer is built on every run, so a restarted effect never shares one with the
        // previous run.
        PermissionStateObserver observer = new PermissionStateObserver(context, notificationPermission, locationPermissions, doNotDisturbAccess, overlayPermission, deviceAdminStatus, this.onRefresh);
        LifecycleOwner owner = this.lifecycleOwner;
        // Lifecycle brings a newly added observer up to the owner's current state, so the observer
        // also receives the events that already passed.
        owner.getLifecycle().addObserver(observer);
        // DisposableEffect calls dispose on this result when the effect leaves the composition or
        // restarts. The task is built from this same owner and observer.
        return new DisposeTask(12, owner, observer);
    }
}
