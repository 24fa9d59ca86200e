/*
 * Converts RefreshResponse to and from a kotlinx.serialization structure with one required string
 * element, access_token. The static block creates the single instance and its descriptor, shared
 * by every method. Decoding loops until the decoder reports the end of the structure and records
 * the index it sees in a bit mask. The response's constructor then uses that mask to reject input
 * lacking the token.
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

public final class RefreshResponseSerializer implements GeneratedSerializer {
    public static final RefreshResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final RefreshResponseSerializer refreshResponseSerializer;
        INSTANCE = (refreshResponseSerializer = new RefreshResponseSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.RefreshResponse", refreshResponseSerializer, 1);
        // false marks access_token as required, so the constructor rejects input without it.
        generatedDescriptor.addElement("access_token", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final RefreshResponse refreshResponse = (RefreshResponse)o;
        // A null value fails here, before any output is started.
        Intrinsics.checkNotNullParameter(refreshResponse, "value");
        final SerialDescriptor descriptor = RefreshResponseSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, refreshResponse.accessToken);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = RefreshResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        String accessToken = null;
        int n = 0;
        while (b) {
            // -1 ends the loop; any index other than 0, such as 1, raises UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                accessToken = input.decodeStringElement(descriptor, 0);
                // Marks the token as read; if n stays 0, the constructor below throws.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        // The decoder closes the structure before the response is built.
        input.endStructure(descriptor);
        return new RefreshResponse(n, accessToken);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return RefreshResponseSerializer.descriptor;
    }
}
