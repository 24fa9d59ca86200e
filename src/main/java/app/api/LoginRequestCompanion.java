/*
 * Hands out the single shared LoginRequestSerializer instance for this type.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class LoginRequestCompanion {
    public final KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
