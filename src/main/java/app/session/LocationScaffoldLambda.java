package app.session;

import app.onloc.android.ui.location.LocationActivity;
import app.theme.AppTheme;

/**
 * Kind 0 wraps kind 1 in the app theme. Kind 1, and any kind other than 0, shows the location
 * screen using the activity's view model.
 */
public final class LocationScaffoldLambda implements jd.e_2 {
   public final int kind;
   public final LocationActivity activity;

   public LocationScaffoldLambda(LocationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object e(Object o, Object o1) {
      int kind = this.kind;
      uc.z_2 unit = uc.z_2.a;
      LocationActivity activity = this.activity;
      x0.p_2 composer = (x0.p_2) o;
      int changed = (Integer) o1;
      switch (kind) {
         case 0: {
            // When the changed flags allow skipping, only the skip call runs and nothing is drawn.
            if (composer.P(changed & 1, (changed & 3) != 2)) {
               AppTheme.Theme(false, false, f1.m_2.c(2137219452, new LocationScaffoldLambda(activity, 1), composer), composer, 384);
            } else {
               composer.S();
            }
            return unit;
         }
         default: {
            if (composer.P(changed & 1, (changed & 3) != 2)) {
               LocationScreenKt.LocationScreen((SessionViewModel) activity.viewModel.getValue(), null, composer, 0);
            } else {
               composer.S();
            }
            return unit;
         }
      }
   }
}
