/*
 * Checks both push directions through a PushDistributor the test installs. register() installs it
 * before creating WebSocketService, then waits until the server lists device 1, so each test
 * starts with the command channel up. A new endpoint is expected on the server's record for device
 * 1. A pushed ring is expected to start a service whose intent, run by hand, opens RingerActivity.
 */
package app.onloc

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.ringer.RingerActivity
import app.onloc.stub.PushDistributor
import app.onloc.stub.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push: the app registers with the device's distributor when its command channel starts. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val distributor = PushDistributor(app)
    private lateinit var server: StandInServer

    @Before
    fun register() {
        server = Harness.server()
        Harness.signIn(app, server, "alice", deviceId = 1)
        distributor.install()
        Robolectric.buildService(WebSocketService::class.java).create()
        Harness.waitUntil { 1 in server.registeredDevices() }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNewEndpointReachesTheServer() {
        distributor.newEndpoint("https://push.example/alice-phone")
        // takeIf skips a JSON null endpoint, on which asString would throw.
        Harness.waitUntil { server.device(1).get("endpoint")?.takeIf { it.isJsonPrimitive }?.asString == "https://push.example/alice-phone" }
    }

    @Test
    fun aPushedRingOpensTheRinger() {
        distributor.message("""{"command":"ring"}""".toByteArray())
        Harness.waitUntil { shadowOf(app).peekNextStartedService() != null }
        val command = shadowOf(app).nextStartedService
        // Robolectric records the started service instead of running it, so the test builds one
        // from that intent and calls onStartCommand.
        Robolectric.buildService(WebSocketService::class.java, command).create().startCommand(0, 1)
        assertEquals(RingerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
