/*
 * Converts one value by index for Compose text types, with first as the scope and second as the
 * input. Many branches return one field of second. Others pass fields through v2.f0_2.a, each with
 * a chosen member of v2.f0_2 and the scope, and combine the results with r0.g_2.b. Some split a
 * packed long into two 32-bit halves. The result type varies by branch, and some branches return
 * false for particular inputs.
 */
package ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * Library lambdas that R8 merged into ComposeLambda, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
class ComposeLambdaLibrary(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of first and second depends on index, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Indexes 0, 5, 6 and 7 have no branch of their own and fall to else, which needs a c3.a_2
        // in second.
        when (index) {
            // Indexes 1 to 4 each call a different method of i2.q0 on first, with second as an
            // Int; a second that is not an Int throws ClassCastException.
            1 -> return (first as i2.q0).P(second as Int)
            2 -> return (first as i2.q0).W(second as Int)
            3 -> return (first as i2.q0).X(second as Int)
            4 -> return (first as i2.q0).f(second as Int)
            8 -> {
                // first is only passed on as the scope; it is not read here.
                val scope = first as i1.a_2
                // item.j is kept as is, while item.i goes through v2.f0_2.a with the saver
                // v2.f0_2.a.
                val item = second as v2.h
                return r0.g_2.b(
                    item.j,
                    v2.f0_2.a(
                        item.i,
                        v2.f0_2.a,
                        scope
                    )
                )
            }
            // Indexes 9, 12, 14 and 18 to 22 ignore first and return a single field of second.
            9 -> {
                return (second as g3.l_2).a
            }
            10 -> {
                val item = second as g3.p_2
                // Both fields are passed on as they are, with no saver and no scope.
                return r0.g_2.b(item.a, item.b)
            }
            11 -> {
                val scope = first as i1.a_2
                val item = second as g3.q_2
                val boxed = h3.o_2(item.a)
                val saver = v2.f0_2.v
                // Both fields are boxed the same way and share one saver.
                return r0.g_2.b(v2.f0_2.a(boxed, saver, scope), v2.f0_2.a(
                    h3.o_2(item.b), saver, scope))
            }
            12 -> {
                return (second as z2.j_2).i
            }
            13 -> {
                val scope = first as i1.a_2
                val item = second as LinkAnnotation.Url
                // Indexes 13 and 24 treat the two link kinds alike: the first field is kept as is,
                // and the second is saved with v2.f0_2.i and the scope.
                return r0.g_2.b(item.a, v2.f0_2.a(
                    item.b, v2.f0_2.i, scope))
            }
            14 -> {
                return (second as g3.a_2).a
            }
            15 -> {
                val scope = first as i1.a_2
                // An element of another type throws ClassCastException partway through, after the
                // earlier elements have already been converted.
                val items = second as List<*>
                // The list is sized up front, and the index loop keeps the input order; each
                // element must be a v2.f_2.
                val arrayListOf = ArrayList<Any?>(items.size)
                // An empty list gives an empty ArrayList.
                val size = items.size
                for ( i in 0..< size) {
                    val element = items[i]
                    arrayListOf.add(v2.f0_2.a(
                        element as v2.f_2, v2.f0_2.b, scope))
                }
                return arrayListOf
            }
            16 -> {
                val range = second as v2.r0_2
                // shr is arithmetic, but toInt keeps only the low 32 bits, so a set top bit
                // survives: 0xFFFFFFFF00000001 gives (-1, 1).
                val packedValue = range.a
                // The high 32 bits become the first value and the low 32 bits the second:
                // 0x0000000500000009 gives (5, 9).
                return r0.g_2.b((packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt())
            }
            17 -> {
                val scope = first as i1.a_2
                val item = second as s1.l0_2
                // item.a goes through s1.r_2 and is saved with v2.f0_2.p; item.b goes through
                // r1.b_2 and is saved with v2.f0_2.x.
                val boxed = s1.r_2(item.a)
                val saver = v2.f0_2.p
                // The result has three parts, and the third, item.c, is stored without a saver.
                return r0.g_2.b(v2.f0_2.a(boxed, saver, scope), v2.f0_2.a(r1.b_2(item.b), v2.f0_2.x, scope), item.c)
            }
            18 -> {
                return (second as g3.k_2).a
            }
            19 -> {
                return (second as g3.m_2).a
            }
            20 -> {
                return (second as g3.d_2).a
            }
            21 -> {
                return (second as z2.h).a
            }
            22 -> {
                return (second as z2.i_2).a
            }
            23 -> {
                val scope = first as i1.a_2
                val unit = second as h3.o_2?
                val sentinel = h3.o_2.c
                val packedValue = unit!!.a
                // When the packed value equals h3.o_2.c, the result is false instead of a saved
                // pair.
                return if (unit != null && h3.o_2.a(packedValue, sentinel)) {
                    false
                } else r0.g_2.b(
                    h3.o_2.c(unit.a),
                    v2.f0_2.a(
                        h3.p_2(h3.o_2.b(unit.a)),
                        v2.f0_2.w,
                        scope
                    )
                )
            }
            24 -> {
                val scope = first as i1.a_2
                val item = second as LinkAnnotation.Clickable
                val tag = item.a
                return r0.g_2.b(tag, v2.f0_2.a(
                    item.b, v2.f0_2.i, scope))
            }
            25 -> {
                // The result is an Int for the two listed values and a Boolean otherwise, so a
                // caller must accept both types.
                val packedValue: Long = (second as h3.p_2).a
                // Only these two packed values map to 0 and 1; any other value gives false.
                return if (h3.p_2.a(packedValue, 8589934592L)) {
                    0
                } else if (h3.p_2.a(packedValue, 4294967296L)) {
                    1
                } else {
                    false
                }
            }
            26 -> {
                // The result is either false or a pair of Floats.
                val offset = second as r1.b_2?
                val packedValue: Long = offset!!.a
                // A value equal to this constant gives false; otherwise each 32-bit half is read
                // back as Float bits, so a high half of 0x3F800000 gives 1.0f.
                return if (offset != null && r1.b_2.b(packedValue, 9205357640488583168L)) {
                    false
                } else r0.g_2.b(
                    Float.fromBits((offset!!.a shr 32).toInt()),
                    Float.fromBits((offset.a and 0xffffffffL).toInt())
                )
            }
            27 -> {
                // range.a is the annotation; range.b, range.c and range.d follow it unchanged in
                // the result.
                val scope = first as i1.a_2
                val range = second as v2.f_2
                val annotation = range.a
                // The kind is fixed before saving, and any annotation outside these seven types
                // throws UnsupportedOperationException.
                val annotationType: v2.j_2 =
                    when (annotation) {
                        is ParagraphStyle -> {
                            v2.j_2.Paragraph
                        }
                        is SpanStyle -> {
                            v2.j_2.Span
                        }
                        is VerbatimTtsAnnotation -> {
                            v2.j_2.VerbatimTts
                        }
                        is UrlAnnotation -> {
                            v2.j_2.Url
                        }
                        is LinkAnnotation.Url -> {
                            v2.j_2.Link
                        }
                        is LinkAnnotation.Clickable -> {
                            v2.j_2.Clickable
                        }
                        is StringAnnotation -> {
                            v2.j_2.String
                        }
                        else -> {
                            throw UnsupportedOperationException()
                        }
                    }
                // Each branch of the second when casts annotation back to the type that selected
                // its kind, so those casts always match. A StringAnnotation stores its field a
                // without any saver.
                val annotationType2 = annotationType
                // A SpanStyle, for example, gives kind Span, then the style saved with v2.f0_2.h
                // and the scope, then the three range fields.
                return r0.g_2.b(
                    annotationType,
                    when (annotationType2) {
                        v2.j_2.Paragraph -> {
                            v2.f0_2.a(annotation as ParagraphStyle, v2.f0_2.g, scope)
                        }
                        v2.j_2.Span -> {
                            v2.f0_2.a(annotation as SpanStyle, v2.f0_2.h, scope)
                        }
                        v2.j_2.VerbatimTts -> {
                            v2.f0_2.a(
                                annotation as VerbatimTtsAnnotation, v2.f0_2.c, scope
                            )
                        }
                        v2.j_2.Url -> {
                            v2.f0_2.a(annotation as UrlAnnotation, v2.f0_2.d, scope)
                        }
                        v2.j_2.Link -> {
                            v2.f0_2.a(annotation as LinkAnnotation.Url, v2.f0_2.e, scope)
                        }
                        v2.j_2.Clickable -> {
                            v2.f0_2.a(
                                annotation as LinkAnnotation.Clickable, v2.f0_2.f, scope
                            )
                        }
                        v2.j_2.String -> {
                            (annotation as StringAnnotation).a
                        }
                    },
                    range.b,
                    range.c,
                    range.d
                )
            }
            28 -> {
                val scope = first as i1.a_2
                // second must be a c3.b_2. Its list i is copied index by index, so an empty list
                // gives an empty result.
                val items = (second as c3.b_2).i
                val arrayListOf = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0..< size) {
                    val item = items[i]
                    // Each item must be a c3.a_2 and is saved with v2.f0_2.z, in list order.
                    arrayListOf.add(v2.f0_2.a(
                        item as c3.a_2, v2.f0_2.z, scope))
                }
                return arrayListOf
            }
            else -> {
                // Every index outside 0 to 28 lands here and expects a c3.a_2, returning its
                // language tag.
                return (second as c3.a_2).a.toLanguageTag()
            }
        }
    }
}
