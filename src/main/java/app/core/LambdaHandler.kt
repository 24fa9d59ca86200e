package app.core

import android.graphics.drawable.Drawable
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.session.ServerDiscovery
import io.ktor.client.plugins.DefaultRequest
import java.io.Closeable
import kotlinx.coroutines.sync.Mutex

/**
 * Runs one of several small function bodies, chosen by [kind], against [target] and the argument.
 */
class LambdaHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * extra is ignored; only kind and target are kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        return when (this.kind) {
            // Yields true when there is no registry.
            2 -> (this.target as SaveableStateRegistry?)?.canBeSaved(param!!) ?: true
            5 -> {
                (this.target as Closeable).close()
                Unit
            }
            7 -> {
                (this.target as (DefaultRequest.DefaultRequestBuilder) -> Unit).invoke(param as DefaultRequest.DefaultRequestBuilder)
                Unit
            }
            16 -> {
                val discovery = this.target as ServerDiscovery
                // The lock is taken before discovery starts. discoveryActive is set only after
                // discoverServices returns without throwing.
                discovery.multicastLock.acquire()
                // 1 is NsdManager.PROTOCOL_DNS_SD.
                discovery.nsdManager.discoverServices("_http._tcp", 1, discovery.discoveryListener)
                discovery.discoveryActive = true
                CleanupTask(4, discovery)
            }
            17 -> {
                (this.target as Mutex).unlock(null)
                Unit
            }
            22 -> {
                val drawable = this.target as Drawable
                val drawScope = param as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The width and height are both truncated to whole pixels, so a 100.7 x 50.2
                // size gives bounds 0, 0, 100, 50.
                drawable.setBounds(
                    0, 0, drawScope.size.width.toInt(),
                    drawScope.size.height.toInt()
                )
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
