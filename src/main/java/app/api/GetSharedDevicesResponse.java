/*
 * Wraps the list of Device values received in a devices element, with equality, hashing and
 * toString over that list. The list's serializer is built on first use and kept in
 * lazySerializers, and GetSharedDevicesResponseSerializer reads it from there for both writing and
 * reading, so both directions always use the same list serializer.
 */
package app.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.LazyKt;

import app.models.Device;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.serialization.Serializable;

@Serializable
public final class GetSharedDevicesResponse {
    public static final GetSharedDevicesResponseCompanion Companion;
    public static final Lazy[] lazySerializers;
    public final List devices;

    static {
        Companion = new GetSharedDevicesResponseCompanion();
        // PUBLICATION mode allows concurrent first callers to build a ListSerializer of Device
        // each, while every caller sees the single stored result; array position 0 matches
        // descriptor element 0.
        final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(Device.Companion.serializer()));
        lazySerializers = new Lazy[] { lazySerializer };
    }

    /**
     * Decoding constructor: bit 0 of n means devices was read; when it is clear, for example n =
     * 0, the missing-field exception is thrown.
     */
    public GetSharedDevicesResponse(final List devices, final int n) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, GetSharedDevicesResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.devices = devices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetSharedDevicesResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.devices, ((GetSharedDevicesResponse)o).devices);
    }

    @Override
    public int hashCode() {
        return this.devices.hashCode();
    }

    @Override
    public String toString() {
        return "GetSharedDevicesResponse(devices=" + this.devices + ")";
    }
}
