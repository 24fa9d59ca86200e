package app.session;

import vd.d0_2;

/**
 * Kind 0 adds one zoom level and any other kind removes one, keeping target and the other position
 * fields. The zoom is not clamped here, so 0 becomes -1.
 */
public final class CameraZoomLambda implements jd.a_2 {
   public final int kind;
   public final da.j_2 cameraState;
   public final vd.a0_2 scope;

   public CameraZoomLambda(da.j_2 cameraState, vd.a0_2 scope, int kind) {
      this.kind = kind;
      this.cameraState = cameraState;
      this.scope = scope;
   }

   @Override
   public final Object b() {
      switch (kind) {
         case 0: {
            da.j_2 camera = cameraState;
            // The current position is read on every press, so each step builds on wherever the
            // camera is at that moment.
            ha.p_2 position = camera.e();
            sa.c0_2 target = position.b;
            double zoom = position.d + 1.0;
            double c = position.c;
            double a = position.a;
            ha.p_2 zoomed = new ha.p_2(a, target, c, zoom, 16);
            RequestSuspendLambda request = new RequestSuspendLambda(camera, zoomed, null, 0);
            d0_2.z(scope, null, null, request, 3);
            break;
         }
         default: {
            da.j_2 camera = cameraState;
            ha.p_2 position = camera.e();
            sa.c0_2 target = position.b;
            double zoom = position.d - 1.0;
            double c = position.c;
            double a = position.a;
            ha.p_2 zoomed = new ha.p_2(a, target, c, zoom, 16);
            RequestSuspendLambda request = new RequestSuspendLambda(camera, zoomed, null, 1);
            d0_2.z(scope, null, null, request, 3);
            break;
         }
      }
      return uc.z_2.a;
   }
}
