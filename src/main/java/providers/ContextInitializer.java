/*
 * Opens the default preferences of device-protected storage each time invoke runs; the Context
 * only serves to derive that storage context.
 */
package providers;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialiser of DeviceProtectedStorage: the default preferences of the device-protected
 * storage context, which the location service reads before the user unlocks the device.
 */
public final class ContextInitializer implements Function0 {
    public final Context context;
    public final int id;

    public ContextInitializer(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // createDeviceProtectedStorageContext needs API 24 and points at a separate storage area,
        // so these preferences are not those of the ordinary context.
        return PreferenceManager.getDefaultSharedPreferences(this.context.createDeviceProtectedStorageContext());
    }
}
