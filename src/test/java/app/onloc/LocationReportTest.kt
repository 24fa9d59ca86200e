/*
 * Checks that the foreground location service reports simulated fixes to the server only when a
 * collection interval is set. Setup signs in as device 2, grants fine and background location, and
 * fixes the battery capacity at 64 so the reported battery can be matched. Each test builds the
 * service itself, feeds fixes to every provider and reads what the server stored for device 2. The
 * server is stopped after each test, and each test destroys its own service.
 */
package app.onloc

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.services.LocationForegroundService
import app.onloc.stub.StandInServer
import app.session.DeviceProtectedStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The foreground service reports this device's fixes to the server while sharing is on. */
@RunWith(RobolectricTestRunner::class)
class LocationReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locations = app.getSystemService(LocationManager::class.java)!!
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = Harness.server()
        Harness.signIn(app, server, "alice", deviceId = 2)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64)
    }

    @After
    fun stop() = server.stop()

    /**
     * Coordinates and accuracy are fixed values, so the server's stored numbers can be compared
     * within 1e-6. The time is the current one.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 52.5163
        longitude = 13.3777
        accuracy = 8f
        time = System.currentTimeMillis()
    }

    /** Hands a fix to every provider the app may have asked for updates. */
    private fun simulateFix() = locations.allProviders.forEach { provider ->
        shadowOf(locations).simulateLocation(Location(fix()).apply { this.provider = provider })
    }

    @Test
    fun aFixReachesTheServerAsTheDevicesLatestLocationWithItsBattery() {
        // The interval is stored before the service is built, so it is already there when the
        // service starts.
        DeviceProtectedStorage(app).putValue("interval", 30)
        val service = Robolectric.buildService(LocationForegroundService::class.java).create()
        // A fix is fed on every round, because the service's request for updates may come only
        // after the first round.
        Harness.waitUntil {
            simulateFix()
            server.device(2).get("latest_location")?.isJsonObject == true
        }
        val latest = server.device(2).getAsJsonObject("latest_location")
        assertEquals(52.5163, latest.get("latitude").asDouble, 1e-6)
        assertEquals(13.3777, latest.get("longitude").asDouble, 1e-6)
        // 64 is the capacity set on the battery shadow in setup.
        assertEquals(64, latest.get("battery").asInt)
        service.destroy()
    }

    @Test
    fun withNoIntervalAndNoRealtimeNothingIsCollected() {
        val service = Robolectric.buildService(LocationForegroundService::class.java).create()
        // Ten rounds of a fix, a looper idle and a 100 ms sleep give the service about a second to
        // report. Nothing may arrive in that time.
        repeat(10) {
            simulateFix()
            Harness.waitUntil { true }
            Thread.sleep(100)
        }
        // A missing field counts as nothing sent, the same as an explicit JSON null.
        assertTrue(server.device(2).get("latest_location")?.isJsonNull ?: true)
        service.destroy()
    }
}
