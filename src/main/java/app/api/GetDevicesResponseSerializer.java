/*
 * Encodes and decodes GetDevicesResponse as a structure with one required element, devices, whose
 * contents go through the lazily built list serializer stored on GetDevicesResponse. serialize
 * writes the list at index 0. deserialize loops over the indices the decoder reports, keeps a bit
 * mask of those it has seen, and passes the mask to the response's checking constructor. That
 * constructor rejects the input when devices never arrived.
 */
package app.api;

import java.util.List;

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

public final class GetDevicesResponseSerializer implements GeneratedSerializer {
    public static final GetDevicesResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final GetDevicesResponseSerializer getDevicesResponseSerializer;
        INSTANCE = (getDevicesResponseSerializer = new GetDevicesResponseSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.GetDevicesResponse", getDevicesResponseSerializer, 1);
        // Element 0 is required, so a payload without devices is rejected when the response is
        // constructed.
        generatedDescriptor.addElement("devices", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final GetDevicesResponse getDevicesResponse = (GetDevicesResponse)o;
        Intrinsics.checkNotNullParameter(getDevicesResponse, "value");
        final SerialDescriptor descriptor = GetDevicesResponseSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // getValue builds the Device list serializer on the first call and returns the same one on
        // every later call.
        output.encodeSerializableElement(descriptor, 0, (KSerializer)GetDevicesResponse.lazySerializers[0].getValue(), getDevicesResponse.devices);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same lazily held list serializer that serialize and deserialize use for
        // element 0.
        return new KSerializer[] { (KSerializer)GetDevicesResponse.lazySerializers[0].getValue() };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = GetDevicesResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        List list = null;
        int n = 0;
        while (b) {
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is passed as the previous-value argument of
                // decodeSerializableElement; it is null on the first occurrence of devices.
                list = (List)input.decodeSerializableElement(descriptor, 0, (KSerializer)GetDevicesResponse.lazySerializers[0].getValue(), list);
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        // Indices other than 0 or -1 have already thrown, so here only a missing devices element,
        // with n still 0, can make construction fail.
        return new GetDevicesResponse(list, n);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return GetDevicesResponseSerializer.descriptor;
    }
}
