/*
 * A three-argument composable function object whose d builds one of two bodies, picked by kind,
 * from the three values the constructor stored. Kind 0 opens one layout node, writes its policy,
 * locals, key hash and modifier, and composes the captured content lambda inside it. Kind 1 draws
 * the captured painter with values taken from the model's e() fields, unless the composer's P
 * check fails. Any other kind throws IllegalStateException naming the value.
 */
package app.composeui;

/*
 * Library lambdas that R8 merged into DialogContentLambda (kinds 0 and 1: the map library's
 * attribution panel and compass button), un-merged from the app's class: they stay out of the build
 * (no public API to compile them against, and nothing in the app creates them).
 */

import app.core.g0_2;
import app.core.z_2;

import app.onloc.android.R;

import e0.h2_2;

import i2.r0_2;

import java.util.List;

import l2.i1_2;

import ui.k0_2;
import ui.l0_2;
import ui.m7_2;
import ui.o0_2;
import ui.o7_2;
import ui.v3_2;
import ui.v6_2;

import v2.s0_2;

import x.c0_2;
import x.v1_2;
import x.y1_2;

import x0.j1_2;
import x0.o2;
import x0.r2_2;
import x0.t0_2;

/**
 * One class backs three composable bodies, chosen by kind. The three Object fields mean something
 * different in each case, so the constructor arguments must be given in the order the matching
 * case casts them.
 */
public final class DialogContentLambdaLibrary implements jd.f_2 {
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object onSelect;

    /**
     * Fields take the arguments in order, with kind last. In kind 0, state holds a density, items
     * the content lambda and onSelect a state holder. Kind 1 reads them as painter, description
     * and model.
     */
    public DialogContentLambdaLibrary(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = obj;
        this.items = obj2;
        this.onSelect = obj3;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        // The receiver names checked below show the cases: kind 0 is an AnimatedVisibility body,
        // kind 1 an ElevatedButton row body, and any other value a Card column body.
        switch (this.kind) {
            case 0:
                {
                    h3.m_2 density = (h3.m_2) this.state;
                    f1.g_2 contentLambda = (f1.g_2) this.items;
                    o2 stateHolder = (o2) this.onSelect;
                    p.l_2 scope = (p.l_2) obj;
                    x0.p_2 composer = (x0.p_2) obj2;
                    kd.k_2.f("$this$AnimatedVisibility", scope);
                    // After l1.m_2.b the call gets 0 first, padding second and fourth, and 16
                    // third.
                    float padding = 8;
                    l1.p_2 paddedModifier = x.b_2.w(l1.m_2.b, 0, padding, 16, padding);
                    r0_2 measurePolicy = x.n_2.d(l1.c_2.i, false);
                    // The key hash and local map are read before b0 opens the node, and written
                    // into it afterwards.
                    int compositeKeyHash = x0.q_2.r(composer);
                    j1_2 localMap = composer.m();
                    l1.p_2 materialized = l1.a_2.c(paddedModifier, composer);
                    k2.h.a.getClass();
                    k2.f_2 constructor = k2.g_2.b;
                    // In this case, each b0 call is matched by the q(true) at the end. Keep the
                    // two counts equal when adding or removing a layout node.
                    composer.b0();
                    // S picks between passing constructor to l and calling l0. Either way, the
                    // same writes follow.
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.l0();
                    }
                    // The writes keep a fixed order: measure policy, local map, key hash when
                    // needed, then the materialized modifier.
                    r2_2.c(measurePolicy, k2.g_2.f, composer);
                    r2_2.c(localMap, k2.g_2.e, composer);
                    k2.e_2 setCompositeKeyHash = k2.g_2.g;
                    // The key hash is written only when S is set or when the value read back
                    // through M() differs from compositeKeyHash. An unchanged hash skips the
                    // write.
                    if (composer.S || !kd.k_2.b(composer.M(), compositeKeyHash)) {
                        qa.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    r2_2.c(materialized, k2.g_2.d, composer);
                    // The inner lambda, keyed by -1095223430, captures contentLambda and
                    // stateHolder through z_2 kind 15. It is composed under the value built from
                    // density, with 56 as the int argument.
                    x0.q_2.a(i1_2.n.a(density), f1.m_2.c(-1095223430, new z_2(15, contentLambda, stateHolder), composer),
                            composer, 56);
                    composer.q(true);
                    return uc.z_2.a;
                }
            case 1:
                {
                    w1.b_2 painter = (w1.b_2) this.state;
                    String description = (String) this.items;
                    da.j_2 model = (da.j_2) this.onSelect;
                    v1_2 rowScope = (v1_2) obj;
                    x0.p_2 composer = (x0.p_2) obj2;
                    // obj3 must be a boxed Integer here. Kind 0 never reads it.
                    int changed = (Integer) obj3;
                    kd.k_2.f("$this$ElevatedButton", rowScope);
                    // With changed = 16, the second argument is false (16 & 17 == 16). With 0, 1
                    // or 17 it is true. When the call returns false, S() runs instead of the body.
                    if (composer.P(changed & 1, (changed & 17) != 16)) {
                        c0_2 fillMaxSize = y1_2.c;
                        // model.e().a is negated, while model.e().c is passed unchanged.
                        // AngleChangeCheck reads the same two fields as pitch and azimuth.
                        float negatedAngle = -(float) model.e().a;
                        s.m_2.b(painter, description,
                                s1.x_2.o(fillMaxSize, 0.0f, 0.0f, 0.0f, 0.0f, (float) model.e().c, negatedAngle, null, 130751),
                                null, null, 0.0F, composer, 0);
                    } else {
                        // When P returns false only S() runs, so painter, description and model
                        // are not read on that call.
                        composer.S();
                    }
                    return uc.z_2.a;
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
