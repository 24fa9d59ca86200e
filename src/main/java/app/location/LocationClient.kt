/*
 * Wraps LocationManager updates in a cold coroutine Flow. Each collection picks a provider and
 * registers a listener, whose callbacks reach the flow's channel through the companion's send, and
 * unregisters it when the collection ends. Readings that report worse accuracy than the configured
 * limit are dropped, while failures and readings without an accuracy pass through. getLocation is
 * a single collection that stops after the first item that gets past the filter.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * The app's location source over Android's LocationManager. Fixes come from the fused provider
 * where the device has one, else from GPS while it is on, else from the network provider, at most
 * once per [LocationClientConfiguration.intervalMs] and [LocationClientConfiguration.tenthDegree]
 * metres; fixes less accurate than [LocationClientConfiguration.accuracy] are dropped. The caller
 * holds the location permission.
 */
class LocationClient(context: Context, private val configuration: LocationClientConfiguration) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The provider is chosen again on every collection, so a provider switched on or off after
     * construction is seen by the next collection.
     */
    private fun provider(): String = when {
        // The SDK test comes first because hasProvider and FUSED_PROVIDER exist only from API 31;
        // the && skips straight to the GPS test on older devices.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && locationManager.hasProvider(LocationManager.FUSED_PROVIDER) ->
            LocationManager.FUSED_PROVIDER
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
        else -> LocationManager.NETWORK_PROVIDER
    }

    /** Every fix while the flow is collected; the updates stop when the collection ends. */
    @SuppressLint("MissingPermission")
    fun locationUpdates(): Flow<Result<Location>> = callbackFlow {
        val listener = LocationListenerAdapter(this)
        locationManager.requestLocationUpdates(
            provider(),
            configuration.intervalMs,
            configuration.tenthDegree,
            listener,
            Looper.getMainLooper()
        )
        // awaitClose keeps the producer open until the collector cancels or finishes, then removes
        // this same listener instance so the manager stops calling it.
        awaitClose { locationManager.removeUpdates(listener) }
    }.filter { result ->
        val location = result.getOrNull()
        location == null || !location.hasAccuracy() || location.accuracy <= configuration.accuracy
    }

    /** One current fix: the first one the provider gives, or null if it fails. */
    suspend fun getLocation(): Location? = locationUpdates().first().getOrNull()

    companion object {
        /** Hands one fix to the flow of [locationUpdates] (called by [LocationListenerAdapter]). */
        @JvmStatic
        fun send(channel: ProducerScope<@JvmSuppressWildcards Result<Location>>, location: Location) {
            // trySend never suspends the main-looper callback; if the channel cannot take the
            // element, the update is not delivered.
            channel.trySend(Result.success(location))
        }
    }
}
