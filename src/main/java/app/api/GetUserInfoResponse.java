/*
 * Carries a single User under the element name user, with equality, hashing and toString
 * delegating to that User. GetUserInfoResponseSerializer builds instances through the
 * flag-checking constructor.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import app.models.User;

@Serializable
public final class GetUserInfoResponse {
    public static final GetUserInfoResponseCompanion Companion;
    public final User user;

    static {
        Companion = new GetUserInfoResponseCompanion();
    }

    /**
     * Decoding constructor: n must have bit 0 set, which the serializer sets once user is read;
     * otherwise the missing-field exception names user.
     */
    public GetUserInfoResponse(final int n, final User user) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, GetUserInfoResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetUserInfoResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((GetUserInfoResponse)o).user);
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "GetUserInfoResponse(user=" + this.user + ")";
    }
}
