/*
 * A one-argument function object whose h runs one of many small bodies picked by kind. first and
 * second are the captured values and p0 is the call's argument. The bodies clear pending items,
 * return DisposeTask or ga.b_2 objects from effect registrations, merge layered text styles, build
 * a link highlight path, place measured children, and update rows on a given connection. Each case
 * casts first, second and p0 to its own types, so a wrong pairing fails inside the try and is
 * rethrown unchanged. Most cases return the unit value. Others return a DisposeTask, a newly built
 * object or a changed-row count.
 */
package app.core;

import e0.j2_2;
import e0.k2_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vd.v1_2;

/**
 * Library lambdas that R8 merged into BranchingLambda, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class BranchingLambdaLibrary implements jd.c_2 {
    /**
     * Values 0 to 28 select a case. Any other value runs the default body.
     */
    public final int kind;
    /**
     * first and second change type with kind. Each case casts them on entry, so an instance built
     * with the wrong pair fails only when h runs.
     */
    public final Object first;
    public final Object second;

    public BranchingLambdaLibrary(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object h(Object p0) {
        // The try covers every case, so failed casts and database errors all leave through
        // rethrow.
        try {
            int kind = this.kind;
            // These locals serve several cases. index drives the loops in cases 8 and 12, and
            // defaultValue is case 27's fallback. newValue, pressedStyle and result carry the
            // outcomes of cases 10 and 11.
            int index = 0;
            j2_2 newValue = null;
            v2.h0_2 pressedStyle = null;
            Object result = null;
            boolean defaultValue = true;
            uc.z_2 unit = uc.z_2.a;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        f_2 node = (f_2) first;
                        g_2 holder = (g_2) second;
                        t2.c_2 event = (t2.c_2) p0;
                        // Each pending item is called and its reference cleared. A second call
                        // then finds nulls and does nothing more.
                        t2.d_2 pending = node.w;
                        if (pending != null) {
                            pending.b();
                        }
                        node.w = null;
                        vd.n1_2 job = holder.c;
                        if (job != null) {
                            job.Y(unit);
                        }
                        holder.c = null;
                        return unit;
                    }
                case 1:
                    {
                        c1_2 holder = (c1_2) first;
                        x0.f0_2 scope = (x0.f0_2) p0;
                        // i(second) runs when the effect is entered. The DisposeTask of kind 0
                        // keeps the same holder and second for later.
                        holder.k.i(second);
                        return new DisposeTask(0, holder, second);
                    }
                case 2:
                    {
                        i1.f_2 registry = (i1.f_2) first;
                        i1.d_2 holder = (i1.d_2) second;
                        Map restored = (Map) p0;
                        // The map passed as the argument goes into the new c1_2 together with
                        // registry and holder.
                        return new c1_2(registry, restored, holder);
                    }
                case 3:
                    {
                        jd.c_2 firstBlock = (jd.c_2) first;
                        ma.o_2 secondBlock = (ma.o_2) second;
                        qe.s_2 builder = (qe.s_2) p0;
                        kd.k_2.f("<this>", builder);
                        // firstBlock runs before secondBlock on the same builder, so the second
                        // sees whatever the first has set.
                        firstBlock.h(builder);
                        secondBlock.h(builder);
                        return unit;
                    }
                case 7:
                    {
                        e0.e1_2 state = (e0.e1_2) first;
                        s1.n_2 shape = (s1.n_2) second;
                        k2.k0_2 drawScope = (k2.k0_2) p0;
                        // a() runs on every call. The shape is drawn only while state.s or state.t
                        // holds true, with 126 as the int argument.
                        drawScope.a();
                        if ((Boolean) state.s.getValue() || (Boolean) state.t.getValue()) {
                            u1.d_2.m(drawScope, shape, 0L, 0L, 0.0F, null, 126);
                        }
                        return unit;
                    }
                case 8:
                    {
                        List list = (List) first;
                        e0.h1_2 measureScope = (e0.h1_2) second;
                        i2.f1_2 placementScope = (i2.f1_2) p0;
                        ArrayList pairs = e0.b1_2.l(list, (jd.a_2) measureScope.b);
                        // When l returns null, nothing is placed.
                        if (pairs != null) {
                            int size = pairs.size();
                            while (index < size) {
                                uc.j_2 pair = (uc.j_2) pairs.get(index);
                                // pair.i is the placeable and pair.j its offset provider. Pairs
                                // are placed in list order.
                                i2.g1_2 placeable = (i2.g1_2) pair.i;
                                jd.a_2 offsetProvider = (jd.a_2) pair.j;
                                // Pairs without an offset provider are placed at offset 0L.
                                // Providers are called at placement time.
                                i2.f1_2.j(placementScope, placeable, offsetProvider != null ? ((h3.j_2) offsetProvider.b()).a : 0L);
                                index++;
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        v2.f_2 range = (v2.f_2) first;
                        x0.a1_2 state = ((e0.g1_2) second).b;
                        e0.m1_2 holder = (e0.m1_2) p0;
                        v2.o_2 link = (v2.o_2) range.a;
                        // link.a() is called again for each set bit, so each layer reads the
                        // styles current at that moment.
                        v2.p0_2 styles = link.a();
                        v2.h0_2 baseStyle = null;
                        if (styles != null) {
                            baseStyle = styles.a;
                        }
                        v2.p0_2 focusedStyles;
                        v2.h0_2 focusedStyle = null;
                        // state.f() is read as bit flags. Bit 1 adds styles.b, bit 2 adds styles.c
                        // and bit 4 adds styles.d. Each layer is merged onto the one before with
                        // c(), and the later layer is passed as the argument.
                        if ((state.f() & 1) != 0 && (focusedStyles = link.a()) != null) {
                            focusedStyle = focusedStyles.b;
                        }
                        if (baseStyle != null) {
                            focusedStyle = baseStyle.c(focusedStyle);
                        }
                        v2.p0_2 hoveredStyles;
                        v2.h0_2 hoveredStyle = null;
                        // Worked example: with state.f() == 5 and a base style present,
                        // focusedStyle = base.c(b), hoveredStyle = focusedStyle.c(null), and
                        // result = hoveredStyle.c(d).
                        if ((state.f() & 2) != 0 && (hoveredStyles = link.a()) != null) {
                            hoveredStyle = hoveredStyles.c;
                        }
                        if (focusedStyle != null) {
                            hoveredStyle = focusedStyle.c(hoveredStyle);
                        }
                        if ((state.f() & 4) != 0) {
                            v2.p0_2 pressedStyles = link.a();
                            if (pressedStyles != null) {
                                pressedStyle = pressedStyles.d;
                                // If no earlier layer exists, the pressed style becomes the result
                                // unmerged. With no base style and no bits set, result stays null.
                                result = pressedStyle;
                            }
                        }
                        // Second worked example: with state.f() == 2 and no base style,
                        // focusedStyle stays null, hoveredStyle is styles.c, and result becomes
                        // styles.c.c(null).
                        if (hoveredStyle != null) {
                            result = hoveredStyle.c(pressedStyle);
                        }
                        // The merged style, possibly null, goes into a da.c_2 of kind 3 with range
                        // and a new kd.s_2. holder.b is replaced by what holder.a.b returns for
                        // it.
                        kd.s_2 ref = new kd.s_2();
                        holder.b = holder.a.b(new da.c_2(ref, range, result, 3));
                        return unit;
                    }
                case 11:
                    {
                        k2_2 linkState = (k2_2) first;
                        v2.f_2 range = (v2.f_2) second;
                        s1.j0_2 scope = (s1.j0_2) p0;
                        v2.h targetText = linkState.b;
                        x0.d1_2 layoutState = linkState.a;
                        v2.o0_2 currentLayout = (v2.o0_2) layoutState.getValue();
                        v2.n0_2 layoutInput;
                        v2.h layoutText = null;
                        // layoutText stays null when there is no current layout or no layout
                        // input.
                        if (currentLayout != null && (layoutInput = currentLayout.a) != null) {
                            layoutText = layoutInput.a;
                        }
                        s1.g_2 path = null;
                        // A path is built only when the text in the current layout equals
                        // linkState.b. Otherwise path stays null and scope is left untouched.
                        if (kd.k_2.b(targetText, layoutText)) {
                            // The layout is read from layoutState a second time, and the path is
                            // built from that second read.
                            v2.o0_2 layoutResult = (v2.o0_2) layoutState.getValue();
                            if (layoutResult != null) {
                                v2.p_2 paragraphs = layoutResult.b;
                                // k2_2.c maps range onto this layout. A null result leaves no
                                // path, and scope is then left untouched.
                                v2.f_2 textRange = k2_2.c(range, layoutResult);
                                if (textRange != null) {
                                    int endIndex = textRange.c;
                                    int startIndex = textRange.b;
                                    path = layoutResult.i(startIndex, endIndex);
                                    r1.c_2 startBox = layoutResult.b(startIndex);
                                    // lastIndex is one below endIndex. For example, range 4..7
                                    // reads the boxes at 4 and 6.
                                    int lastIndex = endIndex - 1;
                                    r1.c_2 endBox = layoutResult.b(lastIndex);
                                    // left is the smaller of the two boxes' left edges only when
                                    // paragraphs.d gives the same value for startIndex and
                                    // lastIndex. Otherwise it is 0.
                                    float left = paragraphs.d(startIndex) == paragraphs.d(lastIndex)
                                            ? Math.min(endBox.a, startBox.a) : 0.0F;
                                    // Worked example for the packing below: left 2.0f and top 3.0f
                                    // have bits 0x40000000 and 0x40400000. They pack to
                                    // 0x4000000040400000, and the XOR turns that into
                                    // 0xC0000000C0400000, which is (-2.0f, -3.0f). The 0xffffffffL
                                    // mask keeps a negative top from sign-extending into the upper
                                    // half.
                                    float top = startBox.b;
                                    // Packs (left, top) into one offset and negates both halves.
                                    path.g(((long) Float.floatToRawIntBits(left) << 32
                                            | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                                } else {
                                    path = null;
                                }
                            } else {
                                path = null;
                            }
                        }
                        if (path != null) {
                            newValue = new j2_2(path);
                            result = newValue;
                        }
                        // result is set only at the assignment above, so scope.n and scope.f run
                        // only when a path was built.
                        if (result != null) {
                            scope.n(newValue);
                            scope.f(true);
                        }
                        return unit;
                    }
                case 12:
                    {
                        List fixedPairs = (List) first;
                        List lazyPairs = (List) second;
                        i2.f1_2 placementScope = (i2.f1_2) p0;
                        if (fixedPairs != null) {
                            int size = fixedPairs.size();
                            // This loop uses its own counter, so index is still 0 when the lazy
                            // loop starts.
                            for (int position = 0; position < size; position++) {
                                uc.j_2 pair = (uc.j_2) fixedPairs.get(position);
                                // Fixed pairs carry their offset directly. Lazy pairs below
                                // compute theirs through the provider, or use 0L when it is null.
                                i2.f1_2.j(placementScope, (i2.g1_2) pair.i, ((h3.j_2) pair.j).a);
                            }
                        }
                        if (lazyPairs != null) {
                            int size = lazyPairs.size();
                            while (index < size) {
                                uc.j_2 pair = (uc.j_2) lazyPairs.get(index);
                                i2.g1_2 placeable = (i2.g1_2) pair.i;
                                jd.a_2 offsetProvider = (jd.a_2) pair.j;
                                i2.f1_2.j(placementScope, placeable, offsetProvider != null ? ((h3.j_2) offsetProvider.b()).a : 0L);
                                index++;
                            }
                        }
                        return unit;
                    }
                case 14:
                    {
                        vd.n1_2 job = (v1_2) first;
                        xd.s_2 channel = (xd.s_2) second;
                        f6.c_2 value = (f6.c_2) p0;
                        // job.i(null) runs before the value is sent to the channel.
                        job.i(null);
                        ((xd.r_2) channel).h(value);
                        return unit;
                    }
                case 15:
                    {
                        ma.l_2 controller = (ma.l_2) first;
                        fa.i_2 listener = (fa.i_2) second;
                        kd.k_2.f("$this$DisposableEffect", (x0.f0_2) p0);
                        // Only kd.k_2.f runs on the argument when the effect starts. controller
                        // and listener go straight into DisposeTask 4.
                        return new DisposeTask(4, controller, listener);
                    }
                case 16:
                    {
                        ja.b_2 data = (ja.b_2) first;
                        ja.c_2 options = (ja.c_2) second;
                        String id = (String) p0;
                        kd.k_2.f("it", id);
                        // The id from the argument becomes the first constructor argument, ahead
                        // of data and options.
                        return new ja.d_2(id, data, options);
                    }
                case 17:
                    {
                        ea.j_2 style = (ea.j_2) first;
                        ja.f_2 source = (ja.f_2) second;
                        kd.k_2.f("$this$DisposableEffect", (x0.f0_2) p0);
                        androidx.lifecycle.w0_2 sources = style.d;
                        String id = source.a();
                        sources.getClass();
                        kd.k_2.f("id", id);
                        // Three outcomes: an id absent from the base map is registered and undone
                        // by DisposeTask 5. An equal source already present returns ga.b_2(0)
                        // without registering. A different source under the same id throws
                        // IllegalStateException.
                        ja.f_2 baseSource = (ja.f_2) ((LinkedHashMap) sources.j).get(id);
                        if (baseSource == null) {
                            sources = style.d;
                            sources.getClass();
                            if (((LinkedHashMap) sources.j).containsKey(source.a())) {
                                String s = qa.b_2.f("Source ID '", source.a(), "' already exists in base style");
                                throw new IllegalArgumentException(s.toString());
                            }
                            ((b6.f_2) sources.k).c(source, new ea.i_2(sources, source, 1));
                            return new DisposeTask(5, style, source);
                        }
                        if (baseSource.equals(source)) {
                            // The ga.b_2 of kind 0 is returned in place of a DisposeTask, so
                            // nothing is registered for an equal source.
                            return new ga.b_2(0);
                        }
                        StringBuilder sb = new StringBuilder("Source id '");
                        sb.append(source.a());
                        sb.append("' conflicts with a base source");
                        throw new IllegalStateException(sb.toString().toString());
                    }
                case 18:
                    {
                        j6.d_2 dao = (j6.d_2) first;
                        j6.a_2 entity = (j6.a_2) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        // Cases 18, 19, 20, 23 and 24 share this shape: the dao's b gets the
                        // connection and the entity, and unit is returned.
                        dao.b.c(connection, entity);
                        return unit;
                    }
                case 19:
                    {
                        j6.f_2 dao = (j6.f_2) first;
                        j6.e_2 entity = (j6.e_2) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        dao.b.c(connection, entity);
                        return unit;
                    }
                case 20:
                    {
                        j6.j_2 dao = (j6.j_2) first;
                        j6.h entity = (j6.h) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        dao.b.c(connection, entity);
                        return unit;
                    }
                case 21:
                    {
                        b6.z_2 state = (b6.z_2) first;
                        String id = (String) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        // Parameters are 1-based: 1 is the state and 2 is the id. The returned
                        // count comes from a.a_2.t on the same connection.
                        p5.c_2 statement = connection.o0("UPDATE workspec SET state=? WHERE id=?");
                        try {
                            // The state goes through G0 before it is bound at position 1, and the
                            // id is bound at position 2.
                            statement.g(org.slf4j.helpers.l_2.G0(state), 1);
                            statement.U(2, id);
                            statement.h0();
                            int changedRows = a.a_2.t(connection);
                            // The count is boxed and becomes the result of h. Case 22 returns unit
                            // instead.
                            return changedRows;
                        } finally {
                            // The statement is closed even when binding or executing throws.
                            statement.close();
                        }
                    }
                case 22:
                    {
                        b6.g_2 output = (b6.g_2) first;
                        String id = (String) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        p5.c_2 statement = connection.o0("UPDATE workspec SET output=? WHERE id=?");
                        try {
                            b6.g_2 empty = b6.g_2.b;
                            // output is converted by y7.g_2.c0 before binding at position 1.
                            // Unlike case 21, no count is read afterwards.
                            statement.j(1, y7.g_2.c0(output));
                            statement.U(2, id);
                            statement.h0();
                        } finally {
                            // The statement is closed even when binding or executing throws.
                            statement.close();
                        }
                        return unit;
                    }
                case 23:
                    {
                        j6.r_2 dao = (j6.r_2) first;
                        j6.o_2 entity = (j6.o_2) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        dao.b.c(connection, entity);
                        return unit;
                    }
                case 24:
                    {
                        j6.t_2 dao = (j6.t_2) first;
                        j6.s_2 entity = (j6.s_2) second;
                        p5.a_2 connection = (p5.a_2) p0;
                        kd.k_2.f("_connection", connection);
                        dao.b.c(connection, entity);
                        return unit;
                    }
                case 27:
                    {
                        jd.a_2 onDismiss = (jd.a_2) first;
                        jd.a_2 shouldClose = (jd.a_2) second;
                        h0.g_2 sheet = (h0.g_2) p0;
                        // onDismiss always runs first. The sheet closes when shouldClose is null,
                        // since defaultValue is true, or when it returns true.
                        onDismiss.b();
                        if (shouldClose != null ? ((Boolean) shouldClose.b()).booleanValue() : defaultValue) {
                            sheet.close();
                        }
                        return unit;
                    }
                case 28:
                    {
                        q.e0_2 registry = (q.e0_2) first;
                        q.c0_2 entry = (q.c0_2) second;
                        x0.f0_2 scope = (x0.f0_2) p0;
                        // The entry is added and the flag set before DisposeTask 8 is returned.
                        registry.a.c(entry);
                        registry.b.setValue(Boolean.TRUE);
                        return new DisposeTask(8, registry, entry);
                    }
                default:
                    {
                        // Kinds 4, 5, 6, 9, 13, 25 and 26 have no case and land here. So do values
                        // outside 0 to 28, and all of them must carry a vd.a0_2 and a q.g1_2.
                        vd.a0_2 coroutineScope = (vd.a0_2) first;
                        q.g1_2 state = (q.g1_2) second;
                        x0.f0_2 scope = (x0.f0_2) p0;
                        // UNDISPATCHED starts the coroutine in the calling thread until its first
                        // suspension.
                        vd.d0_2.z(coroutineScope, null, vd.c0_2.UNDISPATCHED, new q.f1_2(state, null), 1);
                        // The ga.b_2 of kind 1 is returned once z returns. Case 17 uses kind 0 of
                        // the same class.
                        return new ga.b_2(1);
                    }
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, propagates unwrapped. The erased cast in
            // rethrow cannot fail.
            throw rethrow(th);
        }
    }

    /**
     * Always selects body 10. first must be the range and second the e0.g1_2 whose b is read
     * there.
     */
    public BranchingLambdaLibrary(k2_2 linkState, v2.f_2 first, e0.g1_2 second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }
}
