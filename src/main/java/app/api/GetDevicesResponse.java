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
 * Response carrying the device list. Its only field is required when decoding.
 */
@SerializableType
public final class GetDevicesResponse {
    public static final GetDevicesResponseCompanion Companion;
    public static final LazyValue[] lazySerializers;
    public final List devices;

    static {
        Companion = new GetDevicesResponseCompanion();
        // Built once per class load and created on first getValue. Slot 0 must stay aligned with
        // the devices element at index 0.
        final LazyValue lazySerializer = ZoomOutIcons.createLazy(LazyMode.PUBLICATION, new ValueHolder(23));
        lazySerializers = new LazyValue[] { lazySerializer };
    }

    /**
     * Unless bit 0x1 of n is set, this fails with a missing-field error. The list is stored as
     * given.
     */
    public GetDevicesResponse(final List devices, final int n) {
        if (1 != (n & 0x1)) {
            MissingFields.throwMissingFieldException(n, 1, GetDevicesResponseSerializer.INSTANCE.getDescriptor());
            // Throwing null still aborts if the call above returns.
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
        // Throws NullPointerException if devices is null.
        return this.devices.hashCode();
    }

    @Override
    public String toString() {
        return "GetDevicesResponse(devices=" + this.devices + ")";
    }
}
