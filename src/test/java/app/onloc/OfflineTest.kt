/*
 * Checks how a stored login whose server is down is routed. The server is stopped after sign-in,
 * and MainActivity is expected to start OfflineActivity. Retry is then pressed three times: while
 * the server is still down, after it restarts on the same port, and after the stored credentials
 * are cleared. Robolectric only records started activities, so the offline screen stays up and
 * Retry can be pressed again after each routing.
 */
package app.onloc

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.ui.location.LocationActivity
import app.onloc.android.ui.login.LoginActivity
import app.onloc.android.ui.main.MainActivity
import app.onloc.android.ui.offline.OfflineActivity
import app.onloc.stub.StandInServer
import app.session.SessionStorage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stored login whose server doesn't answer opens the offline screen; its retry routes once the server answers. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Drives the compose effects and the main looper, whose clock is moved on: the client retries a refused
     * connection three times, with growing pauses on the main looper, before it gives up.
     */
    private fun settle(condition: () -> Boolean) = Harness.waitUntil(30_000) {
        compose.waitForIdle()
        // The main looper is paused, so its clock is moved on 500 ms per poll to let the client's
        // delayed retries run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        condition()
    }

    private fun nextStarted(): String {
        settle { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the next call waits for a new one.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun retryRoutesToTheMapOnceTheServerAnswersAndToLoginOnceTheLoginIsGone() {
        var server = Harness.server()
        Harness.signIn(app, server, "alice")
        server.stop()
        ActivityScenario.launch(MainActivity::class.java)
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val offline = shadowOf(app).nextStartedActivity
        assertEquals(OfflineActivity::class.java.name, offline.component!!.className)
        ActivityScenario.launch<OfflineActivity>(offline)
        // While the check runs the button shows its spinner; the server still down, it offers the retry again.
        compose.onNodeWithText("Retry").performClick()
        compose.onNodeWithText("Retry").assertDoesNotExist()
        settle { compose.onAllNodesWithText("Retry").fetchSemanticsNodes().isNotEmpty() }
        // No screen was started while the server stayed down.
        assertNull(shadowOf(app).peekNextStartedActivity())
        // Reusing the stopped server's port means the new server answers at the same address.
        server = StandInServer.start(server.port())
        try {
            // The stand-in keeps its tokens in memory only: sign in again on the restarted one.
            Harness.signIn(app, server, "alice")
            compose.onNodeWithText("Retry").performClick()
            assertEquals(LocationActivity::class.java.name, nextStarted())
            // With the credentials gone, the same Retry is expected to route to login instead of
            // the map.
            SessionStorage(app, 2).clearCredentials()
            compose.onNodeWithText("Retry").performClick()
            assertEquals(LoginActivity::class.java.name, nextStarted())
        } finally {
            server.stop()
        }
    }
}
