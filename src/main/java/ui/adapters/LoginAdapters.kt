package ui.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Calls that the login group's Java files (login, discovery dialog, offline and start screens) can't
 * make themselves: the real functions take Color/Dp values, so their JVM names hold '-'. Same
 * parameters in the same order as the real functions (colors as their packed Long, Dp as Float).
 */
object LoginAdapters {
    /** material3 Text(text) with every other parameter at its default. */
    @JvmStatic
    @Composable
    fun text(text: String) {
        Text(text)
    }

    /** material3 Text(text, modifier, color). */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long) {
        Text(text, modifier, Color(color.toULong()))
    }

    /** material3 Text(text, modifier, color, textAlign = Center, style). */
    @JvmStatic
    @Composable
    fun centeredText(text: String, modifier: Modifier, color: Long, style: TextStyle) {
        Text(text, modifier, Color(color.toULong()), textAlign = TextAlign.Center, style = style)
    }

    /** material3 CircularProgressIndicator(modifier). */
    @JvmStatic
    @Composable
    fun circularProgressIndicator(modifier: Modifier) {
        CircularProgressIndicator(modifier)
    }

    /** material3 Icon(imageVector, contentDescription). */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?) {
        Icon(imageVector, contentDescription)
    }

    /** ButtonDefaults.elevatedButtonColors(containerColor). */
    @JvmStatic
    @Composable
    fun elevatedButtonColors(containerColor: Long): ButtonColors =
        ButtonDefaults.elevatedButtonColors(containerColor = Color(containerColor.toULong()))

    /** ButtonDefaults.elevatedButtonElevation(defaultElevation). */
    @JvmStatic
    @Composable
    fun elevatedButtonElevation(defaultElevation: Float): ButtonElevation =
        ButtonDefaults.elevatedButtonElevation(defaultElevation = defaultElevation.dp)

    @JvmStatic
    fun primary(colorScheme: ColorScheme): Long = colorScheme.primary.value.toLong()

    @JvmStatic
    fun error(colorScheme: ColorScheme): Long = colorScheme.error.value.toLong()

    @JvmStatic
    fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()

    /** Modifier.size(size.dp). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.padding(all.dp). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(start, top, end, bottom), each in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** CornerSize(size.dp). */
    @JvmStatic
    fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

    /** Updater(composer).set(value, block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** Updater(composer).init(value, block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T, V> init(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).init(value, block)
    }

    /** Updater(composer).reconcile(block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).reconcile(block)
    }

    /** ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror). */
    @JvmStatic
    fun imageVectorBuilder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        autoMirror: Boolean
    ): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** builder.addPath(pathData, fill = fill). */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)

    /** SolidColor(Color(value)). */
    @JvmStatic
    fun solidColor(value: Long): SolidColor = SolidColor(Color(value.toULong()))
}
