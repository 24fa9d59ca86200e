/*
 * Stops server discovery when a Compose disposable effect is disposed. Only caseId 4 is handled:
 * it reads the NsdManager, multicast lock and listeners from a ServerDiscovery target. Any other
 * caseId throws IllegalStateException.
 */
package app.core;

import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;

import app.session.ServerDiscovery;

public final class CleanupTask implements DisposableEffectResult{

	public final int caseId;
	public final Object target;

	public	CleanupTask(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void dispose(){
		switch(caseId){
			case 4:
				var target1=(ServerDiscovery)target;
				NsdManager manager=target1.nsdManager;
				WifiManager.MulticastLock lock=target1.multicastLock;
				try{
					if(target1.discoveryActive){
						// Each stop call has its own try, so a failure to stop resolution still
						// lets discovery be stopped.
						try{
							manager.stopServiceResolution(target1.resolveListener);
						} catch(Exception e){
							Log.w("ServerDiscovery", "resolveListener not registered, ignoring");
						}
						try{
							manager.stopServiceDiscovery(target1.discoveryListener);
						} catch(Exception e){
							Log.w("ServerDiscovery", "discoveryListener not registered, ignoring");
						}
					}
				} finally{
					// This runs in finally, so even if a stop call throws, a held lock is still
					// released and discoveryActive is still cleared.
					if(lock.isHeld()) lock.release();
					target1.discoveryActive=false;
				}
				return;
			default:
				throw new IllegalStateException("Unknown case " + caseId);
		}
	}
}
