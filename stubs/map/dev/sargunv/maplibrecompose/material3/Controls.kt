// Stand-in for the map library's material3 controls (maplibre-compose-material3, package
// dev.sargunv.maplibrecompose.material3), which are not served here: plain composables with the
// parameters the app passes, tagged for tests. They draw simple Material 3 widgets.
package dev.sargunv.maplibrecompose.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dev.sargunv.maplibrecompose.compose.CameraState
import dev.sargunv.maplibrecompose.compose.StyleState
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Stand-in: the length of 100 dp at the camera's target, as text ("123 m"). */
@Composable
public fun ScaleBar(metersPerDp: Double, modifier: Modifier = Modifier) {
    // The library's ScaleBar draws a labelled bar; this stub shows only text, for example
    // metersPerDp 1.234 gives "123 m".
    Text("${(metersPerDp * 100).roundToInt()} m", modifier.testTag("scale-bar"))
}

/**
 * Stand-in: [collapsedContent] inside a button that calls [onClick]; while [expanded] the button
 * shows the map data's attribution instead.
 */
@Composable
public fun ExpandingAttributionButton(
    expanded: Boolean,
    onClick: () -> Unit,
    styleState: StyleState,
    modifier: Modifier = Modifier,
    collapsedContent: @Composable () -> Unit = {},
) {
    Box(modifier.testTag("attribution")) {
        TextButton(onClick = onClick) {
            // The stub ignores styleState and shows fixed text; the library's button lists the
            // attributions of the style's sources.
            if (expanded) Text("MapLibre | © OpenStreetMap contributors") else collapsedContent()
        }
    }
}

/** Stand-in: a compass button while the map is rotated; a tap turns the map north up. */
@Composable
public fun DisappearingCompassButton(cameraState: CameraState, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    if (cameraState.position.bearing != 0.0) {
        IconButton(
            onClick = { scope.launch { cameraState.animateTo(cameraState.position.copy(bearing = 0.0)) } },
            modifier = modifier.testTag("compass"),
        ) {
            Icon(Icons.Filled.Explore, contentDescription = "Compass")
        }
    }
}
