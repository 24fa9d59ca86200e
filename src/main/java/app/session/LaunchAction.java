package app.session;

import dev.sargunv.maplibrecompose.compose.CameraState;
import app.models.Device;
import app.models.LocationQuery;

import androidx.compose.runtime.MutableState;

/**
 * Both ids hand a SuspendCallLambda built from source and target to scope, then set state to
 * value. The only difference is the id given to the lambda.
 */
public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Device value;
    public final CameraState source;
    public final LocationQuery target;
    public final MutableState state;

    public LaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, Device value, CameraState sourceProvider, LocationQuery locationQuery, MutableState state, int id) {
        this.id = id;
        this.scope = coroutineScope;
        this.value = value;
        this.source = sourceProvider;
        this.target = locationQuery;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.source, this.target, 0);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, call);
                    // state is set here after the hand-off, not from the call's result.
                    this.state.setValue(this.value);
                    break;
                }
            default:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.source, this.target, 1);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, call);
                    this.state.setValue(this.value);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
