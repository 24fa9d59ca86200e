package app.location;

/**
 * Mutable values for a location client configuration.
 */
public final class LocationClientConfigBuilder {

    /**
     * Fields start at zero or null until assigned, and nothing here validates them.
     */
    public long requiredTimeInterval;
    public float requiredDistanceInterval;
    public float acceptableAccuracy;
    public String gpsMessage;
}
