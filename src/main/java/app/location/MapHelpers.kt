/*
 * Holds standalone helpers for string building, Ktor type lookup, a response length check, array
 * handling, a byte prefix test, map geometry and Android text layout offsets. BearingConeLayer
 * calls destinationPoint twice to turn a bearing and field of view into a triangle, which it draws
 * as a MapLibre fill layer. The two ellipsis functions read one line of an Android Layout and
 * return how far that ellipsized line is shifted.
 */
@file:JvmName("MapHelpers")

package app.location

import android.graphics.Paint
import android.text.Layout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dev.sargunv.maplibrecompose.compose.layer.FillLayer
import dev.sargunv.maplibrecompose.compose.source.rememberGeoJsonSource
import dev.sargunv.maplibrecompose.core.source.GeoJsonData
import dev.sargunv.maplibrecompose.expressions.dsl.const
import io.github.dellisd.spatialk.geojson.Polygon
import io.github.dellisd.spatialk.geojson.Position
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Renders length elements starting at offset as a bracketed, comma-separated list; for example,
 * offset 1 and length 2 over [a, b, c] gives "[b, c]".
 */
fun collectionToString(
  array: Array<Any?>,
  offset: Int,
  length: Int,
  thisCollection: Collection<*>,
): String {
  val builder = StringBuilder(length * 3 + 2)
  builder.append("[")
  for (i in 0 until length) {
    if (i > 0) {
      builder.append(", ")
    }
    val elem = array[offset + i]
    // An element that is the collection itself prints a marker, so the collection's own toString
    // is never called from here.
    if (elem === thisCollection) {
      builder.append("(this Collection)")
    } else {
      builder.append(elem)
    }
  }
  return builder.append("]").toString()
}

@Throws(IOException::class)
fun appendValue(appendable: StringBuilder, value: Any?, formatter: ((Any?) -> Any?)?) {
  if (formatter != null) {
    appendable.append(formatter.invoke(value) as CharSequence?)
  } else if (value is CharSequence?) {
    appendable.append(value as CharSequence?)
  } else if (value is Char) {
    appendable.append(value)
  } else {
    appendable.append(value.toString())
  }
}

/**
 * Returns TypeInfo for the first type argument; for Pair<String, Int> this is String. It throws
 * when kotlinType is null, when the argument is a star projection, or when the classifier is not a
 * KClass.
 */
fun resolveKClassPair(pairType: TypeInfo): TypeInfo {
  val kType = pairType.kotlinType!!
  val firstArg = kType.arguments[0].type!!
  val kClass = firstArg.classifier as KClass<*>
  val keyType = TypeInfo(kClass, firstArg)
  return keyType
}

fun checkContentLength(expected: Long?, actual: Long, method: HttpMethod) {
  // No declared length, or a negative one, means there is nothing to compare.
  if (expected == null || expected < 0L) return
  // A HEAD response carries no body, so its received count cannot match.
  if (method == HttpMethod.Head) return
  check(expected == actual) { "Content-Length mismatch: expected " + expected + " bytes, but received " + actual + " bytes" }
}

/**
 * An IntArray is widened element by element into a new LongArray, and a LongArray is returned as
 * is. Any other value, including null, gives null.
 */
fun toLongArray(value: Serializable?): LongArray? {
  return if (value is IntArray) {
    val arr = value as IntArray
    LongArray(arr.size) { arr[it].toLong() }
  } else if (value is LongArray) {
    value as LongArray
  } else {
    null
  }
}

@Composable
fun BearingConeLayer(
  index: Int,
  lng: Double,
  lat: Double,
  bearing: Float,
  fov: Float,
  metersPerDp: Double,
  color: Long,
  visible: Boolean,
) {
  // The layer stays in place and fades between 0.3 and 0 over 300 ms as visible toggles.
  val opacity = animateFloatAsState(
    if (visible) 0.3f else 0.0f,
    tween(300),
  )

  val center = Position(lng, lat)
  // The cone reaches 50 dp from the center: 50 times the metres per dp, in metres.
  val radius = (50.0 * metersPerDp).toFloat()
  // The edges lie half the field of view to either side of the bearing; bearing 90 with fov 60
  // gives 60 and 120 degrees.
  val left = destinationPoint(lat, lng, radius, (bearing - fov / 2).toDouble())
  val right = destinationPoint(lat, lng, radius, (bearing + fov / 2).toDouble())
  // The ring repeats center at its end because GeoJSON polygon rings must be closed.
  val polygon = Polygon(listOf(arrayOf(center, left, right, center).asList()), null)
  val source = rememberGeoJsonSource(GeoJsonData.Features(polygon))
  // index keeps layer ids distinct when several cones are drawn.
  val layerId = "bearing-cone-" + index

  FillLayer(
    id = layerId,
    source = source,
    opacity = const(opacity.value),
    color = const(Color(color.toULong())),
  )
}

// Great-circle destination from a start point, a distance in meters and a bearing in degrees.
fun destinationPoint(lat: Double, lng: Double, meters: Float, bearingDeg: Double): Position {
  val bearing = Math.toRadians(bearingDeg)
  val latR = Math.toRadians(lat)
  val lngR = Math.toRadians(lng)
  // The angular distance in radians uses a mean Earth radius of 6371 km.
  val d = meters / 6371000.0
  val lat2 = Math.asin(
    Math.sin(latR) * Math.cos(d) + Math.cos(latR) * Math.sin(d) * Math.cos(bearing),
  )
  val lng2 = lngR + Math.atan2(
    Math.sin(bearing) * Math.sin(d) * Math.cos(latR),
    Math.cos(d) - Math.sin(latR) * Math.sin(lat2),
  )
  return Position(Math.toDegrees(lng2), Math.toDegrees(lat2))
}

internal fun ellipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
  val lineLeft = layout.getLineLeft(line)
  val ellipsized = layout.getEllipsisCount(line) > 0
  val isLtr = layout.getParagraphDirection(line) == 1
  val isClippedByLeft = lineLeft < 0f

  // Only a left-to-right, ellipsized line that starts left of zero is shifted. Its width is the
  // text up to the ellipsis plus the ellipsis glyph, and it is placed centered or against the
  // right edge.
  if (ellipsized && isLtr && isClippedByLeft) {
    val ltrEnd =
      layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + layout.getLineStart(line)) -
        lineLeft
    val ellipsisWidth = paint.measureText("…")
    val rtlWidth = ltrEnd + ellipsisWidth
    val alignment = layout.getParagraphAlignment(line)
    val alignmentOffset =
      if (alignment == Layout.Alignment.ALIGN_CENTER) (layout.getWidth() - rtlWidth) /
        2.0f else layout.getWidth() - rtlWidth

    return abs(lineLeft) + alignmentOffset
  }

  return 0f
}

internal fun ellipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
  val ellipsized = layout.getEllipsisCount(line) > 0
  val isRTL = layout.getParagraphDirection(line) == -1
  val isClippedByRight = layout.getWidth() < layout.getLineRight(line)

  // This mirrors the left case for right-to-left lines that extend past the layout width. The
  // result is measured from the line's right end.
  if (ellipsized && isRTL && isClippedByRight) {
    val ltrEnd =
      layout.getLineRight(line) -
        layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + layout.getLineStart(line))
    val ellipsisWidth = paint.measureText("…")
    val rtlWidth = ltrEnd + ellipsisWidth
    val alignment = layout.getParagraphAlignment(line)
    return if (alignment == Layout.Alignment.ALIGN_CENTER)
      layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - rtlWidth) /
        2.0f
    else
      layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - rtlWidth)
  }

  return 0f
}

/**
 * Sets slots from from (inclusive) to to (exclusive) to null, and does nothing when from >= to.
 */
fun clearRange(array: Array<Any?>, from: Int, to: Int) {
  var i = from
  while (i < to) {
    array[i] = null
    i++
  }
}

/**
 * Compares only the first prefix.size bytes. A null prefix or one longer than full gives false,
 * and an empty prefix gives true.
 */
fun startsWith(full: ByteArray, prefix: ByteArray?): Boolean {
  if (prefix != null && full.size >= prefix.size) {
    for (i in prefix.indices) {
      if (full[i] != prefix[i]) return false
    }
    return true
  }
  return false
}

