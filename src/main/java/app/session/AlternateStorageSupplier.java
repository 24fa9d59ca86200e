/*
 * A lazy factory chosen by id that returns either storage or a master key, both built for the
 * context of the given SessionStorage.
 */
package app.session;

import androidx.security.crypto.MasterKey;

import kotlin.jvm.functions.Function0;

/**
 * Supplier for the credentials variant of SessionStorage: id 0 builds a DeviceProtectedStorage and
 * any other id builds the master key of the encrypted "user_credentials" file.
 */
public final class AlternateStorageSupplier implements Function0 {
    public final int id;
    public final SessionStorage storage;

    public AlternateStorageSupplier(SessionStorage storage, int id) {
        this.id = id;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        // Every id other than 0 builds the key, so an unexpected id still yields a master key.
        switch (this.id) {
            case 0:
                return new DeviceProtectedStorage(this.storage.context);
            default:
                try {
                    return new MasterKey.Builder(this.storage.context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                } catch (Exception e) {
                    // Function0.invoke can't declare checked exceptions, so a failure while
                    // building the key surfaces as an IllegalStateException that wraps the cause.
                    throw new IllegalStateException(e);
                }
        }
    }
}
