/*
 * Static helpers for drag tracking, theme colors, collections and unsigned number parsing, plus
 * three abstract filter hooks left to subclasses. trackVelocity, getAxisOffset and
 * getAxisStartOffset share one packing of two floats into a long and one projection onto a single
 * axis. trackVelocity also keeps a ring of at most three samples in the SampleBuffer it is given,
 * so one buffer has to be passed for every sample of a gesture. parseHexInt rests on
 * parseUnsignedIntOrNull, and createInstance uses rethrowUnchecked for exceptions thrown inside
 * the constructor.
 */
package app.location;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.v0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import adapters.CallbackAdapter;

import builders.BuiltMap;
import builders.BuiltSet;

import calls.CallBuilder;

import channels.ChannelDefaults;

import collect.CapacityHelper;

import colors.ColorMixer;

import composition.EmptySlot;
import composition.ScopeUpdateRecord;
import composition.SlotDefaults;

import app.models.Device;

import drag.DragOrientation;
import drag.SampleBuffer;

import expr.CallExpression;
import expr.ColorLiteral;
import expr.Expression;
import expr.ListLiteral;
import expr.MapExpression;
import expr.OffsetExpression;
import expr.TextUnitExpression;

import format.FormatSection;

import functions.ArgCallback;
import functions.Callback;

import app.source.Features;
import app.source.GeoJsonSourceWrapper;

import geometry.ColorUtils;
import geometry.Coordinates;

import gesture.DragNode;

import i18n.LocaleState;

import icons.VectorIcon;

import interaction.Selectable;

import kd.k_2;

import app.onloc.permissions.ActionLambda;

import layout.PaddingModifiers;
import layout.Spacing;

import locale.LocaleSpec;

import modifiers.AlignmentValues;
import modifiers.CrossAxisAlign;
import modifiers.ModifierCompanion;
import modifiers.ModifierResolver;
import modifiers.UiModifier;

import motion.MotionTracker;

import nodes.NodeConstructor;
import nodes.NodeFactory;
import nodes.NodeSetters;

import offsets.OffsetMath;

import org.slf4j.helpers.l_2;

import palette.ColorConstants;

import pointer.Axis;
import pointer.PointerSample;

import recompose.RestartLambda;

import selection.SelectLambda;

import sources.GeoJsonSources;

import strings.LocaleSets;

import styling.MathUtils;

import text.TextStyleSpec;

import theme.ContainerModifiers;

import unsigned.UnsignedInt;
import unsigned.UnsignedLong;

import vc.m_2;

import ui.AnnotatedText;
import ui.LocalThemeColors;
import widgets.SelectionIndicator;
import ui.ThemeColors;

import x.t1_2;
import x.u1_2;
import x.y1_2;

import x0.j1_2;
import x0.p_2;
import x0.r2_2;

/**
 * Abstract only because of the three filter methods at the end; every static helper is called on
 * the class itself.
 */
public abstract class ComposeUtilsLibrary {
    /**
     * Public, static and mutable, so all callers share and may replace the same icon; both start
     * null until assigned.
     */
    public static VectorIcon primaryIcon;
    public static VectorIcon secondaryIcon;

    /**
     * Positions are two float bit patterns packed in a long: x in the high 32 bits, y in the low
     * 32.
     */
    public static final void trackVelocity(DragNode node, PointerSample sample, DragOrientation orientation, Axis axis, SampleBuffer buffer, long offset) {
        float axisValue;
        // samples is the buffer's own list, so the clear, set and add below change the buffer
        // across calls.
        ArrayList samples = buffer.samples;
        long position = sample.position;
        boolean pressed = sample.pressed;
        float x = Float.intBitsToFloat((int) (position >> 32));
        // The mask keeps the low 32 bits. x and y stay raw unless the sample is buffered below.
        float y = Float.intBitsToFloat((int) (sample.position & 4294967295L));
        boolean previousPressed = sample.previousPressed;
        // A new press (not pressed before, pressed now) resets the ring buffer so samples from an
        // earlier gesture do not enter the mean.
        if (!previousPressed && pressed) {
            buffer.index = 0;
            samples.clear();
        }
        // The first press sample and the release sample are not buffered; both keep their raw
        // position.
        if (!shouldSkipSample(sample) && (previousPressed || !pressed)) {
            // Keeps the last three samples in a ring buffer and smooths the position by their mean.
            if (samples.size() == 3) {
                // A full buffer overwrites the slot at index. Example: index 0 replaces slot 0 and
                // becomes 1; after slot 2 is replaced, index reaches 3 and is wrapped below.
                samples.set(buffer.index++, sample);
            } else {
                // While fewer than three are held, samples are appended and index stays 0.
                samples.add(sample);
            }
            // index only moves once the buffer is full, so it cycles 0, 1, 2, 0.
            if (buffer.index == 3) {
                buffer.index = 0;
            }
            // The buffer holds one to three samples here, since the current one was just stored.
            ArrayList xs = new ArrayList(samples.size());
            int size = samples.size();
            for (int k = 0; k < size; k++) {
                xs.add(Float.valueOf(Float.intBitsToFloat((int) (((PointerSample) samples.get(k)).position >> 32))));
            }
            x = (float) m_2.N(xs);
            ArrayList ys = new ArrayList(samples.size());
            int size2 = samples.size();
            for (int k = 0; k < size2; k++) {
                ys.add(Float.valueOf(Float.intBitsToFloat((int) (((PointerSample) samples.get(k)).position & 4294967295L))));
            }
            y = (float) m_2.N(ys);
        }
        // Repacks the possibly smoothed x and y. Example: x = 1.0f (bits 0x3F800000) and y = 0.0f
        // give 0x3F80000000000000.
        long smoothed = (Float.floatToRawIntBits(y) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
        // With an orientation, axis must be non-null. Mode 1 takes x, mode 2 takes y, and any
        // other mode records the unprojected position and returns.
        if (orientation != null) {
            int axisMode = axis.value;
            if (axisMode == 1) {
                axisValue = Float.intBitsToFloat((int) (smoothed >> 32));
            } else {
                if (axisMode != 2) {
                    long id = sample.id;
                    long adjusted = OffsetMath.combine(smoothed, offset);
                    ((MotionTracker) node.tracker).addPosition(id, adjusted);
                    return;
                }
                axisValue = Float.intBitsToFloat((int) (smoothed & 4294967295L));
            }
            // Horizontal puts the axis value in x and zeroes y; any other orientation puts it in y
            // and zeroes x.
            if (orientation == DragOrientation.Horizontal) {
                // Example: axisValue 5.0f (bits 0x40A00000) gives 0x40A0000000000000, with y read
                // back as 0.0f.
                smoothed = (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(axisValue)) << 32);
            } else {
                // Example: axisValue 5.0f gives 0x0000000040A00000, with x read back as 0.0f.
                smoothed = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(axisValue) & 4294967295L);
            }
        }
        long id = sample.id;
        // offset is combined after the projection, so it is never projected onto the axis; the
        // pointer id keys the record.
        long adjusted = OffsetMath.combine(smoothed, offset);
        ((MotionTracker) node.tracker).addPosition(id, adjusted);
    }

    /**
     * True only for the release sample: pressed before, not pressed now.
     */
    public static final boolean shouldSkipSample(PointerSample sample) {
        // Example: previousPressed true and pressed false gives true; pressed in both gives false,
        // as does a new press.
        return sample.previousPressed && !sample.pressed;
    }

    /**
     * freeze runs before the size check, so the backing map is frozen even when the shared EMPTY
     * is returned.
     */
    public static BuiltSet ifNotEmpty(BuiltSet set) {
        // Example: a two-element set comes back as itself, while an empty one is swapped for
        // BuiltSet.EMPTY, so identity is kept only for non-empty sets.
        BuiltMap backing = set.backing;
        backing.freeze();
        return backing.size > 0 ? set : BuiltSet.EMPTY;
    }

    /**
     * Identical references, including two nulls, compare equal without calling compareTo; null
     * sorts before any non-null value.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        // Example: (null, "a") gives -1 and ("a", null) gives 1; two distinct non-null values fall
        // through to compareTo.
        return comparable == comparable2 ? 0 : comparable == null ? -1 : comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }

    /**
     * Accepts only a public no-argument constructor; a non-public one is rejected before
     * newInstance is tried.
     */
    public static v0_2 createInstance(Class cls) {
        Constructor declaredConstructor;
        try {
            // Only a parameterless constructor is looked up; a class without one fails here, with
            // NoSuchMethodException as the cause.
            declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, (Throwable) e);
        }
        if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
            throw new RuntimeException("Cannot create an instance of " + cls);
        }
        // An abstract class or an inaccessible one fails inside newInstance and is wrapped in the
        // same message.
        try {
            Object instance = declaredConstructor.newInstance(new Object[0]);
            // The cast to v0_2 is not guarded, so an instance of another type throws
            // ClassCastException, which none of the catches wraps.
            k_2.c(instance);
            return (v0_2) instance;
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, (Throwable) e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, (Throwable) e);
        } catch (InvocationTargetException e) {
            // The InvocationTargetException itself, not its cause, propagates unchecked.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * A resource id wins over inline data; fallbackColor is used only when the attribute does not
     * resolve.
     */
    public static int resolveColor(final Context context, final int attr, final int fallbackColor) {
        TypedValue value = MapUtils.resolveThemeAttr(context, attr);
        Integer color = null;
        if (value != null) {
            int resourceId = value.resourceId;
            // resourceId 0 means the attribute holds no resource reference, so data is taken as
            // the color value itself.
            if (resourceId != 0) {
                // getColor resolves the resource against this context's theme.
                color = Integer.valueOf(context.getColor(resourceId));
            } else {
                color = Integer.valueOf(value.data);
            }
        }
        return color != null ? color.intValue() : fallbackColor;
    }

    /**
     * Same lookup as resolveColor without a fallback; the view's canonical class name is passed to
     * requireThemeAttr.
     */
    public static int getThemeColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value =
                MapUtils.requireThemeAttr(
                        attr,
                        view.getContext(),
                        view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        // value is used here without a null check.
        return resourceId != 0 ? context.getColor(resourceId) : value.data;
    }

    /**
     * Types 20 to 24, 29 and 30 are Character's dash, start, end, connector, other, initial-quote
     * and final-quote punctuation categories.
     */
    public static boolean isPunctuation(int codePoint) {
        // Example: '!' is type 24 and '-' is type 20, so both return true; '$' is a currency
        // symbol (26), so it returns false, as does any letter.
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Scales the overlay's alpha and composites the overlay over baseColor. Example: alpha 200
     * with multiplier 0.5 becomes round(100.0) = 100.
     */
    public static int scaleAlpha(float alphaMultiplier, int baseColor, int overlayColor) {
        // Math.round of a float returns an int, so alpha 255 with multiplier 0.25 gives
        // round(63.75) = 64. A multiplier above 1 can give more than 255, and withAlpha receives
        // that value unchanged.
        return ColorMixer.composite(
                ColorMixer.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alphaMultiplier)),
                baseColor);
    }

    /**
     * Sizes for both inputs when the iterable's size is known, otherwise for twice the set's size.
     * The set's elements go in first, so they keep their order at the front.
     */
    public static LinkedHashSet union(Set set, Iterable iterable) {
        k_2.f("<this>", set);
        k_2.f("elements", iterable);
        Integer elementCount = iterable instanceof Collection
                ? Integer.valueOf(((Collection) iterable).size())
                : null;
        // Example: a 3-element set and a 4-element list ask for capacityFor(7); the same set with
        // a non-collection iterable asks for capacityFor(6).
        LinkedHashSet result = new LinkedHashSet(CapacityHelper.capacityFor(elementCount != null
                ? set.size() + elementCount.intValue()
                : set.size() * 2));
        // A later add of an element already present leaves it in place, because a LinkedHashSet
        // keeps first insertion order.
        result.addAll((Collection) set);
        m_2.M(result, iterable);
        return result;
    }

    /**
     * Same projection as in trackVelocity, without smoothing; the two must stay consistent. axis
     * is read only when orientation is non-null.
     */
    public static final long getAxisOffset(PointerSample sample, DragOrientation orientation, Axis axis) {
        if (orientation == null) {
            return sample.position;
        }
        int axisMode = axis.value;
        float axisValue;
        if (axisMode == 1) {
            axisValue = Float.intBitsToFloat((int) (sample.position >> 32));
        } else if (axisMode == 2) {
            axisValue = Float.intBitsToFloat((int) (sample.position & 4294967295L));
        } else {
            // Modes other than 1 and 2 return the raw position unprojected, matching
            // trackVelocity's early return for those modes.
            return sample.position;
        }
        // Example: a non-horizontal projection of 1.0f (bits 0x3F800000) returns
        // 0x000000003F800000.
        return orientation == DragOrientation.Horizontal
                ? (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(axisValue)) << 32)
                : (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(axisValue) & 4294967295L);
    }

    /**
     * Same as getAxisOffset, applied to the previous position.
     */
    public static final long getAxisStartOffset(PointerSample sample, DragOrientation orientation, Axis axis) {
        // Reads previousPosition where getAxisOffset reads position, so the pair gives both ends
        // of one move, projected the same way.
        long start = sample.previousPosition;
        if (orientation == null) {
            return start;
        }
        int axisMode = axis.value;
        float axisValue;
        if (axisMode == 1) {
            axisValue = Float.intBitsToFloat((int) (start >> 32));
        } else if (axisMode == 2) {
            axisValue = Float.intBitsToFloat((int) (start & 4294967295L));
        } else {
            return start;
        }
        return orientation == DragOrientation.Horizontal
                ? (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(axisValue)) << 32)
                : (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(axisValue) & 4294967295L);
    }

    public static final LocaleState rememberLocaleState(LocaleSpec locale, p_2 composer) {
        k_2.f("locale", locale);
        // Uses | rather than || so both composer calls always run.
        boolean changed = composer.g(locale) | composer.e(Integer.MAX_VALUE);
        // The result of composer.M() is reused unless changed is true or it is SlotDefaults.EMPTY;
        // only then is a new LocaleState built and passed to composer.i0.
        Object value = composer.M();
        if (changed || value == SlotDefaults.EMPTY) {
            value = new LocaleState(locale);
            composer.i0(value);
        }
        // The cast assumes whatever is stored in that slot is a LocaleState.
        return (LocaleState) value;
    }

    /**
     * Collections.singleton returns an immutable set; add or remove throws
     * UnsupportedOperationException.
     */
    public static Set singletonSet(Object obj) {
        // Every call returns a new one-element set, and a null obj gives a set that holds null.
        Set singleton = Collections.singleton(obj);
        k_2.e("singleton(...)", singleton);
        return singleton;
    }

    /**
     * Parses unsigned hex; values above Integer.MAX_VALUE come back negative, e.g. "FFFFFFFF"
     * gives -1.
     */
    public static final int parseHexInt(String text) {
        // Upper- and lower-case hex digits both pass Character.digit, and a leading '+' is
        // accepted.
        UnsignedInt parsed = parseUnsignedIntOrNull(16, text);
        if (parsed != null) {
            // The bits come back as a signed int, so "80000000" gives Integer.MIN_VALUE.
            return parsed.value;
        }
        // If this call returns, throw null raises NullPointerException, so invalid text never
        // returns normally.
        sd.p_2.D(text);
        throw null;
    }

    /**
     * Returns null for empty text, a lone '+', a non-digit or a value past 2^32 - 1. Leading zeros
     * are allowed.
     */
    public static final UnsignedInt parseUnsignedIntOrNull(int radix, String text) {
        int position;
        int limit;
        CommonUtils.checkRadix(radix);
        int length = text.length();
        if (length != 0) {
            char first = text.charAt(0);
            if (k_2.g(first, 48) >= 0) {
                position = 0;
            } else if (length == 1 || first != '+') {
                return null;
            } else {
                position = 1;
            }
            // Initial overflow limit, recomputed for the actual radix once exceeded.
            int currentLimit = 119304647;
            int result = 0;
            while (position < length) {
                // Character.digit returns -1 for a char that is not a digit in radix, so "1g" in
                // radix 16 or a sign after the first char returns null.
                int digit = Character.digit((int) text.charAt(position), radix);
                if (digit < 0) {
                    return null;
                }
                // Before multiplying, result must not exceed the unsigned maximum divided by
                // radix; a second excess after the recompute returns null at once.
                if (Integer.compareUnsigned(result, currentLimit) > 0) {
                    if (currentLimit != 119304647) {
                        return null;
                    }
                    // Example: radix 10 gives 4294967295 / 10 = 429496729, and radix 16 gives
                    // 268435455.
                    limit = Integer.divideUnsigned(-1, radix);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                } else {
                    limit = currentLimit;
                }
                // result is at most the limit checked above, so only the digit added next can
                // wrap.
                int shifted = result * radix;
                result = digit + shifted;
                // Catches wrap from adding the digit. Radix 10: 429496729 * 10 + 6 wraps below
                // 4294967290, so "4294967296" gives null while "4294967295" passes.
                if (Integer.compareUnsigned(result, shifted) < 0) {
                    return null;
                }
                position++;
                // Once the radix limit is computed it is carried forward, so divideUnsigned runs
                // at most once per call.
                currentLimit = limit;
            }
            // At least one digit was read, because a leading '+' is skipped only when more
            // characters follow.
            return new UnsignedInt(result);
        }
        return null;
    }

    /**
     * Decimal only; same rules as parseUnsignedIntOrNull, up to 18446744073709551615.
     */
    public static final UnsignedLong parseUnsignedLongOrNull(String text) {
        int position;
        long limit;
        k_2.f("<this>", text);
        CommonUtils.checkRadix(10);
        int length = text.length();
        if (length != 0) {
            char first = text.charAt(0);
            if (k_2.g(first, 48) >= 0) {
                position = 0;
            } else if (length == 1 || first != '+') {
                return null;
            } else {
                position = 1;
            }
            // Initial overflow limit, recomputed for radix 10 once exceeded.
            long currentLimit = 512409557603043100L;
            long result = 0;
            while (position < length) {
                int digit = Character.digit((int) text.charAt(position), 10);
                if (digit < 0) {
                    return null;
                }
                long radix = 10;
                if (Long.compareUnsigned(result, currentLimit) > 0) {
                    if (currentLimit != 512409557603043100L) {
                        return null;
                    }
                    // Example: 18446744073709551615 / 10 = 1844674407370955161, the largest result
                    // that can still be multiplied by 10 without wrapping.
                    limit = Long.divideUnsigned(-1L, radix);
                    if (Long.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                } else {
                    limit = currentLimit;
                }
                long shifted = result * radix;
                result = ((long) digit) + shifted;
                // Example: 1844674407370955161 * 10 + 6 wraps to 0, so "18446744073709551616"
                // gives null.
                if (Long.compareUnsigned(result, shifted) < 0) {
                    return null;
                }
                position++;
                currentLimit = limit;
            }
            // Values above Long.MAX_VALUE keep their bits, so for "18446744073709551615" result
            // holds -1.
            return new UnsignedLong(result);
        }
        return null;
    }

    // Converts the bits read as an unsigned 64-bit value to a double.
    public static final double toDoubleFromBits(long bits) {
        // >>> 11 leaves at most 53 bits, which a double holds exactly; the low 11 bits are added
        // after. Example: -1 gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64 =
        // 1.8446744073709552E19.
        return ((double) (bits >>> 11)) * 2048 + (bits & 2047);
    }

    /**
     * Subclasses must supply this method and the two setters below; none of the static helpers
     * call them.
     */
    public abstract InputFilter[] adjustFilters(InputFilter[] filters);

    public abstract void setFilterOption(boolean value);

    public abstract void setFilterActive(boolean value);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so the original exception is
        // thrown unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
