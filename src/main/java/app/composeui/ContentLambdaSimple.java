/*
 * Reads the ambient layout direction and turns the stored size into a horizontal bias and a row
 * arrangement. It then composes a switchId-2 ContentLambda under a layout direction that may be
 * flipped. Only the provided local value changes. The original direction is still passed to
 * ContentLambda, so its InnerContentLambda receives that direction while the row sees
 * contentDirection.
 */
package app.composeui;

import ae.a0_2;

import l2.i1_2;

import uc.z_2;

import x0.o2;
import x0.p2_2;

public final class ContentLambdaSimple implements jd.e_2
{

	public final l1.d_2 size;
    public final boolean isRtl;
    public final jd.c_2 onStart;
    public final jd.c_2 onEnd;
    public final jd.f_2 onProgress;
    public final jd.a_2 onCancelled;
    public final f1.g_2 content;
    public final o2 contentPadding;

    public ContentLambdaSimple(l1.d_2 size, boolean flag, jd.c_2 onStart, jd.c_2 onEnd, jd.f_2 onProgress, jd.a_2 onCancelled, f1.g_2 content, o2 contentPadding)
    {
        this.size = size;
        isRtl = flag;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onProgress = onProgress;
        this.onCancelled = onCancelled;
        this.content = content;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object e(Object obj, Object obj1)
    {
        x0.p_2 composer = (x0.p_2)obj;
        int j = ((Integer)obj1).intValue();
        if(composer.P(j & 1, (j & 3) != 2))
        {
            p2_2 localDirection = i1_2.n;
            h3.m_2 direction = (h3.m_2)composer.k(localDirection);
            h3.m_2 contentDirection = h3.m_2.Rtl;
            l1.d_2 size = this.size;
            l1.d_2 resolved;
            // Under Rtl the size is used as is; under any other direction both of its components
            // are negated into a new l1.h before the bias is taken from its horizontal part.
            if(direction == contentDirection)
            {
                resolved = size;
            } else
            {
                resolved = new l1.h(-r0.g_2.p(size), -r0.g_2.r(size));
            }
            float horizontal = r0.g_2.p(resolved);
            l1.h bias = new l1.h(horizontal, 0.0F);
            float sizeHorizontal = r0.g_2.p(size);
            h3.m_2 ltr = h3.m_2.Ltr;
            // ltr always equals Ltr here and the scale is 1, so k1 is round(1 + horizontal of the
            // unflipped size): -1 gives 0 and x.h.a, 0 gives 1 and x.h.e, 1 gives 2 and x.h.b, and
            // 0.5 gives round(1.5) = 2 and x.h.b.
            int k1 = Math.round((1 + (ltr != h3.m_2.Ltr ? sizeHorizontal * -1 : sizeHorizontal)) * ((2 - 0) / 2.0F));
            x.e_2 arrangement;
            if(k1 < 1)
            {
                arrangement = x.h.a;
            } else
            if(k1 == 1)
            {
                arrangement = x.h.e;
            } else
            if(k1 > 1)
            {
                arrangement = x.h.b;
            } else
            {
                arrangement = x.h.a;
            }
            // End-aligned content is laid out with the opposite direction
            if(kd.k_2.b(arrangement, x.h.b))
            {
                // contentDirection still holds Rtl from above, so Ltr needs no assignment; Rtl
                // switches to Ltr, and any other value throws a0_2.
                switch(direction)
                {
                case Ltr:
                    break;

                case Rtl:
                    contentDirection = ltr;
                    break;

                default:
                    throw new a0_2(0);
                }
            } else
            {
                contentDirection = direction;
            }
            // Provides contentDirection through localDirection while composing the new
            // ContentLambda; isRtl is passed on as its enabled flag.
            x0.q_2.a(localDirection.a(contentDirection), f1.m_2.c(-881323272, new ContentLambda(arrangement, size, isRtl, onStart, bias, onEnd, onProgress, onCancelled, direction, content, contentPadding), composer), composer, 56);

        } else
        {
            composer.S();
        }
        return z_2.a;
    }
}
