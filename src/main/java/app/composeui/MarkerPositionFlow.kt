package app.composeui

import conversion.lengthValueOf
import length.Length
import scale.ScaleConfig

// Chains the markers of every unit, each cut off where the next unit's first multiplier begins.
suspend fun SequenceScope<Length>.computeMarkers(
    measureUnitList: ScaleConfig,
    maxLength: Int
) {
    measureUnitList.units.forEachIndexed { index, first ->
        val markers = sequence {
            // The index serves as first, so only unit zero starts at power maxLength; later units
            // start at power zero.
            lengthMarkers(index, maxLength, measureUnitList, first)
        }
        val next = measureUnitList.units.getOrNull(index + 1)
        val limit = if (next != null) {
            Length(lengthValueOf(measureUnitList.multipliers.first(), next.factor))
        } else {
            // With no next unit, the last unit's markers never stop.
            null
        }
        for (marker in markers.takeWhile { limit == null || it.rawValue < limit.rawValue }) {
            yield(marker)
        }
    }
}
