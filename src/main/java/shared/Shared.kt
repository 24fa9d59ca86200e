/*
 * Volatile, so a socket set on one thread is seen on others; null until opened.
 */
package shared

import io.socket.client.Socket

/** The one socket.io connection to the server, opened by WebSocketService. */
object Shared {
    @JvmField
    @Volatile
    var socket: Socket? = null
}
