/*
 * Suspends the caller while the map camera animates to the CameraPosition given at construction,
 * and returns once animateTo does.
 */
package app.session

import dev.sargunv.maplibrecompose.compose.CameraState
import dev.sargunv.maplibrecompose.core.CameraPosition
import kotlinx.coroutines.CoroutineScope

class RequestSuspendLambda(val camera: CameraState, val request: CameraPosition, val switchId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        camera.animateTo(request)
    }
}
