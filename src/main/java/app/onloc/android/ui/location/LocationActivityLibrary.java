/*
 * Static helpers that compute camera moves for the location map and open a location in an external
 * maps app. fitCameraToPoints chooses a single-point fit or a bounding box from the list of
 * points. centerOnLocation centers on the current location. Both hand their camera task to y_2.t
 * with the given coroutine scope and then update the same two state holders.
 */
package app.onloc.android.ui.location;

import camera.CameraFitSingle;

import ui.CenterCameraBlock;
import ui.FitCameraBounds;

import L3.i_2;

import O4.v_2;
import O4.y_2;

import P3.p_2;

import X.a0_2;

import a4.C_2;

import android.content.Intent;
import android.net.Uri;

import app.onloc.android.models.Location;

import b.j_2;

import java.util.List;

/**
 * Old static helpers of LocationActivity (earlier copies of LocationScreenKt's camera fit,
 * centering and open-in-maps code), un-merged from the app's class: they stay out of the build
 * (the map screen uses the LocationScreenKt versions, and nothing in the app calls these).
 */
public final class LocationActivityLibrary extends j_2 {
    /**
     * An empty list returns before touching either state, so both keep their values. One point
     * gets a single-point fit; more get a bounding box.
     */
    public static final void fitCameraToPoints(i_2 cameraState, v_2 coroutineScope, a0_2 mutableState, a0_2 mutableState2, List<C_2> list) {
        if (list.isEmpty()) {
            return;
        }

        // A single point has no box to fit, so it goes to CameraFitSingle together with the whole
        // list.
        if (list.size() == 1) {
            y_2.t(coroutineScope, null, null, new CameraFitSingle(cameraState, list, null, 1), 3);
        } else {
            // Fit the camera to the bounding box of all points.
            double maxLongitude = list.get(0).a[0];
            // Bounds start at the first point, so points (2,10) and (5,8) give min (2,8) and max
            // (5,10).
            double minLongitude = maxLongitude;
            double maxLatitude = list.get(0).a[1];
            double minLatitude = maxLatitude;
            // The loop visits the first point again, which changes nothing, because the bounds
            // already start at its values.
            for (C_2 point : list) {
                maxLongitude = Math.max(maxLongitude, point.a[0]);
                minLongitude = Math.min(minLongitude, point.a[0]);
                maxLatitude = Math.max(maxLatitude, point.a[1]);
                minLatitude = Math.min(minLatitude, point.a[1]);
            }
            // Arguments follow the camera state in the order min longitude, min latitude, max
            // longitude, max latitude.
            y_2.t(coroutineScope, null, null, new FitCameraBounds(
                cameraState,
                minLongitude, minLatitude,
                maxLongitude, maxLatitude,
                null), 3);
        }

        // A fit sets the first state false and clears the second; centerOnLocation sets it true
        // instead.
        mutableState.setValue(Boolean.FALSE);
        mutableState2.setValue(null);
    }

    public static final void centerOnLocation(a0_2 locationState, v_2 coroutineScope, i_2 cameraState, a0_2 mutableState, a0_2 mutableState2) {
        // The cast expects the state to hold a Location or null.
        Location location = (Location) locationState.getValue();
        // With no known location, the camera does not move and neither state changes.
        if (location == null) {
            return;
        }

        y_2.t(coroutineScope, null, null, new CenterCameraBlock(
            cameraState,
            new p_2(0.0, new C_2(location.getLongitude(), location.getLatitude()), 0.0, 16.0, 21), null, 2), 3);

        mutableState.setValue(Boolean.TRUE);
        mutableState2.setValue(null);
    }

    /**
     * With latitude 48.5 and longitude 2.3, the URI becomes geo:48.5,2.3?q=48.5,2.3.
     */
    public static final void openLocationInMaps(LocationActivity locationActivity, Location location) {
        // The geo URI puts latitude before longitude, the reverse of the C_2 order used for the
        // camera.
        locationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude() + "?q=" + location.getLatitude() + "," + location.getLongitude())));
    }
}
