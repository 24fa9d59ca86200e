package app.core

import android.app.Application
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.withFrameNanos
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.ringer.RingerActivity
import app.session.SessionStorage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import launch.ShowLocation
import launch.ShowLogin
import launch.ShowOffline
import launch.StartViewModel
import offline.Connected
import offline.OfflineViewModel
import offline.OpenLocation
import offline.OpenLogin
import app.api.OnlocApiService
import shared.Shared

/**
 * Runs one of several suspend tasks picked by caseId. Each case casts target (or receiver) to its
 * own type, so a mismatched caseId and target throws ClassCastException. label is read by no body
 * kept here.
 */
class TaskContinuation(private val caseId: Int, private val target: Any?, private val label: Int) :
    suspend (CoroutineScope?) -> Unit {

    constructor(target: Any?, caseId: Int) : this(caseId, target, 0)

    constructor(block: suspend () -> Any?) : this(15, block, 0)

    // Frame loop that runs for as long as the receiving scope stays active.
    constructor() : this(23, null, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: CoroutineScope?) {
        when (caseId) {
            1 -> {
                val service = target as WebSocketService
                // Every 30 seconds, reconnect if the socket is missing or disconnected.
                while (true) {
                    // 30000 ms is 30 seconds. The loop has no exit and ends only when its
                    // coroutine is cancelled.
                    delay(30000L.toDuration(DurationUnit.MILLISECONDS))
                    val socket = Shared.socket
                    if (socket == null || !socket.connected()) {
                        service.connect()
                    }
                }
            }
            8 -> {
                val viewModel = target as StartViewModel
                val state = viewModel.state
                val application = viewModel.getApplication<Application>()
                val credentials = SessionStorage(application, 2).getCredentials()
                val ip = SessionStorage(application).getServerIp()
                // Any missing token, user or server address ends as ShowLogin without a network
                // call.
                if (credentials.accessToken == null || credentials.user == null || ip == null) {
                    state.value = ShowLogin
                    return Unit
                }
                OnlocApiService(3, application, ip).getUserInfo()
                    .onSuccess { state.value = ShowLocation }
                    .onFailure { state.value = ShowOffline }
            }
            10 -> {
                val viewModel = target as OfflineViewModel
                val state = viewModel.state
                // Connected (the button's spinner) is shown while checking; a missing login then opens the login screen.
                state.value = Connected
                val application = viewModel.getApplication<Application>()
                val credentials = SessionStorage(application, 2).getCredentials()
                val ip = SessionStorage(application).getServerIp()
                if (credentials.accessToken == null || ip == null) {
                    state.value = OpenLogin
                    return Unit
                }
                OnlocApiService(3, application, ip).getUserInfo()
                    .onSuccess { state.value = OpenLocation }
                    .onFailure { state.value = null }
            }
            13 -> {
                val activity = target as RingerActivity
                // 60000 ms is one minute.
                RingerActivity.ringForDuration(activity, 60000L)
            }
            15 -> {
                (target as suspend () -> Any?).invoke()
            }
            20 -> {
                (target as Animatable<Float, *>).animateTo(0f)
            }
            23 -> {
                val scope = receiver as CoroutineScope
                // Waits one frame at a time and stops once the receiving scope is cancelled;
                // receiver must be a CoroutineScope.
                while (scope.isActive) {
                    withFrameNanos { it }
                }
            }
            else -> throw IllegalStateException("no body $caseId")
        }
        // Cases that do not return early yield Unit.
        return Unit
    }
}