package ui.adapters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.location2.LocationOverlay as LocationOverlayLayers

/**
 * Java callers of the map screen reach here the Compose functions whose JVM names hold '-' (Color,
 * Dp parameters, value-class getters). Colors travel as their packed Long value, Dp as a Float.
 */
object MapAdapters {
    /** PaddingValues(all.dp). */
    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    /** ColorScheme.primary as a packed value. */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** material3 Icon(imageVector, contentDescription, modifier, tint = LocalContentColor). */
    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier)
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
