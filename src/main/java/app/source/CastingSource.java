package app.source;

import org.maplibre.android.style.sources.CustomGeometrySource;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.RasterSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;

/**
 * Wrapper for a MapLibre source whose concrete subtype is selected by {@code sourceType}.
 */
public final class CastingSource extends BaseSource {

    public final Source source;
    /**
     * Only 0 to 3 have their own branches; any other value is treated as VectorSource.
     */
    public final int sourceType; // selects the cast applied in getSource()

    public CastingSource(Source source, int sourceType) {
        super();
        this.sourceType = sourceType;
        this.source = source;
    }

    /**
     * Returns the wrapped source, cast to its subtype.
     * (0=CustomGeometrySource, 1=ImageSource, 2=RasterSource,
     *  3=Source, other=VectorSource)
     */
    @Override
    public final Source getSource() {
        // The cast is checked at every call, not in the constructor. A source that does not match
        // sourceType throws ClassCastException here.
        switch (sourceType) {
            case 0:
                return (CustomGeometrySource) source;
            case 1:
                return (ImageSource) source;
            case 2:
                return (RasterSource) source;
            case 3:
                // Case 3 returns the source uncast, so any Source subtype passes.
                return source;
            default:
                return (VectorSource) source;
        }
    }
}
