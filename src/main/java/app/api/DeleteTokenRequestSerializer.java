/*
 * Converts DeleteTokenRequest to and from a kotlinx.serialization structure with one string
 * element named refresh_token. The static block creates the one instance and its descriptor, and
 * serialize, deserialize and getDescriptor all share them. Decoding accepts elements in whatever
 * order the decoder reports them and records each index seen in a bit mask. The request's flag
 * constructor then checks that mask, so a missing field is caught there and not in this class.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class DeleteTokenRequestSerializer implements GeneratedSerializer {
    public static final DeleteTokenRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final DeleteTokenRequestSerializer deleteTokenRequestSerializer;
        INSTANCE = (deleteTokenRequestSerializer = new DeleteTokenRequestSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.DeleteTokenRequest", deleteTokenRequestSerializer, 1);
        // Index 0 is refresh_token; false marks it as not optional, so input without it cannot
        // produce an object.
        generatedDescriptor.addElement("refresh_token", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final DeleteTokenRequest deleteTokenRequest = (DeleteTokenRequest)o;
        // A null value fails here, before beginStructure starts any output.
        Intrinsics.checkNotNullParameter(deleteTokenRequest, "value");
        final SerialDescriptor descriptor = DeleteTokenRequestSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, deleteTokenRequest.refreshToken);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = DeleteTokenRequestSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        String refreshToken = null;
        boolean b = true;
        int n = 0;
        while (b) {
            // decodeElementIndex gives the next element present in the input, or -1
            // (CompositeDecoder.DECODE_DONE) when the structure ends; any other index, for example
            // 1, has no matching field and raises UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                refreshToken = input.decodeStringElement(descriptor, 0);
                // Records that refresh_token arrived; if the loop ends with n still 0, the
                // constructor call below throws.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        // endStructure runs after the loop so the decoder finishes the structure before the object
        // is built.
        input.endStructure(descriptor);
        return new DeleteTokenRequest(n, refreshToken);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DeleteTokenRequestSerializer.descriptor;
    }
}
