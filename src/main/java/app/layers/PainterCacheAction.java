/*
 * Adds or removes one painter in a cache held by an a5.c_2 context, with mode choosing the path.
 * Adding looks up or creates a string id for the PainterKey and renders the painter into a bitmap
 * at the key's density and layout direction. That bitmap is turned into a signed distance field
 * when the key asks for it, stored under the key in context.m and registered with the LayerTree
 * style under the id. Removing drops the id, the cached image and the style entry, and fails for a
 * key that holds no id.
 */
package app.layers;

import android.graphics.Bitmap;

import c1.m_2;

import java.util.LinkedHashMap;
import java.util.Map;

import n0.k_2;

import s1.p_2;
import s1.x_2;

import uc.z_2;

import y7.g_2;

/**
 * The context must hold a LayerTree in j, the id map in k and the image map in m; otherwise the
 * casts below throw ClassCastException.
 */
public final class PainterCacheAction implements jd.a_2 {
    public final a5.c_2 context;
    public final PainterKey key;
    /**
     * 0 runs the add path; any other value runs the remove path.
     */
    public final int mode;

    public PainterCacheAction(a5.c_2 context, PainterKey painterKey, int i) {
        this.mode = i;
        this.context = context;
        this.key = painterKey;
    }

    @Override
    public final Object b() {
        int i = this.mode;
        PainterKey painterKey = this.key;
        a5.c_2 context = this.context;
        switch (i) {
            case 0:
                {
                    // Get-or-create: an equal PainterKey reuses its existing id, otherwise
                    // idMap.j's o() supplies one, which is stored before it is used.
                    k_2 idMap = (k_2) context.k;
                    LinkedHashMap ids = (LinkedHashMap) idMap.k_3;
                    Object orPut = ids.get(painterKey);
                    if (orPut == null) {
                        orPut = ((m_2) idMap.j).o();
                        ids.put(painterKey, orPut);
                    }
                    String str = (String) orPut;
                    n7.i_2 logger = ((LayerTree) context.j).logger;
                    if (logger != null) {
                        String tag = logger.w();
                        n7.j_2 severity = n7.j_2.Info;
                        // The message is built and logged only when a logger is set and its
                        // configured level orders at or before Info.
                        if (((n7.d_2) logger.i).a.compareTo(severity) <= 0) {
                            logger.s(tag, qa.b_2.e("Adding painter ", str), null, severity);
                        }
                    }
                    h3.c_2 density = painterKey.density;
                    long h = painterKey.painter.h();
                    // An unspecified intrinsic size falls back to a 16 x 16 square scaled by the density.
                    if (h == 9205357640488583168L) {
                        float f = 16;
                        float x1 = density.x(f);
                        float x2 = density.x(f);
                        // The width goes into the high 32 bits and the height into the low 32
                        // bits, each as raw float bits, matching how the size is unpacked below.
                        h = ((long) Float.floatToRawIntBits(x1) << 32) | (Float.floatToRawIntBits(x2) & 0xffffffffL);
                    }
                    // Each half becomes a float again and is truncated to int, so a size of 42.7
                    // by 42.7 yields a 42 by 42 bitmap.
                    s1.d_2 bitmap = x_2.f((int) Float.intBitsToFloat((int) (h >> 32)),
                            (int) Float.intBitsToFloat((int) (h & 0xffffffffL)), 0, 28);
                    u1.b_2 drawScope = new u1.b_2();
                    u1.a_2 drawParams = drawScope.i;
                    s1.a_2 canvas = x_2.a(bitmap);
                    // The draw parameters are saved, pointed at the key's density, layout
                    // direction, this bitmap's canvas and size h, and restored after painter.g, so
                    // the painter draws only into this bitmap.
                    h3.c_2 savedDensity = drawParams.a;
                    h3.m_2 savedDirection = drawParams.b;
                    p_2 savedCanvas = drawParams.c;
                    long savedSize = drawParams.d;
                    drawParams.a = painterKey.density;
                    drawParams.b = painterKey.layoutDirection;
                    drawParams.c = canvas;
                    drawParams.d = h;
                    canvas.l();
                    painterKey.painter.g(drawScope, h, 1.0f, null);
                    canvas.h();
                    drawParams.a = savedDensity;
                    drawParams.b = savedDirection;
                    drawParams.c = savedCanvas;
                    drawParams.d = savedSize;
                    Map map = (LinkedHashMap) context.m;
                    s1.d_2 image;
                    if (painterKey.drawAsSdf) {
                        // Pads the bitmap and turns its alpha channel into a signed distance field.
                        int padding = (int) Math.ceil(6.0);
                        int width = bitmap.a.getWidth();
                        int doublePadding = padding * 2;
                        int paddedWidth = width + doublePadding;
                        Bitmap source = bitmap.a;
                        int size = (source.getHeight() + doublePadding) * paddedWidth;
                        int[] iArr = new int[size];
                        int offset = paddedWidth * padding + padding;
                        int sourceWidth = source.getWidth();
                        int sourceHeight = source.getHeight();
                        Bitmap j2 = x_2.j(bitmap);
                        boolean z = false;
                        // Android rejects getPixels on HARDWARE bitmaps, so an ARGB_8888 copy is
                        // read instead and recycled afterwards; the original bitmap is not
                        // recycled here.
                        if (j2.getConfig() == Bitmap.Config.HARDWARE) {
                            j2 = j2.copy(Bitmap.Config.ARGB_8888, false);
                            z = true;
                        }
                        j2.getPixels(iArr, offset, paddedWidth, 0, 0, sourceWidth, sourceHeight);
                        if (z) {
                            j2.recycle();
                        }
                        int paddedHeight = size / paddedWidth;
                        // outside holds 0 for opaque pixels and 1E20 for transparent ones. Partial
                        // alpha below half gets the squared gap to the 0.5 edge: alpha 51 gives
                        // 0.3 squared = 0.09.
                        double[] outside = new double[size];
                        for (int i3 = 0; i3 < size; i3++) {
                            int alpha = iArr[i3] >>> 24;
                            double value = 0.0;
                            if (alpha == 0) {
                                value = 1E20;
                            } else if (alpha != 255) {
                                double delta = 0.5F - alpha / 255.0;
                                if (delta > 0.0) {
                                    value = delta * delta;
                                }
                            }
                            outside[i3] = value;
                        }
                        // inside mirrors outside: 0 for transparent pixels and 1E20 for opaque
                        // ones. Alpha above half gets the squared gap: alpha 204 gives (-0.3)
                        // squared = 0.09.
                        double[] inside = new double[size];
                        for (int i5 = 0; i5 < size; i5++) {
                            int alpha = iArr[i5] >>> 24;
                            double value = 0.0;
                            if (alpha == 255) {
                                value = 1E20;
                            } else if (alpha != 0) {
                                double delta = 0.5F - alpha / 255.0;
                                if (delta < 0.0) {
                                    value = delta * delta;
                                }
                            }
                            inside[i5] = value;
                        }
                        // Scratch buffers are sized for the longer side, with dArr4 one longer,
                        // and shared by every g_2.G call.
                        int max = Math.max(paddedWidth, paddedHeight);
                        double[] dArr3 = new double[max];
                        double[] dArr4 = new double[max + 1];
                        int[] iArr2 = new int[max];
                        // Each grid goes to g_2.G column by column (start i, stride paddedWidth,
                        // length paddedHeight) and then row by row (start row * paddedWidth,
                        // stride 1, length paddedWidth); the same arrays are read back afterwards.
                        for (int i7 = 0; i7 < paddedWidth; i7++) {
                            g_2.G(outside, i7, paddedWidth, paddedHeight, dArr3, iArr2, dArr4);
                        }
                        for (int i8 = 0; i8 < paddedHeight; i8++) {
                            g_2.G(outside, i8 * paddedWidth, 1, paddedWidth, dArr3, iArr2, dArr4);
                        }
                        for (int i9 = 0; i9 < paddedWidth; i9++) {
                            g_2.G(inside, i9, paddedWidth, paddedHeight, dArr3, iArr2, dArr4);
                        }
                        for (int i10 = 0; i10 < paddedHeight; i10++) {
                            g_2.G(inside, i10 * paddedWidth, 1, paddedWidth, dArr3, iArr2, dArr4);
                        }
                        // Distance is sqrt(outside) minus sqrt(inside), and alpha is 255 -
                        // (distance / 8 + 0.25) * 255, rounded and passed to g_2.u with 0 and 255.
                        // Distance 0 gives 191, 6 gives 0 and -2 gives 255; the colour bits stay
                        // 0.
                        for (int i11 = 0; i11 < size; i11++) {
                            double distance = Math.sqrt(outside[i11]) - Math.sqrt(inside[i11]);
                            double d2 = 255;
                            iArr[i11] = g_2.u((int) Math.rint(d2 - (distance / 8.0 + 0.25) * d2), 0, 255) << 24;
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(iArr, paddedWidth, paddedHeight, Bitmap.Config.ARGB_8888);
                        kd.k_2.e("createBitmap(...)", createBitmap);
                        image = new s1.d_2(createBitmap);
                    } else {
                        image = bitmap;
                    }
                    // The image is cached first and then given to the style under the same id,
                    // together with the SDF flag.
                    map.put(painterKey, image);
                    ((LayerTree) context.j).style.f(str, image, painterKey.drawAsSdf);
                    break;
                }
            default:
                {
                    // The id is removed first, so a key that was never added or was already
                    // removed throws IllegalStateException before the image or the style is
                    // touched.
                    String str2 = (String) ((LinkedHashMap) ((k_2) context.k).k_3).remove(painterKey);
                    if (str2 == null) {
                        throw new IllegalStateException("id not found for value");
                    }
                    n7.i_2 logger = ((LayerTree) context.j).logger;
                    if (logger != null) {
                        String tag = logger.w();
                        n7.j_2 severity = n7.j_2.Info;
                        if (((n7.d_2) logger.i).a.compareTo(severity) <= 0) {
                            logger.s(tag, "Removing painter ".concat(str2), null, severity);
                        }
                    }
                    ((LinkedHashMap) context.m).remove(painterKey);
                    ((LayerTree) context.j).style.m(str2);
                    break;
                }
        }
        return z_2.a;
    }
}
