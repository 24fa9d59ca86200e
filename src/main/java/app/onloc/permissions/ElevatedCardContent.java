package app.onloc.permissions;

import java.util.ArrayList;

import s1.o0_2;
import s1.r_2;

import ui.m7_2;
import ui.o7_2;
import ui.r0_2;
import ui.v1_2;
import ui.v6_2;

import uc.z_2;

import v2.s0_2;

import x.s_2;
import x.t1_2;
import x.u1_2;
import x.u_2;
import x.v_2;

import x0.j1_2;
import x0.p2_2;
import x0.p_2;
import x0.r2_2;

import x1.n_2;

/**
 * Content of an ElevatedCard. It is a column padded by 16 that holds a title row, with a check
 * mark appended when isGranted is true. The description and then the icon slot follow below it.
 */
public final class ElevatedCardContent implements jd.f_2 {
    public final String $description;
    public final f1.g_2 $icon;
    public final String $title;
    public final boolean $isGranted;

    public ElevatedCardContent(String description, f1.g_2 icon, String title, boolean isGranted) {
        this.$description = description;
        this.$icon = icon;
        this.$title = title;
        this.$isGranted = isGranted;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        v_2 columnScope = (v_2) obj;
        p_2 composer = (p_2) obj2;
        int changed = (Integer) obj3;
        kd.k_2.f("$this$ElevatedCard", columnScope);
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            l1.m_2 companion = l1.m_2.b;
            l1.p_2 modifierPadding = x.b_2.u(companion, 16);
            // The same spacing of 8 separates the column items and the items within the title row.
            float spacing = 8;
            // Items in this column are separated by the spacing value.
            u_2 columnPolicy = s_2.a(x.h.g(spacing), l1.c_2.u, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            j1_2 columnLocals = composer.m();
            l1.p_2 columnModifier = l1.a_2.c(modifierPadding, composer);
            k2.f_2 constructor = k2.g_2.b;
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            r2_2.c(columnPolicy, setMeasurePolicy, composer);
            k2.e_2 setLocals = k2.g_2.e;
            r2_2.c(columnLocals, setLocals, composer);
            Integer columnKeyValue = columnKey;
            k2.e_2 setKey = k2.g_2.g;
            r2_2.a(composer, columnKeyValue, setKey);
            k2.d_2 initNode = k2.g_2.h;
            r2_2.b(composer, initNode);
            k2.e_2 setModifier = k2.g_2.d;
            r2_2.c(columnModifier, setModifier, composer);

            // The title and check mark share this row, with the check placed after the title text.
            u1_2 rowPolicy = t1_2.a(x.h.g(spacing), l1.c_2.r, composer, 6);
            int rowKey = Long.hashCode(composer.T);
            j1_2 rowLocals = composer.m();
            l1.p_2 rowModifier = l1.a_2.c(companion, composer);
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            r2_2.c(rowPolicy, setMeasurePolicy, composer);
            r2_2.c(rowLocals, setLocals, composer);
            r2_2.a(composer, rowKey, setKey);
            r2_2.b(composer, initNode);
            r2_2.c(rowModifier, setModifier, composer);
            p2_2 typography = o7_2.a;
            s0_2 titleStyle = ((m7_2) composer.k(typography)).h;
            v6_2.c(this.$title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131070);
            if (this.$isGranted) {
                composer.Y(-1379438781);
                // Check mark icon, built once and cached
                x1.f_2 checkIcon = a.a_2.b;
                if (checkIcon == null) {
                    // The check mark is drawn in a 24 by 24 viewport at 24 by 24 size.
                    x1.e_2 builder = new x1.e_2("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    o0_2 fill = new o0_2(r_2.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new n_2(9.0F, 16.17F));
                    arrayList.add(new x1.m_2(4.83F, 12.0F));
                    arrayList.add(new x1.u_2(-1.42F, 1.41F));
                    arrayList.add(new x1.m_2(9.0F, 19.0F));
                    arrayList.add(new x1.m_2(21.0F, 7.0F));
                    arrayList.add(new x1.u_2(-1.41F, -1.41F));
                    arrayList.add(x1.j_2.c);
                    x1.e_2.d(builder, arrayList, fill);
                    checkIcon = builder.e();
                    // Stored in a static field, so every card and later composition reuses this
                    // one instance instead of rebuilding the path.
                    a.a_2.b = checkIcon;
                }
                v1_2.b(checkIcon, null, null, ((t0.o0_2) composer.k(r0_2.a)).a, composer, 48, 4);
                composer.q(false);
            } else {
                composer.Y(-1379195648);
                composer.q(false);
            }
            composer.q(true);
            // The description uses the body style from the typography, while the title above uses
            // the title style.
            s0_2 bodyStyle = ((m7_2) composer.k(typography)).k;
            v6_2.c(this.$description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 131070);
            Integer noFlags = 0;
            // The icon slot is invoked last, after the description, with 0 as its change flags.
            this.$icon.e(composer, noFlags);
            composer.q(true);
        } else {
            composer.S();
        }
        return z_2.a;
    }
}
