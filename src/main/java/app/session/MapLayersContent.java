/*
 * Composable body that receives a Composer and change flags. It reads the screen's shared state
 * holders and emits map content inside nested replace groups. The latest location and the selected
 * device decide whether an accuracy overlay appears. The devices list, filtered by location and by
 * the selection flag, becomes markers, and shared devices whose owner is known become pucks. Tap
 * and open-maps callbacks are kept in composer slots in a fixed order each pass and are rebuilt
 * only when their inputs change. A final LaunchedEffect runs MarkerSyncEffect with the same
 * holders the camera-fit callback uses.
 */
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
 * devices, pucks for shared devices, then a camera sync effect keyed on the map points.
 */
public final class MapLayersContent implements Function2 {
    /**
     * The same list instance is both the LaunchedEffect key and an input to MarkerSyncEffect, so
     * passing a new list restarts the effect.
     */
    public final List mapPoints;
    public final MutableState liveLocation;
    public final CoroutineScope scope;
    public final CameraState camera;
    public final MutableState devices;
    public final MutableState selectedDevice;
    /**
     * Only handed on to the camera-fit callback and MarkerSyncEffect. Its value is never read
     * here.
     */
    public final MutableState centered;
    /**
     * Handed on to the camera-fit callback, to every LaunchAction and to MarkerSyncEffect.
     */
    public final MutableState selectedPoint;
    /**
     * Read through LocationScreenKt.readFlag. While it reads true, the selected device's marker is
     * left out.
     */
    public final State locationEnabled;
    public final Context context;
    public final MutableState sharedDevices;
    /**
     * A map keyed by userId. A shared device is drawn only when its userId has a User entry.
     */
    public final State owners;
    /**
     * Its current string is read inside the puck loop, so every puck drawn in one pass gets the
     * same address.
     */
    public final MutableState serverAddress;

    public MapLayersContent(
        List mapPoints,
        MutableState liveLocation,
        CoroutineScope scope,
        CameraState camera,
        MutableState devices,
        MutableState selectedDevice,
        MutableState centered,
        MutableState selectedPoint,
        State locationEnabled,
        Context context,
        MutableState sharedDevices,
        State owners,
        MutableState serverAddress) {
        this.mapPoints = mapPoints;
        this.liveLocation = liveLocation;
        this.scope = scope;
        this.camera = camera;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
        this.centered = centered;
        this.selectedPoint = selectedPoint;
        this.locationEnabled = locationEnabled;
        this.context = context;
        this.sharedDevices = sharedDevices;
        this.owners = owners;
        this.serverAddress = serverAddress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraState camera = this.camera;
        Composer composer = (Composer) obj;
        // The flags arrive boxed and are unboxed here. Only bits 0 and 1 are used below.
        int changedFlags = (Integer) obj2;
        // The second argument is false only when the low two flag bits equal 2, so flags 6 (binary
        // 110) gives false. When shouldExecute refuses, the whole group is skipped.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            MutableState liveLocation = this.liveLocation;
            LocationQuery latestLocation = (LocationQuery) liveLocation.getValue();
            CoroutineScope scope = this.scope;
            MutableState devices = this.devices;
            MutableState selectedDevice = this.selectedDevice;
            MutableState centered = this.centered;
            MutableState selectedPoint = this.selectedPoint;
            // Sentinel compared with rememberedValue to spot a slot that has never been written.
            Object empty = Composer.Companion.getEmpty();
            // Every branch below opens and closes a replace group even when it emits nothing, so
            // each outcome leaves a group at the same position.
            if (latestLocation != null) {
                composer.startReplaceGroup(-1203880169);
                double latitude = latestLocation.getLatitude();
                double longitude = latestLocation.getLongitude();
                // The overlay gets longitude before latitude. A null accuracy is passed as 0.0.
                double accuracy = latestLocation.getAccuracy() != null ? latestLocation.getAccuracy() : 0.0;
                Iterator item = ((List) devices.getValue()).iterator();
                Object next = null;
                // Find the marker belonging to the selected device
                while (true) {
                    if (!item.hasNext()) {
                        break;
                    }
                    Object candidate = item.next();
                    Device device = (Device) candidate;
                    // selectedDevice is read again for each candidate. With no selection nothing
                    // matches and no overlay is drawn, and only the first device with a matching
                    // id is used.
                    Device selected = (Device) selectedDevice.getValue();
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
                    // Read from the camera on every recomposition and never remembered, so zooming
                    // changes the value passed in.
                    double metersPerDp = camera.getMetersPerDpAtTarget();
                    // The camera-fit callback is rebuilt only when liveLocation, scope or
                    // camera changes, or when nothing is remembered yet. Otherwise the
                    // stored instance is reused.
                    boolean changed = composer.changed(liveLocation) | composer.changedInstance(scope) | composer.changedInstance(camera);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // The check covers only liveLocation, scope and camera. Replacing the
                        // centered or selectedPoint holders keeps the stored callback.
                        CameraFitLambda cameraFitLambda = new CameraFitLambda(liveLocation, scope, camera, centered, selectedPoint);
                        composer.updateRememberedValue(cameraFitLambda);
                        remembered = cameraFitLambda;
                    }
                    ComposeAdapters.LocationOverlay(0, longitude, latitude, accuracy, overlayColor, metersPerDp, (Function0) remembered, null, composer, 6);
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
            // The devices state is read again here, separately from the overlay search above.
            List markerList = (List) devices.getValue();
            // Devices without a latestLocation are dropped here and never reach the marker loop.
            ArrayList located = new ArrayList<>();
            for (Object candidate : markerList) {
                if (((Device) candidate).latestLocation != null) {
                    // Example: with three devices, one of them without a location, two are left
                    // for the visibility pass.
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
                if (LocationScreenKt.readFlag(this.locationEnabled)) {
                    // Matched by id, not by instance, so a refreshed Device object with the same
                    // id is still hidden.
                    Device selected = (Device) selectedDevice.getValue();
                    if (selected != null && selected.id == device.id) {
                        continue;
                    }
                }
                visible.add(candidate);
            }
            Context context = this.context;
            int visibleCount = visible.size();
            // Each visible device gets its own replace group, in list order, so the remembered
            // slots for a device depend on its position.
            for (int position = 0; position < visibleCount; position++) {
                Device item3 = (Device) visible.get(position);
                LocationQuery loc4 = item3.latestLocation;
                // Every device here already passed the location filter. The check still opens an
                // empty group for null, so both outcomes leave one group.
                if (loc4 == null) {
                    composer.startReplaceGroup(944723404);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(944723405);
                    int id4 = item3.id;
                    double metersPerDp = camera.getMetersPerDpAtTarget();
                    // Labels show only strictly above zoom 9, so 9.0 hides them and 9.5 shows
                    // them.
                    boolean showDeviceLabel2 = camera.getPosition().getZoom() > 9.0;
                    // The tap handler is rebuilt when scope, camera, the location or the
                    // device instance changes. The maps-opening lambda below depends only on
                    // context and the location.
                    boolean z12 = composer.changedInstance(scope) | composer.changedInstance(camera) | composer.changedInstance(loc4) | composer.changedInstance(item3);
                    Object obj17 = composer.rememberedValue();
                    if (z12 || obj17 == empty) {
                        // Own-device markers pass 0 as the last LaunchAction argument, while the
                        // pucks below pass 1.
                        obj17 = new LaunchAction(scope, item3, camera, loc4, selectedPoint, 0);
                        composer.updateRememberedValue(obj17);
                    }
                    Function0 lambdaRef32 = (Function0) obj17;
                    boolean z16 = composer.changedInstance(context) | composer.changedInstance(loc4);
                    Object openMapsLambda = composer.rememberedValue();
                    if (z16 || openMapsLambda == empty) {
                        // Markers pass 1 to OpenMapsLambda, and pucks pass 2.
                        openMapsLambda = new OpenMapsLambda(loc4, context, 1);
                        composer.updateRememberedValue(openMapsLambda);
                    }
                    // The device id goes first, ahead of the location and the device itself.
                    LocationHelpers.LocationMarker(id4, loc4, item3, metersPerDp, showDeviceLabel2, lambdaRef32, (Function0) openMapsLambda, composer, 0);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-870038501);
            // Unlike markers, shared devices are not filtered by the selection flag, so a selected
            // shared device still gets its puck.
            for (Device sharedDevice : (List<Device>) this.sharedDevices.getValue()) {
                LocationQuery latestLoc2 = sharedDevice.latestLocation;
                if (latestLoc2 == null) {
                    composer.startReplaceGroup(2146211579);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2146211580);
                    // Icons are looked up by userId, so a device with no entry gets no puck even
                    // when it has a location.
                    User icon = (User) ((Map) this.owners.getValue()).get(sharedDevice.userId);
                    if (icon == null) {
                        composer.startReplaceGroup(1624720591);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1624720592);
                        int id = sharedDevice.id;
                        double metersPerDp = camera.getMetersPerDpAtTarget();
                        // Taken from the state holder on each iteration rather than once before
                        // the loop.
                        String address = (String) this.serverAddress.getValue();
                        boolean z17 = composer.changedInstance(scope) | composer.changedInstance(camera) | composer.changedInstance(latestLoc2) | composer.changedInstance(sharedDevice);
                        Object obj18 = composer.rememberedValue();
                        if (z17 || obj18 == empty) {
                            // Same rebuild rule as the marker tap handler: scope, camera, location
                            // or device instance.
                            obj18 = new LaunchAction(scope, sharedDevice, camera, latestLoc2, selectedPoint, 1);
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
                        LocationUtils.locationPuck(id, latestLoc2, sharedDevice, icon, metersPerDp, address, true, true, lambdaRef5, (Function0) openMapsLambda2, composer, 14155776);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // The same three inputs the camera-fit callback checks. The points list is added next,
            // and any change rebuilds the effect block.
            boolean rInt = composer.changed(liveLocation) | composer.changedInstance(scope) | composer.changedInstance(camera);
            List points = this.mapPoints;
            boolean effectChanged = rInt | composer.changedInstance(points);
            Object effect2 = composer.rememberedValue();
            if (effectChanged || effect2 == empty) {
                MarkerSyncEffect nextState = new MarkerSyncEffect(points, centered, liveLocation, scope, camera, selectedPoint, null);
                composer.updateRememberedValue(nextState);
                effect2 = nextState;
            }
            // The map points list is the effect key. The block is rebuilt when that list instance,
            // liveLocation, scope or camera changes.
            EffectsKt.LaunchedEffect(points, (Function2) effect2, composer, 0);
        } else {
            // On a skip, the groups and remembered callbacks from the previous pass stay in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
