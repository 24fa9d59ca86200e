/*
 * Runs one of three actions from b(), chosen by kind, using four untyped fields whose meaning
 * depends on that kind. Kind 0 starts an ab.c_2 task through d0_2.z and then calls dismiss. Kind 1
 * refreshes a c0_2 when its start or target Float changed. Kind 2 either starts two tasks for an
 * expanded sheet or starts t0.t_2(state, null, 7) and ties dismiss to the result.
 */
package app.composeui;

import app.core.t0_2;

import p0.a1_2;

import app.provider.b0_2;
import app.provider.c0_2;
import app.provider.y0_2;

import ui.d5_2;
import ui.e5_2;

import uc.z_2;

import vd.a0_2;
import vd.d0_2;

public final class SheetActionRunnable implements jd.a_2 {
    public final int kind;
    public final Object scope;
    public final Object onDismiss;
    public final Object sheetState;
    public final Object interactionState;

    /**
     * The field names fit only kind 0. For kind 1, scope, onDismiss, sheetState and
     * interactionState hold the start Float, the c0_2, the target Float and the b0_2 spec.
     */
    public SheetActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
            this.scope = obj;
            this.onDismiss = obj2;
            this.sheetState = obj3;
            this.interactionState = obj4;
        }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                a0_2 coroutineScope = (a0_2) this.scope;
                jd.a_2 dismiss = (jd.a_2) this.onDismiss;
                da.j_2 model = (da.j_2) this.sheetState;
                jd.c_2 callback = (jd.c_2) this.interactionState;
                d0_2.z(coroutineScope, null, null, new ab.c_2(model, callback, null, 26), 3);
                // dismiss.b() runs as soon as d0_2.z returns, without waiting for the ab.c_2 task.
                dismiss.b();
                return z_2.a;
            }
            case 1: {
                Float initialValue = (Float) this.scope;
                c0_2 animation = (c0_2) this.onDismiss;
                Float targetValue = (Float) this.sheetState;
                b0_2 spec = (b0_2) this.interactionState;
                // Float.equals compares values, treating NaN as equal to NaN and 0.0f as different
                // from -0.0f; when both pairs match, nothing changes.
                if (!initialValue.equals(animation.i) || !targetValue.equals(animation.j)) {
                    animation.i = initialValue;
                    animation.j = targetValue;
                    animation.l = new y0_2(spec, q.d_2.j, initialValue, targetValue, null);
                    animation.p.b.setValue(Boolean.TRUE);
                    animation.m = false;
                    animation.n = true;
                }
                return z_2.a;
            }
            default: {
                d5_2 state = (d5_2) this.sheetState;
                a0_2 coroutineScope = (a0_2) this.scope;
                q.c_2 animatable = (q.c_2) this.interactionState;
                jd.a_2 dismiss = (jd.a_2) this.onDismiss;
                // An expanded sheet that can be partially expanded is collapsed to that state first
                if (state.c() == e5_2.Expanded) {
                    u0.d0_2 anchors = state.e.d();
                    e5_2 partiallyExpanded = e5_2.PartiallyExpanded;
                    // Both tasks start only if the anchors map has a PartiallyExpanded key; the
                    // method then returns without calling dismiss.
                    if (anchors.a.containsKey(partiallyExpanded)) {
                        d0_2.z(coroutineScope, null, null, new t0_2(animatable, null, 20), 3);
                        d0_2.z(coroutineScope, null, null, new t0.t_2(state, null, 6), 3);
                        return z_2.a;
                    }
                }
                // In this path dismiss is not called directly: it is wrapped in a1_2 and handed to
                // b0 on the value d0_2.z returns.
                d0_2.z(coroutineScope, null, null, new t0.t_2(state, null, 7), 3).b0(new a1_2(2, dismiss));
                return z_2.a;
            }
        }
    }

    /**
     * Sets kind 2, so b() takes the default branch.
     */
    public SheetActionRunnable(d5_2 sheetState, a0_2 scope, q.c_2 interactionState, jd.a_2 onDismiss) {
        this.kind = 2;
            this.sheetState = sheetState;
            this.scope = scope;
            this.interactionState = interactionState;
            this.onDismiss = onDismiss;
        }

}
