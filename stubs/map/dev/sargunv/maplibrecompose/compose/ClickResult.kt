// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose): click
// results and handler types.
package dev.sargunv.maplibrecompose.compose

import androidx.compose.ui.unit.DpOffset
import io.github.dellisd.spatialk.geojson.Feature
import io.github.dellisd.spatialk.geojson.Position

public enum class ClickResult(internal val consumed: Boolean) {
    Consume(true),
    Pass(false),
}

public typealias FeaturesClickHandler = (List<Feature>) -> ClickResult

public typealias MapClickHandler = (Position, DpOffset) -> ClickResult
