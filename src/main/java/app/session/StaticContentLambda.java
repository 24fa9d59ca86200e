/*
 * Draws one fixed Material icon with its content description, as a composable lambda that can be
 * called in two shapes. Each instance carries its kind from construction. The two-argument invoke
 * serves kind 0 and the three-argument one serves the RowScope kinds; both drop any receiver and
 * pass the Composer and change flags to draw. draw picks the icon and text by kind and hands them
 * to ComposeAdapters.icon, or skips the group when the Composer allows it.
 */
package app.session;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.FlashlightOnKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.MapKt;
import androidx.compose.material.icons.filled.NotificationsActiveKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material.icons.filled.ZoomOutMapKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import ui.adapters.ComposeAdapters;

/**
 * The fixed icon contents of the map controls (LocationScreenKt's static slots), chosen by kind:
 * 0 the attribution button's collapsed content (no receiver); as button content (RowScope
 * receiver) 1 zoom in, 2 zoom out, 3 fit all devices, 4 open in maps, 5 ring, 6 lock, 7 flash.
 */
public final class StaticContentLambda extends Lambda implements Function2, Function3 {
    /**
     * Read by draw on every call; any value outside 0 to 6, negatives included, draws the
     * flashlight.
     */
    public final int kind;

    public StaticContentLambda(int kind) {
        // The arity tells Kotlin's function casts which of the two shapes this kind is.
        super(kind == 0 ? 2 : 3);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        draw((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // The RowScope receiver is ignored, so the icon does not depend on the row it sits in.
        draw((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    private void draw(Composer composer, int changed) {
        // Static content: it is skipped unless the caller forces it or cannot tell.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ImageVector icon;
            String description;
            switch (this.kind) {
                case 0: icon = InfoKt.getInfo(Icons.Filled.INSTANCE); description = "Attribution"; break;
                case 1: icon = AddKt.getAdd(Icons.Filled.INSTANCE); description = "Zoom in"; break;
                case 2: icon = RemoveKt.getRemove(Icons.Filled.INSTANCE); description = "Zoom out"; break;
                case 3: icon = ZoomOutMapKt.getZoomOutMap(Icons.Filled.INSTANCE); description = "Show all devices"; break;
                case 4: icon = MapKt.getMap(Icons.Filled.INSTANCE); description = "Open in maps"; break;
                case 5: icon = NotificationsActiveKt.getNotificationsActive(Icons.Filled.INSTANCE); description = "Ring"; break;
                case 6: icon = LockKt.getLock(Icons.Filled.INSTANCE); description = "Lock"; break;
                default: icon = FlashlightOnKt.getFlashlightOn(Icons.Filled.INSTANCE); description = "Flash"; break;
            }
            // The descriptions are literals, so they stay in English in every locale;
            // Modifier.Companion adds nothing.
            ComposeAdapters.icon(icon, description, Modifier.Companion, composer, 0);
        } else {
            // Skipping must still close the group the Composer opened. skipToGroupEnd does this,
            // which keeps later groups aligned with the earlier composition.
            composer.skipToGroupEnd();
        }
    }
}
