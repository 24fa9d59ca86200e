/*
 * Runs one suspending body per instance, chosen by caseId, with target as the captured object. The
 * bodies act on target only. Most of them suspend while animating, collecting, joining or reading,
 * then fall through to return Unit; cases 9, 11, 14 and 24 return their own result. label carries
 * extra data: a byte count for case 12 and a list index for the last branch. Any caseId without a
 * branch, such as 1, 8 or 10, runs that last list branch.
 */
package app.core

import expr.ConfigAction
import android.widget.Magnifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.AnimationHelpers
import animation.FrameAction
import channel.SourceChannel
import channels.ChannelTask
import collection.InteractionList
import config.Settings
import coroutines.BlockingSuspendLambda
import engine.ClientEngine
import frames.FrameConverter
import http.PooledClient
import input.PointerNode
import interaction.InteractionCollector
import interaction.InteractionNode
import interaction.StateCollector
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.CloseToken
import java.io.EOFException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import lists.EventSource
import pending.PendingAction
import scroll.ListState
import session.AnimatedHolder
import session.SessionStorage2
import shared.Shared
import sheet.OffsetHolder
import sheet.PressTracker
import sync.Synchronizer
import ui.EventNode
import ui.MagnifierHolder
import ui.TrackingNode
import work.TaskQueue
import work.TaskRunner

/**
 * Library lambdas that R8 merged into TaskContinuation, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
class TaskContinuationLibrary(private val caseId: Int, private val target: Any?, private val label: Int) {

    /**
     * Puts target first and leaves label at 0. With label 0, case 12 reads nothing and the last
     * branch moves to index 0.
     */
    constructor(target: Any?, caseId: Int) : this(caseId, target, 0)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                val holder = target as AnimatedHolder
                AnimationHelpers.runAnimation(
                    holder.animationState,
                    0f,
                    AnimationHelpers.animate(0f, 400f, 0.5f, 1),
                    ConfigAction(19)
                )
            }
            2 -> {
                val engine = target as ClientEngine
                val clients = engine.clients
                try {
                    // Suspends until the requests job and all its children have completed.
                    engine.requestsContext.job.join()
                } finally {
                    // Runs in finally, so pools are evicted and executors shut down even when the
                    // join is cancelled.
                    for (entry in clients.entries) {
                        val client = entry.value as PooledClient
                        client.connectionPool.evictAll()
                        (client.dispatcher.executorService() as ThreadPoolExecutor).shutdown()
                    }
                }
            }
            3 -> {
                val storage = target as SessionStorage2
                coroutineScope(BlockingSuspendLambda(storage, null, 1))
            }
            4 -> {
                val node = target as InteractionNode
                val items = InteractionList()
                node.interactionSource.interactions.collect(InteractionCollector(0, items, node))
            }
            5 -> {
                val node = target as PointerNode
                val handler: PointerInputEventHandler = node.pointerInputEventHandler
                // with brings handler into scope, so the invoke it declares for node is the one
                // called.
                with(handler) { node.invoke() }
            }
            6 -> {
                (target as TaskRunner).run()
            }
            7 -> {
                (target as TaskQueue).process()
            }
            9 -> {
                return (target as Deferred<*>).await()
            }
            11 -> {
                // Suspends until at least one byte can be read and returns the result of
                // awaitContent.
                return (target as ByteReadChannel).awaitContent(1)
            }
            12 -> {
                val channel = target as SourceChannel
                val source = channel.source
                val buffer = channel.buffer
                // Read until at least [label] bytes are buffered or the source ends.
                var read = 0L
                // Stops once label bytes are buffered or a read reports end of source (-1, also
                // used for EOFException). With label 0 the loop never runs, read stays 0 and the
                // source is not closed.
                while (Shared.remaining(buffer) < label && read >= 0L) {
                    read = try {
                        // Long.MAX_VALUE lets each read take as much as the source supplies in one
                        // call.
                        source.readAtMostTo(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                        -1L
                    }
                }
                // Only end of source tears down: the source is closed, the job cancelled, and
                // closed gets a token with a null cause.
                if (read == -1L) {
                    source.close()
                    channel.job.cancel()
                    channel.closed = CloseToken(null)
                }
            }
            14 -> {
                // Unlike case 15, this returns the block's result to the caller.
                return (target as suspend () -> Any?).invoke()
            }
            16 -> {
                // Fresh null holders on each run, filled in by the collector.
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                val node = target as TrackingNode
                node.interactionSource.interactions.collect(StateCollector(first, second, third, node, 2))
            }
            17 -> {
                Shared.handle(target as EventNode, null)
            }
            18 -> {
                val node = target as MagnifierHolder
                // The loop never exits on its own. It ends only through cancellation at a
                // suspension point or a thrown exception.
                while (true) {
                    node.drawSignals?.receive()
                    if (node.platformMagnifier != null) {
                        // The magnifier update is deferred until the next frame.
                        withFrameNanos(FrameConverter(1, FrameAction(14)))
                        // Read again after the frame wait, because platformMagnifier may have been
                        // cleared while suspended.
                        val platformMagnifier = node.platformMagnifier
                        if (platformMagnifier != null) {
                            (platformMagnifier.magnifier as Magnifier).update()
                        }
                    }
                }
            }
            19 -> {
                (target as OffsetHolder).offset.animateTo(0f)
            }
            21 -> {
                val pressed = Ref.ObjectRef<Any?>()
                val tracker = target as PressTracker
                tracker.interactionSource.interactions.collect(InteractionCollector(5, pressed, tracker))
            }
            22 -> {
                (target as PendingAction).run()
            }
            24 -> {
                val source = target as EventSource
                return coroutineScope(ChannelTask(source.events, null, 4))
            }
            25 -> {
                (target as Synchronizer).sync(Settings.DEFAULT)
            }
            else -> {
                val listState = target as ListState
                // In this branch, label is the target item index.
                val index = label
                val position = listState.position
                // The animator is reset only when the list is not already at index with offset 0.
                if ((position.index as MutableIntState).intValue != index ||
                    (position.offset as MutableIntState).intValue != 0
                ) {
                    val animator = listState.animator
                    animator.reset()
                    animator.pending = null
                }
                // Moves to item label with zero offset; clearing lastKey keeps the index from
                // being re-resolved by key.
                position.update(index, 0)
                position.lastKey = null
                // A null remeasurement skips the remeasure request.
                listState.remeasurement?.remeasure()
            }
        }
        // Cases that do not return early yield Unit.
        return Unit
    }
}
