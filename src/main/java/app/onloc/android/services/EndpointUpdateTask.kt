/*
 * A coroutine block that, when invoked, sends the given push endpoint for the given device id to
 * the server once; it does not use its scope argument.
 */
package app.onloc.android.services

import kotlinx.coroutines.CoroutineScope
import app.api.OnlocApiService

/** Sends this device's push endpoint to the server (UnifiedPushService.updateEndpoint). */
class EndpointUpdateTask(
    private val api: OnlocApiService,
    private val deviceId: Int,
    private val endpoint: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed call is dropped; the next new endpoint is sent again.
        api.updateEndpoint(deviceId, endpoint)
    }
}
