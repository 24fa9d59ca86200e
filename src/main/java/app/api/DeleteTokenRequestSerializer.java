package app.api;

import intrinsics.Intrinsics;

import generated.GeneratedDescriptor;
import generated.GeneratedSerializer;
import generated.StringSerializer;

import encoding.Encoder;

import decoding.CompositeDecoder;
import decoding.Decoder;

import descriptors.Descriptor;

import serial.Serializer;
import serial.UnknownFieldException;

/**
 * Shared serializer for DeleteTokenRequest. It has a single string element, refresh_token, at
 * index 0.
 */
public final class DeleteTokenRequestSerializer implements GeneratedSerializer {
    public static final DeleteTokenRequestSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        final DeleteTokenRequestSerializer deleteTokenRequestSerializer;
        // INSTANCE is assigned first because the descriptor constructor takes this serializer as
        // an argument.
        INSTANCE = (deleteTokenRequestSerializer = new DeleteTokenRequestSerializer());
        final GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("app.onloc.android.models.api.DeleteTokenRequest", deleteTokenRequestSerializer, 1);
        // The wire name is refresh_token, not the field name. Index 0 here must match the index
        // used in serialize and deserialize.
        generatedDescriptor.addElement("refresh_token", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final DeleteTokenRequest deleteTokenRequest = (DeleteTokenRequest)o;
        Intrinsics.checkNotNullParameter("value", deleteTokenRequest);
        final Descriptor descriptor = DeleteTokenRequestSerializer.descriptor;
        final Encoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, deleteTokenRequest.refreshToken);
        output.endStructure(descriptor);
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final Descriptor descriptor = DeleteTokenRequestSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        String refreshToken = null;
        boolean b = true;
        int n = 0;
        while (b) {
            // -1 ends the loop. Any index other than 0 throws UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                refreshToken = input.decodeStringElement(descriptor, 0);
                // Bit 0x1 records that refresh_token was seen. On a repeated key the last value
                // wins.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        // The constructor rejects the result unless bit 0x1 is set.
        return new DeleteTokenRequest(n, refreshToken);
    }

    @Override
    public Descriptor getDescriptor() {
        return DeleteTokenRequestSerializer.descriptor;
    }
}
