/*
 * Runs the app start once: it serves the server on the chosen port and launches MainActivity. It
 * then launches each activity Robolectric records as started until none is left. Last, it prints
 * the final screen's texts, marking buttons, and saves its root as a PNG.
 */
package app.onloc.stub

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.runEmptyComposeUiTest
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onloc.android.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: Robolectric stands in for the device that hosts the app. It runs the stand-in server
 * on 127.0.0.1 (port from -Dstart.port, default 8123), launches MainActivity, follows the
 * activities the app starts, prints the texts and buttons of the screen it lands on and writes a
 * screenshot to build/start.png. Run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun start() = runEmptyComposeUiTest {
        FakeAndroidKeyStore.install()
        val server = StandInServer.start(Integer.getInteger("start.port", 8123))
        println("Stand-in server at " + server.url())
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            var screen = MainActivity::class.java.name
            ActivityScenario.launch(MainActivity::class.java)
            waitForIdle()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                screen = next.component!!.className
                ActivityScenario.launch<Activity>(next)
                waitForIdle()
            }
            val root = onAllNodes(isRoot()).fetchSemanticsNodes().last()
            println("Screen: $screen")
            print(root)
            val file = File("build/start.png")
            val image = onAllNodes(isRoot())[onAllNodes(isRoot()).fetchSemanticsNodes().size - 1].captureToImage()
            file.outputStream().use { image.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun print(node: SemanticsNode) {
        val config = node.config
        val button = config.getOrNull(SemanticsProperties.Role)?.toString() == "Button"
        val texts = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }
        if (texts.isNotEmpty()) println((if (button) "[button] " else "  ") + texts.joinToString(" / "))
        node.children.forEach { print(it) }
    }
}
