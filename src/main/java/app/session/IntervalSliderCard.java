package app.session;

import app.onloc.android.R;

import app.onloc.permissions.IntervalSlider;

import ui.v6_2;

import x.y1_2;

import x0.j1_2;
import x0.o2;
import x0.r2_2;

/**
 * Card body: label, spacer, then the interval slider. Edits go to SettingsCallback id 0 (realtime
 * flag) and id 1 (interval).
 */
public final class IntervalSliderCard implements jd.f_2 {
    public final float elevation;
    public final SessionViewModel viewModel;
    public final o2 intervalState;
    public final o2 realtimeState;
    public final o2 locationState;

    public IntervalSliderCard(float elevation, SessionViewModel viewModel, o2 intervalState, o2 realtimeState, o2 locationState) {
        this.elevation = elevation;
        this.viewModel = viewModel;
        this.intervalState = intervalState;
        this.realtimeState = realtimeState;
        this.locationState = locationState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        x.v_2 ElevatedCard = (x.v_2) obj;
        x0.p_2 $composer = (x0.p_2) obj2;
        int $dirty = (Integer) obj3;
        kd.k_2.f("$this$ElevatedCard", ElevatedCard);
        if ($composer.P($dirty & 1, ($dirty & 17) != 16)) {
            l1.m_2 modifierCompanion = l1.m_2.b;
            l1.p_2 modifier = x.b_2.u(y1_2.b(modifierCompanion, 1.0f), this.elevation);
            x.u_2 columnMeasurePolicy = x.s_2.a(x.h.c, l1.c_2.u, $composer, 0);
            int compoundKeyHash = Long.hashCode($composer.T);
            j1_2 currentCompositeLocalMap = $composer.m();
            l1.p_2 materialize = l1.a_2.c(modifier, $composer);
            k2.h.a.getClass();
            k2.f_2 factory = k2.g_2.b;
            // Column node: create or reuse it, then set measure policy, locals, key hash and modifier
            $composer.b0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            r2_2.c(columnMeasurePolicy, k2.g_2.f, $composer);
            r2_2.c(currentCompositeLocalMap, k2.g_2.e, $composer);
            r2_2.a($composer, compoundKeyHash, k2.g_2.g);
            r2_2.b($composer, k2.g_2.h);
            r2_2.c(materialize, k2.g_2.d, $composer);
            v6_2.c(rf.b_2.W(R.string.main_interval_slider_label, $composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    $composer, 0, 262142);
            x.b_2.e(y1_2.c(modifierCompanion, 8), $composer);
            Integer output = (Integer) this.intervalState.getValue();
            // Default interval when none is stored
            int n = output != null ? output.intValue() : 900;
            // realtimeState must hold a non-null Boolean, because unboxing null throws
            // NullPointerException.
            boolean realtime = (Boolean) this.realtimeState.getValue();
            SessionViewModel sessionViewModel = this.viewModel;
            boolean invalid = $composer.i(sessionViewModel);
            Object rememberedValue = $composer.M();
            x0.e_2 empty = x0.l_2.a;
            // A new callback is built only when invalid is set or the slot holds the empty marker.
            // Otherwise the cached instance is reused.
            if (invalid || rememberedValue == empty) {
                rememberedValue = new SettingsCallback(sessionViewModel, 0);
                $composer.i0(rememberedValue);
            }
            jd.c_2 booleanCallback = (jd.c_2) rememberedValue;
            // True when locationState is not true. It is handed to the slider as its fifth
            // argument.
            boolean z = !LocationScreenKt.isTrue(this.locationState);
            boolean invalid2 = $composer.i(sessionViewModel);
            Object rememberedValue2 = $composer.M();
            if (invalid2 || rememberedValue2 == empty) {
                rememberedValue2 = new SettingsCallback(sessionViewModel, 1);
                $composer.i0(rememberedValue2);
            }
            // Argument order matters. The third slot takes the Boolean callback (id 0) and the
            // seventh the Integer one (id 1). Swapping them makes SettingsCallback fail its cast.
            IntervalSlider.IntervalSliderContent(n, realtime, booleanCallback, null, z, 0.0f, (jd.c_2) rememberedValue2, $composer, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        return uc.z_2.a;
    }
}
