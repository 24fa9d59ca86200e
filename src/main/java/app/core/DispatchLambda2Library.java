package app.core;

import e0.k2_2;

import ui.a6_2;
import ui.h7_2;
import ui.v3_2;

/**
 * Library lambdas that R8 merged into DispatchLambda2, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class DispatchLambda2Library implements jd.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Parameters run in a different order from the fields, with kind last.
     */
    public DispatchLambda2Library(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * p1 is only null-checked in every case, and its value is ignored. Callers must pass an
     * Integer, or the cast throws.
     */
    @Override
    public final Object e(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    z.h scope = (z.h) first;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    // This case passes D(1) as the changed value and hands flags over as a
                    // separate argument.
                    int changed = x0.q_2.D(1);
                    o_2.d(scope, second, flags, third, composer, changed);
                    return uc.z_2.a;
                }
            case 1:
                {
                    c1_2 holder = (c1_2) first;
                    f1.g_2 content = (f1.g_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    int changed = x0.q_2.D(flags | 1);
                    holder.a(second, content, composer, changed);
                    return uc.z_2.a;
                }
            case 2:
                {
                    k2_2 state = (k2_2) first;
                    Object[] keys = (Object[]) second;
                    jd.c_2 block = (jd.c_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).intValue();
                    state.b(keys, block, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            case 5:
                {
                    h0.g_2 sheet = (h0.g_2) first;
                    l0.f_2 options = (l0.f_2) second;
                    jd.a_2 action = (jd.a_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).intValue();
                    j0.n_2.c(sheet, options, action, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            case 6:
                {
                    l1.p_2 modifier = (l1.p_2) first;
                    x0.m1_2 state = (x0.m1_2) second;
                    f1.g_2 content = (f1.g_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    y7.g_2.e(modifier, state, content, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            case 7:
                {
                    p0.m_2 state = (p0.m_2) first;
                    l1.d_2 alignment = (l1.d_2) second;
                    f1.g_2 content = (f1.g_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    org.slf4j.helpers.l_2.E(state, alignment, content, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            case 8:
                {
                    l1.p_2 modifier = (l1.p_2) first;
                    t.c_2 state = (t.c_2) second;
                    jd.c_2 block = (jd.c_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    // flags goes last and unchanged. The changed value is D(1).
                    t.g_2.b(modifier, state, block, composer, x0.q_2.D(1), flags);
                    return uc.z_2.a;
                }
            case 9:
                {
                    t.c_2 state = (t.c_2) first;
                    l1.p_2 modifier = (l1.p_2) second;
                    f1.g_2 content = (f1.g_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    t.g_2.a(state, modifier, content, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            case 10:
                {
                    a6_2 style = (a6_2) first;
                    l1.p_2 modifier = (l1.p_2) second;
                    jd.f_2 content = (jd.f_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    v3_2.o(style, modifier, content, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
            default:
                {
                    h7_2 style = (h7_2) first;
                    x0.t0_2 state = (x0.t0_2) second;
                    f1.g_2 content = (f1.g_2) third;
                    x0.p_2 composer = (x0.p_2) p0;
                    ((Integer) p1).getClass();
                    u0.h.d(style, state, content, composer, x0.q_2.D(flags | 1));
                    return uc.z_2.a;
                }
        }
    }

    /**
     * Fixes kind 8. flags is taken from the fifth parameter.
     */
    public DispatchLambda2Library(l1.p_2 first, t.c_2 second, jd.c_2 third, int changed, int flags) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 11 matches no numbered case, so it runs the default body.
     */
    public DispatchLambda2Library(h7_2 first, x0.t0_2 second, f1.g_2 third, int flags) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 0. third arrives as the fourth parameter, after flags.
     */
    public DispatchLambda2Library(z.h first, Object second, int flags, Object third, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }
}
}
