/*
 * Wraps the update flow of a LocationClient as a Flow of Result<Location>. The client is created
 * once, at construction, and every collect delegates to that same flow.
 */
package app.plugins

import android.content.Context
import android.location.Location
import app.location.LocationClient
import app.location.LocationClientConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The fixes of a [LocationClient] with this configuration, as long as it is collected. */
class LocationFlow(context: Context, configuration: LocationClientConfiguration) : Flow<Result<Location>> {
    private val updates = LocationClient(context, configuration).locationUpdates()

    override suspend fun collect(collector: FlowCollector<Result<Location>>) = updates.collect(collector)
}
