/*
 * Composable content for the location activity: kind 0 wraps the screen in AppTheme and kind 1
 * renders LocationScreen with the activity's view model. Both follow the Compose calling
 * convention, taking a Composer and changed bits and returning Unit.
 */
package app.session;

import app.onloc.android.ui.location.LocationActivity;
import app.theme.AppTheme;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LocationScaffoldLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final LocationActivity activity;

   public LocationScaffoldLambda(LocationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      LocationActivity activity = this.activity;
      Composer composer = (Composer) o;
      int changed = (Integer) o1;
      switch (kind) {
         case 0: {
            // Skips when changed & 3 is 2, meaning nothing changed, unless the force bit 1 is set;
            // e.g. changed 2 skips and changed 3 runs.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // rememberComposableLambda keeps the kind-1 lambda instance across recompositions
               // instead of creating a new one on each pass.
               AppTheme.Theme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(2137219452, true, new LocationScaffoldLambda(activity, 1), composer, 54), composer, 384);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               LocationScreenKt.LocationScreen((SessionViewModel) activity.viewModel.getValue(), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
