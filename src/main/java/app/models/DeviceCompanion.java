/*
 * Hands out the one shared Device serializer instance.
 */
package app.models;

public final class DeviceCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
