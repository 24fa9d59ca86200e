/*
 * Renders the session map body: a full-size MapLibre map loaded from a bundled style asset, with a
 * padded overlay Box drawn on top of it. The map receives its layer content as a tracked lambda
 * built from MapLayersContent. The Box holds a scale bar, an attribution button wired to
 * followCamera, and three columns of 48-by-48 buttons. The first column (top end) holds a
 * LocationPermissionLambda button and a compass. The second (center start) holds two
 * CameraZoomLambda buttons and a CameraFitLambda button. The third (center end) holds buttons that
 * appear only for a selected Device. Each button action is remembered in the composer and rebuilt
 * only when its keys change.
 */
package app.session;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.core.ClickHandler;
import app.models.Device;
import app.models.LocationQuery;

import dev.sargunv.maplibrecompose.compose.CameraState;
import dev.sargunv.maplibrecompose.compose.MaplibreMapKt;
import dev.sargunv.maplibrecompose.compose.StyleState;
import dev.sargunv.maplibrecompose.core.BaseStyle;
import dev.sargunv.maplibrecompose.core.GestureOptions;
import dev.sargunv.maplibrecompose.core.MapOptions;
import dev.sargunv.maplibrecompose.core.OrnamentOptions;
import dev.sargunv.maplibrecompose.core.RenderOptions;
import dev.sargunv.maplibrecompose.material3.ControlsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ui.adapters.ComposeAdapters;

/**
 * Content lambda that receives a PaddingValues argument; every field is set once by the
 * constructor and read in invoke.
 */
public final class MapContent implements Function3 {
    public final String assetName;
    public final CameraState camera;
    public final StyleState styleState;
    /**
     * Inset applied to every side of the overlay Box, which then gets a further 48 at the bottom.
     */
    public final float padding;
    /**
     * Handed both to the map layers and to the fit action; a new list instance rebuilds that
     * action.
     */
    public final List mapPoints;
    /**
     * Shared with the map layers and the location action, which is rebuilt when composer.changed
     * reports this state object as different.
     */
    public final MutableState liveLocation;
    public final CoroutineScope scope;
    public final MutableState devices;
    public final MutableState selectedDevice;
    public final MutableState centered;
    /**
     * Holds the selected Device or null; it decides which center-end buttons are emitted and is
     * also captured by the location and fit actions.
     */
    public final MutableState selectedPoint;
    public final State locationEnabled;
    public final Context context;
    public final MutableState sharedDevices;
    public final State owners;
    public final MutableState serverAddress;
    /**
     * Its Boolean is passed to the attribution button, and the object itself goes to a
     * ClickHandler created with mode 3.
     */
    public final MutableState followCamera;
    public final SessionViewModel viewModel;
    /**
     * Its Boolean becomes the enabled flag of the top-end button and is also handed to that
     * button's content lambda.
     */
    public final MutableState notificationsGranted;

    /**
     * Stores each argument unchanged; locationEnabled and owners arrive as MutableState but are
     * held in fields typed State.
     */
    public MapContent(String assetName, CameraState camera, StyleState styleState, float padding, List mapPoints, MutableState liveLocation, CoroutineScope scope, MutableState devices, MutableState selectedDevice, MutableState centered, MutableState selectedPoint, MutableState locationEnabled, Context context, MutableState sharedDevices, MutableState owners, MutableState serverAddress, MutableState followCamera, SessionViewModel viewModel, MutableState notificationsGranted) {
        this.assetName = assetName;
        this.camera = camera;
        this.styleState = styleState;
        this.padding = padding;
        this.mapPoints = mapPoints;
        this.liveLocation = liveLocation;
        this.scope = scope;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
        this.centered = centered;
        this.selectedPoint = selectedPoint;
        this.locationEnabled = locationEnabled;
        this.context = context;
        this.sharedDevices = sharedDevices;
        this.owners = owners;
        this.serverAddress = serverAddress;
        this.followCamera = followCamera;
        this.viewModel = viewModel;
        this.notificationsGranted = notificationsGranted;
    }

    /**
     * Emits the map first and the overlay Box second, so the Box and its controls are drawn above
     * the map; when skipped, nothing is re-emitted and the previous output stays.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        PaddingValues contentProvider = (PaddingValues) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(contentProvider, "it");
        // The body runs unless the flags masked with 17 equal 16. Otherwise skipToGroupEnd() skips it.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            BaseStyle.Uri mapUrl = new BaseStyle.Uri("asset://map_styles/" + this.assetName + ".json");
            // The same fill-max modifier sizes the map and is the base of the overlay Box, so both
            // start from the same area before padding.
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Only the logo ornament is kept on the map; the scale bar, compass and attribution
            // are drawn below as overlay controls.
            OrnamentOptions style = OrnamentOptions.Companion.getOnlyLogo();
            // Every gesture but the one the compiled call set (the third) keeps its default.
            GestureOptions options = new GestureOptions(true, true, false, true, true, true);
            MapOptions ornaments = new MapOptions(RenderOptions.Companion.getStandard(), options, style);
            // With the second argument true the lambda is tracked, so the layers can recompose on
            // their own; MapLayersContent receives the points, states, scope, camera and context
            // it needs.
            ComposableLambda mapContent = ComposableLambdaKt.rememberComposableLambda(1675070358, true, new MapLayersContent(this.mapPoints, this.liveLocation, this.scope, this.camera, this.devices, this.selectedDevice, this.centered, this.selectedPoint, this.locationEnabled, this.context, this.sharedDevices, this.owners, this.serverAddress), composer, 54);
            StyleState styleState = this.styleState;
            // Defaults: zoomRange, pitchRange, boundingBox, the three handlers, logger and both load callbacks.
            MaplibreMapKt.MaplibreMap(fillMax, mapUrl, this.camera, null, null, null, styleState, null, null, null, ornaments, null, null, null, (Function2) mapContent, composer, 6, 0, 15288);
            // For example padding 16 gives insets of 16 on the left, top and right and 64 at the
            // bottom.
            Modifier padded = ComposeAdapters.padding(fillMax, this.padding);
            float f3 = 48;
            Modifier paddedBottom = ComposeAdapters.padding(padded, 0.0f, 0.0f, 0.0f, f3);
            Alignment alignment = Alignment.Companion.getTopStart();
            // Children not aligned explicitly sit at the Box's top start; the false argument means
            // minimum constraints are not passed down to children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The key hash, composition locals and materialized modifier are gathered before the
            // node is opened, then written into it by the setters below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedBottom);
            // Every startReusableNode() here opens a node that a later endNode() closes. The box opened here closes
            // last, after the three columns. The setter calls that follow must stay in this order
            // for each node.
            composer.startReusableNode();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set(composer, boxModifier, ComposeUiNode.Companion.getSetModifier());
            CameraState sourceInfo = this.camera;
            // getClass() throws NullPointerException here if camera is null, before any scale is
            // read.
            sourceInfo.getClass();
            // The scale value is read from the camera on every pass and is not cached.
            double scale = sourceInfo.getMetersPerDpAtTarget();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            // The scale bar is aligned to the Box's top start.
            ControlsKt.ScaleBar(scale, boxScope.align(modifier, alignment), composer, 0, 0);
            MutableState mutableState = this.followCamera;
            // Reading the state value during composition subscribes this body, so a change of
            // followCamera reruns it.
            boolean isTrue = ((Boolean) mutableState.getValue()).booleanValue();
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This handler is created only when nothing is stored and has no change keys. It keeps
            // the followCamera it first captured.
            if (cached == empty) {
                cached = new ClickHandler(mutableState, 3);
                composer.updateRememberedValue(cached);
            }
            // The attribution button is 48 high at the Box's bottom end; it gets followCamera's
            // current value, the remembered handler and the style state.
            ControlsKt.ExpandingAttributionButton(isTrue, (Function0) cached, styleState, boxScope.align(ComposeAdapters.height(modifier, f3), Alignment.Companion.getBottomEnd()), (Function2) LocationScreenKt.markerLambda, composer, 0, 0);
            // The first column sits at the top end. Its children are spaced 8 apart and
            // start-aligned, and it holds the location button and the compass.
            Modifier columnAlign = boxScope.align(modifier, Alignment.Companion.getTopEnd());
            float f5 = 8;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = ComposeAdapters.spacedBy(f5);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, horizontalAlignment, composer, 6);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnAlign);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set(composer, localMap1, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init(composer, Integer.valueOf(hashCode1), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // Every button is 48 high and 48 wide, with zero content padding.
            Modifier buttonSize = ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3);
            float f6 = 0;
            PaddingValues noPadding = ComposeAdapters.paddingValues(f6, f6, f6, f6);
            State overlay = this.notificationsGranted;
            // Reading notificationsGranted here subscribes the body, so the button's enabled flag
            // follows that state.
            boolean isTrue2 = ((Boolean) overlay.getValue()).booleanValue();
            SessionViewModel sessionViewModel = this.viewModel;
            // The toggle action is keyed on the view model, liveLocation, scope and
            // camera. centered and selectedPoint are captured but do not trigger a rebuild.
            boolean changed = composer.changedInstance(sessionViewModel) | composer.changed(this.liveLocation) | composer.changedInstance(this.scope) | composer.changedInstance(this.camera);
            Object cached2 = composer.rememberedValue();
            if (changed || cached2 == empty) {
                cached2 = new LocationPermissionLambda(sessionViewModel, this.liveLocation, this.scope, this.camera, this.centered, this.selectedPoint);
                composer.updateRememberedValue(cached2);
            }
            // The button content is a separate tracked lambda given the notificationsGranted state
            // and centered, so it can recompose without rerunning this body.
            ButtonKt.Button((Function0) cached2, buttonSize, isTrue2, null, null, null, null, noPadding, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1661462694, true, new ComposeLambda2(0, overlay, this.centered), composer, 54), composer, 817889328, 376);
            // The compass button is driven by the camera and uses its default modifier.
            ControlsKt.DisappearingCompassButton(this.camera, null, composer, 0, 2);
            // Closes the first column; the Box stays open for the next two columns.
            composer.endNode();
            // The second column sits at the center start with the same spacing and alignment. It
            // holds two CameraZoomLambda buttons and a CameraFitLambda button.
            Modifier columnAlign2 = boxScope.align(modifier, Alignment.Companion.getCenterStart());
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(ComposeAdapters.spacedBy(f5), horizontalAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composer, columnAlign2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, columnPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set(composer, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init(composer, Integer.valueOf(hashCode2), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set(composer, columnModifier2, ComposeUiNode.Companion.getSetModifier());
            // Both zoom actions are keyed on camera and scope and differ only by the mode
            // argument, 0 or 1.
            boolean changed3 = composer.changedInstance(this.camera) | composer.changedInstance(this.scope);
            Object cached3 = composer.rememberedValue();
            if (changed3 || cached3 == empty) {
                cached3 = new CameraZoomLambda(this.camera, this.scope, 0);
                composer.updateRememberedValue(cached3);
            }
            // Every button in this column uses the same 48-square size and zero content padding as
            // the first column; only the action and icon lambda differ.
            ButtonKt.Button((Function0) cached3, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.listItemLambda, composer, 817889328, 380);
            boolean changed4 = composer.changedInstance(this.camera) | composer.changedInstance(this.scope);
            Object cached4 = composer.rememberedValue();
            if (changed4 || cached4 == empty) {
                cached4 = new CameraZoomLambda(this.camera, this.scope, 1);
                composer.updateRememberedValue(cached4);
            }
            ButtonKt.Button((Function0) cached4, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.headerLambda, composer, 817889328, 380);
            // The fit action is also keyed on mapPoints, because it captures the list.
            boolean changed5 = composer.changedInstance(this.scope) | composer.changedInstance(this.camera) | composer.changedInstance(this.mapPoints);
            Object cached5 = composer.rememberedValue();
            if (changed5 || cached5 == empty) {
                cached5 = new CameraFitLambda(this.camera, this.mapPoints, this.scope, this.centered, this.selectedPoint);
                composer.updateRememberedValue(cached5);
            }
            ButtonKt.Button((Function0) cached5, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.footerLambda, composer, 817889328, 380);
            // Closes the second column.
            composer.endNode();
            // The third column sits at the center end. Its content depends on selectedPoint, so it
            // can be empty.
            Modifier columnAlign3 = boxScope.align(modifier, Alignment.Companion.getCenterEnd());
            MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(ComposeAdapters.spacedBy(f5), horizontalAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier3 = ComposedModifierKt.materializeModifier(composer, columnAlign3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, columnPolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set(composer, localMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init(composer, Integer.valueOf(hashCode3), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set(composer, columnModifier3, ComposeUiNode.Companion.getSetModifier());
            // The OpenMapsLambda button needs both a selected Device and its latestLocation. For
            // example, a selected device whose latestLocation is null shows no such button.
            Device value = (Device) this.selectedPoint.getValue();
            LocationQuery locationQuery;
            if (value != null) {
                locationQuery = value.latestLocation;
            } else {
                locationQuery = null;
            }
            if (locationQuery == null) {
                // Both branches open a replace group with its own key, even the empty one, so the
                // composer can tell which branch ran last time and replace its slots when the
                // branch changes.
                composer.startReplaceGroup(-2059728533);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2059728532);
                // Keyed on context and the LocationQuery instance, so selecting a device with a
                // different location object rebuilds the action.
                boolean changed6 = composer.changedInstance(this.context) | composer.changedInstance(locationQuery);
                Object cached6 = composer.rememberedValue();
                if (changed6 || cached6 == empty) {
                    cached6 = new OpenMapsLambda(locationQuery, this.context, 0);
                    composer.updateRememberedValue(cached6);
                }
                ButtonKt.Button((Function0) cached6, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.buttonLambda, composer, 817889328, 380);
                composer.endReplaceGroup();
            }
            // The device action buttons need only a selected Device, not a location, so this check
            // is separate from the one above.
            Device device = (Device) this.selectedPoint.getValue();
            if (device == null) {
                composer.startReplaceGroup(-2059050873);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2059050872);
                // A capability shows its button only when its flag is exactly Boolean.TRUE;
                // areEqual treats null and FALSE alike, and both hide it.
                if (Intrinsics.areEqual(device.canRing, Boolean.TRUE)) {
                    composer.startReplaceGroup(-343613333);
                    // Keyed on the view model and the device instance. The three
                    // LocationEventLambda actions differ only by mode 0, 1 or 2.
                    boolean changed7 = composer.changedInstance(sessionViewModel) | composer.changedInstance(device);
                    Object cached7 = composer.rememberedValue();
                    if (changed7 || cached7 == empty) {
                        cached7 = new LocationEventLambda(sessionViewModel, device, 0);
                        composer.updateRememberedValue(cached7);
                    }
                    ButtonKt.Button((Function0) cached7, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.dialogLambda, composer, 817889328, 380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-342974268);
                    composer.endReplaceGroup();
                }
                if (Intrinsics.areEqual(device.canLock, Boolean.TRUE)) {
                    composer.startReplaceGroup(-342905231);
                    boolean changed8 = composer.changedInstance(sessionViewModel) | composer.changedInstance(device);
                    Object cached8 = composer.rememberedValue();
                    if (changed8 || cached8 == empty) {
                        cached8 = new LocationEventLambda(sessionViewModel, device, 1);
                        composer.updateRememberedValue(cached8);
                    }
                    ButtonKt.Button((Function0) cached8, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.sheetLambda, composer, 817889328, 380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-342271932);
                    composer.endReplaceGroup();
                }
                if (Intrinsics.areEqual(device.canFlash, Boolean.TRUE)) {
                    composer.startReplaceGroup(-342201593);
                    boolean changed9 = composer.changedInstance(sessionViewModel) | composer.changedInstance(device);
                    Object cached9 = composer.rememberedValue();
                    if (changed9 || cached9 == empty) {
                        cached9 = new LocationEventLambda(sessionViewModel, device, 2);
                        composer.updateRememberedValue(cached9);
                    }
                    ButtonKt.Button((Function0) cached9, ComposeAdapters.width(ComposeAdapters.height(modifier, f3), f3), false, null, null, null, null, ComposeAdapters.paddingValues(f6, f6, f6, f6), null, (Function3) LocationScreenKt.toolbarLambda, composer, 817889328, 380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-341558684);
                    composer.endReplaceGroup();
                }
                // Closes the outer replace group of the selected-device branch, after all three
                // capability groups.
                composer.endReplaceGroup();
            }
            // Closes the third column; the next endNode closes the Box, which was opened before
            // all three columns.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
