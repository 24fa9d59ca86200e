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
 * Content for the top bar: an icon button on the left and the logout screen.
 */
public final class TopBarContent implements Function3 {
    public final MutableState titleState;
    public final SessionViewModel themeHolder;
    public final Context appContext;
    public final State navigationCallback;
    public final MutableState menuState;
    public final MutableState subtitleState;

    public TopBarContent(MutableState mutableState, SessionViewModel sessionViewModel, Context context, State navigationCallback, MutableState mutableState2, MutableState mutableState3) {
        this.titleState = mutableState;
        this.themeHolder = sessionViewModel;
        this.appContext = context;
        this.navigationCallback = navigationCallback;
        this.menuState = mutableState2;
        this.subtitleState = mutableState3;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope topAppBarScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        // When the flags say the body can be skipped, skipToGroupEnd() is called and nothing is emitted.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.titleState;
        boolean changed = composer.changed(mutableState);
        Object cached = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Keyed only on titleState. Mode 2 picks this handler's behaviour.
        if (changed || cached == empty) {
            cached = new ClickHandler(mutableState, 2);
            composer.updateRememberedValue(cached);
        }
        // The third argument is the negation of readFlag on navigationCallback.
        ButtonKt.TextButton((Function0) cached, null, !LocationScreenKt.readFlag(this.navigationCallback), null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-766188225, true, new ButtonContent(this.menuState, 0), composer, 54), composer, 805306368, 506);
        SessionViewModel themeHolder = this.themeHolder;
        // The location result is re-read from the device store on every pass.
        User locationResult = themeHolder.getDeviceStore().getCredentials().user;
        String str = (String) this.subtitleState.getValue();
        boolean changed2 = composer.changedInstance(themeHolder) | composer.changedInstance(this.appContext);
        Object cached2 = composer.rememberedValue();
        // Keyed on the view model and context. The subtitle string is passed separately and never
        // triggers a rebuild.
        if (changed2 || cached2 == empty) {
            cached2 = new TaskRunner(2, themeHolder, this.appContext);
            composer.updateRememberedValue(cached2);
        }
        ScreensKt.LogoutScreen(locationResult, str, (Function0) cached2, null, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
