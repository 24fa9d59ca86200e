/*
 * Drives LoginActivity through its compose UI against a fresh server for each test. Fields are
 * found by their labels, typed into and submitted, and success is judged by which activity the app
 * asks to start next. The view model is fetched from the launched activity, so a test can check
 * the login state directly. Service discovery is driven by calling the listeners registered on the
 * NsdManager shadow, as the system would.
 */
package app.onloc

import android.app.Application
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.login.Idle
import app.login.LoginViewModel
import app.onloc.android.ui.location.LocationActivity
import app.onloc.android.ui.login.LoginActivity
import app.onloc.android.ui.main.MainActivity
import app.onloc.stub.StandInServer
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen signs in to the server whose address is typed, and the session outlives it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var login: LoginViewModel
    private lateinit var screen: ActivityScenario<LoginActivity>

    @Before
    fun start() {
        server = Harness.server()
        // ViewModelProvider on the activity returns the instance the screen uses, so uiState read
        // here is the screen's own.
        screen = ActivityScenario.launch(LoginActivity::class.java).onActivity { login = ViewModelProvider(it)[LoginViewModel::class.java] }
    }

    @After
    fun stop() = server.stop()

    /**
     * Each field gets its text in turn, and the button is clicked only after all three are filled.
     */
    private fun logIn(address: String, username: String, password: String) {
        compose.onNodeWithText("Server address").performTextInput(address)
        compose.onNodeWithText("Username").performTextInput(username)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Log in").performClick()
    }

    private fun nextStarted(): String {
        // The server's answer resumes on the main looper and the navigation runs in a compose effect: drive both.
        Harness.waitUntil { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        // peek leaves the intent in place, and this call removes it, so a second call in the same
        // test sees only a newer start.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun signingInOpensTheMapAndTheNextStartGoesThere() {
        logIn(server.url(), "alice", "alice-password")
        assertEquals(LocationActivity::class.java.name, nextStarted())
        // A new launch of the entry activity with the session already stored must go straight to
        // the map, with no login step.
        ActivityScenario.launch(MainActivity::class.java)
        assertEquals(LocationActivity::class.java.name, nextStarted())
    }

    @Test
    fun anEmptyOrMalformedFieldShowsItsErrorAndSendsNothing() {
        logIn("not an address", "alice", "")
        // Both field errors show at once, so validation checks every field before it stops.
        compose.onNodeWithText("Invalid IP").assertExists()
        compose.onNodeWithText("Password is required").assertExists()
        // The login job shows Loading before its request: still Idle, nothing was sent.
        assertEquals(Idle.INSTANCE, login.uiState.value)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        logIn(server.url(), "alice", "bob-password")
        // The server's answer arrives asynchronously, so each round lets compose settle before it
        // looks for the error text.
        Harness.waitUntil { compose.waitForIdle(); compose.onAllNodesWithText("Invalid username or password").fetchSemanticsNodes().isNotEmpty() }
        // A failed login starts no activity and leaves the user on this screen.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aServerFoundOnTheNetworkFillsTheAddress() {
        // What the system's service discovery does: report a service, then resolve it when asked.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        // The service type must match the one the screen registered for discovery; otherwise
        // getDiscoveryListeners returns null and the !! fails.
        val found = NsdServiceInfo().apply { serviceName = "server"; serviceType = "_http._tcp" }
        nsd.getDiscoveryListeners("_http._tcp")!!.single().onServiceFound(found)
        // The resolve listener is looked up by the same info object that was reported as found.
        nsd.getResolveListeners(found)!!.single().onServiceResolved(NsdServiceInfo().apply {
            serviceName = "server"
            hostAddresses = listOf(InetAddress.getByName("127.0.0.1"))
            port = 8080
        })
        compose.onNodeWithText("Servers found").assertExists()
        // The entry is labelled host:port. Picking it closes the list and fills the address field
        // with an http URL.
        compose.onNodeWithText("127.0.0.1:8080").performClick()
        compose.onNodeWithText("Servers found").assertDoesNotExist()
        compose.onNodeWithText("Server address").assertTextContains("http://127.0.0.1:8080")
        // Leaving the screen stops the discovery and lets the Wi-Fi multicast lock go.
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        // The screen holds one multicast lock while it is open. Closing it must release that lock
        // and unregister the discovery listener.
        assertEquals(1, wifi.activeLockCount)
        screen.close()
        assertEquals(0, wifi.activeLockCount)
        // isNullOrEmpty accepts both a type that is no longer registered and an empty listener
        // list.
        assertTrue(nsd.getDiscoveryListeners("_http._tcp").isNullOrEmpty())
    }
}
