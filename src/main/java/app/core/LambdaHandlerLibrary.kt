/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with target as the captured
 * object and param as the argument of each call. Most branches cast target and param to the types
 * they need and return Unit. Others return a value: a new object, a traversal decision, a
 * formatted string, a clamped float or a built vector. Kinds without a branch, such as 2, 5, 7,
 * 16, 17 and 22, fall to the last branch. That branch parses param as XML bytes into a vector
 * image whose width and height are converted through the target.
 */
package app.core

import com.google.gson.JsonArray
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.InputSource

/**
 * Library lambdas that R8 merged into LambdaHandler, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
class LambdaHandlerLibrary(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * extra is ignored; only kind and target are kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    /**
     * kind is fixed, so one instance always runs the same branch. Kinds 0, 1, 8, 10 and 12 ignore
     * param, and kind 28 ignores target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        return when (this.kind) {
            // Kinds 0 and 1 wrap target in a new a0.b0_2, tagged 0 and 2 respectively.
            0 -> a0.b0_2(0, this.target as a0.c0_2)
            1 -> a0.b0_2(2, this.target as a0.m0_2)
            3 -> {
                val listRef = this.target as kd.w_2
                val child = (param as a0.p1_2).w
                // The list in listRef.i is created with the first match and appended to after
                // that, so matched children build up across calls in visiting order.
                var list = listRef.i as MutableList<a0.r0_2>?
                if (list != null) {
                    list.add(child)
                } else {
                    list = r0.g_2.C(arrayOf(child))
                }
                listRef.i = list
                // The children of a matched node are not visited.
                k2.f2_2.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                val current = this.target as a3.g_2
                val command = param as a3.g_2
                // " > " marks the command that is the same instance as current. The three spaces
                // keep the other lines aligned.
                val prefix = if (current === command) " > " else "   "
                // Commit and composing commands print only the text length and cursor position,
                // never the text. Several other kinds print their own toString.
                val description = when (command) {
                    is a3.a_2 -> {
                        "CommitTextCommand(text.length=${command.a.j.length}, newCursorPosition=${command.b})"
                    }
                    is a3.w_2 -> {
                        "SetComposingTextCommand(text.length=${command.a.j.length}, newCursorPosition=${command.b})"
                    }
                    is a3.v_2 -> {
                        command.toString()
                    }
                    is a3.e_2 -> {
                        command.toString()
                    }
                    is a3.f_2 -> {
                        command.toString()
                    }
                    is a3.x_2 -> {
                        command.toString()
                    }
                    is a3.i_2 -> {
                        "FinishComposingTextCommand()"
                    }
                    is a3.d_2 -> {
                        "DeleteAllCommand()"
                    }
                    else -> {
                        // A class with no simple name, such as an anonymous one, gets the
                        // placeholder text.
                        val name = command::class.simpleName
                        "Unknown EditCommand: ${name ?: "{anonymous EditCommand}"}"
                    }
                }
                "$prefix$description"
            }
            6 -> {
                val counter = this.target as kd.u_2
                // Post-increment: the label uses the counter's value before it is bumped. With i =
                // 0, the result is "0:…" and i becomes 1.
                val request = param as f8.a_2
                "${counter.i++}:${request.a}"
            }
            8 -> {
                (this.target as vd.i1_2).q0()
                Unit
            }
            9 -> {
                val job = this.target as vd.x1_2
                val throwable = param as Throwable?
                val logger = db.o0_2.a_3
                // A non-null throwable means the engine job failed; null means it completed
                // normally. Either way the request job is ended.
                if (throwable != null) {
                    logger.f("Cancelling request because engine Job failed with error: $throwable")
                    job.i(vd.d0_2.a("Engine failed", throwable))
                } else {
                    logger.f("Cancelling request because engine Job completed")
                    job.q0()
                }
                Unit
            }
            10 -> {
                (this.target as vd.q0).a()
                Unit
            }
            11 -> {
                val requestData = this.target as lb.c_2
                val throwable = param as Throwable?
                val job = requestData.e as vd.x1_2
                // Completes the job normally on a null throwable, otherwise fails it with the
                // throwable.
                if (throwable == null) {
                    job.q0()
                } else {
                    // The throwable is wrapped in vd.t_2 with false before it is passed to Y.
                    job.Y(vd.t_2(throwable, false))
                }
                Unit
            }
            12 -> {
                (this.target as vd.v1_2).i(null)
                Unit
            }
            13 -> {
                val handleState = this.target as p0.m_2
                val semantics = param as s2.x_2
                val key = p0.e0_2.c
                val anchor = e0.s0_2.Cursor
                val position = handleState.a()
                // The recorded value anchors at Cursor and takes handleState.a() as its position
                // at the time of the call, with Middle and true.
                semantics.a(key, p0.d0_2(anchor, position, p0.c0_2.Middle, true))
                Unit
            }
            14 -> {
                val scrollbar = this.target as e0.f2_2
                var delta = param as Float
                val thumbPosition = scrollbar.a
                val newThumbPosition = thumbPosition.f() + delta
                val maxPosition = scrollbar.b
                // Clamps delta so the thumb stays within 0..maxPosition. With the thumb at 90, a
                // max of 100 and a delta of 20, delta becomes 10 and the thumb ends at 100. The
                // clamped delta is returned, not the requested one.
                if (newThumbPosition > maxPosition.f()) {
                    delta = maxPosition.f() - thumbPosition.f()
                } else if (newThumbPosition < 0.0f) {
                    delta = -thumbPosition.f()
                }
                // Reads f() again instead of reusing newThumbPosition, because delta may have been
                // clamped.
                thumbPosition.h(thumbPosition.f() + delta)
                delta
            }
            15 -> {
                (this.target as e5.p_2).g = param as q5.a_2
                Unit
            }
            18 -> {
                val source = this.target as ja.b_2
                val scope = param as ja.d_2
                scope.c.a(source.a.a())
                Unit
            }
            // Passes param to k.b when k is set. A null k, or a null result from b, yields true.
            19 -> {
                (this.target as i1.d_2).k?.b(param) ?: true
            }
            20 -> {
                val serializer = this.target as ie.d_2
                val descriptorBuilder = param as ke.a_2
                // The descriptor always has exactly two elements, "type" then "value".
                ke.a_2.a(descriptorBuilder, "type", me.n1_2.b)
                // The value element's serial name embeds d() of serializer.a. If d() returns X,
                // the name is kotlinx.serialization.Polymorphic<X>.
                ke.a_2.a(
                    descriptorBuilder, "value",
                    a.a_2.j(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kd.f_2).d() + ">", ke.j_2.d,
                        arrayOf<ke.g_2>()
                    )
                )
                Unit
            }
            21 -> {
                val channel = this.target as io.ktor.utils.io.m_2
                // A null throwable means normal completion and leaves the channel as is. The cause
                // is passed on only while f() is false.
                val throwable = param as Throwable?
                if (throwable != null && !channel.f()) {
                    channel.a(throwable)
                }
                Unit
            }
            23 -> {
                val observer = this.target as j1.v_2
                // The whole lookup and record runs under observer.g. Both !! calls throw if no
                // scope map or current scope is set.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val token = scopeMap.d
                    var scopeValues = scopeMap.c
                    // The value set for the current scope is created on first use and registered
                    // in scopeMap.f under that scope before anything is recorded into it.
                    if (scopeValues == null) {
                        scopeValues = n.a0_2()
                        scopeMap.c = scopeValues
                        scopeMap.f.m(currentScope, scopeValues)
                    }
                    scopeMap.b(param, token, currentScope, scopeValues)
                }
                Unit
            }
            24 -> {
                val node = this.target as k0.c_2
                val data = param as g0.a_2
                node.y.e(data, k2.l_2.h(node, l2.n0_2.b))
                Unit
            }
            25 -> {
                // The roles are reversed here: target is the data and param is the function
                // applied to it. The function's result is dropped.
                val data = this.target as g0.a_2
                (param as Function1<Any?, Any?>).invoke(data)
                Unit
            }
            26 -> {
                // Collects through another LambdaHandler and calls it with the w of each matching
                // node.
                val collector = this.target as LambdaHandler
                val node = param as k2.g2
                // Any node of another type is a misuse and throws rather than being skipped.
                if (node !is k0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                collector.invoke(node.w)
                // Returning true lets traversal continue.
                true
            }
            27 -> {
                val literal = this.target as ma.e_2
                val array = param as JsonArray
                val elements = literal.a
                val size = elements.size
                var index = 0
                // Appends every element of literal.a in order, each converted by rf.b_2.J with
                // true. An empty list leaves the array unchanged.
                while (index < size) {
                    val element = elements[index]
                    index++
                    array.add(rf.b_2.J(element as ma.f_2, true))
                }
                Unit
            }
            28 -> {
                // Formats a type projection. For example, variance OUT over a type that prints as
                // String yields "out String".
                val projection = param as qd.i_2
                val variance = projection.a
                val type = projection.b
                // A null variance denotes a star projection, which prints as "*".
                if (variance == null) {
                    "*"
                } else {
                    // A kd.d0_2 type is printed through d(true), and any other type through
                    // toString.
                    val typeString = (type as? kd.d0_2)?.d(true) ?: type.toString()
                    when (variance) {
                        qd.j_2.INVARIANT -> typeString
                        qd.j_2.IN -> "in $typeString"
                        qd.j_2.OUT -> "out $typeString"
                    }
                }
            }
            else -> {
                val density = this.target as h3.c_2
                val bytes = param as ByteArray
                val factory = DocumentBuilderFactory.newInstance()
                factory.isNamespaceAware = true
                // Refuse DOCTYPE declarations so external entities cannot be resolved
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: ParserConfigurationException) {
                }
                // Also reached when setFeature threw, because that ParserConfigurationException is
                // ignored.
                val builder = factory.newDocumentBuilder()
                val stream = ByteArrayInputStream(bytes)
                val documentElement = builder.parse(InputSource(stream)).documentElement
                val element = nf.a_2(documentElement)
                val pathParser = f6.i_2(2, false)
                // width and height are read as attribute text and converted by a.a_2.D with the
                // target.
                val width = a.a_2.D(bf.g_2.g(element, "width"), density)
                val height = a.a_2.D(bf.g_2.g(element, "height"), density)
                val viewportWidthText = bf.g_2.g(element, "viewportWidth")
                // A missing viewportWidth or viewportHeight falls back to 0. Text that is not a
                // number throws NumberFormatException.
                val viewportWidth = viewportWidthText?.toFloat() ?: 0.0f
                val viewportHeightText = bf.g_2.g(element, "viewportHeight")
                val viewportHeight = viewportHeightText?.toFloat() ?: 0.0f
                // Mirroring is on only when the attribute is exactly "true".
                val autoMirrored = bf.g_2.g(element, "autoMirrored") == "true"
                // autoMirrored is the only flag taken from the file. The 0L, 0 and 97 arguments
                // are fixed.
                val vectorBuilder = x1.e_2(null, width, height, viewportWidth, viewportHeight, 0L, 0, autoMirrored, 97)
                // Child elements are read into the builder with the path parser before e() builds
                // the vector.
                bf.g_2.K(element, vectorBuilder, pathParser)
                val vector = vectorBuilder.e()
                // The built vector is wrapped in kf.g_2 and returned as the result.
                kf.g_2(vector)
            }
        }
    }
}
