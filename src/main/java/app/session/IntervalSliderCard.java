/*
 * Builds the body of the elevated settings card: a padded full-width column with a label, an
 * 8-unit spacer and the interval slider. The slider gets the stored interval (900 when none), the
 * realtime flag and two remembered SettingsCallback instances on the view model. Id 0 receives
 * realtime toggles and id 1 interval changes, so user input flows back through the view model into
 * its state and storage.
 */
package app.session;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onloc.android.R;
import app.onloc.permissions.IntervalSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

/**
 * Built with the padding value and the three states it reads. Compose invokes it with the
 * ElevatedCard's ColumnScope, the Composer and the change flags.
 */
public final class IntervalSliderCard implements Function3 {
    public final float elevation;
    public final SessionViewModel viewModel;
    public final State intervalState;
    public final State realtimeState;
    public final State locationState;

    public IntervalSliderCard(float elevation, SessionViewModel viewModel, State intervalState, State realtimeState, State locationState) {
        this.elevation = elevation;
        this.viewModel = viewModel;
        this.intervalState = intervalState;
        this.realtimeState = realtimeState;
        this.locationState = locationState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope ElevatedCard = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $dirty = (Integer) obj3;
        Intrinsics.checkNotNullParameter(ElevatedCard, "$this$ElevatedCard");
        // Same skip test as the other content lambdas: without bit 0 and with value 16 under mask
        // 17, the previous output is kept.
        if ($composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The elevation value is reused here as the column's padding.
            Modifier modifier = ComposeAdapters.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), this.elevation);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The composer's 64-bit key hash is folded to an int with Long.hashCode before it is
            // handed to the node's key setter.
            int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            // Column node: create or reuse it, then set measure policy, locals, key hash and modifier
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // After the node is created or reused, the setters run in this fixed order; set and
            // init each receive the value and the node setter that applies it.
            ComposeAdapters.set($composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set($composer, currentCompositeLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init($composer, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set($composer, materialize, ComposeUiNode.Companion.getSetModifier());
            ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.main_interval_slider_label, $composer, 0), null, ComposeAdapters.unspecified, null, $composer, 0);
            SpacerKt.Spacer(ComposeAdapters.height(modifierCompanion, 8), $composer, 0);
            Integer output = (Integer) this.intervalState.getValue();
            // Default interval when none is stored
            int n = output != null ? output.intValue() : 900;
            // Unboxing requires the realtime state to hold a non-null Boolean, or this line
            // throws.
            boolean realtime = (Boolean) this.realtimeState.getValue();
            SessionViewModel sessionViewModel = this.viewModel;
            // The callback is rebuilt only for a different view model instance, or on first
            // composition when the slot holds the empty marker. Otherwise the same object is
            // reused across recompositions.
            boolean invalid = $composer.changedInstance(sessionViewModel);
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || rememberedValue == empty) {
                rememberedValue = new SettingsCallback(sessionViewModel, 0);
                $composer.updateRememberedValue(rememberedValue);
            }
            Function1 booleanCallback = (Function1) rememberedValue;
            // This value is the negation of what readFlag returns for the location state, so it is
            // true while that flag is false.
            boolean z = !LocationScreenKt.readFlag(this.locationState);
            // This second remembered slot is read right after the first. Slots are positional, so
            // both reads must happen on every pass and in this order.
            boolean invalid2 = $composer.changedInstance(sessionViewModel);
            Object rememberedValue2 = $composer.rememberedValue();
            if (invalid2 || rememberedValue2 == empty) {
                rememberedValue2 = new SettingsCallback(sessionViewModel, 1);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // The arguments are, in order: interval, realtime flag, realtime callback, null, the
            // negated location flag, 0.0f and the interval callback.
            IntervalSlider.IntervalSliderContent(n, realtime, booleanCallback, null, z, 0.0f, (Function1) rememberedValue2, $composer, 0);
            // Closes the column node opened by startReusableNode above; each node start needs this
            // matching end.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
