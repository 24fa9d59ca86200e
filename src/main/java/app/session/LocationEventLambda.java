/*
 * Per-device action callback that sends one request for a device under the current access token.
 * Each kind maps to a DeviceRequestTask kind: 0 to 2, 1 to 1 and any other kind to 0. The task is
 * launched in the view model's scope, so it keeps running after the UI that triggered it goes away
 * and is cancelled when the view model is cleared.
 */
package app.session;

import app.models.Device;

public final class LocationEventLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final SessionViewModel owner;
   public final Device item;

   public LocationEventLambda(SessionViewModel owner, Device item, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            // The id and token are read when the callback runs, not when it is built.
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.getDeviceStore().getCredentials().accessToken;
            // With no access token the callback does nothing and no request is sent.
            if (token != null) {
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceRequestTask(viewModel, token, id, 2));
            }
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.getDeviceStore().getCredentials().accessToken;
            if (token != null) {
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceRequestTask(viewModel, token, id, 1));
            }
            return kotlin.Unit.INSTANCE;
         }
         default: {
            int id = item.id;
            SessionViewModel viewModel = owner;
            String token = viewModel.getDeviceStore().getCredentials().accessToken;
            if (token != null) {
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceRequestTask(viewModel, token, id, 0));
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
