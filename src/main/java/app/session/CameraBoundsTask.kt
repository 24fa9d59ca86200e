/*
 * A suspend block that animates the given camera to fit the west, south, east and north edges it
 * holds.
 */
package app.session

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import dev.sargunv.maplibrecompose.compose.CameraState
import io.github.dellisd.spatialk.geojson.BoundingBox
import kotlinx.coroutines.CoroutineScope

/** Moves the camera so that the box of all points shows whole (LocationScreenKt.fitCameraToPoints). */
class CameraBoundsTask(
    val camera: CameraState,
    val west: Double,
    val south: Double,
    val east: Double,
    val north: Double,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 48 dp padding keeps points on the edges of the box inside the view rather than on
        // its border.
        camera.animateTo(BoundingBox(west, south, east, north), padding = PaddingValues(48.dp))
    }
}
