/*
 * Keeps the socket.io connection used for remote commands and routes both socket events and pushed
 * start intents into WebSocketCommand. onCreate connects, registers for push when a distributor
 * exists and starts a reconnect loop on scope. connect stores the live socket in Shared.socket,
 * where handleRequest and onDestroy read it. onDestroy cancels both coroutine scopes and removes
 * the socket from Shared.
 */
package app.onloc.android.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.core.TaskContinuation
import app.session.SessionStorage
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import jobs.WebSocketCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.unifiedpush.android.connector.UnifiedPush
import shared.Shared
import java.net.URISyntaxException

/**
 * The command channel: a socket.io connection to the stored server address, authenticated with
 * the stored access token ({"token": …}). Events: "ring", "lock" ({message}), "flash",
 * "locations-updated", and on each connect this device registers its stored device_id
 * ("register-device" {device_id}). Commands pushed through UnifiedPushService arrive as start
 * intents with the extras "command" (a WebSocketCommand kind) and "message".
 */
class WebSocketService : Service() {
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Cancelled together with scope in onDestroy, so any job launched on it ends when the service
     * does.
     */
    val torchScope = CoroutineScope(Dispatchers.Default)
    var torchJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        connect()
        // Push is the other way commands come: register with the device's distributor, if it has one.
        UnifiedPush.getDistributors(this).firstOrNull()?.let {
            UnifiedPush.saveDistributor(this, it)
            UnifiedPush.register(this)
        }
        // Every 30 s, reconnects if the socket is missing or disconnected.
        scope.launch { TaskContinuation(1, this@WebSocketService, 0).invoke(null) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("command")) {
            val message = intent.getStringExtra("message")
            val args: Array<Any?> = if (message != null) arrayOf(JSONObject().put("message", message)) else emptyArray()
            // getIntExtra falls back to -1 only when the "command" extra holds no int, since the
            // check above guarantees the key exists.
            WebSocketCommand(this, intent.getIntExtra("command", -1)).invoke(args)
        }
        // START_STICKY makes the system restart the service after killing it, passing a null
        // intent, which the check above lets through without running a command.
        return START_STICKY
    }

    /** Opens a new connection; without a stored address or token it does nothing. */
    fun connect() {
        val ip = SessionStorage(application).getServerIp() ?: return
        val token = SessionStorage(this, 2).getCredentials().accessToken ?: return
        // The old socket's listeners are removed before it disconnects, so its events can no
        // longer run commands once a new socket replaces it.
        Shared.socket?.let { it.off(); it.disconnect() }
        val options = IO.Options.builder().setAuth(mapOf("token" to token)).build()
        // An address that is no URI opens nothing.
        val socket = try { IO.socket(ip, options) } catch (e: URISyntaxException) { return }
        socket.on(Socket.EVENT_CONNECT, listener(4))
        socket.on("ring", listener(0))
        socket.on("lock", listener(1))
        socket.on("flash", listener(2))
        socket.on("locations-updated", listener(3))
        // Published before connect() so that Shared.socket already holds this socket when the
        // connect event arrives.
        Shared.socket = socket
        socket.connect()
    }

    private fun listener(kind: Int): Emitter.Listener {
        val command = WebSocketCommand(this, kind)
        // Each listener owns one WebSocketCommand, created once per socket, and the event's vararg
        // arguments are copied into a new array for it.
        return Emitter.Listener { args -> command.invoke(arrayOf(*args)) }
    }

    /** Registers this device's stored id on the connection, so the server routes its commands here. */
    fun handleRequest() {
        val deviceId = SessionStorage(application).getPreferences().getInt("device_id", -1)
        // -1 is the default when no device_id is stored, so nothing is emitted until an id has
        // been saved.
        if (deviceId != -1) {
            Shared.socket?.emit("register-device", JSONObject().put("device_id", deviceId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        torchScope.cancel()
        Shared.socket?.let { it.off(); it.disconnect() }
        Shared.socket = null
    }
}
