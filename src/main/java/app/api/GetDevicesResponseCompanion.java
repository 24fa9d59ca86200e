package app.api;

import serial.Serializer;

public final class GetDevicesResponseCompanion {
    /**
     * Returns the one shared serializer, not a new instance per call.
     */
    public final Serializer serializer() {
        return GetDevicesResponseSerializer.INSTANCE;
    }
}
