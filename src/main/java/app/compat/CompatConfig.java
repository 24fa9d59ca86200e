/*
 * Chooses SdkPolicy.MODERN on Android API level 34 and above, and SdkPolicy.LEGACY below it. When
 * constructed, it passes the powers of two from 1 to 128 to ZoomOutIcons.fromArray.
 */
package app.compat;

import android.os.Build;

import app.location.ZoomOutIcons;

import policy.Policy;
import policy.SdkPolicy;

public final class CompatConfig implements ConfigProvider {
    public final Policy config = Build.VERSION.SDK_INT >= 34 ? SdkPolicy.MODERN : SdkPolicy.LEGACY;

    public CompatConfig() {
        ZoomOutIcons.fromArray(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
