/*
 * A one-argument suspend function whose invoke runs one of several coroutine bodies, picked by
 * switchIndex. The argument is the per-call input, and four slots hold what each body captured.
 * The bodies repeat a block on the main dispatcher by lifecycle state, stream table invalidations
 * while keeping per-table observer counts, load a density-scaled bitmap through a shared cache,
 * keep only the latest of overlapping runs, and drive gesture and frame loops. Others serialise
 * text-classifier lookup, request scroll captures, and share an upstream flow into a state flow.
 * Each branch casts the slots to its own types, so slots filled in another order fail with
 * ClassCastException only when invoke runs.
 */
package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import animation.FirstMatchLambda
import animation.TransitionState
import blocks.SuspendBlock
import channels.BufferOverflow
import classification.TextClassifierHolder
import coroutines.CoroutineScope
import coroutines.coroutineScope
import coroutines.createJob
import coroutines.runWithTimeout
import coroutines.withContext
import coroutinesinternal.MainDispatcherLoader
import creation.CreateClassifierLambda
import filters.PositiveCountLambda
import flow.Flow
import flow.FlowCollector
import flow.NO_VALUE
import flow.SharingCommand
import flow.SharingStarted
import flow.SharingStartedKinds
import flow.StateFlowImpl
import flow.WhileSubscribedCommandLambda
import flow.collectLatest
import flow.distinctUntilChanged
import flow.first
import flowinternal.TransformLatestFlow
import flowops.DropWhileFlow
import frames.FrameCallbackLambda
import gestures.GestureConfig
import gestures.GestureState
import geometry.IntRectangle
import graphics.toAndroidRect
import input.AnimationPolicyKey
import input.PointerScope
import jobs.RunningTask
import lambdas.GestureLoopLambda
import lambdas.TableChangeCollector
import predicates.StartCommandPredicate
import producers.SnapshotReaderLambda
import resources.BitmapLoader
import resources.CachedBitmap
import resources.CachedLoadLambda
import resources.DensityQualifier
import resources.DensityScale
import resources.ImageCacheHolder
import resources.Resource
import resources.ResourceEnvironment
import resources.ResourceReader
import resources.resolveResourceItem
import runtime.MutableStateImpl
import runtime.monotonicFrameClock
import runtime.snapshotFlow
import scoped.ScopedLambda
import scroll.ScrollCaptureHandler
import tables.SyncTablesLambda
import tracking.InvalidationObserver
import transactions.transactionContext
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Library lambdas that R8 merged into LifecycleSuspendLambda, un-merged from the app's class: they
 * stay out of the build (no public API to compile them against, and nothing in the app creates
 * them).
 */
class LifecycleSuspendLambdaLibrary(
    var fourthArg: Any?,
    var thirdArg: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val switchIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * The lifecycle goes to firstArg, the state to secondArg and the block to thirdArg, for branch
     * 1.
     */
    constructor(lifecycle: Lifecycle, state: LifecycleState, block: SuspendBlock) :
        this(null, block, lifecycle, state, 1)

    /**
     * Leaves fourthArg null. That suits branches that read only the first three slots, such as 3,
     * 5, 6, 7 and 12. The primary constructor takes thirdArg before firstArg, so the order here is
     * passed through as it stands.
     */
    constructor(thirdArg: Any?, firstArg: Any?, secondArg: Any?, switchIndex: Int) :
        this(null, thirdArg, firstArg, secondArg, switchIndex)

    /**
     * Leaves both thirdArg and fourthArg null. Branch 10 reads only firstArg and secondArg, so it
     * fits this shape.
     */
    constructor(firstArg: Any?, secondArg: Any?, switchIndex: Int) :
        this(null, null, firstArg, secondArg, switchIndex)

    /**
     * The transform goes to thirdArg, the reference to firstArg and the block to secondArg, for
     * branch 6.
     */
    constructor(transform: (Any?) -> Any?, reference: AtomicReference<Any?>, block: suspend (Any?) -> Any?) :
        this(null, transform, reference, block, 6)

    /**
     * The holder lands in firstArg and the block in secondArg, as branch 8 reads them. thirdArg
     * and fourthArg stay null.
     */
    constructor(holder: TextClassifierHolder, block: suspend (Any?) -> Any?) :
        this(null, null, holder, block, 8)

    override suspend fun invoke(argument: Any?): Any? {
        when (switchIndex) {
            1 -> {
                val scope = argument as CoroutineScope
                val lifecycle = firstArg as Lifecycle
                val state = secondArg as LifecycleState
                val block = thirdArg as SuspendBlock
                // The repeat logic runs on the immediate main dispatcher.
                withContext(
                    MainDispatcherLoader.dispatcher.immediate,
                    RepeatOnLifecycleLambda(lifecycle, state, scope, block, null, 0)
                )
                return Unit
            }

            3 -> {
                val collector = argument as FlowCollector
                val tableIds = firstArg as IntArray
                val observer = thirdArg as InvalidationObserver
                // Counts are indexed by table id, so every id in tableIds must fall inside the
                // counts array. A duplicate id is counted twice: tableIds [3, 3] over a count of 0
                // leaves 2, and only the first step from 0 sets the sync flag.
                val tableCounts = observer.observedTables
                val countsLock = tableCounts.lock as ReentrantLock
                // Counts are changed only under the observed-tables lock, so concurrent collectors
                // do not lose increments.
                countsLock.lock()
                var syncNeeded = false
                try {
                    for (tableId in tableIds) {
                        // a table observed for the first time needs a sync
                        if ((tableCounts.counts as LongArray)[tableId]++ == 0L) {
                            tableCounts.needsSync = true
                            syncNeeded = true
                        }
                    }
                } finally {
                    countsLock.unlock()
                }
                // The sync runs outside the lock, and only when some table went from 0 to 1
                // observers.
                if (syncNeeded) {
                    // The sync runs in the database's transaction context and finishes before
                    // collection of invalidations begins.
                    val context = transactionContext(observer.database)
                    withContext(context, SyncTablesLambda(observer, null, 7))
                }
                try {
                    val lastVersions = Ref.ObjectRef<Any?>()
                    // lastVersions starts empty and is handed to the collector once, so the
                    // collector keeps it across every emission. The table names from secondArg and
                    // the ids go with it.
                    observer.invalidationFlow.collect(
                        TableChangeCollector(lastVersions, collector, secondArg as Array<String>, tableIds, 1)
                    )
                } catch (e: Throwable) {
                    val releaseCounts = observer.observedTables
                    val releaseLock = releaseCounts.lock as ReentrantLock
                    releaseLock.lock()
                    try {
                        for (tableId in tableIds) {
                            // Counts drop here only when collection ends by an exception,
                            // cancellation included. A count going from 1 to 0 means the table is
                            // no longer observed, so a sync is flagged again.
                            if ((releaseCounts.counts as LongArray)[tableId]-- == 1L) {
                                releaseCounts.needsSync = true
                            }
                        }
                    } finally {
                        releaseLock.unlock()
                    }
                    // The original throwable is rethrown unchanged after the counts are released,
                    // so cancellation still reaches the caller.
                    throw e
                }
            }

            5 -> {
                val environment = argument as ResourceEnvironment
                val item = resolveResourceItem(thirdArg as Resource, environment)
                // When none of the item's qualifiers is a density qualifier, the resource is
                // scaled as if it were MDPI.
                val qualifier = (item.qualifiers as Iterable<*>).firstOrNull { it is DensityQualifier } as DensityQualifier?
                val resourceDensity = qualifier?.dpi() ?: DensityQualifier.MDPI.dpi()
                val screenDensity = (firstArg as ResourceEnvironment).density.dpi()
                val path = item.path
                // The key uses the screen density, not the resource density. For example, path
                // "img.png" at 320 gives "img.png-320dpi".
                val cacheKey = path + "-" + screenDensity + "dpi"
                // DensityScale takes the resource density first and the screen density second. The
                // key ignores the resource density, so two items with the same path at one screen
                // density share a cache entry.
                val loader = BitmapLoader(DensityScale(resourceDensity, screenDensity), secondArg as ResourceReader, path, null)
                val bitmap = coroutineScope(CachedLoadLambda(ImageCacheHolder.cache, cacheKey, loader, null))
                // The cached wrapper is unwrapped, so the caller gets the image alone.
                return (bitmap as CachedBitmap).image
            }

            6 -> {
                val reference = firstArg as AtomicReference<Any?>
                val scope = argument as CoroutineScope
                // The transform in thirdArg runs once per call, before any earlier task is
                // stopped. Its result is paired with a fresh job in the task.
                val job = createJob(scope.coroutineContext)
                val task = RunningTask(job, (thirdArg as (Any?) -> Any?).invoke(scope))
                // The new task is published before the previous one is stopped. A run that starts
                // later always finds, and cancels, the latest task.
                val previous = reference.getAndSet(task) as RunningTask?
                if (previous != null) {
                    // the earlier run is cancelled and awaited before the new one starts
                    val previousJob = previous.job
                    // The earlier job is cancelled and then joined, so it has finished before this
                    // block runs.
                    previousJob.cancel(null)
                    previousJob.join()
                }
                try {
                    // The block in secondArg gets this run's transform result, and what it returns
                    // is the result of invoke.
                    return (secondArg as suspend (Any?) -> Any?).invoke(task.value)
                } finally {
                    // Spins until it either clears the slot or sees that a newer run has replaced
                    // this task. The reference is only reset to null while it still holds this
                    // task, so a newer run's entry is never removed.
                    while (!reference.compareAndSet(task, null) && reference.get() === task) {
                    }
                }
            }

            7 -> {
                // The pointer scope, the handler from thirdArg, the state and the config are
                // passed in that order, and invoke returns whatever the gesture loop returns.
                return coroutineScope(
                    GestureLoopLambda(
                        argument as PointerScope,
                        thirdArg as (Any?) -> Any?,
                        firstArg as GestureState,
                        secondArg as GestureConfig,
                        null,
                        4
                    )
                )
            }

            8 -> {
                val holder = firstArg as TextClassifierHolder
                val mutex = holder.mutex
                // The mutex lets concurrent callers share one classifier instead of each creating
                // one. A classifier is reused unless it is null or destroyed.
                mutex.lock()
                val classifier = try {
                    val current = holder.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // The cast admits null, so the block below may be given a null classifier
                        // when creation yields none.
                        runWithTimeout(300L, CreateClassifierLambda(holder, null, 1)) as TextClassifier?
                    }
                } finally {
                    // The lock is released before the caller's block runs. Only lookup and
                    // creation are serialised.
                    mutex.unlock(null)
                }
                // Creation is bounded by 300 and the caller's block by 200, both in the units
                // runWithTimeout takes.
                return runWithTimeout(200L, ScopedLambda(classifier, secondArg as suspend (Any?) -> Any?, null))
            }

            10 -> {
                val scope = argument as CoroutineScope
                // One scale object is shared by every frame callback in the loop. A value set in
                // one frame is what the next frame starts from.
                val scale = Ref.FloatRef()
                // The callback starts from a scale of 1.0.
                scale.element = 1.0f
                // The loop never returns. It ends only by cancellation or an exception.
                while (true) {
                    val frameCallback = FrameCallbackLambda(
                        firstArg as MutableStateImpl,
                        secondArg as TransitionState,
                        scale,
                        scope,
                        4
                    )
                    // an installed animation policy is not supported here
                    if (coroutineContext[AnimationPolicyKey.KEY] != null) {
                        throw ClassCastException()
                    }
                    monotonicFrameClock(coroutineContext).withFrameNanos(frameCallback)
                    // When a frame leaves the scale at zero, no further frames are requested until
                    // the snapshot flow yields a first match.
                    if (scale.element == 0.0f) {
                        // After first returns, the loop goes on to the next frame. scale is not
                        // reset here.
                        first(snapshotFlow(SnapshotReaderLambda(15, scope)), FirstMatchLambda(2, null))
                    }
                }
            }

            11 -> {
                val rect = firstArg as Rect
                // The edges are copied unchanged into an integer rectangle.
                val bounds = IntRectangle(rect.left, rect.top, rect.right, rect.bottom)
                // The capture is requested through the handler in fourthArg with the session from
                // thirdArg. The resulting rectangle is converted back before the consumer in
                // secondArg receives it.
                val captured = ScrollCaptureHandler.requestCapture(
                    fourthArg as ScrollCaptureHandler,
                    thirdArg as ScrollCaptureSession,
                    bounds
                )
                (secondArg as Consumer<Rect>).accept(toAndroidRect(captured as IntRectangle))
                return Unit
            }

            12 -> {
                val shared = firstArg as StateFlowImpl
                when (argument as SharingCommand) {
                    SharingCommand.START -> (thirdArg as Flow).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // NO_VALUE means there is no initial value to reset to, so a reset cannot
                        // be done. Otherwise the reset is done by emitting the initial value
                        // again.
                        if (secondArg === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.tryEmit(secondArg)
                    }
                }
                return Unit
            }

            else -> {
                // Every switchIndex without its own branch lands here, including 0, 2, 4 and 9.
                // Apart from branch 11, this is the only branch that reads fourthArg, and only the
                // primary constructor can set it.
                val upstream = thirdArg as Flow
                val shared = firstArg as StateFlowImpl
                val started = fourthArg as SharingStarted
                // Eager start collects at once, whatever the subscription count.
                if (started === SharingStartedKinds.EAGERLY) {
                    upstream.collect(shared)
                    return Unit
                }
                // These are identity checks, so any strategy other than these two objects takes
                // the command path, even one that behaves like them.
                if (started !== SharingStartedKinds.LAZILY) {
                    val subscriptionCount = shared.subscriptionCount()
                    val commands = TransformLatestFlow(
                        WhileSubscribedCommandLambda(started, null),
                        subscriptionCount,
                        EmptyCoroutineContext,
                        -2,
                        BufferOverflow.SUSPEND
                    )
                    // Leading commands are dropped while the predicate holds. Repeated commands
                    // are then removed, so two STARTs in a row do not restart the upstream
                    // collection.
                    val filtered = distinctUntilChanged(
                        distinctUntilChanged(DropWhileFlow(commands, StartCommandPredicate(2, null, 5), 2))
                    )
                    // Slots line up with branch 12: upstream goes to thirdArg, the state flow to
                    // firstArg and secondArg passes through. collectLatest cancels the handling of
                    // a command once a newer one arrives, which stops a running START collection.
                    collectLatest(filtered, LifecycleSuspendLambda(upstream, shared, secondArg, 12))
                    return Unit
                }
                // lazy start: wait for the first subscriber
                first(shared.subscriptionCount(), PositiveCountLambda(2, null, 1))
                upstream.collect(shared)
                return Unit
            }
        }
    }
}
