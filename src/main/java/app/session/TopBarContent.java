package app.session;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.ClickHandler;
import app.core.TaskRunner;
import app.models.User;
import app.onloc.permissions.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row content lambda whose receiver is the top app bar's RowScope.
 */
public final class TopBarContent implements Function3 {
    public final MutableState menuState;
    public final SessionViewModel viewModel;
    public final Context appContext;
    public final State locationEnabled;
    public final MutableState selectedDevice;
    public final MutableState serverAddress;

    public TopBarContent(MutableState menuState, SessionViewModel viewModel, Context context, State locationEnabled, MutableState selectedDevice, MutableState serverAddress) {
        this.menuState = menuState;
        this.viewModel = viewModel;
        this.appContext = context;
        this.locationEnabled = locationEnabled;
        this.selectedDevice = selectedDevice;
        this.serverAddress = serverAddress;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope topAppBarScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Children are emitted in row order: the TextButton first, then LogoutScreen.
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        // When the flags say the body can be skipped, skipToGroupEnd() is called and nothing is emitted.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.menuState;
        boolean changed = composer.changed(mutableState);
        Object cached = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Keyed only on menuState. Mode 2 picks this handler's behaviour.
        if (changed || cached == empty) {
            cached = new ClickHandler(mutableState, 2);
            composer.updateRememberedValue(cached);
        }
        // The third argument is the negation of readFlag on locationEnabled.
        ButtonKt.TextButton((Function0) cached, null, !LocationScreenKt.readFlag(this.locationEnabled), null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-766188225, true, new ButtonContent(this.selectedDevice, 0), composer, 54), composer, 805306368, 506);
        SessionViewModel viewModel = this.viewModel;
        // The user is re-read from the device store on every pass.
        User user = viewModel.getDeviceStore().getCredentials().user;
        // Reading serverAddress here subscribes this body, so a new address reruns it and reaches
        // LogoutScreen directly.
        String str = (String) this.serverAddress.getValue();
        boolean changed2 = composer.changedInstance(viewModel) | composer.changedInstance(this.appContext);
        Object cached2 = composer.rememberedValue();
        // Keyed on the view model and context. The server address is passed separately and never
        // triggers a rebuild.
        if (changed2 || cached2 == empty) {
            // TaskRunner is created with mode 2 from the view model and context; what it runs is
            // decided inside TaskRunner.
            cached2 = new TaskRunner(2, viewModel, this.appContext);
            composer.updateRememberedValue(cached2);
        }
        ScreensKt.LogoutScreen(user, str, (Function0) cached2, null, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
