package app.session

import android.content.Intent
import androidx.core.content.edit
import app.onloc.android.services.LocationForegroundService
import app.onloc.android.services.WebSocketService
import app.api.OnlocApiService
import app.api.DeleteTokenRequest
import session.SessionFlags

/** Signs the user out of the phone: stops tracking, wipes local credentials and forgets the selected device. */
class LogoutTask(private val deps: SessionViewModel) {
    /**
     * Each step below runs in sequence, so the services are stopped before the credentials they
     * might use are wiped.
     */
    suspend operator fun invoke() {
        val session = deps.sessionStore
        val credentialsStore = deps.deviceStore
        val application = deps.application

        // Turn location sharing off in the stored settings.
        SessionStorage(application, 1).setLocationEnabled(false)

        // Stop the foreground location service and the WebSocket service.
        application.stopService(Intent(application, LocationForegroundService::class.java))
        application.stopService(Intent(application, WebSocketService::class.java))

        // Try to invalidate the stored refresh token server-side.
        val creds = credentialsStore.getCredentials()
        val refreshToken = creds.refreshToken
        val serverIp = session.getServerIp()
        // The server call is skipped when no server address or refresh token is stored, and local
        // wiping below still runs either way.
        if (serverIp != null && refreshToken != null) {
            OnlocApiService(2, application, serverIp).deleteToken(DeleteTokenRequest(refreshToken))
        }

        // Wipe local credentials and saved device.
        credentialsStore.clearCredentials()
        // device_id is dropped from both the plain preferences and the device-protected copy, so neither
        // copy brings the selection back.
        session.getPreferences().edit { remove("device_id") }
        session.getDeviceStore().removeKey("device_id")

        // Mark the session as signed out.
        SessionFlags.loggedIn.value = false
    }
}
