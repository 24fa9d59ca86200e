/*
 * Manages the user session. Tokens and the user record live in an encrypted preferences file,
 * while the location flag and the ip key sit in plain preferences, with the location flag and
 * token removals mirrored in DeviceProtectedStorage. Both backing stores are lazy, so nothing is
 * opened until a method needs it. openEncryptedPreferences is the single path into the encrypted
 * file, and it rebuilds the file once if opening fails.
 */
package app.session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;
import app.models.User;

import kotlin.Lazy;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStorage {
    public final Context context;

    /**
     * Lazy holders: with the Application constructor, deviceStore yields a DeviceProtectedStorage
     * and preferences yields the private app_preferences file, through StorageSupplier ids 0 and
     * 1.
     */
    public final Lazy deviceStore;
    public final Lazy preferences;

    public SessionStorage(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.deviceStore = LazyKt.lazy(new StorageSupplier(this, 0));
        this.preferences = LazyKt.lazy(new StorageSupplier(this, 1));
    }

    public DeviceProtectedStorage getDeviceStore() {
        // Kotlin's default lazy is synchronized, so every call returns the same instance.
        return (DeviceProtectedStorage) deviceStore.getValue();
    }

    public UserCredentials getCredentials() {
        SharedPreferences encryptedPreferences = openEncryptedPreferences();

        // Get all credential data
        String accessToken = encryptedPreferences.getString("access_token", null);
        String refreshToken = encryptedPreferences.getString("refresh_token", null);
        String userJson = encryptedPreferences.getString("user", null);

        // Check if we have all required credentials
        if (accessToken != null && refreshToken != null && userJson != null) {
            // Gson rebuilds the User from the JSON string stored under the user key.
            User user = (User) new Gson().fromJson(userJson, User.class);
            return new UserCredentials(accessToken, refreshToken, user);
        }

        return new UserCredentials(null, null, null);
    }

    public String getServerIp() {
        // Returns null when no ip key has been stored.
        return ((SharedPreferences) preferences.getValue()).getString("ip", null);
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    public void setLocationEnabled(boolean enabled) {
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "<get-preferences>(...)");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("location", enabled);
        editor.apply();

        // The same flag is copied into the device store so that both copies agree.
        DeviceProtectedStorage deviceStore = getDeviceStore();
        deviceStore.putValue("location", Boolean.valueOf(enabled));
    }

    public void clearCredentials() {
        SharedPreferences.Editor preferences = (SharedPreferences.Editor) openEncryptedPreferences().edit();
        // clear removes every key in the encrypted file, not only the two tokens.
        preferences.clear();
        preferences.apply();

        // Token entries in the device store are removed too, while its location key is left as it
        // is.
        getDeviceStore().removeKey("access_token");
        getDeviceStore().removeKey("refresh_token");
    }

    public SharedPreferences openEncryptedPreferences() {
        Context context = this.context;
        Lazy lazyPreferences = preferences;
        try {
            Object value = lazyPreferences.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            // Opens user_credentials with AES256-SIV for key names and AES256-GCM for values,
            // using the lazy value as the master key.
            return EncryptedSharedPreferences.create(context, "user_credentials", (MasterKey) value,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Throwable error) {
            // Drop the stored credentials and their tokens before retrying
            context.deleteSharedPreferences("user_credentials");
            getDeviceStore().removeKey("access_token");
            getDeviceStore().removeKey("refresh_token");
            // Recreate the encrypted preferences
            Object value = lazyPreferences.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            // The retry is not guarded, so a second failure propagates to the caller.
            // The checked exceptions of create reach the caller wrapped, as unchecked ones.
            try {
                return EncryptedSharedPreferences.create(context, "user_credentials", (MasterKey) value, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (java.security.GeneralSecurityException | java.io.IOException retryError) {
                throw new IllegalStateException(retryError);
            }
        }
    }

    public SessionStorage(Context context, int variant) {
        // Variant 2 wires AlternateStorageSupplier, and any other value wires
        // ServiceStorageSupplier, each with ids 0 and 1 as in the Application constructor.
        switch (variant) {
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.deviceStore = LazyKt.lazy(new AlternateStorageSupplier(this, 0));
                this.preferences = LazyKt.lazy(new AlternateStorageSupplier(this, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.deviceStore = LazyKt.lazy(new ServiceStorageSupplier(this, 0));
                this.preferences = LazyKt.lazy(new ServiceStorageSupplier(this, 1));
                return;
        }
    }
}
