package app.session2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import app.core.BranchingLambda;

import collections.ListUtils;

import common.ValuePair;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;

import kd.k_2;

/**
 * Resolves one discovered service and reports its first host address and port to the callback.
 */
public final class ServerDiscoveryListener implements NsdManager.ResolveListener {
    public final ServerDiscovery discovery;
    public final BranchingLambda callback;

    public ServerDiscoveryListener(ServerDiscovery discovery, BranchingLambda callback) {
        this.discovery = discovery;
        this.callback = callback;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        k_2.f("serviceInfo", nsdServiceInfo);
        Log.e("ServerDiscovery", "Resolve failed: " + errorCode);
        // The resolving flag is cleared on failure too, so a new resolve can start.
        discovery.resolving = false;
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        k_2.f("serviceInfo", nsdServiceInfo);
        Log.d("ServerDiscovery", "Service resolved: " + nsdServiceInfo);
        Collection<InetAddress> addresses = nsdServiceInfo.getHostAddresses();
        k_2.e("getHostAddresses(...)", addresses);
        // With no host addresses, the callback is skipped but resolving is still cleared below.
        if (!addresses.isEmpty()) {
            List<InetAddress> addressList = nsdServiceInfo.getHostAddresses();
            k_2.e("getHostAddresses(...)", addressList);
            if (ListUtils.firstOrNull(addressList) != null) {
                List<InetAddress> resolvedAddresses = nsdServiceInfo.getHostAddresses();
                k_2.e("getHostAddresses(...)", resolvedAddresses);
                String hostAddress = ((InetAddress) ListUtils.firstOrNull(resolvedAddresses)).getHostAddress();
                k_2.c(hostAddress);
                Integer port = Integer.valueOf(nsdServiceInfo.getPort());
                ValuePair endpoint = new ValuePair(hostAddress, port);
                this.callback.invoke(endpoint);
            }
        }
        discovery.resolving = false;
    }
}
