package app.api;

import java.util.List;

import intrinsics.Intrinsics;

import generated.GeneratedDescriptor;
import generated.GeneratedSerializer;

import encoding.Encoder;

import decoding.CompositeDecoder;
import decoding.Decoder;

import descriptors.Descriptor;

import serial.Serializer;
import serial.UnknownFieldException;

/**
 * Serializer for GetDevicesResponse. It has one list element, devices, at index 0.
 */
public final class GetDevicesResponseSerializer implements GeneratedSerializer {
    public static final GetDevicesResponseSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        final GetDevicesResponseSerializer getDevicesResponseSerializer;
        // INSTANCE comes first because the descriptor constructor takes this serializer.
        INSTANCE = (getDevicesResponseSerializer = new GetDevicesResponseSerializer());
        final GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("app.onloc.android.models.api.GetDevicesResponse", getDevicesResponseSerializer, 1);
        generatedDescriptor.addElement("devices", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final GetDevicesResponse getDevicesResponse = (GetDevicesResponse)o;
        Intrinsics.checkNotNullParameter("value", getDevicesResponse);
        final Descriptor descriptor = GetDevicesResponseSerializer.descriptor;
        final Encoder output = encoder.beginStructure(descriptor);
        // The list serializer comes from GetDevicesResponse.lazySerializers[0]. childSerializers
        // and deserialize read the same slot, so all three stay consistent.
        output.encodeSerializableElement(descriptor, 0, (Serializer)GetDevicesResponse.lazySerializers[0].getValue(), getDevicesResponse.devices);
        output.endStructure(descriptor);
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[] { (Serializer)GetDevicesResponse.lazySerializers[0].getValue() };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final Descriptor descriptor = GetDevicesResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        List list = null;
        int n = 0;
        while (b) {
            // -1 ends the loop. Only index 0 is known, and any other index throws
            // UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is passed back in as the old value. A repeated devices
                // key therefore reaches the decoder with that earlier list.
                list = (List)input.decodeSerializableElement(descriptor, 0, (Serializer)GetDevicesResponse.lazySerializers[0].getValue(), list);
                // Bit 0x1 marks devices as seen, and the constructor requires it.
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        return new GetDevicesResponse(list, n);
    }

    @Override
    public Descriptor getDescriptor() {
        return GetDevicesResponseSerializer.descriptor;
    }
}
