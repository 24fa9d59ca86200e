// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose): the map
// is an empty Box tagged "map" that composes `content`, so sources and layers register themselves
// with MapStandIn. Nothing is fetched or drawn; the style counts as loaded once composed.
package dev.sargunv.maplibrecompose.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import dev.sargunv.maplibrecompose.MapStandIn
import dev.sargunv.maplibrecompose.core.BaseStyle
import dev.sargunv.maplibrecompose.core.MapOptions
import io.github.dellisd.spatialk.geojson.BoundingBox

@Composable
public fun MaplibreMap(
    modifier: Modifier = Modifier,
    baseStyle: BaseStyle = BaseStyle.Uri("https://demotiles.maplibre.org/style.json"),
    cameraState: CameraState = rememberCameraState(),
    zoomRange: ClosedRange<Float> = 0f..20f,
    pitchRange: ClosedRange<Float> = 0f..60f,
    boundingBox: BoundingBox? = null,
    styleState: StyleState = rememberStyleState(),
    onMapClick: MapClickHandler = { _, _ -> ClickResult.Pass },
    onMapLongClick: MapClickHandler = { _, _ -> ClickResult.Pass },
    onFrame: (framesPerSecond: Double) -> Unit = {},
    options: MapOptions = MapOptions(),
    /** Stand-in: the library takes a Kermit Logger here; unused. */
    logger: Any? = null,
    onMapLoadFailed: (reason: String?) -> Unit = {},
    onMapLoadFinished: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // pitchRange, boundingBox, styleState, onMapClick, onMapLongClick and onFrame go unused here,
    // while the library applies them to the running map.
    val density = LocalDensity.current
    val loaded = rememberUpdatedState(onMapLoadFinished)
    SideEffect {
        cameraState.zoomRange = zoomRange
        MapStandIn.baseStyle = baseStyle
        MapStandIn.options = options
    }
    DisposableEffect(cameraState) {
        MapStandIn.camera = cameraState
        onDispose { if (MapStandIn.camera === cameraState) MapStandIn.camera = null }
    }
    // onMapLoadFinished runs on each baseStyle change without anything being loaded, and
    // onMapLoadFailed is never called; the library calls them once the style actually loads or
    // fails.
    LaunchedEffect(baseStyle) { loaded.value() }
    Box(
        modifier.testTag("map").onSizeChanged {
            if (it.width > 0 && it.height > 0) {
                with(density) { cameraState.viewport = DpSize(it.width.toDp(), it.height.toDp()) }
            }
        },
    ) {
        content()
    }
}
