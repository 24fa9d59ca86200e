// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose.layer): the
// parameters are the library's, in its order; style properties default to nil() (= renderer default)
// here. The layer draws nothing; while composed and visible it is listed in MapStandIn.layers.
package dev.sargunv.maplibrecompose.compose.layer

import androidx.compose.runtime.Composable
import dev.sargunv.maplibrecompose.RecordLayer
import dev.sargunv.maplibrecompose.compose.FeaturesClickHandler
import dev.sargunv.maplibrecompose.core.source.Source
import dev.sargunv.maplibrecompose.expressions.ast.Expression
import dev.sargunv.maplibrecompose.expressions.dsl.nil
import dev.sargunv.maplibrecompose.expressions.value.BooleanValue
import dev.sargunv.maplibrecompose.expressions.value.CirclePitchAlignment
import dev.sargunv.maplibrecompose.expressions.value.CirclePitchScale
import dev.sargunv.maplibrecompose.expressions.value.ColorValue
import dev.sargunv.maplibrecompose.expressions.value.DpOffsetValue
import dev.sargunv.maplibrecompose.expressions.value.DpValue
import dev.sargunv.maplibrecompose.expressions.value.FloatValue
import dev.sargunv.maplibrecompose.expressions.value.TranslateAnchor

@Composable
public fun CircleLayer(
    id: String,
    source: Source,
    sourceLayer: String = "",
    minZoom: Float = 0.0f,
    maxZoom: Float = 24.0f,
    filter: Expression<BooleanValue> = nil(),
    visible: Boolean = true,
    sortKey: Expression<FloatValue> = nil(),
    translate: Expression<DpOffsetValue> = nil(),
    translateAnchor: Expression<TranslateAnchor> = nil(),
    opacity: Expression<FloatValue> = nil(),
    color: Expression<ColorValue> = nil(),
    blur: Expression<FloatValue> = nil(),
    radius: Expression<DpValue> = nil(),
    strokeOpacity: Expression<FloatValue> = nil(),
    strokeColor: Expression<ColorValue> = nil(),
    strokeWidth: Expression<DpValue> = nil(),
    pitchScale: Expression<CirclePitchScale> = nil(),
    pitchAlignment: Expression<CirclePitchAlignment> = nil(),
    onClick: FeaturesClickHandler? = null,
    onLongClick: FeaturesClickHandler? = null,
) {
    // sourceLayer, minZoom and maxZoom are not recorded here, while the library passes them to the
    // map's layer.
    if (!visible) return
    RecordLayer(
        "circle", id, source,
        mapOf(
            "filter" to filter,
            "sortKey" to sortKey,
            "translate" to translate,
            "translateAnchor" to translateAnchor,
            "opacity" to opacity,
            "color" to color,
            "blur" to blur,
            "radius" to radius,
            "strokeOpacity" to strokeOpacity,
            "strokeColor" to strokeColor,
            "strokeWidth" to strokeWidth,
            "pitchScale" to pitchScale,
            "pitchAlignment" to pitchAlignment,
        ),
        onClick, onLongClick,
    )
}
