// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.core): base style
// and map options. The stand-in map only keeps them; nothing is loaded or drawn.
package dev.sargunv.maplibrecompose.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Only a Uri base style exists in this stub, while the library's BaseStyle also has a Json variant
 * that carries a style document inline.
 */
public sealed interface BaseStyle {
    public data class Uri(val uri: String) : BaseStyle
}

public data class MapOptions(
    val renderOptions: RenderOptions = RenderOptions.Standard,
    val gestureOptions: GestureOptions = GestureOptions.Standard,
    val ornamentOptions: OrnamentOptions = OrnamentOptions.AllEnabled,
)

public data class RenderOptions(val isDebugEnabled: Boolean = false) {
    public companion object {
        public val Standard: RenderOptions = RenderOptions()
    }
}

public data class GestureOptions(
    val isRotateEnabled: Boolean = true,
    val isScrollEnabled: Boolean = true,
    val isTiltEnabled: Boolean = true,
    val isZoomEnabled: Boolean = true,
    val isDoubleTapEnabled: Boolean = true,
    val isQuickZoomEnabled: Boolean = true,
) {
    public companion object {
        public val Standard: GestureOptions = GestureOptions()
    }
}

public data class OrnamentOptions(
    val padding: PaddingValues = PaddingValues(0.dp),
    val isLogoEnabled: Boolean = true,
    val logoAlignment: Alignment = Alignment.BottomStart,
    val isAttributionEnabled: Boolean = true,
    val attributionAlignment: Alignment = Alignment.BottomEnd,
    val isCompassEnabled: Boolean = true,
    val compassAlignment: Alignment = Alignment.TopEnd,
    val isScaleBarEnabled: Boolean = true,
    val scaleBarAlignment: Alignment = Alignment.TopStart,
) {
    public companion object {
        public val AllEnabled: OrnamentOptions = OrnamentOptions()
        public val AllDisabled: OrnamentOptions = OrnamentOptions(
            isLogoEnabled = false, isAttributionEnabled = false, isCompassEnabled = false, isScaleBarEnabled = false,
        )
        public val OnlyLogo: OrnamentOptions = AllDisabled.copy(isLogoEnabled = true)
    }
}
