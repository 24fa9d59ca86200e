package app.api;

import java.util.List;

import intrinsics.Intrinsics;

import generated.MissingFields;

import app.location2.ZoomOutIcons;

import values.ValueHolder;

import lazy.LazyMode;
import lazy.LazyValue;

import serial.SerializableType;

/**
 * Response carrying the shared device list. Its single field is required when decoding.
 */
@SerializableType
public final class GetSharedDevicesResponse {
    public static final GetSharedDevicesResponseCompanion Companion;
    public static final LazyValue[] lazySerializers;
    public final List devices;

    static {
        Companion = new GetSharedDevicesResponseCompanion();
        // Created lazily on first getValue and kept in slot 0. That slot must match the devices
        // element index used by the serializer.
        final LazyValue lazySerializer = ZoomOutIcons.createLazy(LazyMode.PUBLICATION, new ValueHolder(24));
        lazySerializers = new LazyValue[] { lazySerializer };
    }

    /**
     * A missing bit 0x1 in n raises a missing-field error built from the serializer's descriptor.
     */
    public GetSharedDevicesResponse(final List devices, final int n) {
        if (1 != (n & 0x1)) {
            MissingFields.throwMissingFieldException(n, 1, GetSharedDevicesResponseSerializer.INSTANCE.getDescriptor());
            // If the call above returns, throwing null still stops construction.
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
        // Throws NullPointerException if devices is null.
        return this.devices.hashCode();
    }

    @Override
    public String toString() {
        return "GetSharedDevicesResponse(devices=" + this.devices + ")";
    }
}
