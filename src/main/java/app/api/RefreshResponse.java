/*
 * Holds the single access token string returned by a refresh call, with equality, hashing and
 * toString over that token. RefreshResponseSerializer builds instances through the flag-checking
 * constructor.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


@Serializable
public final class RefreshResponse {
    public static final RefreshResponseCompanion Companion;
    public final String accessToken;

    static {
        Companion = new RefreshResponseCompanion();
    }

    /**
     * Decoding constructor: bit 0 of n marks access_token as read; if it is clear, the
     * missing-field exception is thrown.
     */
    public RefreshResponse(final int n, final String accessToken) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, RefreshResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefreshResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.accessToken, ((RefreshResponse)o).accessToken);
    }

    @Override
    public int hashCode() {
        return this.accessToken.hashCode();
    }

    @Override
    public String toString() {
        return "RefreshResponse(accessToken=" + this.accessToken + ")";
    }
}
