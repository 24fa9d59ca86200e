/*
 * Cache key for a rendered painter: painter, density, layout direction and SDF flag together
 * decide equality and hash, so a change to any of them makes a separate cache entry.
 */
package app.layers;

import h3.m_2;

import kd.k_2;

public final class PainterKey {
    public final h3.c_2 density;
    public final boolean drawAsSdf;
    public final m_2 layoutDirection;
    public final w1.b_2 painter;

    public PainterKey(w1.b_2 painter, h3.c_2 density, m_2 layoutDirection, boolean drawAsSdf) {
        k_2.f("painter", painter);
        k_2.f("density", density);
        k_2.f("layoutDirection", layoutDirection);
        this.painter = painter;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.drawAsSdf = drawAsSdf;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PainterKey)) {
            return false;
        }
        PainterKey painterKey = (PainterKey) obj;
        // Layout direction is compared by identity; painter and density go through k_2.b.
        if (k_2.b(this.painter, painterKey.painter) && k_2.b(this.density, painterKey.density) && this.layoutDirection == painterKey.layoutDirection && this.drawAsSdf == painterKey.drawAsSdf) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is ((painter * 31 + density) * 31 + direction) * 961 plus the flag's hash (1231
        // or 1237), using all four fields that equals compares.
        return Boolean.hashCode(this.drawAsSdf) + ((this.layoutDirection.hashCode() + ((this.density.hashCode() + (this.painter.hashCode() * 31)) * 31)) * 961);
    }

    public final String toString() {
        return "PainterKey(painter=" + this.painter + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", size=null, drawAsSdf=" + this.drawAsSdf + ")";
    }
}
