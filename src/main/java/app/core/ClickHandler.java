/*
 * Click callback that writes a Boolean MutableState according to id: 1 sets it to false, 2 sets it
 * to true, and any other id flips the current value.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers over one Boolean state, chosen by id: 1 closes the device selection sheet
 * (SettingsBottomSheet), 2 opens it from the top bar's device button (TopBarContent), 3 toggles
 * the map's attribution panel (MapContent).
 */
public final class ClickHandler implements Function0<Unit> {
    public final MutableState state;
    /**
     * Only 1 and 2 have fixed results. Every other value, not just 3, takes the toggle branch.
     */
    public final int id;

    public ClickHandler(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                // The state must already hold a non-null Boolean, or the cast or unboxing throws.
                // For example, TRUE becomes FALSE.
                this.state.setValue(!((Boolean) this.state.getValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
