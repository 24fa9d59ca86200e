/*
 * Checks the map screen against a running server. open() signs in as device 1, posts a fix for
 * device 2, clears MapStandIn and launches LocationActivity, so every test starts with both name
 * layers composed. Assertions read the map through MapStandIn's layers and camera, which the map
 * composables fill in. The sheet and buttons are read through compose nodes. After launch the only
 * wait used is until(), which fails after 10 seconds.
 */
package app.onloc

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.services.WebSocketService
import app.onloc.android.ui.location.LocationActivity
import app.onloc.stub.StandInServer
import coil3.compose.AsyncImagePainter
import dev.sargunv.maplibrecompose.MapStandIn
import io.github.dellisd.spatialk.geojson.Position
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The map screen shows the user's own devices and those shared with them, from the server. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Drives both the compose effects and the main looper (where the view model's requests resume). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Before
    fun open() {
        server = Harness.server()
        val token = Harness.signIn(app, server, "alice", deviceId = 1)
        // Alice's tablet in Berlin; Bob's shared phone is in Paris from the seed.
        val fix = JSONObject().put("device_id", 2).put("latitude", 52.52).put("longitude", 13.40).put("accuracy", 10.0)
        assertEquals(201, Harness.call(server, token, "POST", "/api/locations", fix).first)
        // MapStandIn is a Kotlin object, so layers and a camera left from an earlier test outlive
        // it. Without this reset they could meet the wait below before this screen has loaded
        // anything.
        MapStandIn.reset()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch(LocationActivity::class.java)
        // Both name layers being present means both the user's own device list and the shared one
        // have arrived from the server before any test body runs.
        until { MapStandIn.layer("location-device-name-2") != null && MapStandIn.layer("location-device-name-3") != null }
    }

    @After
    fun stop() = server.stop()

    private fun camera() = MapStandIn.camera!!.position

    @Test
    fun showsOwnAndSharedDevicesFromTheServer() {
        // value() joins the spans of a format expression, so a label reads back as plain text.
        assertEquals("Alice tablet", MapStandIn.layer("location-device-name-2")!!.value("textField"))
        assertEquals("Bob phone", MapStandIn.layer("location-device-name-3")!!.value("textField"))
        // Position takes longitude first, so the fix posted in open() with latitude 52.52 and
        // longitude 13.40 becomes Position(13.40, 52.52).
        assertEquals(listOf(Position(13.40, 52.52)), MapStandIn.layer("location-puck-2")!!.positions)
        assertEquals(listOf(Position(2.2945, 48.8584)), MapStandIn.layer("location-accuracy-3")!!.positions)
        // The selected device (stored id 1, Alice's phone, not located) is named in the sheet.
        compose.onNodeWithText("Alice phone").assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the avatar image
    fun aSharedDeviceShowsItsOwnersAvatarFromTheServer() {
        until { MapStandIn.layer("location-puck-3") != null }
        val puck = MapStandIn.layer("location-puck-3")!!
        assertEquals(listOf(Position(2.2945, 48.8584)), puck.positions)
        // For an image expression, value() returns its first argument, here the painter that loads
        // the owner's avatar.
        assertTrue(puck.value("iconImage") is AsyncImagePainter)
    }

    @Test
    fun aSharedDeviceMovesWhenItsOwnerReportsANewPosition() {
        // The service is created so the server has a connection to push the new position over.
        // Waiting for device 1 in registeredDevices makes sure that connection exists before the
        // post.
        val socket = Robolectric.buildService(WebSocketService::class.java).create()
        Harness.waitUntil { 1 in server.registeredDevices() }
        // This is a password login as the sharing user. The second item of the pair is the
        // response body, whose access_token authorises the post for device 3.
        val login = Harness.call(server, null, "POST", "/api/tokens", JSONObject().put("username", "bob").put("password", "bob-password"))
        val fix = JSONObject().put("device_id", 3).put("latitude", 50.11).put("longitude", 8.68).put("accuracy", 20.0)
        assertEquals(201, Harness.call(server, JSONObject(login.second).getString("access_token"), "POST", "/api/locations", fix).first)
        // Nothing else on the screen is driven, so only the pushed update can move device 3's
        // accuracy layer to Position(8.68, 50.11).
        until { MapStandIn.layer("location-accuracy-3")!!.positions == listOf(Position(8.68, 50.11)) }
        socket.destroy()
    }

    @Test
    fun tappingAMarkerAndFitAllMoveTheCamera() {
        // Tapping device 2's label is expected to centre on its fix at zoom 16. The checks allow
        // 1e-6 for floating point.
        MapStandIn.click("location-device-name-2")
        until { Math.abs(camera().target.latitude - 52.52) < 1e-6 }
        assertEquals(13.40, camera().target.longitude, 1e-6)
        assertEquals(16.0, camera().zoom, 1e-6)
        compose.onNodeWithContentDescription("Zoom in").performClick()
        // Zoom in adds one step, so 16 becomes 17.
        until { camera().zoom == 17.0 }
        compose.onNodeWithContentDescription("Show all devices").performClick()
        // Both devices in view: the camera centres between Paris and Berlin, zoomed out.
        until { camera().zoom < 9 }
        // The centre longitude is the mean of the two devices: (2.2945 + 13.40) / 2 = 7.84725.
        assertEquals((2.2945 + 13.40) / 2, camera().target.longitude, 1e-6)
    }

    @Test
    fun ringAndFlashReachTheServerForTheChosenDeviceAndItOpensInMaps() {
        MapStandIn.click("location-device-name-3")
        // Bob shares ring and flash with Alice, not lock.
        compose.onNodeWithContentDescription("Lock").assertDoesNotExist()
        compose.onNodeWithContentDescription("Ring").performClick()
        compose.onNodeWithContentDescription("Flash").performClick()
        // The two requests may reach the server in either order, so the events are sorted before
        // comparing. Device 1 getting none shows the commands went only to the chosen device.
        until { server.events(3).sorted() == listOf("flash", "ring") }
        assertTrue(server.events(1).isEmpty())
        compose.onNodeWithContentDescription("Open in maps").performClick()
        // The geo URI puts latitude before longitude, both in the path and in q. Robolectric
        // records the started activity rather than opening it.
        assertEquals("geo:48.8584,2.2945?q=48.8584,2.2945", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun goToMyLocationTakesAFixShowsItAndCentresOnIt() {
        val here = Position(13.3777, 52.5163)
        val locations = app.getSystemService(LocationManager::class.java)!!
        compose.onNodeWithContentDescription("Go to current location").performClick()
        until {
            // The fix is fed to every provider on every poll. The screen's location request may
            // not exist yet at the first poll, and this way whichever provider it listens to
            // receives the fix.
            locations.allProviders.forEach { provider ->
                shadowOf(locations).simulateLocation(Location(provider).apply { latitude = here.latitude; longitude = here.longitude; accuracy = 8f; time = System.currentTimeMillis() })
            }
            // The puck layer with suffix 0 is the one the test expects to carry the fix taken on
            // this device.
            MapStandIn.layer("location-puck-0") != null
        }
        assertEquals(listOf(here), MapStandIn.layer("location-puck-0")!!.positions)
        // Once the fix is shown, a second tap is checked for centring the camera exactly on it at
        // zoom 16.
        compose.onNodeWithContentDescription("Go to current location").performClick()
        until { camera().target == here }
        assertEquals(16.0, camera().zoom, 1e-6)
    }
}
