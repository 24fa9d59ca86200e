/*
 * Works as a layout modifier that records each pass's incoming constraints and as an awaitable
 * that hands them out as a width and height result. Callers of awaitResult suspend in the shared
 * pending list while the stored constraints are zero. Each measure pass stores its constraints
 * through updateTimeout, which resumes those callers once the constraints are non-zero.
 */
package coroutine

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import sizing.Awaitable
import sizing.Dimension
import sizing.PixelDimension
import sizing.Result
import sizing.UndefinedDimension
import validation.checkPixels

/**
 * Suspends callers while the last measured constraints are zero and reports
 * the maximum width and height once real constraints arrive.
 */
class ExpiringCallSet : Awaitable, LayoutModifier {
    /**
     * Begins as zero constraints, so any awaitResult called before the first measure pass
     * suspends.
     */
    private var timeout = Constraints(0L)
    private var pending = ArrayList<Continuation<Unit>>()

    override suspend fun awaitResult(): Result {
        if (timeout.isZero) {
            // Held outside the block so the finally can remove it if the wait is cancelled; after
            // a normal resume the list was already swapped, so removal finds nothing.
            var continuation: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    pending.add(it)
                }
            } finally {
                pending.remove(continuation)
            }
        }
        // An infinite maximum is reported as an undefined dimension
        val constraints = timeout
        // For example, a max width of 300 gives PixelDimension(300), while an unbounded maximum
        // (Int.MAX_VALUE) gives UndefinedDimension.
        val maxWidth = constraints.maxWidth
        val width: Dimension = if (maxWidth != Int.MAX_VALUE) {
            checkPixels(maxWidth)
            PixelDimension(maxWidth)
        } else {
            UndefinedDimension
        }
        val maxHeight = constraints.maxHeight
        val height: Dimension = if (maxHeight != Int.MAX_VALUE) {
            checkPixels(maxHeight)
            PixelDimension(maxHeight)
        } else {
            UndefinedDimension
        }
        return Result(width, height)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Stored before the child is measured, so resumed waiters read this pass's constraints.
        updateTimeout(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    /**
     * Stores the constraints and resumes every waiting caller once they are no longer zero.
     */
    fun updateTimeout(constraints: Constraints) {
        this.timeout = constraints
        if (!constraints.isZero) {
            val continuations = pending
            if (continuations.isNotEmpty()) {
                // A fresh list is installed before resuming, so callers that register during the
                // resume go into the new list rather than the one being iterated.
                pending = ArrayList()
                continuations.forEach {
                    it.resume(Unit)
                }
            }
        }
    }
}
