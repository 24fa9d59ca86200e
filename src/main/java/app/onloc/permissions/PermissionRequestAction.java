/*
 * Click action that asks for one permission and then records the current grant status. requestType
 * picks the kind: 0, 2 and 3 ask to post notifications, 1 opens the system overlay settings, and
 * any other value runs the two-step location request. Every path writes a Boolean into
 * permissionState and only then calls onRequested, so the callback sees the value just written.
 */
package app.onloc.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestAction implements Function0<Unit> {
    public final int requestType;
    public final Activity activity;
    public final Context context;
    public final Function0 onRequested;
    public final MutableState permissionState;

    public PermissionRequestAction(Activity activity, Context context, Function0 onRequested, MutableState permissionState, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
        this.context = context;
        this.onRequested = onRequested;
        this.permissionState = permissionState;
    }

    @Override
    public final Unit invoke() {
        switch (this.requestType) {
            case 0: {
                int sdk = Build.VERSION.SDK_INT;
                // Below Android 13 (TIRAMISU) there is no runtime notification permission, so
                // nothing is requested and the status counts as granted.
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    String[] strArr = {Manifest.permission.POST_NOTIFICATIONS};
                    // requestPermissions only starts the system dialog and returns at once.
                    // Request code 0 is what the activity's permission result callback receives.
                    ActivityCompat.requestPermissions(this.activity, strArr, 0);
                }
                // Read right after the request, so it holds the status from before the user
                // answers. Example: on API 30 this is true with no check made; on API 34 with the
                // permission not yet granted it is false.
                Boolean granted = sdk < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                this.permissionState.setValue(granted);
                this.onRequested.invoke();
                break;
            }
            case 1: {
                Activity activity2 = this.activity;
                // The "package:" URI with this app's package name points the settings screen at
                // this app.
                Uri uri = Uri.parse("package:" + activity2.getPackageName());
                activity2.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri));
                // startActivity returns before the user acts in settings, so this reads the
                // overlay status as it stood when the screen opened.
                Boolean granted = Settings.canDrawOverlays(this.context);
                this.permissionState.setValue(granted);
                this.onRequested.invoke();
                break;
            }
            // Cases 2 and 3 repeat case 0's notification request and check.
            case 2: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    String[] strArr2 = {Manifest.permission.POST_NOTIFICATIONS};
                    ActivityCompat.requestPermissions(this.activity, strArr2, 0);
                }
                Boolean granted = sdk < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                this.permissionState.setValue(granted);
                this.onRequested.invoke();
                break;
            }
            case 3: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    String[] strArr3 = {Manifest.permission.POST_NOTIFICATIONS};
                    ActivityCompat.requestPermissions(this.activity, strArr3, 0);
                }
                Boolean granted = sdk < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                this.permissionState.setValue(granted);
                this.onRequested.invoke();
                break;
            }
            default: {
                Activity activity5 = this.activity;
                Context applicationContext4 = activity5.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                // Fine location first, background location only once fine location is granted
                if (ContextCompat.checkSelfPermission(applicationContext4, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Context applicationContext5 = activity5.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                    // With fine location already granted, background location is asked for only if
                    // it is still missing. If both are granted, no dialog is shown.
                    if (ContextCompat.checkSelfPermission(applicationContext5, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity5, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
                    }
                } else {
                    // Without fine location, only fine location is requested, and background
                    // location waits for a later click. Both location requests use code 1.
                    ActivityCompat.requestPermissions(activity5, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
                Context context = this.context;
                // Counts as granted only when both are held. Example: with fine granted and
                // background not, background is requested and the state becomes false.
                Boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
                this.permissionState.setValue(granted);
                this.onRequested.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
