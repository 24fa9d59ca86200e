/*
 * Runs as a suspend block that takes a coroutine scope. It reads the stored server address, builds
 * an API client for it, and calls the flash, lock or ring endpoint that kind selects.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import app.api.OnlocApiService

/**
 * Sends a command to one of the user's devices through the server: kind 0 flashes it, 1 locks it,
 * 2 rings it (LocationEventLambda launches it on the view model's scope once a token is stored;
 * the API client signs the request with the stored token). A failed request is only printed.
 */
class DeviceRequestTask(
    val viewModel: SessionViewModel,
    val token: String,
    val deviceId: Int,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a stored server address the task returns at once, and no client is built.
        val ip = viewModel.sessionStore.getServerIp() ?: return
        val api = OnlocApiService(0, viewModel.application, ip)
        // Only 0 and 1 are matched exactly, so any other kind, such as 2 or 7, rings the device.
        val result = when (kind) {
            0 -> api.flashDevice(deviceId)
            1 -> api.lockDevice(deviceId)
            else -> api.ringDevice(deviceId)
        }
        // A successful result gives null here, so nothing is printed.
        result.exceptionOrNull()?.printStackTrace()
    }
}
