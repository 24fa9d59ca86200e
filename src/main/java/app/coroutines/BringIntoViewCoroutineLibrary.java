/*
 * A two-argument suspend lambda that, for case 0, starts bring-into-view work for one node in a
 * given scope. e calls p to build a new BringIntoViewCoroutine that carries the same node,
 * coordinates, bounds provider and action, stores the scope in that object's receiver, and then
 * runs its s with unit. This class's own s reads its receiver as the scope and launches two
 * children there: a BringIntoViewLambda for the node and bounds, and an ab.c_2 for the node and
 * action.
 */
package app.coroutines;

import k2.k1_2;

import uc.z_2;

import vd.a0_2;
import vd.d0_2;

/**
 * Library lambdas that R8 merged into BringIntoViewCoroutine, un-merged from the app's class: they
 * stay out of the build (no public API to compile them against, and nothing in the app creates
 * them).
 */
public final class BringIntoViewCoroutineLibrary extends ad.i_2 implements jd.e_2 {
    /**
     * Selects the branch in e, p and s; the only constructor sets it to 0.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The constructor leaves this unset, yet s casts it to a0_2, so it must hold the scope before
     * s runs.
     */
    public Object receiver;

    public BringIntoViewCoroutineLibrary(BringIntoViewModifierNode bringIntoViewModifierNode, k1_2 coordinates, e2.d_2 boundsProvider, BringIntoViewAction bringIntoViewAction, yc.c_2 continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.first = bringIntoViewModifierNode;
        this.second = coordinates;
        this.third = boundsProvider;
        this.fourth = bringIntoViewAction;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 returns the body's result; the other case discards it and returns unit.
                return ((BringIntoViewCoroutine) p((a0_2) scope, (yc.c_2) completion)).s(z_2.a);
        }
    }

    @Override
    public final yc.c_2 p(Object value, yc.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                // Every call builds a new object, so each run gets its own receiver and shares
                // only the four captured values with this instance.
                BringIntoViewCoroutine bringIntoViewCoroutine = new BringIntoViewCoroutine((BringIntoViewModifierNode) this.first, (k1_2) this.second, (e2.d_2) this.third, (BringIntoViewAction) this.fourth, continuation);
                // In case 0 receiver holds the scope; case 1 keeps the view state there, so the
                // scope argument is dropped.
                bringIntoViewCoroutine.receiver = value;
                return bringIntoViewCoroutine;
        }
    }

    @Override
    public final Object s(Object result) {
        switch (this.caseIndex) {
            case 0: {
                // The resumed result goes through r0.a_2.s before anything is read or launched.
                r0.a_2.s(result);
                a0_2 scope = (a0_2) this.receiver;
                BringIntoViewModifierNode node = (BringIntoViewModifierNode) this.first;
                // Two children are launched in the same scope; only the second launch's result is
                // returned.
                d0_2.z(scope, null, null, new BringIntoViewLambda(node, (k1_2) this.second, (e2.d_2) this.third, null, 0), 3);
                // Both launches pass null for the two middle arguments and 3 as the last, and the
                // scope and node are the same in each.
                return d0_2.z(scope, null, null, new ab.c_2(node, (BringIntoViewAction) this.fourth, null, 2), 3);
            }
        }
    }
}
