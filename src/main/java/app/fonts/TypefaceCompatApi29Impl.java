/*
 * Builds an Android Typeface from a list of font groups, each group an array of entries that name
 * a font by uri. buildFontFamily turns one group into a FontFamily. It looks up system fonts by
 * family name, opens all other fonts through the content resolver, and skips any entry that fails
 * to load. createFromFontInfo makes the first group the primary family and the rest custom
 * fallbacks. It takes the typeface style from the font in the first family nearest the requested
 * style, as scored by closestFont and styleDistance. A failure is logged and yields null.
 */
package app.fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import c4.i_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.location.c_2;

import app.fonts.d_2;

public final class TypefaceCompatApi29Impl extends c_2 {
    /**
     * Returns null when the first group builds to no family, or on any exception. That includes an
     * empty list, whose get(0) throws and is caught below. A later group that builds to null is
     * dropped without affecting the rest.
     */
    public final Typeface createFromFontInfo(
            final Context context,
            final List families,
            final int style) {
        final var resolver = context.getContentResolver();
        try {
            final var firstFont = buildFontFamily((i_2[]) families.get(0), resolver);
            if (firstFont == null) {
                return null;
            }

            final var builder = new Typeface.CustomFallbackBuilder(firstFont);
            for (var i = 1; i < families.size(); i++) {
                final var family = buildFontFamily((i_2[]) families.get(i), resolver);
                if (family != null) {
                    builder.addCustomFallback(family);
                }
            }

            // Only the first family is searched, so the style comes from it even when a fallback
            // would match better. For example, style 1 over upright fonts of weight 400 and 700
            // picks 700.
            final var closestFont = closestFont(firstFont, style);
            return builder
                    .setStyle(closestFont.getStyle())
                    .build();
        } catch (final Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }

        return null;
    }

    // System fonts are looked up by family name, all other fonts are opened through the content resolver.
    public final FontFamily buildFontFamily(
            final i_2[] fonts,
            final ContentResolver resolver) {
        FontFamily.Builder builder = null;

        for (final i_2 entry : fonts) {
            Font font;
            // For a system font, the weight, slant and collection index on the entry are not
            // applied. Only variation settings are, by cloning the found font.
            if (Objects.equals(entry.a.getScheme(), "systemfont")) {
                final Uri uri = entry.a;
                final boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
                final String variationSettings = entry.e;
                font = null;
                String familyName;
                if (isSystemFont) {
                    familyName = uri.getAuthority();
                } else {
                    familyName = null;
                }
                if (familyName != null) {
                    Typeface typeface = Typeface.create(familyName, 0);
                    final Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // A name that resolves to the default typeface counts as not found, so an
                    // unknown system family adds nothing instead of standing in as the default.
                    if (typeface == null || typeface.equals(defaultTypeface)) {
                        typeface = null;
                    }
                    if (typeface != null) {
                        final Font systemFont = d_2.f(typeface);
                        if (systemFont != null) {
                            if (TextUtils.isEmpty(variationSettings)) {
                                font = systemFont;
                            } else {
                                // If the clone fails, font stays null and this entry is skipped.
                                try {
                                    font = new Font.Builder(systemFont)
                                            .setFontVariationSettings(variationSettings)
                                            .build();
                                } catch (final IOException e) {
                                    Log.e("TypefaceCompatApi31Impl",
                                            "Failed to clone Font instance. Fall back to provider font.");
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    final Uri uri = entry.a;
                    final String variationSettings = entry.e;
                    // Opened read-only. The descriptor is closed after the font is built, and also
                    // on failure, where any close error is attached to the original error as
                    // suppressed before it is rethrown.
                    final ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null);
                    if (descriptor != null) {
                        try {
                            // The weight is passed as given, the boolean becomes slant 1 or 0, and
                            // the index picks one face inside a font collection file.
                            final Font.Builder fontBuilder = new Font.Builder(descriptor)
                                    .setWeight(entry.c)
                                    .setSlant(entry.d ? 1 : 0)
                                    .setTtcIndex(entry.b);
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings);
                            }
                            font = fontBuilder.build();
                        } catch (final Throwable e) {
                            try {
                                descriptor.close();
                            } catch (final Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        descriptor.close();
                    } else {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        font = null;
                    }
                } catch (final IOException e) {
                    // An IOException from opening, building or closing skips only this entry.
                    // Other exceptions leave the method and reach the catch in createFromFontInfo.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }

            if (font != null) {
                // The first font that loads starts the builder. addFont rejects a font whose style
                // equals one already added, and that exception also propagates to the caller.
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }

        // Null when no entry loaded, including for an empty array.
        if (builder == null) {
            return null;
        }

        return builder.build();
    }

    /**
     * Bit 1 of the style picks weight 700 over 400, and bit 2 picks slant 1 over 0. The family
     * must hold at least one font, which buildFontFamily ensures by returning null otherwise.
     */
    public static Font closestFont(final FontFamily family, final int start_style) {
        final var style = new FontStyle(
                (start_style & 1) != 0 ? 700 : 400,
                (start_style & 2) != 0 ? 1 : 0);

        var font = family.getFont(0);
        var minScore = styleDistance(style, font.getStyle());
        for (var i = 1; i < family.getSize(); ++i) {
            final var nextFont = family.getFont(i);
            final var score = styleDistance(style, nextFont.getStyle());
            // Strict less-than keeps the earliest font on a tie. For target (400, upright), fonts
            // (600, upright) and (400, italic) both score 2, and the first one wins.
            if (score < minScore) {
                font = nextFont;
                minScore = score;
            }
        }

        return font;
    }

    // Weight difference in steps of 100, plus 2 when the slant differs.
    public static int styleDistance(final FontStyle a, final FontStyle b) {
        // Integer division drops partial steps. For example, 400 against 650 gives 2, and 400
        // upright against 700 italic gives 3 + 2 = 5.
        return Math.abs(a.getWeight() - b.getWeight()) / 100
                +
                (a.getSlant() == b.getSlant() ? 0 : 2);
    }
}
