package app.session

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.callbacks.ActivityCallbackLambda
import app.callbacks.StateKeyLambda
import app.content.RingerButtonContent
import app.onloc.android.ui.ringer.RingerActivity
import e0.a2_2
import e2.n0_2
import i2.r0_2
import p0.f0_2
import app.provider.o1_2
import s1.o0_2
import ui.v3_2
import v2.h0_2
import x.n1_2
import x.y1_2
import x0.j1_2
import x0.o2
import x0.r2_2
import x0.t0_2

/**
 * One callable serving six bodies chosen by switchId. The meaning of capturedA, capturedB and
 * p1..p3 differs per branch, and each branch casts them to its own types.
 */
class ComposeLambda2(val switchId: Int, val capturedA: Any?, val capturedB: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (switchId) {
        0 -> {
            val locationEnabled = capturedA as t0_2<*>
            val locationFixed = capturedB as t0_2<*>
            val composer = p2 as x0.p_2
            val changed = p3 as Int
            // P decides whether the body runs; when it returns false, S() is called instead.
            // Example: changed = 16 passes false as the second argument, while changed = 17 passes
            // true.
            if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                // Each icon is built once and cached in its static field
                var imageVector = r0.e_2.a_3
                // The off icon is built and cached before the branch below, even when a different
                // icon ends up being shown.
                if (imageVector == null) {
                    val builder = x1.e_2("Outlined.GpsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = o0_2(s1.r_2.b)
                    val pathBuilder = f6.i_2(4, false)
                    pathBuilder.l(20.94f, 11.0f)
                    pathBuilder.f(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                    pathBuilder.j(13.0f, 1.0f)
                    pathBuilder.h(-2.0f)
                    pathBuilder.q(2.06f)
                    pathBuilder.f(-0.98f, 0.11f, -1.91f, 0.38f, -2.77f, 0.78f)
                    pathBuilder.k(1.53f, 1.53f)
                    pathBuilder.e(10.46f, 5.13f, 11.22f, 5.0f, 12.0f, 5.0f)
                    pathBuilder.f(3.87f, 0.0f, 7.0f, 3.13f, 7.0f, 7.0f)
                    pathBuilder.f(0.0f, 0.79f, -0.13f, 1.54f, -0.37f, 2.24f)
                    pathBuilder.k(1.53f, 1.53f)
                    pathBuilder.f(0.4f, -0.86f, 0.67f, -1.79f, 0.78f, -2.77f)
                    pathBuilder.j(23.0f, 13.0f)
                    pathBuilder.q(-2.0f)
                    pathBuilder.h(-2.06f)
                    pathBuilder.d()
                    pathBuilder.l(3.0f, 4.27f)
                    pathBuilder.k(2.04f, 2.04f)
                    pathBuilder.e(3.97f, 7.62f, 3.26f, 9.23f, 3.06f, 11.0f)
                    pathBuilder.j(1.0f, 11.0f)
                    pathBuilder.q(2.0f)
                    pathBuilder.h(2.06f)
                    pathBuilder.f(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                    pathBuilder.j(11.0f, 23.0f)
                    pathBuilder.h(2.0f)
                    pathBuilder.q(-2.06f)
                    pathBuilder.f(1.77f, -0.2f, 3.38f, -0.91f, 4.69f, -1.98f)
                    pathBuilder.j(19.73f, 21.0f)
                    pathBuilder.k(1.41f, -1.41f)
                    pathBuilder.j(4.41f, 2.86f)
                    pathBuilder.j(3.0f, 4.27f)
                    pathBuilder.d()
                    pathBuilder.l(16.27f, 17.54f)
                    pathBuilder.e(15.09f, 18.45f, 13.61f, 19.0f, 12.0f, 19.0f)
                    pathBuilder.f(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                    pathBuilder.f(0.0f, -1.61f, 0.55f, -3.09f, 1.46f, -4.27f)
                    pathBuilder.k(9.81f, 9.81f)
                    pathBuilder.d()
                    x1.e_2.d(builder, pathBuilder.a, fill)
                    imageVector = builder.e()
                    r0.e_2.a_3 = imageVector
                }
                // Enabled and fixed gives GpsFixed, enabled but not fixed gives GpsNotFixed, and
                // disabled keeps GpsOff.
                if (locationEnabled.value as Boolean) {
                    if (locationFixed.value as Boolean) {
                        imageVector = r0.c_2.a_3
                        if (imageVector == null) {
                            val builder2 = x1.e_2("Outlined.GpsFixed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill2 = o0_2(s1.r_2.b)
                            val pathBuilder2 = f6.i_2(4, false)
                            pathBuilder2.l(12.0f, 8.0f)
                            pathBuilder2.f(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                            pathBuilder2.n(1.79f, 4.0f, 4.0f, 4.0f)
                            pathBuilder2.n(4.0f, -1.79f, 4.0f, -4.0f)
                            pathBuilder2.n(-1.79f, -4.0f, -4.0f, -4.0f)
                            pathBuilder2.d()
                            pathBuilder2.l(20.94f, 11.0f)
                            pathBuilder2.f(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                            pathBuilder2.j(13.0f, 1.0f)
                            pathBuilder2.h(-2.0f)
                            pathBuilder2.q(2.06f)
                            pathBuilder2.e(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                            pathBuilder2.j(1.0f, 11.0f)
                            pathBuilder2.q(2.0f)
                            pathBuilder2.h(2.06f)
                            pathBuilder2.f(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                            pathBuilder2.j(11.0f, 23.0f)
                            pathBuilder2.h(2.0f)
                            pathBuilder2.q(-2.06f)
                            pathBuilder2.f(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                            pathBuilder2.j(23.0f, 13.0f)
                            pathBuilder2.q(-2.0f)
                            pathBuilder2.h(-2.06f)
                            pathBuilder2.d()
                            pathBuilder2.l(12.0f, 19.0f)
                            pathBuilder2.f(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            pathBuilder2.n(3.13f, -7.0f, 7.0f, -7.0f)
                            pathBuilder2.n(7.0f, 3.13f, 7.0f, 7.0f)
                            pathBuilder2.n(-3.13f, 7.0f, -7.0f, 7.0f)
                            pathBuilder2.d()
                            x1.e_2.d(builder2, pathBuilder2.a, fill2)
                            imageVector = builder2.e()
                            r0.c_2.a_3 = imageVector
                        }
                    } else {
                        imageVector = r0.d_2.a
                        if (imageVector == null) {
                            val builder3 = x1.e_2("Outlined.GpsNotFixed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill3 = o0_2(s1.r_2.b)
                            val pathBuilder3 = f6.i_2(4, false)
                            pathBuilder3.l(20.94f, 11.0f)
                            pathBuilder3.f(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                            pathBuilder3.p(1.0f)
                            pathBuilder3.h(-2.0f)
                            pathBuilder3.q(2.06f)
                            pathBuilder3.e(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                            pathBuilder3.g(1.0f)
                            pathBuilder3.q(2.0f)
                            pathBuilder3.h(2.06f)
                            pathBuilder3.f(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                            pathBuilder3.p(23.0f)
                            pathBuilder3.h(2.0f)
                            pathBuilder3.q(-2.06f)
                            pathBuilder3.f(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                            pathBuilder3.g(23.0f)
                            pathBuilder3.q(-2.0f)
                            pathBuilder3.h(-2.06f)
                            pathBuilder3.d()
                            pathBuilder3.l(12.0f, 19.0f)
                            pathBuilder3.f(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            pathBuilder3.n(3.13f, -7.0f, 7.0f, -7.0f)
                            pathBuilder3.n(7.0f, 3.13f, 7.0f, 7.0f)
                            pathBuilder3.n(-3.13f, 7.0f, -7.0f, 7.0f)
                            pathBuilder3.d()
                            x1.e_2.d(builder3, pathBuilder3.a, fill3)
                            imageVector = builder3.e()
                            r0.d_2.a = imageVector
                        }
                    }
                }
                // Whichever icon is chosen, it is shown with this content description.
                t0.v1_2.b(imageVector, "Go to current location", null, 0L, composer, 48, 12)
            } else {
                composer.S()
            }
            Unit
        }
        1 -> {
            val onEvent = capturedA as (Any?) -> Any?
            val key = capturedB as v.i_2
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
                handler = a2_2(scope, state, key, latestOnEvent)
                composer.i0(handler)
            }
            val modifierInstance = n0_2.a(l1.m_2.b, key, handler as PointerInputEventHandler)
            composer.q(false)
            modifierInstance
        }
        2 -> {
            // In this branch p1 is the span style, and p2 and p3 are the start and end offsets.
            val spannable = capturedA as Spannable
            val fontSource = capturedB as d3.c_2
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
            Unit
        }
        3 -> {
            val ringerActivity = capturedA as RingerActivity
            val context = capturedB as Context
            val innerPadding = p1 as n1_2
            val composer2 = p2 as x0.p_2
            var changed = p3 as Int
            // Bits 2 and 4 are filled in only when the caller left them clear: 4 if innerPadding
            // changed, 2 if not.
            if ((changed and 6) == 0) {
                changed = changed or (if (!composer2.g(innerPadding)) 2 else 4)
            }
            // The body is skipped only when the masked bits equal 18. For example, changed = 18
            // skips, while 19 or 20 runs.
            if (composer2.P(changed and 1, (changed and 0x13) != 18)) {
                val paddedModifier = x.b_2.t(y1_2.c, innerPadding)
                val measurePolicy: r0_2 = x.n_2.d(l1.c_2.m, false)
                val compositeKeyHash = composer2.T.hashCode()
                val localMap: j1_2 = composer2.m()
                val materializedModifier = l1.a_2.c(paddedModifier, composer2)
                val nodeFactory = k2.g_2.b
                // The node is started here and closed by q(true). If the composer is inserting, a
                // new node is created from nodeFactory; otherwise the existing one is reused. The
                // setters must stay between these calls.
                composer2.b0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.l0()
                }
                r2_2.c(measurePolicy, k2.g_2.f, composer2)
                r2_2.c(localMap, k2.g_2.e, composer2)
                r2_2.a(composer2, compositeKeyHash, k2.g_2.g)
                r2_2.b(composer2, k2.g_2.h)
                r2_2.c(materializedModifier, k2.g_2.d, composer2)
                val shape = d0.g_2.a
                val buttonModifier = y1_2.i(x.b_2.u(l1.m_2.b, 16), 256)
                // onClick is recreated when the activity or context instance changes, so the click
                // always uses the current pair.
                val invalid = composer2.i(ringerActivity) or composer2.i(context)
                var onClick = composer2.M()
                if (invalid || onClick === x0.l_2.a) {
                    onClick = ActivityCallbackLambda(10, ringerActivity, context)
                    composer2.i0(onClick)
                }
                v3_2.c(onClick as () -> Any?, buttonModifier, false, shape, null, null, null, null, RingerButtonContent.content, composer2, 805306416, 500)
                composer2.q(true)
            } else {
                composer2.S()
            }
            Unit
        }
        4 -> {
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
                itemScope.a(state, composer3, 0)
            } else {
                composer3.S()
            }
            Unit
        }
        else -> {
            // Every switchId outside 0..5 lands here.
            val onUndelivered = capturedA as (Any?) -> Any?
            ae.b_2.a(onUndelivered, capturedB, p3 as yc.h)
            Unit
        }
    }
}
