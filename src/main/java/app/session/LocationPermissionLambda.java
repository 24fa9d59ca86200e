package app.session;

import androidx.lifecycle.o0_2;

import app.dispatch.SuspendTask;
import app.location.LocationClientConfigBuilder;
import app.location.LocationClientConfiguration;

import vd.d0_2;

import x0.t0_2;

/**
 * Two unrelated behaviours share these fields, chosen by constructor. For kind 1, owner is the
 * holder, stateA the saver, stateB the registry, stateC the key, scope the value and cameraState
 * the inputs.
 */
public final class LocationPermissionLambda implements jd.a_2 {
   public final int kind;
   public final Object owner;
   public final Object stateA;
   public final Object scope;
   public final Object cameraState;
   public final Object stateB;
   public final Object stateC;

   public LocationPermissionLambda(SessionViewModel owner, t0_2 stateA, vd.a0_2 scope, da.j_2 cameraState, t0_2 stateB, t0_2 stateC) {
      this.kind = 0;
      this.owner = owner;
      this.stateA = stateA;
      this.scope = scope;
      this.cameraState = cameraState;
      this.stateB = stateB;
      this.stateC = stateC;
   }

   @Override
   public final Object b() {
      switch (this.kind) {
         case 0: {
            SessionViewModel viewModel = (SessionViewModel) owner;
            t0_2 locationState = (t0_2) stateA;
            vd.a0_2 coroutineScope = (vd.a0_2) scope;
            da.j_2 camera = (da.j_2) cameraState;
            t0_2 centeredState = (t0_2) stateB;
            t0_2 pendingState = (t0_2) stateC;
            LocationClientConfigBuilder builder = new LocationClientConfigBuilder();
            // Float.MAX_VALUE accepts any accuracy, and zero time and distance intervals set no
            // minimum gap.
            builder.acceptableAccuracy = Float.MAX_VALUE;
            builder.gpsMessage = "Turn on GPS?";
            builder.requiredTimeInterval = 0L;
            builder.requiredDistanceInterval = 0.0F;
            LocationClientConfiguration configuration = new LocationClientConfiguration(builder.requiredTimeInterval,
                    builder.requiredDistanceInterval, builder.acceptableAccuracy, builder.gpsMessage);
            // The request runs on the view model's scope. Centering below happens at once, using
            // whatever location the state holds right now, so it does nothing while that is null.
            d0_2.z(o0_2.h(viewModel), null, null, new SuspendTask(viewModel, configuration, null, 6), 3);
            LocationScreenKt.centerOnSelectedPoint(locationState, coroutineScope, camera, centeredState, pendingState);
            return uc.z_2.a;
         }
         default: {
            // Re-registers the saveable entry when its registry or key changed
            i1.a_2 holder = (i1.a_2) owner;
            i1.j_2 saver = (i1.j_2) stateA;
            i1.f_2 registry = (i1.f_2) stateB;
            String key = (String) stateC;
            Object[] inputs = (Object[]) cameraState;
            i1.f_2 currentRegistry = holder.j;
            // changed stays 1 when the key differs; otherwise it follows whether the registry
            // changed.
            int changed = 1;
            int registryChanged;
            if (currentRegistry != registry) {
               holder.j = registry;
               registryChanged = 1;
            } else {
               registryChanged = 0;
            }
            if (!kd.k_2.b(holder.k, key)) {
               holder.k = key;
            } else {
               changed = registryChanged;
            }
            // Saver, value and inputs are overwritten on every call, even when nothing changed.
            holder.i = saver;
            holder.l = this.scope;
            holder.m = inputs;
            i1.e_2 entry = holder.n;
            // The existing entry is dropped and registered again only after a registry or key
            // change.
            if (entry != null && changed != 0) {
               ((eb.c_2) entry).W();
               holder.n = null;
               holder.d();
            }
            return uc.z_2.a;
         }
      }
   }

   public LocationPermissionLambda(i1.a_2 owner, i1.j_2 stateA, i1.f_2 stateB, String stateC, Object scope, Object[] cameraState) {
      this.kind = 1;
      this.owner = owner;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.scope = scope;
      this.cameraState = cameraState;
   }
}
