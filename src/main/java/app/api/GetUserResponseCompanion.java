package app.api;

import serial.Serializer;

public final class GetUserResponseCompanion {
    /**
     * Returns the one shared serializer, not a new instance per call.
     */
    public final Serializer serializer() {
        return GetUserResponseSerializer.INSTANCE;
    }
}
