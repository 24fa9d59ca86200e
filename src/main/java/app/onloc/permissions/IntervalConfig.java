/*
 * Immutable description of one unit of the interval picker. IntervalUnitSelector divides the
 * interval by unitSeconds, coerces the count into range and multiplies it back.
 */
package app.onloc.permissions;

import kotlin.ranges.IntRange;

/**
 * One unit of the interval picker: its length in seconds, the counts the slider offers, the slider
 * steps between them, the count increment and the plural label of the unit.
 */
public final class IntervalConfig {
    public final int unitSeconds;
    /**
     * Bounds for the count of units, not for seconds.
     */
    public final IntRange range;
    public final int steps;
    public final int increment;
    public final int pluralRes;

    public IntervalConfig(int unitSeconds, IntRange range, int steps, int increment, int pluralRes) {
        this.unitSeconds = unitSeconds;
        this.range = range;
        this.steps = steps;
        this.increment = increment;
        this.pluralRes = pluralRes;
    }
}
