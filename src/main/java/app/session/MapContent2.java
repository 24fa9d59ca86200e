package app.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.models.Device;
import app.models.LocationQuery;
import app.models.User;
import app.location.LocationHelpers;
import app.location.LocationUtils;
import dev.sargunv.maplibrecompose.compose.CameraState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.adapters.ComposeAdapters;

/**
 * Draws the map layer in a fixed order: an overlay at the latest position, markers for located
 * devices, pucks for label devices, then a camera sync effect keyed on locations.
 */
public final class MapContent2 implements Function2 {
    public final List locations;
    public final MutableState positionState;
    public final CoroutineScope scope;
    public final CameraState mapViewModel;
    public final MutableState markers;
    public final MutableState selectedMarker;
    public final MutableState pendingState;
    public final MutableState lastTap;
    public final State filterState;
    public final Context context;
    public final MutableState labels;
    public final State labelIcons;
    public final MutableState title;

    public MapContent2(
        List locations,
        MutableState positionState,
        CoroutineScope scope,
        CameraState mapViewModel,
        MutableState markers,
        MutableState selectedMarker,
        MutableState pendingState,
        MutableState lastTap,
        State filterState,
        Context context,
        MutableState labels,
        State labelIcons,
        MutableState title) {
        this.locations = locations;
        this.positionState = positionState;
        this.scope = scope;
        this.mapViewModel = mapViewModel;
        this.markers = markers;
        this.selectedMarker = selectedMarker;
        this.pendingState = pendingState;
        this.lastTap = lastTap;
        this.filterState = filterState;
        this.context = context;
        this.labels = labels;
        this.labelIcons = labelIcons;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraState mapViewModel = this.mapViewModel;
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The second argument is false only when the low two flag bits equal 2, so flags 6 (binary
        // 110) gives false. When shouldExecute refuses, the whole group is skipped.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            MutableState positionState = this.positionState;
            LocationQuery latestLocation = (LocationQuery) positionState.getValue();
            CoroutineScope scope = this.scope;
            MutableState markers = this.markers;
            MutableState selectedMarker = this.selectedMarker;
            MutableState pendingState = this.pendingState;
            MutableState lastTap = this.lastTap;
            Object empty = Composer.Companion.getEmpty();
            // Every branch below opens and closes a replace group even when it emits nothing, so
            // each outcome leaves a group at the same position.
            if (latestLocation != null) {
                composer.startReplaceGroup(-1203880169);
                double latitude = latestLocation.getLatitude();
                double longitude = latestLocation.getLongitude();
                double accuracy = latestLocation.getAccuracy() != null ? latestLocation.getAccuracy() : 0.0;
                Iterator item = ((List) markers.getValue()).iterator();
                Object next = null;
                // Find the marker belonging to the selected device
                while (true) {
                    if (!item.hasNext()) {
                        break;
                    }
                    Object candidate = item.next();
                    Device device = (Device) candidate;
                    // selectedMarker is read again for each candidate. With no selection nothing
                    // matches and no overlay is drawn, and only the first device with a matching
                    // id is used.
                    Device selected = (Device) selectedMarker.getValue();
                    if (selected != null && device.id == selected.id) {
                        next = candidate;
                        break;
                    }
                }
                Device markerDevice = (Device) next;
                String name = markerDevice != null ? markerDevice.name : null;
                // The overlay needs a named marker, so a missing match and a null name both fall
                // through to the empty group.
                if (name != null) {
                    composer.startReplaceGroup(-229192779);
                    long overlayColor = ComposeAdapters.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    double currentZoom = mapViewModel.getMetersPerDpAtTarget();
                    // The camera-fit callback is rebuilt only when positionState, scope or
                    // mapViewModel changes, or when nothing is remembered yet. Otherwise the
                    // stored instance is reused.
                    boolean changed = composer.changed(positionState) | composer.changedInstance(scope) | composer.changedInstance(mapViewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        CameraFitLambda cameraFitLambda = new CameraFitLambda(positionState, scope, mapViewModel, pendingState, lastTap);
                        composer.updateRememberedValue(cameraFitLambda);
                        remembered = cameraFitLambda;
                    }
                    ComposeAdapters.LocationOverlay(0, longitude, latitude, accuracy, overlayColor, currentZoom, (Function0) remembered, null, composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-228765134);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1203880170);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-870083461);
            List markerList = (List) markers.getValue();
            // Devices without a latestLocation are dropped here and never reach the marker loop.
            ArrayList located = new ArrayList<>();
            for (Object candidate : markerList) {
                if (((Device) candidate).latestLocation != null) {
                    located.add(candidate);
                }
            }
            // Hide the selected device's marker while the filter is on
            ArrayList visible = new ArrayList<>();
            int size = located.size();
            int index = 0;
            while (index < size) {
                Object candidate = located.get(index);
                index++;
                Device device = (Device) candidate;
                // The filter is checked per device, so with the filter off every located device
                // stays, including the selected one.
                if (LocationScreenKt.readFlag(this.filterState)) {
                    Device selected = (Device) selectedMarker.getValue();
                    if (selected != null && selected.id == device.id) {
                        continue;
                    }
                }
                visible.add(candidate);
            }
            Context context = this.context;
            int visibleCount = visible.size();
            for (int position = 0; position < visibleCount; position++) {
                Device item3 = (Device) visible.get(position);
                LocationQuery loc4 = item3.latestLocation;
                if (loc4 == null) {
                    composer.startReplaceGroup(944723404);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(944723405);
                    int id4 = item3.id;
                    double currentZoom5 = mapViewModel.getMetersPerDpAtTarget();
                    // Labels show only strictly above zoom 9, so 9.0 hides them and 9.5 shows
                    // them.
                    boolean showDeviceLabel2 = mapViewModel.getPosition().getZoom() > 9.0;
                    // The tap handler is rebuilt when scope, mapViewModel, the location or the
                    // device instance changes. The maps-opening lambda below depends only on
                    // context and the location.
                    boolean z12 = composer.changedInstance(scope) | composer.changedInstance(mapViewModel) | composer.changedInstance(loc4) | composer.changedInstance(item3);
                    Object obj17 = composer.rememberedValue();
                    if (z12 || obj17 == empty) {
                        obj17 = new LaunchAction(scope, item3, mapViewModel, loc4, lastTap, 0);
                        composer.updateRememberedValue(obj17);
                    }
                    Function0 lambdaRef32 = (Function0) obj17;
                    boolean z16 = composer.changedInstance(context) | composer.changedInstance(loc4);
                    Object openMapsLambda = composer.rememberedValue();
                    if (z16 || openMapsLambda == empty) {
                        openMapsLambda = new OpenMapsLambda(loc4, context, 1);
                        composer.updateRememberedValue(openMapsLambda);
                    }
                    LocationHelpers.LocationMarker(id4, loc4, item3, currentZoom5, showDeviceLabel2, lambdaRef32, (Function0) openMapsLambda, composer, 0);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-870038501);
            for (Device labelDevice : (List<Device>) this.labels.getValue()) {
                LocationQuery latestLoc2 = labelDevice.latestLocation;
                if (latestLoc2 == null) {
                    composer.startReplaceGroup(2146211579);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2146211580);
                    // Icons are looked up by userId, so a device with no entry gets no puck even
                    // when it has a location.
                    User icon = (User) ((Map) this.labelIcons.getValue()).get(labelDevice.userId);
                    if (icon == null) {
                        composer.startReplaceGroup(1624720591);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1624720592);
                        int id = labelDevice.id;
                        // Despite its name, rotation holds the camera's metres per dp at its
                        // target.
                        double rotation = mapViewModel.getMetersPerDpAtTarget();
                        String selectedTitle = (String) this.title.getValue();
                        boolean z17 = composer.changedInstance(scope) | composer.changedInstance(mapViewModel) | composer.changedInstance(latestLoc2) | composer.changedInstance(labelDevice);
                        Object obj18 = composer.rememberedValue();
                        if (z17 || obj18 == empty) {
                            obj18 = new LaunchAction(scope, labelDevice, mapViewModel, latestLoc2, lastTap, 1);
                            composer.updateRememberedValue(obj18);
                        }
                        Function0 lambdaRef5 = (Function0) obj18;
                        boolean z18 = composer.changedInstance(context) | composer.changedInstance(latestLoc2);
                        Object openMapsLambda2 = composer.rememberedValue();
                        if (z18 || openMapsLambda2 == empty) {
                            openMapsLambda2 = new OpenMapsLambda(latestLoc2, context, 2);
                            composer.updateRememberedValue(openMapsLambda2);
                        }
                        // Both boolean flags are true for every puck drawn here.
                        LocationUtils.locationPuck(id, latestLoc2, labelDevice, icon, rotation, selectedTitle, true, true, lambdaRef5, (Function0) openMapsLambda2, composer, 14155776);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // pendingState, positionState and lastTap reach MarkerSyncEffect as isReady, stateFlow
            // and selectedLocation.
            boolean rInt = composer.changed(positionState) | composer.changedInstance(scope) | composer.changedInstance(mapViewModel);
            List labelDevices = this.locations;
            boolean effectChanged = rInt | composer.changedInstance(labelDevices);
            Object effect2 = composer.rememberedValue();
            if (effectChanged || effect2 == empty) {
                MarkerSyncEffect nextState = new MarkerSyncEffect(labelDevices, pendingState, positionState, scope, mapViewModel, lastTap, null);
                composer.updateRememberedValue(nextState);
                effect2 = nextState;
            }
            // The locations list is the effect key. The block is rebuilt when that list instance,
            // positionState, scope or mapViewModel changes.
            EffectsKt.LaunchedEffect(labelDevices, (Function2) effect2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
