/*
 * Reports through b() whether the reading held in headingState has moved away from the reading in
 * model.e() by more than toleranceDegrees. It checks field c and field a separately and returns
 * true if either difference is beyond the tolerance.
 */
package app.composeui;

import x0.c0_2;

public final class AngleChangeCheck implements jd.a_2 {

    public final da.j_2 model;
    public final double toleranceDegrees;
    public final c0_2 headingState;

    public AngleChangeCheck(da.j_2 model,double toleranceDegrees, c0_2 headingState){
        this.model=model;
        this.toleranceDegrees =toleranceDegrees;
        this.headingState =headingState;
    }

    @Override
    public final Object b() {

        // Normalize angles and compute shortest difference
        double actualAzimuth = model.e().c;
        double currentHeading = ((ha.p_2)headingState.getValue()).c;

        // Gives the wrapped difference in [0, 180]. For current 350 and actual 10: (340 + 180) %
        // 360 = 160, and 180 - 160 = 20. For current 10 and actual 350: -160 % 360 is -160, the +
        // 360 makes it 200, and abs(180 - 200) = 20.
        double diffAzimuth = Math.abs(-(((currentHeading - actualAzimuth + 180.0) % 360.0 + 360.0) % 360.0) + 180.0);

        double actualPitch = model.e().a;
        double currentPitch = ((ha.p_2)headingState.getValue()).a;

        double diffPitch = Math.abs(-(((currentPitch - actualPitch + 180.0) % 360.0 + 360.0) % 360.0) + 180.0);

        // Check against tolerance
        return diffAzimuth > toleranceDegrees || diffPitch > toleranceDegrees;
    }
}
