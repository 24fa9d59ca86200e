/*
 * Drives the settings sheet of LocationActivity against the server, signed in as device 1 before
 * each test. open() grants the given permissions, launches the screen and waits until the stored
 * device's name shows. The tests then click through the sheet and check where the outcome lands:
 * the services Robolectric recorded as started or stopped, the preferences in SessionStorage and
 * DeviceProtectedStorage, and the server's own state.
 */
package app.onloc

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.services.LocationForegroundService
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.location.LocationActivity
import app.onloc.android.ui.login.LoginActivity
import app.onloc.stub.StandInServer
import app.session.DeviceProtectedStorage
import app.session.SessionStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map screen's settings sheet: sharing, interval, permissions, and logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Idles the main looper on each poll and gives up after 10 seconds.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Before
    fun signIn() {
        server = Harness.server()
        Harness.signIn(app, server, "alice", deviceId = 1)
    }

    @After
    fun stop() = server.stop()

    /** Opens the map screen with [granted] held and waits for the stored device to load. */
    private fun open(vararg granted: String): ActivityScenario<LocationActivity> {
        shadowOf(app).grantPermissions(*granted)
        val scenario = ActivityScenario.launch(LocationActivity::class.java)
        until { compose.onAllNodesWithText("Alice phone").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * generateSequence stops at the first null, so the list holds everything queued and leaves
     * that queue empty. When nothing is queued the list is empty.
     */
    private fun services(next: () -> android.content.Intent?) = generateSequence(next).map { it.component!!.className }.toList()

    @Test
    fun theSharingSwitchStartsAndStopsTheLocationService() {
        open(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Signed in, the screen runs the command channel.
        assertEquals(listOf(WebSocketService::class.java.name), services { shadowOf(app).nextStartedService })
        val sharing = compose.onNode(isToggleable() and hasAnySibling(hasText("Share location")))
        sharing.performClick()
        assertEquals(listOf(LocationForegroundService::class.java.name), services { shadowOf(app).nextStartedService })
        // The read falls back to false so that a missing key fails. The stop check below falls
        // back to true for the same reason.
        assertTrue(SessionStorage(app, 1).getPreferences().getBoolean("location", false))
        sharing.performClick()
        // Only the location service stops; the command channel is not in the stopped list.
        assertEquals(listOf(LocationForegroundService::class.java.name), services { shadowOf(app).nextStoppedService })
        assertFalse(SessionStorage(app, 1).getPreferences().getBoolean("location", true))
    }

    @Test
    fun changingTheIntervalSavesItWhereTheServiceReadsIt() {
        open()
        // 15 minutes by default; in hours that is the unit's least, 1 hour.
        compose.onNodeWithText("hours").performClick()
        compose.onNodeWithText("1 hour").assertExists()
        // 3600 seconds is 1 hour. The -1 fallback makes a missing key fail, and the value must be
        // in both stores.
        assertEquals(3600, SessionStorage(app, 1).getPreferences().getInt("interval", -1))
        assertEquals(3600, (DeviceProtectedStorage(app).preferences.value as SharedPreferences).getInt("interval", -1))
    }

    @Test
    fun aDeniedPermissionShowsItsGrantButtonAndAGrantedOneShowsGranted() {
        // Only the notification permission is held at launch.
        val scenario = open(Manifest.permission.POST_NOTIFICATIONS)
        // Notifications count for background location, ring and lock.
        assertEquals(3, compose.onAllNodesWithText("Granted").fetchSemanticsNodes().size)
        // Location is missing: sharing can't be turned on.
        val sharing = compose.onNode(isToggleable() and hasAnySibling(hasText("Share location")))
        sharing.assertIsNotEnabled()
        val grantLocation = compose.onNode(hasText("Grant") and hasAnySibling(hasText("Location")))
        grantLocation.performScrollTo().performClick()
        lateinit var requested: List<String>
        scenario.onActivity { requested = shadowOf(it).lastRequestedPermission.requestedPermissions.toList() }
        // The Grant button asks for fine location alone, not background location.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), requested)
        // Back from the system dialog with both location permissions: background location is
        // complete (its rows go) and sharing can be turned on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Stepping back to STARTED and on to RESUMED replays the resume that follows the system
        // dialog, so the screen sees the new grants.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // With both location permissions held, no row with the text Location is left.
        until { compose.onAllNodes(hasText("Location")).fetchSemanticsNodes().isEmpty() }
        sharing.assertIsEnabled()
    }

    @Test
    fun pickingAnotherDeviceSavesItAndMovesTheSocketRegistration() {
        val socket = Robolectric.buildService(WebSocketService::class.java).create()
        // The socket first registers for device 1, the stored device.
        Harness.waitUntil { server.registeredDevices() == setOf(1) }
        open()
        // Clicking the current device's name and then the other device's name picks device 2.
        compose.onNodeWithText("Alice phone").performClick()
        compose.onNodeWithText("Alice tablet").performClick()
        // The registration moves from device 1 to device 2 on the same service, which was never
        // recreated.
        until { server.registeredDevices() == setOf(2) }
        compose.onNodeWithText("Alice tablet").assertExists()
        // The choice is saved in both stores.
        assertEquals(2, SessionStorage(app).getPreferences().getInt("device_id", -1))
        assertEquals(2, (DeviceProtectedStorage(app).preferences.value as SharedPreferences).getInt("device_id", -1))
        socket.destroy()
    }

    @Test
    fun logOutRevokesTheTokenClearsTheSessionAndReturnsToLogin() {
        // The refresh token is read before logging out, because logging out clears the stored
        // credentials. isRevoked then checks this old value.
        val refresh = SessionStorage(app, 2).getCredentials().refreshToken!!
        open()
        compose.onNodeWithContentDescription("Account").performClick()
        compose.onNodeWithText("Log out").performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(server.isRevoked(refresh))
        // Both services are stopped, the location service first.
        assertEquals(listOf(LocationForegroundService::class.java.name, WebSocketService::class.java.name), services { shadowOf(app).nextStoppedService })
        assertNull(SessionStorage(app, 2).getCredentials().accessToken)
        // device_id is removed from both stores, not just reset.
        assertFalse(SessionStorage(app).getPreferences().contains("device_id"))
        assertFalse((DeviceProtectedStorage(app).preferences.value as SharedPreferences).contains("device_id"))
    }
}
