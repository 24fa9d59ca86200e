/*
 * Carries a single User under the element name user, with equality, hashing and toString
 * delegating to it. GetUserResponseSerializer creates instances only through the flag-checking
 * constructor.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import app.models.User;

@Serializable
public final class GetUserResponse {
    public static final GetUserResponseCompanion Companion;
    public final User user;

    static {
        Companion = new GetUserResponseCompanion();
    }

    /**
     * Decoding constructor: bit 0 of n must be set, which the serializer does once user is read;
     * otherwise the missing-field exception is thrown.
     */
    public GetUserResponse(final int n, final User user) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, GetUserResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetUserResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((GetUserResponse)o).user);
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "GetUserResponse(user=" + this.user + ")";
    }
}
