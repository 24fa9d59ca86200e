/*
 * Runs one of four coroutine bodies, chosen by switchIndex, when invoked with a CoroutineScope.
 * Each body reads its inputs from the untyped constructor slots and casts them. Case 0 runs a
 * block while holding a Mutex, case 2 loads device lists into a SessionViewModel, case 4 logs in
 * and stores the tokens and server address, and case 9 animates an Animatable toward a target and
 * then fires a callback. A slot holding the wrong type fails its cast when invoke runs, and any
 * other index throws IllegalStateException.
 */
package app.core

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import app.api.LoginRequest
import app.api.LoginResponse
import app.login.ErrorState
import app.login.Loading
import app.login.LoginViewModel
import app.login.Success
import app.models.Device
import app.session.SessionViewModel
import app.session.DeviceProtectedStorage
import com.google.gson.Gson
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import app.api.OnlocApiService
import session.SessionFlags

/**
 * Bodies of several suspend lambdas sharing one class; [switchIndex] selects the body.
 */
class LifecycleSuspendLambda(
    var fourthArg: Any?,
    var thirdArg: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val switchIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores block in firstArg and mutex in secondArg under index 0, leaving thirdArg and
     * fourthArg null.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) :
        this(null, null, block, mutex, 0)

    /**
     * thirdArg and fourthArg start null here, so cases 4 and 9 fail their casts unless those vars
     * are assigned before invoke.
     */
    constructor(firstArg: Any?, secondArg: Any?, switchIndex: Int) :
        this(null, null, firstArg, secondArg, switchIndex)

    override suspend fun invoke(argument: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                val mutex = secondArg as Mutex
                @Suppress("UNCHECKED_CAST")
                val block = firstArg as suspend CoroutineScope.() -> Unit
                mutex.lock()
                try {
                    // coroutineScope waits for every child the block launches, so the lock stays
                    // held until they all finish, not only until block returns.
                    coroutineScope { block() }
                } finally {
                    // Runs in finally so the lock is released even when block throws or is
                    // cancelled, keeping later callers from waiting forever.
                    mutex.unlock()
                }
                return Unit
            }

            2 -> {
                val viewModel = firstArg as SessionViewModel
                val source = OnlocApiService(0, viewModel.application, secondArg as String)
                val cached = source.getDevices()
                // A failed getDevices leaves devicesState unchanged and only prints the stack
                // trace; the shared-device fetch still runs.
                if (cached.isSuccess) {
                    viewModel.devicesState.value = cached.getOrNull() as List<Device>
                }
                cached.exceptionOrNull()?.printStackTrace()
                val latest = source.getSharedDevices()
                // On failure, sharedDevicesState and onItemsLoaded are skipped and the error is
                // not surfaced.
                if (latest.isFailure) {
                    return Unit
                }
                val items = latest.getOrNull() as List<Device>
                viewModel.sharedDevicesState.value = items
                viewModel.onItemsLoaded(items)
                return Unit
            }

            4 -> {
                val ip = thirdArg as String
                val viewModel = fourthArg as LoginViewModel
                @Suppress("UNCHECKED_CAST")
                val loginState = viewModel.uiState as MutableStateFlow<Any?>
                // Loading is published before the network call, and the state then ends as Success
                // or ErrorState.
                loginState.value = Loading.INSTANCE
                val result = ApiClient(viewModel.getApplication<Application>(), ip)
                    .login(LoginRequest(firstArg as String, secondArg as String))
                if (result.isSuccess) {
                    val response = result.getOrNull() as LoginResponse
                    val accessToken = response.accessToken
                    val refreshToken = response.refreshToken
                    val user = response.user
                    val settingsStorage = viewModel.ipStore
                    val preferences = settingsStorage.preferences.value as SharedPreferences
                    val editor = preferences.edit()
                    // The ip goes both to ordinary preferences and to DeviceProtectedStorage, just
                    // as the tokens go to encrypted preferences and to the device store.
                    editor.putString("ip", ip)
                    editor.apply()
                    (settingsStorage.deviceStore.value as DeviceProtectedStorage).putValue("ip", ip)
                    val sessionStorage = viewModel.credentialsStore
                    val sessionEditor = sessionStorage.openEncryptedPreferences().edit()
                    sessionEditor.putString("access_token", accessToken)
                    sessionEditor.putString("refresh_token", refreshToken)
                    sessionEditor.putString("user", Gson().toJson(user))
                    sessionEditor.apply()
                    sessionStorage.getDeviceStore().putValue("access_token", accessToken)
                    sessionStorage.getDeviceStore().putValue("refresh_token", refreshToken)
                    // loggedIn flips only after every store has been written, so observers react
                    // to a session that is already saved.
                    SessionFlags.loggedIn.value = true
                    loginState.value = Success.INSTANCE
                }
                // A Result holds either a value or an exception, never both, so exactly one of
                // Success and ErrorState is set; a null message becomes blank.
                val error = result.exceptionOrNull()
                if (error != null) {
                    loginState.value = ErrorState(error.localizedMessage ?: "")
                }
                return Unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = thirdArg as Animatable<Any?, AnimationVector>
                // If the animation already targets fourthArg, it returns without animating or
                // calling the callback.
                if (fourthArg == animatable.targetValue) {
                    return Unit
                }
                // The spec and callback are read from MutableState at this moment, so their latest
                // values are used; the callback then gets the settled value.
                animatable.animateTo(fourthArg, (firstArg as MutableState<*>).value as AnimationSpec<Any?>)
                val onFinished = (secondArg as MutableState<*>).value as ((Any?) -> Any?)?
                onFinished?.invoke(animatable.value)
                return Unit
            }

            else -> throw IllegalStateException("no body $switchIndex")
        }
    }
}
