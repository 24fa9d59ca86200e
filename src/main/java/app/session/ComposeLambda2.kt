/*
 * Runs one of two composable bodies behind a single function object: switchId picks the body that
 * invoke runs, and capturedA and capturedB are cast to that body's own captured values. Body 0
 * draws a location icon chosen from two MutableState flags, building each ImageVector lazily into
 * companion fields shared by every instance. Body 3 fills the space inside the given padding with
 * a large round Stop button that finishes the captured RingerActivity. Each body first asks the
 * Composer whether to run; otherwise it skips to the group end so the earlier output stays. Both
 * bodies return Unit.
 */
package app.session

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.onloc.android.ui.ringer.RingerActivity
import ui.adapters.ComposeAdapters

@OptIn(InternalComposeApi::class)
class ComposeLambda2(val switchId: Int, val capturedA: Any?, val capturedB: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Any switchId other than 0 or 3 reaches the else branch and throws IllegalStateException, so
     * the value given to the constructor must match a body defined here.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (switchId) {
        0 -> {
            // These casts throw ClassCastException if capturedA or capturedB is not a
            // MutableState; p1 is not read in this body.
            val locationEnabled = capturedA as MutableState<*>
            val locationFixed = capturedB as MutableState<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            // shouldExecute decides whether the body runs; when it returns false, the group is skipped.
            // Example: changed = 16 passes false as the first argument, while changed = 17 passes
            // true.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Each icon is built once and cached in its static field
                var imageVector = gpsOff
                // On the first composition the GpsOff vector is built even when another icon ends
                // up shown, because imageVector starts from it as the default.
                if (imageVector == null) {
                    // The default size is 24 by 24 dp with a 24 by 24 viewport, so the path
                    // coordinates below are viewport units between 0 and 24.
                    val builder = ImageVector.Builder("Outlined.GpsOff", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                    // The fill is black, but Icon draws with its own tint, so this color is not
                    // the one seen on screen.
                    val fill = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    // Three subpaths, each ended by close(), are added below as one filled path.
                    pathBuilder.moveTo(20.94f, 11.0f)
                    pathBuilder.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                    pathBuilder.lineTo(13.0f, 1.0f)
                    pathBuilder.horizontalLineToRelative(-2.0f)
                    pathBuilder.verticalLineToRelative(2.06f)
                    pathBuilder.curveToRelative(-0.98f, 0.11f, -1.91f, 0.38f, -2.77f, 0.78f)
                    pathBuilder.lineToRelative(1.53f, 1.53f)
                    pathBuilder.curveTo(10.46f, 5.13f, 11.22f, 5.0f, 12.0f, 5.0f)
                    pathBuilder.curveToRelative(3.87f, 0.0f, 7.0f, 3.13f, 7.0f, 7.0f)
                    pathBuilder.curveToRelative(0.0f, 0.79f, -0.13f, 1.54f, -0.37f, 2.24f)
                    pathBuilder.lineToRelative(1.53f, 1.53f)
                    pathBuilder.curveToRelative(0.4f, -0.86f, 0.67f, -1.79f, 0.78f, -2.77f)
                    pathBuilder.lineTo(23.0f, 13.0f)
                    pathBuilder.verticalLineToRelative(-2.0f)
                    pathBuilder.horizontalLineToRelative(-2.06f)
                    pathBuilder.close()
                    pathBuilder.moveTo(3.0f, 4.27f)
                    pathBuilder.lineToRelative(2.04f, 2.04f)
                    pathBuilder.curveTo(3.97f, 7.62f, 3.26f, 9.23f, 3.06f, 11.0f)
                    pathBuilder.lineTo(1.0f, 11.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(2.06f)
                    pathBuilder.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                    pathBuilder.lineTo(11.0f, 23.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(-2.06f)
                    pathBuilder.curveToRelative(1.77f, -0.2f, 3.38f, -0.91f, 4.69f, -1.98f)
                    pathBuilder.lineTo(19.73f, 21.0f)
                    pathBuilder.lineToRelative(1.41f, -1.41f)
                    pathBuilder.lineTo(4.41f, 2.86f)
                    pathBuilder.lineTo(3.0f, 4.27f)
                    pathBuilder.close()
                    pathBuilder.moveTo(16.27f, 17.54f)
                    pathBuilder.curveTo(15.09f, 18.45f, 13.61f, 19.0f, 12.0f, 19.0f)
                    pathBuilder.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                    pathBuilder.curveToRelative(0.0f, -1.61f, 0.55f, -3.09f, 1.46f, -4.27f)
                    pathBuilder.lineToRelative(9.81f, 9.81f)
                    pathBuilder.close()
                    builder.addPath(pathBuilder.nodes, fill = fill)
                    imageVector = builder.build()
                    // Once stored in the companion field, this object is reused by later
                    // compositions of any instance, and the builder does not run again.
                    gpsOff = imageVector
                }
                // The selection works like this: if enabled is false, GpsOff is shown; if enabled
                // and fixed are both true, GpsFixed is shown; if enabled is true and fixed is
                // false, GpsNotFixed is shown. locationFixed is read only when locationEnabled is
                // true, and each value must be a Boolean or the cast throws.
                if (locationEnabled.value as Boolean) {
                    if (locationFixed.value as Boolean) {
                        imageVector = gpsFixed
                        if (imageVector == null) {
                            // This uses the same builder setup as GpsOff, and its path also has
                            // three closed subpaths.
                            val builder2 = ImageVector.Builder("Outlined.GpsFixed", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                            val fill2 = SolidColor(Color.Black)
                            val pathBuilder2 = PathBuilder()
                            // reflectiveCurveToRelative mirrors the previous curve's second
                            // control point, so each of the next three calls needs only one
                            // control point and an end point to close the circle.
                            pathBuilder2.moveTo(12.0f, 8.0f)
                            pathBuilder2.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                            pathBuilder2.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                            pathBuilder2.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
                            pathBuilder2.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                            pathBuilder2.close()
                            pathBuilder2.moveTo(20.94f, 11.0f)
                            pathBuilder2.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                            pathBuilder2.lineTo(13.0f, 1.0f)
                            pathBuilder2.horizontalLineToRelative(-2.0f)
                            pathBuilder2.verticalLineToRelative(2.06f)
                            pathBuilder2.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                            pathBuilder2.lineTo(1.0f, 11.0f)
                            pathBuilder2.verticalLineToRelative(2.0f)
                            pathBuilder2.horizontalLineToRelative(2.06f)
                            pathBuilder2.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                            pathBuilder2.lineTo(11.0f, 23.0f)
                            pathBuilder2.horizontalLineToRelative(2.0f)
                            pathBuilder2.verticalLineToRelative(-2.06f)
                            pathBuilder2.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                            pathBuilder2.lineTo(23.0f, 13.0f)
                            pathBuilder2.verticalLineToRelative(-2.0f)
                            pathBuilder2.horizontalLineToRelative(-2.06f)
                            pathBuilder2.close()
                            pathBuilder2.moveTo(12.0f, 19.0f)
                            pathBuilder2.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            pathBuilder2.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f)
                            pathBuilder2.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                            pathBuilder2.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                            pathBuilder2.close()
                            builder2.addPath(pathBuilder2.nodes, fill = fill2)
                            imageVector = builder2.build()
                            gpsFixed = imageVector
                        }
                    } else {
                        imageVector = gpsNotFixed
                        if (imageVector == null) {
                            // Unlike the other two icons, this path has two closed subpaths. It
                            // also uses the absolute horizontalLineTo and verticalLineTo forms,
                            // which change only one coordinate each.
                            val builder3 = ImageVector.Builder("Outlined.GpsNotFixed", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                            val fill3 = SolidColor(Color.Black)
                            val pathBuilder3 = PathBuilder()
                            pathBuilder3.moveTo(20.94f, 11.0f)
                            pathBuilder3.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                            pathBuilder3.verticalLineTo(1.0f)
                            pathBuilder3.horizontalLineToRelative(-2.0f)
                            pathBuilder3.verticalLineToRelative(2.06f)
                            pathBuilder3.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                            pathBuilder3.horizontalLineTo(1.0f)
                            pathBuilder3.verticalLineToRelative(2.0f)
                            pathBuilder3.horizontalLineToRelative(2.06f)
                            pathBuilder3.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                            pathBuilder3.verticalLineTo(23.0f)
                            pathBuilder3.horizontalLineToRelative(2.0f)
                            pathBuilder3.verticalLineToRelative(-2.06f)
                            pathBuilder3.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                            pathBuilder3.horizontalLineTo(23.0f)
                            pathBuilder3.verticalLineToRelative(-2.0f)
                            pathBuilder3.horizontalLineToRelative(-2.06f)
                            pathBuilder3.close()
                            pathBuilder3.moveTo(12.0f, 19.0f)
                            pathBuilder3.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            pathBuilder3.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f)
                            pathBuilder3.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                            pathBuilder3.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                            pathBuilder3.close()
                            builder3.addPath(pathBuilder3.nodes, fill = fill3)
                            imageVector = builder3.build()
                            gpsNotFixed = imageVector
                        }
                    }
                }
                // Every branch above either reads a cache field that is not null or builds and
                // stores a fresh vector, so this non-null assertion holds.
                val icon = imageVector!!
                // All three icons share the same content description, so accessibility services
                // announce the action rather than the GPS state.
                ComposeAdapters.runIn(composer, 0) { Icon(icon, "Go to current location") }
            } else {
                // When shouldExecute returns false, nothing above runs in this pass: no cache
                // field is filled and neither state value is read.
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val ringerActivity = capturedA as RingerActivity
            val context = capturedB as Context
            // Here p1 carries the padding passed to this body, and the Box below keeps its content
            // inside it.
            val innerPadding = p1 as PaddingValues
            val composer2 = p2 as Composer
            var changed = p3 as Int
            // When (changed and 6) is 0, those bits are filled in from
            // composer2.changed(innerPadding): 2 if unchanged, 4 if changed. Example: changed = 0
            // with the same padding becomes 2; 2 and 0x13 is 2, not 18, so shouldExecute gets true
            // as its first argument.
            if ((changed and 6) == 0) {
                changed = changed or (if (!composer2.changed(innerPadding)) 2 else 4)
            }
            // Example: changed = 18 already has bit 2 set, so it skips the update above. Since 18
            // and 0x13 equals 18, the first argument is false.
            if (composer2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                ComposeAdapters.runIn(composer2, 3) {
                    // fillMaxSize comes before padding, so the Box takes the full size while its
                    // centered content sits inside the padded area.
                    val paddedModifier = Modifier.fillMaxSize().padding(innerPadding)
                    Box(paddedModifier, contentAlignment = Alignment.Center) {
                        val shape = CircleShape
                        // Because padding is applied before size, the result is a 256 dp button
                        // with a 16 dp margin, taking 288 dp in each direction when that much
                        // space is available.
                        val buttonModifier = Modifier.padding(16.dp).size(256.dp)
                        // onClick is recreated when the activity or context instance changes, so
                        // the click always uses the current pair. It stops the ringing by
                        // finishing the activity (onDestroy restores the audio settings).
                        val onClick = remember(ringerActivity, context) { { ringerActivity.finish() } }
                        // CircleShape on the square 256 dp size makes the button a full circle.
                        Button(onClick, buttonModifier, shape = shape) { Text("Stop") }
                    }
                }
            } else {
                composer2.skipToGroupEnd()
            }
            Unit
        }
        else -> throw IllegalStateException("no body $switchId")
    }

    private companion object {
        // Each icon is built once and cached here.
        var gpsOff: ImageVector? = null
        var gpsFixed: ImageVector? = null
        var gpsNotFixed: ImageVector? = null
    }
}
