/*
 * Acts as a no-argument factory in which id picks which initial object to build from the single
 * captured value. That value must have the type the id expects, or the cast fails.
 */
package app.session;

import androidx.compose.runtime.SnapshotStateKt;

import dev.sargunv.maplibrecompose.compose.CameraState;
import dev.sargunv.maplibrecompose.core.CameraPosition;

import kotlin.jvm.functions.Function0;

/**
 * Initial values of the map screen's remembered state, chosen by id: 10 is the server address
 * state (from the view model's stored address; later the avatar base URL), 12 is the camera at
 * its first position (the factory of rememberCameraState).
 */
public final class InitialValueLambda implements Function0 {
    public final int id;
    public final Object captured;

    public InitialValueLambda(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Only 10 is matched. Every other id, not just 12, casts the captured value to a camera
        // position and builds a CameraState from it.
        switch (this.id) {
            case 10:
                // With structural equality, storing an equal address string later is not a change.
                // The state starts with whatever getServerIp returns, possibly null.
                return SnapshotStateKt.mutableStateOf(((SessionViewModel) this.captured).getSessionStore().getServerIp(),
                        SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new CameraState((CameraPosition) this.captured);
        }
    }
}
