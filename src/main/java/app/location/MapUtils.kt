/*
 * Collects stateless helper functions exposed as Java statics: theme attribute lookup, waiting for
 * a producer channel to close, image scale and target-size arithmetic, HTTP status line parsing,
 * read-only file mapping, byte array concatenation and XOR, response body conversion, GeoJSON
 * bounding box and point parsing, and a Compose attribution row. Most helpers stand alone, but a
 * few call each other: requireThemeAttr calls resolveThemeAttr, computeSizePacked calls
 * resolveDimension, xorBytes calls xorBytesAt, and bboxJson calls doubleArrayToString. The only
 * shared state is the mutable cacheHandle field.
 */
package app.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import coil3.BitmapImage
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.StringValuesBuilder
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Protocol
import androidx.compose.ui.graphics.vector.ImageVector
import io.github.dellisd.spatialk.geojson.BoundingBox
import io.github.dellisd.spatialk.geojson.Position
import okhttp3.internal.http.StatusLine
import java.io.FileInputStream
import java.io.IOException
import java.net.ProtocolException
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class MapUtils {
    companion object {
        /**
         * Process-wide mutable field, visible to Java as a plain static field; nothing here reads
         * or writes it or guards it with a lock.
         */
        @JvmField
        var cacheHandle: ImageVector? = null

        @JvmStatic
        fun requireThemeAttr(attrRes: Int, view: Context, location: String): TypedValue {
            // A null result means the theme has no value for the attribute, so the exception
            // message names both the calling location and the attribute's resource name.
            val value = resolveThemeAttr(view, attrRes) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    location,
                    view.resources.getResourceName(attrRes),
                )
            )
            return value
        }

        @JvmStatic
        fun resolveThemeAttr(context: Context, attrRes: Int): TypedValue? {
            val typedValue = TypedValue()
            return typedValue.takeIf {
                // Passing true makes the lookup follow attribute references to a final value, and
                // takeIf yields null when resolveAttribute reports failure.
                context.theme.resolveAttribute(
                    attrRes,
                    typedValue,
                    true
                )
            }
        }

        @JvmStatic
        suspend fun ProducerScope<*>.awaitCloseSuspend(function0: () -> Unit) {
            // The continuation's own context, not the scope's, has to hold this producer as its job.
            check(kotlin.coroutines.coroutineContext[Job] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Suspends until the channel's close handler resumes the continuation; the handler
                // runs at once if the channel is already closed.
                suspendCancellableCoroutine<Unit> { continuation ->
                    invokeOnClose {
                        continuation.resume(Unit)
                    }
                }
            } finally {
                // Being in finally, the callback runs both on a normal close and when the waiting
                // coroutine is cancelled.
                function0()
            }
        }

        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale, maxSize: Size): Double {
            // These are per-axis ratios; for example, a 100x50 source going to 200x200 gives 2.0
            // for width and 4.0 for height, so FILL picks 4.0 and FIT picks 2.0.
            val width = dstWidth / srcWidth.toDouble()
            val height = dstHeight / srcHeight.toDouble()
            var min = when (scale) {
                Scale.FILL -> maxOf(width, height)
                Scale.FIT -> minOf(width, height)
            }
            val maxWidth: Dimension = maxSize.width
            // Only pixel limits cap the factor; with a max width of 300 px on that 100 px source
            // the cap is 3.0, so the FILL factor of 4.0 drops to 3.0.
            if (maxWidth is Dimension.Pixels) {
                val width2 = maxWidth.px / srcWidth.toDouble()
                if (min > width2) {
                    min = width2
                }
            }
            val maxHeight: Dimension = maxSize.height
            if (maxHeight is Dimension.Pixels) {
                val height2 = maxHeight.px / srcHeight.toDouble()
                if (min > height2) {
                    // The height cap can only lower the factor further, so it returns straight
                    // away when it is the smaller one.
                    return height2
                }
            }
            return min
        }

        @JvmStatic
        fun doubleArrayToString(points: DoubleArray): String {
            val sb = StringBuilder()
            sb.append("[")
            // A comma goes before every element except the first, so an empty array gives "[]" and
            // [1.0, 2.5] gives "[1.0,2.5]".
            points.forEachIndexed { i, d ->
                val id = i + 1
                if (id > 1) {
                    sb.append(",")
                }
                sb.append(d.toString())
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun <T> createJob(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            val switched = statusLine.startsWith("HTTP/1.")
            var start = 0
            var protocol: Protocol
            if (switched) {
                // For "HTTP/1.x", the three-digit code starts at index 9, index 8 must be a space,
                // and the minor version digit is at index 7.
                start = 9
                if (statusLine.length < 9 || statusLine.get(8) != ' ') throw ProtocolException("Unexpected status line: $statusLine")
                // Character arithmetic turns the digit into an int, so "HTTP/1.1 200 OK" gives 1
                // and selects HTTP_1_1; any digit other than 0 or 1 throws.
                val httpMinorVersion = statusLine.get(start - 2) - '0'
                if (httpMinorVersion == 0) {
                    protocol = Protocol.HTTP_1_0
                } else {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                val switched = statusLine.startsWith("ICY ")
                if (switched) {
                    // "ICY " lines are read as HTTP/1.0 and "SOURCETABLE " lines as HTTP/1.1, with
                    // the code starting right after the prefix.
                    protocol = Protocol.HTTP_1_0
                    start = 4
                } else {
                    val switched = statusLine.startsWith("SOURCETABLE ")
                    if (switched) {
                        protocol = Protocol.HTTP_1_1
                        start = 12
                    } else throw ProtocolException("Unexpected status line: " + statusLine)
                }
            }
            // The code is exactly three characters; "ICY 200 OK" gives "200", and a non-numeric
            // slice makes toIntOrNull return null, which throws.
            if (statusLine.length < start + 3) throw ProtocolException("Unexpected status line: " + statusLine)
            val statusString = statusLine.substring(
                start,
                start + 3
            )
            val statusNumber: Int =
                statusString.toIntOrNull() ?: throw ProtocolException("Unexpected status line: " + statusLine)
            val statusMessage: String
            // When text follows the code, it must start with a space, and the message is
            // everything after that space; "HTTP/1.1 404" gives an empty message.
            if (statusLine.length > start + 3) {
                if (statusLine.get(start + 3) != ' ') throw ProtocolException("Unexpected status line: " + statusLine)
                statusMessage = statusLine.substring(start + 4)
            } else statusMessage = ""
            return StatusLine(protocol, statusNumber, statusMessage)
        }

        @JvmStatic
        fun mapFileBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                // Returns null when the resolver gives no descriptor, and the IOException catch
                // also turns a missing file into null instead of an exception.
                context.contentResolver.openFileDescriptor(uri, "r", null).use { openFileDescriptor ->
                    if (openFileDescriptor == null) {
                        return null
                    }
                    FileInputStream(openFileDescriptor.fileDescriptor).use {
                        val channel = it.channel
                        val size = channel.size()
                        // Maps the whole file read-only; a mapping stays usable after the stream
                        // and channel are closed by use.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e2: IOException) {
                null
            }
        }

        @JvmStatic
        fun <T> joinToStringWrapper(iterable: Iterable<T>, transform: (T) -> CharSequence): String {
            // Produces the same "[a,b]" shape as doubleArrayToString, with no spaces after the
            // commas.
            return iterable.joinToString(separator = ",", prefix = "[", postfix = "]", transform = transform)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat2(vararg arrays: ByteArray): ByteArray {
            var bufLen = 0
            arrays.forEach {
                // The check runs before each addition so the running total can never overflow Int;
                // sizes 3 and 5 give an 8-byte result, with the second array copied starting at
                // offset 3.
                if (bufLen > Int.MAX_VALUE - it.size) throw GeneralSecurityException(
                    "exceeded size limit"
                )
                bufLen = bufLen + it.size
            }
            val res = ByteArray(bufLen)
            var pos = 0
            for (k in arrays) {
                System.arraycopy(k, 0, res, pos, k.size)
                pos = pos + k.size
            }
            return res
        }

        @JvmStatic
        suspend fun convertBody(log: ArrayList<ContentConverter>, body: ByteReadChannel, typeInfo: TypeInfo, charset: Charset): Any {
            // Flows are lazy, so converters are tried one at a time in list order, and the search
            // stops at the first non-null result or as soon as a converter has drained the
            // channel.
            val body2 = log.asFlow()
                .map { it.deserialize(charset, typeInfo, body) }
                .firstOrNull { it != null || body.isClosedForRead }
            return when {
                body2 != null -> body2
                // If nothing matched and the channel is still readable, the raw channel itself is
                // returned for the caller to read.
                !body.isClosedForRead -> body
                // A drained channel with no result counts as an empty body, which is only accepted
                // when the requested type is nullable.
                typeInfo.kotlinType?.isMarkedNullable == true -> NullBody
                else -> throw ContentConvertException("No suitable converter found for $typeInfo", null)
            }
        }

        @JvmStatic
        fun parseBbox(points: JsonArray): BoundingBox {
            return BoundingBox(points.map { it.jsonPrimitive.content.toDouble() }.toDoubleArray())
        }

        @JvmStatic
        fun parsePoint(points: JsonArray): Position {
            // At least two elements are required, or indexing throws; the third coordinate is
            // optional and becomes null when absent.
            val first = points[0].jsonPrimitive.content.toDouble()
            val second = points[1].jsonPrimitive.content.toDouble()
            val third = points.getOrNull(2)?.jsonPrimitive?.content?.toDouble()
            return Position(first, second, third)
        }

        @JvmStatic
        fun resolveDimension(dimension: Dimension, scale: Scale): Int {
            val select: Int
            when (dimension) {
                is Dimension.Pixels -> select = dimension.px
                else -> select = when (scale) {
                    // Non-pixel dimensions become sentinels: FILL maps to Int.MIN_VALUE and FIT
                    // maps to Int.MAX_VALUE, so later code can tell them apart from real sizes.
                    Scale.FILL -> Int.MIN_VALUE
                    Scale.FIT -> Int.MAX_VALUE
                }
            }
            return select
        }

        // Width goes into the high 32 bits, height into the low 32 bits.
        @JvmStatic
        fun computeSizePacked(width: Int, height: Int, fullImageSize: Size, contentScale: Scale, sizeResolverScale: Size): Long {
            var targetWidth = width
            var targetHeight = height
            // The caller's width and height are used only when the full image size is ORIGINAL;
            // otherwise both are replaced by that size's resolved dimensions.
            if (fullImageSize != Size.ORIGINAL) {
                targetWidth = resolveDimension(fullImageSize.width, contentScale)
                targetHeight = resolveDimension(fullImageSize.height, contentScale)
            }
            val maxWidth = sizeResolverScale.width
            val maxHeight = sizeResolverScale.height
            val targetWidth2: Int
            // Sentinel values are passed through unchanged, and only real pixel sizes are capped;
            // for example, a FIT request of 400 px by undefined with a 300x300 limit gives width
            // 300 and height Int.MAX_VALUE.
            if (maxWidth is Dimension.Pixels && targetWidth != Int.MIN_VALUE && targetWidth != Int.MAX_VALUE) {
                targetWidth2 = if (targetWidth > maxWidth.px) maxWidth.px else targetWidth
            } else targetWidth2 = targetWidth
            val targetHeight2: Int
            if (maxHeight is Dimension.Pixels && targetHeight != Int.MIN_VALUE && targetHeight != Int.MAX_VALUE) {
                targetHeight2 = if (targetHeight > maxHeight.px) maxHeight.px else targetHeight
            } else targetHeight2 = targetHeight
            // Masking the height to its low 32 bits stops a negative height from sign-extending
            // over the width bits; 300 and Int.MAX_VALUE pack to 0x0000012C7FFFFFFF.
            return targetWidth2.toLong().shl(32).or(
                targetHeight2.toLong()
                    .and(4294967295)
            )
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // NaN and infinities are handled up front because toInt would turn NaN into 0 and
            // clamp infinities to the Int range.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0.0f) "-Infinity" else "Infinity"
            val places = max(1, 0)
            // With one decimal place, the multiplier is 10.0f.
            val multiplier = Math.pow(10.0, places.toDouble()).toFloat()
            val scaled = value * multiplier
            val truncated = scaled.toInt()
            // Values are rounded half away from zero on the scaled value. With places always 1,
            // 1.26f becomes 12.6, then 13, then "1.3", and -1.26f becomes "-1.3".
            val d = (if (abs(scaled - truncated) >= 0.5f) truncated + (if (scaled < 0f) -1 else 1) else truncated) / multiplier
            return if (places > 0) d.toString() else d.toInt().toString()
        }

        @JvmStatic
        fun xorBuffers(xorBufferDst: ByteBuffer, buffer0: ByteBuffer, buffer1: ByteBuffer, length: Int) {
            // All bounds are checked before any byte is read or written, so an invalid call leaves
            // every buffer position untouched.
            if (length < 0 || (buffer0.remaining() < length) ||
                (buffer1.remaining() < length) ||
                (xorBufferDst.remaining() < length)
            )
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor " +
                            "result in out-of-bond accesses."
                )
            // Relative get and put calls move all three buffers forward by length bytes.
            for (_i in 0 until length) xorBufferDst.put(
                buffer0.get().toInt().xor(
                    buffer1.get().toInt()
                ).toByte()
            )
        }

        @JvmStatic
        fun xorBytesAt(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
            // Writing the bounds as size minus length compared with the offset keeps offset plus
            // length from overflowing; an 8-byte x with offset 5 and length 4 fails because 8 - 4
            // < 5.
            if (length < 0 || (x.size - length < offsetX) || y.size - length < offsetY) throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
            )
            val res = ByteArray(length)
            for (index in 0 until length) {
                val indexXorKey = x.get(index + offsetX).toInt()
                    .xor(y.get(index + offsetY).toInt())
                res[index] = indexXorKey.toByte()
            }
            return res
        }

        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
            if (x.size != y.size) throw IllegalArgumentException("The lengths of x and y should match.")
            // Equal lengths are required here, and the XOR covers both arrays whole, starting at
            // offset 0.
            return xorBytesAt(0, 0, x.size, x, y)
        }

        @JvmStatic
        fun bboxJson(b: BoundingBox?): String {
            // A null box gives an empty string; otherwise the result is a JSON member with a
            // trailing comma, such as "bbox":[0.0,1.0,2.0,3.0], ready to go in front of further
            // members.
            return if (b == null) "" else "\"bbox\":" + doubleArrayToString(
                b.coordinates
            ) + ","
        }

        @JvmStatic
        @Composable
        fun mapAttribution(modifier: Modifier = Modifier) {
            val style = SpanStyle(textDecoration = TextDecoration.Underline)

            // Lays out three underlined link texts in one row, 8 dp apart and centred vertically,
            // with full-height dividers between them.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(buildAnnotatedString {
                    withLink(LinkAnnotation.Url("https://maplibre.org/", TextLinkStyles(style))) {
                        append("MapLibre")
                    }
                })
                VerticalDivider(Modifier.fillMaxHeight())
                Text(buildAnnotatedString {
                    withLink(LinkAnnotation.Url("https://maps.black/", TextLinkStyles(style))) {
                        append("Maps.black")
                    }
                })
                VerticalDivider(Modifier.fillMaxHeight())
                Text(buildAnnotatedString {
                    withLink(LinkAnnotation.Url("https://www.openstreetmap.org/copyright/", TextLinkStyles(style))) {
                        append("\u00a9 OpenStreetMap")
                    }
                })
            }
        }

        @JvmStatic
        infix fun StringValuesBuilder.appendAllHeaders(builder: StringValuesBuilder) {
            for (entry in builder.entries()) {
                // appendAll adds values rather than replacing them, so a key that is already
                // present keeps its old values and gains the copied ones.
                this.appendAll(entry.key, entry.value)
            }
        }
    }

}
