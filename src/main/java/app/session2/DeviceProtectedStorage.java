package app.session2;

import android.content.Context;
import android.content.SharedPreferences;

import app.location2.ZoomOutIcons;

import common.LazyValue;

import kd.k_2;

import providers.ContextInitializer;

/**
 * Wraps a single preferences object built from the context; callers pass only String, Integer or
 * Boolean values.
 */
public final class DeviceProtectedStorage {
    public final LazyValue preferences;

    public DeviceProtectedStorage(Context context) {
        k_2.f("context", context);
        this.preferences = ZoomOutIcons.lazy(new ContextInitializer(context, 1));
    }

    public final void removeKey(String key) {
        Object value = preferences.getValue();
        k_2.e("getValue(...)", value);
        SharedPreferences.Editor edit = ((SharedPreferences) value).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Any other type, including Long or null-free collections, throws after the editor is opened,
     * before apply, so nothing is written.
     */
    public final void putValue(String key, Object data) {
        k_2.f("value", data);
        Object value = preferences.getValue();
        k_2.e("getValue(...)", value);
        SharedPreferences.Editor edit = ((SharedPreferences) value).edit();
        if (data instanceof String) {
            edit.putString(key, (String) data);
        } else if (data instanceof Integer) {
            edit.putInt(key, ((Number) data).intValue());
        } else if (data instanceof Boolean) {
            edit.putBoolean(key, (Boolean) data);
        } else {
            throw new IllegalArgumentException("Unsupported data type for device-protected storage");
        }
        edit.apply();
    }
}
