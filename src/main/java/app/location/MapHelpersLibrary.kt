/*
 * Library functions that R8 merged into MapHelpers, un-merged from the app's file: they stay out
 * of the build (no public API to compile them against, and nothing in the app calls them).
 */
package app.location

import app.core.ErrorFactory
import bounds.MapLayerSource
import cache.CacheHandle
import collection.ObjectMap
import collection.ValueList
import collectors.NodeCollector
import coordinates.ScreenArgs
import drawing.DrawScope
import geometry.Offset
import org.maplibre.android.log.Logger
import result.Failure
import scrollnodes.NodeEntry
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsUtils
import vectors.NodeStack

/**
 * Both handles are lateinit, so reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var sharedStateA: CacheHandle
lateinit var sharedStateB: CacheHandle

/**
 * A key's slot holds either one value or a ValueList. This function adds; removeMapping and
 * removeByValue take away, and all three handle the same two shapes.
 */
fun mergeMapValue(map: ObjectMap, key: Any, value: Any) {
  val index = map.indexOf(key)
  val isNew = index < 0
  val existing = if (isNew) null else map.values[index]
  // An existing list grows in place, and a different single value is promoted to a two-element
  // list; the same instance falls through and is stored again unchanged.
  if (existing != null) {
    if (existing is ValueList) {
      existing.add(value)
      // The list is written back as the same object, since add already changed it in place.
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
    // Reached when the existing value is null or is the identical instance, so the slot holds
    // value afterwards.
    map.values[index] = value
  }
}

fun createLongMap(): ObjectMap {
  return ObjectMap()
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
      // prev becomes a running sum. Points (0,0), (1,0), (0,2) draw (0,0)-(1,0), then (1,0)-(1,2).
      val next = Offset.plus(prev, it.next().packedValue)
      scope.drawLine(color, prev, next, width, 1)
      prev = next
    }
  }
}

/**
 * Every message goes out under one fixed tag; the caller chooses only the level.
 */
internal fun logHttpRequest(level: Int, message: String) = Logger.log(
    level,
    "Mbgl-HttpRequest",
    message,
  ) // ktlint-disable parameter-list-wrapping

/**
 * Returns true only when something was removed. An emptied list takes its key with it, so no key
 * is left mapping to an empty list. A single value is matched with ==, Kotlin's equals.
 */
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
  // last is the index of the final group scanned; a metadata array shorter than two words returns
  // at once.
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
            // The removal happens mid-scan, but word is a local copy, so the remaining bytes of
            // this group are still read from the value taken before it.
            value.removeAt(slot)
          }
        }
        // Shifting by 8 brings the next control byte into the low bits for the test above.
        word = word shr 8
        b++
      }
      if (limit != 8) break
    }
    if (i == last) break
    i++
  }
}

fun throwIfFailure(value: Any?) {
  if (value is Failure) {
    throw value.exception
  }
}

/**
 * Depth-first search for visible, non-empty nodes that can scroll horizontally. Each one found is
 * added with depth + 1 and then searched itself, so entries nest by depth.
 */
fun SemanticsNode.collectScrollableNodes(depth: Int, collector: NodeCollector) {
  // Popping from the end visits the most recently pushed child first.
  val stack = NodeStack(arrayOfNulls<SemanticsNode>(16))
  stack.addAll(children(false, false), stack.size)
  while (stack.size != 0) {
    val node = stack.removeAt(stack.size - 1) as SemanticsNode
    // Hidden or invisible nodes are dropped together with their whole subtree.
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
