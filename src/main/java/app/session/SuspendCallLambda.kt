/*
 * When invoked, builds a camera target from the LocationQuery's coordinates as they are at call
 * time, then suspends until the map camera finishes animating there.
 */
package app.session

import app.models.LocationQuery
import dev.sargunv.maplibrecompose.compose.CameraState
import dev.sargunv.maplibrecompose.core.CameraPosition
import io.github.dellisd.spatialk.geojson.Position
import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(val camera: CameraState, val location: LocationQuery, val switchId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Position takes longitude first and latitude second, following GeoJSON order.
        val request = CameraPosition(0.0, Position(location.longitude, location.latitude), 0.0, 16.0)
        camera.animateTo(request)
    }
}
