/*
 * Turns one argument into one result according to an id fixed at construction, as a
 * single-argument callback. invoke casts the argument to the type its id expects and returns a
 * Boolean, a string, a converted value, or Unit after adding descriptor elements. Several ids form
 * pairs that unpack a long into two floats and pack them back: 12 and 13, 26 and 27, and 28 with
 * the default branch. All of them put x in the high 32 bits and y in the low. No state is kept
 * between calls.
 */
package expr;

import core.Unit;
import descriptors.SerialDescriptorBuilder;
import dom.XmlElement;
import functions.BooleanCallback;
import geometry.PackedFloats;
import geometry.PackedSize;
import java.util.Map;
import json.ElementInit;
import json.JsonElement;
import measuring.Measurable;
import metrics.Converters;
import motion.MapWrapper;
import org.w3c.dom.Node;
import runtime.Intrinsics;
import strings.JsonStrings;
import units.Dp;
import units.DpOffset;
import vectors.FloatValue;
import vectors.Pair2;
import viewport.ViewportTransform;
import xml.XmlNode;

/**
 * Library lambdas that R8 merged into ConfigAction, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class ConfigActionLibrary implements BooleanCallback {
    /**
     * Set once; it alone selects the branch of invoke.
     */
    public final int id;

    public ConfigActionLibrary(int n) {
        this.id = n;
    }

    /**
     * Any id outside 0–28 runs the default branch. An argument of the wrong type for the id throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object t;
        // Ids 0, 2, 3, 6 to 11, 14 and 18 to 24 have no case of their own either, so they too need
        // a Pair2 and return a PackedSize.
        switch (this.id) {
            // True only for a node whose DOM name is exactly "item"; the match is case-sensitive.
            case 1: {
                XmlNode xmlNode = (XmlNode) obj;
                Intrinsics.checkNotNullParameter("it", xmlNode);
                // The node is reached through the XmlElement field, so an XmlNode of another class
                // throws ClassCastException here.
                Node newChild = (Node) ((XmlElement) xmlNode).node;
                String nodeName = newChild.getNodeName();
                Intrinsics.checkNotNullExpressionValue("getNodeName(...)", nodeName);
                // A prefixed element such as x:item keeps the prefix in its DOM name and does not
                // match.
                t = nodeName.equals("item");
                break;
            }
            case 4: {
                // Registers the five JSON element kinds in this order. Each d_2 argument, 18 to
                // 22, belongs to the element on its own line.
                SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$buildSerialDescriptor", buildSerialDescriptor);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new ElementInit(new io.ktor.client.plugins.auth.d_2(18)));
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new ElementInit(new io.ktor.client.plugins.auth.d_2(19)));
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new ElementInit(new io.ktor.client.plugins.auth.d_2(20)));
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new ElementInit(new io.ktor.client.plugins.auth.d_2(21)));
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new ElementInit(new io.ktor.client.plugins.auth.d_2(22)));
                // The work is done on the builder; the callback itself returns only Unit.
                t = Unit.INSTANCE;
                break;
            }
            case 5: {
                // Builds the escaped key, a colon, then the value's toString. Key a with value 1
                // gives the escaped a followed by ":1".
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter("<destruct>", entry);
                // The key must be a String and the value a JsonElement, or the cast throws
                // ClassCastException.
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendEscaped(sb, str);
                sb.append(':');
                // Only the key passes through appendEscaped; the value is appended as it is.
                sb.append(value);
                t = sb.toString();
                break;
            }
            case 12: {
                // Reads x from the high 32 bits and y from the low 32 bits, unless the pattern
                // below matches, in which case it returns MapWrapper.INSTANCE.
                PackedFloats packedFloats = (PackedFloats) obj;
                long packed = packedFloats.packedValue;
                // Only the bits the mask keeps take part in the comparison below.
                long actual = (9223372034707292159L) & (packed);
                // The masked bits equal this pattern when the offset is unspecified
                t = actual != 9205357640488583168L ? new Pair2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packedFloats.packedValue & 0xFFFFFFFFL))) : MapWrapper.INSTANCE;
                break;
            }
            case 13: {
                // Inverse of case 12's pair branch. x goes to the high word and y to the masked
                // low word, so a negative y cannot sign-extend over x.
                Pair2 pair2 = (Pair2) obj;
                float x = pair2.x;
                float y = pair2.y;
                // floatToRawIntBits, unlike floatToIntBits, does not collapse NaNs to one
                // canonical bit pattern.
                long xBits = Float.floatToRawIntBits(x);
                long yBits = Float.floatToRawIntBits(y);

                // For x 1.0f and y -2.0f, yBits is sign-extended to 0xFFFFFFFFC0000000, the mask
                // cuts it to 0xC0000000, and the result is 0x3F800000C0000000.
                long actual = (yBits) & (0xFFFFFFFFL) | (((xBits) << 32));

                t = new PackedFloats(actual);
                break;
            }
            case 15: {
                // Cases 15 and 16 convert the same Measurable with the same argument 13, one
                // through toFPT and the other through toNumber.
                Measurable converter = (Measurable) obj;
                Intrinsics.checkNotNullParameter("it", converter);
                t = Converters.toFPT(converter, 13);
                break;
            }
            case 16: {
                Measurable converter = (Measurable) obj;
                Intrinsics.checkNotNullParameter("it", converter);
                t = Converters.toNumber(converter, 13);
                break;
            }
            case 17: {
                ViewportTransform viewportTransform = (ViewportTransform) obj;
                Intrinsics.checkNotNullParameter("it", viewportTransform);
                // Copies target, scale and padding, and sets the first and third fields to 0.0.
                t = new ViewportTransform(0.0d, viewportTransform.target, 0.0d, viewportTransform.scale, viewportTransform.padding);
                break;
            }
            case 25: {
                // Wraps the float unchanged, so 4.0f gives Dp(4.0f). There is no null check, and a
                // null argument throws NullPointerException at the field read.
                t = new Dp(((FloatValue) obj).value);
                break;
            }
            case 26: {
                // Cases 26 and 27 convert between DpOffset and Pair2. Case 28 and default convert
                // between PackedSize and Pair2 with the same high/low layout.
                DpOffset dpOffset = (DpOffset) obj;
                // Same split as case 12 but with no pattern test, so every DpOffset becomes a
                // pair.
                t = new Pair2(Float.intBitsToFloat((int) (dpOffset.value >> 32)), Float.intBitsToFloat((int) (dpOffset.value & 0xFFFFFFFFL)));
                break;
            }
            case 27: {
                Pair2 pair2 = (Pair2) obj;
                float x = pair2.x;
                float y = pair2.y;
                long xBits = Float.floatToRawIntBits(x);
                long yBits = Float.floatToRawIntBits(y);

                long actual = (yBits) & (0xFFFFFFFFL) | (((xBits) << 32));

                // Case 26 reads the result back as the same pair.
                t = new DpOffset(actual);
                break;
            }
            case 28: {
                PackedSize packedSizeValue = (PackedSize) obj;
                // As with case 26, no packed value is singled out.
                t = new Pair2(Float.intBitsToFloat((int) (packedSizeValue.packedValue >> 32)), Float.intBitsToFloat((int) (packedSizeValue.packedValue & 0xFFFFFFFFL)));
                break;
            }
            default: {
                // Reached for every id not matched above, including negative ids and ids above 28.
                Pair2 pair2 = (Pair2) obj;
                float x = pair2.x;
                float y = pair2.y;
                long xBits = Float.floatToRawIntBits(x);
                long yBits = Float.floatToRawIntBits(y);

                long actual = (yBits) & (0xFFFFFFFFL) | (((xBits) << 32));

                t = new PackedSize(actual);
                break;
            }
        }
        return t;
    }
}
