package app.session;

import androidx.lifecycle.o0_2;

import app.models.Device;

import vd.d0_2;

/**
 * Each kind launches a DeviceRequestTask for the item on the view model's scope: kind 0 passes 2,
 * kind 1 passes 1 and any other kind passes 0. Without a stored token nothing is sent and the call
 * just returns.
 */
public final class LocationEventLambda implements jd.a_2 {
   public final int kind;
   public final SessionViewModel owner;
   public final Device item;

   public LocationEventLambda(SessionViewModel owner, Device item, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Object b() {
      switch (kind) {
         case 0: {
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.sessionStore.getToken();
            if (token != null) {
               d0_2.z(o0_2.h(viewModel), null, null, new DeviceRequestTask(viewModel, token, id, null, 2), 3);
            }
            return uc.z_2.a;
         }
         case 1: {
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.sessionStore.getToken();
            if (token != null) {
               d0_2.z(o0_2.h(viewModel), null, null, new DeviceRequestTask(viewModel, token, id, null, 1), 3);
            }
            return uc.z_2.a;
         }
         default: {
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.sessionStore.getToken();
            if (token != null) {
               d0_2.z(o0_2.h(viewModel), null, null, new DeviceRequestTask(viewModel, token, id, null, 0), 3);
            }
            return uc.z_2.a;
         }
      }
   }
}
