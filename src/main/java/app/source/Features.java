package app.source;

import sa.g_2;

/**
 * Holder for GeoJSON feature data.
 * Used by GeoJsonSourceWrapper as the source data.
 *
 * @param geoJson GeoJSON data
 */
public final class Features {

    public final g_2 geoJson;

    public Features(g_2 geoJson) {
        // geoJson must be non-null, because equals and hashCode dereference it.
        this.geoJson = geoJson;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Features)) return false;
        Features that = (Features) other;
        // Equality and hashing both go entirely through g_2, so two holders are equal exactly when
        // their data is equal.
        return this.geoJson.equals(that.geoJson);
    }

    @Override
    public final int hashCode() {
        return this.geoJson.hashCode();
    }

    @Override
    public final String toString() {
        return "Features(" +
            "geoJson=" + this.geoJson +
            ")";
    }
}
