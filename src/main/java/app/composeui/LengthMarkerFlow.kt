package app.composeui

import kotlin.math.pow
import kotlin.math.roundToLong
import length.Length
import lengthunit.LengthUnit
import scale.ScaleConfig

// Yields each multiplier scaled by every power of ten from the start power on, converted with the given unit.
suspend fun SequenceScope<Length>.lengthMarkers(
    first: Int, backup: Int, measureUnit: ScaleConfig, measure: LengthUnit
) {
    // A positive first starts at power zero; otherwise powers start at backup. Multipliers 1, 2, 5
    // at factor 1 give 1, 2, 5, 10, 20, 50.
    for (p in (if (first > 0) {
        0
    } else {
        backup
    }) until Int.MAX_VALUE) {
        for (m in (measureUnit.multipliers)) {
            val pure = m * 10.0.pow(p) * measure.factor
            require(!pure.isNaN()) { "Length value cannot be NaN." }
            yield(Length(pure.roundToLong()))
        }
    }
}
