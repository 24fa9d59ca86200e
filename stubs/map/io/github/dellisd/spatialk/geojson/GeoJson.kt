// Stand-in for the spatial-k GeoJSON types (io.github.dellisd.spatialk:geojson) that the map library
// takes; that artifact is not served here. Only what the app and the map stand-in use.
package io.github.dellisd.spatialk.geojson

import kotlinx.serialization.json.JsonElement

/** A position: longitude first, then latitude, then an optional altitude. */
public class Position(public val coordinates: DoubleArray) {
    public constructor(longitude: Double, latitude: Double) : this(doubleArrayOf(longitude, latitude))
    public constructor(longitude: Double, latitude: Double, altitude: Double?) :
        this(if (altitude == null) doubleArrayOf(longitude, latitude) else doubleArrayOf(longitude, latitude, altitude))

    public val longitude: Double get() = coordinates[0]
    public val latitude: Double get() = coordinates[1]
    public val altitude: Double? get() = coordinates.getOrNull(2)

    override fun equals(other: Any?): Boolean = other is Position && coordinates.contentEquals(other.coordinates)
    override fun hashCode(): Int = coordinates.contentHashCode()
    override fun toString(): String = "Position(longitude=$longitude, latitude=$latitude" +
        (altitude?.let { ", altitude=$it" } ?: "") + ")"
}

/** West, south, east, north (2D only). */
public class BoundingBox(public val coordinates: DoubleArray) {
    public constructor(west: Double, south: Double, east: Double, north: Double) :
        this(doubleArrayOf(west, south, east, north))

    /**
     * Always reads four values. spatial-k's BoundingBox also takes six values with altitudes and
     * reads its corners from them. Here a six-value array would give northeast as (south-west
     * altitude, east).
     */
    public val southwest: Position get() = Position(coordinates[0], coordinates[1])
    public val northeast: Position get() = Position(coordinates[2], coordinates[3])

    override fun equals(other: Any?): Boolean = other is BoundingBox && coordinates.contentEquals(other.coordinates)
    override fun hashCode(): Int = coordinates.contentHashCode()
    override fun toString(): String = "BoundingBox(${coordinates.joinToString()})"
}

public interface GeoJson {
    public val bbox: BoundingBox?
}

public sealed class Geometry : GeoJson

public data class Point(val coordinates: Position, override val bbox: BoundingBox? = null) : Geometry()

/** Rings of positions; the first ring is the outline, each ring repeats its first position last. */
public data class Polygon(val coordinates: List<List<Position>>, override val bbox: BoundingBox? = null) : Geometry()

public data class Feature(
    val geometry: Geometry?,
    val properties: Map<String, JsonElement> = emptyMap(),
    val id: String? = null,
    override val bbox: BoundingBox? = null,
) : GeoJson
