/*
 * Holds the NSD manager, a multicast lock and two listeners that share the discoveryActive and
 * resolving flags. The constructor only creates these objects. It neither acquires the lock nor
 * starts discovery. The discovery listener logs every event and hands at most one found service at
 * a time to resolveService.
 */
package app.session;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import app.core.BranchingLambda;

/**
 * Finds servers on the local network: NSD discovery of "_http._tcp" services while a Wi-Fi
 * multicast lock is held. LambdaHandler case 16 takes the lock and starts the discovery,
 * CleanupTask case 4 stops it and releases the lock. Each found service is resolved, one at a
 * time, by ServerDiscoveryListener, which hands (host, port) to the callback.
 */
public final class ServerDiscovery {
    public final NsdManager nsdManager;
    public final WifiManager.MulticastLock multicastLock;
    public final NsdManager.DiscoveryListener discoveryListener;
    public final NsdManager.ResolveListener resolveListener;
    // Set once discoverServices has been called, cleared when the discovery is stopped.
    public boolean discoveryActive;
    // NsdManager resolves one service at a time, so services found meanwhile are skipped.
    public boolean resolving;

    public ServerDiscovery(Context context, BranchingLambda callback) {
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        // The application context is used here, so the WifiManager belongs to the application
        // rather than to the context that was passed in.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // "ServerDiscovery" is the lock's tag. The lock is created here but not acquired.
        this.multicastLock = wifiManager.createMulticastLock("ServerDiscovery");
        // Receives this instance and the callback, and is the only resolve listener passed to
        // resolveService.
        this.resolveListener = new ServerDiscoveryListener(this, callback);
        this.discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.d("ServerDiscovery", "Discovery started: " + serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                Log.d("ServerDiscovery", "Service found: " + serviceInfo);
                // Example: two services found in a row. The first sets resolving and is resolved,
                // while the second is dropped, not queued, because resolving is still true.
                if (!resolving) {
                    // Set before the call, so a service reported while this resolve is pending is
                    // skipped.
                    resolving = true;
                    nsdManager.resolveService(serviceInfo, resolveListener);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                // A lost service is only logged, and nothing already passed to the callback is
                // withdrawn.
                Log.d("ServerDiscovery", "Service lost: " + serviceInfo);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.d("ServerDiscovery", "Discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e("ServerDiscovery", "Start discovery failed: " + errorCode);
                // A failed start means no discovery is running, so the flag is cleared.
                discoveryActive = false;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                // A failed stop only logs and leaves discoveryActive as it was.
                Log.e("ServerDiscovery", "Stop discovery failed: " + errorCode);
            }
        };
    }
}
