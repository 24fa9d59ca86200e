// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.core): camera
// position and move reason, as plain values.
package dev.sargunv.maplibrecompose.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import io.github.dellisd.spatialk.geojson.Position

public data class CameraPosition(
    val bearing: Double = 0.0,
    val target: Position = Position(0.0, 0.0),
    val tilt: Double = 0.0,
    val zoom: Double = 1.0,
    val padding: PaddingValues = PaddingValues(0.dp),
)

public enum class CameraMoveReason { NONE, UNKNOWN, GESTURE, PROGRAMMATIC }
