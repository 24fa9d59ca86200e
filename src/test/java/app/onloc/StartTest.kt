package app.onloc

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.ui.login.LoginActivity
import app.onloc.android.ui.main.MainActivity
import app.onloc.stub.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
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
        FakeAndroidKeyStore.install()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
