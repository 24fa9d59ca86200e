package app.session;

import androidx.lifecycle.y0_2;

import app.onloc.android.ui.location.LocationActivity;

public final class LocationStateLambda implements jd.a_2 {
   public final int kind;
   public final LocationActivity activity;

   public LocationStateLambda(LocationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object b() {
      // Any kind other than 0 or 1 falls through to the last branch.
      switch (kind) {
         case 0:
            return (y0_2) activity.A.getValue();
         case 1:
            return activity.c();
         default:
            return activity.b();
      }
   }
}
