/*
 * Click handler that checks the login form's ip, username and password states and writes either an
 * error text or an empty string into each field's error state. It launches the login job in the
 * view model's scope only when all three checks pass.
 */
package app.login;

import android.util.Patterns;

import androidx.compose.runtime.MutableState;
import app.core.LifecycleSuspendLambda;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ValidateLoginAction implements Function0<Unit> {
    public final MutableState<String> ip;
    public final MutableState<String> ipError;
    public final MutableState<String> password;
    public final MutableState<String> passwordError;
    public final LoginViewModel viewModel;
    public final MutableState<String> username;
    public final MutableState<String> usernameError;

    /**
     * Arguments come in the order ip, username, password, followed by their three error states in
     * the same order.
     */
    public ValidateLoginAction(LoginViewModel loginViewModel, MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5, MutableState<String> mutableState6) {
        this.viewModel = loginViewModel;
        this.ip = mutableState;
        this.username = mutableState2;
        this.password = mutableState3;
        this.ipError = mutableState4;
        this.usernameError = mutableState5;
        this.passwordError = mutableState6;
    }

    @Override
    public final Unit invoke() {
        MutableState<String> mutableState = this.ip;
        String str = (String) mutableState.getValue();
        MutableState<String> mutableState2 = this.username;
        String str2 = (String) mutableState2.getValue();
        MutableState<String> mutableState3 = this.password;
        String str3 = (String) mutableState3.getValue();
        // checkNotNullParameter throws NullPointerException naming the field if a state holds
        // null.
        Intrinsics.checkNotNullParameter(str, "ip");
        Intrinsics.checkNotNullParameter(str2, "username");
        Intrinsics.checkNotNullParameter(str3, "password");
        // containsMatchIn is the overall validity flag: only the ip check can set it true, and
        // each later failure sets it false.
        boolean containsMatchIn;
        MutableState<String> mutableState4 = this.ipError;
        // A blank value is reported as required before any pattern check. Patterns.WEB_URL
        // must match the whole string, so host names pass as well as numeric addresses.
        if (StringsKt.isBlank(str)) {
            mutableState4.setValue("IP is required");
            containsMatchIn = false;
        } else if (Patterns.WEB_URL.matcher(str).matches()) {
            mutableState4.setValue("");
            containsMatchIn = true;
        } else {
            mutableState4.setValue("Invalid IP");
            containsMatchIn = false;
        }
        // Every field is checked even after an earlier one failed, so all three error messages are
        // updated in one click.
        MutableState<String> mutableState5 = this.usernameError;
        if (StringsKt.isBlank(str2)) {
            mutableState5.setValue("Username is required");
            containsMatchIn = false;
        } else {
            mutableState5.setValue("");
        }
        MutableState<String> mutableState6 = this.passwordError;
        // For example, ip "  ", username "bob" and password "" give "IP is required", an empty
        // username error and "Password is required", and nothing is launched.
        if (StringsKt.isBlank(str3)) {
            mutableState6.setValue("Password is required");
            containsMatchIn = false;
        } else {
            mutableState6.setValue("");
        }
        // Values are read again from state and handed with the view model to the login job
        // (LifecycleSuspendLambda #4), launched in the view model's scope. Nothing is launched when
        // validation fails.
        if (containsMatchIn) {
            String str4 = (String) mutableState.getValue();
            String str5 = (String) mutableState2.getValue();
            String str6 = (String) mutableState3.getValue();
            Intrinsics.checkNotNullParameter(str4, "ip");
            Intrinsics.checkNotNullParameter(str5, "username");
            Intrinsics.checkNotNullParameter(str6, "password");
            LoginViewModel loginViewModel = this.viewModel;
            // viewModelScope is tied to the view model, so the job is cancelled when the view
            // model is cleared; CoroutineStart.DEFAULT schedules it at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) new LifecycleSuspendLambda(loginViewModel, str4, str5, str6, 4));
        }
        return Unit.INSTANCE;
    }
}
