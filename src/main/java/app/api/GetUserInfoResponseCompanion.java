/*
 * Hands out the single shared GetUserInfoResponseSerializer instance for this type.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class GetUserInfoResponseCompanion {
    public final KSerializer serializer() {
        return GetUserInfoResponseSerializer.INSTANCE;
    }
}
