/*
 * Immutable value holding a container color, a content color, two elevations and a shape, of which
 * only the two colors come from the caller. equals, hashCode and toString all cover the same five
 * fields, so equal instances also hash equally.
 */
package app.composeui;

import s1.m0_2;

public final class AttributionButtonStyle{

        public final long containerColor ;

        public final long contentColor;
    public final float tonalElevation;
    public final float shadowElevation ;

    public final m0_2 shape;

        public AttributionButtonStyle (long containerColor, long contentColor){
            // Both elevations are fixed at 0 and the shape is built here from d0.g_2.a(24);
            // neither can be passed in.
            d0.f_2 roundedShape = d0.g_2.a(24);
            this.containerColor = containerColor;
            this.contentColor = contentColor;
            float noElevation =0;
            this.tonalElevation = noElevation;
            this.shadowElevation = noElevation;
            this.shape = roundedShape;
        }
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AttributionButtonStyle)) {
                return false;
            }
            AttributionButtonStyle attributionButtonStyle = (AttributionButtonStyle) obj;
            return s1.r_2.c(this.containerColor, attributionButtonStyle.containerColor) && s1.r_2.c(this.contentColor, attributionButtonStyle.contentColor) && h3.f_2.b(this.tonalElevation, attributionButtonStyle.tonalElevation) && h3.f_2.b(this.shadowElevation, attributionButtonStyle.shadowElevation) && kd.k_2.b(this.shape, attributionButtonStyle.shape);
        }
        @Override
        public final int hashCode() {
            int colorField = s1.r_2.h_2;
            // The hash starts from Long.hashCode(containerColor) * 31. It then goes through
            // a0.u_2.h and a0.u_2.b with 31 for each later field, in the order contentColor,
            // tonalElevation, shadowElevation. The shape's hash is added last and the sum is
            // multiplied by 31.
            return (this.shape.hashCode() + a0.u_2.b(this.shadowElevation, a0.u_2.b(this.tonalElevation, a0.u_2.h(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31), 31)) * 31;
        }

        @Override
        public final String toString() {
            return "AttributionButtonStyle(containerColor=" + s1.r_2.i(this.containerColor) + ", contentColor=" + s1.r_2.i(this.contentColor) + ", tonalElevation=" + h3.f_2.c(this.tonalElevation) + ", shadowElevation=" + h3.f_2.c(this.shadowElevation) + ", shape=" + this.shape + ", border=null)";
        }
    }
