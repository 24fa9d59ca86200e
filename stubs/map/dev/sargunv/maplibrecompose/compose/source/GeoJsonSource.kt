// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose.source):
// the source is remembered per call site and takes new data on recomposition.
package dev.sargunv.maplibrecompose.compose.source

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import dev.sargunv.maplibrecompose.core.source.GeoJsonData
import dev.sargunv.maplibrecompose.core.source.GeoJsonOptions
import dev.sargunv.maplibrecompose.core.source.GeoJsonSource
import java.util.concurrent.atomic.AtomicInteger

private val nextSourceId = AtomicInteger()

@Composable
public fun rememberGeoJsonSource(data: GeoJsonData, options: GeoJsonOptions = GeoJsonOptions()): GeoJsonSource {
    val source = remember(options) { GeoJsonSource("geojson-${nextSourceId.incrementAndGet()}", data, options) }
    SideEffect { source.setData(data) }
    return source
}
