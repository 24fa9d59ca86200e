/*
 * Its only kind first starts a location request in the view model's scope and then moves the
 * camera. Fields are stored as Object and cast back in invoke to the types the sole constructor
 * accepts.
 */
package app.session;

import app.dispatch.SuspendTask;
import app.location.LocationClientConfigBuilder;
import app.location.LocationClientConfiguration;

import androidx.compose.runtime.MutableState;

/**
 * The "go to my location" button: a one-shot location fix for the view model's live location, then
 * the camera centres on the live location it holds.
 */
public final class LocationPermissionLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object owner;
   public final Object stateA;
   public final Object scope;
   public final Object cameraState;
   public final Object stateB;
   public final Object stateC;

   public LocationPermissionLambda(SessionViewModel owner, MutableState stateA, kotlinx.coroutines.CoroutineScope scope, dev.sargunv.maplibrecompose.compose.CameraState cameraState, MutableState stateB, MutableState stateC) {
      // The sole constructor sets kind 0, so invoke always takes the first branch.
      this.kind = 0;
      this.owner = owner;
      this.stateA = stateA;
      this.scope = scope;
      this.cameraState = cameraState;
      this.stateB = stateB;
      this.stateC = stateC;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            SessionViewModel viewModel = (SessionViewModel) owner;
            MutableState liveLocation = (MutableState) stateA;
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
            dev.sargunv.maplibrecompose.compose.CameraState camera = (dev.sargunv.maplibrecompose.compose.CameraState) cameraState;
            MutableState centered = (MutableState) stateB;
            MutableState selectedPoint = (MutableState) stateC;
            // The builder only collects values; the configuration is built from its fields in the
            // order time interval, distance interval, accuracy, message.
            LocationClientConfigBuilder builder = new LocationClientConfigBuilder();
            builder.acceptableAccuracy = Float.MAX_VALUE;
            builder.gpsMessage = "Turn on GPS?";
            builder.requiredTimeInterval = 0L;
            builder.requiredDistanceInterval = 0.0F;
            LocationClientConfiguration configuration = new LocationClientConfiguration(builder.requiredTimeInterval,
                    builder.requiredDistanceInterval, builder.acceptableAccuracy, builder.gpsMessage);
            // SuspendTask kind 6 receives the view model and this configuration; launch does not
            // wait for it to finish.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(viewModel, configuration, 6));
            // Runs right after the launch, so centering uses whatever liveLocation holds at that
            // moment; if it is still null nothing moves, and a fix that arrives later updates the
            // state without re-centering here.
            LocationScreenKt.centerOnLiveLocation(liveLocation, coroutineScope, camera, centered, selectedPoint);
            return kotlin.Unit.INSTANCE;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
