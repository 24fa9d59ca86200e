package expr;

import config.ConfigBuilder;
import config.Constants;
import config.Mode;
import converters.ConverterFactory;
import core.KeyValue;
import core.Unit;
import coroutine.CoroutineHandle;
import db.Plugin;
import descriptors.SerialDescriptorBuilder;
import dom.XmlElement;
import engine.EngineConfig;
import functions.Action;
import functions.BooleanCallback;
import geometry.PackedFloats;
import geometry.PackedSize;
import http.ContentType;
import http.Filter;
import http.MediaType;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import json.ElementInit;
import json.JsonBuilder;
import json.JsonElement;
import json.Serializer;
import app.core.BranchingLambda;
import measuring.Measurable;
import metrics.Converters;
import motion.MapWrapper;
import negotiation.Defaults;
import negotiation.NegotiationEntry;
import negotiation.PluginConfig;
import org.w3c.dom.Node;
import profile.ProfileItem;
import profile.ProfileRule;
import runtime.Intrinsics;
import serialization.JsonConverter;
import app.session.ComposeLambda;
import setup.PluginDefaults;
import strings.JsonStrings;
import timeouts.TimeoutConfig;
import timing.Duration;
import units.Dp;
import units.DpOffset;
import vectors.FloatValue;
import vectors.Marker;
import vectors.Pair2;
import viewport.ViewportTransform;
import xml.XmlNode;

/**
 * One callback class whose behaviour is picked by id. invoke casts its argument to the type that
 * id expects.
 */
public final class ConfigAction implements BooleanCallback {
    public final int id;

    public ConfigAction(int n) {
        this.id = n;
    }

    /**
     * Any id outside 0–28 runs the default branch. An argument of the wrong type for the id throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object t;
        switch (this.id) {
            // Ignores the argument and always answers false.
            case 0: {
                t = Boolean.FALSE;
                break;
            }
            // True only for a node whose DOM name is exactly "item"; the match is case-sensitive.
            case 1: {
                XmlNode xmlNode = (XmlNode) obj;
                Intrinsics.checkNotNullParameter("it", xmlNode);
                Node newChild = (Node) ((XmlElement) xmlNode).node;
                String nodeName = newChild.getNodeName();
                Intrinsics.checkNotNullExpressionValue("getNodeName(...)", nodeName);
                t = nodeName.equals("item");
                break;
            }
            case 2: {
                // Cases 2, 3 and 19 ignore their argument and just return Unit.
                List list = (List) obj;
                t = Unit.INSTANCE;
                break;
            }
            case 3: {
                ProfileItem clear = (ProfileItem) obj;
                t = Unit.INSTANCE;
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
                t = Unit.INSTANCE;
                break;
            }
            case 5: {
                // Builds the escaped key, a colon, then the value's toString. Key a with value 1
                // gives the escaped a followed by ":1".
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter("<destruct>", entry);
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendEscaped(sb, str);
                sb.append(':');
                sb.append(value);
                t = sb.toString();
                break;
            }
            case 6: {
                EngineConfig engine = (EngineConfig) obj;
                Intrinsics.checkNotNullParameter("$this$engine", engine);
                // The previous handler is passed into the BranchingLambda along with the case 10
                // timeouts, so it is kept rather than dropped.
                ConfigAction timeouts = new ConfigAction(10);
                BooleanCallback booleanCallback = engine.handler;
                engine.handler = new BranchingLambda(3, booleanCallback, timeouts);
                t = Unit.INSTANCE;
                break;
            }
            case 7: {
                PluginConfig converter = (PluginConfig) obj;
                Intrinsics.checkNotNullParameter("$this$install", converter);
                // The serializer is configured by case 11: lenient, ignore unknown keys, encode
                // defaults.
                Serializer jsonFromXml = ConverterFactory.create(new ConfigAction(11));
                int pluginDefault = PluginDefaults.SEED;
                Intrinsics.checkNotNullParameter("contentType", ContentType.DEFAULT);
                MediaType mediaType = ContentType.DEFAULT;
                JsonConverter jsonConverter = new JsonConverter(jsonFromXml);
                Filter equals = mediaType.matches(mediaType) ? Defaults.IDENTITY : new ProfileRule(15, mediaType);
                // Each call appends one negotiation entry for ContentType.DEFAULT.
                converter.handlers.add(new NegotiationEntry(jsonConverter, mediaType, equals));
                t = Unit.INSTANCE;
                break;
            }
            case 8: {
                Plugin plugin = (Plugin) obj;
                Intrinsics.checkNotNullParameter("$this$install", plugin);
                ComposeLambda composeLambda = new ComposeLambda(8);
                // Priority and setup are assigned before Plugin.install, so the plugin is
                // installed with them.
                plugin.priority = 3;
                plugin.setup = composeLambda;
                Plugin.install(plugin);
                t = Unit.INSTANCE;
                break;
            }
            case 9: {
                ConfigBuilder configBuilder = (ConfigBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$install", configBuilder);
                int i = Constants.SEED;
                configBuilder.serializer = new ProfileRule(21, (byte) 0);
                Mode mode = Mode.ALL;
                Intrinsics.checkNotNullParameter("<set-?>", mode);
                configBuilder.mode = mode;
                t = Unit.INSTANCE;
                break;
            }
            case 10: {
                TimeoutConfig config = (TimeoutConfig) obj;
                Intrinsics.checkNotNullParameter("$this$config", config);
                // Connect timeout is 5 seconds; request and socket timeouts are 10 seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter("unit", unit);
                config.connectTimeout = Duration.of(5L, unit);
                config.requestTimeout = Duration.of(10L, unit);
                config.socketTimeout = Duration.of(10L, unit);
                t = Unit.INSTANCE;
                break;
            }
            case 11: {
                JsonBuilder wJson = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$Json", wJson);
                wJson.isLenient = true;
                wJson.ignoreUnknownKeys = true;
                wJson.encodeDefaults = true;
                t = Unit.INSTANCE;
                break;
            }
            case 12: {
                // Reads x from the high 32 bits and y from the low 32 bits, unless the pattern
                // below matches, in which case it returns MapWrapper.INSTANCE.
                PackedFloats packedFloats = (PackedFloats) obj;
                long packed = packedFloats.packedValue;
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
                long xBits = Float.floatToRawIntBits(x);
                long yBits = Float.floatToRawIntBits(y);

                long actual = (yBits) & (0xFFFFFFFFL) | (((xBits) << 32));

                t = new PackedFloats(actual);
                break;
            }
            case 14: {
                // Identity: returns the handle it was given.
                CoroutineHandle coroutineHandle = (CoroutineHandle) obj;
                t = coroutineHandle;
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
            case 18: {
                // Returns the key alone when the value is null, otherwise key=value. Key a with
                // value 5 gives "a=5".
                KeyValue keyValue = (KeyValue) obj;
                Intrinsics.checkNotNullParameter("it", keyValue);
                String str2 = (String) keyValue.key;
                Object obj2 = keyValue.value;
                t = str2;
                if (obj2 != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str2);
                    sb.append('=');
                    sb.append(obj2);
                    t = sb.toString();
                }
                break;
            }
            case 19: {
                Marker marker = (Marker) obj;
                t = Unit.INSTANCE;
                break;
            }
            // Runs the action once, then returns Unit.
            case 20: {
                ((Action) obj).invoke();
                t = Unit.INSTANCE;
                break;
            }
            case 21: {
                float floatValue = ((Float) obj).floatValue();
                t = new FloatValue(floatValue);
                break;
            }
            case 22: {
                // Converting int to float can round above 2^24, so 16777217 is stored as
                // 16777216.0f.
                int intValue = ((Integer) obj).intValue();
                t = new FloatValue(intValue);
                break;
            }
            case 23: {
                // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
                // out-of-range values clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
                t = Integer.valueOf((int) ((FloatValue) obj).value);
                break;
            }
            case 24: {
                t = new FloatValue(((Dp) obj).value);
                break;
            }
            case 25: {
                t = new Dp(((FloatValue) obj).value);
                break;
            }
            case 26: {
                // Cases 26 and 27 convert between DpOffset and Pair2. Case 28 and default convert
                // between PackedSize and Pair2 with the same high/low layout.
                DpOffset dpOffset = (DpOffset) obj;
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

                t = new DpOffset(actual);
                break;
            }
            case 28: {
                PackedSize packedSizeValue = (PackedSize) obj;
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
