/*
 * Reruns the location screen composable when its scope restarts. It passes back the stored view
 * model and modifier with the composer it receives, and it ignores the second argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.session.LocationScreenKt;
import app.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a screen composable: reruns it with the arguments it was called with and the
 * caller's changed flags (plus the force bit). Kind 3: LocationScreenKt.LocationScreen.
 */
public final class ScreenArgs implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenArgs(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets the force bit before updateChangedFlags adjusts the flags. For example,
        // changed 6 becomes 7.
        LocationScreenKt.LocationScreen((SessionViewModel) this.first, (Modifier) this.second, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
