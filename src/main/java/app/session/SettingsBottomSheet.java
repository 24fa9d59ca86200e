/*
 * Emits the sheet as nested layout nodes: an outer scrolling column holds an inner column, which
 * holds a row with the switch, and a later box holds the card. Each node is opened with
 * startReusableNode and closed by endNode in reverse order. The same five node setters, fetched
 * once, configure every node. serviceReady drives three things at once: the label color, whether
 * the switch is enabled and whether the status text appears. User actions leave through remembered
 * lambdas built over the view model and the mutable states.
 */
package app.session;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.core.BranchingLambda;
import app.core.ClickHandler;
import app.coroutines.BringIntoViewAction;
import app.location.LocationHelpers;
import app.models.Device;
import app.onloc.android.R;
import app.onloc.permissions.ScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

/**
 * Sheet body: a scrollable column holding the location switch row, the status text while the service
 * is not ready, the settings header, the slider card, the permissions screen and the device selection
 * sheet.
 */
public final class SettingsBottomSheet implements Function3 {
    /**
     * Serves as the outer padding and as the spacing in the outer column and the row. It is also
     * passed on to IntervalSliderCard as its padding.
     */
    public final float elevation;
    public final Context context;
    /**
     * Holds a Boolean for the device sheet's visibility. It keys the remembered ClickHandler and
     * the second BranchingLambda, so a new state object rebuilds both.
     */
    public final MutableState sheetState;
    public final SessionViewModel viewModel;
    /**
     * Fixed for this instance, so a change can arrive only through a new SettingsBottomSheet.
     */
    public final boolean serviceReady;
    /**
     * Drawn only while serviceReady is false.
     */
    public final String statusText;
    /**
     * Also handed to IntervalSliderCard as its location state, so the switch and the slider read
     * the same flag.
     */
    public final State locationEnabled;
    public final State interval;
    public final State realtime;
    /**
     * Captured only by the permissions action, and only when that action is first built.
     */
    public final MutableState notificationsGranted;
    public final MutableState locationGranted;
    /**
     * Cast to List when read and passed unchanged to the device sheet.
     */
    public final MutableState devices;
    /**
     * Holds the selected Device or null; only its id reaches the sheet.
     */
    public final MutableState selectedDevice;

    public SettingsBottomSheet(float elevation, Context context, MutableState sheetState, SessionViewModel viewModel, boolean serviceReady, String statusText, MutableState locationEnabled, MutableState interval, MutableState realtime, MutableState notificationsGranted, MutableState locationGranted, MutableState devices, MutableState selectedDevice) {
        this.elevation = elevation;
        this.context = context;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.serviceReady = serviceReady;
        this.statusText = statusText;
        this.locationEnabled = locationEnabled;
        this.interval = interval;
        this.realtime = realtime;
        this.notificationsGranted = notificationsGranted;
        this.locationGranted = locationGranted;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope BottomSheetScaffold = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $dirty = (Integer) obj3;
        Intrinsics.checkNotNullParameter(BottomSheetScaffold, "$this$BottomSheetScaffold");
        // Same skip test as the other content lambdas; when skipped, skipToGroupEnd keeps the last
        // output.
        if ($composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
            // Scrollable outer column
            ScrollState p1Holder = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            Modifier scrollModifier = ScrollKt.verticalScroll$default(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), p1Holder, true, null, false, 12, null);
            float f = this.elevation;
            Modifier modifier = ComposeAdapters.padding(scrollModifier, f);
            Arrangement.HorizontalOrVertical arrangement = ComposeAdapters.spacedBy(f);
            Alignment.Horizontal horizontal = Alignment.Companion.getStart();
            // Items in the outer column are spaced by the elevation value and aligned to the
            // start.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, $composer, 6);
            int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Each setter is fetched once here and reused for the three nodes below, so all four
            // nodes are configured in the same order.
            Function2 function2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeAdapters.set($composer, columnMeasurePolicy, function2);
            Function2 function22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeAdapters.set($composer, currentCompositeLocalMap, function22);
            Integer compoundKeyHashValue = compoundKeyHash;
            Function2 function23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeAdapters.init($composer, compoundKeyHashValue, function23);
            Function1 function24 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeAdapters.reconcile($composer, function24);
            Function2 function25 = ComposeUiNode.Companion.getSetModifier();
            ComposeAdapters.set($composer, materialize, function25);
            // Inner column with the location service switch
            MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, $composer, 0);
            int compoundKeyHash1 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeLocalMap1 = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materialize1 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeAdapters.set($composer, innerMeasurePolicy, function2);
            ComposeAdapters.set($composer, currentCompositeLocalMap1, function22);
            ComposeAdapters.init($composer, compoundKeyHash1, function23);
            ComposeAdapters.reconcile($composer, function24);
            ComposeAdapters.set($composer, materialize1, function25);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row centers the label and the switch vertically and spaces them by the elevation
            // value.
            MeasurePolicy measure = RowKt.rowMeasurePolicy(ComposeAdapters.spacedBy(f), verticalAlignment, $composer, 54);
            int compoundKeyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeAdapters.set($composer, measure, function2);
            ComposeAdapters.set($composer, currentCompositeLocalMap2, function22);
            ComposeAdapters.init($composer, compoundKeyHash2, function23);
            ComposeAdapters.reconcile($composer, function24);
            ComposeAdapters.set($composer, materialize2, function25);
            String string = StringResources_androidKt.stringResource(R.string.main_location_service_switch_label, $composer, 0);
            // The typography key is kept so the header below can read titleLarge from the same
            // local.
            ProvidableCompositionLocal providableKey = TypographyKt.getLocalTypography();
            TextStyle typographyTokens = ((Typography) $composer.consume(providableKey)).getTitleMedium();
            boolean z = this.serviceReady;
            long j;
            // The label color follows serviceReady.
            if (!z) {
                $composer.startReplaceGroup(1786928118);
                j = ComposeAdapters.onBackground((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme()));
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1786928885);
                // The ready branch still opens and closes an empty replace group under its own
                // key, so switching readiness replaces the group instead of reusing the other
                // branch's slots.
                $composer.endReplaceGroup();
                j = ComposeAdapters.unspecified;
            }
            ComposeAdapters.text(string, null, j, typographyTokens, $composer, 0);
            State state = this.locationEnabled;
            // The switch reads its checked value from the location-enabled flag, and its BranchingLambda
            // gets the same state.
            boolean booleanValue = LocationScreenKt.readFlag(state);
            // The checks are joined with | rather than ||, so both run on every pass; each records
            // its value in the composer's slots, and skipping one would misalign them. The lambda
            // is rebuilt when either the state object or the view model instance changes.
            boolean changedState = $composer.changed(state);
            SessionViewModel sessionViewModel = this.viewModel;
            boolean changed = changedState | $composer.changedInstance(sessionViewModel);
            Object rememberedValue = $composer.rememberedValue();
            // The empty marker fetched here is reused by the later remembered checks. Each
            // rememberedValue call reads the next slot, so the four remembered lambdas must be
            // read in this same order on every pass.
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new BranchingLambda(4, sessionViewModel, state);
                $composer.updateRememberedValue(rememberedValue);
            }
            // serviceReady is also passed to Switch as its enabled argument.
            SwitchKt.Switch(booleanValue, (Function1) rememberedValue, null, null, z, null, null, $composer, 0, 108);
            // Closes the row; the endNode after the status text closes the inner column.
            $composer.endNode();
            // The status text is shown only while the service is not ready.
            if (!z) {
                $composer.startReplaceGroup(467394721);
                long j3 = ComposeAdapters.error((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme()));
                ComposeAdapters.text(this.statusText, null, j3, null, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(467505236);
                $composer.endReplaceGroup();
            }
            // Closes the inner column, so the header and everything after it are children of the
            // outer column.
            $composer.endNode();
            ComposeAdapters.text(StringResources_androidKt.stringResource(R.string.main_settings_header, $composer, 0), null, ComposeAdapters.unspecified, ((Typography) $composer.consume(providableKey)).getTitleLarge(), $composer, 0);
            // Box holding the interval and realtime settings card
            Modifier weight = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // The box aligns its content to the top start, and the false argument keeps min
            // constraints from propagating to the card.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize3 = ComposedModifierKt.materializeModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeAdapters.set($composer, boxMeasurePolicy, function2);
            ComposeAdapters.set($composer, currentCompositeLocalMap3, function22);
            ComposeAdapters.init($composer, compoundKeyHash3, function23);
            ComposeAdapters.reconcile($composer, function24);
            ComposeAdapters.set($composer, materialize3, function25);
            // The variable named shape holds a CardElevation built for elevation 6, which the card
            // receives in its fourth argument.
            CardElevation shape = ComposeAdapters.elevatedCardElevation(6, $composer, 0);
            // The card body is IntervalSliderCard wrapped by rememberComposableLambda under a
            // fixed key, and its colors come from the scheme's surfaceContainer.
            CardKt.ElevatedCard(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, ComposeAdapters.elevatedCardColors(ComposeAdapters.surfaceContainer((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())), $composer, 0), shape,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1420072291, true, new IntervalSliderCard(f, sessionViewModel, this.interval, this.realtime, state), $composer, 54),
                    $composer, 24582, 2);
            // Closes the box around the card.
            $composer.endNode();
            Context context = this.context;
            boolean invalid = $composer.changedInstance(context);
            Object rememberedValue2 = $composer.rememberedValue();
            // Only a change of context rebuilds this action. notificationsGranted and locationGranted stay as taken by
            // the instance that first built it.
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new BringIntoViewAction(context, this.notificationsGranted, this.locationGranted, 1);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // PermissionsScreen receives null for its first argument and the remembered action as
            // its callback.
            ScreensKt.PermissionsScreen(null, (Function0) rememberedValue2, $composer, 0, 1);

            // Device selection sheet
            List output = (List) this.devices.getValue();
            Device output2 = (Device) this.selectedDevice.getValue();
            // Only the id reaches the sheet: a selected device with id 7 passes 7, and no
            // selection passes null.
            Integer valueOf = output2 != null ? Integer.valueOf(output2.id) : null;
            MutableState mutableState = this.sheetState;
            // Unboxing requires sheetState to hold a non-null Boolean.
            boolean sheetVisible = (Boolean) mutableState.getValue();
            // ClickHandler id 1 over the sheet state is rebuilt only when sheetState is a
            // different object, or on first composition.
            boolean changed2 = $composer.changed(mutableState);
            Object rememberedValue3 = $composer.rememberedValue();
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = new ClickHandler(mutableState, 1);
                $composer.updateRememberedValue(rememberedValue3);
            }
            Function0 actionCallback = (Function0) rememberedValue3;
            // Both checks again run unconditionally through |, for the same slot-order reason as
            // the switch lambda.
            boolean changed3 = $composer.changedInstance(sessionViewModel) | $composer.changed(mutableState);
            Object rememberedValue4 = $composer.rememberedValue();
            if (changed3 || rememberedValue4 == empty) {
                rememberedValue4 = new BranchingLambda(5, sessionViewModel, mutableState);
                $composer.updateRememberedValue(rememberedValue4);
            }
            // The arguments are: the device list, the selected id or null, visibility, the
            // ClickHandler and the BranchingLambda.
            LocationHelpers.DeviceSelectionSheet(output, valueOf, sheetVisible, actionCallback, (Function1) rememberedValue4, $composer, 0);
            // Closes the outer scrolling column, balancing the first startReusableNode.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
