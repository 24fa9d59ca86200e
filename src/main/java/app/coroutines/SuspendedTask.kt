/*
 * A suspend function object that sends a location query to the server at ip. Each invoke builds a
 * new OnlocApiService from 2, the foreground service and ip, posts the query once, and does not
 * use the scope it receives.
 */
package app.coroutines

import app.models.LocationQuery
import app.onloc.android.services.LocationForegroundService
import kotlinx.coroutines.CoroutineScope
import app.api.OnlocApiService

/** Uploads one fix of this device (with its battery level) to the server at [ip]. */
class SuspendedTask(
    private val service: LocationForegroundService,
    private val ip: String,
    private val query: LocationQuery
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed upload is dropped; the next fix is sent on its own.
        OnlocApiService(2, service, ip).postLocation(query)
    }
}
