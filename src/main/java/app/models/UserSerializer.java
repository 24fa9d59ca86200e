/*
 * Converts User to and from kotlinx.serialization's structured encoding through a single
 * descriptor of three elements. serialize always writes id and username, and writes the avatar
 * only when it is present or the format asks for defaults. deserialize accepts elements in any
 * order and keeps one bit per element seen. It leaves the required-field check to the User
 * constructor, which throws when id or username did not come.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of User (the user): id at 0, username at 1 and the optional avatar at 2. */
public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new UserSerializer();
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.onloc.android.models.User", INSTANCE, 3);
        generated.addElement("id", false);
        generated.addElement("username", false);
        // true marks the avatar optional, so input without it still decodes and the avatar stays
        // null.
        generated.addElement("avatar", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entry positions match element indices, and the avatar serializer is wrapped as nullable
        // because the field may hold null.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(AvatarSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        User user = (User) value;
        Intrinsics.checkNotNullParameter(user, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, user.id);
        output.encodeStringElement(descriptor, 1, user.username);
        // shouldEncodeElementDefault is checked so that a format set to encode defaults still
        // writes a null avatar; otherwise a null avatar is left out.
        if (output.shouldEncodeElementDefault(descriptor, 2) || user.avatar != null) {
            output.encodeNullableSerializableElement(descriptor, 2, AvatarSerializer.INSTANCE, user.avatar);
        }
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seenFields = 0;
        int id = 0;
        String username = null;
        Avatar avatar = null;
        // Loops until decodeElementIndex returns -1; a repeated element overwrites the earlier
        // value and sets the same bit again.
        for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    id = input.decodeIntElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    username = input.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    // The avatar decoded so far is passed back as the previous value.
                    avatar = (Avatar) input.decodeNullableSerializableElement(descriptor, 2, AvatarSerializer.INSTANCE, avatar);
                    seenFields |= 4;
                    break;
                default:
                    // Any index past 2 lies outside the descriptor and fails the whole decode.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new User(seenFields, id, username, avatar);
    }
}
