package app.source;

import kd.x_2;

import org.maplibre.android.style.sources.Source;

import app.location.g_2;

import uc.o_2;

/**
 * Abstract base class for MapLibre source wrappers.
 *
 * <p>Subclasses expose the underlying MapLibre {@link Source}.</p>
 */
public abstract class BaseSource {

    /**
     * Lazily read source ID.
     */
    public final o_2 idLazy =
        g_2.y(new SourcePropertyGetter(this, 0)); // 0 = getId

    /**
     * Lazily read source attribution string.
     */
    public final o_2 attributionLazy =
        g_2.y(new SourcePropertyGetter(this, 1)); // 1 = getAttribution

    /**
     * Gets the underlying MapLibre source.
     * @return the wrapped MapLibre Source instance.
     */
    public abstract Source getSource();

    /**
     * Gets the source identifier.
     * @return the source id string.
     */
    public final String getId() {
        // idLazy is created in BaseSource's field initializers, which run before subclass fields
        // are assigned. Reading the id is only valid once construction has finished.
        return (String) this.idLazy.getValue();
    }

    /**
     * Returns a string representation: the class's simple name followed by {@code (id="...")}.
     */
    @Override
    public final String toString() {
        // toString reads the id through getId, so printing depends on the wrapped source.
        return x_2.a(getClass()).d() + "(id=\"" + getId() + "\")";
    }
}
