package app.session

import app.host.SuspendHost
import app.location2.LocationRequest

class RequestSuspendLambda(val host: SuspendHost, val request: LocationRequest, val switchId: Int) : suspend (vd.a0_2) -> Unit {

    override suspend fun invoke(scope: vd.a0_2) {
        // The request is passed through unchanged, and scope is not read.
        SuspendHost.moveTo(host, request)
    }
}
