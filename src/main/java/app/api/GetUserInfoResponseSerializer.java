/*
 * Turns GetUserInfoResponse into a kotlinx.serialization structure and back. The static block
 * creates the single instance and the descriptor that both directions share. Decoding accepts
 * elements in any order and remembers the indices seen in a bit mask. The response's checking
 * constructor then decides whether user was present.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.models.User;
import app.models.UserSerializer;

/**
 * Serializer for GetUserInfoResponse. It has one element, user, at index 0, encoded with
 * UserSerializer.
 */
public final class GetUserInfoResponseSerializer implements GeneratedSerializer {
    public static final GetUserInfoResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final GetUserInfoResponseSerializer getUserInfoResponseSerializer;
        INSTANCE = (getUserInfoResponseSerializer = new GetUserInfoResponseSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.GetUserInfoResponse", getUserInfoResponseSerializer, 1);
        // false marks user as required, so input that never supplies it fails when the response is
        // constructed.
        generatedDescriptor.addElement("user", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final GetUserInfoResponse getUserInfoResponse = (GetUserInfoResponse)o;
        // A null value fails here, before beginStructure begins any output.
        Intrinsics.checkNotNullParameter(getUserInfoResponse, "value");
        final SerialDescriptor descriptor = GetUserInfoResponseSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, UserSerializer.INSTANCE, getUserInfoResponse.user);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { UserSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = GetUserInfoResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        User user = null;
        int n = 0;
        while (b) {
            // -1 signals the end of the structure; any index other than 0 has no field and raises
            // UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The User decoded so far, null on the first read, is passed as the previous value
                // to decodeSerializableElement.
                user = (User)input.decodeSerializableElement(descriptor, 0, UserSerializer.INSTANCE, user);
                // Marks user as present; if the loop ends with n = 0, construction below throws a
                // missing-field exception.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        // endStructure closes the structure in the decoder before the response is built from the
        // collected value and mask.
        input.endStructure(descriptor);
        return new GetUserInfoResponse(n, user);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return GetUserInfoResponseSerializer.descriptor;
    }
}
