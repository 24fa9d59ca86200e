/*
 * Sets up what every test starts from. Tests begin with server(), which resets state that lingers
 * in the shared JVM before it starts a server. Signing in uses the same raw HTTP helper that tests
 * use to act as another client of the server, then writes the session into the app's stores.
 * Responses and app work land on other threads or queue on the main looper, so assertions go
 * through a polling loop that idles that looper before every check.
 */
package app.onloc

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.onloc.stub.FakeAndroidKeyStore
import app.onloc.stub.StandInServer
import app.ringer.RingerState
import app.session.DeviceProtectedStorage
import app.session.SessionStorage
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Arranges what the tests start from: the stand-in server, a signed-in user, waiting for other threads. */
object Harness {
    fun server(): StandInServer {
        newDevice()
        return StandInServer.start(0)
    }

    fun newDevice() {
        // The key store goes in before signIn, which opens the encrypted preferences.
        FakeAndroidKeyStore.install()
        // A new device: no ring left over from an earlier test in this JVM.
        RingerState.isRinging = false
        // The view-model factory singleton keeps the first test's Application; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs [user] in on [server] and stores the session where the login job and the device pick put it; returns the access token. */
    fun signIn(app: Application, server: StandInServer, user: String, deviceId: Int? = null): String {
        // The password is the user name with "-password" appended. Any status other than 200 stops
        // the test, with the status and body in the message.
        val (status, body) = call(server, null, "POST", "/api/tokens", JSONObject().put("username", user).put("password", "$user-password"))
        check(status == 200) { "login of $user: $status $body" }
        val session = JSONObject(body)
        // commit writes synchronously, so the app reads the server URL and device id as soon as it
        // starts. The device id is written only when one is given.
        SessionStorage(app).getPreferences().edit().putString("ip", server.url()).apply { deviceId?.let { putInt("device_id", it) } }.commit()
        // The same URL and optional device id are written again to the device store.
        val deviceStore = DeviceProtectedStorage(app)
        deviceStore.putValue("ip", server.url())
        deviceId?.let { deviceStore.putValue("device_id", it) }
        // Only this encrypted store holds the tokens and the user object, serialised as a JSON
        // string.
        SessionStorage(app, 2).openEncryptedPreferences().edit()
            .putString("access_token", session.getString("access_token"))
            .putString("refresh_token", session.getString("refresh_token"))
            .putString("user", session.getJSONObject("user").toString())
            .commit()
        return session.getString("access_token")
    }

    /** One request to [server] as another client of it would make; returns the status and the body. */
    fun call(server: StandInServer, token: String?, method: String, path: String, body: JSONObject? = null): Pair<Int, String> {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // doOutput and the JSON content type are set only when there is a body to write.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // responseCode sends the request, including any body, and blocks until the answer arrives.
        val status = connection.responseCode
        // From 400 up the body comes on errorStream, because inputStream throws for those
        // statuses. A null stream yields an empty body.
        val stream = if (status < 400) connection.inputStream else connection.errorStream
        return status to (stream?.bufferedReader()?.readText() ?: "")
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Each round idles the main looper first, so queued work runs before the check. The
        // deadline is checked only after a failed check, so a condition met on the last round
        // still passes. With the default 10 s and the 50 ms sleep, that is about 200 rounds at
        // most.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(50)
        }
    }
}
