package app.onloc.permissions;

import l1.p_2;

import uc.z_2;

import x0.q_2;

/**
 * Re-invokes IntervalSliderContent with the captured arguments. The constructor's changed argument
 * is not stored, and every replay passes q_2.D(1) as the flags instead.
 */
public final class IntervalSliderLambda implements jd.e_2 {
    public final int $interval;
    public final boolean $realTime;
    public final jd.c_2 $onToggleRealTime;
    public final p_2 $modifier;
    public final boolean $enabled;
    public final float $spacing;
    public final jd.c_2 $onIntervalChanged;

    public IntervalSliderLambda(int interval, boolean realTime, jd.c_2 onToggleRealTime, p_2 modifier, boolean enabled, float spacing, jd.c_2 onIntervalChanged, int changed) {
        this.$interval = interval;
        this.$realTime = realTime;
        this.$onToggleRealTime = onToggleRealTime;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$spacing = spacing;
        this.$onIntervalChanged = onIntervalChanged;
    }

    @Override
    public final Object e(Object o, Object o1) {
        x0.p_2 composer = (x0.p_2) o;
        int updatedFlags = q_2.D(1);
        IntervalSlider.IntervalSliderContent(this.$interval, this.$realTime, this.$onToggleRealTime, this.$modifier, this.$enabled, this.$spacing, this.$onIntervalChanged, composer, updatedFlags);
        return z_2.a;
    }
}
