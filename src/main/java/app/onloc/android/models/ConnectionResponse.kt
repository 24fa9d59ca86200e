package app.onloc.android.models

import annotations.StabilityMarker

/**
 * Holds the list found under the "connections" key of a response.
 */
@StabilityMarker
data class ConnectionResponse(
    val connections: List<Connection>
)
