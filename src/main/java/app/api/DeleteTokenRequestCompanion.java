package app.api;

import serial.Serializer;

public final class DeleteTokenRequestCompanion {
    /**
     * Returns the one shared serializer, not a new instance per call.
     */
    public final Serializer serializer() {
        return DeleteTokenRequestSerializer.INSTANCE;
    }
}
