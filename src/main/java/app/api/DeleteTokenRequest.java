/*
 * Immutable value holding one refresh token string, with equality and hashing over that token;
 * DeleteTokenRequestSerializer writes it out and rebuilds it through the flag-checking
 * constructor.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


@Serializable
public final class DeleteTokenRequest {
    public static final DeleteTokenRequestCompanion Companion;
    public final String refreshToken;

    static {
        Companion = new DeleteTokenRequestCompanion();
    }

    /**
     * Decoding constructor: bit 0 of n is set only when refresh_token was read, so n = 0 makes
     * throwMissingFieldException report the field against the serializer's descriptor and no
     * object is built.
     */
    public DeleteTokenRequest(final int n, final String refreshToken) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, DeleteTokenRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof DeleteTokenRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshToken, ((DeleteTokenRequest)instance).refreshToken);
    }

    @Override
    public int hashCode() {
        return this.refreshToken.hashCode();
    }

    @Override
    public String toString() {
        return "DeleteTokenRequest(refreshToken=" + this.refreshToken + ")";
    }

    /**
     * Constructor for direct use; checkNotNullParameter rejects a null token before it is stored.
     */
    public DeleteTokenRequest(final String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.refreshToken = refreshToken;
    }
}
