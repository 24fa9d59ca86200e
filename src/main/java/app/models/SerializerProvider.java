package app.models;

public final class SerializerProvider {
    /**
     * Returns ModelSerializer's shared instance instead of creating a new serializer on each call.
     */
    public final ie.a_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
