/*
 * Writes and removes single keys in a SharedPreferences instance that is built lazily from the
 * context the first time it is used, so constructing this class opens nothing. Each edit is
 * applied to memory at once and written to disk asynchronously.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import providers.ContextInitializer;

public final class DeviceProtectedStorage {
    public final Lazy preferences;

    public DeviceProtectedStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = LazyKt.lazy(new ContextInitializer(context, 1));
    }

    public final void removeKey(String key) {
        // Resolving the lazy value here is the first point at which the preferences may be opened.
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) value).edit();
        edit.remove(key);
        edit.apply();
    }

    public final void putValue(String key, Object data) {
        Intrinsics.checkNotNullParameter(data, "value");
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) value).edit();
        // Only String, Integer and Boolean are accepted; a Long, for example, throws
        // IllegalArgumentException, and because apply is never reached, nothing is written.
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
