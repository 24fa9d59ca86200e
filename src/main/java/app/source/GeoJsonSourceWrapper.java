package app.source;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jc.n_2;

import kd.k_2;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;

import sd.p_2;

/**
 * Wrapper for a MapLibre GeoJsonSource.
 */
public final class GeoJsonSourceWrapper extends BaseSource {

    /**
     * The underlying MapLibre GeoJSON source.
     */
    public final GeoJsonSource geoJsonSource;

    /**
     * Wraps an existing GeoJSON source.
     * @param geoJsonSource the source to wrap.
     */
    public GeoJsonSourceWrapper(GeoJsonSource geoJsonSource) {
        super();
        this.geoJsonSource = geoJsonSource;
    }

    @Override
    public final Source getSource() {
        return geoJsonSource;
    }

    /**
     * Creates a GeoJSON source from source ID, data, and options.
     * @param sourceId  Unique source identifier.
     * @param features  GeoJSON data to associate with the source.
     * @param options   Source configuration options.
     */
    public GeoJsonSourceWrapper(String sourceId, Features features,
                                GeoJsonOptions options) {
        super();
        k_2.f("id", sourceId);

        // The data is serialized once, up front. It is only checked later, after the options map
        // and the cluster properties have been handled.
        String data = features.geoJson.a();
        // Build the GeoJSON options map
        HashMap optionsMap = new n_2(2);
        optionsMap.put("minzoom", Integer.valueOf(0));
        optionsMap.put("maxzoom", Integer.valueOf(18));
        optionsMap.put("buffer", Integer.valueOf(128));
        optionsMap.put("tolerance", Float.valueOf(0.375f));
        optionsMap.put("lineMetrics", Boolean.FALSE);
        optionsMap.put("cluster", Boolean.FALSE);
        // The only option taken from the caller.
        optionsMap.put("clusterMaxZoom", Integer.valueOf(options.clusterMaxZoom));
        optionsMap.put("clusterRadius", Integer.valueOf(50));
        optionsMap.put("clusterMinPoints", Integer.valueOf(2));

        // Cluster properties cannot be converted: any entry fails
        Iterator iterator = options.clusterProperties.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            entry.getValue().getClass();
            throw new ClassCastException();
        }

        // Create the MapLibre source
        GeoJsonSource sourceWrapper = new GeoJsonSource();
        // MapLibre's thread check runs before initialize and before the data are set.
        sourceWrapper.checkThread();

        // Validate data is raw GeoJSON
        if (data == null) {
            throw new IllegalArgumentException("Expected a raw json body");
        }
        // Data matching http, asset or file by p_2.I is rejected with the same message as null.
        // Only raw JSON text reaches the source.
        if (p_2.I(data, "http", false) ||
            p_2.I(data, "asset", false) ||
            p_2.I(data, "file", false)) {
            throw new IllegalArgumentException("Expected a raw json body");
        }

        // Initialize with the id and options first, then hand over the data.
        sourceWrapper.initialize(sourceId, optionsMap);
        sourceWrapper.a(data);

        // The field is assigned last, so an exception anywhere above leaves no wrapper.
        this.geoJsonSource = sourceWrapper;
    }
}
