/*
 * Serves as a suspend block that takes a CoroutineScope. invoke ignores the scope and branches on
 * kind, casting first and second to that branch's types. One branch animates the camera; the other
 * builds a location client, asks it for one location and forwards any result through a new
 * SettingsCallback.
 */
package app.dispatch

import android.location.Location
import app.location.LocationClient
import app.location.LocationClientConfiguration
import app.session.SessionViewModel
import app.session.SettingsCallback
import dev.sargunv.maplibrecompose.compose.CameraState
import dev.sargunv.maplibrecompose.core.CameraPosition
import io.github.dellisd.spatialk.geojson.Position
import kotlinx.coroutines.CoroutineScope

/**
 * Two suspend blocks of the map screen, chosen by [kind]. 5: moves the camera onto the only point
 * of the list in [second] (zoom 16). 6: takes one location fix with the configuration in [second]
 * and hands it to the view model in [first] as its live location (as SettingsCallback id 2 does
 * with the service's fixes).
 */
class SuspendTask(val first: Any?, val second: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 5 takes the location branch, not only 6; first and second must
        // then be a SessionViewModel and a LocationClientConfiguration, or the casts throw.
        when (kind) {
            5 -> {
                val camera = first as CameraState
                // first() throws NoSuchElementException on an empty list; any points after the
                // first are ignored.
                val point = (second as List<*>).first() as Position
                camera.animateTo(CameraPosition(0.0, point, 0.0, 16.0))
            }
            else -> {
                val viewModel = first as SessionViewModel
                val configuration = second as LocationClientConfiguration
                val location: Location? = LocationClient(viewModel.application, configuration).getLocation()
                // A null location is dropped, and the callback is not invoked.
                if (location != null) {
                    SettingsCallback(viewModel, 2).invoke(location)
                }
            }
        }
    }
}
