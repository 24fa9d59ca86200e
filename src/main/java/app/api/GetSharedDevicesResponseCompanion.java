package app.api;

import serial.Serializer;

public final class GetSharedDevicesResponseCompanion {
    /**
     * Returns the one shared serializer, not a new instance per call.
     */
    public final Serializer serializer() {
        return GetSharedDevicesResponseSerializer.INSTANCE;
    }
}
