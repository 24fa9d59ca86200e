/*
 * Content lambda for an OutlinedButton that shows one text label read from string resources. The
 * label is permissions_granted_button_label when $isGranted is true and
 * permissions_grant_button_label otherwise.
 */
package app.onloc.permissions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onloc.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

public final class GrantButtonContent implements Function3 {
    public final boolean $isGranted;

    public GrantButtonContent(boolean isGranted) {
        this.$isGranted = isGranted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope outlinedButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
        // Bits 0x11 equal to 16 mean no input changed and no forced run was asked for; only then
        // may the body be skipped.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String label;
            // Each branch sits in its own replace group with its own key. Switching the grant
            // state therefore replaces the label lookup instead of reusing the other branch's
            // slots.
            if (this.$isGranted) {
                composer.startReplaceGroup(284725729);
                label = StringResources_androidKt.stringResource(R.string.permissions_granted_button_label, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(284827843);
                label = StringResources_androidKt.stringResource(R.string.permissions_grant_button_label, composer, 0);
                composer.endReplaceGroup();
            }
            ComposeAdapters.text(label, null, ComposeAdapters.unspecified, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
