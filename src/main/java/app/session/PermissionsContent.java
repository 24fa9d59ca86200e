package app.session;

import android.app.Activity;
import android.content.Context;

import app.onloc.android.R;
import app.onloc.permissions.PermissionRequestAction;
import app.onloc.permissions.ScreensKt;
import app.onloc.permissions.SpecialAccessRequest;

import ui.d5_2;
import ui.i7_2;
import ui.j7_2;
import ui.o0_2;
import ui.r0_2;
import ui.v3_2;

import x0.o2;
import x0.p2_2;
import x0.t0_2;

/**
 * One class serves three content bodies, chosen by kind. Each constructor sets kind and stores
 * different types in the same Object fields, so every cast in e must match the constructor that
 * set that kind.
 */
public final class PermissionsContent implements jd.e_2 {
    public final int kind;
    public final Object activity;
    public final Object context;
    public final Object callback;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * Kind 2 renders the three permission rows from activity, context, the action callback and one
     * boolean state per row.
     */
    public PermissionsContent(Activity activity, Context context, jd.a_2 actionCallback, t0_2 mutableState, t0_2 mutableState2, t0_2 mutableState3) {
        this.kind = 2;
        this.activity = activity;
        this.context = context;
        this.callback = actionCallback;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int i = this.kind;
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
            case 0:
                t0_2 mutableState = (t0_2) firstState;
                SessionViewModel sessionViewModel = (SessionViewModel) activityValue;
                Context context = (Context) contextValue;
                o2 navigationState = (o2) callbackValue;
                t0_2 mutableState2 = (t0_2) secondState;
                t0_2 mutableState3 = (t0_2) thirdState;
                x0.p_2 composer = (x0.p_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The body runs unless the low two bits of the flags equal 2. Otherwise S() is
                // called and nothing is emitted. Since fallback is false, the second argument is
                // just (intValue & 3) != 2.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                    float f = j7_2.a;
                    p2_2 colorSchemeLocal = r0_2.a;
                    long containerColor = ((o0_2) composer.k(colorSchemeLocal)).h;
                    long titleColor = ((o0_2) composer.k(colorSchemeLocal)).a;
                    long defaultColor = s1.r_2.g;
                    o0_2 themeConfig = (o0_2) composer.k(colorSchemeLocal);
                    i7_2 defaults = themeConfig.b0;
                    // The default colors are built only once per theme object and cached in b0, so
                    // later passes reuse the same i7_2.
                    if (defaults == null) {
                        defaults = new i7_2(r0_2.d(themeConfig, w0.b_2.a), r0_2.d(themeConfig, w0.b_2.c), r0_2.d(themeConfig, w0.b_2.b), r0_2.d(themeConfig, w0.b_2.e), r0_2.d(themeConfig, w0.b_2.f), r0_2.d(themeConfig, w0.b_2.d));
                        themeConfig.b0 = defaults;
                    }
                    // a value of 16 falls back to the cached default colors
                    if (containerColor == 16) {
                        containerColor = defaults.a;
                    }
                    long unset = 16;
                    // 16 is treated as unset for the title color too, and it then takes slot d of
                    // the cached defaults.
                    if (titleColor == unset) {
                        titleColor = defaults.d;
                    }
                    // Slots are in i7_2 order a to f. The four middle and trailing slots take
                    // defaultColor unless it equals 16, in which case they take the matching
                    // cached default.
                    i7_2 topBarColors = new i7_2(containerColor, defaultColor != unset ? defaultColor : defaults.b, defaultColor != unset ? defaultColor : defaults.c, titleColor, defaultColor != unset ? defaultColor : defaults.e, defaultColor != unset ? defaultColor : defaults.f);
                    t0.c_2.b(null, null, f1.m_2.c(1232094018, new TopBarContent(mutableState, sessionViewModel, context, navigationState, mutableState2, mutableState3), composer), 0.0f, null, topBarColors, composer, 3078);
                } else {
                    composer.S();
                }
                return unit;
            case 1:
                jd.e_2 content = (jd.e_2) firstState;
                f1.g_2 firstSlot = (f1.g_2) secondState;
                f1.g_2 secondSlot = (f1.g_2) thirdState;
                f1.g_2 thirdSlot = (f1.g_2) activityValue;
                jd.a_2 actionCallback = (jd.a_2) contextValue;
                d5_2 sheetState = (d5_2) callbackValue;
                x0.p_2 composer2 = (x0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming flags are unboxed but ignored, and v3_2.b always gets the flags
                // D(3505) yields.
                int changedFlags = x0.q_2.D(3505);
                v3_2.b(content, firstSlot, secondSlot, thirdSlot, actionCallback, sheetState, composer2, changedFlags);
                return unit;
            default:
                Activity activity = (Activity) activityValue;
                Context context2 = (Context) contextValue;
                jd.a_2 actionCallback2 = (jd.a_2) callbackValue;
                t0_2 mutableState4 = (t0_2) firstState;
                t0_2 mutableState5 = (t0_2) secondState;
                t0_2 mutableState6 = (t0_2) thirdState;
                x0.p_2 composer3 = (x0.p_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer3.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String label = rf.b_2.W(R.string.permissions_notifications_label, composer3);
                    boolean booleanValue = ((Boolean) mutableState4.getValue()).booleanValue();
                    // The row action is rebuilt only when activity, context or the callback
                    // reports a change, or when nothing is stored yet. Otherwise the stored action
                    // is reused.
                    boolean changed = composer3.i(activity) | composer3.i(context2) | composer3.g(actionCallback2);
                    Object cached = composer3.M();
                    x0.e_2 empty = x0.l_2.a;
                    if (changed || cached == empty) {
                        // The last argument 0 separates this action from the overlay row's, which
                        // uses the same class with 1.
                        cached = new PermissionRequestAction(activity, context2, actionCallback2, mutableState4, 0);
                        composer3.i0(cached);
                    }
                    ScreensKt.PermissionGrantRow(label, booleanValue, (jd.a_2) cached, null, composer3, 0);
                    String label2 = rf.b_2.W(R.string.permissions_do_not_disturb_label, composer3);
                    boolean booleanValue2 = ((Boolean) mutableState5.getValue()).booleanValue();
                    // The do-not-disturb action takes no activity, so activity is not part of its
                    // change check.
                    boolean changed2 = composer3.i(context2) | composer3.g(actionCallback2);
                    Object cached2 = composer3.M();
                    if (changed2 || cached2 == empty) {
                        cached2 = new SpecialAccessRequest(context2, actionCallback2, mutableState5, 0);
                        composer3.i0(cached2);
                    }
                    ScreensKt.PermissionGrantRow(label2, booleanValue2, (jd.a_2) cached2, null, composer3, 0);
                    String label3 = rf.b_2.W(R.string.permissions_overlay_label, composer3);
                    boolean booleanValue3 = ((Boolean) mutableState6.getValue()).booleanValue();
                    boolean changed3 = composer3.i(activity) | composer3.i(context2) | composer3.g(actionCallback2);
                    Object cached3 = composer3.M();
                    if (changed3 || cached3 == empty) {
                        cached3 = new PermissionRequestAction(activity, context2, actionCallback2, mutableState6, 1);
                        composer3.i0(cached3);
                    }
                    ScreensKt.PermissionGrantRow(label3, booleanValue3, (jd.a_2) cached3, null, composer3, 0);
                } else {
                    composer3.S();
                }
                return unit;
        }
    }

    /**
     * Kind 0 stores the view model in activity and the navigation state in callback. Case 0 casts
     * them back to SessionViewModel and o2 in that order.
     */
    public PermissionsContent(t0_2 mutableState, SessionViewModel sessionViewModel, Context context, t0_2 mutableState2, t0_2 mutableState3, t0_2 mutableState4) {
        this.kind = 0;
        this.stateA = mutableState;
        this.activity = sessionViewModel;
        this.context = context;
        this.callback = mutableState2;
        this.stateB = mutableState3;
        this.stateC = mutableState4;
    }

    /**
     * Kind 1 does not store i. The slots land in stateB, stateC and activity, the callback in
     * context, and the sheet state in callback, and case 1 unpacks them in that order.
     */
    public PermissionsContent(jd.e_2 content, f1.g_2 firstSlot, f1.g_2 secondSlot, f1.g_2 thirdSlot, jd.a_2 actionCallback, d5_2 sheetState, int i) {
        this.kind = 1;
        this.stateA = content;
        this.stateB = firstSlot;
        this.stateC = secondSlot;
        this.activity = thirdSlot;
        this.context = actionCallback;
        this.callback = sheetState;
    }
}
