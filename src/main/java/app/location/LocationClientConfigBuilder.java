package app.location;

/**
 * Mutable values for a location client configuration.
 */
public final class LocationClientConfigBuilder {

    /**
     * Fields start at zero or null until assigned, and nothing here validates them.
     */
    public long intervalMs;
    public float tenthDegree;
    public float accuracy;
    public String locationMessage;
}
