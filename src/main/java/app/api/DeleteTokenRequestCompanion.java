/*
 * Hands out the single shared DeleteTokenRequestSerializer instance for this type.
 */
package app.api;

import kotlinx.serialization.KSerializer;

public final class DeleteTokenRequestCompanion {
    public final KSerializer serializer() {
        return DeleteTokenRequestSerializer.INSTANCE;
    }
}
