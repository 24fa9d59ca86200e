/*
 * Builds several composed UI pieces: a list of attribution texts converted from HTML, a clickable
 * icon button, an animated button shown by a visibility calculation, a toggle surface styled by
 * its checked flag, and a distance scale label whose length step comes from formatLength. Each
 * render method builds a dirty bitmask from its arguments and then either takes the skip branch or
 * fills defaults. It caches derived objects by comparing composer.M() with the x0.l_2.a sentinel,
 * storing new ones through composer.i0. Every render method ends by storing a restart object in
 * the scope returned by composer.s(), when that scope is non-null.
 */
package app.composeui;

import app.core.d1_2;

import android.content.res.Configuration;
import android.icu.util.LocaleData;
import android.icu.util.ULocale;
import android.os.LocaleList;

import e0.h2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kf.z_2;

import l2.i1_2;
import l2.n0_2;

import p.e0_2;
import p.f0_2;
import p.k0_2;
import p.y_2;

import app.provider.i0_2;

import s1.m0_2;

import ui.a0_2;
import ui.b0_2;
import ui.c1_2;
import ui.g6_2;
import ui.m7_2;
import ui.o0_2;
import ui.o7_2;
import ui.r0_2;
import ui.v3_2;

import v2.h0_2;
import v2.p0_2;
import v2.q0;
import v2.s0_2;

import x.p1_2;
import x.y1_2;

import x0.c0_2;
import x0.n1_2;
import x0.o2;
import x0.p2_2;

/**
 * Static f1.g_2 and ma.o_2 values here serve as defaults elsewhere in the file: renderStyledToggle
 * uses labelTextStyle as its leading icon, blankMarker as its onPressed and shapeMarker as its
 * onCheckedChange.
 */
public abstract class UiComposablesKt {
    public static final ma.o_2 shapeMarker = new ma.o_2(15);
    public static final ma.o_2 blankMarker = new ma.o_2(16);
    public static final f1.g_2 bodyTextStyle;
    public static final f1.g_2 labelTextStyle;

    static {
        fa.l_2 bodyContent = new fa.l_2(22, (byte) 0);
        // Each f1.g_2 is built from a fixed numeric key, a content object and false, once per
        // class load.
        bodyTextStyle = new f1.g_2(183703452, bodyContent, false);
        d7.a_2 labelContent = new d7.a_2(13);
        labelTextStyle = new f1.g_2(-963267623, labelContent, false);
        d7.a_2 extraContent = new d7.a_2(14);
        new f1.g_2(1115604228, extraContent, false);
    }

    /**
     * Converts each HTML string in attributions into one styled text value and passes the list,
     * the modifier and the spacing (through x.h.g) to x.b_2.b. When defaults are taken, the
     * caller's style, modifier and spacing are all replaced, including a spacing the caller did
     * pass.
     */
    public static final void renderAttributions(List<String> attributions, p0_2 paragraphStyle, float spacing,
            l1.p_2 modifier, x0.p_2 composer, int changed) {
        composer.Z(527757838);
        // Only attributions gets a per-argument bit, 4 or 2 depending on composer.i; the other
        // parameters contribute a constant mask instead of being checked.
        int dirty = changed | (composer.i(attributions) ? 4 : 2) | 0x6d90;
        l1.p_2 resolvedModifier;
        p0_2 resolvedStyle;
        // When composer.P returns false, the else branch keeps the caller's style and modifier and
        // skips all parsing and layout.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.U();
            // The caller's values are kept only when bit 0 of changed is set and composer.z() is
            // false; every other case goes to the default branch.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                resolvedStyle = paragraphStyle;
                resolvedModifier = modifier;
            } else {
                // The default paragraph style takes field a of the o0_2 read through r0_2.a,
                // passes g3.l_2.c, and leaves the other h0_2 arguments at zero or null.
                resolvedStyle = new p0_2(new h0_2(((o0_2) composer.k(r0_2.a)).a, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, g3.l_2.c, null, 61438), null, null, null);
                resolvedModifier = l1.m_2.b;
                spacing = 8;
            }
            composer.r();
            // The parsed list is rebuilt only when composer.g reports a different attributions
            // list or the slot still holds the x0.l_2.a sentinel; otherwise the list from an
            // earlier call is reused unchanged.
            boolean attributionsChanged = composer.g(attributions);
            Object memoized = composer.M();
            if (attributionsChanged || memoized == x0.l_2.a) {
                // The initial capacity comes from vc.n_2.J(attributions, 10); the list gets
                // exactly one entry per input string.
                ArrayList<Object> styledStrings = new ArrayList<>(vc.n_2.J(attributions, 10));
                memoized = styledStrings;
                // Each attribution is HTML and is converted into styled text
                attributionLoop: for (String html : attributions) {
                    // A new span factory, reader, builder, tag handler, parser and openTags list
                    // is created for every string. Tags left open in one attribution are therefore
                    // closed at its own END_DOCUMENT and never style the next one.
                    long textSize = h3.o_2.c;
                    k7.a_2 spanFactory = new k7.a_2(resolvedStyle, textSize, 4);
                    sd.q_2 reader = new sd.q_2(html);
                    v2.e_2 builder = new v2.e_2();
                    l7.a_2 tagHandler = new l7.a_2(builder, spanFactory);
                    qf.c_2 parser = new qf.c_2(reader, m7.a_2.c);
                    l0.d_2 attributeLookup = new l0.d_2(1, parser);
                    // Works as a stack of open non-void tag names in opening order, so an END_TAG
                    // can close back to the most recent matching name.
                    ArrayList<String> openTags = new ArrayList<>();
                    // Each pass reads one parser event. The only way out is the END_DOCUMENT case,
                    // which continues the outer loop with the next attribution; every other case
                    // continues this loop.
                    while (true) {
                        parser.m = true;
                        parser.k = 0;
                        parser.f = true;
                        parser.b();
                        pf.a_2 event = parser.l;
                        switch (event) {
                            case START_TAG:
                                {
                                    // Lowercasing with Locale.ROOT keeps the comparison with "br",
                                    // "hr" and "img" independent of the device's default locale.
                                    String tag = parser.o.toLowerCase(Locale.ROOT);
                                    // Every start tag, void or not, first goes to tagHandler.h
                                    // together with attributeLookup, which wraps the same parser.
                                    tagHandler.h(tag, attributeLookup);
                                    // Only void elements are closed right away
                                    if (!tag.equals("br") && !tag.equals("hr") && !tag.equals("img")) {
                                        openTags.add(tag);
                                        continue;
                                    }
                                    // For br, hr and img the handler's g is called right after h
                                    // and nothing is pushed. A later </img> or </hr> therefore
                                    // finds no match on the stack and is ignored.
                                    tagHandler.g(tag);
                                    // When parser.p is set, the inner loop reads further events
                                    // and keeps the one with the smallest pf.a_2 ordinal. It stops
                                    // once that event is at or before ENTITY_REF and either it or
                                    // parser.e() lies before TEXT. It then stores the event in
                                    // parser.l and calls parser.l(TEXT) if the event ranks after
                                    // TEXT.
                                    if (parser.p) {
                                        parser.k = 0;
                                        parser.m = true;
                                        pf.a_2 lowest = pf.a_2.XML_DECL;
                                        parser.f = false;
                                        while (true) {
                                            parser.b();
                                            if (parser.l.compareTo(lowest) < 0) {
                                                lowest = parser.l;
                                            }
                                            if (lowest.compareTo(pf.a_2.ENTITY_REF) <= 0) {
                                                pf.a_2 text = pf.a_2.TEXT;
                                                if (lowest.compareTo(text) >= 0 && parser.e().compareTo(text) >= 0) {
                                                    continue;
                                                }
                                                parser.l = lowest;
                                                if (lowest.compareTo(text) > 0) {
                                                    parser.l(text);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    continue;
                                }
                            case END_TAG:
                                {
                                    String name = parser.o;
                                    // A closing br, matched case-insensitively, is handled like a
                                    // full br element: h with m7.b_2.i, then g. openTags is not
                                    // touched, since br is never pushed.
                                    if (sd.p_2.C(name, "br", true)) {
                                        tagHandler.h("br", m7.b_2.i);
                                        tagHandler.g("br");
                                        continue;
                                    }
                                    // Searching backwards from the end finds the most recently
                                    // opened tag with this name, compared case-insensitively.
                                    // After previous(), nextIndex() is the index of the element
                                    // just returned.
                                    ListIterator<String> iterator = openTags.listIterator(openTags.size());
                                    int matchIndex;
                                    while (true) {
                                        if (!iterator.hasPrevious()) {
                                            matchIndex = -1;
                                            break;
                                        }
                                        if (sd.p_2.C(iterator.previous(), name, true)) {
                                            matchIndex = iterator.nextIndex();
                                            break;
                                        }
                                    }
                                    // An end tag with no open match is dropped. Otherwise every
                                    // tag from lastIndex down to matchIndex is removed and closed,
                                    // innermost first; with lastIndex 2 and matchIndex 1 on [b, i,
                                    // u], u and then i are closed and b stays open.
                                    if (matchIndex != -1) {
                                        // Close every tag opened after the matching one
                                        int lastIndex = r0.g_2.q(openTags);
                                        if (matchIndex <= lastIndex) {
                                            while (true) {
                                                tagHandler.g(openTags.remove(lastIndex));
                                                if (lastIndex == matchIndex) {
                                                    break;
                                                }
                                                lastIndex--;
                                            }
                                        }
                                    }
                                    continue;
                                }
                            case TEXT:
                            case ENTITY_REF:
                                // TEXT passes the string built by sd.p_2.y from parser.j and
                                // parser.k. An ENTITY_REF passes that string as well, but passes
                                // an empty string instead when parser.g is set.
                                tagHandler.i(parser.l.compareTo(pf.a_2.TEXT) >= 0
                                        && (parser.l != pf.a_2.ENTITY_REF || !parser.g)
                                        ? sd.p_2.y(parser.j, 0, parser.k) : "");
                                continue;
                            case IGNORABLE_WHITESPACE:
                                // Ignorable whitespace, whatever its length, is passed on as a
                                // single space.
                                tagHandler.i(" ");
                                continue;
                            case END_DOCUMENT:
                                {
                                    // At document end, tags still open are closed from the highest
                                    // index down to 0, so nesting unwinds in reverse. Only then is
                                    // builder.e() appended, which guarantees every span is closed
                                    // before the text is finished.
                                    for (int lastIndex = r0.g_2.q(openTags); -1 < lastIndex; lastIndex--) {
                                        tagHandler.g(openTags.get(lastIndex));
                                    }
                                    styledStrings.add(builder.e());
                                    continue attributionLoop;
                                }
                            default:
                                continue;
                        }
                    }
                }
                composer.i0(memoized);
            }
            List styledList = (List) memoized;
            // The content lambda gets the cached list through h2_2; the list is read from the slot
            // whether it was just rebuilt or reused.
            x.b_2.b(resolvedModifier, x.h.g(spacing), null, null, 0, 0,
                    f1.m_2.c(-1472424631, new h2_2(7, styledList), composer), composer, 1572870);
        } else {
            composer.S();
            resolvedStyle = paragraphStyle;
            resolvedModifier = modifier;
        }
        n1_2 scope = composer.s();
        if (scope != null) {
            // AttributionsRestart captures the resolved style, spacing and modifier together with
            // the original changed mask, not the recomputed dirty mask.
            scope.d = new AttributionsRestart(attributions, resolvedStyle, spacing, resolvedModifier, changed);
        }
    }

    /**
     * Shows an icon button whose click runs a ClearClickAction built from a scope object kept
     * across calls, onClick, valueSource and onLoadingChange. The icon content is built from tint,
     * description and valueSource and passed to v3_2.f with the drawable, palette and size spec.
     */
    public static final void renderClickableItem(da.j_2 valueSource, l1.p_2 modifier, jd.a_2 onClick, a0_2 palette,
            String contentDescription, float contentSpacing, x.n1_2 sizeSpec, m0_2 iconDrawable, w1.b_2 iconTint,
            jd.c_2 onLoadingChange, x0.p_2 composer, int changed) {
        composer.Z(-781064911);
        // Each of the ten parameters adds one of two bits at its own position, chosen by
        // composer.g, i or d; for example, modifier sets 32 or 16 and onClick sets 256 or 128.
        // onLoadingChange is added on the next line.
        int flags = changed | (composer.g(valueSource) ? 4 : 2) | (composer.g(modifier) ? 32 : 16)
                | (composer.i(onClick) ? 256 : 128) | (composer.g(palette) ? 2048 : 1024)
                | (composer.g(contentDescription) ? 16384 : 8192) | (composer.d(contentSpacing) ? 131072 : 65536)
                | (composer.g(sizeSpec) ? 1048576 : 524288) | (composer.g(iconDrawable) ? 8388608 : 4194304)
                | (composer.i(iconTint) ? 67108864 : 33554432);
        int dirty = (composer.i(onLoadingChange) ? 536870912 : 268435456) | flags;
        if (composer.P(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            }
            composer.r();
            // The scope object is created by x0.q_2.n only while the slot holds the sentinel, so
            // the same instance serves every later call.
            Object scopeSlot = composer.M();
            x0.e_2 empty = x0.l_2.a;
            if (scopeSlot == empty) {
                scopeSlot = x0.q_2.n(composer);
                composer.i0(scopeSlot);
            }
            vd.a0_2 coroutineScope = (vd.a0_2) scopeSlot;
            // The size comes from contentSpacing through y1_2.f; x.b_2.g is then applied to the
            // caller's modifier.
            l1.p_2 sizedModifier = x.b_2.g(y1_2.f(modifier, contentSpacing));
            // The click action is rebuilt when any of these checks reported a change:
            // onLoadingChange (536870912 set), the scope, valueSource (low bits equal 4) or
            // onClick (bits 0x380 equal 256). For example, composer.i(onClick) returning true set
            // 256 and forces a new ClearClickAction.
            boolean invalid = (0x70000000 & dirty) == 536870912 | (composer.i(coroutineScope) | (dirty & 0xe) == 4)
                    | (dirty & 0x380) == 256;
            Object clickSlot = composer.M();
            if (invalid || clickSlot == empty) {
                ClearClickAction clickAction = new ClearClickAction(coroutineScope, onClick, valueSource,
                        onLoadingChange, 0);
                composer.i0(clickAction);
                clickSlot = clickAction;
            }
            jd.a_2 clickHandler = (jd.a_2) clickSlot;
            f1.g_2 iconContent = f1.m_2.c(1676801387,
                    new IconContent(iconTint, contentDescription, valueSource, 1), composer);
            // The flags passed to v3_2.f are assembled by shifting dirty so that each parameter's
            // bits land at the positions the callee uses.
            int shifted = dirty << 3;
            v3_2.f(clickHandler, sizedModifier, false, iconDrawable, palette, null, sizeSpec, iconContent, composer,
                    dirty >> 12 & 0x1c00 | 0x30000000 | 0xe000 & shifted | shifted & 0x1c00000, 356);
        } else {
            composer.S();
        }
        n1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ClearButtonRestart(valueSource, modifier, onClick, palette, contentDescription,
                    contentSpacing, sizeSpec, iconDrawable, iconTint, onLoadingChange, changed);
        }
    }

    /**
     * Wraps the button content in p.k_2.b, which is driven by visibleState and the enter and exit
     * values. A visibility Boolean is derived from valueSource, a loader and threshold, and an
     * effect keyed on that Boolean and resetDelay updates visibleState.
     */
    public static final void renderAnimatedButton(da.j_2 valueSource, l1.p_2 modifier, jd.a_2 actionCallback,
            a0_2 palette, String contentDescription, float size, x.n1_2 sizeSpec, m0_2 shape,
            w1.b_2 interactionSource, long resetDelay, e0_2 indicatorState, f0_2 indicatorTrack,
            jd.c_2 booleanCallback, double threshold, x0.p_2 composer, int changed) {
        composer.Z(-549347209);
        // Only valueSource gets a per-argument change bit; all other parameters share a constant
        // mask.
        int flags = changed | (composer.g(valueSource) ? 4 : 2) | 0x124b25b0;
        l1.p_2 modifierOut;
        jd.a_2 clickOut;
        a0_2 paletteOut;
        String descriptionOut;
        x.n1_2 paddingOut;
        m0_2 shapeOut;
        w1.b_2 iconOut;
        e0_2 enterOut;
        f0_2 exitOut;
        jd.c_2 callbackOut;
        if (composer.P(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.U();
            x0.e_2 empty = x0.l_2.a;
            int dirty;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                modifierOut = modifier;
                paletteOut = palette;
                descriptionOut = contentDescription;
                paddingOut = sizeSpec;
                shapeOut = shape;
                iconOut = interactionSource;
                exitOut = indicatorTrack;
                callbackOut = booleanCallback;
                dirty = flags & 0x800703ff;
                clickOut = actionCallback;
                enterOut = indicatorState;
            } else {
                // The default click object t0.p0_2(15) is created once and reused from its slot.
                Object clickSlot = composer.M();
                if (clickSlot == empty) {
                    clickSlot = new t0.p0_2(15);
                    composer.i0(clickSlot);
                }
                clickOut = (jd.a_2) clickSlot;
                paletteOut = b0_2.a(composer);
                descriptionOut = org.slf4j.helpers.l_2.H0((z_2) qa.c_2.b.getValue(), composer);
                // The default path overwrites size with 48 even when the caller passed a size. The
                // inset is size / 6, so 48 gives 8 on every side of the p1_2 padding.
                size = 48;
                float inset = size / 6;
                paddingOut = new p1_2(inset, inset, inset, inset);
                shapeOut = d0.g_2.a;
                iconOut = kf.k_2.a((kf.e_2) qa.a_2.a.getValue(), composer);
                q4.d_2 durationCompanion = td.a_2.j;
                // The default reset delay is built from 1 and td.d_2.SECONDS; like size and
                // threshold, it replaces the caller's value only on this path.
                resetDelay = td.g_2.l(1, td.d_2.SECONDS);
                dirty = flags & 0x800703ff;
                enterOut = y_2.c(null, 3);
                exitOut = y_2.d();
                Object callbackSlot = composer.M();
                if (callbackSlot == empty) {
                    callbackSlot = new ma.o_2(17);
                    composer.i0(callbackSlot);
                }
                callbackOut = (jd.c_2) callbackSlot;
                modifierOut = l1.m_2.b;
                // The default threshold is 0.5 and is passed into VisibilityCalculation below.
                threshold = 0.5;
            }
            composer.r();
            Object visibleSlot = composer.M();
            if (visibleSlot == empty) {
                // visibleState starts as FALSE and is created once, so it keeps its value across
                // calls.
                visibleSlot = new i0_2(Boolean.FALSE);
                composer.i0(visibleSlot);
            }
            i0_2 visibleState = (i0_2) visibleSlot;
            int sourceBits = dirty & 0xe;
            boolean sourceChanged = sourceBits == 4;
            Object loaderSlot = composer.M();
            // The loader is rebuilt only when valueSource's change bits read 4 or the slot is
            // empty; otherwise an earlier loader wraps the previous callbackOut.
            if (sourceChanged || loaderSlot == empty) {
                loaderSlot = new d1_2(23, callbackOut, valueSource);
                composer.i0(loaderSlot);
            }
            c0_2 loaderState = x0.q_2.p((jd.a_2) loaderSlot);
            boolean loaderChanged = sourceBits == 4 | composer.g(loaderState);
            Object visibilitySlot = composer.M();
            if (loaderChanged || visibilitySlot == empty) {
                // VisibilityCalculation is rebuilt when valueSource changed or composer.g reports
                // a different loaderState; it combines both with the current threshold.
                visibilitySlot = new VisibilityCalculation(valueSource, threshold, loaderState);
                composer.i0(visibilitySlot);
            }
            c0_2 visibility = x0.q_2.p((jd.a_2) visibilitySlot);
            Boolean value = (Boolean) visibility.getValue();
            // The effect is rebuilt when the visibility object, visibleState or resetDelay reports
            // a change. x0.q_2.h then receives it keyed on the current Boolean value.
            boolean effectChanged = composer.g(visibility) | composer.i(visibleState) | composer.f(resetDelay);
            Object effectSlot = composer.M();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new VisibilityEffect(visibleState, resetDelay, visibility, null);
                composer.i0(effectSlot);
            }
            x0.q_2.h(value, (jd.e_2) effectSlot, composer);
            f1.g_2 content = f1.m_2.c(-1220504929,
                    new ContentWrapper(valueSource, modifierOut, clickOut, paletteOut, descriptionOut, size,
                            paddingOut, shapeOut, iconOut, callbackOut), composer);
            // The content lambda captures every resolved value, so the defaults filled above reach
            // the inner button as well.
            p.k_2.b(visibleState, modifierOut, enterOut, exitOut, null, content, composer, 200112);
        } else {
            composer.S();
            modifierOut = modifier;
            clickOut = actionCallback;
            paletteOut = palette;
            descriptionOut = contentDescription;
            paddingOut = sizeSpec;
            shapeOut = shape;
            iconOut = interactionSource;
            enterOut = indicatorState;
            exitOut = indicatorTrack;
            callbackOut = booleanCallback;
        }
        n1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AnimatedButtonRestart(valueSource, modifierOut, clickOut, paletteOut, descriptionOut, size,
                    paddingOut, shapeOut, iconOut, resetDelay, enterOut, exitOut, callbackOut, threshold, changed);
        }
    }

    /**
     * Draws a g6_2 surface whose shape, container color, content color and two elevations come
     * from onColors when checked and from offColors otherwise. Nothing is drawn while the list
     * derived from styleState is empty.
     */
    public static final void renderStyledToggle(boolean checked, jd.a_2 onClick, da.p_2 styleState,
            l1.p_2 modifier, l1.d_2 alignment, jd.f_2 leadingIcon, f1.g_2 composableLambda, SwitchColors onColors,
            SwitchColors offColors, jd.c_2 onCheckedChange, jd.c_2 onPressed, x0.p_2 composer, int changed) {
        composer.Z(2097152499);
        // Per-argument bits are taken for checked, styleState and modifier only; the remaining
        // parameters use a constant mask.
        int dirty = changed | (composer.h(checked) ? 4 : 2) | (composer.i(styleState) ? 256 : 128)
                | (composer.g(modifier) ? 2048 : 1024) | 0x32436000;
        n1_2 scope;
        ContentLambda restart;
        SwitchColors offColorsOut;
        SwitchColors onColorsOut;
        l1.d_2 alignmentOut;
        jd.f_2 leadingIconOut;
        jd.c_2 checkedChangeOut;
        jd.c_2 pressedOut;
        if (composer.P(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.U();
            int maskedDirty;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                alignmentOut = alignment;
                leadingIconOut = leadingIcon;
                onColorsOut = onColors;
                offColorsOut = offColors;
                pressedOut = onPressed;
                maskedDirty = dirty & 0xf03fffff;
                checkedChangeOut = onCheckedChange;
            } else {
                // Both default SwitchColors use field p of the scheme from r0_2.a and the value
                // r0_2.b derives from it. The off colors pass each of them through s1.r_2.b with
                // 0.0F.
                alignmentOut = l1.c_2.q;
                p2_2 colorScheme = r0_2.a;
                onColorsOut = new SwitchColors(((o0_2) composer.k(colorScheme)).p,
                        r0_2.b(((o0_2) composer.k(colorScheme)).p, composer));
                offColorsOut = new SwitchColors(s1.r_2.b(0.0F, ((o0_2) composer.k(colorScheme)).p),
                        s1.r_2.b(0.0F, r0_2.b(((o0_2) composer.k(colorScheme)).p, composer)));
                leadingIconOut = labelTextStyle;
                pressedOut = blankMarker;
                maskedDirty = dirty & 0xf03fffff;
                checkedChangeOut = shapeMarker;
            }
            composer.r();
            Object interactionsSlot = composer.M();
            if (interactionsSlot == x0.l_2.a) {
                // The derived list comes from j0.l_2(14, styleState) wrapped by x0.q_2.p. It is
                // stored only while the slot holds the sentinel.
                interactionsSlot = x0.q_2.p(new j0.l_2(14, styleState));
                composer.i0(interactionsSlot);
            }
            o2 interactions = (o2) interactionsSlot;
            // Nothing is drawn while the style state has no entries
            if (((List) interactions.getValue()).isEmpty()) {
                // The early return still registers a ContentLambda, with final argument 0. The
                // normal path at the end passes 1.
                scope = composer.s();
                if (scope != null) {
                    restart = new ContentLambda(checked, onClick, styleState, modifier, alignmentOut, leadingIconOut,
                            composableLambda, onColorsOut, offColorsOut, checkedChangeOut, pressedOut, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // Each visual property is chosen by checked from onColorsOut or offColorsOut. Colors
            // pass through k0_2.a and elevations through q.e_2.a, each with 14, and the results
            // are read through getValue().
            m0_2 shape = checked ? onColorsOut.shape : offColorsOut.shape;
            long containerColor = ((s1.r_2) k0_2.a(checked ? onColorsOut.containerColor : offColorsOut.containerColor,
                    null, composer, 14).getValue()).a;
            long contentColor;
            if (checked) {
                contentColor = onColorsOut.contentColor;
            } else {
                contentColor = offColorsOut.contentColor;
            }
            // maskedDirty >> 9 & 0xe moves the modifier's bits, 2048 or 1024, down to 4 or 2 for
            // the callee. For example, 2048 >> 9 gives 4.
            g6_2.a(modifier, shape, containerColor, ((s1.r_2) k0_2.a(contentColor, null, composer, 14).getValue()).a,
                    ((h3.f_2) q.e_2.a(checked ? onColorsOut.tonalElevation : offColorsOut.tonalElevation, null,
                            composer, 14).getValue()).i,
                    ((h3.f_2) q.e_2.a(checked ? onColorsOut.shadowElevation : offColorsOut.shadowElevation, null,
                            composer, 14).getValue()).i,
                    null,
                    f1.m_2.c(-2016244168, new ToggleContent(alignmentOut, checked, checkedChangeOut, pressedOut,
                            leadingIconOut, onClick, composableLambda, interactions), composer),
                    composer, maskedDirty >> 9 & 0xe | 0xc00000, 0);
        } else {
            composer.S();
            alignmentOut = alignment;
            leadingIconOut = leadingIcon;
            onColorsOut = onColors;
            offColorsOut = offColors;
            checkedChangeOut = onCheckedChange;
            pressedOut = onPressed;
        }
        scope = composer.s();
        if (scope == null) {
            return;
        }
        restart = new ContentLambda(checked, onClick, styleState, modifier, alignmentOut, leadingIconOut,
                composableLambda, onColorsOut, offColorsOut, checkedChangeOut, pressedOut, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws a scale bar for metersPerPixel with one label row per measurement system in
     * mapLayerSource. Its size is reserved from the measured width of a sample label before
     * SegmentContent draws inside it.
     */
    public static final void renderDistanceLabel(double metersPerPixel, l1.p_2 modifier,
            MapLayerSource mapLayerSource, long contentColor, long backgroundColor, float outlineWidth,
            float barThickness, s0_2 textStyle, l1.f_2 arrangement, x0.p_2 composer, int changed) {
        composer.Z(-743467733);
        int dirty = changed | (composer.c(metersPerPixel) ? 4 : 2) | (composer.g(modifier) ? 32 : 16) | 0x65b2480;
        n1_2 scope;
        LayerUpdater restart;
        l1.f_2 arrangementOut;
        s0_2 styleOut;
        MapLayerSource systemsOut;
        if (composer.P(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                systemsOut = mapLayerSource;
                styleOut = textStyle;
                arrangementOut = arrangement;
            } else {
                // When defaults are taken, the primary system comes from the ICU measurement
                // system of the first locale in the Configuration's LocaleList: SI, US or UK map
                // to SiSystem, UsSystem or UkSystem.
                Set ukCountries = ra.b_2.b;
                Set usCountries = ra.b_2.a;
                // The country code of the app locale is read once here and is used both for the
                // fallback and for choosing the secondary system.
                String country = c3.c_2.a.w().a().a.getCountry();
                composer.Y(-371160147);
                LocaleList locales = ((Configuration) composer.k(n0_2.a)).getLocales();
                m9.d_2 primary;
                // An empty LocaleList leaves primary null, so the choice falls back to the country
                // sets below.
                if (locales.isEmpty()) {
                    composer.q(false);
                    primary = null;
                } else {
                    LocaleData.MeasurementSystem measurementSystem =
                            LocaleData.getMeasurementSystem(ULocale.forLocale(locales.get(0)));
                    if (kd.k_2.b(measurementSystem, LocaleData.MeasurementSystem.SI)) {
                        primary = SiSystem.INSTANCE;
                    } else if (kd.k_2.b(measurementSystem, LocaleData.MeasurementSystem.US)) {
                        primary = UsSystem.INSTANCE;
                    } else if (kd.k_2.b(measurementSystem, LocaleData.MeasurementSystem.UK)) {
                        primary = UkSystem.INSTANCE;
                    } else {
                        primary = null;
                    }
                    composer.q(false);
                }
                // Fall back to the country of the app locale
                if (primary == null) {
                    if (vc.m_2.O(usCountries, country)) {
                        primary = UsSystem.INSTANCE;
                    } else if (vc.m_2.O(ukCountries, country)) {
                        primary = UkSystem.INSTANCE;
                    } else {
                        primary = SiSystem.INSTANCE;
                    }
                }
                // Secondary is SiSystem when primary is US or UK. When primary is SI, it stays
                // UsSystem if the country is in usCountries, becomes UkSystem if the country is in
                // ukCountries, and is otherwise null. Any other primary gives null, so only one
                // row is drawn.
                m9.d_2 secondary = UsSystem.INSTANCE;
                if (primary.equals(secondary)) {
                    secondary = SiSystem.INSTANCE;
                } else {
                    UkSystem uk = UkSystem.INSTANCE;
                    if (primary.equals(uk)) {
                        secondary = SiSystem.INSTANCE;
                    } else if (primary.equals(SiSystem.INSTANCE)) {
                        if (!vc.m_2.O(usCountries, country)) {
                            if (vc.m_2.O(ukCountries, country)) {
                                secondary = uk;
                            } else {
                                secondary = null;
                            }
                        }
                    } else {
                        secondary = null;
                    }
                }
                systemsOut = new MapLayerSource(primary, secondary);
                // The default content color is read through c1_2.a, replacing the caller's
                // contentColor.
                contentColor = ((s1.r_2) composer.k(c1_2.a)).a;
                composer.Y(501420812);
                p2_2 colorSchemeLocal = r0_2.a;
                o0_2 colors = (o0_2) composer.k(colorSchemeLocal);
                // Background matching the content color in the color scheme
                long background;
                // The first scheme field equal to the content color decides which paired scheme
                // field becomes the background. If none matches, s1.r_2.g is used.
                if (s1.r_2.c(contentColor, colors.b)) {
                    background = colors.a;
                } else if (s1.r_2.c(contentColor, colors.g)) {
                    background = colors.f;
                } else if (s1.r_2.c(contentColor, colors.k)) {
                    background = colors.j;
                } else if (s1.r_2.c(contentColor, colors.o)) {
                    background = colors.n;
                } else if (s1.r_2.c(contentColor, colors.x)) {
                    background = colors.w;
                } else if (s1.r_2.c(contentColor, colors.d)) {
                    background = colors.c;
                } else if (s1.r_2.c(contentColor, colors.i)) {
                    background = colors.h;
                } else if (s1.r_2.c(contentColor, colors.m)) {
                    background = colors.l;
                } else if (s1.r_2.c(contentColor, colors.z)) {
                    background = colors.y;
                } else if (s1.r_2.c(contentColor, colors.v)) {
                    background = colors.u;
                } else if (s1.r_2.c(contentColor, colors.q)) {
                    background = colors.p;
                } else if (s1.r_2.c(contentColor, colors.s)) {
                    background = colors.r;
                } else {
                    background = s1.r_2.g;
                }
                // When the chosen background equals 16L, field n of the scheme is used instead.
                backgroundColor = background == 16L ? ((o0_2) composer.k(colorSchemeLocal)).n : background;
                composer.q(false);
                // The defaults are a bar thickness of 2, an outline width of 0, field o of the
                // m7_2 read through o7_2.a as the style, and l1.c_2.u as the arrangement.
                barThickness = 2;
                styleOut = ((m7_2) composer.k(o7_2.a)).o;
                arrangementOut = l1.c_2.u;
                outlineWidth = 0;
            }
            composer.r();
            // A value of exactly 0.0 draws nothing and registers a LayerUpdater with final
            // argument 0 before returning.
            if (metersPerPixel == 0.0) {
                scope = composer.s();
                if (scope != null) {
                    restart = new LayerUpdater(metersPerPixel, modifier, systemsOut, contentColor, backgroundColor,
                            outlineWidth, barThickness, styleOut, arrangementOut, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            z2.d_2 fontLoader = (z2.d_2) composer.k(i1_2.k);
            p2_2 densityLocal = i1_2.h;
            h3.c_2 density = (h3.c_2) composer.k(densityLocal);
            h3.m_2 layoutDirection = (h3.m_2) composer.k(i1_2.n);
            // The text measurer is rebuilt whenever the font loader, density or layout direction
            // ordinal reports a change, or when composer.e(8) does.
            boolean measurerInputsChanged = composer.g(fontLoader) | composer.g(density)
                    | composer.e(layoutDirection.ordinal());
            boolean measurerChanged = composer.e(8) | measurerInputsChanged;
            Object measurerSlot = composer.M();
            x0.e_2 empty = x0.l_2.a;
            if (measurerChanged || measurerSlot == empty) {
                measurerSlot = new q0(fontLoader, density, layoutDirection);
                composer.i0(measurerSlot);
            }
            q0 textMeasurer = (q0) measurerSlot;
            ra.c_2 formatter = r0.b_2.p(c3.c_2.a.w().a(), composer);
            // The measured size is cached and is recomputed only when the measurer, the style or
            // the formatter changes.
            boolean sizeChanged = composer.g(textMeasurer) | composer.g(styleOut) | composer.g(formatter);
            Object sizeSlot = composer.M();
            if (sizeChanged || sizeSlot == empty) {
                // Size of the widest expected label
                long measured = q0.a(textMeasurer, formatter.a(50000).concat("\u202fkm"), styleOut).c;
                h3.l_2 measuredSize = new h3.l_2(measured);
                composer.i0(measuredSize);
                sizeSlot = measuredSize;
            }
            long textSize = ((h3.l_2) sizeSlot).a;
            long textDpSize = ((h3.c_2) composer.k(densityLocal)).v(md.a_2.M(textSize));
            float tickLength = 4;
            float labelGap = 0;
            // Width is (tickLength + barThickness) * 2 plus 2.5 times h3.h.b of the dp size. With
            // the defaults (tick 4, thickness 2) and a value of 40 from h3.h.b, that is 12 + 100 =
            // 112.
            float width = (tickLength + barThickness) * 2.0F + h3.h.b(textDpSize) * 2.5F;
            // With the default outline 0 and thickness 2, barHeight is 2.
            float barHeight = 2 * outlineWidth + barThickness;
            // Two label rows are reserved only when a secondary system exists. The height is
            // (h3.h.a of the text size + labelGap) * rows + barHeight.
            int rows = systemsOut.secondary != null ? 2 : 1;
            x.b_2.a(y1_2.j(modifier, width, (h3.h.a(textDpSize) + labelGap) * rows + barHeight), null,
                    f1.m_2.c(1891146113, new SegmentContent(barHeight, systemsOut, metersPerPixel, textSize,
                            arrangementOut, textMeasurer, styleOut, contentColor, backgroundColor, barThickness,
                            outlineWidth, tickLength, labelGap), composer),
                    composer, 3072);
        } else {
            composer.S();
            systemsOut = mapLayerSource;
            styleOut = textStyle;
            arrangementOut = arrangement;
        }
        scope = composer.s();
        if (scope == null) {
            return;
        }
        restart = new LayerUpdater(metersPerPixel, modifier, systemsOut, contentColor, backgroundColor, outlineWidth,
                barThickness, styleOut, arrangementOut, changed, 1);
        scope.d = restart;
    }

    /**
     * Picks from measurementSystem.k the largest step not above the allowed length derived from
     * maxLength, and converts it back to pixels with metersPerPixel. It then formats the step in a
     * unit chosen from measurementSystem.i.
     */
    public static final LengthLabel formatLength(m9.d_2 measurementSystem, double metersPerPixel, float maxLength,
            x0.p_2 composer) {
        wa.a_2 meter = wa.a_2.Meter;
        // A NaN product, for example from a NaN metersPerPixel, is rejected with
        // IllegalArgumentException before any rounding.
        double meters = meter.a() * metersPerPixel;
        if (Double.isNaN(meters)) {
            throw new IllegalArgumentException("Length value cannot be NaN.");
        }
        long baseLength = md.a_2.I(meters);
        double factor = maxLength;
        long roundedFactor = md.a_2.I(factor);
        // A whole-number factor goes through r0.e_2.w with the rounded factor. A fractional one
        // multiplies r0.e_2.x(baseLength) by the factor and passes the product to md.a_2.I.
        long maxLengthValue = roundedFactor == factor ? r0.e_2.w(baseLength, roundedFactor)
                : md.a_2.I(r0.e_2.x(baseLength) * factor);
        wc.b_2 steps = (wc.b_2) measurementSystem.k;
        int stepCount = steps.a();
        r0.g_2.E(steps.a(), stepCount);
        // Binary search for the largest step not above the maximum length
        int high = stepCount - 1;
        int low = 0;
        int index;
        // The search assumes the steps are sorted ascending by field i. An exact hit breaks with
        // that index; a miss leaves index = -(insertion point + 1).
        while (true) {
            if (low > high) {
                index = -(low + 1);
                break;
            }
            index = low + high >>> 1;
            int comparison = kd.k_2.h(((va.a_2) steps.get(index)).i, maxLengthValue);
            if (comparison < 0) {
                low = index + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = index - 1;
        }
        Object step;
        if (index >= 0) {
            step = steps.get(index);
        } else {
            // On a miss, the step just below the insertion point is taken, or the first step when
            // every step exceeds the maximum. For example, lengths [1, 2, 5] with a maximum of 4
            // end with low 2 and index -3, so below is 1 and step 2 is chosen.
            int below = -index - 2;
            step = steps.get(below < 0 ? 0 : below);
        }
        long stepLength = ((va.a_2) step).i;
        // The pixel length is the step converted to meters divided by metersPerPixel.
        float stepPixels = (float) (va.a_2.a(stepLength, wa.a_2.Meter) / metersPerPixel);
        composer.Y(-2047629118);
        List units = (List) measurementSystem.i;
        // Units are scanned from the end of the list. The loop stops at the first unit whose
        // r0.e_2.w(1, unit.a()) does not exceed stepLength.
        ListIterator iterator = units.listIterator(units.size());
        Object match;
        wa.c_2 unit;
        do {
            if (!iterator.hasPrevious()) {
                match = null;
                break;
            }
            match = iterator.previous();
            unit = (wa.c_2) match;
        } while (kd.k_2.h(r0.e_2.w(1, unit.a()), stepLength) > 0);
        wa.c_2 chosenUnit = (wa.c_2) match;
        // When no unit qualifies, vc.m_2.Y(units) supplies the fallback unit.
        if (chosenUnit == null) {
            chosenUnit = (wa.c_2) vc.m_2.Y(units);
        }
        // The label text is the step converted into the chosen unit and formatted by
        // measurementSystem.o; it is returned with the pixel length.
        String text = measurementSystem.o(va.a_2.a(stepLength, chosenUnit), chosenUnit, composer);
        composer.q(false);
        return new LengthLabel(text, stepPixels);
    }
}
