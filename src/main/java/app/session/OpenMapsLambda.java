/*
 * Callback that opens a location in an external maps app; every kind runs the same call, passing
 * the stored point and context to openInMaps and returning Unit.
 */
package app.session;

import android.content.Context;

import app.models.LocationQuery;

public final class OpenMapsLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final LocationQuery point;
   public final Context context;

   /**
    * kind only selects among identical branches, so any value gives the same result.
    */
   public OpenMapsLambda(LocationQuery point, Context context, int kind) {
      this.kind = kind;
      this.point = point;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            LocationQuery point = this.point;
            LocationScreenKt.openInMaps(context, point);
            break;
         }
         case 1: {
            LocationQuery point = this.point;
            LocationScreenKt.openInMaps(context, point);
            break;
         }
         default: {
            LocationQuery point = this.point;
            LocationScreenKt.openInMaps(context, point);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
