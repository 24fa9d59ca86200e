/*
 * Acts as a flow collector whose emit does one of three things by kind, with target as the object
 * it works on. Kind 2 passes each value on as a Float, and kind 3 starts stylus handwriting. Any
 * other kind stores the first value in a Ref.ObjectRef and throws to end the collection.
 */
package jobs

import android.os.Build
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import l2.y1_2

/**
 * Library lambdas that R8 merged into TaskLambda, un-merged from the app's class: they stay out of
 * the build (no public API to compile them against, and nothing in the app creates them).
 */
class TaskLambdaLibrary(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                // Any Number is accepted, so an Int 3 arrives as 3.0f; any other value throws
                // ClassCastException.
                val floatValue = (value as Number).toFloat()
                (target as y1_2).i.h(floatValue)
            }
            3 -> {
                // target must be an n0.k_2 here, and the emitted value is not read.
                val handler = target as n0.k_2
                // The handwriting call is only made on SDK 34 and later; older devices skip it.
                if (Build.VERSION.SDK_INT >= 34) {
                    handler.r().startStylusHandwriting(handler.j as View)
                }
            }
            // Keeps the first value and aborts the collection.
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing stops the upstream flow after its first value, while the value stays
                // readable through the captured reference.
                throw zd.a_2(this)
            }
        }
    }
}
