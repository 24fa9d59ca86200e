package app.coroutines;

import ha.o_2;

import k2.k1_2;

import uc.z_2;

import vd.a0_2;
import vd.d0_2;

import x0.b1_2;
import x0.d1_2;
import x0.t0_2;

/**
 * Two coroutine bodies selected by caseIndex: 0 starts bring-into-view work, 1 reacts to view
 * state in gesture mode.
 */
public final class BringIntoViewCoroutine extends ad.i_2 implements jd.e_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public Object receiver;

    public BringIntoViewCoroutine(BringIntoViewModifierNode bringIntoViewModifierNode, k1_2 coordinates, e2.d_2 boundsProvider, BringIntoViewAction bringIntoViewAction, yc.c_2 continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.first = bringIntoViewModifierNode;
        this.second = coordinates;
        this.third = boundsProvider;
        this.fourth = bringIntoViewAction;
    }

    public BringIntoViewCoroutine(da.j_2 viewState, b1_2 lastReset, t0_2 firstState, t0_2 secondState, t0_2 thirdState, yc.c_2 continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.receiver = viewState;
        this.first = lastReset;
        this.second = firstState;
        this.third = secondState;
        this.fourth = thirdState;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 returns the body's result; the other case discards it and returns unit.
                return ((BringIntoViewCoroutine) p((a0_2) scope, (yc.c_2) completion)).s(z_2.a);
            default:
                BringIntoViewCoroutine bringIntoViewCoroutine = (BringIntoViewCoroutine) p((a0_2) scope, (yc.c_2) completion);
                z_2 unit = z_2.a;
                bringIntoViewCoroutine.s(unit);
                return unit;
        }
    }

    @Override
    public final yc.c_2 p(Object value, yc.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                BringIntoViewCoroutine bringIntoViewCoroutine = new BringIntoViewCoroutine((BringIntoViewModifierNode) this.first, (k1_2) this.second, (e2.d_2) this.third, (BringIntoViewAction) this.fourth, continuation);
                // In case 0 receiver holds the scope; case 1 keeps the view state there, so the
                // scope argument is dropped.
                bringIntoViewCoroutine.receiver = value;
                return bringIntoViewCoroutine;
            default:
                return new BringIntoViewCoroutine((da.j_2) this.receiver, (b1_2) this.first, (t0_2) this.second, (t0_2) this.third, (t0_2) this.fourth, continuation);
        }
    }

    @Override
    public final Object s(Object result) {
        switch (this.caseIndex) {
            case 0: {
                r0.a_2.s(result);
                a0_2 scope = (a0_2) this.receiver;
                BringIntoViewModifierNode node = (BringIntoViewModifierNode) this.first;
                // Two children are launched in the same scope; only the second launch's result is
                // returned.
                d0_2.z(scope, null, null, new BringIntoViewLambda(node, (k1_2) this.second, (e2.d_2) this.third, null, 0), 3);
                return d0_2.z(scope, null, null, new ab.c_2(node, (BringIntoViewAction) this.fourth, null, 2), 3);
            }
            default: {
                b1_2 lastReset = (b1_2) this.first;
                r0.a_2.s(result);
                da.j_2 viewState = (da.j_2) this.receiver;
                d1_2 mode = viewState.d;
                o_2 value = (o_2) mode.getValue();
                o_2 gesture = o_2.GESTURE;
                if (value == gesture) {
                    // Example: last reset at 1000 ms; a call at 1250 ms does nothing, one at 1301
                    // ms clears both states and stores 1301.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reset at most once every 300 ms.
                    if (currentTimeMillis - lastReset.f() > 300L) {
                        ((t0_2) this.second).setValue(Boolean.FALSE);
                        ((t0_2) this.third).setValue(null);
                        lastReset.h(currentTimeMillis);
                    }
                }
                // Not throttled: in gesture mode with f true, fourth is cleared on every call.
                if (((Boolean) viewState.f.getValue()).booleanValue() && ((o_2) mode.getValue()) == gesture) {
                    ((t0_2) this.fourth).setValue(Boolean.FALSE);
                }
                return z_2.a;
            }
        }
    }
}
