package app.session;

import app.onloc.android.R;

import app.login.ErrorState;
import app.login.Loading;
import app.login.UiState;
import app.models.Device;

import offline.Connected;
import offline.OfflineState;

import ui.o0_2;
import ui.q3_2;
import ui.r0_2;
import ui.v6_2;

import x.v1_2;
import x.y1_2;

import x0.o2;
import x0.t0_2;

/**
 * Four bodies share one class and id picks one: 0 is the device button text, 1 the error text, 2
 * the submit button, and any other value the offline retry button. state must hold whatever type
 * the chosen body casts to.
 */
public final class ButtonContent implements jd.f_2 {
    public final int id;
    public final t0_2 state;

    public ButtonContent(t0_2 mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                v1_2 TextButton = (v1_2) obj;
                x0.p_2 $composer = (x0.p_2) obj2;
                int $dirty = (Integer) obj3;
                kd.k_2.f("$this$TextButton", TextButton);
                if ($composer.P($dirty & 1, ($dirty & 17) != 16)) {
                    o2 state = this.state;
                    Device output = (Device) state.getValue();
                    // With no device chosen the generic label is shown. Otherwise the device's
                    // name is shown.
                    if (output == null) {
                        $composer.Y(-2057143020);
                        v6_2.c(rf.b_2.W(R.string.main_device_button_label, $composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262142);
                        $composer.q(false);
                    } else {
                        $composer.Y(-2057027824);
                        Device output2 = (Device) state.getValue();
                        kd.k_2.c(output2);
                        v6_2.c(output2.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262142);
                        $composer.q(false);
                    }
                } else {
                    $composer.S();
                }
                return uc.z_2.a;
            case 1:
                p.l_2 AnimatedVisibility = (p.l_2) obj;
                x0.p_2 $composer2 = (x0.p_2) obj2;
                ((Integer) obj3).getClass();
                kd.k_2.f("$this$AnimatedVisibility", AnimatedVisibility);
                Object output3 = (UiState) this.state.getValue();
                String message = null;
                // Any state other than ErrorState, including null, yields no message.
                ErrorState errorState = output3 instanceof ErrorState ? (ErrorState) output3 : null;
                if (errorState != null) {
                    message = errorState.message;
                }
                String errorMsg = message;
                // A missing message renders as empty text, so the text call never receives null.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                long textColor = ((o0_2) $composer2.k(r0_2.a)).w;
                v6_2.c(errorMsg, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 262138);
                return uc.z_2.a;
            case 2:
                v1_2 Button = (v1_2) obj;
                x0.p_2 $composer3 = (x0.p_2) obj2;
                int $dirty2 = (Integer) obj3;
                kd.k_2.f("$this$Button", Button);
                if ($composer3.P($dirty2 & 1, ($dirty2 & 17) != 16)) {
                    // Every state except Loading, including null, shows the submit label. Loading
                    // swaps it for an element sized 24.
                    if (!((UiState) this.state.getValue() instanceof Loading)) {
                        $composer3.Y(300565675);
                        v6_2.c(rf.b_2.W(R.string.login_submit_button_label, $composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer3, 0, 262142);
                        $composer3.q(false);
                    } else {
                        $composer3.Y(300666921);
                        q3_2.a(y1_2.i(l1.m_2.b, 24), 0L, 0.0f, 0L, 0, 0.0f, $composer3, 6);
                        $composer3.q(false);
                    }
                } else {
                    $composer3.S();
                }
                return uc.z_2.a;
            default:
                v1_2 Button2 = (v1_2) obj;
                x0.p_2 $composer4 = (x0.p_2) obj2;
                int $dirty3 = (Integer) obj3;
                kd.k_2.f("$this$Button", Button2);
                if ($composer4.P($dirty3 & 1, ($dirty3 & 17) != 16)) {
                    // Only Connected shows the element sized 24. Every other offline state shows
                    // the retry label.
                    if (kd.k_2.b((OfflineState) this.state.getValue(), Connected.INSTANCE)) {
                        $composer4.Y(1133158660);
                        q3_2.a(y1_2.i(l1.m_2.b, 24), 0L, 0.0f, 0L, 0, 0.0f, $composer4, 6);
                        $composer4.q(false);
                    } else {
                        $composer4.Y(1133261797);
                        v6_2.c(rf.b_2.W(R.string.offline_retry_button_label, $composer4), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 0, 262142);
                        $composer4.q(false);
                    }
                } else {
                    $composer4.S();
                }
                return uc.z_2.a;
        }
    }
}
