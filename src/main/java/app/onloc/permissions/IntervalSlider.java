package app.onloc.permissions;

import android.content.res.Resources;

import actions.RealTimeToggleLambda;

import app.onloc.android.R;

import l1.p_2;

import l2.n0_2;

import provider.OnIntervalChangeLambda;

import s1.r_2;

import ui.g5_2;
import ui.k6_2;
import ui.m5_2;
import ui.m7_2;
import ui.o0_2;
import ui.o7_2;
import ui.q4_2;
import ui.r0_2;
import ui.v6_2;
import ui.w5_2;

import x.s_2;
import x.t1_2;
import x.u1_2;
import x.u_2;

import x0.j1_2;
import x0.n1_2;
import x0.p2_2;
import x0.q_2;
import x0.r2_2;
import x0.t0_2;

/**
 * Holder for IntervalSliderContent. The intervals table is ordered by ascending unitSeconds, and
 * the unit lookup below depends on that order.
 */
public abstract class IntervalSlider {
    // Selectable interval units, from seconds up to days
    public static final IntervalConfig[] intervals = {
        new IntervalConfig(1, new pd.h(5, 60, 1), 10, 5, R.plurals.interval_picker_seconds),
        new IntervalConfig(60, new pd.h(5, 60, 1), 10, 5, R.plurals.interval_picker_minutes),
        new IntervalConfig(3600, new pd.h(1, 24, 1), 22, 1, R.plurals.interval_picker_hours),
        new IntervalConfig(86400, new pd.h(1, 7, 1), 5, 1, R.plurals.interval_picker_days)
    };

    /**
     * Draws the unit selector, the slider, a count label and the real-time toggle in one column.
     * The interval is always in seconds, and each part shows it divided by the selected unit.
     */
    public static final void IntervalSliderContent(int interval, boolean realTime, jd.c_2 onToggleRealTime, p_2 modifier, boolean enabled, float spacing, jd.c_2 onIntervalChanged, x0.p_2 composer, int changed) {
        kd.k_2.f("onToggleRealTime", onToggleRealTime);
        composer.Z(1831071961);
        // Change flags for each parameter
        int dirty = changed | (composer.e(interval) ? 4 : 2) | (composer.h(realTime) ? 32 : 16)
                | (composer.i(onToggleRealTime) ? 256 : 128) | 0xc00 | (composer.h(enabled) ? 16384 : 8192) | 0x30000
                | (composer.i(onIntervalChanged) ? 1048576 : 524288);
        p_2 usedModifier;
        // The body runs only when a parameter changed or the composer requires it. Otherwise the
        // group is skipped and the caller's modifier is kept for the replay.
        if (composer.P(dirty & 1, (0x92493 & dirty) != 599186)) {
            spacing = 8;
            Object rememberedIndex = composer.M();
            x0.e_2 empty = x0.l_2.a;
            // The unit index is recomputed when the interval's change bits (0xe) read 4 or on
            // first composition. Otherwise the remembered index is reused.
            if ((dirty & 0xe) == 4 || rememberedIndex == empty) {
                // Largest unit that the current interval reaches, else the first one
                int index = intervals.length - 1;
                // Walks down from days. 7200 stops at hours (index 2), 90 stops at minutes, 30
                // stops at seconds. A value of 0 or below runs past index 0 and falls back to 0.
                while (index >= 0 && interval < intervals[index].unitSeconds) {
                    index--;
                }
                rememberedIndex = index < 0 ? 0 : index;
                composer.i0(rememberedIndex);
            }
            int selectedIndex = ((Number) rememberedIndex).intValue();
            Object rememberedState = composer.M();
            // The selected unit state is seeded from the index only on first composition. Later
            // interval changes update the remembered index but do not reseed this state.
            if (rememberedState == empty) {
                rememberedState = q_2.w(intervals[selectedIndex]);
                composer.i0(rememberedState);
            }
            t0_2 selectedInterval = (t0_2) rememberedState;

            u_2 columnPolicy = s_2.a(x.h.c, l1.c_2.u, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            j1_2 columnLocals = composer.m();
            l1.m_2 companion = l1.m_2.b;
            p_2 columnModifier = l1.a_2.c(companion, composer);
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

            q4_2.a(null, 0.0F, f1.m_2.c(1104306624, new IntervalUnitSelector(enabled, realTime, onIntervalChanged, selectedInterval, interval), composer), composer, 384);

            IntervalConfig current = (IntervalConfig) selectedInterval.getValue();
            // Integer division truncates. 90 seconds with the minutes unit gives 1, and 7200 with
            // hours gives 2.
            float sliderValue = y7.g_2.u(interval / current.unitSeconds, 1, current.range.j);

            // 16L is the unspecified color value, replaced by the slider defaults
            p2_2 colorScheme = r0_2.a;
            long thumbColor = ((o0_2) composer.k(colorScheme)).f;
            long activeTrackColor = ((o0_2) composer.k(colorScheme)).f;
            long accentColor = ((o0_2) composer.k(colorScheme)).h;
            long unspecified = r_2.g;
            g5_2 defaults = m5_2.e((o0_2) composer.k(colorScheme));
            g5_2 sliderColors = new g5_2(
                    thumbColor != 16L ? thumbColor : defaults.a,
                    activeTrackColor != 16L ? activeTrackColor : defaults.b,
                    unspecified != 16L ? unspecified : defaults.c,
                    unspecified != 16L ? unspecified : defaults.d,
                    accentColor == 16L ? defaults.e : accentColor,
                    unspecified != 16L ? unspecified : defaults.f,
                    unspecified != 16L ? unspecified : defaults.g,
                    unspecified != 16L ? unspecified : defaults.h,
                    unspecified != 16L ? unspecified : defaults.i,
                    unspecified != 16L ? unspecified : defaults.j);

            int steps = current.steps;
            // A negative step count is floored at 0.
            if (steps < 0) {
                steps = 0;
            }
            pd.d_2 valueRange = new pd.d_2((float) current.range.i, (float) current.range.j);
            // The slider is locked while real-time mode is on, even when the control as a whole is
            // enabled.
            boolean sliderEnabled = enabled && !realTime;
            Object rememberedOnChange = composer.M();
            // The change callback is rebuilt only when onIntervalChanged's bits (0x380000) read
            // 1048576 or nothing is remembered yet. Otherwise the same instance is passed on, so
            // the slider sees a stable callback.
            if ((dirty & 0x380000) == 1048576 || rememberedOnChange == empty) {
                rememberedOnChange = new OnIntervalChangeLambda(20, onIntervalChanged, selectedInterval);
                composer.i0(rememberedOnChange);
            }
            w5_2.a(sliderValue, (jd.c_2) rememberedOnChange, null, sliderEnabled, valueRange, steps, sliderColors, null, composer, 0);

            IntervalConfig shown = (IntervalConfig) selectedInterval.getValue();
            // This uses the same truncating division as the slider value. The plural form is
            // chosen by this count, so 7200 in hours picks the quantity 2.
            int count = interval / shown.unitSeconds;
            v6_2.c(count + " " + ((Resources) composer.k(n0_2.c)).getQuantityString(shown.pluralRes, count), null, 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 262142);

            u1_2 rowPolicy = t1_2.a(x.h.g(spacing), l1.c_2.s, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            j1_2 rowLocals = composer.m();
            p_2 rowModifier = l1.a_2.c(companion, composer);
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
            v6_2.c(rf.b_2.W(R.string.main_interval_slider_realtime_label, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0,
                    0, ((m7_2) composer.k(o7_2.a)).h, composer, 0, 131070);
            Object rememberedToggle = composer.M();
            // The toggle lambda captures realTime, so it must be recreated when either realTime or
            // onToggleRealTime changes, not only the callback.
            if ((dirty & 0x380) == 256 || (dirty & 0x70) == 32 || rememberedToggle == empty) {
                rememberedToggle = new RealTimeToggleLambda(2, onToggleRealTime, realTime);
                composer.i0(rememberedToggle);
            }
            // Shifting right by 3 moves realTime's change bits into the first slot, matching its
            // position as the first argument here.
            k6_2.a(realTime, (jd.c_2) rememberedToggle, null, enabled, null, composer, dirty >> 3 & 0xe | dirty & 0xe000);
            composer.q(true);
            composer.q(true);
            usedModifier = companion;
        } else {
            composer.S();
            usedModifier = modifier;
        }
        // The replay lambda gets the modifier actually used here. That is the default companion
        // after a run and the caller's modifier after a skip, together with the original changed
        // flags.
        n1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new IntervalSliderLambda(interval, realTime, onToggleRealTime, usedModifier, enabled, spacing, onIntervalChanged, changed);
        }
    }
}
