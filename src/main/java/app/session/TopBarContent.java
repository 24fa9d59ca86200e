package app.session;

import android.content.Context;

import app.core.ClickHandler;
import app.core.TaskRunner;
import app.models.LocationResult;
import app.onloc.permissions.ScreensKt;

import ui.v3_2;

import x.v1_2;

import x0.o2;
import x0.t0_2;

/**
 * Content for the top bar: an icon button on the left and the logout screen.
 */
public final class TopBarContent implements jd.f_2 {
    public final t0_2 titleState;
    public final SessionViewModel themeHolder;
    public final Context appContext;
    public final o2 navigationCallback;
    public final t0_2 menuState;
    public final t0_2 subtitleState;

    public TopBarContent(t0_2 mutableState, SessionViewModel sessionViewModel, Context context, o2 navigationCallback, t0_2 mutableState2, t0_2 mutableState3) {
        this.titleState = mutableState;
        this.themeHolder = sessionViewModel;
        this.appContext = context;
        this.navigationCallback = navigationCallback;
        this.menuState = mutableState2;
        this.subtitleState = mutableState3;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        v1_2 topAppBarScope = (v1_2) scopeArg;
        x0.p_2 composer = (x0.p_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        kd.k_2.f("$this$TopAppBar", topAppBarScope);
        // When the flags say the body can be skipped, S() is called and nothing is emitted.
        if (!composer.P(intValue & 1, (intValue & 17) != 16)) {
            composer.S();
            return uc.z_2.a;
        }
        t0_2 mutableState = this.titleState;
        boolean changed = composer.g(mutableState);
        Object cached = composer.M();
        x0.e_2 empty = x0.l_2.a;
        // Keyed only on titleState. Mode 2 picks this handler's behaviour.
        if (changed || cached == empty) {
            cached = new ClickHandler(mutableState, 2);
            composer.i0(cached);
        }
        // The third argument is the negation of isTrue on navigationCallback.
        v3_2.q((jd.a_2) cached, null, !LocationScreenKt.isTrue(this.navigationCallback), null, null, null, f1.m_2.c(-766188225, new ButtonContent(this.menuState, 0), composer), composer, 805306368);
        SessionViewModel themeHolder = this.themeHolder;
        // The location result is re-read from the device store on every pass.
        LocationResult locationResult = themeHolder.deviceStore.g().c;
        String str = (String) this.subtitleState.getValue();
        boolean changed2 = composer.i(themeHolder) | composer.i(this.appContext);
        Object cached2 = composer.M();
        // Keyed on the view model and context. The subtitle string is passed separately and never
        // triggers a rebuild.
        if (changed2 || cached2 == empty) {
            cached2 = new TaskRunner(2, themeHolder, this.appContext);
            composer.i0(cached2);
        }
        ScreensKt.LogoutScreen(locationResult, str, (jd.a_2) cached2, null, composer, 0);
        return uc.z_2.a;
    }
}
