/*
 * Static helpers of unrelated kinds gathered in one abstract class: range checks, hex conversion,
 * saturating long arithmetic and duration formatting, colour and drawable lookup from attributes
 * with resource fallbacks, a line-based text layout for a cached response, and a few composition
 * and element-key utilities. The methods share no state apart from the public static fields.
 * writeCacheEntry and readCacheEntry must agree on the same line layout, and multiplySaturated and
 * durationToDouble both treat the two long extremes as infinities.
 */
package app.location;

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
import app.models.User;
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

public abstract class LocationUtilsLibrary {
    /**
     * Public and mutable, with no assignment in this class, so it stays null until other code sets
     * it.
     */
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
        // The arithmetic shift followed by the int cast keeps exactly the upper 32 bits, and the
        // mask keeps the lower 32.
        int xBits = (int)(offset >> 0x20);
        int yBits = (int)(offset & 0xFFFFFFFFL);
        float left = Float.intBitsToFloat(xBits);
        float top = Float.intBitsToFloat(yBits);
        // The size halves are added to the offset halves with no ordering check, so a negative
        // width gives a right edge to the left of left.
        return new r1.c_2(left, top, Float.intBitsToFloat(((int)(size >> 0x20))) + Float.intBitsToFloat(xBits), Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL))) + Float.intBitsToFloat(yBits));
    }

    /**
     * The whole string is built before logger.fine is called, so the cost is paid even when FINE
     * is disabled. Message "run" is followed by 19 spaces, then ": " and task.a.
     */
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

    /**
     * Same rule as checkPositionIndexes, with from/to wording in the messages. With size 5, (0, 5)
     * and (2, 2) pass, (4, 3) throws IllegalArgumentException and (0, 6) throws
     * IndexOutOfBoundsException.
     */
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
        // Unless the source changed, the stored effect object is reused, so the same instance
        // reaches q_2.h on later passes.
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
            // Character.digit also accepts other Unicode hexadecimal forms, such as full-width
            // digits and letters, so those parse too.
            int high = Character.digit(hex.charAt(charIndex), 16);
            int low = Character.digit(hex.charAt(charIndex + 1), 16);
            if(high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // high * 16 + low spans 0..255, and the byte cast wraps 128..255 to negatives, so "ff"
            // stores -1.
            bytes[index] = (byte)(high * 16 + low);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        // The capacity is set to the exact output length; an empty array gives an empty string.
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

    /**
     * Used by multiplySaturated and durationToDouble to compare against the two long extremes.
     */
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
            // Subtracting half a unit before dividing rounds negatives away from zero, because
            // long division truncates toward zero. -1500000 ns gives (-2000000) / 1000000 = -2 ms.
            formatted = a0.u_2.m((nanos - 500000L) / 1000000L, " ms", new StringBuilder());
        }
        else if(nanos <= 0L) {
            // Zero takes this branch and still gives 0, since -500 / 1000 truncates to 0.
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
        // %6s pads on the left to six characters and never truncates longer text, such as large
        // second counts.
        return String.format("%6s", new Object[]{formatted});
    }

    /**
     * Yields the element only when its own key matches key, and null otherwise; a single element
     * has nothing further to search.
     */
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

    /**
     * Same fallback order as getColorStateList, reading the TypedArray held in attributes.k and
     * ending with attributes.v(index) instead of the array's own lookup.
     */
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

    /**
     * fontScale is read from the current configuration at call time, so 1.3 returns true and 1.29
     * returns false.
     */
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
            // The loop ends only through the stop test at its top, so these calls must move
            // writer.v or writer.u toward it.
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
        // Fields are read in exactly the order writeCacheEntry emits them; changing either side's
        // order makes the numeric parses fail.
        int code = Integer.parseInt(source.X(0x7FFFFFFFFFFFFFFFL));
        long sentAt = Long.parseLong(source.X(0x7FFFFFFFFFFFFFFFL));
        long receivedAt = Long.parseLong(source.X(0x7FFFFFFFFFFFFFFFL));
        LinkedHashMap headers = new LinkedHashMap();
        // A header count of zero or less skips the loop and yields an empty header map.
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
        // The LinkedHashMap keeps names in the order first seen, and is passed on through v_2.B.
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
        // An infinity on either side takes this branch. MAX_VALUE times MIN_VALUE gives MIN_VALUE,
        // because the signs differ.
        if(areEqual(value, 0x7FFFFFFFFFFFFFFFL) | areEqual(value, 0x8000000000000000L) | (areEqual(factor, 0x7FFFFFFFFFFFFFFFL) | areEqual(factor, 0x8000000000000000L))) {
            if(value == 0L || factor == 0L) {
                throw new IllegalArgumentException("Multiplying an infinite value by zero yields an undefined result.");
            }
            return Long.signum(value) == Long.signum(factor) ? 0x7FFFFFFFFFFFFFFFL : 0x8000000000000000L;
        }
        // Because extreme operands left above, this division never meets MIN_VALUE / -1. That case
        // needs factor to be MIN_VALUE.
        long product = value * factor;
        // Overflow is caught by dividing the wrapped product back. For 2^62 * 4 the product wraps
        // to 0, and 0 / 2^62 != 4. Zero value is excluded so the division cannot fail.
        boolean overflow = value != 0L && product / value != factor;
        // An overflow with equal signs saturates to MAX_VALUE below; with differing signs it
        // saturates to MIN_VALUE here.
        if(!overflow || Long.signum(value) != Long.signum(factor)) {
            // 3 times -2^62 wraps to 2^62 with differing signs, so MIN_VALUE is returned; a
            // product that did not overflow is returned unchanged.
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
        // Sent time and received time follow the status code. Each is written with sink.e and
        // ended by byte 10, the line feed that closes every field.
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

    /**
     * The only abstract member. Every other member is static and usable without an instance.
     */
    public abstract LocationUtils resolve(kd.f_2 type, String qualifier);
}
