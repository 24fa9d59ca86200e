/*
 * Runs one of several single-argument callbacks chosen by kind, each reading its captured state
 * from first and second and its input from the argument. The cases toggle location tracking and
 * its foreground service, move the device registration over the socket and in storage, attach a
 * lifecycle observer, build dispose results, collect service entries while the lifecycle is
 * started, record the span of regex matches, and configure an HTTP client. Any Throwable from a
 * case is rethrown unchanged through rethrow, so checked exceptions such as those from
 * JSONObject.put pass out without being wrapped.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.onloc.android.services.LocationForegroundService;

import expr.ConfigAction;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.plugins.auth.AuthConfig;
import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.client.plugins.auth.providers.BearerAuthProviderKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.client.plugins.logging.LoggingKt;
import io.socket.client.Socket;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.session.SessionViewModel;

import app.session.DeviceProtectedStorage;
import app.session.SessionStorage;

import org.json.JSONObject;

import shared.Shared;

/** Single-argument lambda bodies merged into one class; {@code kind} selects which body runs. */
public final class BranchingLambda implements Function1 {
    /**
     * Values 4, 5, 6, 9, 13, 25 and 26 select a case. Any other value throws.
     */
    public final int kind;
    /**
     * First captured value for the chosen case. Depending on kind it is the view model, lifecycle,
     * state, owner, index holder or base URL, and it is cast inside invoke.
     */
    public final Object first;
    /**
     * Second captured value. Its type also depends on kind, for example a State for case 4 or the
     * bearer auth block for case 26.
     */
    public final Object second;

    public BranchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        // Catching Throwable here only routes failures through rethrow. Nothing is swallowed or
        // wrapped.
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 4:
                    {
                        SessionViewModel viewModel = (SessionViewModel) first;
                        MutableStateFlow locationEnabled = viewModel.getLocationEnabledState();
                        Context context = viewModel.getApplication();
                        State state = (State) second;
                        ((Boolean) p0).getClass();
                        // The Boolean argument is only null-checked. The branch follows state: if
                        // it is set, the setting is persisted as false, the service is stopped and
                        // false is published. Otherwise the setting is persisted as true, the
                        // service is started and true is published.
                        if ((Boolean) state.getValue()) {
                            Intrinsics.checkNotNullParameter(context, "context");
                            new SessionStorage(context, 1).setLocationEnabled(false);
                            context.stopService(new Intent(context, LocationForegroundService.class));
                            Boolean disabled = Boolean.FALSE;
                            locationEnabled.getClass();
                            locationEnabled.setValue(disabled);
                        } else {
                            new SessionStorage(context, 1).setLocationEnabled(true);
                            ContextCompat.startForegroundService(context, new Intent(context, LocationForegroundService.class));
                            Boolean enabled = Boolean.TRUE;
                            locationEnabled.getClass();
                            locationEnabled.setValue(enabled);
                        }
                        return unit;
                    }
                case 5:
                    {
                        // Moves the socket registration from the saved device id to the one passed
                        // in. If no id is saved, only register-device is sent. If Shared.socket is
                        // null, neither event is sent, but storage and state are still updated.
                        SessionViewModel viewModel = (SessionViewModel) first;
                        MutableState mutableState = (MutableState) second;
                        Integer deviceId = (Integer) p0;
                        int intValue = deviceId;
                        MutableStateFlow savedDeviceId = viewModel.getSavedDeviceIdState();
                        Number value = (Integer) savedDeviceId.getValue();
                        if (value != null) {
                            int previousId = value.intValue();
                            JSONObject unregisterPayload = new JSONObject();
                            unregisterPayload.put("device_id", Integer.valueOf(previousId));
                            Socket socket = Shared.socket;
                            if (socket != null) {
                                socket.emit("unregister-device", unregisterPayload);
                            }
                        }
                        SessionStorage sessionStore = viewModel.getSessionStore();
                        // The id is written to both the regular preferences and the
                        // device-protected store. apply() writes asynchronously, so the steps
                        // below do not wait for the disk write.
                        SharedPreferences preferences = (SharedPreferences) sessionStore.preferences.getValue();
                        Intrinsics.checkNotNullExpressionValue(preferences, "<get-preferences>(...)");
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("device_id", intValue);
                        edit.apply();
                        ((DeviceProtectedStorage) sessionStore.deviceStore.getValue()).putValue("device_id", deviceId);
                        JSONObject registerPayload = new JSONObject();
                        registerPayload.put("device_id", Integer.valueOf(intValue));
                        Socket socket = Shared.socket;
                        if (socket != null) {
                            socket.emit("register-device", registerPayload);
                        }
                        // The saved id flow changes only after both emits, so observers see the
                        // new id once registration has been sent. mutableState is then set to
                        // false.
                        savedDeviceId.setValue(deviceId);
                        mutableState.setValue(Boolean.FALSE);
                        return unit;
                    }
                case 6:
                    {
                        // Adds the observer as the effect starts. It returns a DisposeTask of kind
                        // 1, holding the same lifecycle and observer, as the effect's result.
                        Lifecycle lifecycle = (Lifecycle) first;
                        LifecycleObserver observer = (LifecycleObserver) second;
                        Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");
                        lifecycle.addObserver(observer);
                        return new DisposeTask(1, lifecycle, observer);
                    }
                case 9:
                    {
                        // The scope argument is not used. The result is a DisposeTask of kind 2
                        // over the state and interaction source.
                        MutableState mutableState = (MutableState) first;
                        MutableInteractionSource interaction = (MutableInteractionSource) second;
                        DisposableEffectScope scope = (DisposableEffectScope) p0;
                        return new DisposeTask(2, mutableState, interaction);
                    }
                case 13:
                    {
                        LifecycleOwner owner = (LifecycleOwner) first;
                        SnapshotStateList services = (SnapshotStateList) second;
                        // There is no duplicate check, so the same pair added twice while started
                        // appears twice in the list.
                        Pair entry = (Pair) p0;
                        Intrinsics.checkNotNullParameter(entry, "service");
                        // Entries arriving before the lifecycle is at least STARTED are dropped,
                        // not queued.
                        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            services.add(entry);
                        }
                        return unit;
                    }
                case 25:
                    {
                        // firstIndex must start at -1 and takes the start of the first match;
                        // lastIndex takes the exclusive end of the most recent match. For matches
                        // at 2..4 and then 7..9, firstIndex ends at 2 and lastIndex at 10. Each
                        // match returns an empty string, so used as a replace transform it removes
                        // every match.
                        Ref.IntRef firstIndex = (Ref.IntRef) first;
                        Ref.IntRef lastIndex = (Ref.IntRef) second;
                        MatchResult match = (MatchResult) p0;
                        if (firstIndex.element == -1) {
                            firstIndex.element = match.getRange().getFirst();
                        }
                        lastIndex.element = match.getRange().getLast() + 1;
                        return "";
                    }
                case 26:
                    {
                        // Configures an HttpClient so requests default to baseUrl, and installs
                        // content negotiation, request retry, logging and bearer auth, each with
                        // its own configuration block. The auth block from second is passed
                        // straight to bearer, so token loading is defined by the caller.
                        String baseUrl = (String) first;
                        Function1 auth = (Function1) second;
                        HttpClientConfig config = (HttpClientConfig) p0;
                        Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
                        ConfigAction engineBlock = new ConfigAction(6);
                        // engine{} keeps the previous engine block and runs engineBlock after it
                        // instead of replacing it.
                        config.engine(engineBlock);
                        Function1 requestBlock = builder -> {
                            ((DefaultRequest.DefaultRequestBuilder) builder).url(baseUrl);
                            return Unit.INSTANCE;
                        };
                        // The url block is wrapped in a LambdaHandler of kind 7 before it is
                        // handed to install.
                        config.install(DefaultRequest.Plugin, new LambdaHandler(7, requestBlock));
                        config.install(ContentNegotiationKt.getContentNegotiation(), new ConfigAction(7));
                        config.install(HttpRequestRetryKt.getHttpRequestRetry(), new ConfigAction(8));
                        config.install(LoggingKt.getLogging(), new ConfigAction(9));
                        config.install(AuthKt.getAuth(), (Function1) authConfig -> {
                            BearerAuthProviderKt.bearer((AuthConfig) authConfig, auth);
                            return Unit.INSTANCE;
                        });
                        return unit;
                    }
                default:
                    throw new IllegalStateException("Unknown kind " + kind);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws x unchanged. The unchecked cast to T lets checked exceptions escape without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
