package app.session;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onloc.android.R;
import app.onloc.permissions.PermissionRequestAction;
import app.onloc.permissions.ScreensKt;
import app.onloc.permissions.SpecialAccessRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.adapters.ComposeAdapters;

/**
 * One class serves two content bodies, chosen by kind. Each constructor sets kind and stores
 * different types in the same Object fields, so every cast in invoke must match the constructor that
 * set that kind.
 */
public final class PermissionsContent implements Function2 {
    /**
     * 0 selects the top bar body; any other value falls through to the permission rows.
     */
    public final int kind;
    /**
     * Holds a SessionViewModel for kind 0 and an Activity for the rows body.
     */
    public final Object activity;
    public final Object context;
    /**
     * Holds the locationEnabled state for kind 0 and the Function0 callback for the rows body.
     */
    public final Object callback;
    /**
     * The three state fields hold menuState, selectedDevice and serverAddress for kind 0. For the
     * rows body they hold the notifications, do-not-disturb and overlay states.
     */
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * Builds the rows body; the three states feed the notifications, do-not-disturb and overlay
     * rows in that order.
     */
    public PermissionsContent(Activity activity, Context context, Function0 actionCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.activity = activity;
        this.context = context;
        this.callback = actionCallback;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    /**
     * Reads every field into a local once before branching; each branch then casts them to the
     * types its own constructor stored.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        Object thirdState = this.stateC;
        Object secondState = this.stateB;
        Object firstState = this.stateA;
        Object callbackValue = this.callback;
        Object contextValue = this.context;
        Object activityValue = this.activity;
        // kind selects which composable body this instance renders
        switch (i) {
            case 0:
                MutableState menuState = (MutableState) firstState;
                SessionViewModel viewModel = (SessionViewModel) activityValue;
                Context context = (Context) contextValue;
                State locationEnabled = (State) callbackValue;
                MutableState selectedDevice = (MutableState) secondState;
                MutableState serverAddress = (MutableState) thirdState;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The body runs unless the low two bits of the flags equal 2. Otherwise skipToGroupEnd() is
                // called and nothing is emitted. Since fallback is false, the second argument is
                // just (intValue & 3) != 2.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                    // The color scheme is consumed twice, once per color; consuming it subscribes
                    // this body to theme changes.
                    ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                    long containerColor = ComposeAdapters.secondaryContainer((ColorScheme) composer.consume(colorSchemeLocal));
                    long titleColor = ComposeAdapters.primary((ColorScheme) composer.consume(colorSchemeLocal));
                    // The other slots keep the theme's default top bar colors
                    // (TopAppBarDefaults.topAppBarColors).
                    TopAppBarColors topBarColors = ComposeAdapters.topAppBarColors(containerColor, titleColor, composer, 0);
                    // The bar content is a tracked lambda that can recompose apart from this body;
                    // it receives the six kind-0 values unchanged.
                    ComposeAdapters.topAppBar((Function3) ComposableLambdaKt.rememberComposableLambda(1232094018, true, new TopBarContent(menuState, viewModel, context, locationEnabled, selectedDevice, serverAddress), composer, 54), topBarColors, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 lands here.
            default:
                Activity activity = (Activity) activityValue;
                Context context2 = (Context) contextValue;
                Function0 actionCallback2 = (Function0) callbackValue;
                MutableState mutableState4 = (MutableState) firstState;
                MutableState mutableState5 = (MutableState) secondState;
                MutableState mutableState6 = (MutableState) thirdState;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Each label comes from a string resource, so it follows the current locale
                    // configuration.
                    String label = StringResources_androidKt.stringResource(R.string.permissions_notifications_label, composer3, 0);
                    boolean booleanValue = ((Boolean) mutableState4.getValue()).booleanValue();
                    // Keyed on activity, context and callback; the MutableState is captured but is
                    // not a key, so a new state object alone does not rebuild the action.
                    boolean changed = composer3.changedInstance(activity) | composer3.changedInstance(context2) | composer3.changed(actionCallback2);
                    Object cached = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || cached == empty) {
                        // PermissionRequestAction is created with mode 0 for this row and mode 1
                        // for the overlay row; what each mode does is decided inside that class.
                        cached = new PermissionRequestAction(activity, context2, actionCallback2, mutableState4, 0);
                        composer3.updateRememberedValue(cached);
                    }
                    // The row gets the label, the current flag and the remembered action, and its
                    // modifier is left at default.
                    ScreensKt.PermissionGrantRow(label, booleanValue, (Function0) cached, null, composer3, 0, 8);
                    String label2 = StringResources_androidKt.stringResource(R.string.permissions_do_not_disturb_label, composer3, 0);
                    boolean booleanValue2 = ((Boolean) mutableState5.getValue()).booleanValue();
                    // This action takes no Activity, so only context and callback are keys.
                    boolean changed2 = composer3.changedInstance(context2) | composer3.changed(actionCallback2);
                    Object cached2 = composer3.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        // SpecialAccessRequest gets the context, callback and do-not-disturb state
                        // with mode 0.
                        cached2 = new SpecialAccessRequest(context2, actionCallback2, mutableState5, 0);
                        composer3.updateRememberedValue(cached2);
                    }
                    ScreensKt.PermissionGrantRow(label2, booleanValue2, (Function0) cached2, null, composer3, 0, 8);
                    String label3 = StringResources_androidKt.stringResource(R.string.permissions_overlay_label, composer3, 0);
                    // Reading each state value here subscribes the body, so a changed flag redraws
                    // its row.
                    boolean booleanValue3 = ((Boolean) mutableState6.getValue()).booleanValue();
                    boolean changed3 = composer3.changedInstance(activity) | composer3.changedInstance(context2) | composer3.changed(actionCallback2);
                    Object cached3 = composer3.rememberedValue();
                    if (changed3 || cached3 == empty) {
                        cached3 = new PermissionRequestAction(activity, context2, actionCallback2, mutableState6, 1);
                        composer3.updateRememberedValue(cached3);
                    }
                    ScreensKt.PermissionGrantRow(label3, booleanValue3, (Function0) cached3, null, composer3, 0, 8);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Kind 0 stores the view model in activity and the location-enabled state in callback. Case 0 casts
     * them back to SessionViewModel and State in that order.
     */
    public PermissionsContent(MutableState menuState, SessionViewModel viewModel, Context context, MutableState locationEnabled, MutableState selectedDevice, MutableState serverAddress) {
        this.kind = 0;
        this.stateA = menuState;
        this.activity = viewModel;
        this.context = context;
        this.callback = locationEnabled;
        this.stateB = selectedDevice;
        this.stateC = serverAddress;
    }
}
