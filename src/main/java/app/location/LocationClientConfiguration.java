package app.location;

/**
 * Configuration for the location client.
 *
 * @param intervalMs    Minimum time interval between location updates.
 * @param tenthDegree   Minimum distance interval for location updates.
 * @param accuracy      Acceptable accuracy for location fixes.
 * @param locationMessage Message text for the GPS request.
 */
public final class LocationClientConfiguration {

    /**
     * No range checks are made, so zero, negative or NaN values are stored exactly as given.
     */
    public final long intervalMs;
    public final float tenthDegree;
    public final float accuracy;
    public final String locationMessage;

    public LocationClientConfiguration(long intervalMs, float tenthDegree,
                                       float accuracy, String locationMessage) {
        this.intervalMs = intervalMs;
        this.tenthDegree = tenthDegree;
        this.accuracy = accuracy;
        this.locationMessage = locationMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationClientConfiguration)) return false;
        LocationClientConfiguration cfg = (LocationClientConfiguration) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // locationMessage must be non-null, since equals and hashCode both dereference it.
        return this.intervalMs == cfg.intervalMs &&
            Float.compare(this.tenthDegree, cfg.tenthDegree) == 0 &&
            Float.compare(this.accuracy, cfg.accuracy) == 0 &&
            this.locationMessage.equals(cfg.locationMessage);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order. Every varying input is a field compared in equals,
        // so equal configurations hash equally.
        int result = Long.hashCode(this.intervalMs) * 31;
        result = (result + Float.hashCode(this.tenthDegree)) * 31;
        result = (result + Float.hashCode(this.accuracy)) * 31;
        // The acceptable time period is always Long.MAX_VALUE
        result = (result + Long.hashCode(Long.MAX_VALUE)) * 31;
        return locationMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        // acceptableTimePeriod is printed as the same constant that hashCode folds in.
        return "LocationClientConfiguration(" +
            "requiredTimeInterval=" + this.intervalMs + ", " +
            "requiredDistanceInterval=" + this.tenthDegree + ", " +
            "acceptableAccuracy=" + this.accuracy + ", " +
            "acceptableTimePeriod=9223372036854775807, " +
            "gpsMessage=" + this.locationMessage + ")";
    }
}
