/*
 * Wraps a JSON list of Connection records under the connections key.
 */
package app.onloc.android.models

import androidx.compose.runtime.Immutable

@Immutable
data class ConnectionResponse(
    val connections: List<Connection>
)
