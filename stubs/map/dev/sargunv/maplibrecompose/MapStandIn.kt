// Stand-in for the map library: what the stand-in map shows, for tests. Layers register while
// composed (in order of first appearance) and leave when disposed; the camera of the composed
// MaplibreMap is kept here too. All of it is snapshot state.
package dev.sargunv.maplibrecompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import dev.sargunv.maplibrecompose.compose.CameraState
import dev.sargunv.maplibrecompose.compose.ClickResult
import dev.sargunv.maplibrecompose.compose.FeaturesClickHandler
import dev.sargunv.maplibrecompose.core.CameraMoveReason
import dev.sargunv.maplibrecompose.core.CameraPosition
import dev.sargunv.maplibrecompose.core.BaseStyle
import dev.sargunv.maplibrecompose.core.MapOptions
import dev.sargunv.maplibrecompose.core.source.GeoJsonSource
import dev.sargunv.maplibrecompose.core.source.Source
import dev.sargunv.maplibrecompose.expressions.ast.Expression
import dev.sargunv.maplibrecompose.expressions.ast.FunctionCall
import dev.sargunv.maplibrecompose.expressions.ast.Literal
import dev.sargunv.maplibrecompose.expressions.ast.NullLiteral
import dev.sargunv.maplibrecompose.expressions.dsl.FormatSpan
import io.github.dellisd.spatialk.geojson.Feature
import io.github.dellisd.spatialk.geojson.Position

public object MapStandIn {
    private val entries = mutableStateListOf<MapLayer>()

    /** Layers now composed, in order of first appearance. */
    public val layers: List<MapLayer> get() = entries.toList()

    /** The camera of the composed MaplibreMap, or null when none is composed. */
    public var camera: CameraState? by mutableStateOf(null)
        internal set

    /** The base style and options the map was last composed with. */
    public var baseStyle: BaseStyle? by mutableStateOf(null)
        internal set
    public var options: MapOptions? by mutableStateOf(null)
        internal set

    public fun layer(id: String): MapLayer? = entries.firstOrNull { it.id == id }

    /** Taps the layer: calls its onClick with its source's features. Null when it has no handler. */
    public fun click(layerId: String): ClickResult? = layer(layerId)?.let { l -> l.onClick?.invoke(l.features) }

    /**
     * Both click and longClick hand the handler every feature of the layer's source. A tap on a
     * MapLibre map passes only the features under the tapped point.
     */
    public fun longClick(layerId: String): ClickResult? = layer(layerId)?.let { l -> l.onLongClick?.invoke(l.features) }

    /**
     * Moves the camera as a user's pan or zoom would: move reason GESTURE, and isCameraMoving stays
     * true while [stillMoving].
     */
    public fun gesture(to: CameraPosition, stillMoving: Boolean = false) {
        checkNotNull(camera) { "no map composed" }.move(to, CameraMoveReason.GESTURE, stillMoving)
    }

    public fun reset() {
        entries.clear()
        camera = null
        baseStyle = null
        options = null
    }

    internal fun put(layer: MapLayer) {
        val i = entries.indexOfFirst { it.key === layer.key }
        if (i < 0) entries.add(layer) else if (entries[i] != layer) entries[i] = layer
    }

    internal fun remove(key: Any) {
        entries.removeAll { it.key === key }
    }
}

/**
 * One layer as composed: its kind ("circle", "symbol", "fill"), id, source and the style properties
 * the caller set (unset ones, nil(), are left out), by parameter name.
 */
public data class MapLayer internal constructor(
    val type: String,
    val id: String,
    val source: Source,
    val properties: Map<String, Expression<*>>,
    val onClick: FeaturesClickHandler?,
    val onLongClick: FeaturesClickHandler?,
    internal val key: Any,
) {
    public val sourceId: String get() = source.id
    public val features: List<Feature> get() = (source as? GeoJsonSource)?.features.orEmpty()
    public val positions: List<Position> get() = (source as? GeoJsonSource)?.positions.orEmpty()

    /**
     * The plain value of a property: a literal's value (Float, Dp, Color, String, TextUnit, ...), the
     * text of a format (its spans' strings joined), the painter of an image; null when unset.
     */
    public fun value(property: String): Any? = when (val e = properties[property]) {
        null, NullLiteral -> null
        is Literal<*> -> e.value
        is FunctionCall<*> -> when (e.name) {
            "format" -> e.args.joinToString("") { ((it as FormatSpan).value as? Literal<*>)?.value?.toString().orEmpty() }
            "image" -> e.args.first()
            else -> e
        }
    }
}

/** Registers a layer for as long as the calling composable stays composed. */
@Composable
internal fun RecordLayer(
    type: String,
    id: String,
    source: Source,
    properties: Map<String, Expression<*>>,
    onClick: FeaturesClickHandler?,
    onLongClick: FeaturesClickHandler?,
) {
    val key = remember { Any() }
    val layer = MapLayer(type, id, source, properties.filterValues { it != NullLiteral }, onClick, onLongClick, key)
    SideEffect { MapStandIn.put(layer) }
    DisposableEffect(key) { onDispose { MapStandIn.remove(key) } }
}
