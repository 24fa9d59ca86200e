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
 * Camera sync for the location list. When the ready flag is set it centres on the selected point,
 * and otherwise it fits the camera to all locations.
 */
public final class MarkerSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final CameraState mapViewModel;
    public final MutableState selectedLocation;
    public final List locations;
    public final MutableState isReady;
    public final MutableState stateFlow;

    public MarkerSyncEffect(
            List locations,
            MutableState isReady,
            MutableState stateFlow,
            CoroutineScope scope,
            CameraState mapViewModel,
            MutableState selectedLocation,
            Continuation continuation) {
        super(2, continuation);
        this.locations = locations;
        this.isReady = isReady;
        this.stateFlow = stateFlow;
        this.scope = scope;
        this.mapViewModel = mapViewModel;
        this.selectedLocation = selectedLocation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        MarkerSyncEffect effect = (MarkerSyncEffect) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries every captured field over, and only the continuation differs.
        return new MarkerSyncEffect(
                this.locations, this.isReady, this.stateFlow, this.scope, this.mapViewModel, this.selectedLocation, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final MutableState isReady = this.isReady;
        // The flag is read once at the start, so a change during the call does not switch paths.
        final boolean ready = (Boolean) isReady.getValue();
        MutableState selectedLocation = this.selectedLocation;
        CameraState mapViewModel = this.mapViewModel;
        CoroutineScope scope = this.scope;
        if (ready) {
            // Both paths receive isReady and selectedLocation alongside the camera controller.
            LocationScreenKt.centerOnSelectedPoint(this.stateFlow, scope, mapViewModel, isReady, selectedLocation);
        } else {
            LocationScreenKt.fitCameraToPoints(mapViewModel, this.locations, scope, isReady, selectedLocation);
        }
        return Unit.INSTANCE;
    }
}
