package app.onloc.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ApplicationScope;
import unnamed.ConfigStore;
import unnamed.ContextTask;
import unnamed.Dispatcher;
import unnamed.DispatcherHolder;
import unnamed.EndpointUpdateTask;
import unnamed.Launcher;
import unnamed.LocalBinder;
import unnamed.ScopeContexts;
import unnamed.Scopes;
import unnamed.ServiceScope;

public final class UnifiedPushService extends Service {
	public static final int NO_FLAGS = 0;
	public final ConfigStore connector = new ConfigStore(this, 1);
	public final ServiceScope scope;

	public UnifiedPushService() {
		Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
		scope = Scopes.createScope(ScopeContexts.serviceContext);
	}

	@Override
	public final IBinder onBind(final Intent intent) {
		// Every bind returns a new binder wrapping this service instance.
		return new LocalBinder(this);
	}

	/**
	 * Sends nothing unless both a topic and a stored endpoint exist; if either is missing, this
	 * silently does nothing.
	 */
	public static void updateEndpoint(Context ctx) {
		String ntfyTopic = new ConfigStore(ctx, 0).getTopic();
		if (ntfyTopic == null) return;
		// The endpoint comes from a different store than the topic, keyed by "push_endpoint_url".
		String endpoint = new ConfigStore(ctx, 1).getPreferences().getString("push_endpoint_url", null);
		if (endpoint == null) return;
		ContextTask task = new ContextTask(4, ctx, ntfyTopic);
		// Sends the stored endpoint in the background on the application-wide scope
		Launcher.launchDefault(ApplicationScope.instance, null, null, new EndpointUpdateTask(task, endpoint, null, 2), 3);
	}

}
