package app.location2;

import app.core.a0_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import app.models.Avatar;
import app.models.Device;
import app.models.LocationQuery;
import app.models.LocationResult;
import app.onloc.android.R;

import c6.w_2;

import c8.i_2;
import c8.j_2;

import i2.y0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import kd.k_2;
import kd.u_2;

import l2.n0_2;

import expr.h;
import expr.n_2;

import o7.s_2;

import p0.a1_2;

import s1.r_2;
import s1.x_2;

import sa.c0_2;

import u.l2_2;

import vc.m_2;
import vc.v_2;

import x0.e2_2;
import x0.m2;
import x0.n1_2;
import x0.p2_2;
import x0.p_2;
import x0.q_2;
import x0.t0_2;

import yd.b0_2;

public abstract class LocationUtils {
    public static x1.f_2 sharedInstance;
    public static final float ACCURACY_ALPHA;

    static {
        ACCURACY_ALPHA = 0.38f;
    }

    /**
     * Each long packs two floats as raw bits, the high 32 bits for x or width and the low 32 bits
     * for y or height. The result is left, top, left + width, top + height. Offset (10, 20) with
     * size (5, 5) gives (10, 20, 15, 25).
     */
    public static final r1.c_2 rectFromOffsetAndSize(long offset, long size) {
        int xBits = (int)(offset >> 0x20);
        int yBits = (int)(offset & 0xFFFFFFFFL);
        float left = Float.intBitsToFloat(xBits);
        float top = Float.intBitsToFloat(yBits);
        return new r1.c_2(left, top, Float.intBitsToFloat(((int)(size >> 0x20))) + Float.intBitsToFloat(xBits), Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL))) + Float.intBitsToFloat(yBits));
    }

    /**
     * Draws one device on the map: an optional bearing cone, an accuracy circle, then either the
     * avatar image or a coloured triangle puck with a border, and finally the device name.
     */
    public static final void locationPuck(int id, LocationQuery location, Device device, LocationResult locationResult, double metersPerDp, String baseUrl, boolean showAvatar, boolean selected, jd.a_2 onClick, jd.a_2 onLongClick, p_2 composer, int changed) {
        k_2.f("location", location);
        Float bearingAccuracy = location.bearingAccuracy;
        Float bearing = location.bearing;
        Avatar avatar = locationResult.avatar;
        composer.Z(-1323392796);
        // Gathers one change flag per parameter into dirty. showAvatar and selected get no flag
        // here, so only the caller's changed bits cover them.
        int dirty = (composer.e(id) ? 4 : 2) | changed | (composer.i(location) ? 0x20 : 16) | (composer.i(device) ? 0x100 : 0x80) | (composer.g(locationResult) ? 0x800 : 0x400) | (composer.c(metersPerDp) ? 0x4000 : 0x2000) | (composer.g(baseUrl) ? 0x20000 : 0x10000) | (composer.i(onClick) ? 0x4000000 : 0x2000000) | (composer.i(onLongClick) ? 0x20000000 : 0x10000000);
        // When the skip check passes nothing is redrawn, but the block at the end still records
        // how to rerun this call.
        if(!composer.P(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            composer.S();
        }
        else {
            double accuracy = location.accuracy;
            String name = device.name;
            // An explicit device colour must be a string Color.parseColor accepts, or it throws.
            // Without one the colour is derived from the device name.
            long color = device.color == null ? DeviceColors.forName(name) : x_2.c(Color.parseColor(device.color));
            // The cone needs both bearing and its accuracy. If either is missing only an empty
            // group is emitted, keeping both branches structurally alike.
            if(bearing == null || bearingAccuracy == null) {
                composer.Y(-1689038210);
                composer.q(false);
            }
            else {
                composer.Y(-1689382248);
                MapHelpers.BearingConeLayer(id, location.longitude, location.latitude, bearing, bearingAccuracy, metersPerDp, color, selected, composer, dirty & 14 | dirty << 3 & 0x70000 | 0xC00000);
                composer.q(false);
            }
            c0_2 position = new c0_2(location.longitude, location.latitude);
            sa.x_2 point = new sa.x_2(position);
            // A single point source serves the accuracy circle and every puck layer, so they
            // always sit at the same position.
            ja.d_2 source = a.a_2.H(new ja.b_2(point), composer);
            // The circle radius in dp is accuracy in metres divided by metersPerDp. 30 m at 2 m/dp
            // gives 15 dp.
            String accuracyLayerId = qa.b_2.b(id, "location-accuracy-");
            // Accuracy circle radius in dp
            h radius = y7.g_2.D(((float)(accuracy / metersPerDp)));
            eb.c_2 opacityDefault = n_2.b;
            n_2 opacity = org.slf4j.helpers.l_2.s0(0.5f);
            ma.b_2 fillColor = y7.g_2.E(color);
            ma.b_2 colorDefault = ma.b_2.b;
            eb.c_2 radiusDefault = h.b;
            w_2.a(accuracyLayerId, source, null, 0.0f, null, false, null, null, null, opacity, fillColor, null, radius, null, null, null, null, null, null, null, composer, 64, 2085884);
            ma.a_2 layerFlag = ma.a_2.b;
            x0.e_2 empty = x0.l_2.a;
            // The avatar path needs showAvatar, a base URL and an avatar URL. Missing any of them
            // falls back to the triangle puck.
            if(showAvatar && baseUrl != null && (avatar != null ? avatar.url : null) != null) {
                composer.Y(-1688527330);
                p2_2 localContext = n0_2.b;
                Context context = (Context)composer.k(localContext);
                c8.e_2 request = new c8.e_2(context);
                // The URL is joined with a single slash, so baseUrl is expected without a trailing
                // slash.
                request.c = baseUrl + "/" + avatar.url;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                b1.e_2 configKeyDefault = j_2.a;
                o7.h configExtras = request.b();
                b1.e_2 bitmapConfigKey = j_2.b;
                Map configMap = configExtras.a;
                // config is a fixed non-null constant, so the put branch is the one taken.
                if(config != null) {
                    configMap.put(bitmapConfigKey, config);
                }
                else {
                    configMap.remove(bitmapConfigKey);
                }
                // The image is requested at a fixed 192 by 192 size regardless of zoom.
                rf.b_2.b(192);
                d8.a_2 width = new d8.a_2(192);
                rf.b_2.b(192);
                d8.a_2 height = new d8.a_2(192);
                request.m = new d8.e_2(new d8.h(width, height));
                f8.a_2[] transformationArray = {new f8.a_2()};
                b1.e_2 transformationsKeyDefault = i_2.a;
                List transformations = vc.k_2.a0(transformationArray);
                o7.h transformationExtras = request.b();
                b1.e_2 transformationsKey = i_2.a;
                List transformationsCopy = a.a_2.K(transformations);
                Map transformationMap = transformationExtras.a;
                if(transformationsCopy != null) {
                    transformationMap.put(transformationsKey, transformationsCopy);
                }
                else {
                    transformationMap.remove(transformationsKey);
                }
                u_2 ref = new u_2();
                String transformationKeys = m_2.X(transformations, null, null, null, new a0_2(6, ref), 0x1F);
                if(transformationKeys != null) {
                    request.c().put("coil#transformations", transformationKeys);
                }
                else {
                    request.c().remove("coil#transformations");
                }
                c8.h imageRequest = request.a();
                ma.o_2 defaultTransform = p7.h.C;
                y0_2 contentScale = i2.h.b;
                o7.l_2 imageLoader = s_2.a((Context)composer.k(localContext));
                p7.a_2 previewHandler = (p7.a_2)composer.k(p7.p_2.a);
                composer.Y(-1242991349);
                // The trace section is closed in finally, so it stays balanced even if building
                // the painter throws.
                Trace.beginSection("rememberAsyncImagePainter");
                p7.h painter;
                try {
                    c8.h rememberedRequest = q7.g_2.c(imageRequest, composer);
                    q7.g_2.f(rememberedRequest);
                    p7.b_2 input = new p7.b_2(imageLoader, rememberedRequest, previewHandler);
                    Object painterSlot = composer.M();
                    if(painterSlot == empty) {
                        painterSlot = new p7.h(input);
                        composer.i0(painterSlot);
                    }
                    painter = (p7.h)painterSlot;
                    Object scopeSlot = composer.M();
                    if(scopeSlot == empty) {
                        scopeSlot = q_2.n(composer);
                        composer.i0(scopeSlot);
                    }
                    painter.t = (vd.a0_2)scopeSlot;
                    painter.u = defaultTransform;
                    painter.v = contentScale;
                    painter.w = 1;
                    painter.x = q7.g_2.a(composer);
                    painter.n(input);
                    composer.q(false);
                }
                finally {
                    Trace.endSection();
                }
                b0_2 painterState = painter.B;
                Object initialState = painterState.i.getValue();
                yc.i_2 emptyContext = yc.i_2.i;
                boolean inputsChanged = composer.i(emptyContext) | composer.i(painterState);
                Object collectorSlot = composer.M();
                if(inputsChanged || collectorSlot == empty) {
                    collectorSlot = new l2_2(emptyContext, painterState, null, 9);
                    composer.i0(collectorSlot);
                }
                jd.e_2 collector = (jd.e_2)collectorSlot;
                Object stateSlot = composer.M();
                if(stateSlot == empty) {
                    stateSlot = q_2.w(initialState);
                    composer.i0(stateSlot);
                }
                t0_2 state = (t0_2)stateSlot;
                boolean collectorChanged = composer.i(collector);
                Object effectSlot = composer.M();
                if(collectorChanged || effectSlot == empty) {
                    effectSlot = new m2(collector, state, null, 1);
                    composer.i0(effectSlot);
                }
                q_2.g(painterState, emptyContext, ((jd.e_2)effectSlot), composer);
                // Only show the avatar puck once the image has loaded
                if(state.getValue() instanceof p7.f_2) {
                    composer.Y(-1688050860);
                    // This layer id is built from locationResult.id, while the triangle path uses
                    // the id parameter.
                    String puckLayerId = qa.b_2.b(locationResult.id, "location-puck-");
                    ma.p_2 icon = rf.b_2.H(painter, 6);
                    // The click handler is rebuilt only when onClick is flagged changed or nothing
                    // was stored yet. Otherwise the earlier instance is reused.
                    boolean clickChanged = (0xE000000 & dirty) == 0x4000000;
                    Object clickSlot = composer.M();
                    if(clickChanged || clickSlot == empty) {
                        clickSlot = new a1_2(9, onClick);
                        composer.i0(clickSlot);
                    }
                    jd.c_2 clickHandler = (jd.c_2)clickSlot;
                    boolean longClickChanged = (dirty & 0x70000000) == 0x20000000;
                    Object longClickSlot = composer.M();
                    if(longClickChanged || longClickSlot == empty) {
                        longClickSlot = new a1_2(10, onLongClick);
                        composer.i0(longClickSlot);
                    }
                    y7.g_2.f(puckLayerId, source, null, 0.0f, null, false, null, null, null, null, null, icon, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, layerFlag, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, clickHandler, ((jd.c_2)longClickSlot), composer, 64, 0, 1879044092, Integer.MAX_VALUE);
                    composer.q(false);
                }
                else {
                    composer.Y(-1687702978);
                    composer.q(false);
                }
                composer.q(false);
            }
            else {
                composer.Y(-1687662740);
                // Built by plain concatenation; id 7 gives "location-puck-border-7".
                String borderLayerId = "location-puck-border-" + id;
                ma.p_2 borderIcon = rf.b_2.H(org.slf4j.helpers.l_2.y0(R.drawable.triangle, composer), 2);
                n_2 borderSize = org.slf4j.helpers.l_2.s0(1.25f);
                ma.b_2 borderColor = y7.g_2.E(r_2.c);
                int clickBits = dirty & 0xE000000;
                boolean clickChanged = clickBits == 0x4000000;
                Object borderClickSlot = composer.M();
                if(clickChanged || borderClickSlot == empty) {
                    borderClickSlot = new a1_2(11, onClick);
                    composer.i0(borderClickSlot);
                }
                jd.c_2 borderClickHandler = (jd.c_2)borderClickSlot;
                int longClickBits = dirty & 0x70000000;
                boolean longClickChanged = longClickBits == 0x20000000;
                Object borderLongClickSlot = composer.M();
                if(longClickChanged || borderLongClickSlot == empty) {
                    borderLongClickSlot = new a1_2(12, onLongClick);
                    composer.i0(borderLongClickSlot);
                }
                y7.g_2.f(borderLayerId, source, null, 0.0f, null, false, null, null, null, null, null, borderIcon, null, borderColor, null, null,
                        null, borderSize, null, null, null, null, null, null, null, null, null, layerFlag, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        borderClickHandler, ((jd.c_2)borderLongClickSlot), composer, 64, 0, 1878765564, Integer.MAX_VALUE);
                String puckLayerId = qa.b_2.b(id, "location-puck-");
                ma.p_2 puckIcon = rf.b_2.H(org.slf4j.helpers.l_2.y0(R.drawable.triangle, composer), 2);
                // Packed offset (x = 0, y = 1)
                long offsetBits = (long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL;
                // The zero test picks the shared default only for an all-zero packing. Since y is
                // 1 the packed value is nonzero and a new offset is created.
                ma.i_2 puckOffset = offsetBits == 0L ? ma.i_2.b : new ma.i_2(offsetBits);
                ma.b_2 puckColor = y7.g_2.E(color);
                boolean puckClickChanged = clickBits == 0x4000000;
                Object puckClickSlot = composer.M();
                if(puckClickChanged || puckClickSlot == empty) {
                    puckClickSlot = new a1_2(13, onClick);
                    composer.i0(puckClickSlot);
                }
                jd.c_2 puckClickHandler = (jd.c_2)puckClickSlot;
                boolean puckLongClickChanged = longClickBits == 0x20000000;
                Object puckLongClickSlot = composer.M();
                if(puckLongClickChanged || puckLongClickSlot == empty) {
                    puckLongClickSlot = new a1_2(14, onLongClick);
                    composer.i0(puckLongClickSlot);
                }
                y7.g_2.f(puckLayerId, source, null, 0.0f, null, false, null, null, null, null, null, puckIcon, null, puckColor, null, null,
                        null, null, null, null, null, null, null, null, null, puckOffset, null, layerFlag, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        puckClickHandler, ((jd.c_2)puckLongClickSlot), composer, 64, 0, 1811918844, Integer.MAX_VALUE);
                composer.q(false);
            }
            // The name label is drawn after either puck variant, whenever the call is not skipped.
            ComposeUtils.locationDeviceName(id, location.longitude, location.latitude, name, onClick, onLongClick, composer, dirty & 14 | dirty >> 12 & 0xE000 | dirty >> 12 & 0x70000);
        }
        n1_2 scope = composer.s();
        if(scope != null) {
            // Stores all arguments and the caller's original changed bits, so a rerun repeats this
            // call with the same inputs.
            scope.d = new w6.f_2(id, location, device, locationResult, metersPerDp, baseUrl, showAvatar, selected, onClick, onLongClick, changed);
        }
    }

    public static void logEntry(Logger logger, te.a_2 task, te.c_2 queue, String message) {
        // The message is left-aligned and padded to 22 characters. Longer messages are not cut.
        logger.fine(queue.b + " " + String.format("%-22s", new Object[]{message}) + ": " + task.a);
    }

    /**
     * Bounds are checked before order, so each fault gets its own exception type. An empty range
     * (start == end) and end == size both pass. With size 5, (3, 2) throws
     * IllegalArgumentException and (-1, 2) throws IndexOutOfBoundsException.
     */
    public static void checkPositionIndexes(int startIndex, int endIndex, int size) {
        if(startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: " + size);
        }
        if(startIndex > endIndex) {
            throw new IllegalArgumentException(a0.u_2.l(startIndex, endIndex, "startIndex: ", " > endIndex: "));
        }
    }

    public static void checkFromToIndexes(int fromIndex, int toIndex, int size) {
        if(fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if(fromIndex > toIndex) {
            throw new IllegalArgumentException(a0.u_2.l(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * The returned state starts false and keeps its value across passes, because it is created
     * only when nothing was stored yet.
     */
    public static final t0_2 rememberBooleanState(v.i_2 interactionSource, p_2 composer, int changed) {
        Object stateSlot = composer.M();
        x0.e_2 empty = x0.l_2.a;
        if(stateSlot == empty) {
            stateSlot = q_2.w(Boolean.FALSE);
            composer.i0(stateSlot);
        }
        t0_2 state = (t0_2)stateSlot;
        // The effect is rebuilt when the caller marks the interaction source as changed, or when
        // it compares unequal to the stored one.
        boolean sourceChanged = (changed & 14 ^ 6) > 4 && composer.g(interactionSource) || (changed & 6) == 4;
        Object effectSlot = composer.M();
        if(sourceChanged || effectSlot == empty) {
            effectSlot = new s0.g_2(interactionSource, state, null, 10);
            composer.i0(effectSlot);
        }
        q_2.h(interactionSource, ((jd.e_2)effectSlot), composer);
        return state;
    }

    public static MapUtils createStrategy(int type) {
        // Any type other than 1 yields the same strategy as type 0.
        switch(type) {
            case 0: {
                return new z8.l_2();
            }
            case 1: {
                return new z8.e_2();
            }
            default: {
                return new z8.l_2();
            }
        }
    }

    /**
     * Odd-length input is rejected before any parsing. An empty string gives an empty array.
     * Digits are accepted in either case, so "0aFF" gives {10, -1}.
     */
    public static byte[] hexToBytes(String hex) {
        if(hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for(int index = 0; index < bytes.length; ++index) {
            int charIndex = index * 2;
            int high = Character.digit(hex.charAt(charIndex), 16);
            int low = Character.digit(hex.charAt(charIndex + 1), 16);
            if(high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bytes[index] = (byte)(high * 16 + low);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for(int index = 0; index < bytes.length; ++index) {
            // Masking with 0xFF turns negative bytes into 128..255, so -1 prints "ff" rather than
            // a signed value. Output is always lower case, two characters per byte.
            int value = bytes[index] & 0xFF;
            builder.append("0123456789abcdef".charAt(value / 16));
            builder.append("0123456789abcdef".charAt(value % 16));
        }
        return builder.toString();
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /**
     * Rounds half away from zero into the largest unit that keeps the number under 1000, then
     * right-aligns the text in six characters.
     */
    public static final String formatDuration(long nanos) {
        String formatted;
        // Cut-offs sit at 999500 rather than 1000000 so a value that would round up to 1000 moves
        // to the next unit. 999499 ns gives "999 µs" and 999500 ns gives "1 ms".
        if(nanos <= -999500000L) {
            formatted = a0.u_2.m((nanos - 500000000L) / 1000000000L, " s ", new StringBuilder());
        }
        else if(nanos <= -999500L) {
            formatted = a0.u_2.m((nanos - 500000L) / 1000000L, " ms", new StringBuilder());
        }
        else if(nanos <= 0L) {
            formatted = a0.u_2.m((nanos - 500L) / 1000L, " \u00B5s", new StringBuilder());
        }
        else if(nanos < 999500L) {
            formatted = a0.u_2.m((nanos + 500L) / 1000L, " \u00B5s", new StringBuilder());
        }
        else if(nanos < 999500000L) {
            formatted = a0.u_2.m((nanos + 500000L) / 1000000L, " ms", new StringBuilder());
        }
        else {
            // The seconds suffix carries a trailing space so all three suffixes are three
            // characters wide and columns stay aligned.
            formatted = a0.u_2.m((nanos + 500000000L) / 1000000000L, " s ", new StringBuilder());
        }
        return String.format("%6s", new Object[]{formatted});
    }

    public static yc.f_2 getElement(yc.f_2 element, yc.g_2 key) {
        k_2.f("key", key);
        if(k_2.b(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * A resource id is preferred. If the attribute is absent, its id is 0, or the lookup returns
     * null, the attribute's own colour value is used instead.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if(attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if(resourceId != 0) {
                ColorStateList colorStateList = LockIcons.getColorStateList(context, resourceId);
                if(colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static ColorStateList getColorStateListFromAttrs(Context context, eb.c_2 attributes, int index) {
        if(((TypedArray)attributes.k).hasValue(index)) {
            int resourceId = ((TypedArray)attributes.k).getResourceId(index, 0);
            if(resourceId != 0) {
                ColorStateList colorStateList = LockIcons.getColorStateList(context, resourceId);
                if(colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.v(index);
    }

    /**
     * Same fallback order as the colour lookup: resource id first, then the attribute's own
     * drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
        if(attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if(resourceId != 0) {
                Drawable drawable = md.a_2.p(context, resourceId);
                if(drawable != null) {
                    return drawable;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // The 1.3 threshold is inclusive.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static yc.h minusKey(yc.f_2 element, yc.g_2 key) {
        k_2.f("key", key);
        // A matching key yields the shared yc.i_2.i instance in place of the element.
        return k_2.b(element.getKey(), key) ? yc.i_2.i : element;
    }

    public static yc.h plus(yc.f_2 element, yc.h context) {
        k_2.f("context", context);
        // Adding to yc.i_2.i, compared by identity, returns the element itself without folding.
        return context == yc.i_2.i ? element : ((yc.h)context.G(element, new v2.a0_2(20)));
    }

    public static final void drainUntil(e2_2 writer, x0.c_2 applier, int group) {
        while(true) {
            int current = writer.v;
            // Stops once group lies strictly between writer.v and writer.u, or when both writer.v
            // and group are zero.
            if(group > current && group < writer.u || current == 0 && group == 0) {
                return;
            }
            writer.M();
            if(writer.y(writer.v)) {
                applier.l();
            }
            writer.j();
        }
    }

    /**
     * Reads the layout that writeCacheEntry writes, one line per field: status code, sent time,
     * received time, header line count, then that many name:value lines. Malformed numbers throw
     * NumberFormatException.
     */
    public static y7.q_2 readCacheEntry(hf.b0_2 source) {
        int code = Integer.parseInt(source.X(0x7FFFFFFFFFFFFFFFL));
        long sentAt = Long.parseLong(source.X(0x7FFFFFFFFFFFFFFFL));
        long receivedAt = Long.parseLong(source.X(0x7FFFFFFFFFFFFFFFL));
        LinkedHashMap headers = new LinkedHashMap();
        int headerCount = Integer.parseInt(source.X(0x7FFFFFFFFFFFFFFFL));
        for(int index = 0; index < headerCount; ++index) {
            String line = source.X(0x7FFFFFFFFFFFFFFFL);
            // Splits at the first colon only, so a value may itself contain colons. A line without
            // a colon aborts the whole read.
            int colon = sd.i_2.Q(line, ':', 0, 6);
            if(colon == -1) {
                throw new IllegalArgumentException("Unexpected header: " + line);
            }
            String rawName = line.substring(0, colon);
            k_2.e("substring(...)", rawName);
            String name = sd.i_2.n0(rawName).toString();
            // The value is kept exactly as written after the colon, including any leading space.
            String value = line.substring(colon + 1);
            k_2.e("substring(...)", value);
            Locale locale = Locale.ROOT;
            // Names are lower-cased with Locale.ROOT, so lookups ignore case and do not shift with
            // the device's default locale. Repeated names collect their values in file order under
            // one key.
            String key = name.toLowerCase(locale);
            k_2.e("toLowerCase(...)", key);
            Object values = headers.get(key);
            if(values == null) {
                values = new ArrayList();
                headers.put(key, values);
            }
            ((List)values).add(value);
        }
        return new y7.q_2(code, sentAt, receivedAt, new y7.o_2(v_2.B(headers)), null, null);
    }

    public static void updateElevation(View view, z8.j_2 drawable) {
        u8.a_2 overlay = drawable.j.c;
        // Nothing happens unless the overlay exists and its flag is set.
        if(overlay == null || !overlay.a) {
            return;
        }
        float elevation = 0.0f;
        // Sums elevation over every View ancestor, stopping at the first parent that is not a
        // View.
        for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += ((View)parent).getElevation();
        }
        z8.h state = drawable.j;
        // The drawable is refreshed only when the summed elevation actually changed.
        if(state.m != elevation) {
            state.m = elevation;
            drawable.r();
        }
    }

    /**
     * Treats Long.MAX_VALUE and Long.MIN_VALUE as positive and negative infinity. An infinite
     * operand times zero throws. Otherwise the result is infinity whose sign is the product of the
     * signs, so MIN_VALUE times -3 gives MAX_VALUE.
     */
    public static final long multiplySaturated(long value, long factor) {
        if(areEqual(value, 0x7FFFFFFFFFFFFFFFL) | areEqual(value, 0x8000000000000000L) | (areEqual(factor, 0x7FFFFFFFFFFFFFFFL) | areEqual(factor, 0x8000000000000000L))) {
            if(value == 0L || factor == 0L) {
                throw new IllegalArgumentException("Multiplying an infinite value by zero yields an undefined result.");
            }
            return Long.signum(value) == Long.signum(factor) ? 0x7FFFFFFFFFFFFFFFL : 0x8000000000000000L;
        }
        long product = value * factor;
        // Overflow is caught by dividing the wrapped product back. For 2^62 * 4 the product wraps
        // to 0, and 0 / 2^62 != 4. Zero value is excluded so the division cannot fail.
        boolean overflow = value != 0L && product / value != factor;
        // An overflow with equal signs saturates to MAX_VALUE below; with differing signs it
        // saturates to MIN_VALUE here.
        if(!overflow || Long.signum(value) != Long.signum(factor)) {
            return overflow ? 0x8000000000000000L : product;
        }
        return 0x7FFFFFFFFFFFFFFFL;
    }

    public static final double durationToDouble(long value) {
        // The saturated extremes map to infinities. Other values convert directly and lose
        // precision above 2^53.
        if(areEqual(value, 0x7FFFFFFFFFFFFFFFL)) {
            return Double.POSITIVE_INFINITY;
        }
        if(areEqual(value, 0x8000000000000000L)) {
            return Double.NEGATIVE_INFINITY;
        }
        return (double)value;
    }

    public static void writeCacheEntry(y7.q_2 entry, hf.a0_2 sink) {
        sink.e(entry.a);
        sink.writeByte(10);
        sink.e(entry.b);
        sink.writeByte(10);
        sink.e(entry.c);
        sink.writeByte(10);
        // The count written is the number of values, not of names, because every value gets its
        // own line. Headers {a: [1, 2], b: [3]} write 3, matching the reader's line loop.
        Set entries = entry.d.a.entrySet();
        int count = 0;
        for(Object header: entries) {
            count += ((List)((Map.Entry)header).getValue()).size();
        }
        sink.e(count);
        sink.writeByte(10);
        for(Object header: entries) {
            for(Object value: ((List)((Map.Entry)header).getValue())) {
                // Written as name:value with no space after the colon. Names come back lower-cased
                // on read.
                sink.i0(((String)((Map.Entry)header).getKey()));
                sink.i0(":");
                sink.i0(((String)value));
                sink.writeByte(10);
            }
        }
    }

    public abstract LocationUtils resolve(kd.f_2 type, String qualifier);
}
