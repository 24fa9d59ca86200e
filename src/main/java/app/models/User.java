/*
 * Holds a user as read from the server, built by UserSerializer through the bit-mask constructor,
 * and gives it value equality. equals, hashCode and toString cover all three fields, so two users
 * with the same id but different names are not equal.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** A user of the server: the signed-in user, or the owner of a shared device. */
@Serializable
public final class User {
    public static final SerializerProvider Companion = new SerializerProvider();
    public final int id;
    public final String username;
    public final Avatar avatar;

    public User(int seenFields, int id, String username, Avatar avatar) {
        // id and username are required (bits 1 and 2); the avatar is optional (bit 4).
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, UserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.username = username;
        // The avatar argument is dropped unless bit 4 is set, so seenFields 3 always yields a null
        // avatar, whatever was passed in.
        this.avatar = (seenFields & 4) == 0 ? null : avatar;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        return this.id == user.id && Intrinsics.areEqual(this.username, user.username) && Intrinsics.areEqual(this.avatar, user.avatar);
    }

    @Override
    public int hashCode() {
        int hash = (Integer.hashCode(this.id) * 31 + this.username.hashCode()) * 31;
        return hash + (this.avatar == null ? 0 : this.avatar.hashCode());
    }

    @Override
    public String toString() {
        return "User(id=" + this.id + ", username=" + this.username + ", avatar=" + this.avatar + ")";
    }
}
