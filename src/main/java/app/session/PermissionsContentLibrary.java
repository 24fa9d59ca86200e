/*
 * Implements the two-argument invoke e(composer, changed). For kind 1 it unpacks its six captured
 * fields into their concrete types and forwards them, with the composer, to v3_2.b. Every captured
 * field is first copied into a local, and the switch then picks the body. The constructor always
 * sets kind to 1, so case 1 is the branch taken.
 */
package app.session;

import ui.d5_2;
import ui.v3_2;

/**
 * Library lambdas that R8 merged into PermissionsContent, un-merged from the app's class: they
 * stay out of the build (no public API to compile them against, and nothing in the app creates
 * them).
 */
public final class PermissionsContentLibrary implements jd.e_2 {
    /**
     * Written only by the constructor, and always with 1.
     */
    public final int kind;
    public final Object activity;
    public final Object context;
    public final Object callback;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int i = this.kind;
        // Returned after v3_2.b, so every call yields the same instance.
        uc.z_2 unit = uc.z_2.a;
        boolean fallback = false;
        Object thirdState = this.stateC;
        Object secondState = this.stateB;
        Object firstState = this.stateA;
        Object callbackValue = this.callback;
        Object contextValue = this.context;
        Object activityValue = this.activity;
        // kind selects which composable body this instance renders
        switch (i) {
            case 1:
                // Each field is cast back to the type the constructor stored in it, and a mismatch
                // throws ClassCastException.
                jd.e_2 content = (jd.e_2) firstState;
                f1.g_2 firstSlot = (f1.g_2) secondState;
                f1.g_2 secondSlot = (f1.g_2) thirdState;
                f1.g_2 thirdSlot = (f1.g_2) activityValue;
                jd.a_2 actionCallback = (jd.a_2) contextValue;
                d5_2 sheetState = (d5_2) callbackValue;
                // The composer argument must be an x0.p_2, or the cast fails.
                x0.p_2 composer2 = (x0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming flags are unboxed but ignored, and v3_2.b always gets the flags
                // D(3505) yields.
                int changedFlags = x0.q_2.D(3505);
                // Arguments go in the order content, the three slots, the callback and the sheet
                // state, followed by the composer and the flags.
                v3_2.b(content, firstSlot, secondSlot, thirdSlot, actionCallback, sheetState, composer2, changedFlags);
                return unit;
        }
    }

    /**
     * Kind 1 does not store i. The slots land in stateB, stateC and activity, the callback in
     * context, and the sheet state in callback, and case 1 unpacks them in that order.
     */
    public PermissionsContentLibrary(jd.e_2 content, f1.g_2 firstSlot, f1.g_2 secondSlot, f1.g_2 thirdSlot, jd.a_2 actionCallback, d5_2 sheetState, int i) {
        this.kind = 1;
        this.stateA = content;
        this.stateB = firstSlot;
        this.stateC = secondSlot;
        this.activity = thirdSlot;
        this.context = actionCallback;
        this.callback = sheetState;
    }
}
