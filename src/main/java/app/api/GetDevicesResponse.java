/*
 * Wraps the list of Device values received in a devices element, with equality, hashing and
 * toString over that list. The serializer for the list is created on first use and kept in
 * lazySerializers, which GetDevicesResponseSerializer reads for both encoding and decoding, so the
 * two always use the same list serializer.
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
public final class GetDevicesResponse {
    public static final GetDevicesResponseCompanion Companion;
    public static final Lazy[] lazySerializers;
    public final List devices;

    static {
        Companion = new GetDevicesResponseCompanion();
        // PUBLICATION mode lets concurrent first callers each build a ListSerializer of Device,
        // but all of them then see the single stored result; the array position 0 matches
        // descriptor element 0.
        final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(Device.Companion.serializer()));
        lazySerializers = new Lazy[] { lazySerializer };
    }

    /**
     * Decoding constructor: bit 0 of n means devices was read; if it is clear, the missing-field
     * exception is thrown and the list argument is ignored.
     */
    public GetDevicesResponse(final List devices, final int n) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, GetDevicesResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.devices = devices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetDevicesResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.devices, ((GetDevicesResponse)o).devices);
    }

    @Override
    public int hashCode() {
        return this.devices.hashCode();
    }

    @Override
    public String toString() {
        return "GetDevicesResponse(devices=" + this.devices + ")";
    }
}
