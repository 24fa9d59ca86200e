/*
 * Implements several one-argument callbacks in a single Function1 class, picked by the id fixed at
 * construction. Some are Ktor client setup blocks for the OkHttp engine, JSON negotiation, retries
 * and logging; others are small helpers for Compose animation vectors, pair formatting, and
 * constant or no-op results. Setup blocks nest by building further instances, so case 6 makes one
 * with id 10 and case 7 one with id 11. Each setup case (6 to 11) checks its receiver for null
 * before use and yields Unit, while converter cases return a value.
 */
package expr;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.ui.unit.Dp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logger;
import io.ktor.client.plugins.logging.LoggerJvmKt;
import io.ktor.client.plugins.logging.LoggingConfig;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import okhttp3.OkHttpClient;

public final class ConfigAction implements Function1 {
    /**
     * Selects the case in invoke; it is final, so one instance always performs the same action.
     */
    public final int id;

    public ConfigAction(int n) {
        this.id = n;
    }

    /**
     * Any id without a case throws IllegalStateException. An argument of the wrong type for the id
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object t;
        switch (this.id) {
            case 0: {
                // Returns FALSE whatever the argument is, including null.
                t = Boolean.FALSE;
                break;
            }
            case 2: {
                // The list itself is not read; the case only yields Unit.
                List list = (List) obj;
                t = Unit.INSTANCE;
                break;
            }
            case 3: {
                // Accepts any argument, null included, and does nothing with it.
                Object clear = obj;
                t = Unit.INSTANCE;
                break;
            }
            case 6: {
                OkHttpConfig engine = (OkHttpConfig) obj;
                Intrinsics.checkNotNullParameter(engine, "$this$engine");
                // config{} runs the previous OkHttp block and then the case 10 timeouts, so the
                // previous block is kept rather than dropped.
                ConfigAction timeouts = new ConfigAction(10);
                engine.config(timeouts);
                t = Unit.INSTANCE;
                break;
            }
            case 7: {
                ContentNegotiationConfig converter = (ContentNegotiationConfig) obj;
                Intrinsics.checkNotNullParameter(converter, "$this$install");
                // Starts from Json.Default's settings and lets case 11 switch on lenient parsing,
                // unknown-key skipping and default encoding.
                Json jsonFromXml = JsonKt.Json(Json.Default, new ConfigAction(11));
                ContentType mediaType = ContentType.Application.INSTANCE.getJson();
                // Each call appends one negotiation entry (a kotlinx converter) for
                // application/json.
                JsonSupportKt.json(converter, jsonFromXml, mediaType);
                t = Unit.INSTANCE;
                break;
            }
            case 8: {
                HttpRequestRetryConfig plugin = (HttpRequestRetryConfig) obj;
                Intrinsics.checkNotNullParameter(plugin, "$this$install");
                // retryOnServerErrors(3): up to 3 retries while the response status is 5xx.
                Function3 isServerError = (context, request, response) -> {
                    // Only the response is inspected, and its status code is checked against the
                    // inclusive range 500 to 599, so 503 retries and 404 does not.
                    int status = ((io.ktor.client.statement.HttpResponse) response).getStatus().getValue();
                    return status >= 500 && status <= 599;
                };
                plugin.retryIf(3, isServerError);
                // exponentialDelay() with its defaults: base 2, base delay 1 s, at most 60 s, up
                // to 1 s of randomization, and Retry-After respected.
                plugin.exponentialDelay(2.0d, 1000L, 60000L, 1000L, true);
                t = Unit.INSTANCE;
                break;
            }
            case 9: {
                LoggingConfig configBuilder = (LoggingConfig) obj;
                Intrinsics.checkNotNullParameter(configBuilder, "$this$install");
                // Logs through Ktor's default JVM logger at LogLevel.ALL, so requests and
                // responses are written with their headers and bodies.
                configBuilder.setLogger(LoggerJvmKt.getDEFAULT(Logger.Companion));
                LogLevel mode = LogLevel.ALL;
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                configBuilder.setLevel(mode);
                t = Unit.INSTANCE;
                break;
            }
            case 10: {
                OkHttpClient.Builder config = (OkHttpClient.Builder) obj;
                Intrinsics.checkNotNullParameter(config, "$this$config");
                // Connect timeout is 5 seconds; read and write timeouts are 10 seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                config.connectTimeout(5L, unit);
                config.readTimeout(10L, unit);
                config.writeTimeout(10L, unit);
                t = Unit.INSTANCE;
                break;
            }
            case 11: {
                JsonBuilder wJson = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(wJson, "$this$Json");
                // Lenient parsing accepts relaxed JSON such as unquoted strings, unknown keys in
                // input are skipped instead of failing decoding, and properties equal to their
                // defaults are still written when encoding.
                wJson.setLenient(true);
                wJson.setIgnoreUnknownKeys(true);
                wJson.setEncodeDefaults(true);
                t = Unit.INSTANCE;
                break;
            }
            case 14: {
                Object coroutineHandle = obj;
                // Identity: returns the argument itself, null included.
                t = coroutineHandle;
                break;
            }
            case 18: {
                Pair keyValue = (Pair) obj;
                Intrinsics.checkNotNullParameter(keyValue, "it");
                // The first element must be a String, and a null second element leaves just the
                // key; for Pair("page", 2) the result is "page=2", for Pair("page", null) it is
                // "page".
                String str2 = (String) keyValue.getFirst();
                Object obj2 = keyValue.getSecond();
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
                // Like case 3, it ignores its argument and yields Unit.
                Object marker = obj;
                t = Unit.INSTANCE;
                break;
            }
            case 20: {
                ((Function0) obj).invoke();
                t = Unit.INSTANCE;
                break;
            }
            case 21: {
                float floatValue = ((Float) obj).floatValue();
                // Wraps a Float as a one-dimensional animation vector; unboxing a null throws
                // NullPointerException.
                t = new AnimationVector1D(floatValue);
                break;
            }
            case 22: {
                int intValue = ((Integer) obj).intValue();
                // The int widens to float, so magnitudes above 2^24 can lose precision: 16777217
                // becomes 16777216.
                t = new AnimationVector1D(intValue);
                break;
            }
            case 23: {
                // Narrowing truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
                t = Integer.valueOf((int) ((AnimationVector1D) obj).getValue());
                break;
            }
            case 24: {
                // Uses the Dp's float value directly as the vector component.
                t = new AnimationVector1D(((Dp) obj).getValue());
                break;
            }
            default:
                throw new IllegalStateException("Unknown id " + this.id);
        }
        return t;
    }
}
