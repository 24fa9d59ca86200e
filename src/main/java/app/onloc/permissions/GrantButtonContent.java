package app.onloc.permissions;

import app.onloc.android.R;

import ui.v6_2;

import uc.z_2;

import x.v1_2;

import x0.p_2;

/**
 * Label for an OutlinedButton's content. It shows the granted text when isGranted is true and the
 * grant prompt otherwise. Only the string differs between the two cases.
 */
public final class GrantButtonContent implements jd.f_2 {
    public final boolean $isGranted;

    public GrantButtonContent(boolean isGranted) {
        this.$isGranted = isGranted;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        v1_2 outlinedButton = (v1_2) obj;
        p_2 composer = (p_2) obj2;
        int changed = (Integer) obj3;
        kd.k_2.f("$this$OutlinedButton", outlinedButton);
        // When the composer reports nothing changed, the label is not rebuilt and the group is
        // skipped.
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            String label;
            if (this.$isGranted) {
                composer.Y(284725729);
                label = rf.b_2.W(R.string.permissions_granted_button_label, composer);
                composer.q(false);
            } else {
                composer.Y(284827843);
                label = rf.b_2.W(R.string.permissions_grant_button_label, composer);
                composer.q(false);
            }
            v6_2.c(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
        } else {
            composer.S();
        }
        return z_2.a;
    }
}
