/*
 * Checks how the device handles the server's ring, lock and flash commands under Robolectric. Each
 * test posts a command over HTTP with the signed-in token, then waits on the main looper until the
 * WebSocket service has acted on it. Setup runs in a fixed order: a fresh server, a stored session
 * for device 1, the service created, and then a wait until the server lists device 1 as
 * registered. That order keeps a command from being posted before the socket can receive it.
 * Teardown destroys the service before it stops the server.
 */
package app.onloc

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.ringer.RingerActivity
import app.onloc.stub.StandInServer
import app.ringer.RingerState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Commands sent from the server reach this device over the socket and do their work. */
@RunWith(RobolectricTestRunner::class)
class CommandsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    private lateinit var token: String
    private lateinit var service: ServiceController<WebSocketService>

    /**
     * An empty compose rule launches nothing itself. It attaches to whatever activity the test
     * launches, here the ringer that the command starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun connect() {
        server = Harness.server()
        token = Harness.signIn(app, server, "alice", deviceId = 1)
        service = Robolectric.buildService(WebSocketService::class.java).create()
        Harness.waitUntil { 1 in server.registeredDevices() }
    }

    @After
    fun disconnect() {
        service.destroy()
        server.stop()
    }

    @Test
    fun ringShowsTheRingerForAMinuteThenAllowsTheNextRing() {
        // A 200 only means the server accepted the request. The ring itself arrives over the
        // socket, so the test then waits for the activity to start.
        assertEquals(200, Harness.call(server, token, "POST", "/api/devices/1/ring").first)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured inside the
        // wait rather than read again afterwards.
        Harness.waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(RingerActivity::class.java.name, started!!.component!!.className)
        assertTrue(RingerState.isRinging)
        lateinit var ringer: RingerActivity
        // The captured intent is launched for real, so the ringer's compose UI and its timer run
        // on the rule's main clock.
        val scenario = ActivityScenario.launch<RingerActivity>(started).onActivity { ringer = it }
        compose.onNodeWithText("Stop").assertExists()
        // At 59 s the ringer must still be showing. The next 2 s take it past the minute, after
        // which the activity finishes on its own.
        compose.mainClock.advanceTimeBy(59_000)
        assertFalse(ringer.isFinishing)
        compose.mainClock.advanceTimeBy(2_000)
        Harness.waitUntil { ringer.isFinishing }
        scenario.close()
        // Closing the ringer must clear the ringing flag; otherwise a later ring command would not
        // start it again.
        assertFalse(RingerState.isRinging)
    }

    @Test
    fun lockPostsTheMessageLocksAndKeepsTheMessageWhileLocked() {
        val message = JSONObject().put("message", "Call 555-0100")
        // The lock command carries the message to show in its JSON body.
        assertEquals(200, Harness.call(server, token, "POST", "/api/devices/1/lock", message).first)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted only once the command has come through the socket, hence the
        // wait.
        Harness.waitUntil { notifications.getNotification(9999) != null }
        val posted = notifications.getNotification(9999)
        assertEquals("Call 555-0100", posted.extras.getCharSequence("android.text").toString())
        Harness.waitUntil { app.getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked }
        // Dismissed while locked, the message comes back.
        app.getSystemService(NotificationManager::class.java)!!.cancel(9999)
        // Cancelling through the manager does not reach the app by itself. Sending the delete
        // intent by hand is what the app receives when a notification is dismissed.
        posted.deleteIntent.send()
        // The device is still locked, so the app must post the notification again under the same
        // id.
        Harness.waitUntil { notifications.getNotification(9999) != null }
    }

    @Test
    fun flashTurnsTheTorchOnAndOff() {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Without a camera registered on the shadow there is no torch to switch, and the command
        // has nothing to act on.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        assertEquals(200, Harness.call(server, token, "POST", "/api/devices/1/flash").first)
        // The torch has no mode until the first command sets one.
        Harness.waitUntil { runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false) }
        // The torch goes off again with no second request: one flash command turns it both on and
        // off.
        Harness.waitUntil { !shadowOf(cameras).getTorchMode("0") }
    }
}
