/*
 * Converts the slider's float count to whole seconds for onIntervalChanged, using the unit
 * currently held in selected.
 */
package provider;

import androidx.compose.runtime.MutableState;

import app.onloc.permissions.IntervalConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The interval slider's onValueChange: the slider gives a count of the selected unit, and
 * onIntervalChanged gets that count in seconds. The id is the merged lambda's; 20 is the only one
 * the app builds.
 */
public final class OnIntervalChangeLambda implements Function1 {
    public final int id;
    public final Function1 onIntervalChanged;
    public final MutableState selected;

    public OnIntervalChangeLambda(int id, Function1 onIntervalChanged, MutableState selected) {
        this.id = id;
        this.onIntervalChanged = onIntervalChanged;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        // The slider must pass a boxed Float; anything else throws ClassCastException.
        float count = (Float) obj;
        // Math.round rounds halves up, so a count of 2.5 with a 60-second unit gives 3 × 60 = 180.
        // The unit is read on each call, so switching it affects the next slider move.
        this.onIntervalChanged.invoke(Math.round(count) * ((IntervalConfig) this.selected.getValue()).unitSeconds);
        return Unit.INSTANCE;
    }
}
