/*
 * Packs several unrelated one-argument functions into one jd.c_2 object. The constructor fixes
 * selector, and h(arg) switches on it, casting both arg and target to the types that case needs.
 * target is the captured state: cases 2, 3 and 4 act on it and return z_2.a, case 5 returns a
 * Boolean comparison, and case 7 cancels it. The no-argument constructor leaves target null, which
 * only cases 3 and 5 tolerate.
 */
package app.dispatch;

import e2.g0_2;

import i2.w_2;

import expr.v_2;

import s1.c0_2;

import uc.z_2;

/**
 * Library lambdas that R8 merged into SingleFunction, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class SingleFunctionLibrary implements jd.c_2 {
    public final int selector;
    /**
     * Not final, so it can be replaced after construction; each case casts it to its own type.
     */
    public Object target;

    public SingleFunctionLibrary(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Selector 3 with a null target. Case 3 checks for null and skips the flag write.
     */
    public SingleFunctionLibrary() {
        this.selector = 3;
    }

    @Override
    public final Object h(Object arg) {
        switch (this.selector) {
            case 2: {
                float[] transform = ((c0_2) arg).a;
                w_2 layer = (w_2) this.target;
                // The transform is applied only while layer.F() holds.
                if (layer.F()) {
                    i2.z_2.h(layer).Y(layer, transform);
                }
                return z_2.a;
            }
            case 3: {
                // Unboxing a null arg throws NullPointerException before the null check on target
                // is reached.
                boolean enabled = (Boolean) arg;
                g0_2 handler = (g0_2) this.target;
                if (handler != null) {
                    handler.d = enabled;
                }
                return z_2.a;
            }
            case 4: {
                ma.l_2 expr = (ma.l_2) arg;
                kd.k_2.f("it", expr);
                // Any other expression kind is ignored, and z_2.a is still returned.
                if (expr instanceof v_2) {
                    fa.i_2 layerContext = (fa.i_2) this.target;
                    a5.c_2 cache = layerContext.a.f;
                    v_2 exprValue = (v_2) expr;
                    h3.c_2 d = layerContext.b;
                    h3.m_2 layoutDir = layerContext.c;
                    ea.b_2 key = new ea.b_2(exprValue.a, d, layoutDir, exprValue.b);
                    b6.f_2 channel = (b6.f_2) cache.l;
                    // The same key instance goes to the channel and into the ea.a_2 built from
                    // cache and 1.
                    channel.b(key, new ea.a_2(cache, key, 1));
                }
                return z_2.a;
            }
            case 5: {
                va.a_2 input = (va.a_2) arg;
                long inputTime = input.i;
                va.a_2 current = (va.a_2) this.target;
                // True when there is no current value or the input's time is strictly earlier.
                // Ties keep the current value.
                return current == null || kd.k_2.h(inputTime, current.i) < 0;
            }
            case 7: {
                // arg is only cast, so a non-Throwable arg throws ClassCastException before cancel
                // runs.
                Throwable error = (Throwable) arg;
                ((x0.f_2) this.target).cancel();
                return z_2.a;
            }
        }
    }
}
