// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose): the
// camera is plain snapshot state. animateTo moves at once (no animation, the duration is ignored);
// metersPerDpAtTarget follows Web Mercator with 512 dp world tiles, as MapLibre uses.
package dev.sargunv.maplibrecompose.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import dev.sargunv.maplibrecompose.core.CameraMoveReason
import dev.sargunv.maplibrecompose.core.CameraPosition
import io.github.dellisd.spatialk.geojson.BoundingBox
import io.github.dellisd.spatialk.geojson.Position
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

public class CameraState(firstPosition: CameraPosition) {
    private var positionState by mutableStateOf(firstPosition)
    private var moveReasonState by mutableStateOf(CameraMoveReason.NONE)
    private var movingState by mutableStateOf(false)

    /** Stand-in: the map's size, set by MaplibreMap; used to fit bounding boxes. */
    internal var viewport: DpSize by mutableStateOf(DpSize(360.dp, 640.dp))

    /** Stand-in: the map's zoom range, set by MaplibreMap. */
    internal var zoomRange: ClosedRange<Float> = 0f..20f

    public var position: CameraPosition
        get() = positionState
        set(value) = move(value, CameraMoveReason.PROGRAMMATIC)

    /**
     * moveReason and isCameraMoving change only through move here, while the library updates them
     * from the running map's camera callbacks, including user gestures.
     */
    public val moveReason: CameraMoveReason get() = moveReasonState

    public val isCameraMoving: Boolean get() = movingState

    public val metersPerDpAtTarget: Double
        get() = positionState.let { EARTH_CIRCUMFERENCE_M * cos(it.target.latitude * PI / 180) / (TILE_DP * 2.0.pow(it.zoom)) }

    @JvmName("animateTo")
    public suspend fun animateTo(finalPosition: CameraPosition, duration: Duration = 300.milliseconds) {
        move(finalPosition, CameraMoveReason.PROGRAMMATIC)
    }

    /** Centres the box and picks the largest zoom (within the map's zoom range) that shows it whole. */
    @JvmName("animateTo")
    public suspend fun animateTo(
        boundingBox: BoundingBox,
        bearing: Double = 0.0,
        tilt: Double = 0.0,
        padding: PaddingValues = PaddingValues(0.dp),
        duration: Duration = 300.milliseconds,
    ) {
        val west = boundingBox.southwest.longitude
        val south = boundingBox.southwest.latitude
        val east = boundingBox.northeast.longitude
        val north = boundingBox.northeast.latitude
        val dx = ((mercatorX(east) - mercatorX(west)).let { if (it < 0) it + 1 else it })
        val yNorth = mercatorY(north)
        val ySouth = mercatorY(south)
        val width = (viewport.width.value - padding.calculateLeftPadding(LayoutDirection.Ltr).value -
            padding.calculateRightPadding(LayoutDirection.Ltr).value).coerceAtLeast(1f)
        val height = (viewport.height.value - padding.calculateTopPadding().value -
            padding.calculateBottomPadding().value).coerceAtLeast(1f)
        val zoom = min(log2(width / (TILE_DP * dx)), log2(height / (TILE_DP * (ySouth - yNorth))))
            .coerceIn(zoomRange.start.toDouble(), zoomRange.endInclusive.toDouble())
        val centerLon = west + (if (east < west) east + 360 - west else east - west) / 2
        val centerLat = atan(sinh(PI * (1 - (yNorth + ySouth)))) * 180 / PI
        move(CameraPosition(bearing, Position(centerLon, centerLat), tilt, zoom, padding), CameraMoveReason.PROGRAMMATIC)
    }

    /** Stand-in: every move lands at once; `moving` leaves isCameraMoving set (a gesture in progress). */
    internal fun move(to: CameraPosition, reason: CameraMoveReason, moving: Boolean = false) {
        moveReasonState = reason
        positionState = to
        movingState = moving
    }

    override fun toString(): String = "CameraState(position=$positionState, moveReason=$moveReasonState)"
}

@Composable
public fun rememberCameraState(firstPosition: CameraPosition = CameraPosition()): CameraState =
    rememberSaveable(saver = CameraStateSaver) { CameraState(firstPosition) }

private const val EARTH_CIRCUMFERENCE_M = 40_075_016.686
private const val TILE_DP = 512.0

private fun mercatorX(lon: Double): Double = (lon + 180) / 360

private fun mercatorY(lat: Double): Double = (1 - ln(tan(PI / 4 + lat.coerceIn(-85.05, 85.05) * PI / 360)) / PI) / 2

/** The Saver rememberCameraState uses (public here for callers that inline rememberCameraState). */
public val CameraStateSaver: Saver<CameraState, DoubleArray> = Saver(
    save = { s -> s.position.let { doubleArrayOf(it.bearing, it.target.longitude, it.target.latitude, it.tilt, it.zoom) } },
    restore = { a -> CameraState(CameraPosition(a[0], Position(a[1], a[2]), a[3], a[4])) },
)
