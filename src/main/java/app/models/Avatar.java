/*
 * Immutable value for an avatar record made of an id, a user id and a url. The generated
 * serializer builds it, and it is compared, hashed and printed field by field.
 */
package app.models;

import app.core.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class Avatar {
    public static final AvatarCompanion Companion = new AvatarCompanion();
    public final int id;
    public final int userId;
    public final String url;

    // Used by the generated serializer; the low three bits mark the required fields that were read.
    public Avatar(int seenFields, int id, int userId, String url) {
        // All three fields are required. For example, seenFields 5 means id and url were read but
        // userId was not, so construction fails with a missing-field exception.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, AvatarSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.userId = userId;
            this.url = url;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Avatar)) {
            return false;
        }

        Avatar avatar = (Avatar) object;
        if (this.id != avatar.id) {
            return false;
        }

        if (this.userId != avatar.userId) {
            return false;
        }
        // The url is compared null-safely, and only after both ints match.
        return Intrinsics.areEqual(this.url, avatar.url);
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.id) * 31;
        int hash2 = DataClassHelpers.mixIntHash(userId, hash, 31);
        return hash2 + this.url.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.endToString(
                DataClassHelpers.beginToString("Avatar(id=", id, ", userId=", userId, ", url="), url, ")");
    }
}
