package app.api;

import intrinsics.Intrinsics;

import generated.GeneratedDescriptor;
import generated.GeneratedSerializer;

import encoding.Encoder;

import decoding.CompositeDecoder;
import decoding.Decoder;

import descriptors.Descriptor;

import serial.Serializer;
import serial.UnknownFieldException;

import app.models.LocationResult;
import app.models.LocationResultSerializer;

/**
 * Serializer for GetUserResponse. It has one element, user, at index 0, encoded with
 * LocationResultSerializer.
 */
public final class GetUserResponseSerializer implements GeneratedSerializer {
    public static final GetUserResponseSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        final GetUserResponseSerializer getUserResponseSerializer;
        // INSTANCE is assigned before the descriptor because the descriptor constructor takes it.
        INSTANCE = (getUserResponseSerializer = new GetUserResponseSerializer());
        final GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("app.onloc.android.models.api.GetUserResponse", getUserResponseSerializer, 1);
        generatedDescriptor.addElement("user", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final GetUserResponse getUserResponse = (GetUserResponse)o;
        Intrinsics.checkNotNullParameter("value", getUserResponse);
        final Descriptor descriptor = GetUserResponseSerializer.descriptor;
        final Encoder output = encoder.beginStructure(descriptor);
        // Writes with the same serializer that childSerializers reports and deserialize uses.
        output.encodeSerializableElement(descriptor, 0, LocationResultSerializer.INSTANCE, getUserResponse.user);
        output.endStructure(descriptor);
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[] { LocationResultSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final Descriptor descriptor = GetUserResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        LocationResult locationResult = null;
        int n = 0;
        while (b) {
            // -1 ends the loop. Any index other than 0 throws UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The prior value is passed back as the old value. A repeated user key is decoded
                // again.
                locationResult = (LocationResult)input.decodeSerializableElement(descriptor, 0, LocationResultSerializer.INSTANCE, locationResult);
                // Bit 0x1 records user, which the constructor requires.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        return new GetUserResponse(n, locationResult);
    }

    @Override
    public Descriptor getDescriptor() {
        return GetUserResponseSerializer.descriptor;
    }
}
