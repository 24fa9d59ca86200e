/*
 * Replays one of two row composables with arguments captured at construction, as a two-argument
 * function whose first argument is a Composer. The variant picks which one: 0 draws
 * ScreensKt.PermissionGrantRow with a String title, and any other value draws
 * ComposeUtils.selectableItem with a Device. Both paths get the same disabled flag, click callback
 * and modifier.
 */
package app.onloc.permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.location.ComposeUtils;
import app.models.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Must match the type held in $content: 0 needs a String and anything else a Device, or the
     * cast in invoke throws ClassCastException.
     */
    public final int variant;
    public final Object $content;
    public final boolean $disabled;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * changed is not stored; each replay passes RecomposeScopeImplKt.updateChangedFlags(1) as the flags instead.
     */
    public ActionLambda(Object content, boolean disabled, Function0 onClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$content = content;
        this.$disabled = disabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    /**
     * Only the Composer in the first argument is used and the second is never read; both branches
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String title = (String) this.$content;
                Composer composer = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreensKt.PermissionGrantRow(title, this.$disabled, this.$onClick, this.$modifier, composer, updatedFlags, 0);
                break;
            }
            default: {
                Device device = (Device) this.$content;
                Composer composer2 = (Composer) obj;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.selectableItem(device, this.$disabled, this.$onClick, this.$modifier, composer2, updatedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
