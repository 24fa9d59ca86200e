/*
 * Describes one location fix in the server's field names and converts an Android Location into
 * that form. fromLocation fills only the device id, the coordinates and the measurements the fix
 * reports. id, battery and created_at stay null; battery is the only var, so it can be set
 * afterwards.
 */
package app.models

import android.location.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One location fix of a device: what the app uploads and what a device's latest location holds. */
@Serializable
@SerialName("app.onloc.android.models.Location")
data class LocationQuery(
    val id: Int? = null,
    @SerialName("device_id") val deviceId: Int,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double? = null,
    val bearing: Float? = null,
    @SerialName("bearing_accuracy") val bearingAccuracy: Float? = null,
    val speed: Float? = null,
    var battery: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    companion object {
        /**
         * Each has* check turns a measurement the fix lacks into null instead of the platform's
         * zero, so a fix without speed sends no speed rather than 0.
         */
        @JvmStatic
        fun fromLocation(deviceId: Int, location: Location) = LocationQuery(
            deviceId = deviceId,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else null,
            bearing = if (location.hasBearing()) location.bearing else null,
            bearingAccuracy = if (location.hasBearingAccuracy()) location.bearingAccuracyDegrees else null,
            speed = if (location.hasSpeed()) location.speed else null,
        )
    }
}
