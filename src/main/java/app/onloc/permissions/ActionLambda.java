package app.onloc.permissions;

import l1.p_2;

import app.location2.ComposeUtils;

import app.models.Device;

import uc.z_2;

import x0.q_2;

/**
 * Shared replay lambda. Variant 0 treats content as a String title for PermissionGrantRow, and any
 * other variant treats it as a Device for selectableItem. The cast fails if content does not match
 * the variant.
 */
public final class ActionLambda implements jd.e_2 {
    public final int variant;
    public final Object $content;
    public final boolean $disabled;
    public final jd.a_2 $onClick;
    public final p_2 $modifier;

    /**
     * changed is not stored; each replay passes q_2.D(1) as the flags instead.
     */
    public ActionLambda(Object content, boolean disabled, jd.a_2 onClick, p_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.$content = content;
        this.$disabled = disabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String title = (String) this.$content;
                x0.p_2 composer = (x0.p_2) obj;
                int updatedFlags = q_2.D(1);
                ScreensKt.PermissionGrantRow(title, this.$disabled, this.$onClick, this.$modifier, composer, updatedFlags);
                break;
            }
            default: {
                Device device = (Device) this.$content;
                x0.p_2 composer2 = (x0.p_2) obj;
                int updatedFlags2 = q_2.D(1);
                ComposeUtils.selectableItem(device, this.$disabled, this.$onClick, this.$modifier, composer2, updatedFlags2);
                break;
            }
        }
        return z_2.a;
    }
}
