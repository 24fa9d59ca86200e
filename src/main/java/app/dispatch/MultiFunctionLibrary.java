/*
 * A two-argument function whose selector, fixed when it is built, picks one of many unrelated
 * behaviours that act on receiver. These include copying headers into a builder, computing retry
 * delays, running composable content, building bottom-sheet anchors, packing layout offsets,
 * merging and forwarding snapshot change sets, and checking coroutine contexts for flow emission.
 * Each case casts receiver, a and b to the types its branch needs, so a selector paired with the
 * wrong receiver throws ClassCastException. Cases share no state beyond what receiver holds. Most
 * return unit, while some return a computed value.
 */
package app.dispatch;

import app.dispatch.o_2;

import ae.a0_2;

import db.q0;
import db.x0_2;

import e0.b1_2;
import e0.k2_2;
import e0.p1_2;

import e2.x_2;

import j1.v_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import n.j0_2;

import p0.v0_2;

import pb.t_2;

import sd.p_2;

import ui.d2_2;
import ui.d5_2;
import ui.e5_2;
import ui.k4_2;

import u.a2_2;
import u.b2_2;

import u0.d0_2;

import uc.z_2;

import vd.g1_2;

import x0.n1_2;
import x0.q1_2;
import x0.q_2;
import x0.r_2;
import x0.t1_2;
import x0.w1_2;

/**
 * Library lambdas that R8 merged into MultiFunction, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class MultiFunctionLibrary implements jd.e_2 {
    public final int selector;
    /**
     * The one captured object; its runtime type must match the cast made by the case that selector
     * picks.
     */
    public final Object receiver;

    /**
     * The leading int is not stored; both constructors set the same two fields.
     */
    public MultiFunctionLibrary(int unused, int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }
    public MultiFunctionLibrary(int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object a, Object b) {
        // Scratch value shared by case 2, where it holds the header delay, and the default case,
        // where it holds the parent the climb reached; it starts null.
        Object result = null;
        switch (this.selector) {
            case 0:
                bb.f_2 headersBuilder = (bb.f_2) this.receiver;
                String key = (String) a;
                Iterable values = (List) b;
                kd.k_2.f("key", key);
                kd.k_2.f("values", values);
                // Content-Length and Content-Type are never copied. Keys in o_2.a get one entry
                // per value. Other keys get one joined entry, with "; " for Cookie and ","
                // otherwise, so [a, b] becomes "a,b".
                if (!("Content-Length".equals(key)) && !"Content-Type".equals(key)) {
                    if (o_2.a.contains(key)) {
                        Iterator<String> iterator = values.iterator();
                        while (iterator.hasNext()) {
                            headersBuilder.e(key, (String) iterator.next());
                        }
                    } else {
                        String separator = "Cookie".equals(key) ? "; " : ",";
                        headersBuilder.e(key, vc.m_2.X(values, separator, null, null, null, 62));
                    }
                }
                return z_2.a;

            case 1:
                q0 policy = (q0) this.receiver;
                x0_2 retryContext = (x0_2) a;
                int attempt = ((Integer) b).intValue();
                kd.k_2.f("$this$delayMillis", retryContext);
                // Exponential backoff: attempt 1 gives 1000 ms, 2 gives 2000 ms, 3 gives 4000 ms,
                // and attempt 0 gives 500 ms. From attempt 7 on (2^6 * 1000 = 64000) the result is
                // capped at 60000 ms. A huge attempt makes pow return Infinity, which casts to
                // Long.MAX_VALUE, so the cap still holds.
                long delayMillis = (long) (Math.pow(2.0, attempt - 1) * 1000L);
                long calculated = Math.min(delayMillis, 60000L);
                // getClass on policy throws NullPointerException for a null receiver before the
                // clock is read.
                policy.getClass();
                // Returns an absolute time, the current clock value plus the delay, not the delay
                // itself.
                return nd.d_2.i.b() + calculated;

            case 2:
                // Receiver supplies the base delay: its e is called at the end of this case with
                // the same context and attempt.
                MultiFunction nextDelay = (MultiFunction) this.receiver;
                x0_2 ctx = (x0_2) a;
                int attempt2 = ((Integer) b).intValue();
                kd.k_2.f("<this>", ctx);
                t_2 response = ctx.a;
                if (response != null) {
                    yb.l_2 headers = response.a();
                    if (headers != null) {
                        String retryAfter = headers.e("Retry-After");
                        if (retryAfter != null) {
                            // Only a non-null Long from p_2.K is used; any text it returns null
                            // for leaves result null.
                            Long seconds = p_2.K(retryAfter);
                            if (seconds != null) {
                                result = Long.valueOf(seconds.longValue() * 1000);
                            }
                        }
                    }
                }
                long nextDelay2 = ((Number) nextDelay.e(ctx, attempt2)).longValue();
                // Takes the larger of the nextDelay value and Retry-After in milliseconds; "30"
                // gives 30000. With no response, no headers, no header, or a null from p_2.K, the
                // header side counts as 0.
                return Math.max(nextDelay2, result != null ? ((Long) result).longValue() : 0L);

            case 3:
                v0_2 emitter = (v0_2) this.receiver;
                x0.p_2 composer = (x0.p_2) a;
                ((Integer) b).getClass();
                // Passes q_2.D(1) as the last argument, as cases 5, 13 and 15 also do, while case
                // 17 passes q_2.D(7).
                b1_2.i(emitter, composer, q_2.D(1));
                return z_2.a;

            case 4:
                p1_2 emitterFlag = (p1_2) this.receiver;
                x_2 sink = (x_2) a;
                // Forwards field a of the r1.b_2 argument to the receiver's e.
                emitterFlag.e(((r1.b_2) b).a);
                return z_2.a;

            case 5:
                k2_2 applier = (k2_2) this.receiver;
                x0.p_2 composer2 = (x0.p_2) a;
                ((Integer) b).getClass();
                applier.a(q_2.D(1), composer2);
                return z_2.a;

            case 7:
                h0.d_2 holder = (h0.d_2) this.receiver;
                x0.p_2 composer4 = (x0.p_2) a;
                ((Integer) b).getClass();
                // Y and q(false) bracket the read of the label and must stay paired.
                composer4.Y(666084174);
                // The label is read between Y and q(false), so the string returned is the value of
                // holder.b at that point.
                String label = holder.b;
                composer4.q(false);
                return label;

            case 10:
                v_2 helper = (v_2) this.receiver;
                Set modified = (Set) a;
                j1.g_2 committed = (j1.g_2) b;
                // The value in helper.b may be null, a Set or a List, and each shape is handled
                // below.
                AtomicReference ref = helper.b;
                // Lock-free merge into helper.b. Null takes the new set as is, a Set is combined
                // with it, a List gets it appended, and any other type throws.
                while (true) {
                    Object existing = ref.get();
                    Collection next;
                    if (existing == null) {
                        next = (Collection) modified;
                    } else if (existing instanceof Set) {
                        next = vc.k_2.B(new Set[]{(Set) existing, modified});
                    } else {
                        if (!(existing instanceof List)) {
                            r_2.b("Unexpected notification");
                            throw new a0_2(0);
                        }
                        next = vc.m_2.b0((Collection) existing, r0.g_2.z(modified));
                    }
                    // Retries the same next value only while ref still holds existing. If another
                    // thread swapped it, the outer loop rebuilds next from the new value.
                    do {
                        if (ref.compareAndSet(existing, next)) {
                            // The notification is posted only after a successful swap, so a lost
                            // race never posts twice.
                            if (helper.b()) {
                                // The outcome of helper.b() only decides whether to post; the
                                // merged value stays stored either way.
                                helper.a.h(new j0.l_2(2, helper));
                            }
                            return z_2.a;
                        }
                    } while (ref.get() == existing);
                }

            case 11:
                kd.v_2 target = (kd.v_2) this.receiver;
                x_2 sink2 = (x_2) a;
                r1.b_2 change = (r1.b_2) b;
                // sink2.a() runs first, so target.i changes only if that call returns without
                // throwing.
                sink2.a();
                target.i = change.a;
                return z_2.a;

            case 13:
                q.e0_2 sink3 = (q.e0_2) this.receiver;
                x0.p_2 composer7 = (x0.p_2) a;
                ((Integer) b).getClass();
                sink3.a(q_2.D(1), composer7);
                return z_2.a;

            case 15:
                d2_2 buffer = (d2_2) this.receiver;
                x0.p_2 composer8 = (x0.p_2) a;
                ((Integer) b).getClass();
                buffer.a(q_2.D(1), composer8);
                return z_2.a;

            case 16:
                d5_2 sheetState = (d5_2) this.receiver;
                h3.l_2 size = (h3.l_2) a;
                // The container height is taken from h3.a_2.g applied to the packed value inside
                // b.
                float containerHeight = h3.a_2.g(((h3.a_2) b).a);
                Map anchors = new LinkedHashMap();
                anchors.put(e5_2.Hidden, containerHeight);
                // Height is the low 32 bits of size.a. PartiallyExpanded sits at half the
                // container, and only when the sheet is taller than that half and sheetState.a is
                // false.
                if ((int) (size.a & 0xffffffffL) > containerHeight / 2 && !sheetState.a) {
                    anchors.put(e5_2.PartiallyExpanded, containerHeight / 2.0f);
                }
                int sheetHeight = (int) (size.a & 0xffffffffL);
                if (sheetHeight != 0) {
                    // Expanded puts the sheet's top edge at container minus sheet height, clamped
                    // at 0. With container 1000 and sheet 700: Hidden 1000, PartiallyExpanded 500,
                    // Expanded 300. A zero-height sheet gets no Expanded anchor.
                    anchors.put(e5_2.Expanded, Math.max(0.0f, containerHeight - sheetHeight));
                }
                d0_2 anchorMap = new d0_2(anchors);
                // The current value is read from sheetState.e.h and then checked against the
                // anchors just built.
                e5_2 currentValue = (e5_2) sheetState.e.h.getValue();
                e5_2 newValue;
                // Keeps the current value if its anchor still exists. Otherwise it falls back
                // PartiallyExpanded to Expanded to Hidden, and Hidden is always present.
                switch (currentValue) {
                    case Hidden:
                        newValue = e5_2.Hidden;
                        break;
                    case PartiallyExpanded:
                        newValue = e5_2.PartiallyExpanded;
                        if (anchors.containsKey(newValue)) break;
                        newValue = e5_2.Expanded;
                        if (anchors.containsKey(newValue)) break;
                        newValue = e5_2.Hidden;
                        break;
                    case Expanded:
                        newValue = e5_2.Expanded;
                        if (anchors.containsKey(newValue)) break;
                        newValue = e5_2.Hidden;
                        break;
                    default:
                        // Any other constant throws.
                        throw new a0_2(0);
                }
                // Returns the new anchor map paired with the value chosen for it.
                return new uc.j_2(anchorMap, newValue);

            case 17:
                k4_2 defaults = (k4_2) this.receiver;
                x0.p_2 composer9 = (x0.p_2) a;
                ((Integer) b).getClass();
                defaults.a(q_2.D(7), composer9);
                return z_2.a;

            case 18:
                b2_2 anchorHolder = (b2_2) this.receiver;
                float oldAnchor = (Float) a;
                float newAnchor = (Float) b;
                // The launch runs in the scope from anchorHolder.x0() and receives both the old
                // and the new anchor.
                vd.d0_2.z(anchorHolder.x0(), null, null, new a2_2(anchorHolder, oldAnchor, newAnchor, null), 3);
                // Always reports TRUE; the work runs in the launched a2_2.
                return Boolean.TRUE;

            case 21:
                l1.f_2 layout = (l1.f_2) this.receiver;
                h3.l_2 sizeValue = (h3.l_2) a;
                h3.m_2 density = (h3.m_2) b;
                // Width is the high 32 bits of sizeValue.a. If layout.a returns 100, packedOffset
                // is 100 shifted left by 32, which reads back as x 100 and y 0.
                long offsetX = layout.a(0, (int) (sizeValue.a >> 32), density);
                // Packs x into the high 32 bits with y fixed at 0; the offset is computed from
                // width only.
                long packedOffset = (offsetX << 32) | (0 & 0xffffffffL);
                return new h3.j_2(packedOffset);

            case 22:
                l1.g_2 layoutHelper = (l1.g_2) this.receiver;
                h3.l_2 sizeValue2 = (h3.l_2) a;
                h3.m_2 density2 = (h3.m_2) b;
                // Height is the low 32 bits, and the density argument is not passed on. For a
                // result of -5 the packed value is 0x00000000FFFFFFFB, so x stays 0.
                long offsetY = layoutHelper.a(0, (int) (sizeValue2.a & 0xffffffffL));
                // Masking keeps a negative y from spilling into the high x half; x is fixed at 0.
                long offset2 = (0 << 32) | (offsetY & 0xffffffffL);
                return new h3.j_2(offset2);

            case 23:
                l1.h modifier = (l1.h) this.receiver;
                h3.l_2 sizeValue3 = (h3.l_2) a;
                h3.m_2 density3 = (h3.m_2) b;
                // The receiver returns the offset already packed, so it is wrapped as it is.
                long offset3 = modifier.a(0L, sizeValue3.a, density3);
                return new h3.j_2(offset3);

            case 24:
                f1.n_2 observerSet = (f1.n_2) this.receiver;
                ((Integer) a).getClass();
                // The three type checks are independent, so an object of several of these types
                // gets each treatment in this order.
                if (b instanceof x0.h) {
                    x0.h observer = (x0.h) b;
                    j0_2 weakSet = observerSet.h;
                    // The observer set h is created on the first x0.h and reused afterwards.
                    if (weakSet == null) {
                        j0_2 companion = n.q0.a;
                        weakSet = new j0_2();
                        observerSet.h = weakSet;
                    }
                    weakSet.j(observer);
                    // The observer is added both to the set in h and to f.
                    observerSet.f.c(observer);
                }
                if (b instanceof w1_2) {
                    observerSet.e((w1_2) b);
                }
                if (b instanceof n1_2) {
                    ((n1_2) b).d();
                }
                return z_2.a;

            case 25:
                t1_2 recomposer = (t1_2) this.receiver;
                Set changes = (Set) a;
                j1.g_2 snapshot = (j1.g_2) b;
                Object pending;
                // Changes are recorded under recomposer.c, and only while state compares at or
                // above Idle. Below that nothing is recorded and nothing is resumed.
                synchronized (recomposer.c) {
                    if (((q1_2) recomposer.u.getValue()).compareTo(q1_2.Idle) >= 0) {
                        j0_2 identitySet = recomposer.h;
                        if (changes instanceof z0.d_2) {
                            Object[] objects = ((z0.d_2) changes).i.b;
                            long[] group = ((z0.d_2) changes).i.a;
                            // Walks the backing arrays of z0.d_2 directly in 8-slot groups. A slot
                            // is visited only when its low control byte is below 128.
                            int lastIndex = group.length - 2;
                            if (lastIndex >= 0) {
                                int i2 = 0;
                                while (true) {
                                    long bits = group[i2];
                                    // A group whose masked test equals the constant is skipped
                                    // whole, at the cost of one comparison.
                                    if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Groups before lastIndex scan 8 slots and the group at
                                        // lastIndex scans 7. After that short group the loop ends.
                                        int bitPos = 8 - (~(i2 - lastIndex) >>> 31);
                                        int bitIdx = 0;
                                        while (true) {
                                            if (bitIdx >= bitPos) break;
                                            if ((255 & bits) < 128) {
                                                // The slot index is the group number times 8 plus
                                                // the position, so group 2, position 3 reads
                                                // objects[19].
                                                Object obj = objects[(i2 << 3) + bitIdx];
                                                // A j1.z_2 is kept only when c(1) holds; any other
                                                // object is always kept. The iterator branch below
                                                // applies the same rule.
                                                if (!(obj instanceof j1.z_2) || ((j1.z_2) obj).c(1)) {
                                                    identitySet.a(obj);
                                                }
                                            }
                                            // The shift moves the next slot's control byte into
                                            // the low byte that the test above checks.
                                            bits >>= 8;
                                            bitIdx++;
                                        }
                                        if (bitPos != 8) break;
                                    }
                                    if (i2 == lastIndex) break;
                                    i2++;
                                }
                            }
                        } else {
                            Iterator<Object> it = changes.iterator();
                            while (it.hasNext()) {
                                Object change2 = it.next();
                                if (!(change2 instanceof j1.z_2) || ((j1.z_2) change2).c(1)) {
                                    identitySet.a(change2);
                                }
                            }
                        }
                        // y() is called under the lock after recording; a null result means
                        // nothing is resumed.
                        pending = recomposer.y();
                    } else {
                        pending = null;
                    }
                }
                // The continuation returned by y is resumed outside the lock.
                if (pending != null) {
                    z_2 unit2 = z_2.a;
                    ((vd.k_2) pending).k(unit2);
                }
                return z_2.a;

            case 26:
                // The set is sent with channel.h at most once per call, and each send returns at
                // once.
                xd.v_2 channel = (xd.f_2) this.receiver;
                Set set3 = (Set) a;
                j1.g_2 snap = (j1.g_2) b;
                if (set3 instanceof z0.d_2) {
                    Object[] objects2 = ((z0.d_2) set3).i.b;
                    long[] group2 = ((z0.d_2) set3).i.a;
                    // When the control array is shorter than 2, nothing is scanned and nothing is
                    // sent, even for a non-empty set.
                    int lastIdx = group2.length - 2;
                    if (lastIdx >= 0) {
                        int g = 0;
                        while (true) {
                            long bits2 = group2[g];
                            // Same group walk as in case 25. The whole set goes to the channel
                            // once, as soon as any element is not a j1.z_2 or has c(4).
                            if ((~bits2 << 7 & bits2 & 0x8080808080808080L) != -9187201950435737472L) {
                                int bitsPerIdx = 8 - (~(g - lastIdx) >>> 31);
                                int bitIter = 0;
                                while (true) {
                                    if (bitIter >= bitsPerIdx) break;
                                    if ((255 & bits2) < 128) {
                                        Object scoped = objects2[(g << 3) + bitIter];
                                        if (!(scoped instanceof j1.z_2)) {
                                            channel.h(set3);
                                            return z_2.a;
                                        }
                                        if (((j1.z_2) scoped).c(4)) {
                                            channel.h(set3);
                                            return z_2.a;
                                        }
                                    }
                                    bits2 >>= 8;
                                    bitIter++;
                                }
                                if (bitsPerIdx != 8) break;
                            }
                            if (g == lastIdx) break;
                            g++;
                        }
                    }
                } else {
                    Iterable<Object> objs = (Iterable<Object>) set3;
                    // An empty collection sends nothing.
                    if (objs instanceof Collection && ((Collection) objs).isEmpty()) {
                        return z_2.a;
                    }
                    Iterator<Object> it2 = objs.iterator();
                    while (it2.hasNext()) {
                        Object obj2 = it2.next();
                        if (obj2 instanceof j1.z_2) {
                            if (((j1.z_2) obj2).c(4)) {
                                channel.h(set3);
                                return z_2.a;
                            }
                        } else {
                            channel.h(set3);
                            return z_2.a;
                        }
                    }
                }
                // Reached only when every visited element is a j1.z_2 for which c(4) is false; in
                // that case nothing is sent.
                return z_2.a;

            case 29:
            default:
                // The count in a is returned after it is updated, so this can be called element by
                // element with each result passed back as the next a.
                zd.t_2 coroutine = (zd.t_2) this.receiver;
                int count = ((Integer) a).intValue();
                yc.f_2 element = (yc.f_2) b;
                yc.g_2 key3 = element.getKey();
                yc.f_2 existing2 = coroutine.m.q(key3);
                // Elements under key vd.x_2.j are checked by parent chain rather than by identity.
                if (key3 == vd.x_2.j) {
                    // Flow invariant check
                    g1_2 expectedParent = (g1_2) existing2;
                    g1_2 newParent = (g1_2) element;
                    // Climbs from the new element through ae.r_2 parents until it reaches
                    // expectedParent, a non-ae.r_2, or null. A chain that never meets
                    // expectedParent throws.
                    while (true) {
                        if (newParent == null) {
                            result = null;
                            break;
                        }
                        if (newParent == expectedParent || !(newParent instanceof ae.r_2)) {
                            result = newParent;
                            break;
                        }
                        vd.n_2 child = (vd.n_2) vd.n1_2.j.get((ae.r_2) newParent);
                        // Each step looks up the ae.r_2's entry in vd.n1_2.j and moves to its
                        // parent; a missing entry ends the climb at null.
                        newParent = child != null ? child.getParent() : null;
                    }

                    if (result != expectedParent) {
                        String msg = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(msg.toString());
                    } else {
                        // With no expected parent the count stays unchanged.
                        count = expectedParent != null ? count + 1 : count;
                    }
                } else {
                    // For other keys, an element differing from the one already in the context
                    // yields Integer.MIN_VALUE; a match adds one.
                    count = element != existing2 ? Integer.MIN_VALUE : count + 1;
                }
                return count;
        }
    }
}
