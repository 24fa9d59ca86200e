// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.core.source):
// sources hold their data in snapshot state so the stand-in registry (MapStandIn) can read it.
package dev.sargunv.maplibrecompose.core.source

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.github.dellisd.spatialk.geojson.Feature
import io.github.dellisd.spatialk.geojson.GeoJson
import io.github.dellisd.spatialk.geojson.Geometry
import io.github.dellisd.spatialk.geojson.Point
import io.github.dellisd.spatialk.geojson.Polygon
import io.github.dellisd.spatialk.geojson.Position

public abstract class Source internal constructor(public val id: String)

public sealed interface GeoJsonData {
    public data class Features(val geoJson: GeoJson) : GeoJsonData
    public data class JsonString(val json: String) : GeoJsonData
}

public class GeoJsonSource(id: String, data: GeoJsonData, public val options: GeoJsonOptions) : Source(id) {
    private var dataState by mutableStateOf(data)

    /** Stand-in: the data last set. */
    public val data: GeoJsonData get() = dataState

    /**
     * This only stores the data for readers of the snapshot state, while the library also hands it
     * to the map's native source.
     */
    public fun setData(data: GeoJsonData) {
        dataState = data
    }

    /** Stand-in: the features the source holds (a bare geometry counts as one feature; JSON strings hold none). */
    public val features: List<Feature>
        get() = when (val d = data) {
            is GeoJsonData.Features -> when (val g = d.geoJson) {
                is Feature -> listOf(g)
                is Geometry -> listOf(Feature(g))
                else -> emptyList()
            }
            is GeoJsonData.JsonString -> emptyList()
        }

    /** Stand-in: every position of every feature, in order. */
    public val positions: List<Position>
        get() = features.flatMap {
            when (val g = it.geometry) {
                is Point -> listOf(g.coordinates)
                is Polygon -> g.coordinates.flatten()
                null -> emptyList()
            }
        }

    override fun toString(): String = "GeoJsonSource(id=$id, data=$data)"
}

public data class GeoJsonOptions(
    val minZoom: Int = 0,
    val maxZoom: Int = 18,
    val buffer: Int = 128,
    val tolerance: Float = 0.375f,
    val cluster: Boolean = false,
    val clusterRadius: Int = 50,
    val clusterMinPoints: Int = 2,
    val clusterMaxZoom: Int = maxZoom - 1,
    val clusterProperties: Map<String, Any> = emptyMap(),
    val lineMetrics: Boolean = false,
)
