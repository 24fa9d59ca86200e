/*
 * Builds the location screen: LocationScreen collects the view model's flows and the service's
 * active flag into Compose state, keeps local UI state in remembered slots, derives the list of
 * map points and hands all of it to three content lambdas inside a bottom-sheet scaffold. The
 * camera helpers fitCameraToPoints and centerOnLiveLocation launch camera moves on a coroutine
 * scope and then reset the shared centered and selected-point states, which the screen's lambdas
 * pass back in. readFlag unboxes Boolean state and openInMaps hands a coordinate to an external
 * maps app.
 */
package app.session;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.content.ContextCompat;

import app.coroutines.CameraGestureEffect;
import app.core.ScreenArgs;
import app.defaults.DefaultValueLambda;
import app.dispatch.SuspendTask;
import app.models.Device;
import app.models.LocationQuery;
import app.onloc.android.R;
import app.service.ServiceStatus;

import dev.sargunv.maplibrecompose.compose.CameraState;
import dev.sargunv.maplibrecompose.compose.CameraStateKt;
import dev.sargunv.maplibrecompose.compose.StyleState;
import dev.sargunv.maplibrecompose.core.CameraMoveReason;
import dev.sargunv.maplibrecompose.core.CameraPosition;

import io.github.dellisd.spatialk.geojson.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ui.adapters.ComposeAdapters;

public abstract class LocationScreenKt {
   public static final ComposableLambda markerLambda;
   public static final ComposableLambda listItemLambda;
   public static final ComposableLambda headerLambda;
   public static final ComposableLambda footerLambda;
   public static final ComposableLambda buttonLambda;
   public static final ComposableLambda dialogLambda;
   public static final ComposableLambda sheetLambda;
   public static final ComposableLambda toolbarLambda;

   static {
      // Builds the eight shared content lambdas once at class load, each a StaticContentLambda
      // chosen by index 0 to 7 under a fixed group key; false marks them as untracked, as they
      // capture only that index.
      StaticContentLambda markerCard = new StaticContentLambda(0);
      markerLambda = ComposableLambdaKt.composableLambdaInstance(1807851468, false, markerCard);
      StaticContentLambda listItems = new StaticContentLambda(1);
      listItemLambda = ComposableLambdaKt.composableLambdaInstance(-47162109, false, listItems);
      StaticContentLambda headerEffect = new StaticContentLambda(2);
      headerLambda = ComposableLambdaKt.composableLambdaInstance(1224701036, false, headerEffect);
      StaticContentLambda footerActions = new StaticContentLambda(3);
      footerLambda = ComposableLambdaKt.composableLambdaInstance(175329035, false, footerActions);
      StaticContentLambda buttons = new StaticContentLambda(4);
      buttonLambda = ComposableLambdaKt.composableLambdaInstance(-463960976, false, buttons);
      StaticContentLambda content = new StaticContentLambda(5);
      dialogLambda = ComposableLambdaKt.composableLambdaInstance(-127815245, false, content);
      StaticContentLambda sheetContent = new StaticContentLambda(6);
      sheetLambda = ComposableLambdaKt.composableLambdaInstance(1519304042, false, sheetContent);
      StaticContentLambda headerEffect2 = new StaticContentLambda(7);
      toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1224008725, false, headerEffect2);
   }

   /**
    * Compose function for the whole screen; composer and changed follow the runtime's calling
    * convention, and a null modifier is accepted because the body substitutes its own.
    */
   public static final void LocationScreen(SessionViewModel viewModel, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1802766059);
      // The bits for viewModel are 4 when its instance changed and 2 when it is the same; 0x30
      // always marks the modifier slot. E.g. changed 0 with the same view model gives 0x32, masked
      // by 0x13 to 0x12 = 18, so the body is skipped unless forced; a new view model gives 0x34 &
      // 0x13 = 16 and the body runs.
      int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | 0x30;
      Modifier resultModifier;
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Each collectAsState subscribes while this call is in composition and recomposes the
         // screen on every new emission.
         MutableState devices = (MutableState) SnapshotStateKt.collectAsState(viewModel.devices, null, composer, 0, 1);
         MutableState sharedDevices = (MutableState) SnapshotStateKt.collectAsState(viewModel.sharedDevices, null, composer, 0, 1);
         MutableState owners = (MutableState) SnapshotStateKt.collectAsState(viewModel.owners, null, composer, 0, 1);
         MutableState liveLocation = (MutableState) SnapshotStateKt.collectAsState(viewModel.liveLocation, null, composer, 0, 1);
         MutableState selectedDevice = (MutableState) SnapshotStateKt.collectAsState(viewModel.selectedDevice, null, composer, 0, 1);
         MutableState locationEnabled = (MutableState) SnapshotStateKt.collectAsState(viewModel.locationEnabled, null, composer, 0, 1);
         MutableState interval = (MutableState) SnapshotStateKt.collectAsState(viewModel.interval, null, composer, 0, 1);
         MutableState realtime = (MutableState) SnapshotStateKt.collectAsState(viewModel.realtime, null, composer, 0, 1);
         // The service's active flag comes from a global status flow rather than from the view
         // model.
         State serviceActive = SnapshotStateKt.collectAsState(ServiceStatus.active, null, composer, 0, 1);
         float spacing = 16;
         Object[] noKeys = new Object[0];
         boolean viewModelChanged = composer.changedInstance(viewModel);
         // Remembered values live in slots in call order, so each
         // rememberedValue/updateRememberedValue pair below must run in the same order on every
         // composition; reordering them or making one conditional would mix up the slots.
         Object savedInit = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The initializer for the saved server address is rebuilt only when the view model
         // instance changes; rememberSaveable keeps the value across activity recreation and runs
         // the initializer only when nothing is saved.
         if (viewModelChanged || savedInit == empty) {
            savedInit = new InitialValueLambda(10, viewModel);
            composer.updateRememberedValue(savedInit);
         }
         MutableState serverAddress = (MutableState) RememberSaveableKt.rememberSaveable(noKeys, (Function0) savedInit, composer, 0);
         Object[] noKeys1 = new Object[0];
         Object menuInit = composer.rememberedValue();
         if (menuInit == empty) {
            menuInit = new DefaultValueLambda(5);
            composer.updateRememberedValue(menuInit);
         }
         MutableState menuState = (MutableState) RememberSaveableKt.rememberSaveable(noKeys1, (Function0) menuInit, composer, 48);
         Object centeredValue = composer.rememberedValue();
         if (centeredValue == empty) {
            // centered starts false; the camera helpers set it true after centering on the live
            // location and false after fitting to points.
            centeredValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(centeredValue);
         }
         MutableState centered = (MutableState) centeredValue;
         Object selectedValue = composer.rememberedValue();
         if (selectedValue == empty) {
            // selectedPoint starts null, and both camera helpers clear it again.
            selectedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(selectedValue);
         }
         MutableState selectedPoint = (MutableState) selectedValue;
         Object notificationsValue = composer.rememberedValue();
         if (notificationsValue == empty) {
            // Below Android 13 there is no runtime notification permission, so it counts as
            // granted. Like the location check below, this runs only on the first composition;
            // later recompositions do not re-check.
            notificationsValue = SnapshotStateKt.mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(notificationsValue);
         }
         MutableState notificationsGranted = (MutableState) notificationsValue;
         Object locationValue = composer.rememberedValue();
         if (locationValue == empty) {
            // Location counts as granted only when both fine and background location are granted.
            locationValue = SnapshotStateKt.mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(locationValue);
         }
         MutableState locationGranted = (MutableState) locationValue;
         Object lastMoveValue = composer.rememberedValue();
         if (lastMoveValue == empty) {
            // Last-move timestamp starting at 0, shared with the camera gesture effect.
            lastMoveValue = SnapshotLongStateKt.mutableLongStateOf(0L);
            composer.updateRememberedValue(lastMoveValue);
         }
         MutableLongState lastMove = (MutableLongState) lastMoveValue;
         Object followValue = composer.rememberedValue();
         if (followValue == empty) {
            followValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(followValue);
         }
         MutableState followCamera = (MutableState) followValue;
         Object scopeValue = composer.rememberedValue();
         if (scopeValue == empty) {
            // This scope belongs to the composition and is cancelled when the screen leaves it,
            // which also cancels camera moves launched on it.
            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(scopeValue);
         }
         CoroutineScope scope = (CoroutineScope) scopeValue;
         CameraPosition initialPosition = new CameraPosition();
         Object[] noKeys2 = new Object[0];
         boolean positionChanged = composer.changed(initialPosition);
         Object cameraInit = composer.rememberedValue();
         // A new CameraPosition is created on each composition; the factory is replaced only when
         // it compares changed, and the saver restores an existing camera state after recreation
         // instead of calling the factory.
         if (positionChanged || cameraInit == Composer.Companion.getEmpty()) {
            cameraInit = new InitialValueLambda(12, initialPosition);
            composer.updateRememberedValue(cameraInit);
         }
         Function0 cameraFactory = (Function0) cameraInit;
         CameraState camera = (CameraState) RememberSaveableKt.rememberSaveable(noKeys2, CameraStateKt.getCameraStateSaver(), null, (Function0<CameraState>) cameraFactory, composer, 48, 4);
         Object styleValue = composer.rememberedValue();
         if (styleValue == empty) {
            styleValue = new StyleState();
            composer.updateRememberedValue(styleValue);
         }
         StyleState styleState = (StyleState) styleValue;
         Boolean serviceActiveValue = (Boolean) serviceActive.getValue();
         boolean effectChanged = composer.changed(serviceActive) | composer.changedInstance(context);
         Object serviceEffect = composer.rememberedValue();
         if (effectChanged || serviceEffect == empty) {
            // The effect task is rebuilt when the status state or context changes, and
            // LaunchedEffect restarts it each time the active flag's value changes, cancelling the
            // previous run.
            serviceEffect = new ServiceEffectTask(context, serviceActive, 0);
            composer.updateRememberedValue(serviceEffect);
         }
         EffectsKt.LaunchedEffect(serviceActiveValue, (Function2) serviceEffect, composer, 0);
         Boolean isMoving = (Boolean) camera.isCameraMoving();
         CameraMoveReason moveReason = (CameraMoveReason) camera.getMoveReason();
         boolean cameraChanged = composer.changedInstance(camera);
         Object cameraEffect = composer.rememberedValue();
         if (cameraChanged || cameraEffect == empty) {
            // The gesture effect shares lastMove, centered, selectedPoint and followCamera with
            // the rest of the screen; it restarts whenever the moving flag or the move reason
            // changes.
            cameraEffect = new CameraGestureEffect(camera, lastMove, centered, selectedPoint, followCamera, null);
            composer.updateRememberedValue(cameraEffect);
         }
         EffectsKt.LaunchedEffect(isMoving, moveReason, (Function2) cameraEffect, composer, 0);
         // The service can start only with a selected device and both notification and location
         // permission granted.
         boolean serviceReady = (Device) selectedDevice.getValue() != null
                 && (Boolean) notificationsGranted.getValue() && (Boolean) locationGranted.getValue();
         String statusText;
         // Only the selection and the notification permission pick the text; any other case,
         // including location permission missing while notifications are granted, gives an empty
         // string. Each branch sits in its own replace group so switching branches swaps that
         // group's content.
         if ((Device) selectedDevice.getValue() == null) {
            composer.startReplaceGroup(1586515108);
            statusText = StringResources_androidKt.stringResource(R.string.main_service_status_no_selection, composer, 0);
            composer.endReplaceGroup();
         } else if (!(Boolean) notificationsGranted.getValue()) {
            composer.startReplaceGroup(1586517995);
            statusText = StringResources_androidKt.stringResource(R.string.main_service_status_missing_permissions, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1937496019);
            composer.endReplaceGroup();
            statusText = "";
         }
         // These four values and the locationEnabled flag are read here only to key the memoized
         // point list below.
         List devicesValue = (List) devices.getValue();
         List sharedValue = (List) sharedDevices.getValue();
         LocationQuery liveValue = (LocationQuery) liveLocation.getValue();
         Device selectedDeviceValue = (Device) selectedDevice.getValue();
         // Points are rebuilt only when one of these five values compares unequal.
         boolean pointsChanged = composer.changed(devicesValue) | composer.changed(sharedValue) | composer.changed(liveValue)
                 | composer.changed(selectedDeviceValue) | composer.changed(readFlag(locationEnabled));
         Object pointsValue = composer.rememberedValue();
         if (pointsChanged || pointsValue == empty) {
            List builder = new ArrayList();
            LocationQuery live = (LocationQuery) liveLocation.getValue();
            // The live location comes first, and only when a device is selected.
            if (live != null && (Device) selectedDevice.getValue() != null) {
               builder.add(new Position(live.getLongitude(), live.getLatitude()));
            }
            for (Device device : (List<Device>) devices.getValue()) {
               // While tracking live, the selected device is represented by its live location
               if (readFlag(locationEnabled)) {
                  Device selected = (Device) selectedDevice.getValue();
                  if (selected != null && selected.id == device.id) {
                     continue;
                  }
               }
               // Devices with no latest location add no point.
               LocationQuery location = device.latestLocation;
               if (location != null) {
                  builder.add(new Position(location.getLongitude(), location.getLatitude()));
               }
            }
            // Shared devices are never skipped for live tracking; only their latest location
            // matters.
            Iterator iterator = ((List) sharedDevices.getValue()).iterator();
            while (iterator.hasNext()) {
               LocationQuery location = ((Device) iterator.next()).latestLocation;
               if (location != null) {
                  builder.add(new Position(location.getLongitude(), location.getLatitude()));
               }
            }
            // E.g. selected device 3 with a live fix and locationEnabled true, own devices 3 and 5
            // both located, and one shared device with no location: the result is the live point
            // then device 5, two points. The list is stored read-only, so lambdas holding it
            // cannot alter the memo.
            pointsValue = Collections.unmodifiableList(builder);
            composer.updateRememberedValue(pointsValue);
         }
         List mapPoints = (List) pointsValue;
         // The map style name follows the system dark-theme setting.
         String themeName = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? "dark" : "light";
         // rememberComposableLambda keeps each lambda instance across recompositions while
         // refreshing the values it captures, so the scaffold is not handed new lambdas on each
         // pass.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(43596794, true,
                 new SettingsBottomSheet(spacing, context, menuState, viewModel, serviceReady, statusText, locationEnabled,
                 interval, realtime, notificationsGranted, locationGranted, devices, selectedDevice), composer, 54);
         ComposableLambda floatingButton = ComposableLambdaKt.rememberComposableLambda(-64723183, true,
                 new PermissionsContent(menuState, viewModel, context, locationEnabled, selectedDevice, serverAddress), composer, 54);
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(747256912, true,
                 new MapContent(themeName, camera, styleState, spacing, mapPoints, liveLocation, scope, devices,
                 selectedDevice, centered, selectedPoint, locationEnabled, context, sharedDevices, owners,
                 serverAddress, followCamera, viewModel, notificationsGranted), composer, 54);
         // When the body runs, the modifier argument is not used. A fixed Modifier.Companion replaces
         // it, and that is what the restart arguments carry.
         resultModifier = Modifier.Companion;
         // Only the sheet content, modifier, top bar and content are set; the rest keep their defaults.
         ComposeAdapters.BottomSheetScaffold((Function3) topBar, resultModifier, (Function2) floatingButton, (Function3) content, composer, 54);
      } else {
         // Skipped path: nothing recomposes and the caller's modifier is kept for the restart
         // arguments.
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }
      // endRestartGroup returns null when there is nothing to restart; otherwise the registered
      // arguments let Compose rerun LocationScreen alone when state it read changes.
      ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new ScreenArgs(changed, 3, viewModel, resultModifier));
      }
   }

   /**
    * Moves the camera to show every point. An empty list does nothing and leaves both states as
    * they are; one point goes to SuspendTask kind 5; two or more use the points' bounding box.
    * Positions are read as longitude then latitude.
    */
   public static final void fitCameraToPoints(CameraState camera, List points, CoroutineScope scope, MutableState centered, MutableState selectedPoint) {
      if (!points.isEmpty()) {
         if (points.size() == 1) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(camera, points, 5));
         } else {
            // Bounding box of all points; index 0 is the longitude, index 1 the latitude
            Iterator iterator = points.iterator();
            if (!iterator.hasNext()) {
               throw new NoSuchElementException();
            }
            // Four passes find the box edges, e.g. points (10, 50), (12, 48) and (11, 49) give
            // longitudes 10 to 12 and latitudes 48 to 50.
            double maxLongitude = ((Position) iterator.next()).getLongitude();
            while (iterator.hasNext()) {
               maxLongitude = Math.max(maxLongitude, ((Position) iterator.next()).getLongitude());
            }
            Iterator iterator1 = points.iterator();
            if (!iterator1.hasNext()) {
               throw new NoSuchElementException();
            }
            double minLongitude = ((Position) iterator1.next()).getLongitude();
            while (iterator1.hasNext()) {
               minLongitude = Math.min(minLongitude, ((Position) iterator1.next()).getLongitude());
            }
            Iterator iterator2 = points.iterator();
            if (!iterator2.hasNext()) {
               throw new NoSuchElementException();
            }
            double maxLatitude = ((Position) iterator2.next()).getLatitude();
            while (iterator2.hasNext()) {
               maxLatitude = Math.max(maxLatitude, ((Position) iterator2.next()).getLatitude());
            }
            Iterator iterator3 = points.iterator();
            if (!iterator3.hasNext()) {
               throw new NoSuchElementException();
            }
            double minLatitude = ((Position) iterator3.next()).getLatitude();
            while (iterator3.hasNext()) {
               minLatitude = Math.min(minLatitude, ((Position) iterator3.next()).getLatitude());
            }
            // CameraBoundsTask takes min longitude, min latitude, max longitude, max latitude in
            // that order, here 10, 48, 12, 50.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new CameraBoundsTask(camera, minLongitude, minLatitude, maxLongitude, maxLatitude));
         }
         // Both states are reset as soon as the move is launched, before it finishes, for one
         // point as well as for many.
         centered.setValue(Boolean.FALSE);
         selectedPoint.setValue(null);
      }
   }

   /**
    * A null location does nothing. Otherwise the camera moves to this device's live location at a
    * fixed zoom of 16, centered becomes true and the selected point is cleared, right after the launch.
    */
   public static final void centerOnLiveLocation(MutableState liveLocation, CoroutineScope scope, CameraState camera, MutableState centered, MutableState selectedPoint) {
      LocationQuery location = (LocationQuery) liveLocation.getValue();
      if (location != null) {
         // Bearing, tilt and padding are all reset to 0, unlike the zoom buttons, which keep the
         // current ones; RequestSuspendLambda kind 2 carries the move.
         CameraPosition position = new CameraPosition(0.0, new Position(location.getLongitude(), location.getLatitude()), 0.0, 16.0, ComposeAdapters.paddingValues(0.0f));
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSuspendLambda(camera, position, 2));
         centered.setValue(Boolean.TRUE);
         selectedPoint.setValue(null);
      }
   }

   /**
    * The state must hold a non-null Boolean; unboxing null throws NullPointerException.
    */
   public static final boolean readFlag(State state) {
      return (Boolean) state.getValue();
   }

   public static final void openInMaps(Context context, LocationQuery location) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      // Latitude comes first, as geo URIs expect; e.g. latitude 48.5 and longitude 2.25 give
      // geo:48.5,2.25?q=48.5,2.25, which also passes the same point as the query.
      Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
      // If no installed app handles the URI, startActivity throws ActivityNotFoundException to the
      // caller.
      context.startActivity(new Intent("android.intent.action.VIEW", uri));
   }
}
