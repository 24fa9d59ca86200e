package app.location;

import android.location.Location;
import android.location.LocationListener;

import kotlin.Result;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * {@link LocationListener} that forwards each location update to a producer channel.
 */
public final class LocationListenerAdapter implements LocationListener {

    public final ProducerScope<Result<Location>> callback;

    public LocationListenerAdapter(ProducerScope<Result<Location>> callback) {
        this.callback = callback;
    }

    /**
     * Each update is wrapped in a successful Result and handed to the callback.
     */
    @Override
    public final void onLocationChanged(Location location) {
        LocationClient.send(callback, location);
    }

    // Before API 30 these have no default body; a provider switched on or off sends nothing.
    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, android.os.Bundle extras) {
    }
}
