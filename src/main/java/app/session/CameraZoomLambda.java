/*
 * Zoom button callback: kind 0 zooms the map in by one level and any other kind zooms it out by
 * one, keeping the current target, tilt, bearing and padding. invoke reads the camera's current
 * position, builds a new position with only the zoom changed and launches the move on the given
 * scope, returning Unit at once.
 */
package app.session;

public final class CameraZoomLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final dev.sargunv.maplibrecompose.compose.CameraState cameraState;
   public final kotlinx.coroutines.CoroutineScope scope;

   public CameraZoomLambda(dev.sargunv.maplibrecompose.compose.CameraState cameraState, kotlinx.coroutines.CoroutineScope scope, int kind) {
      this.kind = kind;
      this.cameraState = cameraState;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            dev.sargunv.maplibrecompose.compose.CameraState camera = cameraState;
            dev.sargunv.maplibrecompose.core.CameraPosition position = camera.getPosition();
            io.github.dellisd.spatialk.geojson.Position target = position.getTarget();
            // Adds exactly one level with no bound applied here, e.g. zoom 12.0 becomes 13.0.
            double zoom = position.getZoom() + 1.0;
            double c = position.getTilt();
            double a = position.getBearing();
            // The constructor takes bearing, target, tilt, zoom and padding in that order, so a is
            // the bearing and c the tilt.
            dev.sargunv.maplibrecompose.core.CameraPosition zoomed = new dev.sargunv.maplibrecompose.core.CameraPosition(a, target, c, zoom, position.getPadding());
            RequestSuspendLambda request = new RequestSuspendLambda(camera, zoomed, 0);
            // launch returns without waiting; the move itself runs in the coroutine.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
            break;
         }
         default: {
            dev.sargunv.maplibrecompose.compose.CameraState camera = cameraState;
            dev.sargunv.maplibrecompose.core.CameraPosition position = camera.getPosition();
            io.github.dellisd.spatialk.geojson.Position target = position.getTarget();
            // Subtracts one level, e.g. 12.0 becomes 11.0; apart from the request kind this branch
            // matches the zoom-in branch.
            double zoom = position.getZoom() - 1.0;
            double c = position.getTilt();
            double a = position.getBearing();
            dev.sargunv.maplibrecompose.core.CameraPosition zoomed = new dev.sargunv.maplibrecompose.core.CameraPosition(a, target, c, zoom, position.getPadding());
            RequestSuspendLambda request = new RequestSuspendLambda(camera, zoomed, 1);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
