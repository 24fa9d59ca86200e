package app.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.p0_2;

import app.coroutines.BringIntoViewCoroutine;
import app.core.DispatchAction;
import app.core.ScreenArgs;
import app.defaults.DefaultValueLambda;
import app.dispatch.SuspendTask;
import app.models.Device;
import app.models.LocationQuery;
import app.onloc.android.R;
import app.service.ServiceStatus;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import l2.n0_2;

import ui.v3_2;

import vd.d0_2;

import x0.b1_2;
import x0.n1_2;
import x0.o2;
import x0.t0_2;

/**
 * Screen content for the location view, plus the camera helpers that the lambdas below call into.
 */
public abstract class LocationScreenKt {
   public static final f1.g_2 fabLambda;
   public static final f1.g_2 markerLambda;
   public static final f1.g_2 listItemLambda;
   public static final f1.g_2 headerLambda;
   public static final f1.g_2 footerLambda;
   public static final f1.g_2 buttonLambda;
   public static final f1.g_2 dialogLambda;
   public static final f1.g_2 sheetLambda;
   public static final f1.g_2 toolbarLambda;

   static {
      // Each static slot pairs a fixed integer key with a content lambda. Kinds 0 to 7 give each
      // StaticContentLambda slot a distinct variant.
      DispatchAction fabActions = new DispatchAction(4);
      fabLambda = new f1.g_2(438931661, fabActions, false);
      StaticContentLambda markerCard = new StaticContentLambda(0);
      markerLambda = new f1.g_2(1807851468, markerCard, false);
      StaticContentLambda listItems = new StaticContentLambda(1);
      listItemLambda = new f1.g_2(-47162109, listItems, false);
      StaticContentLambda headerEffect = new StaticContentLambda(2);
      headerLambda = new f1.g_2(1224701036, headerEffect, false);
      StaticContentLambda footerActions = new StaticContentLambda(3);
      footerLambda = new f1.g_2(175329035, footerActions, false);
      StaticContentLambda buttons = new StaticContentLambda(4);
      buttonLambda = new f1.g_2(-463960976, buttons, false);
      StaticContentLambda content = new StaticContentLambda(5);
      dialogLambda = new f1.g_2(-127815245, content, false);
      StaticContentLambda sheetContent = new StaticContentLambda(6);
      sheetLambda = new f1.g_2(1519304042, sheetContent, false);
      StaticContentLambda headerEffect2 = new StaticContentLambda(7);
      toolbarLambda = new f1.g_2(-1224008725, headerEffect2, false);
   }

   public static final void LocationScreen(SessionViewModel viewModel, l1.p_2 modifier, x0.p_2 composer, int changed) {
      composer.Z(1802766059);
      // 4 is set when viewModel differs and 2 when it doesn't, and 0x30 is always set. With
      // changed 0 and the same viewModel, dirty is 0x32, and 0x32 & 0x13 is 18, so the body may be
      // skipped. With a new viewModel, 0x34 & 0x13 is 0x10, so it runs.
      int dirty = changed | (composer.i(viewModel) ? 4 : 2) | 0x30;
      l1.p_2 resultModifier;
      if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context) composer.k(n0_2.b);
         t0_2 devices = r0.g_2.h(viewModel.devices, composer);
         t0_2 sharedDevices = r0.g_2.h(viewModel.sharedDevices, composer);
         t0_2 mapDetails = r0.g_2.h(viewModel.mapDetails, composer);
         t0_2 liveLocation = r0.g_2.h(viewModel.liveLocation, composer);
         t0_2 selectedDevice = r0.g_2.h(viewModel.selectedDevice, composer);
         t0_2 liveTracking = r0.g_2.h(viewModel.liveTracking, composer);
         t0_2 topBarStatus = r0.g_2.h(viewModel.topBarStatus, composer);
         t0_2 topBarDetails = r0.g_2.h(viewModel.topBarDetails, composer);
         t0_2 serviceActive = r0.g_2.h(ServiceStatus.active, composer);
         float spacing = 16;
         Object[] noKeys = new Object[0];
         boolean viewModelChanged = composer.i(viewModel);
         Object savedInit = composer.M();
         x0.e_2 empty = x0.l_2.a;
         // The saved-state factory is rebuilt when the view model changes, so it never holds an
         // older view model.
         if (viewModelChanged || savedInit == empty) {
            savedInit = new p0_2(10, viewModel);
            composer.i0(savedInit);
         }
         t0_2 savedState = (t0_2) i1.k_2.d(noKeys, (jd.a_2) savedInit, composer, 0);
         Object[] noKeys1 = new Object[0];
         Object menuInit = composer.M();
         // Values with no keys are created only when the read returns the empty marker. After that
         // the stored instance is reused on every pass.
         if (menuInit == empty) {
            menuInit = new DefaultValueLambda(5);
            composer.i0(menuInit);
         }
         t0_2 menuState = (t0_2) i1.k_2.d(noKeys1, (jd.a_2) menuInit, composer, 48);
         Object fitValue = composer.M();
         if (fitValue == empty) {
            fitValue = x0.q_2.w(Boolean.FALSE);
            composer.i0(fitValue);
         }
         t0_2 fitRequested = (t0_2) fitValue;
         Object selectedValue = composer.M();
         if (selectedValue == empty) {
            selectedValue = x0.q_2.w(null);
            composer.i0(selectedValue);
         }
         t0_2 selectedPoint = (t0_2) selectedValue;
         Object notificationsValue = composer.M();
         // Below API 33 the flag starts true with no check. The check runs only when the value is
         // first created, and nothing here reads the permission again.
         if (notificationsValue == empty) {
            notificationsValue = x0.q_2.w(Build.VERSION.SDK_INT < 33
                    || r0.f_2.h(context, "android.permission.POST_NOTIFICATIONS") == 0);
            composer.i0(notificationsValue);
         }
         t0_2 notificationsGranted = (t0_2) notificationsValue;
         Object locationValue = composer.M();
         if (locationValue == empty) {
            // Fine and background location must both be granted; if either is missing, the flag
            // starts false.
            locationValue = x0.q_2.w(r0.f_2.h(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && r0.f_2.h(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0);
            composer.i0(locationValue);
         }
         t0_2 locationGranted = (t0_2) locationValue;
         Object lastMoveValue = composer.M();
         if (lastMoveValue == empty) {
            lastMoveValue = new b1_2(0L);
            composer.i0(lastMoveValue);
         }
         b1_2 lastMove = (b1_2) lastMoveValue;
         Object followValue = composer.M();
         if (followValue == empty) {
            followValue = x0.q_2.w(Boolean.FALSE);
            composer.i0(followValue);
         }
         t0_2 followCamera = (t0_2) followValue;
         Object scopeValue = composer.M();
         if (scopeValue == empty) {
            scopeValue = x0.q_2.n(composer);
            composer.i0(scopeValue);
         }
         vd.a0_2 scope = (vd.a0_2) scopeValue;
         // A new position object is built on every pass, and the camera factory is rebuilt
         // whenever it compares unequal to the previous one.
         ha.p_2 initialPosition = new ha.p_2(0.0, null, 0.0, 0.0, 31);
         Object[] noKeys2 = new Object[0];
         boolean positionChanged = composer.g(initialPosition);
         Object cameraInit = composer.M();
         if (positionChanged || cameraInit == x0.l_2.a) {
            cameraInit = new p0_2(12, initialPosition);
            composer.i0(cameraInit);
         }
         jd.a_2 cameraFactory = (jd.a_2) cameraInit;
         da.j_2 camera = (da.j_2) i1.k_2.c(noKeys2, da.k_2.i, cameraFactory, composer, 48, 4);
         Object styleValue = composer.M();
         if (styleValue == empty) {
            styleValue = new da.p_2();
            composer.i0(styleValue);
         }
         da.p_2 styleState = (da.p_2) styleValue;
         Boolean serviceActiveValue = (Boolean) serviceActive.getValue();
         // The service effect is recreated when the status state or the context changes, and keyed
         // on the current status value.
         boolean effectChanged = composer.g(serviceActive) | composer.i(context);
         Object serviceEffect = composer.M();
         if (effectChanged || serviceEffect == empty) {
            serviceEffect = new ServiceEffectTask(context, serviceActive, null, 0);
            composer.i0(serviceEffect);
         }
         x0.q_2.h(serviceActiveValue, (jd.e_2) serviceEffect, composer);
         Boolean isMoving = (Boolean) camera.f.getValue();
         ha.o_2 moveReason = (ha.o_2) camera.d.getValue();
         // The camera effect is recreated only for a new camera. It is keyed on the moving flag
         // and the move reason, so it runs again whenever either changes.
         boolean cameraChanged = composer.i(camera);
         Object cameraEffect = composer.M();
         if (cameraChanged || cameraEffect == empty) {
            cameraEffect = new BringIntoViewCoroutine(camera, lastMove, fitRequested, selectedPoint, followCamera, null);
            composer.i0(cameraEffect);
         }
         x0.q_2.g(isMoving, moveReason, (jd.e_2) cameraEffect, composer);
         // Ready needs a selected device plus both notification and location permission.
         boolean serviceReady = (Device) selectedDevice.getValue() != null
                 && (Boolean) notificationsGranted.getValue() && (Boolean) locationGranted.getValue();
         String statusText;
         // A missing selection is reported before missing notification permission. Location
         // permission never changes the text, which is empty once both checks pass.
         if ((Device) selectedDevice.getValue() == null) {
            composer.Y(1586515108);
            statusText = rf.b_2.W(R.string.main_service_status_no_selection, composer);
            composer.q(false);
         } else if (!(Boolean) notificationsGranted.getValue()) {
            composer.Y(1586517995);
            statusText = rf.b_2.W(R.string.main_service_status_missing_permissions, composer);
            composer.q(false);
         } else {
            composer.Y(1937496019);
            composer.q(false);
            statusText = "";
         }
         List devicesValue = (List) devices.getValue();
         List sharedValue = (List) sharedDevices.getValue();
         LocationQuery liveValue = (LocationQuery) liveLocation.getValue();
         Device selectedDeviceValue = (Device) selectedDevice.getValue();
         // Points are rebuilt only when one of these four values compares unequal. liveTracking is
         // not among them, so toggling it alone reuses the old list.
         boolean pointsChanged = composer.g(devicesValue) | composer.g(sharedValue) | composer.g(liveValue)
                 | composer.g(selectedDeviceValue);
         Object pointsValue = composer.M();
         if (pointsChanged || pointsValue == empty) {
            wc.b_2 builder = r0.g_2.l();
            LocationQuery live = (LocationQuery) liveLocation.getValue();
            // The live point is added first, and only while a device is selected.
            if (live != null && (Device) selectedDevice.getValue() != null) {
               // Coordinates go longitude first and latitude second, matching indices 0 and 1 in
               // fitCameraToPoints.
               builder.add(new sa.c0_2(live.getLongitude(), live.getLatitude()));
            }
            for (Device device : (List<Device>) devices.getValue()) {
               // While tracking live, the selected device is represented by its live location
               if (readFlag(liveTracking)) {
                  Device selected = (Device) selectedDevice.getValue();
                  if (selected != null && selected.id == device.id) {
                     continue;
                  }
               }
               LocationQuery location = device.latestLocation;
               if (location != null) {
                  builder.add(new sa.c0_2(location.getLongitude(), location.getLatitude()));
               }
            }
            // Shared devices are never skipped, even during live tracking. Ones without a location
            // are left out.
            Iterator iterator = ((List) sharedDevices.getValue()).iterator();
            while (iterator.hasNext()) {
               LocationQuery location = ((Device) iterator.next()).latestLocation;
               if (location != null) {
                  builder.add(new sa.c0_2(location.getLongitude(), location.getLatitude()));
               }
            }
            pointsValue = r0.g_2.f(builder);
            composer.i0(pointsValue);
         }
         List mapPoints = (List) pointsValue;
         String themeName = s.m_2.n(composer) ? "dark" : "light";
         f1.g_2 topBar = f1.m_2.c(43596794,
                 new SettingsBottomSheet(spacing, context, menuState, viewModel, serviceReady, statusText, liveTracking,
                 topBarStatus, topBarDetails, notificationsGranted, locationGranted, devices, selectedDevice), composer);
         f1.g_2 floatingButton = f1.m_2.c(-64723183,
                 new PermissionsContent(menuState, viewModel, context, liveTracking, selectedDevice, savedState), composer);
         f1.g_2 content = f1.m_2.c(747256912,
                 new MapContent(themeName, camera, styleState, spacing, mapPoints, liveLocation, scope, devices,
                 selectedDevice, fitRequested, selectedPoint, liveTracking, context, sharedDevices, mapDetails,
                 savedState, followCamera, viewModel, notificationsGranted), composer);
         // When the body runs, the modifier argument is not used. A fixed one from l1.m_2 replaces
         // it, and that is what the restart arguments carry.
         resultModifier = l1.m_2.b;
         v3_2.a(topBar, resultModifier, null, 0.0F, 0.0F, null, 0L, 0L, 0.0F, 0.0F, null, false, floatingButton, null,
                 0L, 0L, content, composer, 54);
      } else {
         composer.S();
         // On a skipped pass, the caller's modifier is passed through unchanged.
         resultModifier = modifier;
      }
      n1_2 scopeUpdate = composer.s();
      if (scopeUpdate != null) {
         // Restart arguments keep the original changed flags, not dirty.
         scopeUpdate.d = new ScreenArgs(changed, 3, viewModel, resultModifier);
      }
   }

   /**
    * An empty list does nothing and leaves both flags as they are. One point moves the camera onto
    * it, and more points fit their bounding box. For example, (10, 50) and (12, 48) give longitude
    * 10 to 12 and latitude 48 to 50.
    */
   public static final void fitCameraToPoints(da.j_2 camera, List points, vd.a0_2 scope, t0_2 fitRequested, t0_2 selectedPoint) {
      if (!points.isEmpty()) {
         if (points.size() == 1) {
            d0_2.z(scope, null, null, new SuspendTask(camera, points, 5), 3);
         } else {
            // Bounding box of all points; index 0 is the longitude, index 1 the latitude
            Iterator iterator = points.iterator();
            // These throws cannot fire here, because this branch needs at least two points.
            if (!iterator.hasNext()) {
               throw new NoSuchElementException();
            }
            double maxLongitude = ((sa.c0_2) iterator.next()).a[0];
            while (iterator.hasNext()) {
               maxLongitude = Math.max(maxLongitude, ((sa.c0_2) iterator.next()).a[0]);
            }
            Iterator iterator1 = points.iterator();
            if (!iterator1.hasNext()) {
               throw new NoSuchElementException();
            }
            double minLongitude = ((sa.c0_2) iterator1.next()).a[0];
            while (iterator1.hasNext()) {
               minLongitude = Math.min(minLongitude, ((sa.c0_2) iterator1.next()).a[0]);
            }
            Iterator iterator2 = points.iterator();
            if (!iterator2.hasNext()) {
               throw new NoSuchElementException();
            }
            double maxLatitude = ((sa.c0_2) iterator2.next()).a[1];
            while (iterator2.hasNext()) {
               maxLatitude = Math.max(maxLatitude, ((sa.c0_2) iterator2.next()).a[1]);
            }
            Iterator iterator3 = points.iterator();
            if (!iterator3.hasNext()) {
               throw new NoSuchElementException();
            }
            double minLatitude = ((sa.c0_2) iterator3.next()).a[1];
            while (iterator3.hasNext()) {
               minLatitude = Math.min(minLatitude, ((sa.c0_2) iterator3.next()).a[1]);
            }
            d0_2.z(scope, null, null,
                    new CameraBoundsTask(camera, minLongitude, minLatitude, maxLongitude, maxLatitude), 3);
         }
         // The flags are cleared as soon as the move is launched, not when it finishes.
         fitRequested.setValue(Boolean.FALSE);
         selectedPoint.setValue(null);
      }
   }

   /**
    * A null location does nothing. Otherwise the camera moves to the point at a fixed zoom of 16,
    * centeredState becomes true and the pending value is cleared, all right after the launch.
    */
   public static final void centerOnSelectedPoint(t0_2 locationState, vd.a0_2 scope, da.j_2 camera, t0_2 centeredState, t0_2 pendingState) {
      LocationQuery location = (LocationQuery) locationState.getValue();
      if (location != null) {
         ha.p_2 position = new ha.p_2(0.0, new sa.c0_2(location.getLongitude(), location.getLatitude()), 0.0, 16.0, 21);
         d0_2.z(scope, null, null, new RequestSuspendLambda(camera, position, 2), 3);
         centeredState.setValue(Boolean.TRUE);
         pendingState.setValue(null);
      }
   }

   /**
    * Unboxes directly, so a null state value throws NullPointerException.
    */
   public static final boolean readFlag(o2 state) {
      return (Boolean) state.getValue();
   }

   public static final void openInMaps(Context context, LocationQuery location) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      // Coordinates appear in both the path and the query. For example, 48.85 and 2.35 give
      // "geo:48.85,2.35?q=48.85,2.35".
      Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
      // Throws ActivityNotFoundException when no installed app handles the VIEW intent.
      context.startActivity(new Intent("android.intent.action.VIEW", uri));
   }
}
