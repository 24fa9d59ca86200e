package app.location;

import android.location.Location;
import android.location.LocationListener;

import uc.m_2;

import xd.r_2;
import xd.s_2;

/**
 * {@link LocationListener} that forwards each location update to a producer channel.
 */
public final class LocationListenerAdapter implements LocationListener {

    public final s_2 callback;

    public LocationListenerAdapter(s_2 callback) {
        this.callback = callback;
    }

    /**
     * Each update is wrapped in an m_2 and handed to the callback, which must be an r_2 or the
     * cast throws.
     */
    @Override
    public final void onLocationChanged(Location location) {
        ((r_2) callback).h(new m_2(location));
    }
}
