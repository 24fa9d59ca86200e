/*
 * Keeps the seven arguments of one IntervalSliderContent call, so the restart scope registered at
 * the end of that call can compose it again by itself.
 */
package app.onloc.permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes IntervalSliderContent with the captured arguments. The constructor's changed argument
 * is not stored, and every replay passes RecomposeScopeImplKt.updateChangedFlags(1) as the flags instead.
 */
public final class IntervalSliderLambda implements Function2 {
    public final int $interval;
    public final boolean $realTime;
    public final Function1 $onToggleRealTime;
    /**
     * Holds what IntervalSliderContent handed over: the bare Modifier after a full run, or the
     * caller's modifier after a skip.
     */
    public final Modifier $modifier;
    public final boolean $enabled;
    /**
     * After a full run this is 8, because the body overwrites spacing before it builds the restart
     * scope.
     */
    public final float $spacing;
    public final Function1 $onIntervalChanged;

    public IntervalSliderLambda(int interval, boolean realTime, Function1 onToggleRealTime, Modifier modifier, boolean enabled, float spacing, Function1 onIntervalChanged, int changed) {
        this.$interval = interval;
        this.$realTime = realTime;
        this.$onToggleRealTime = onToggleRealTime;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$spacing = spacing;
        this.$onIntervalChanged = onIntervalChanged;
    }

    /**
     * Only the Composer in the first argument is used; the second argument is not read, and the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        IntervalSlider.IntervalSliderContent(this.$interval, this.$realTime, this.$onToggleRealTime, this.$modifier, this.$enabled, this.$spacing, this.$onIntervalChanged, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
