/*
 * Encodes and decodes GetSharedDevicesResponse as a structure with one required element, devices,
 * handled by the lazily built list serializer stored on the response class. serialize writes the
 * list at index 0. deserialize reads elements in the order the decoder reports them and sets a bit
 * for each index it sees. It then passes that mask to the response's checking constructor, so
 * input that never supplies devices is rejected at construction.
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

public final class GetSharedDevicesResponseSerializer implements GeneratedSerializer {
    public static final GetSharedDevicesResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final GetSharedDevicesResponseSerializer getSharedDevicesResponseSerializer;
        INSTANCE = (getSharedDevicesResponseSerializer = new GetSharedDevicesResponseSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.GetSharedDevicesResponse", getSharedDevicesResponseSerializer, 1);
        // Element 0 is required; false means the element is not optional, so a payload without
        // devices is rejected.
        generatedDescriptor.addElement("devices", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final GetSharedDevicesResponse getSharedDevicesResponse = (GetSharedDevicesResponse)o;
        Intrinsics.checkNotNullParameter(getSharedDevicesResponse, "value");
        final SerialDescriptor descriptor = GetSharedDevicesResponseSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // getValue creates the Device list serializer on the first call and then returns that same
        // instance.
        output.encodeSerializableElement(descriptor, 0, (KSerializer)GetSharedDevicesResponse.lazySerializers[0].getValue(), getSharedDevicesResponse.devices);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same lazily held list serializer that serialize and deserialize use for
        // element 0, keeping the descriptor's child serializers in line with both methods.
        return new KSerializer[] { (KSerializer)GetSharedDevicesResponse.lazySerializers[0].getValue() };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = GetSharedDevicesResponseSerializer.descriptor;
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
                // decodeSerializableElement; on the first occurrence of devices it is null.
                list = (List)input.decodeSerializableElement(descriptor, 0, (KSerializer)GetSharedDevicesResponse.lazySerializers[0].getValue(), list);
                n |= 0x1;
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        // Unknown indices have already thrown inside the loop, so at this point only a missing
        // devices element, with n still 0, can make the constructor fail.
        return new GetSharedDevicesResponse(list, n);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return GetSharedDevicesResponseSerializer.descriptor;
    }
}
