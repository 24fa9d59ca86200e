package app.session;

import dev.sargunv.maplibrecompose.compose.CameraState;
import app.models.Device;
import app.models.LocationQuery;

import androidx.compose.runtime.MutableState;

/**
 * Both ids hand a SuspendCallLambda built from camera and location to scope, then set selectedPoint to
 * device. The only difference is the id given to the lambda.
 */
public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Device device;
    public final CameraState camera;
    public final LocationQuery location;
    public final MutableState selectedPoint;

    public LaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, Device device, CameraState camera, LocationQuery location, MutableState selectedPoint, int id) {
        this.id = id;
        this.scope = coroutineScope;
        this.device = device;
        this.camera = camera;
        this.location = location;
        this.selectedPoint = selectedPoint;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.camera, this.location, 0);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, call);
                    // selectedPoint is set here after the hand-off, not from the call's result.
                    this.selectedPoint.setValue(this.device);
                    break;
                }
            default:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.camera, this.location, 1);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, call);
                    this.selectedPoint.setValue(this.device);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
