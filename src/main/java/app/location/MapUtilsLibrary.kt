/*
 * Library functions that R8 merged into MapUtils, un-merged from the app's class: they stay out of
 * the build (no public API to compile them against, and nothing in the app calls them).
 */
package app.location

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import bf.g_2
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
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import h8.j_2
import kotlinx.coroutines.ensureActive
import org.maplibre.android.camera.CameraPosition
import u7.a_2
import uf.d_2
import z8.w_2
import kotlin.coroutines.coroutineContext
import kotlin.math.min

abstract class MapUtilsLibrary {
    companion object {
        @JvmStatic
        fun toCameraState(position: CameraPosition): d_2 {
            // The five camera fields are passed by position in target, bearing, tilt, zoom,
            // padding order.
            return d_2(
                position.target,
                position.bearing,
                position.tilt,
                position.zoom,
                position.padding
            )
        }

        @JvmStatic
        suspend fun applyTransformations(result: a_2, request: ImageRequest, options: Options, eventListener: EventListener): a_2 {
            val transformations = request.transformations
            if (transformations.isEmpty()) {
                // An empty list also skips the transformStart and transformEnd events.
                return result
            }
            val image = result.a
            val isBitmapImage = image is BitmapImage
            // A non-bitmap image is returned untouched unless the request allows conversion to a
            // bitmap.
            if (!isBitmapImage && !request.allowConversionToBitmap) {
                return result
            }
            // The decoded bitmap is reused only when its config, taken as ARGB_8888 when null, is
            // in j_2.a. Otherwise the image is redrawn through g_2.s using the request options.
            val input: Bitmap = if (image is BitmapImage &&
                (image.bitmap.config ?: Bitmap.Config.ARGB_8888) in j_2.a
            ) {
                image.bitmap
            } else {
                g_2.s(
                    image.asDrawable(options.context.resources),
                    options.bitmapConfig,
                    options.size,
                    options.scale,
                    options.maxBitmapSize,
                    options.precision == Precision.INEXACT
                )
            }
            // transformStart and transformEnd bracket all passes together, not each one.
            eventListener.transformStart(request, input)
            var bitmap = input
            // Each pass applies the same centered circle crop. The transformation list only sets
            // how many passes run.
            repeat(transformations.size) {
                // Crop the bitmap to a centered circle.
                val minSide = min(bitmap.width, bitmap.height)
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                val output = Bitmap.createBitmap(minSide, minSide, config)
                val canvas = Canvas(output)
                val matrix = Matrix()
                // FILL with no size cap scales the shorter side to minSide. For 200x100, minSide
                // is 100, the scale is 1.0 and the translate is (-50, 0), which centers the crop.
                val multiplier = computeScale(bitmap.width, bitmap.height, minSide, minSide, Scale.FILL, Size.ORIGINAL).toFloat()
                val dimension = minSide.toFloat()
                // Dividing the leftover width or height by this value splits it evenly on both
                // sides.
                val half = 2f
                matrix.setTranslate(
                    (dimension - bitmap.width * multiplier) / half,
                    (dimension - bitmap.height * multiplier) / half
                )
                matrix.preScale(multiplier, multiplier)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // CLAMP extends the edge pixels, so any area the scaled bitmap does not cover
                // takes the edge colour.
                val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                shader.setLocalMatrix(matrix)
                paint.shader = shader
                val radius = dimension / 2.0f
                // The circle touches all four edges of the square; the corners outside it are
                // never painted.
                canvas.drawCircle(radius, radius, radius, paint)
                // Each pass feeds its output to the next, so a second pass crops the already round
                // bitmap again at the same size.
                bitmap = output
                // Cancellation is checked after every pass, so a cancelled request stops before
                // the next bitmap is allocated.
                coroutineContext.ensureActive()
            }
            eventListener.transformEnd(request, bitmap)
            return a_2(bitmap.asImage(), result.b, result.c, result.d)
        }
    }

    abstract fun applyTransform(child: w_2, value: Float, verticalMiddle: Float)
}
