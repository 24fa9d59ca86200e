/*
 * Holds the access token, the refresh token and the User returned by a login, with value equality
 * over all three fields. LoginResponseSerializer decodes it by recording which of the three fields
 * arrived and passing that record to the checking constructor, which rejects any incomplete set.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import app.core.DataClassHelpers;
import app.models.User;

@Serializable
public final class LoginResponse {
    public static final LoginResponseCompanion Companion;
    public final String accessToken;
    public final String refreshToken;
    public final User user;

    static {
        Companion = new LoginResponseCompanion();
    }

    /**
     * Decoding constructor: mask 0x7 needs bits 0, 1 and 2 for accessToken, refreshToken and user.
     * For example, n = 5 means refresh_token is missing, and the exception reports it.
     */
    public LoginResponse(final int n, final String accessToken, final String refreshToken, final User user) {
        if (7 != (n & 0x7)) {
            PluginExceptionsKt.throwMissingFieldException(n, 7, LoginResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.user = user;
    }

    @Override
    public boolean equals(Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof LoginResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.accessToken, ((LoginResponse)instance).accessToken) && Intrinsics.areEqual(this.refreshToken, ((LoginResponse)instance).refreshToken) && Intrinsics.areEqual(this.user, ((LoginResponse)instance).user);
    }

    @Override
    public int hashCode() {
        // Starts from the accessToken hash times 31, folds in refreshToken through
        // DataClassHelpers.mixStringHash with 31 as its second argument, then adds the user hash.
        final int e = DataClassHelpers.mixStringHash(this.accessToken.hashCode() * 31, 31, this.refreshToken);
        return this.user.hashCode() + e;
    }

    @Override
    public String toString() {
        return "LoginResponse(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", user=" + this.user + ")";
    }
}
