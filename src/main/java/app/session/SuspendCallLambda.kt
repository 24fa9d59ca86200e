package app.session

import app.geo.CoordinateSource
import app.host.SuspendHost
import app.location2.LocationRequest
import app.models.LocationQuery

class SuspendCallLambda(val host: SuspendHost, val target: LocationQuery, val switchId: Int) : suspend (vd.a0_2) -> Unit {

    override suspend fun invoke(scope: vd.a0_2) {
        // The longitude is passed before the latitude.
        val request = LocationRequest(0.0, CoordinateSource(target.longitude, target.latitude), 0.0, 16.0, 21)
        SuspendHost.moveTo(host, request)
    }
}
