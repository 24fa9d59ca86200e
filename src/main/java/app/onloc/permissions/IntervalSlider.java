/*
 * Composable that edits a repeat interval given in seconds. It shows a unit picker in a segmented
 * row, then a slider over the count of the chosen unit, then a text with that count and its plural
 * unit name, and last a row with a real-time label and a switch. The interval comes in as a
 * parameter, and changes leave only through onIntervalChanged and onToggleRealTime. The selected
 * unit lives in a remembered MutableState shared with the unit selector and the slider callback. A
 * restart scope registered at the end lets the runtime rerun the call alone through
 * IntervalSliderLambda.
 */
package app.onloc.permissions;

import android.content.res.Resources;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onloc.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import actions.RealTimeToggleLambda;
import provider.OnIntervalChangeLambda;
import ui.adapters.ComposeAdapters;

public abstract class IntervalSlider {
    // Selectable interval units, from seconds up to days
    public static final IntervalConfig[] intervals = {
        new IntervalConfig(1, new IntRange(5, 60), 10, 5, R.plurals.interval_picker_seconds),
        new IntervalConfig(60, new IntRange(5, 60), 10, 5, R.plurals.interval_picker_minutes),
        new IntervalConfig(3600, new IntRange(1, 24), 22, 1, R.plurals.interval_picker_hours),
        new IntervalConfig(86400, new IntRange(1, 7), 5, 1, R.plurals.interval_picker_days)
    };

    public static final void IntervalSliderContent(int interval, boolean realTime, Function1 onToggleRealTime, Modifier modifier, boolean enabled, float spacing, Function1 onIntervalChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onToggleRealTime, "onToggleRealTime");
        composer.startRestartGroup(1831071961);
        // Change flags for each parameter
        int dirty = changed | (composer.changed(interval) ? 4 : 2) | (composer.changed(realTime) ? 32 : 16)
                | (composer.changedInstance(onToggleRealTime) ? 256 : 128) | 0xc00 | (composer.changed(enabled) ? 16384 : 8192) | 0x30000
                | (composer.changedInstance(onIntervalChanged) ? 1048576 : 524288);
        Modifier usedModifier;
        // 0x92493 keeps bit 0 and the low bit of each parameter's field, and 599186 is that mask
        // with bit 0 cleared. The body can be skipped only when every parameter is unchanged or
        // static and no forced run is asked for.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Spacing is fixed at 8 whatever was passed in, and this is the value the restart
            // lambda captures.
            spacing = 8;
            Object rememberedIndex = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Recomputed when the interval's field reports a change (value 4) or on first
            // composition. Example: 7200 passes over days (7200 < 86400) and stops at hours, index
            // 2; 30 stops at seconds, index 0; 0 or a negative value runs past the start and falls
            // back to 0.
            if ((dirty & 0xe) == 4 || rememberedIndex == empty) {
                // Largest unit that the current interval reaches, else the first one
                int index = intervals.length - 1;
                while (index >= 0 && interval < intervals[index].unitSeconds) {
                    index--;
                }
                rememberedIndex = index < 0 ? 0 : index;
                composer.updateRememberedValue(rememberedIndex);
            }
            int selectedIndex = ((Number) rememberedIndex).intValue();
            Object rememberedState = composer.rememberedValue();
            // Created from the index only on first composition. After that the remembered state
            // keeps its value across recompositions and is the one shared with the selector and
            // the slider callback.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf$default(intervals[selectedIndex], null, 2, null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState selectedInterval = (MutableState) rememberedState;

            // The outer column uses top arrangement and start alignment and has no modifier of its
            // own. It holds the unit row, the slider, the count text and the switch row, in that
            // order.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeAdapters.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeAdapters.set(composer, columnLocals, setLocals);
            Integer columnKeyValue = columnKey;
            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeAdapters.init(composer, columnKeyValue, setKey);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeAdapters.reconcile(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeAdapters.set(composer, columnModifier, setModifier);

            // The selector is remembered under a fixed key and receives enabled, realTime, the
            // change callback, the selected-unit state and the interval.
            ComposeAdapters.singleChoiceSegmentedButtonRow(null, (Function3) ComposableLambdaKt.rememberComposableLambda(1104306624, true, new IntervalUnitSelector(enabled, realTime, onIntervalChanged, selectedInterval, interval), composer, 54), composer, 0);

            IntervalConfig current = (IntervalConfig) selectedInterval.getValue();
            // Integer division gives whole units, clamped to between 1 and the range's end.
            // Example: 5400 seconds with hours gives 1, and 90000 with hours gives 25, which is
            // clamped to 24.
            float sliderValue = RangesKt.coerceIn(interval / current.unitSeconds, 1, current.range.getLast());

            // The colors not given here keep the slider defaults (SliderDefaults.colors)
            ProvidableCompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
            long thumbColor = ComposeAdapters.secondary((ColorScheme) composer.consume(colorScheme));
            long activeTrackColor = ComposeAdapters.secondary((ColorScheme) composer.consume(colorScheme));
            long accentColor = ComposeAdapters.secondaryContainer((ColorScheme) composer.consume(colorScheme));
            SliderColors sliderColors = ComposeAdapters.sliderColors(thumbColor, activeTrackColor, accentColor, composer, 0);

            int steps = current.steps;
            // Material's Slider rejects a negative step count, so the configured value is raised
            // to at least 0.
            if (steps < 0) {
                steps = 0;
            }
            ClosedFloatingPointRange valueRange = RangesKt.rangeTo((float) current.range.getFirst(), (float) current.range.getLast());
            // While real-time is on, the slider stays shown but disabled.
            boolean sliderEnabled = enabled && !realTime;
            Object rememberedOnChange = composer.rememberedValue();
            // Rebuilt only when onIntervalChanged's field reports a change or nothing is
            // remembered, so the Slider otherwise keeps the same callback instance.
            if ((dirty & 0x380000) == 1048576 || rememberedOnChange == empty) {
                rememberedOnChange = new OnIntervalChangeLambda(20, onIntervalChanged, selectedInterval);
                composer.updateRememberedValue(rememberedOnChange);
            }
            SliderKt.Slider(sliderValue, (Function1) rememberedOnChange, null, sliderEnabled, valueRange, steps, null, sliderColors, null, composer, 0, 324);

            IntervalConfig shown = (IntervalConfig) selectedInterval.getValue();
            // Read from the state again so the text follows the current unit. Example: 7200 with
            // hours shows "2" followed by the plural that getQuantityString picks for 2.
            int count = interval / shown.unitSeconds;
            ComposeAdapters.text(count + " " + ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getQuantityString(shown.pluralRes, count), null, ComposeAdapters.unspecified, null, composer, 0);

            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeAdapters.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, rowPolicy, setMeasurePolicy);
            ComposeAdapters.set(composer, rowLocals, setLocals);
            ComposeAdapters.init(composer, rowKey, setKey);
            ComposeAdapters.reconcile(composer, initNode);
            ComposeAdapters.set(composer, rowModifier, setModifier);
            ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.main_interval_slider_realtime_label, composer, 0), null, ComposeAdapters.unspecified, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0);
            Object rememberedToggle = composer.rememberedValue();
            // Rebuilt when onToggleRealTime's field (256) or realTime's field (32) reports a
            // change, since the lambda captures both.
            if ((dirty & 0x380) == 256 || (dirty & 0x70) == 32 || rememberedToggle == empty) {
                rememberedToggle = new RealTimeToggleLambda(2, onToggleRealTime, realTime);
                composer.updateRememberedValue(rememberedToggle);
            }
            // dirty >> 3 & 0xe moves realTime's field into the first parameter's bits. dirty &
            // 0xe000 keeps enabled's field where the switch's fifth parameter reads it.
            SwitchKt.Switch(realTime, (Function1) rememberedToggle, null, null, enabled, null, null, composer, dirty >> 3 & 0xe | dirty & 0xe000, 108);
            // Closes the row and then the column, matching the two startReusableNode calls in
            // reverse.
            composer.endNode();
            composer.endNode();
            // After a full run the restart lambda gets the bare Modifier; after a skip it gets the
            // modifier that was passed in.
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A non-null scope means the runtime can recompose this call alone, and the lambda reruns
        // it with the captured arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntervalSliderLambda(interval, realTime, onToggleRealTime, usedModifier, enabled, spacing, onIntervalChanged, changed));
        }
    }
}
