/*
 * Dispatches one three-argument lambda on switchId over the captured values capturedA and
 * capturedB. Each branch casts the captures and arguments to the types it expects, so a switchId
 * paired with other captures fails with ClassCastException. Branches 1 and 4 return a modifier
 * built from values stored in the composer passed as p2. Branch 2 sets a typeface span on a
 * Spannable, and branch 5 runs item content. Every other id, 0 and 3 included, runs the else
 * branch.
 */
package app.session

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.callbacks.StateKeyLambda
import e0.a2_2
import e2.n0_2
import p0.f0_2
import app.provider.o1_2
import v2.h0_2
import x0.o2
import x0.t0_2

/**
 * Library lambdas that R8 merged into ComposeLambda2, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
class ComposeLambda2Library(val switchId: Int, val capturedA: Any?, val capturedB: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (switchId) {
        1 -> {
            val onEvent = capturedA as (Any?) -> Any?
            val key = capturedB as v.i_2
            // Only p2 is used in this branch; p1 and p3 are ignored.
            val composer = p2 as x0.p_2
            // This group start is paired with q(false) below; the two must stay balanced on every
            // path.
            composer.Y(-102778667)
            // x0.l_2.a marks an empty slot, and i0 fills it. Slots are read in order, so adding or
            // moving a read changes which stored value each one gets.
            var scopeValue = composer.M()
            if (scopeValue === x0.l_2.a) {
                scopeValue = x0.q_2.n(composer)
                composer.i0(scopeValue)
            }
            // The stored scope must be a vd.a0_2, and composer.i compares it by instance further
            // down.
            val scope = scopeValue as vd.a0_2
            var stateValue = composer.M()
            if (stateValue === x0.l_2.a) {
                stateValue = x0.q_2.w(null)
                composer.i0(stateValue)
            }
            val state = stateValue as t0_2<*>
            // The handler reads onEvent through this wrapper, so a new onEvent alone does not
            // force a new handler.
            val latestOnEvent = x0.q_2.z(onEvent, composer)
            val keyChanged = composer.g(key)
            var disposeEffect = composer.M()
            // The dispose effect is rebuilt only when key changes or its slot is empty.
            if (keyChanged || disposeEffect === x0.l_2.a) {
                disposeEffect = StateKeyLambda(9, state, key)
                composer.i0(disposeEffect)
            }
            x0.q_2.d(key, disposeEffect as (Any?) -> Any?, composer)
            // The handler is rebuilt when the scope instance, key or wrapper changes. Otherwise
            // the stored one is reused.
            val invalid = composer.i(scope) or composer.g(key) or composer.g(latestOnEvent)
            var handler = composer.M()
            if (invalid || handler === x0.l_2.a) {
                // A new handler captures the current scope, state, key and wrapper, while a reused
                // one keeps the values it was built with.
                handler = a2_2(scope, state, key, latestOnEvent)
                composer.i0(handler)
            }
            val modifierInstance = n0_2.a(l1.m_2.b, key, handler as PointerInputEventHandler)
            composer.q(false)
            // The modifier from n0_2.a is the branch's result, returned once the group is closed.
            modifierInstance
        }
        2 -> {
            // In this branch p1 is the span style, and p2 and p3 are the start and end offsets.
            val spannable = capturedA as Spannable
            val fontSource = capturedB as d3.c_2
            // p2 and p3 must be boxed Ints, and a null in either fails its cast.
            val spanStyle = p1 as h0_2
            val start = p2 as Int
            val end = p3 as Int
            val fontFamily = spanStyle.f
            val weight = spanStyle.c
            // Unset style fields fall back to defaults: weight z2.j_2.k, style 0, synthesis 65535.
            val fontWeight = if (weight == null) z2.j_2.k else weight
            val style = spanStyle.d
            val fontStyle = if (style != null) style.a else 0
            val synthesis = spanStyle.e
            val fontSynthesis = if (synthesis != null) synthesis.a else 65535
            // fontSource.j must be a d3.d_2 and its m field a z2.e_2; any other type fails the
            // cast before a span is set.
            val resolver = fontSource.j as d3.d_2
            val result = (resolver.m as z2.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface
            // Any result that is not z2.q_2 is wrapped together with the previous resolver.r, and
            // the wrapper becomes the new resolver.r.
            if (result !is z2.q_2) {
                val holder = eb.c_2(result, resolver.r)
                resolver.r = holder
                typeface = holder.l as Typeface
            } else {
                typeface = result.i as Typeface
            }
            // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at start or end is
            // not covered by the typeface span.
            spannable.setSpan(y2.b_2(1, typeface), start, end, 33)
            // Branch 2 returns Unit; its only effect is the span set on capturedA.
            Unit
        }
        4 -> {
            // In this branch p1 and p3 are unused and p2 is the composer.
            val calculation = capturedA as () -> Any?
            val transform = capturedB as (Any?) -> Any?
            val composer = p2 as x0.p_2
            // This group start is closed by q(false) before returning.
            composer.Y(759876635)
            var derivedValue = composer.M()
            // The derived state is created once, on the first pass, from calculation.
            if (derivedValue === x0.l_2.a) {
                derivedValue = x0.q_2.p(calculation)
                composer.i0(derivedValue)
            }
            // The derived value must be an r1.b_2, since its a field seeds the animatable.
            val targetState = derivedValue as o2<*>
            var animatableValue = composer.M()
            if (animatableValue === x0.l_2.a) {
                // The animatable starts from the derived value current at creation time, not from
                // a fixed value.
                val initial = r1.b_2((targetState.value as r1.b_2).a)
                val converter: o1_2 = p0.g0_2.b
                val threshold = r1.b_2(p0.g0_2.c)
                animatableValue = q.c_2(initial, converter, threshold, 8)
                composer.i0(animatableValue)
            }
            val animatable = animatableValue as q.c_2
            val animatableChanged = composer.i(animatable)
            var effect = composer.M()
            if (animatableChanged || effect === x0.l_2.a) {
                // The effect lambda is rebuilt only when the animatable instance changes.
                effect = b0.h(targetState, animatable, null, 17)
                composer.i0(effect)
            }
            x0.q_2.h(Unit, effect as (Any?, Any?) -> Any?, composer)
            // valueProvider is rebuilt when animatable.c changes or its slot is empty; otherwise
            // the stored provider is reused.
            val animationState = animatable.c
            val stateChanged = composer.g(animationState)
            var valueProvider = composer.M()
            if (stateChanged || valueProvider === x0.l_2.a) {
                valueProvider = f0_2(animationState, 0)
                composer.i0(valueProvider)
            }
            // transform receives a provider rather than a value, so the animated value is read
            // only when the provider is called.
            val modifierInstance = transform(valueProvider as () -> Any?) as l1.p_2
            composer.q(false)
            modifierInstance
        }
        5 -> {
            val content = capturedA as (Any?) -> Any?
            val state = capturedB as t.c_2
            val composer3 = p2 as x0.p_2
            val iValue3 = p3 as Int
            // The first argument is bit 0 of p3. With p3 16, 16 and 0x11 gives 16, so the second
            // argument is false; with p3 1, both arguments come out as 1 and true.
            if (composer3.P(iValue3 and 1, (iValue3 and 0x11) != 16)) {
                var scopeValue = composer3.M()
                if (scopeValue === x0.l_2.a) {
                    scopeValue = t.d_2()
                    composer3.i0(scopeValue)
                }
                // The scope object is kept across recompositions. It is cleared before content
                // runs, otherwise entries from earlier passes would pile up.
                val itemScope = scopeValue as t.d_2
                itemScope.a.clear()
                content(itemScope)
                // The a property emptied above and the a method called here are separate members
                // that share one name.
                itemScope.a(state, composer3, 0)
            } else {
                // When the check fails, composer3.S() runs instead and content is never called.
                composer3.S()
            }
            Unit
        }
        else -> {
            // Every switchId outside 0..5 lands here.
            val onUndelivered = capturedA as (Any?) -> Any?
            ae.b_2.a(onUndelivered, capturedB, p3 as yc.h)
            // This branch ignores p1 and p2, casts p3 to yc.h and returns Unit.
            Unit
        }
    }
}
