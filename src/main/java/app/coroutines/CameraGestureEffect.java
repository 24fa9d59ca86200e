/*
 * A suspend lambda for the map screen that clears the selection and follow flags when the user
 * moves the camera by gesture. invoke makes a fresh copy through create and runs its invokeSuspend
 * at once with Unit. The copy gets the same camera and the same four state objects, so every run
 * reads and writes shared Compose state rather than fields of its own. The reset of the centered
 * and selected-point states is limited to once per 300 ms by the time stored in lastReset. The
 * follow flag is cleared on every run while a gesture is moving the camera.
 */
package app.coroutines;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import dev.sargunv.maplibrecompose.compose.CameraState;
import dev.sargunv.maplibrecompose.core.CameraMoveReason;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The map screen's camera effect (case 1): it reacts to the camera state in gesture mode.
 */
public final class CameraGestureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor fixes this at 1, and every switch below has only a default branch, so the
     * value never changes the path taken.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the CameraState; create copies it into each new instance.
     */
    public Object receiver;

    public CameraGestureEffect(CameraState camera, MutableLongState lastReset, MutableState centered, MutableState selectedPoint, MutableState followCamera, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.receiver = camera;
        this.first = lastReset;
        this.second = centered;
        this.third = selectedPoint;
        this.fourth = followCamera;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.caseIndex) {
            default:
                CameraGestureEffect effect = (CameraGestureEffect) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is not looked at; invoke always returns Unit.
                effect.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            default:
                // The camera is kept in receiver, so the scope argument is dropped.
                return new CameraGestureEffect((CameraState) this.receiver, (MutableLongState) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            default: {
                MutableLongState lastReset = (MutableLongState) this.first;
                // A failed result is rethrown here, before any state is read or written.
                ResultKt.throwOnFailure(result);
                CameraState camera = (CameraState) this.receiver;
                // The move reason is read once for the throttled reset; the check below reads it
                // again together with isCameraMoving.
                CameraMoveReason value = camera.getMoveReason();
                CameraMoveReason gesture = CameraMoveReason.GESTURE;
                if (value == gesture) {
                    // Example: last reset at 1000 ms; a call at 1250 ms does nothing, one at 1301
                    // ms clears both states and stores 1301.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reset at most once every 300 ms.
                    if (currentTimeMillis - lastReset.getLongValue() > 300L) {
                        ((MutableState) this.second).setValue(Boolean.FALSE);
                        ((MutableState) this.third).setValue(null);
                        // The time is stored only when a reset happens, so the 300 ms window
                        // counts from the last reset, not from the last call.
                        lastReset.setLongValue(currentTimeMillis);
                    }
                }
                // Not throttled: in gesture mode while the camera moves, fourth is cleared on every call.
                if (camera.isCameraMoving() && camera.getMoveReason() == gesture) {
                    ((MutableState) this.fourth).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
