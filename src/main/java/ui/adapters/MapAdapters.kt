package ui.adapters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.painter.Painter
import dev.sargunv.maplibrecompose.expressions.ast.Expression
import dev.sargunv.maplibrecompose.expressions.value.ImageValue
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import app.location2.LocationOverlay as LocationOverlayLayers

/**
 * Java callers of the map screen reach here the Compose functions whose JVM names hold '-' (Color,
 * Dp parameters, value-class getters). Colors travel as their packed Long value, Dp as a Float.
 */
object MapAdapters {
    /** PaddingValues(all.dp). */
    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    /** PaddingValues(start.dp, top.dp, end.dp, bottom.dp). */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** `modifier.padding(start.dp, top.dp, end.dp, bottom.dp)`. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** `modifier.width(width.dp)`. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Color.White and Color.Black as packed values. */
    @JvmField
    val white: Long = Color.White.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** The map expression `image(painter, drawAsSdf = drawAsSdf)`, at its default size. */
    @JvmStatic
    fun image(painter: Painter, drawAsSdf: Boolean): Expression<ImageValue> =
        dev.sargunv.maplibrecompose.expressions.dsl.image(painter, drawAsSdf = drawAsSdf)

    /** LocationHelpers.colorFromString(str) as a packed value. */
    @JvmStatic
    fun colorFromString(str: String): Long = app.location2.colorFromString(str).value.toLong()

    /** coil `rememberAsyncImagePainter(model, imageLoader)`, the other parameters at their defaults. */
    @JvmStatic
    @Composable
    fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader): AsyncImagePainter =
        coil3.compose.rememberAsyncImagePainter(model, imageLoader)

    /** Role.RadioButton, boxed. */
    @JvmStatic
    @JvmName("radioButtonRole")
    fun radioButtonRole(): Role? = Role.RadioButton

    /** `modifier.selectable(selected, role = role, onClick = onClick)`. */
    @JvmStatic
    @JvmName("selectable")
    fun selectable(modifier: Modifier, selected: Boolean, role: Role?, onClick: () -> Unit): Modifier =
        modifier.selectable(selected = selected, role = role, onClick = onClick)

    /** ColorScheme.primary as a packed value. */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** material3 Icon(imageVector, contentDescription, modifier, tint = LocalContentColor). */
    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier)
    }

    /**
     * material3 BottomSheetScaffold(sheetContent, modifier, topBar, content), the sheet's state,
     * size, shape, colours, elevations, drag handle and the snackbar host at their defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun BottomSheetScaffold(
        sheetContent: @Composable ColumnScope.() -> Unit,
        modifier: Modifier,
        topBar: (@Composable () -> Unit)?,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        androidx.compose.material3.BottomSheetScaffold(sheetContent = sheetContent, modifier = modifier, topBar = topBar, content = content)
    }

    /** LocationHelpers.LocationOverlay, the colour packed; a null onAltAction does nothing. */
    @JvmStatic
    @Composable
    fun LocationOverlay(
        deviceId: Int,
        lng: Double,
        lat: Double,
        accuracy: Double,
        color: Long,
        currentZoom: Double,
        onAction: () -> Unit,
        onAltAction: (() -> Unit)?,
    ) {
        LocationOverlayLayers(deviceId, lng, lat, accuracy, Color(color.toULong()), currentZoom, onAction, onAltAction ?: {})
    }
}
