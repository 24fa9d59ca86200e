/*
 * Holds a username and password pair, with equality over both, a 31-based hash and a toString
 * listing both fields. LoginRequestSerializer reads and writes the two strings and calls the
 * mask-checking constructor when decoding.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class LoginRequest {
    public static final LoginRequestCompanion Companion;
    public final String username;
    public final String password;

    static {
        Companion = new LoginRequestCompanion();
    }

    /**
     * Decoding constructor: mask 0x3 covers bit 0 (username) and bit 1 (password). Both bits must
     * be set, so n = 1 means only username arrived and the exception reports password as missing.
     */
    public LoginRequest(final int n, final String username, final String password) {
        if (3 != (n & 0x3)) {
            PluginExceptionsKt.throwMissingFieldException(n, 3, LoginRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof LoginRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.username, ((LoginRequest)instance).username) && Intrinsics.areEqual(this.password, ((LoginRequest)instance).password);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes with 31 as the multiplier: username hash 2 and password hash
        // 5 give 5 + 2 * 31 = 67.
        return this.password.hashCode() + this.username.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "LoginRequest(username=" + this.username + ", password=" + this.password + ")";
    }

    /**
     * Constructor for direct use; it stores both strings as given, with no null check.
     */
    public LoginRequest(final String username, final String password) {
        this.username = username;
        this.password = password;
    }
}
