// Stand-in for the map library (maplibre-compose 0.10, dev.sargunv.maplibrecompose.compose): the
// style state holds nothing here; it exists to be passed around.
package dev.sargunv.maplibrecompose.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public class StyleState

@Composable
public fun rememberStyleState(): StyleState = remember { StyleState() }
