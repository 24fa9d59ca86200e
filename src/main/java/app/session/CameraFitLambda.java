package app.session;

import java.util.List;

import x0.t0_2;

/**
 * The constructors reuse fields differently. Kind 0 holds a point list and fits the camera to it.
 * Kind 1 holds a state in points and centers on the location in state, with pending as the
 * centered flag and points as the pending state.
 */
public final class CameraFitLambda implements jd.a_2 {
   public final int kind;
   public final Object points;
   public final vd.a0_2 scope;
   public final da.j_2 cameraState;
   public final t0_2 state;
   public final t0_2 pending;

   public CameraFitLambda(da.j_2 cameraState, List points, vd.a0_2 scope, t0_2 state, t0_2 pending) {
      this.kind = 0;
      this.points = points;
      this.scope = scope;
      this.cameraState = cameraState;
      this.state = state;
      this.pending = pending;
   }

   @Override
   public final Object b() {
      switch (kind) {
         case 0: {
            List points = (List) this.points;
            t0_2 state = this.state;
            t0_2 pending = this.pending;
            LocationScreenKt.fitCameraToPoints(cameraState, points, scope, state, pending);
            break;
         }
         default: {
            t0_2 points = (t0_2) this.points;
            LocationScreenKt.centerOnSelectedPoint(state, scope, cameraState, this.pending, points);
            break;
         }
      }
      return uc.z_2.a;
   }

   public CameraFitLambda(t0_2 state, vd.a0_2 scope, da.j_2 cameraState, t0_2 pending, t0_2 points) {
      this.kind = 1;
      this.state = state;
      this.scope = scope;
      this.cameraState = cameraState;
      this.pending = pending;
      this.points = points;
   }
}
