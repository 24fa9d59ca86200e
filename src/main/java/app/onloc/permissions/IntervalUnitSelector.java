/*
 * A composable lambda that draws the unit buttons from the captured picker state. For each unit it
 * builds a click handler and a label, and marks the button selected when the selected state holds
 * that exact IntervalConfig instance. A button is enabled only while enabled is true and realTime
 * is false. A click writes the new unit into selected and reports the converted interval, in
 * seconds, through onIntervalChanged.
 */
package app.onloc.permissions;

import android.content.res.Resources;

import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import ui.adapters.ComposeAdapters;

/**
 * Content of the unit row above the interval slider: one segmented button per entry of
 * IntervalSlider.intervals. Picking a unit selects it and converts the interval to a whole count
 * of that unit, brought into the unit's range: 15 minutes becomes 1 hour.
 */
public final class IntervalUnitSelector implements Function3 {
    public final boolean enabled;
    public final boolean realTime;
    public final Function1 onIntervalChanged;
    public final MutableState selected;
    public final int interval;

    public IntervalUnitSelector(boolean enabled, boolean realTime, Function1 onIntervalChanged, MutableState selected, int interval) {
        this.enabled = enabled;
        this.realTime = realTime;
        this.onIntervalChanged = onIntervalChanged;
        this.selected = selected;
        this.interval = interval;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) obj;
        Composer composer = (Composer) obj2;
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        IntervalConfig[] units = IntervalSlider.intervals;
        for (int index = 0; index < units.length; index++) {
            IntervalConfig unit = units[index];
            // Quantity 2 picks the plural form of the unit's label resource.
            String label = resources.getQuantityString(unit.pluralRes, 2);
            Function0 onClick = () -> {
                // Integer division drops the remainder, so 5400 seconds with a 3600-second unit
                // gives 1, and the reported interval is 3600 if 1 lies in the range. A count below
                // range.getFirst is raised to it.
                int count = RangesKt.coerceIn(this.interval / unit.unitSeconds, unit.range.getFirst(), unit.range.getLast());
                // The unit is stored before the callback runs, so anything the callback reads from
                // selected already sees the new unit.
                this.selected.setValue(unit);
                this.onIntervalChanged.invoke(count * unit.unitSeconds);
                return Unit.INSTANCE;
            };
            // Adding index to the key gives each button's label lambda its own identity.
            Function2 labelContent = ComposableLambdaKt.composableLambdaInstance(-1146713471 + index, true, (Function2) (labelComposer, changed) -> {
                ComposeAdapters.text(label, null, ComposeAdapters.unspecified, null, (Composer) labelComposer, 0);
                return Unit.INSTANCE;
            });
            // Like the slider, the units are locked while real-time mode is on.
            SegmentedButtonKt.SegmentedButton(scope, this.selected.getValue() == unit, onClick,
                    SegmentedButtonDefaults.INSTANCE.itemShape(index, units.length, null, composer, 0, 4), null,
                    this.enabled && !this.realTime, null, null, null, null, null, labelContent, composer, 0, 0, 1000);
        }
        return Unit.INSTANCE;
    }
}
