package app.composeui;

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
public final class DialogContentLambda implements jd.f_2 {
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object onSelect;

    public DialogContentLambda(Object obj, Object obj2, Object obj3, int i) {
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
                    float padding = 8;
                    l1.p_2 paddedModifier = x.b_2.w(l1.m_2.b, 0, padding, 16, padding);
                    r0_2 measurePolicy = x.n_2.d(l1.c_2.i, false);
                    int compositeKeyHash = x0.q_2.r(composer);
                    j1_2 localMap = composer.m();
                    l1.p_2 materialized = l1.a_2.c(paddedModifier, composer);
                    k2.h.a.getClass();
                    k2.f_2 constructor = k2.g_2.b;
                    // In this case, each b0 call is matched by the q(true) at the end. Keep the
                    // two counts equal when adding or removing a layout node.
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.l0();
                    }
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
                        composer.S();
                    }
                    return uc.z_2.a;
                }
            default:
                {
                    t0_2 dialogState = (t0_2) this.state;
                    List servers = (List) this.items;
                    jd.c_2 onServerSelected = (jd.c_2) this.onSelect;
                    x.v_2 columnScope = (x.v_2) obj;
                    x0.p_2 composer = (x0.p_2) obj2;
                    int changed = (Integer) obj3;
                    kd.k_2.f("$this$Card", columnScope);
                    if (composer.P(changed & 1, (changed & 17) != 16)) {
                        l1.m_2 modifier = l1.m_2.b;
                        l1.p_2 fullWidth = y1_2.b(modifier, 1.0F);
                        float padding = 16;
                        l1.p_2 paddedModifier = x.b_2.u(fullWidth, padding);
                        l1.h alignment = l1.c_2.i;
                        r0_2 measurePolicy = x.n_2.d(alignment, false);
                        // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)).
                        // For example, T = 0x1_0000_0002 gives 3.
                        int keyHash = Long.hashCode(composer.T);
                        j1_2 localMap = composer.m();
                        l1.p_2 materialized = l1.a_2.c(paddedModifier, composer);
                        k2.h.a.getClass();
                        k2.f_2 constructor = k2.g_2.b;
                        // This case has three b0 calls (outer box, inner box, column) and three
                        // q(true) calls (at the inner box close and the last two lines). Keep them
                        // paired.
                        composer.b0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.l0();
                        }
                        k2.e_2 setMeasurePolicy = k2.g_2.f;
                        r2_2.c(measurePolicy, setMeasurePolicy, composer);
                        k2.e_2 setLocalMap = k2.g_2.e;
                        r2_2.c(localMap, setLocalMap, composer);
                        Integer keyHashValue = keyHash;
                        k2.e_2 setKeyHash = k2.g_2.g;
                        r2_2.a(composer, keyHashValue, setKeyHash);
                        k2.d_2 applyOnSet = k2.g_2.h;
                        r2_2.b(composer, applyOnSet);
                        k2.e_2 setModifier = k2.g_2.d;
                        r2_2.c(materialized, setModifier, composer);
                        // The inner box has no padding of its own. It sits inside the outer box's
                        // 16 padding.
                        l1.p_2 innerFullWidth = y1_2.b(modifier, 1.0F);
                        r0_2 innerMeasurePolicy = x.n_2.d(alignment, false);
                        int innerKeyHash = Long.hashCode(composer.T);
                        j1_2 innerLocalMap = composer.m();
                        l1.p_2 innerMaterialized = l1.a_2.c(innerFullWidth, composer);
                        composer.b0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.l0();
                        }
                        r2_2.c(innerMeasurePolicy, setMeasurePolicy, composer);
                        r2_2.c(innerLocalMap, setLocalMap, composer);
                        r2_2.a(composer, innerKeyHash, setKeyHash);
                        r2_2.b(composer, applyOnSet);
                        r2_2.c(innerMaterialized, setModifier, composer);
                        // Close button in the top end corner
                        boolean stateChanged = composer.g(dialogState);
                        Object closeAction = composer.M();
                        x0.e_2 empty = x0.l_2.a;
                        // A new g0_2 is built and stored with i0 only when g(dialogState) is true
                        // or the stored slot equals x0.l_2.a. Otherwise the instance from M() is
                        // reused, so later runs pass v3_2.j the same object.
                        if (stateChanged || closeAction == empty) {
                            closeAction = new g0_2(dialogState, 16);
                            composer.i0(closeAction);
                        }
                        jd.a_2 onClose = (jd.a_2) closeAction;
                        l1.h topEnd = l1.c_2.n;
                        x.q_2 boxScope = x.q_2.b;
                        v3_2.j(onClose, boxScope.e(modifier, topEnd), false, null, null, u6.a_2.e, composer, 1572864, 60);
                        String title = rf.b_2.W(R.string.login_found_servers_dialog_title, composer);
                        l1.p_2 titleModifier = boxScope.e(modifier, l1.c_2.m);
                        s0_2 titleStyle = ((m7_2) composer.k(o7_2.a)).g;
                        v6_2.c(title, titleModifier, ((o0_2) composer.k(t0.r0_2.a)).a, 0L, 0L, new g3.k_2(3), 0L, 0, false,
                                0, 0, titleStyle, composer, 0, 130040);
                        // This closes the inner box only. The column that follows becomes a second
                        // child of the outer box.
                        composer.q(true);
                        l1.f_2 centerHorizontally = l1.c_2.v;
                        x.f_2 spacing = x.h.g(8);
                        // The column shares the outer box with the close button and title. Its 64
                        // offset is the only thing keeping the server buttons clear of them.
                        l1.p_2 columnModifier = x.b_2.x(y1_2.b(modifier, 1.0F), 0.0F, 64, 0.0F, 0.0F, 13);
                        x.u_2 columnMeasurePolicy = x.s_2.a(spacing, centerHorizontally, composer, 54);
                        int columnKeyHash = Long.hashCode(composer.T);
                        j1_2 columnLocalMap = composer.m();
                        l1.p_2 columnMaterialized = l1.a_2.c(columnModifier, composer);
                        composer.b0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.l0();
                        }
                        r2_2.c(columnMeasurePolicy, setMeasurePolicy, composer);
                        r2_2.c(columnLocalMap, setLocalMap, composer);
                        r2_2.a(composer, columnKeyHash, setKeyHash);
                        r2_2.b(composer, applyOnSet);
                        r2_2.c(columnMaterialized, setModifier, composer);
                        // The group opened here with its constant key is matched by q(false) after
                        // the loop. That pairing holds even when the loop emits nothing.
                        composer.Y(731302964);
                        // One button per found server
                        for (uc.j_2 server : (List<uc.j_2>) servers) {
                            l0_2 buttonElevation = v3_2.u(62, 2);
                            k0_2 buttonColors = v3_2.t(((o0_2) composer.k(t0.r0_2.a)).r, composer);
                            // Button corners reuse the 16 from the card padding, and the same
                            // value is applied to all four corners.
                            float cornerRadius = padding;
                            d0.d_2 corner = new d0.d_2(cornerRadius);
                            d0.a_2 shape = new d0.a_2(corner, corner, corner, corner);
                            // The single | makes all three g calls run on every pass. With ||, a
                            // true first result would skip the later calls.
                            boolean argsChanged = composer.g(onServerSelected) | composer.g(server) | composer.g(dialogState);
                            Object clickAction = composer.M();
                            if (argsChanged || clickAction == empty) {
                                // The click handler captures onServerSelected, the current server
                                // and dialogState. It is rebuilt whenever any of them changes.
                                clickAction = new b0.f_2(onServerSelected, server, dialogState, 6);
                                composer.i0(clickAction);
                            }
                            v3_2.g((jd.a_2) clickAction, null, false, shape, buttonColors, buttonElevation,
                                    f1.m_2.c(313570989, new h2_2(10, server), composer), composer, 12582912);
                            padding = cornerRadius;
                        }
                        composer.q(false);
                        composer.q(true);
                        composer.q(true);
                    } else {
                        composer.S();
                    }
                    return uc.z_2.a;
                }
        }
    }
}
