package app.session;

import app.onloc.android.ui.location.LocationActivity;

/**
 * The producers of the activity's `by viewModels()`: kind 0 gives the default factory, kind 1 the
 * view-model store and any other kind the default creation extras.
 */
public final class LocationStateLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final LocationActivity activity;

   public LocationStateLambda(LocationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Any kind other than 0 or 1 falls through to the last branch.
      switch (kind) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
