/*
 * Wraps one of two camera actions as a no-argument callback: kind 0 fits the camera around a list
 * of map points and kind 1 centers it on the live location. Each constructor fixes the kind, and
 * invoke forwards the stored fields to the matching LocationScreenKt helper and returns Unit.
 */
package app.session;

import java.util.List;

import androidx.compose.runtime.MutableState;

public final class CameraFitLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   /**
    * Holds a List of Position values for kind 0 but the selected-point MutableState for kind 1, so
    * the cast in invoke must match the kind.
    */
   public final Object points;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final dev.sargunv.maplibrecompose.compose.CameraState cameraState;
   public final MutableState state;
   public final MutableState pending;

   public CameraFitLambda(dev.sargunv.maplibrecompose.compose.CameraState cameraState, List points, kotlinx.coroutines.CoroutineScope scope, MutableState state, MutableState pending) {
      this.kind = 0;
      this.points = points;
      this.scope = scope;
      this.cameraState = cameraState;
      this.state = state;
      this.pending = pending;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            // For kind 0, state is passed as the centered flag and pending as the selected point.
            List points = (List) this.points;
            MutableState state = this.state;
            MutableState pending = this.pending;
            LocationScreenKt.fitCameraToPoints(cameraState, points, scope, state, pending);
            break;
         }
         default: {
            // For kind 1, state is the live location and pending is the centered flag, following
            // centerOnLiveLocation's argument order.
            MutableState points = (MutableState) this.points;
            LocationScreenKt.centerOnLiveLocation(state, scope, cameraState, this.pending, points);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }

   public CameraFitLambda(MutableState state, kotlinx.coroutines.CoroutineScope scope, dev.sargunv.maplibrecompose.compose.CameraState cameraState, MutableState pending, MutableState points) {
      this.kind = 1;
      this.state = state;
      this.scope = scope;
      this.cameraState = cameraState;
      this.pending = pending;
      this.points = points;
   }
}
