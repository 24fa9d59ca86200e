/*
 * Reads and writes Avatar as a structure of three required elements: id, user_id and url. The
 * descriptor, the child serializer array and the element indices in serialize and deserialize must
 * keep the same order, because index 0, 1 and 2 mean the same field in each place.
 */
package app.models;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class AvatarSerializer implements GeneratedSerializer {
    public static final AvatarSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new AvatarSerializer();
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.onloc.android.models.Avatar", (GeneratedSerializer) INSTANCE, 3);
        // Passing false marks each element as not optional, which matches the Avatar constructor
        // demanding all three bits.
        generated.addElement("id", false);
        generated.addElement("user_id", false);
        generated.addElement("url", false);
        descriptor = (SerialDescriptor) generated;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Avatar avatar = (Avatar) value;
        Intrinsics.checkNotNullParameter(avatar, "value");
        SerialDescriptor desc = descriptor;
        // Fields are written in index order between beginStructure and endStructure.
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, avatar.id);
        output.encodeIntElement(desc, 1, avatar.userId);
        output.encodeStringElement(desc, 2, avatar.url);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        // Each decoded index sets one bit: 1 for id, 2 for userId and 4 for url. The Avatar
        // constructor then checks that all three bits are set.
        int seenFields = 0;
        int id = 0;
        int userId = 0;
        String url = null;
        boolean reading = true;

        while (reading) {
            // Elements may arrive in any order, and -1 ends the loop. A repeated index overwrites
            // the earlier value while its bit stays set. Any index above 2 fails with
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                int updated;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }

                        url = input.decodeStringElement(desc, 2);
                        updated = seenFields | 4;
                        seenFields = updated;
                    } else {
                        userId = input.decodeIntElement(desc, 1);
                        updated = seenFields | 2;
                        seenFields = updated;
                    }
                } else {
                    seenFields |= 1;
                    id = input.decodeIntElement(desc, 0);
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(desc);
        return new Avatar(seenFields, id, userId, url);
    }
}
