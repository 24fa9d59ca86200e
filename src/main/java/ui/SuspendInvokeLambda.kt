/*
 * Suspending callback that, when invoked in a coroutine scope, hands its stored scale to
 * owner.e.i.
 */
package ui

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(val owner: t0.d5_2, val scale: Float, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.e.i(scale)
    }
}
