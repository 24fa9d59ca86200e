package app.login;

import c6.w_2;

import l1.m_2;

import s1.r_2;

import ui.o0_2;
import ui.r0_2;
import ui.v3_2;
import ui.v6_2;

import uc.z_2;

import x.y1_2;

import x0.l_2;
import x0.p_2;
import x0.t0_2;

import x1.g0_2;

/**
 * One lambda type whose variant picks the body it draws. Variants 0 and 1 show the state's String,
 * and any other variant draws a visibility toggle from a Boolean state, so the state's value type
 * must match the variant.
 */
public final class LoginFieldContent implements jd.e_2 {
    public final int variant;
    public final t0_2 state;

    public LoginFieldContent(t0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        int i = this.variant;
        m_2 modifierCompanion = m_2.b;
        t0_2 mutableState = this.state;
        switch (i) {
            case 0:
                {
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    // When P returns false, S is called and this pass emits nothing new. The low
                    // two bits of changed feed that decision.
                    if (composer.P(1 & changed, (changed & 3) != 2)) {
                        // The state's text is only shown when it is not empty.
                        if (((String) mutableState.getValue()).length() > 0) {
                            // Each branch opens a group with its own Y key and closes it with
                            // q(false). Keep the pair balanced in both branches and keep the keys
                            // distinct.
                            composer.Y(-283569821);
                            l1.p_2 modifier = y1_2.b(modifierCompanion, 1.0F);
                            // The text is given the full available width (fraction 1.0F) and the w
                            // value read from composer.k(r0_2.a).
                            v6_2.c((String) mutableState.getValue(), modifier, ((o0_2) composer.k(r0_2.a)).w, 0L, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 48, 262136);
                            composer.q(false);
                        } else {
                            composer.Y(-283347148);
                            composer.q(false);
                        }
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            // Same body as variant 0, but with its own group keys, so the two call sites stay
            // separate groups.
            case 1:
                {
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.P(1 & changed, (changed & 3) != 2)) {
                        // The state's text is only shown when it is not empty.
                        if (((String) mutableState.getValue()).length() > 0) {
                            composer.Y(-252302842);
                            l1.p_2 modifier = y1_2.b(modifierCompanion, 1.0F);
                            v6_2.c((String) mutableState.getValue(), modifier, ((o0_2) composer.k(r0_2.a)).w, 0L, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 48, 262136);
                            composer.q(false);
                        } else {
                            composer.Y(-252074403);
                            composer.q(false);
                        }
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            default:
                {
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    // Here the state holds a Boolean rather than text.
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        // Visibility toggle icon, built once and cached.
                        x1.f_2 icon;
                        // True shows "Filled.Visibility" and false shows "Filled.VisibilityOff".
                        // Each icon is built on first use, stored in its static field and reused
                        // afterwards. Both are 24 x 24 with one path filled by brush.
                        if ((Boolean) mutableState.getValue()) {
                            icon = w_2.b;
                            if (icon == null) {
                                x1.e_2 builder = new x1.e_2("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = g0_2.a;
                                s1.o0_2 brush = new s1.o0_2(r_2.b);
                                f6.i_2 path = new f6.i_2(4, false);
                                path.l(12.0F, 4.5F);
                                path.e(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.f(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.n(9.27F, -3.11F, 11.0F, -7.5F);
                                path.f(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.d();
                                path.l(12.0F, 17.0F);
                                path.f(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.n(2.24F, -5.0F, 5.0F, -5.0F);
                                path.n(5.0F, 2.24F, 5.0F, 5.0F);
                                path.n(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.d();
                                path.l(12.0F, 9.0F);
                                path.f(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.n(1.34F, 3.0F, 3.0F, 3.0F);
                                path.n(3.0F, -1.34F, 3.0F, -3.0F);
                                path.n(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.d();
                                x1.e_2.d(builder, path.a, brush);
                                icon = builder.e();
                                w_2.b = icon;
                            }
                        } else {
                            icon = md.a_2.b;
                            if (icon == null) {
                                x1.e_2 builder = new x1.e_2("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = g0_2.a;
                                s1.o0_2 brush = new s1.o0_2(r_2.b);
                                f6.i_2 path = new f6.i_2(4, false);
                                path.l(12.0F, 7.0F);
                                path.f(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.f(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.k(2.92F, 2.92F);
                                path.f(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.f(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.f(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.k(2.16F, 2.16F);
                                path.e(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.d();
                                path.l(2.0F, 4.27F);
                                path.k(2.28F, 2.28F);
                                path.k(0.46F, 0.46F);
                                path.e(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.f(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.f(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.k(0.42F, 0.42F);
                                path.j(19.73F, 22.0F);
                                path.j(21.0F, 20.73F);
                                path.j(3.27F, 3.0F);
                                path.j(2.0F, 4.27F);
                                path.d();
                                path.l(7.53F, 9.8F);
                                path.k(1.55F, 1.55F);
                                path.f(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.f(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.f(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.k(1.55F, 1.55F);
                                path.f(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.f(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.f(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.d();
                                path.l(11.84F, 9.02F);
                                path.k(3.15F, 3.15F);
                                path.k(0.02F, -0.16F);
                                path.f(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.k(-0.17F, 0.01F);
                                path.d();
                                x1.e_2.d(builder, path.a, brush);
                                icon = builder.e();
                                md.a_2.b = icon;
                            }
                        }
                        // On first composition M returns the l_2.a marker. The action is then
                        // created once and stored with i0, so later passes reuse the same
                        // instance.
                        Object remembered = composer.M();
                        if (remembered == l_2.a) {
                            remembered = new a0.g0_2(mutableState, 13);
                            composer.i0(remembered);
                        }
                        // The content lambda is created under the fixed key 1822222472 and
                        // captures the chosen icon and the state. Changing the key gives it a new
                        // identity.
                        v3_2.j((jd.a_2) remembered, null, false, null, null,
                                f1.m_2.c(1822222472, new a0.z_2(19, icon, mutableState), composer), composer, 1572870,
                                62);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
        }
    }
}
