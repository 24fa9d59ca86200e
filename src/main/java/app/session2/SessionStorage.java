package app.session2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.location2.ZoomOutIcons;
import app.models.LocationResult;

import common.LazyValue;

import crypto.KeyScheme;
import crypto.SecureEditor;
import crypto.SecureKey;
import crypto.SecurePreferences;
import crypto.ValueScheme;

import json.JsonMapper;

import kd.k_2;

/**
 * Holds two lazily wrapped stores: a DeviceProtectedStorage and a preferences object, whose value
 * also backs the encrypted credentials.
 */
public final class SessionStorage {
    public final Context context;

    public final LazyValue deviceStore;
    public final LazyValue preferences;

    public SessionStorage(Application context) {
        k_2.f("context", context);
        this.context = context;
        this.deviceStore = ZoomOutIcons.lazy(new StorageSupplier(this, 0));
        this.preferences = ZoomOutIcons.lazy(new StorageSupplier(this, 1));
    }

    public DeviceProtectedStorage getDeviceStore() {
        return (DeviceProtectedStorage) deviceStore.getValue();
    }

    /**
     * A partial set, such as tokens without a user, is reported as no credentials at all, with all
     * three fields null.
     */
    public UserCredentials getCredentials() {
        SecurePreferences encryptedPreferences = openEncryptedPreferences();

        // Get all credential data
        String accessToken = encryptedPreferences.getString("access_token", null);
        String refreshToken = encryptedPreferences.getString("refresh_token", null);
        String userJson = encryptedPreferences.getString("user", null);

        // Check if we have all required credentials
        if (accessToken != null && refreshToken != null && userJson != null) {
            LocationResult user = (LocationResult) new JsonMapper().fromJson(LocationResult.class, userJson);
            return new UserCredentials(accessToken, refreshToken, user);
        }

        return new UserCredentials(null, null, null);
    }

    public String getServerIp() {
        return ((SharedPreferences) preferences.getValue()).getString("ip", null);
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    /**
     * The flag is written to both stores under the same key. Both writes use apply, so they
     * persist asynchronously.
     */
    public void setLocationEnabled(boolean enabled) {
        SharedPreferences preferences = getPreferences();
        k_2.e("<get-preferences>(...)", preferences);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("location", enabled);
        editor.apply();

        DeviceProtectedStorage deviceStore = getDeviceStore();
        deviceStore.putValue("location", Boolean.valueOf(enabled));
    }

    /**
     * This clears every entry in the encrypted file, not only the tokens; the device store loses
     * only the two token keys.
     */
    public void clearCredentials() {
        SecureEditor preferences = (SecureEditor) openEncryptedPreferences().edit();
        preferences.clear();
        preferences.apply();

        getDeviceStore().removeKey("access_token");
        getDeviceStore().removeKey("refresh_token");
    }

    public SecurePreferences openEncryptedPreferences() {
        Context context = this.context;
        // The retry below reads this same lazy value again.
        LazyValue lazyPreferences = preferences;
        try {
            Object value = lazyPreferences.getValue();
            k_2.e("getValue(...)", value);
            return SecurePreferences.create(
                context,
                (SecureKey) value,
                KeyScheme.AES256_SIV,
                ValueScheme.AES256_GCM
            );
        } catch (Throwable error) {
            // Drop the stored credentials and their tokens before retrying
            context.deleteSharedPreferences("user_credentials");
            // These token keys are removed from the device store before the second create.
            getDeviceStore().removeKey("access_token");
            getDeviceStore().removeKey("refresh_token");
            // Recreate the encrypted preferences
            Object value = lazyPreferences.getValue();
            k_2.e("getValue(...)", value);
            // The retry is not guarded, so a second failure propagates to the caller.
            return SecurePreferences.create(context, (SecureKey) value, KeyScheme.AES256_SIV, ValueScheme.AES256_GCM);
        }
    }

    /**
     * Variant 2 uses the alternate suppliers; every other value falls through to the service
     * preference suppliers.
     */
    public SessionStorage(Context context, int variant) {
        switch (variant) {
            case 2:
                k_2.f("context", context);
                this.context = context;
                this.deviceStore = ZoomOutIcons.lazy(new AlternateStorageSupplier(this, 0));
                this.preferences = ZoomOutIcons.lazy(new AlternateStorageSupplier(this, 1));
                return;
            default:
                k_2.f("context", context);
                this.context = context;
                this.deviceStore = ZoomOutIcons.lazy(new ServiceStorageSupplier(this, 0));
                this.preferences = ZoomOutIcons.lazy(new ServiceStorageSupplier(this, 1));
                return;
        }
    }
}
