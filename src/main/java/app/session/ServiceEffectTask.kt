/*
 * Runs once per launch. It reads the running flag from the given State and the "location"
 * preference from a new SessionStorage, and starts the service for only one of the four
 * combinations.
 */
package app.session

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.onloc.android.services.LocationForegroundService
import kotlinx.coroutines.CoroutineScope

/**
 * The map screen's LaunchedEffect on the service status (kind 0): while location sharing is
 * switched on (the stored "location" flag) but the foreground service is not running, it is
 * started again.
 */
class ServiceEffectTask(val context: Context, val serviceActive: State<*>, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state's value must be a non-null Boolean, or the cast throws.
        val running = serviceActive.value as Boolean
        // A missing preference reads as false, so nothing is started.
        val sharing = SessionStorage(context, 1).getPreferences().getBoolean("location", false)
        if (!running && sharing) {
            // ContextCompat picks startForegroundService or plain startService depending on the
            // API level.
            ContextCompat.startForegroundService(context, Intent(context, LocationForegroundService::class.java))
        }
    }
}
