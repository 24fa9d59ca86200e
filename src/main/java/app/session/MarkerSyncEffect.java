/*
 * Moves the map camera each time this coroutine body is launched. invoke builds a fresh copy
 * through create, bound to the caller's continuation, and runs it. invokeSuspend then reads the
 * centered flag once to choose between following the live location and framing the point list.
 * Every copy shares the same six captured objects, so the helpers get the exact camera, scope and
 * state holders the launcher passed in.
 */
package app.session;

import java.util.List;

import androidx.compose.runtime.MutableState;
import dev.sargunv.maplibrecompose.compose.CameraState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Camera sync for the map points. When centered is set it centres on this device's live location,
 * and otherwise it fits the camera to all points.
 */
public final class MarkerSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final CameraState camera;
    public final MutableState selectedPoint;
    public final List points;
    public final MutableState centered;
    public final MutableState liveLocation;

    public MarkerSyncEffect(
            List points,
            MutableState centered,
            MutableState liveLocation,
            CoroutineScope scope,
            CameraState camera,
            MutableState selectedPoint,
            Continuation continuation) {
        super(2, continuation);
        this.points = points;
        this.centered = centered;
        this.liveLocation = liveLocation;
        this.scope = scope;
        this.camera = camera;
        this.selectedPoint = selectedPoint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create returns a new instance holding the same captured values, so each run gets its own
        // continuation while sharing the camera and states.
        MarkerSyncEffect effect = (MarkerSyncEffect) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result can be ignored because invokeSuspend here always finishes without suspending
        // and yields Unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkerSyncEffect(
                this.points, this.centered, this.liveLocation, this.scope, this.camera, this.selectedPoint, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this only throws when a failed Result is handed in as the resume
        // value.
        ResultKt.throwOnFailure(result);
        final MutableState centered = this.centered;
        // The flag is read once, so if centered changes while a helper runs, this run stays on the
        // branch chosen here. The value must be a non-null Boolean for the unboxing to succeed.
        final boolean ready = (Boolean) centered.getValue();
        MutableState selectedPoint = this.selectedPoint;
        CameraState camera = this.camera;
        CoroutineScope scope = this.scope;
        if (ready) {
            // Both paths receive centered and selectedPoint alongside the camera controller.
            LocationScreenKt.centerOnLiveLocation(this.liveLocation, scope, camera, centered, selectedPoint);
        } else {
            LocationScreenKt.fitCameraToPoints(camera, this.points, scope, centered, selectedPoint);
        }
        return Unit.INSTANCE;
    }
}
