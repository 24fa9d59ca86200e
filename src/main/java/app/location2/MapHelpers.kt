package app.location2

import android.graphics.Paint
import android.text.Layout
import androidx.compose.runtime.Composable
import app.core.ErrorFactory
import app.provider.AnimationSpecs
import app.provider.Animations
import app.source.Features
import bounds.MapLayerSource
import builders.ArrayBackedCollection
import cache.CacheHandle
import callbacks.BooleanCallback
import collection.ObjectMap
import collection.ValueList
import collectors.NodeCollector
import colors.MathUtils
import coordinates.ScreenArgs
import drawing.DrawScope
import geojson.LatLng
import geojson.Polygon
import geometry.Offset
import http.HttpMethod
import layers.LayerComposables
import mapcompose.MapLayerRenderer
import org.maplibre.android.log.Logger
import org.slf4j.helpers.l_2
import result.Failure
import scrollnodes.NodeEntry
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsUtils
import strings.LocaleSets
import typeinfo.TypeInfo
import vectors.NodeStack
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.reflect.KClass

lateinit var sharedStateA: CacheHandle
lateinit var sharedStateB: CacheHandle

fun collectionToString(
  array: Array<Any?>,
  offset: Int,
  length: Int,
  thisCollection: ArrayBackedCollection,
): String {
  val builder = StringBuilder(length * 3 + 2)
  builder.append("[")
  for (i in 0 until length) {
    if (i > 0) {
      builder.append(", ")
    }
    val elem = array[offset + i]
    // A collection that holds itself prints a placeholder instead of its own text.
    if (elem === thisCollection) {
      builder.append("(this Collection)")
    } else {
      builder.append(elem)
    }
  }
  return builder.append("]").toString()
}

fun mergeMapValue(map: ObjectMap, key: Any, value: Any) {
  val index = map.indexOf(key)
  val isNew = index < 0
  val existing = if (isNew) null else map.values[index]
  // An existing list grows in place, and a different single value is promoted to a two-element
  // list; the same instance falls through and is stored again unchanged.
  if (existing != null) {
    if (existing is ValueList) {
      existing.add(value)
      map.values[index] = existing
      return
    } else if (existing !== value) {
      val list = ValueList()
      list.add(existing)
      list.add(value)
      map.values[index] = list
      return
    } else {
    }
  }
  if (isNew) {
    // A negative index means the key is absent, and its inverse is the insertion slot, so -4
    // inserts at 3.
    val insert = index.inv()
    map.keys[insert] = key
    map.values[insert] = value
  } else {
    map.values[index] = value
  }
}

@Throws(IOException::class)
fun appendValue(appendable: StringBuilder, value: Any?, formatter: BooleanCallback?) {
  if (formatter != null) {
    appendable.append(formatter.convert(value) as CharSequence?)
  } else if (value is CharSequence?) {
    appendable.append(value as CharSequence?)
  } else if (value is Char) {
    appendable.append(value)
  } else {
    appendable.append(value.toString())
  }
}

fun resolveKClassPair(pairType: TypeInfo): TypeInfo {
  val kType = pairType.type!!
  // Throws when the type or its first argument is absent, as with a star projection.
  val firstArg = kType.arguments[0].type!!
  val kClass = firstArg.classifier as KClass<*>
  val keyType = TypeInfo(kClass, firstArg)
  return keyType
}

fun checkContentLength(expected: Long?, actual: Long, method: HttpMethod) {
  // A null or negative expected length means it is unknown, so nothing is checked.
  if (expected == null || expected < 0L) return
  // A HEAD response has no body, so its received length cannot match.
  if (method == HttpMethod.HEAD) return
  check(expected == actual) { "Content-Length mismatch: expected " + expected + " bytes, but received " + actual + " bytes" }
}

fun createLongMap(): ObjectMap {
  return ObjectMap()
}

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

fun wrapException(exception: Throwable): Failure {
  return Failure(exception)
}

// Each point after the first is added to the previous end point and joined to it with a line.
fun drawPathSegments(scope: DrawScope, color: Long, points: List<Offset>, width: Float) {
  val it = points.iterator()
  // With fewer than two points nothing is drawn.
  if (it.hasNext()) {
    var prev = it.next().packedValue
    while (it.hasNext()) {
      val next = Offset.midpoint(prev, it.next().packedValue)
      scope.drawLine(color, prev, next, width, 1)
      prev = next
    }
  }
}

@Composable
fun BearingConeLayer(
  index: Int,
  lng: Double,
  lat: Double,
  bearing: Float,
  fov: Float,
  zoom: Double,
  color: Long,
  visible: Boolean,
) {
  val opacity = Animations.animateFloatAsState(
    if (visible) 0.3f else 0.0f,
    AnimationSpecs.tween(300),
  )

  val center = LatLng(lng, lat)
  // The cone radius grows with zoom, so zoom 10 gives 500 m.
  val radius = (50.0 * zoom).toFloat()
  // Edges sit at bearing plus and minus half the field of view, so bearing 90 with fov 60 gives 60
  // and 120.
  val left = destinationPoint(lat, lng, radius, (bearing - fov / 2).toDouble())
  val right = destinationPoint(lat, lng, radius, (bearing + fov / 2).toDouble())
  // The ring repeats the center so it is closed, with its first and last points equal.
  val polygon = Polygon(listOf(arrayOf(center, left, right, center).asList()), null)
  val source = MapLayerRenderer.createSource(Features(polygon))
  // The index keeps layer ids distinct when several cones are shown.
  val layerId = LocaleSets.prefixed(index, "bearing-cone-")

  LayerComposables.Layer(
    id = layerId,
    source = source,
    opacity = l_2.s0(opacity.value),
    fillColor = MathUtils.toColor(color),
  )
}

// Great-circle destination from a start point, a distance in meters and a bearing in degrees.
fun destinationPoint(lat: Double, lng: Double, meters: Float, bearingDeg: Double): LatLng {
  val bearing = Math.toRadians(bearingDeg)
  val latR = Math.toRadians(lat)
  val lngR = Math.toRadians(lng)
  // Angular distance is meters over the mean Earth radius, so 500 m is about 7.85e-5 radians.
  val d = meters / 6371000.0
  val lat2 = Math.asin(
    Math.sin(latR) * Math.cos(d) + Math.cos(latR) * Math.sin(d) * Math.cos(bearing),
  )
  val lng2 = lngR + Math.atan2(
    Math.sin(bearing) * Math.sin(d) * Math.cos(latR),
    Math.cos(d) - Math.sin(latR) * Math.sin(lat2),
  )
  // The longitude is not normalized and can leave the -180 to 180 range near the antimeridian.
  return LatLng(Math.toDegrees(lng2), Math.toDegrees(lat2))
}

internal fun ellipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
  val lineLeft = layout.getLineLeft(line)
  val ellipsized = layout.getEllipsisCount(line) > 0
  val isLtr = layout.getParagraphDirection(line) == 1
  val isClippedByLeft = lineLeft < 0f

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

internal fun logHttpRequest(level: Int, message: String) = Logger.log(
    level,
    "Mbgl-HttpRequest",
    message,
  ) // ktlint-disable parameter-list-wrapping

fun removeMapping(value: ObjectMap, key: Any, entry: Any): Boolean {
  val existing = value.get(key)
  if (existing == null) {
    return false
  } else if (existing is ValueList) {
    val removed = existing.remove(entry)
    if (removed && existing.isEmpty()) {
      value.remove(key)
    }
    return removed
  } else if (existing == entry) {
    value.remove(key)
    return true
  } else {
    return false
  }
}

fun removeByValue(value: ObjectMap, entry: Any) {
  val meta = value.metadata
  val last = meta.size - 2
  if (last < 0) return
  var i = 0
  while (true) {
    var word = meta[i]
    // Skip metadata groups that hold no full slot.
    if ((((word.inv() shl 7) and word and -0x7F7F7F7F7F7F7F80L) == -9187201950435737472L).not()) {
      // The last metadata group is scanned for only 7 bytes and every earlier group for 8, because
      // the inverted sign bit of i - last is 1 only when i reaches last.
      val limit = 8 - ((i - last).inv() ushr 31)
      var b = 0
      while (b < limit) {
        // A control byte below 128 marks a full slot, whose index is the group number times 8 plus
        // the byte position.
        if ((word and 0xFFL) < 128L) {
          val slot = (i shl 3) + b
          val mapping = value.values[slot]

          val shouldRemove: Boolean =
            if (mapping is ValueList) {
              // A list loses the entry but its slot is removed only once the list is empty; a
              // single value is removed only when it is the identical instance, unlike the
              // equality test in removeMapping.
              mapping.remove(entry)
              mapping.isEmpty()
            } else {
              mapping === entry
            }

          if (shouldRemove) {
            value.removeAt(slot)
          }
        }
        word = word shr 8
        b++
      }
      if (limit != 8) break
    }
    if (i == last) break
    i++
  }
}

fun clearRange(array: Array<Any?>, from: Int, to: Int) {
  var i = from
  while (i < to) {
    array[i] = null
    i++
  }
}

fun startsWith(full: ByteArray, prefix: ByteArray?): Boolean {
  // A null prefix or one longer than the array gives false, and an empty prefix gives true.
  if (prefix != null && full.size >= prefix.size) {
    for (i in prefix.indices) {
      if (full[i] != prefix[i]) return false
    }
    return true
  }
  return false
}

fun throwIfFailure(value: Any?) {
  if (value is Failure) {
    throw value.exception
  }
}

fun SemanticsNode.collectScrollableNodes(depth: Int, collector: NodeCollector) {
  val stack = NodeStack(arrayOfNulls<SemanticsNode>(16))
  stack.addAll(children(false, false), stack.size)
  while (stack.size != 0) {
    val node = stack.removeAt(stack.size - 1) as SemanticsNode
    if (SemanticsUtils.isHidden(node) || node.config.props.contains(SemanticsProperties.InvisibleToUser)) continue

    val coordinator = node.coordinator()
      ?: throw ErrorFactory.create("Expected semantics node to have a coordinator.")
    val rect = MapLayerSource.toRect(ScreenArgs.create(coordinator, true))
    // Nodes with zero or negative area are skipped together with their children.
    if (rect.left >= rect.right || rect.top >= rect.bottom) continue

    val scrollAction = node.config.props[SemanticsActions.ScrollBy]
    val axisRange = node.config.props[SemanticsProperties.HorizontalScrollAxisRange] as ScrollAxisRange?

    if (
      scrollAction == null ||
        axisRange == null ||
        !(axisRange.value.invoke().toFloat() > 0f)
    ) {
      // A non-scrollable node is not recorded, but its children are searched at the same depth.
      stack.addAll(node.children(false, false), stack.size)
      continue
    }

    collector.add(NodeEntry(node, depth + 1, rect, coordinator))
    // The children of a recorded node are searched only by this recursive call, one level deeper.
    node.collectScrollableNodes(depth + 1, collector)
  }
}
