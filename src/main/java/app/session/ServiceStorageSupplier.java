/*
 * Builds one of SessionStorage's two stores, chosen by id, when its lazy wrapper is first read.
 * The variant constructor of SessionStorage creates ids 0 and 1.
 */
package app.session;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Same as StorageSupplier, but any id other than 0 opens the private "service_preferences" file
 * instead.
 */
public final class ServiceStorageSupplier implements Function0 {
    public final int id;
    public final SessionStorage storage;

    public ServiceStorageSupplier(SessionStorage storage, int id) {
        this.id = id;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The device store is built on the same context that SessionStorage holds.
                return new DeviceProtectedStorage(this.storage.context);
            default:
                SessionStorage sessionStorage = this.storage;
                // Each invoke reopens the file by name, so sharing relies on the lazy wrapper.
                return sessionStorage.context.getSharedPreferences("service_preferences", Context.MODE_PRIVATE);
        }
    }
}
