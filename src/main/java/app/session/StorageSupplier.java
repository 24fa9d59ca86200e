/*
 * Lazy initializer for SessionStorage: id 0 builds a DeviceProtectedStorage on the session's
 * context, and any other id opens app_preferences in MODE_PRIVATE. Each Lazy runs invoke at most
 * once.
 */
package app.session;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class StorageSupplier implements Function0 {
    public final int id;
    public final SessionStorage storage;

    public StorageSupplier(SessionStorage storage, int id) {
        this.id = id;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new DeviceProtectedStorage(this.storage.context);
            default:
                return this.storage.context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        }
    }
}
