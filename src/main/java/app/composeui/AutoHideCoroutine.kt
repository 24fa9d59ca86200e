package app.composeui

import app.provider.StateHolder
import holder.OwnerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import state.StateSource
import timing.Duration

/**
 * Sets the state to true at once while [hideError] holds true,
 * otherwise waits [errorEvent] milliseconds and sets it to false.
 */
suspend fun boundedErrorHandler(
    errorState: StateHolder, hideError: StateSource, errorEvent: Long
) {
    if (hideError.value) {
        errorState.isVisible.value = true
    } else {
        // Cancelling the caller during this wait leaves the state unchanged, since delay throws on
        // cancellation.
        delay(errorEvent)
        errorState.isVisible.value = false
    }
}

suspend fun launchFlow(
    scope: CoroutineScope, source: OwnerHolder, errorEvent: Long
) { source.action.invoke(scope, Duration(errorEvent)) }
