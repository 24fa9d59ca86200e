/*
 * Turns the outcome of one resolve request into either a callback call or a log line, and both
 * outcomes end by clearing the resolving flag on the shared ServerDiscovery. On success, the first
 * host address is converted to a String and paired with the boxed port before it reaches the
 * callback.
 */
package app.session;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import app.core.BranchingLambda;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves one discovered service and reports its first host address and port to the callback.
 */
public final class ServerDiscoveryListener implements NsdManager.ResolveListener {
    /**
     * Only its resolving flag is used here, and this listener only ever sets it to false.
     */
    public final ServerDiscovery discovery;
    /**
     * Receives a kotlin Pair of String host and Integer port; its return value is ignored.
     */
    public final BranchingLambda callback;

    public ServerDiscoveryListener(ServerDiscovery discovery, BranchingLambda callback) {
        this.discovery = discovery;
        this.callback = callback;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "serviceInfo");
        Log.e("ServerDiscovery", "Resolve failed: " + errorCode);
        // The resolving flag is cleared on failure too, so a new resolve can start.
        discovery.resolving = false;
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "serviceInfo");
        Log.d("ServerDiscovery", "Service resolved: " + nsdServiceInfo);
        Collection<InetAddress> addresses = nsdServiceInfo.getHostAddresses();
        Intrinsics.checkNotNullExpressionValue(addresses, "getHostAddresses(...)");
        // With no host addresses, the callback is skipped but resolving is still cleared below.
        if (!addresses.isEmpty()) {
            List<InetAddress> addressList = nsdServiceInfo.getHostAddresses();
            Intrinsics.checkNotNullExpressionValue(addressList, "getHostAddresses(...)");
            // A non-empty list can still start with null, so this guard makes the first element
            // safe to dereference below.
            if (CollectionsKt.firstOrNull(addressList) != null) {
                List<InetAddress> resolvedAddresses = nsdServiceInfo.getHostAddresses();
                Intrinsics.checkNotNullExpressionValue(resolvedAddresses, "getHostAddresses(...)");
                // Example: if the first address prints as host h and the port is 8080, the
                // callback gets Pair(h, 8080).
                String hostAddress = ((InetAddress) CollectionsKt.firstOrNull(resolvedAddresses)).getHostAddress();
                // A null host string throws here, so neither the callback nor the flag reset at
                // the end runs.
                Intrinsics.checkNotNull(hostAddress);
                Integer port = Integer.valueOf(nsdServiceInfo.getPort());
                Pair endpoint = new Pair(hostAddress, port);
                this.callback.invoke(endpoint);
            }
        }
        discovery.resolving = false;
    }
}
