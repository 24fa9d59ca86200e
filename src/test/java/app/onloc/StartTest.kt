/*
 * Launches MainActivity with different stored states and checks which screen it starts. A fresh
 * install goes to login. A signed-in session whose access token the server has expired is expected
 * to refresh the token and store the new one in SessionStorage and the device-protected
 * preferences. It then goes to the map.
 */
package app.onloc

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.ui.location.LocationActivity
import app.onloc.android.ui.login.LoginActivity
import app.onloc.android.ui.main.MainActivity
import app.session.DeviceProtectedStorage
import app.session.SessionStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher routes by what is stored. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewInstallIsRoutedToLogin() {
        Harness.newDevice()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheStartGoesToTheMap() {
        val server = Harness.server()
        try {
            val expired = Harness.signIn(app, server, "alice")
            // After this the server refuses the stored token, so the start can only reach the map
            // by refreshing it.
            server.expireAccessTokens()
            ActivityScenario.launch(MainActivity::class.java)
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(LocationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            val renewed = SessionStorage(app, 2).getCredentials().accessToken!!
            // The new token must differ from the one given at sign-in and must be accepted by the
            // server on a real request.
            assertNotEquals(expired, renewed)
            assertEquals(200, Harness.call(server, renewed, "GET", "/api/users/info").first)
            assertEquals(renewed, (DeviceProtectedStorage(app).preferences.value as SharedPreferences).getString("access_token", null))
        } finally {
            server.stop()
        }
    }
}
