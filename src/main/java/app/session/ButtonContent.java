/*
 * Supplies content lambdas for four buttons and one message area. Each picks what to draw from a
 * single State value chosen by id. Id 0 fills a TextButton row with the held Device's name, or a
 * default label when none is held. Id 1 draws the ErrorState message in the theme's error color.
 * Id 2 shows the submit label, or a spinner while the UiState is Loading; any other id shows the
 * retry label, or a spinner once the OfflineState equals Connected.
 */
package app.session;

import app.onloc.android.R;

import app.login.ErrorState;
import app.login.Loading;
import app.login.UiState;
import app.models.Device;

import offline.Connected;
import offline.OfflineState;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

/**
 * Compose invokes this with a receiver scope, the Composer and an int of change flags. id fixes
 * which body runs, and state must hold the type that body casts its value to.
 */
public final class ButtonContent implements Function3<Object, Object, Object, Object> {
    public final int id;
    public final State state;

    public ButtonContent(State mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                RowScope TextButton = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = (Integer) obj3;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // The body runs unless the flags mark it skippable: value 16 under mask 17 means
                // skippable, and bit 0 forces a run. When skipped, skipToGroupEnd keeps what was
                // drawn last time.
                if ($composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
                    State state = this.state;
                    Device output = (Device) state.getValue();
                    // A null device falls back to the generic label resource. Each branch opens a
                    // replace group with its own key, so moving between null and a device swaps
                    // the content instead of reusing one branch's slots for the other.
                    if (output == null) {
                        $composer.startReplaceGroup(-2057143020);
                        ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.main_device_button_label, $composer, 0), $composer, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-2057027824);
                        // The state is read a second time rather than reusing output, and
                        // checkNotNull throws if it became null between the two reads.
                        Device output2 = (Device) state.getValue();
                        Intrinsics.checkNotNull(output2);
                        ComposeAdapters.text(output2.name, $composer, 0);
                        $composer.endReplaceGroup();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer $composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // This body has no skip check, so the text is emitted on every call whatever the
                // change flags say.
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                Object output3 = (UiState) this.state.getValue();
                String message = null;
                // Any UiState other than ErrorState, or an ErrorState with a null message, ends as
                // an empty string below, so a text is always drawn.
                ErrorState errorState = output3 instanceof ErrorState ? (ErrorState) output3 : null;
                if (errorState != null) {
                    message = errorState.message;
                }
                String errorMsg = message;
                if (errorMsg == null) {
                    errorMsg = "";
                }
                long textColor = ComposeAdapters.error((ColorScheme) $composer2.consume(ColorSchemeKt.getLocalColorScheme()));
                ComposeAdapters.text(errorMsg, Modifier.Companion, textColor, $composer2, 0);
                return Unit.INSTANCE;
            case 2:
                RowScope Button = (RowScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $dirty2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ($composer3.shouldExecute(($dirty2 & 17) != 16, $dirty2 & 1)) {
                    // Every UiState except Loading shows the label; Loading swaps it for a
                    // progress indicator of size 24.
                    if (!((UiState) this.state.getValue() instanceof Loading)) {
                        $composer3.startReplaceGroup(300565675);
                        ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.login_submit_button_label, $composer3, 0), $composer3, 0);
                        $composer3.endReplaceGroup();
                    } else {
                        $composer3.startReplaceGroup(300666921);
                        ComposeAdapters.circularProgressIndicator(ComposeAdapters.size(Modifier.Companion, 24), $composer3, 6);
                        $composer3.endReplaceGroup();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope Button2 = (RowScope) obj;
                Composer $composer4 = (Composer) obj2;
                int $dirty3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Button2, "$this$Button");
                if ($composer4.shouldExecute(($dirty3 & 17) != 16, $dirty3 & 1)) {
                    // Only equality with the Connected singleton picks the spinner. Every other
                    // OfflineState, null included, shows the retry label.
                    if (Intrinsics.areEqual((OfflineState) this.state.getValue(), Connected.INSTANCE)) {
                        $composer4.startReplaceGroup(1133158660);
                        ComposeAdapters.circularProgressIndicator(ComposeAdapters.size(Modifier.Companion, 24), $composer4, 6);
                        $composer4.endReplaceGroup();
                    } else {
                        $composer4.startReplaceGroup(1133261797);
                        ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.offline_retry_button_label, $composer4, 0), $composer4, 0);
                        $composer4.endReplaceGroup();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
