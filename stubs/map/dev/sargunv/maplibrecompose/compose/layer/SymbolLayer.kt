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
import dev.sargunv.maplibrecompose.expressions.value.ColorValue
import dev.sargunv.maplibrecompose.expressions.value.DpOffsetValue
import dev.sargunv.maplibrecompose.expressions.value.DpPaddingValue
import dev.sargunv.maplibrecompose.expressions.value.DpValue
import dev.sargunv.maplibrecompose.expressions.value.ExpressionValue
import dev.sargunv.maplibrecompose.expressions.value.FloatValue
import dev.sargunv.maplibrecompose.expressions.value.FormattedValue
import dev.sargunv.maplibrecompose.expressions.value.IconPitchAlignment
import dev.sargunv.maplibrecompose.expressions.value.IconRotationAlignment
import dev.sargunv.maplibrecompose.expressions.value.IconTextFit
import dev.sargunv.maplibrecompose.expressions.value.ImageValue
import dev.sargunv.maplibrecompose.expressions.value.ListValue
import dev.sargunv.maplibrecompose.expressions.value.StringValue
import dev.sargunv.maplibrecompose.expressions.value.SymbolAnchor
import dev.sargunv.maplibrecompose.expressions.value.SymbolOverlap
import dev.sargunv.maplibrecompose.expressions.value.SymbolPlacement
import dev.sargunv.maplibrecompose.expressions.value.SymbolZOrder
import dev.sargunv.maplibrecompose.expressions.value.TextJustify
import dev.sargunv.maplibrecompose.expressions.value.TextPitchAlignment
import dev.sargunv.maplibrecompose.expressions.value.TextRotationAlignment
import dev.sargunv.maplibrecompose.expressions.value.TextTransform
import dev.sargunv.maplibrecompose.expressions.value.TextUnitOffsetValue
import dev.sargunv.maplibrecompose.expressions.value.TextUnitValue
import dev.sargunv.maplibrecompose.expressions.value.TextWritingMode
import dev.sargunv.maplibrecompose.expressions.value.TranslateAnchor

@Composable
public fun SymbolLayer(
    id: String,
    source: Source,
    sourceLayer: String = "",
    minZoom: Float = 0.0f,
    maxZoom: Float = 24.0f,
    filter: Expression<BooleanValue> = nil(),
    visible: Boolean = true,
    sortKey: Expression<FloatValue> = nil(),
    placement: Expression<SymbolPlacement> = nil(),
    spacing: Expression<DpValue> = nil(),
    avoidEdges: Expression<BooleanValue> = nil(),
    zOrder: Expression<SymbolZOrder> = nil(),
    iconImage: Expression<ImageValue> = nil(),
    iconOpacity: Expression<FloatValue> = nil(),
    iconColor: Expression<ColorValue> = nil(),
    iconHaloColor: Expression<ColorValue> = nil(),
    iconHaloWidth: Expression<DpValue> = nil(),
    iconHaloBlur: Expression<DpValue> = nil(),
    iconSize: Expression<FloatValue> = nil(),
    iconRotationAlignment: Expression<IconRotationAlignment> = nil(),
    iconPitchAlignment: Expression<IconPitchAlignment> = nil(),
    iconTextFit: Expression<IconTextFit> = nil(),
    iconTextFitPadding: Expression<DpPaddingValue> = nil(),
    iconKeepUpright: Expression<BooleanValue> = nil(),
    iconRotate: Expression<FloatValue> = nil(),
    iconAnchor: Expression<SymbolAnchor> = nil(),
    iconOffset: Expression<DpOffsetValue> = nil(),
    iconPadding: Expression<DpPaddingValue> = nil(),
    iconAllowOverlap: Expression<BooleanValue> = nil(),
    iconOverlap: Expression<StringValue> = nil(),
    iconIgnorePlacement: Expression<BooleanValue> = nil(),
    iconOptional: Expression<BooleanValue> = nil(),
    iconTranslate: Expression<DpOffsetValue> = nil(),
    iconTranslateAnchor: Expression<TranslateAnchor> = nil(),
    textField: Expression<FormattedValue> = nil(),
    textOpacity: Expression<FloatValue> = nil(),
    textColor: Expression<ColorValue> = nil(),
    textHaloColor: Expression<ColorValue> = nil(),
    textHaloWidth: Expression<DpValue> = nil(),
    textHaloBlur: Expression<DpValue> = nil(),
    textFont: Expression<ListValue<StringValue>> = nil(),
    textSize: Expression<TextUnitValue> = nil(),
    textTransform: Expression<TextTransform> = nil(),
    textLetterSpacing: Expression<TextUnitValue> = nil(),
    textRotationAlignment: Expression<TextRotationAlignment> = nil(),
    textPitchAlignment: Expression<TextPitchAlignment> = nil(),
    textMaxAngle: Expression<FloatValue> = nil(),
    textMaxWidth: Expression<TextUnitValue> = nil(),
    textLineHeight: Expression<TextUnitValue> = nil(),
    textJustify: Expression<TextJustify> = nil(),
    textWritingMode: Expression<ListValue<TextWritingMode>> = nil(),
    textKeepUpright: Expression<BooleanValue> = nil(),
    textRotate: Expression<FloatValue> = nil(),
    textAnchor: Expression<SymbolAnchor> = nil(),
    textOffset: Expression<TextUnitOffsetValue> = nil(),
    textVariableAnchor: Expression<ListValue<SymbolAnchor>> = nil(),
    textRadialOffset: Expression<TextUnitValue> = nil(),
    textVariableAnchorOffset: Expression<ListValue<ExpressionValue>> = nil(),
    textPadding: Expression<DpValue> = nil(),
    textAllowOverlap: Expression<BooleanValue> = nil(),
    textOverlap: Expression<SymbolOverlap> = nil(),
    textIgnorePlacement: Expression<BooleanValue> = nil(),
    textOptional: Expression<BooleanValue> = nil(),
    textTranslate: Expression<DpOffsetValue> = nil(),
    textTranslateAnchor: Expression<TranslateAnchor> = nil(),
    onClick: FeaturesClickHandler? = null,
    onLongClick: FeaturesClickHandler? = null,
) {
    // sourceLayer, minZoom and maxZoom are not recorded here, while the library passes them to the
    // map's layer.
    if (!visible) return
    RecordLayer(
        "symbol", id, source,
        mapOf(
            "filter" to filter,
            "sortKey" to sortKey,
            "placement" to placement,
            "spacing" to spacing,
            "avoidEdges" to avoidEdges,
            "zOrder" to zOrder,
            "iconImage" to iconImage,
            "iconOpacity" to iconOpacity,
            "iconColor" to iconColor,
            "iconHaloColor" to iconHaloColor,
            "iconHaloWidth" to iconHaloWidth,
            "iconHaloBlur" to iconHaloBlur,
            "iconSize" to iconSize,
            "iconRotationAlignment" to iconRotationAlignment,
            "iconPitchAlignment" to iconPitchAlignment,
            "iconTextFit" to iconTextFit,
            "iconTextFitPadding" to iconTextFitPadding,
            "iconKeepUpright" to iconKeepUpright,
            "iconRotate" to iconRotate,
            "iconAnchor" to iconAnchor,
            "iconOffset" to iconOffset,
            "iconPadding" to iconPadding,
            "iconAllowOverlap" to iconAllowOverlap,
            "iconOverlap" to iconOverlap,
            "iconIgnorePlacement" to iconIgnorePlacement,
            "iconOptional" to iconOptional,
            "iconTranslate" to iconTranslate,
            "iconTranslateAnchor" to iconTranslateAnchor,
            "textField" to textField,
            "textOpacity" to textOpacity,
            "textColor" to textColor,
            "textHaloColor" to textHaloColor,
            "textHaloWidth" to textHaloWidth,
            "textHaloBlur" to textHaloBlur,
            "textFont" to textFont,
            "textSize" to textSize,
            "textTransform" to textTransform,
            "textLetterSpacing" to textLetterSpacing,
            "textRotationAlignment" to textRotationAlignment,
            "textPitchAlignment" to textPitchAlignment,
            "textMaxAngle" to textMaxAngle,
            "textMaxWidth" to textMaxWidth,
            "textLineHeight" to textLineHeight,
            "textJustify" to textJustify,
            "textWritingMode" to textWritingMode,
            "textKeepUpright" to textKeepUpright,
            "textRotate" to textRotate,
            "textAnchor" to textAnchor,
            "textOffset" to textOffset,
            "textVariableAnchor" to textVariableAnchor,
            "textRadialOffset" to textRadialOffset,
            "textVariableAnchorOffset" to textVariableAnchorOffset,
            "textPadding" to textPadding,
            "textAllowOverlap" to textAllowOverlap,
            "textOverlap" to textOverlap,
            "textIgnorePlacement" to textIgnorePlacement,
            "textOptional" to textOptional,
            "textTranslate" to textTranslate,
            "textTranslateAnchor" to textTranslateAnchor,
        ),
        onClick, onLongClick,
    )
}
