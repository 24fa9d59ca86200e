// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.expressions.ast):
// an expression is just the value or call it stands for, so tests can read what a layer shows.
package dev.sargunv.maplibrecompose.expressions.ast

import dev.sargunv.maplibrecompose.expressions.value.ExpressionValue

public sealed interface Expression<out T : ExpressionValue>

/** A constant: a Float, Dp, Color, String, TextUnit, Boolean, DpOffset or List<String>. */
public data class Literal<out T : ExpressionValue>(val value: Any?) : Expression<T>

/** A call such as "format" (args: FormatSpans), "image" (painter, size, drawAsSdf) or "offset" (x, y). */
public data class FunctionCall<out T : ExpressionValue>(val name: String, val args: List<Any?>) : Expression<T>

/** "Not set": the renderer's style default applies. */
public data object NullLiteral : Expression<Nothing>
