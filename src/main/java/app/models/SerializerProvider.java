package app.models;

public final class SerializerProvider {
    /**
     * Returns UserSerializer's shared instance instead of creating a new serializer on each call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
