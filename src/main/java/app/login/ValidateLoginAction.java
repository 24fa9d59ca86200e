package app.login;

import android.util.Patterns;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.o0_2;

import kd.k_2;

import uc.z_2;

import vd.d0_2;

import x0.t0_2;

/**
 * Validates the IP, username and password held in state. It writes a message for each field, with
 * an empty string meaning no error, and starts the login only if all three pass.
 */
public final class ValidateLoginAction implements jd.a_2 {
    public final t0_2 ip;
    public final t0_2 ipError;
    public final t0_2 password;
    public final t0_2 passwordError;
    public final LoginViewModel viewModel;
    public final t0_2 username;
    public final t0_2 usernameError;

    public ValidateLoginAction(LoginViewModel loginViewModel, t0_2 mutableState, t0_2 mutableState2, t0_2 mutableState3, t0_2 mutableState4, t0_2 mutableState5, t0_2 mutableState6) {
        this.viewModel = loginViewModel;
        this.ip = mutableState;
        this.username = mutableState2;
        this.password = mutableState3;
        this.ipError = mutableState4;
        this.usernameError = mutableState5;
        this.passwordError = mutableState6;
    }

    @Override
    public final Object b() {
        t0_2 mutableState = this.ip;
        String str = (String) mutableState.getValue();
        t0_2 mutableState2 = this.username;
        String str2 = (String) mutableState2.getValue();
        t0_2 mutableState3 = this.password;
        String str3 = (String) mutableState3.getValue();
        k_2.f("ip", str);
        k_2.f("username", str2);
        k_2.f("password", str3);
        // The flag starts from the IP result, and each later failing field only clears it. Every
        // field gets its message on each run, even after an earlier failure.
        boolean containsMatchIn;
        t0_2 mutableState4 = this.ipError;
        // A value that T flags is reported as required before any pattern check. Patterns.WEB_URL
        // must match the whole string, so host names pass as well as numeric addresses.
        if (sd.i_2.T(str)) {
            mutableState4.setValue("IP is required");
            containsMatchIn = false;
        } else if (Patterns.WEB_URL.matcher(str).matches()) {
            mutableState4.setValue("");
            containsMatchIn = true;
        } else {
            mutableState4.setValue("Invalid IP");
            containsMatchIn = false;
        }
        t0_2 mutableState5 = this.usernameError;
        if (sd.i_2.T(str2)) {
            mutableState5.setValue("Username is required");
            containsMatchIn = false;
        } else {
            mutableState5.setValue("");
        }
        t0_2 mutableState6 = this.passwordError;
        if (sd.i_2.T(str3)) {
            mutableState6.setValue("Password is required");
            containsMatchIn = false;
        } else {
            mutableState6.setValue("");
        }
        // Values are read again from state and handed with the view model to d0_2.z. Nothing is
        // launched when validation fails.
        if (containsMatchIn) {
            String str4 = (String) mutableState.getValue();
            String str5 = (String) mutableState2.getValue();
            String str6 = (String) mutableState3.getValue();
            k_2.f("ip", str4);
            k_2.f("username", str5);
            k_2.f("password", str6);
            LoginViewModel loginViewModel = this.viewModel;
            d0_2.z(o0_2.h(loginViewModel), null, null, new f0_2(loginViewModel, str4, str5, str6, null, 4), 3);
        }
        return z_2.a;
    }
}
