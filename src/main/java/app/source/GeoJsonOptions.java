package app.source;

import app.core.u_2;

import java.util.Map;

import vc.s_2;

/**
 * GeoJSON source configuration options.
 * Only the cluster max zoom and the cluster properties are stored; the other
 * options (minZoom=0, maxZoom=18, buffer=128, tolerance=0.375, cluster=false,
 * clusterRadius=50, clusterMinPoints=2, lineMetrics=false) are fixed.
 *
 * @param clusterMaxZoom Maximum zoom level for clustering.
 * @param clusterProperties Cluster property definitions.
 */
public final class GeoJsonOptions {

    public final int clusterMaxZoom; // 17
    public final Map clusterProperties;

    /**
     * Every instance holds 17 and the same s_2.i map, so all instances are equal and share one
     * hash. GeoJsonSourceWrapper accepts only a clusterProperties map with no entries.
     */
    public GeoJsonOptions() {
        this.clusterMaxZoom = 17;
        this.clusterProperties = s_2.i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeoJsonOptions)) return false;
        // The fixed options are identical everywhere, so only clusterMaxZoom and clusterProperties
        // can decide inequality.
        GeoJsonOptions that = (GeoJsonOptions) other;
        return Float.compare(0.375F, 0.375F) == 0 &&
            this.clusterMaxZoom == that.clusterMaxZoom &&
            this.clusterProperties.equals(that.clusterProperties);
    }

    @Override
    public final int hashCode() {
        // The constants are folded in this order: minZoom, maxZoom, buffer, tolerance, cluster,
        // clusterRadius, clusterMinPoints. They are followed by clusterMaxZoom, clusterProperties
        // and lineMetrics. Only the stored fields vary.
        int result = Integer.hashCode(0) * 31;
        result = u_2.A(18, result, 31);
        result = u_2.A(128, result, 31);
        result = u_2.b(0.375F, result, 31);
        result = u_2.g(result, 31, false);
        result = u_2.A(50, result, 31);
        result = u_2.A(2, result, 31);
        result = u_2.A(this.clusterMaxZoom, result, 31);
        result = (this.clusterProperties.hashCode() + result) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "GeoJsonOptions(" +
            "minZoom=0, " +
            "maxZoom=18, " +
            "buffer=128, " +
            "tolerance=0.375, " +
            "cluster=false, " +
            "clusterRadius=50, " +
            "clusterMinPoints=2, " +
            "clusterMaxZoom=" + this.clusterMaxZoom + ", " +
            "clusterProperties=" + this.clusterProperties + ", " +
            "lineMetrics=false)";
    }
}
