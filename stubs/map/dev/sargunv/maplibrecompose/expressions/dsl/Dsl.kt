// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.expressions.dsl):
// the few DSL functions the app calls. `const` is a Java keyword and several take value classes
// (Dp, Color, TextUnit, DpSize), so each has a readable @JvmName for Java callers (class DslKt).
package dev.sargunv.maplibrecompose.expressions.dsl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import dev.sargunv.maplibrecompose.expressions.ast.Expression
import dev.sargunv.maplibrecompose.expressions.ast.FunctionCall
import dev.sargunv.maplibrecompose.expressions.ast.Literal
import dev.sargunv.maplibrecompose.expressions.ast.NullLiteral
import dev.sargunv.maplibrecompose.expressions.value.BooleanValue
import dev.sargunv.maplibrecompose.expressions.value.ColorValue
import dev.sargunv.maplibrecompose.expressions.value.DpOffsetValue
import dev.sargunv.maplibrecompose.expressions.value.DpValue
import dev.sargunv.maplibrecompose.expressions.value.FloatValue
import dev.sargunv.maplibrecompose.expressions.value.FormattedValue
import dev.sargunv.maplibrecompose.expressions.value.ImageValue
import dev.sargunv.maplibrecompose.expressions.value.ListValue
import dev.sargunv.maplibrecompose.expressions.value.StringValue
import dev.sargunv.maplibrecompose.expressions.value.TextUnitOffsetValue
import dev.sargunv.maplibrecompose.expressions.value.TextUnitValue

@JvmName("constFloat")
public fun const(value: Float): Literal<FloatValue> = Literal(value)

@JvmName("constDp")
public fun const(value: Dp): Literal<DpValue> = Literal(value)

@JvmName("constColor")
public fun const(value: Color): Literal<ColorValue> = Literal(value)

@JvmName("constString")
public fun const(value: String): Literal<StringValue> = Literal(value)

@JvmName("constTextUnit")
public fun const(value: TextUnit): Literal<TextUnitValue> = Literal(value)

@JvmName("constBoolean")
public fun const(value: Boolean): Literal<BooleanValue> = Literal(value)

@JvmName("constDpOffset")
public fun const(value: DpOffset): Literal<DpOffsetValue> = Literal(value)

@JvmName("constStringList")
public fun const(value: List<String>): Literal<ListValue<StringValue>> = Literal(value)

@JvmName("offsetDp")
public fun offset(x: Dp, y: Dp): Literal<DpOffsetValue> = Literal(DpOffset(x, y))

/** Value: the list [x, y]. */
@JvmName("offsetTextUnit")
public fun offset(x: TextUnit, y: TextUnit): Literal<TextUnitOffsetValue> = Literal(listOf(x, y))

public fun nil(): Expression<Nothing> = NullLiteral

public data class FormatSpan(
    val value: Expression<StringValue>,
    val textFont: Expression<StringValue> = nil(),
    val textColor: Expression<ColorValue> = nil(),
    val textSize: Expression<TextUnitValue> = nil(),
)

public fun span(
    value: Expression<StringValue>,
    textFont: Expression<StringValue> = nil(),
    textColor: Expression<ColorValue> = nil(),
    textSize: Expression<TextUnitValue> = nil(),
): FormatSpan = FormatSpan(value, textFont, textColor, textSize)

/** A FunctionCall "format" whose args are the spans. */
public fun format(vararg spans: FormatSpan): Expression<FormattedValue> = FunctionCall("format", spans.toList())

/** A FunctionCall "image" whose args are [painter, size, drawAsSdf]. */
@JvmName("image")
public fun image(
    value: Painter,
    size: DpSize = DpSize.Unspecified,
    drawAsSdf: Boolean = false,
): Expression<ImageValue> = FunctionCall("image", listOf(value, size, drawAsSdf))
