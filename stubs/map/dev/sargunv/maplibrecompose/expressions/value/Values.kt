// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.expressions.value):
// marker types for what an expression yields, and the enum values layers take.
package dev.sargunv.maplibrecompose.expressions.value

public interface ExpressionValue
public interface BooleanValue : ExpressionValue
public interface FloatValue : ExpressionValue
public interface DpValue : ExpressionValue
public interface TextUnitValue : ExpressionValue
public interface ColorValue : ExpressionValue
public interface FormattableValue : ExpressionValue
public interface StringValue : FormattableValue
public interface FormattedValue : ExpressionValue
public interface ImageValue : FormattableValue
public interface DpOffsetValue : ExpressionValue
public interface TextUnitOffsetValue : ExpressionValue
public interface DpPaddingValue : ExpressionValue
public interface ListValue<out T : ExpressionValue> : ExpressionValue
public interface EnumValue<out T> : ExpressionValue

public enum class TranslateAnchor : EnumValue<TranslateAnchor> { Map, Viewport }
public enum class CirclePitchScale : EnumValue<CirclePitchScale> { Map, Viewport }
public enum class CirclePitchAlignment : EnumValue<CirclePitchAlignment> { Map, Viewport }
public enum class SymbolPlacement : EnumValue<SymbolPlacement> { Point, Line, LineCenter }
public enum class SymbolZOrder : EnumValue<SymbolZOrder> { Auto, ViewportY, Source }
public enum class SymbolOverlap : EnumValue<SymbolOverlap> { Never, Always, Cooperative }
public enum class SymbolAnchor : EnumValue<SymbolAnchor> {
    Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight,
}
public enum class IconRotationAlignment : EnumValue<IconRotationAlignment> { Map, Viewport, Auto }
public enum class IconPitchAlignment : EnumValue<IconPitchAlignment> { Map, Viewport, Auto }
public enum class IconTextFit : EnumValue<IconTextFit> { None, Width, Height, Both }
public enum class TextRotationAlignment : EnumValue<TextRotationAlignment> { Map, Viewport, ViewportGlyph, Auto }
public enum class TextPitchAlignment : EnumValue<TextPitchAlignment> { Map, Viewport, Auto }
public enum class TextTransform : EnumValue<TextTransform> { None, Uppercase, Lowercase }
public enum class TextJustify : EnumValue<TextJustify> { Auto, Left, Center, Right }
public enum class TextWritingMode : EnumValue<TextWritingMode> { Horizontal, Vertical }
