/*
 * Plain value type whose equality and hash follow all three fields, with null fields handled
 * rather than rejected.
 */
package app.session;

import app.models.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a session; every field may be null, and getCredentials builds it all-null when
 * nothing is stored.
 */
public final class UserCredentials {
    public final String accessToken;
    public final String refreshToken;
    public final User user;

    public UserCredentials(String accessToken, String refreshToken, User user) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.user = user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A null obj fails instanceof, so equals(null) returns false.
        if (!(obj instanceof UserCredentials)) return false;
        UserCredentials userCredentials = (UserCredentials) obj;
        // areEqual treats two nulls as equal, so any two all-null instances are equal and both
        // hash to 0.
        if (!Intrinsics.areEqual(this.accessToken, userCredentials.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, userCredentials.refreshToken)) return false;
        if (!Intrinsics.areEqual(this.user, userCredentials.user)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String accessToken = this.accessToken;
        int userHash = 0;
        // The hash is ((a*31)+r)*31+u with null fields counted as 0, and int overflow wraps.
        // Example: field hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hashCode = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        String refreshToken = this.refreshToken;
        int hashCode2 = (hashCode + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        User user = this.user;
        if (user != null) {
            userHash = user.hashCode();
        }
        return hashCode2 + userHash;
    }

    @Override
    public final String toString() {
        // Tokens are printed in full, and null fields appear as the text null.
        return "UserCredentials(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", user=" + this.user + ")";
    }
}
