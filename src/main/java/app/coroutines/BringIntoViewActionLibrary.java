/*
 * Runs one of several no-argument bodies from b(), chosen by caseIndex, and casts receiver,
 * argument and extra to the types that case needs. Cases include computing an offset rectangle, a
 * tag-checked atomic decrement, launching coroutines when a state holds, draining queued requests,
 * building results from parameters, temporarily swapping writer and composer fields, and merging
 * read entries. Indices without a case, such as 1 or 6, take the default branch. Any throwable
 * from a body is rethrown without wrapping.
 */
package app.coroutines;

import app.core.f1_2;
import app.core.l0_2;
import app.core.m_2;

import androidx.lifecycle.w0_2;

import h3.l_2;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import k2.k1_2;

import kd.k_2;
import kd.u_2;

import n.v_2;

import ui.d5_2;
import ui.e5_2;
import ui.h7_2;
import ui.t_2;

import u.v2_2;

import uc.z_2;

import vd.a0_2;
import vd.d0_2;

import x0.a2_2;
import x0.c0_2;
import x0.e2_2;
import x0.p_2;
import x0.s0_2;
import x0.t0_2;

import y0.k0_2;

import z.o_2;

/**
 * Library lambdas that R8 merged into BringIntoViewAction, un-merged from the app's class: they
 * stay out of the build (no public API to compile them against, and nothing in the app creates
 * them).
 */
public final class BringIntoViewActionLibrary implements jd.a_2 {
    /**
     * Selects the branch in b(). The four-argument composer constructor always sets it to 8.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public BringIntoViewActionLibrary(Object receiver, Object argument, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Always selects case 8; marker is accepted but not stored.
     */
    public BringIntoViewActionLibrary(p_2 composer, y0.a_2 container, a2_2 effect, s0_2 marker) {
        this.caseIndex = 8;
        this.receiver = composer;
        this.argument = container;
        this.extra = effect;
    }

    @Override
    public final Object b() {
        try {
            z_2 unit = z_2.a;
            // The body to run is selected by caseIndex.
            switch (caseIndex) {
                case 0: {
                    BringIntoViewModifierNode bringIntoViewModifierNode = (BringIntoViewModifierNode) this.receiver;
                    k1_2 coordinates = (k1_2) this.argument;
                    e2.d_2 boundsProvider = (e2.d_2) this.extra;
                    r1.c_2 rect = BringIntoViewModifierNode.computeTargetRect(bringIntoViewModifierNode, coordinates, boundsProvider);
                    // No target rect means there is nothing to bring into view.
                    if (rect == null) {
                        return null;
                    }
                    // boundsNode supplies C, the value that is checked and then used for the
                    // offset.
                    u.i_2 contentNode = bringIntoViewModifierNode.boundsNode;
                    // A zero C is reported as use before parents are placed, but the computation
                    // still continues.
                    if (l_2.a(contentNode.C, 0L)) {
                        w.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR flips the sign bit in each 32-bit half of the packed value before rect
                    // is offset by it.
                    return rect.i(contentNode.M0(rect, contentNode.C, 0L) ^ 0x8000000080000000L);
                }
                case 2: {
                    f1.b_2 handle = (f1.b_2) this.receiver;
                    w0_2 owner = (w0_2) this.argument;
                    u_2 expected = (u_2) this.extra;
                    // handle.a() runs before the counter is touched, whatever the tag.
                    handle.a();
                    // owner.k is cast to f1.a_2 and used as an AtomicInteger.
                    AtomicInteger counter = (f1.a_2) owner.k;
                    int expectedTag = expected.i;
                    // CAS loop: retries whenever another thread changed the value between get and
                    // set. Example: tag 2 with value (2 << 27) + 4 = 268435460 becomes 268435459;
                    // with another tag the value is written back unchanged.
                    int current;
                    // Decrement only while the tag in bits 27..30 matches.
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expectedTag ? current - 1 : current));
                    return unit;
                }
                case 3: {
                    d5_2 sheetState = (d5_2) this.receiver;
                    a0_2 scope = (a0_2) this.argument;
                    d5_2 sheetState2 = (d5_2) this.extra;
                    // Launches only while Expanded is reported; the case returns TRUE either way.
                    if (((Boolean) sheetState.e.d.h(e5_2.Expanded)).booleanValue()) {
                        d0_2.z(scope, null, null, new t_2(sheetState2, null, 12), 3);
                    }
                    return Boolean.TRUE;
                }
                case 4: {
                    u.i_2 contentNode = (u.i_2) this.receiver;
                    v2_2 holder = (v2_2) this.argument;
                    u.c_2 target = (u.c_2) this.extra;
                    m_2 requests = contentNode.A;
                    // Resume pending requests from the end while their bounds are in view.
                    while (true) {
                        // The vector is read again on each pass, because resuming a request
                        // removes it. k is its current count.
                        z0.b_2 vector = requests.a;
                        int size = vector.k;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        size--;
                        // The rect comes from the last queued request, so requests are examined
                        // newest first.
                        r1.c_2 rect = (r1.c_2) ((u.f_2) vector.i[size]).a.b();
                        // Stops at the first request whose rect is not in view; a null rect counts
                        // as in view and that request is resumed.
                        if (rect == null ? false : !u.i_2.K0(contentNode, rect, 0L, 0L, 3)) {
                            break;
                        }
                        // Removes the last request and resumes its continuation with unit.
                        z0.b_2 lastVector = requests.a;
                        ((u.f_2) lastVector.l(lastVector.k - 1)).b.k(unit);
                    }
                    // B is cleared only once the focused rect is back in view.
                    if (contentNode.B) {
                        r1.c_2 focusedRect = (r1.c_2) contentNode.z.b();
                        boolean inView = focusedRect != null && u.i_2.K0(contentNode, focusedRect, 0L, 0L, 3);
                        if (inView) {
                            contentNode.B = false;
                        }
                    }
                    // Recomputed after the queue is drained so it reflects the remaining requests.
                    holder.e = u.i_2.J0(contentNode, target, 0L);
                    return unit;
                }
                case 5: {
                    h7_2 state = (h7_2) this.receiver;
                    a0_2 scope = (a0_2) this.argument;
                    t0_2 mutableState = (t0_2) this.extra;
                    // Launch and flag reset happen only when state.b() is true.
                    if (state.b()) {
                        d0_2.z(scope, null, null, new g7.j_2(state, null, 4), 3);
                        mutableState.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                case 7: {
                    qe.f_2 owner = (qe.f_2) this.receiver;
                    qe.m_2 parameters = (qe.m_2) this.argument;
                    qe.a_2 entry = (qe.a_2) this.extra;
                    md.a_2 factory = owner.b;
                    k_2.c(factory);
                    List list = parameters.a();
                    return factory.k(entry.h.d, list);
                }
                case 8: {
                    p_2 composer = (p_2) this.receiver;
                    y0.a_2 container = (y0.a_2) this.argument;
                    a2_2 effect = (a2_2) this.extra;
                    // writer.b holds the current container and is swapped for the duration of this
                    // case.
                    y0.b_2 writer = composer.M;
                    y0.a_2 previousContainer = writer.b;
                    a2_2 previousEffect;
                    int[] previousOffsets;
                    v_2 previousProvider;
                    Throwable error;
                    Throwable failure;
                    // Swaps in container and effect; each saved value is restored on every path,
                    // innermost first, with writer.b restored last.
                    restore: {
                        boolean previousFlag;
                        try {
                            writer.b = container;
                            previousEffect = composer.G;
                            previousOffsets = composer.o_3;
                            previousProvider = composer.v;
                            // Offsets and provider are cleared while the swapped values are in
                            // place.
                            composer.o_3 = null;
                            composer.v = null;
                            try {
                                composer.G = effect;
                                previousFlag = writer.e;
                            } catch (Throwable t) {
                                error = t;
                                // break restore skips the writer.e handling and goes straight to
                                // restoring the composer fields.
                                break restore;
                            }
                        } catch (Throwable t) {
                            // If the swap fails before the inner try, only writer.b is restored,
                            // because the composer fields may not have been saved yet.
                            failure = t;
                            writer.b = previousContainer;
                            throw failure;
                        }
                        try {
                            // writer.e is cleared for the duration and set back to previousFlag in
                            // the handler.
                            writer.e = false;
                            throw null;
                        } catch (Throwable t) {
                            try {
                                writer.e = previousFlag;
                                throw t;
                            } catch (Throwable t2) {
                                error = t2;
                            }
                        }
                    }
                    // Composer fields are put back before writer.b, in reverse order of saving.
                    try {
                        composer.G = previousEffect;
                        composer.o_3 = previousOffsets;
                        composer.v = previousProvider;
                        throw error;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    writer.b = previousContainer;
                    throw failure;
                }
                case 9: {
                    x0.a_2 anchor = (x0.a_2) this.receiver;
                    e2_2 reader = (e2_2) this.argument;
                    k0_2 source = (k0_2) this.extra;
                    // A null anchor leaves the reader where it is.
                    if (anchor != null) {
                        // The argument is the anchor's position relative to reader.t.
                        reader.a(reader.c(anchor) - reader.t);
                    }
                    int position = reader.t;
                    Integer num = null;
                    // Reads entries starting at reader.t, the position after any anchor move.
                    List entries = bf.g_2.h(reader, null, position, null);
                    k1.c_2 last = (k1.c_2) vc.m_2.Z(entries);
                    // num stays null when no entries were read.
                    if (last != null) {
                        num = last.b;
                    }
                    // source.b receives num, which is null when nothing was read.
                    List rest = source.b(num);
                    // The first element of rest keeps its key but gets num as its third field; the
                    // rest follow unchanged.
                    if (num != null && !rest.isEmpty()) {
                        k1.c_2 first = (k1.c_2) vc.m_2.S(rest);
                        List remaining = vc.m_2.P(rest);
                        int firstKey = first.a;
                        rest = vc.m_2.b0(r0.g_2.z(new k1.c_2(firstKey, null, num)), remaining);
                    }
                    // Read entries first, then the entries from source.
                    return new k1.a_2(vc.m_2.b0(entries, rest));
                }
                default: {
                    // state.getValue() is read once, so z.h and combined share the same value.
                    c0_2 state = (c0_2) this.receiver;
                    o_2 holder = (o_2) this.argument;
                    z.c_2 callbacks = (z.c_2) this.extra;
                    z.g_2 value = (z.g_2) state.getValue();
                    // combined pairs the current value of holder.e.e with the state's value.
                    f1_2 combined = new f1_2((pd.h) ((l0_2) holder.e.e).getValue(), value);
                    return new z.h(holder, value, callbacks, combined);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping, including checked exceptions.
            throw sneakyThrow(throwable);
        }
    }
}
