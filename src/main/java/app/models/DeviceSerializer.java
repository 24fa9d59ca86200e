/*
 * Converts Device to and from kotlinx.serialization's structured encoding, one field at a time, in
 * the order of NAMES. The static block builds one shared descriptor. Its element indices must
 * match the serializer list from childSerializers and the slot order used by serialize and
 * deserialize, so all four change together. serialize writes the three required fields and then
 * only the optional ones that are present. deserialize reads elements in whatever order the input
 * gives, records each seen index as a bit in seenFields and passes that mask with the values to
 * the Device constructor.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of Device. Indices follow the descriptor: id, user_id and name are required, the
 * other ten are optional and their bits (0x08 to 0x1000) tell the Device constructor which came.
 */
public final class DeviceSerializer implements GeneratedSerializer {
    public static final DeviceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    private static final String[] NAMES = {"id", "user_id", "name", "color", "can_ring", "can_lock", "can_flash", "icon",
            "latest_location", "created_at", "updated_at", "device_share", "is_connected"};

    static {
        INSTANCE = new DeviceSerializer();
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.onloc.android.models.Device", INSTANCE, NAMES.length);
        for (int i = 0; i < NAMES.length; i++) {
            // Only the first three names (indices 0 to 2) are added as required, because i > 2
            // marks every later element optional; a name appended to NAMES therefore becomes
            // optional too.
            generated.addElement(NAMES[i], i > 2);
        }
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Each nullable wrapper is built once per call and reused for every slot of the same type.
        // Positions in the returned array are element indices, so index 8 must stay the location
        // serializer and 11 the share serializer.
        KSerializer string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer flag = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, string, flag, flag, flag,
                string, BuiltinSerializersKt.getNullable(LocationQuery.Companion.serializer()), string, string,
                BuiltinSerializersKt.getNullable(DeviceShare.Companion.serializer()), flag};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Device device = (Device) value;
        Intrinsics.checkNotNullParameter(device, "value");
        // The child array is rebuilt on each serialize call, but only entries 3 to 12 are used
        // below, since the required fields go through the primitive encode calls.
        KSerializer[] children = childSerializers();
        // Slot i of this array is element i + 3, so its order must follow NAMES from "color" to
        // "is_connected".
        Object[] optional = {device.color, device.canRing, device.canLock, device.canFlash, device.icon, device.latestLocation,
                device.createdAt, device.updatedAt, device.deviceShare, device.isConnected};
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, device.id);
        output.encodeIntElement(descriptor, 1, device.userId);
        output.encodeStringElement(descriptor, 2, device.name);
        for (int i = 0; i < optional.length; i++) {
            // An absent optional field is left out, as the generated serializers do with null defaults.
            if (optional[i] != null || output.shouldEncodeElementDefault(descriptor, i + 3)) {
                output.encodeNullableSerializableElement(descriptor, i + 3, children[i + 3], optional[i]);
            }
        }
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KSerializer[] children = childSerializers();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seenFields = 0;
        int id = 0;
        int userId = 0;
        String name = null;
        Object[] optional = new Object[10];
        // Reads until decodeElementIndex returns -1, the library's end-of-structure value; a field
        // repeated in the input overwrites the earlier value.
        for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
            if (index == 0) {
                id = input.decodeIntElement(descriptor, 0);
            } else if (index == 1) {
                userId = input.decodeIntElement(descriptor, 1);
            } else if (index == 2) {
                name = input.decodeStringElement(descriptor, 2);
            } else if (index < NAMES.length) {
                // The value already in the slot is passed back as the previous value, and it is
                // null until that index has been decoded once.
                optional[index - 3] = input.decodeNullableSerializableElement(descriptor, index, children[index], optional[index - 3]);
            } else {
                throw new UnknownFieldException(index);
            }
            // Each decoded index sets its own bit: input with id, user_id, name and color gives
            // 0x1 | 0x2 | 0x4 | 0x8 = 0x0F.
            seenFields |= 1 << index;
        }
        input.endStructure(descriptor);
        // Optional slots that never came stay null, which every cast accepts; only seenFields
        // tells the constructor which of them were actually sent.
        return new Device(seenFields, id, userId, name, (String) optional[0], (Boolean) optional[1], (Boolean) optional[2],
                (Boolean) optional[3], (String) optional[4], (LocationQuery) optional[5], (String) optional[6], (String) optional[7],
                (DeviceShare) optional[8], (Boolean) optional[9]);
    }
}
