package app.onloc.android.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;

import app.session.SessionStorage;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;
import org.unifiedpush.android.connector.FailedReason;
import org.unifiedpush.android.connector.PushService;
import org.unifiedpush.android.connector.data.PushEndpoint;
import org.unifiedpush.android.connector.data.PushMessage;

import app.api.OnlocApiService;

public final class UnifiedPushService extends PushService {
	public static final int NO_FLAGS = 0;
	public final SessionStorage connector = new SessionStorage(this, 1);
	public final CoroutineScope scope;

	public UnifiedPushService() {
		CoroutineDispatcher dispatcher = Dispatchers.getDefault();
		scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
	}

	@Override
	public final IBinder onBind(final Intent intent) {
		// Every bind returns a new binder wrapping this service instance.
		return new PushBinder();
	}

	/**
	 * Sends nothing unless a server address, a device id and a stored endpoint exist; if one is
	 * missing, this silently does nothing.
	 */
	public static void updateEndpoint(Context ctx) {
		SessionStorage session = new SessionStorage((Application) ctx.getApplicationContext());
		String serverIp = session.getServerIp();
		if (serverIp == null) return;
		int deviceId = session.getPreferences().getInt("device_id", -1);
		if (deviceId == -1) return;
		// The endpoint comes from a different store than the address, keyed by "push_endpoint_url".
		String endpoint = new SessionStorage(ctx, 1).getPreferences().getString("push_endpoint_url", null);
		if (endpoint == null) return;
		OnlocApiService task = new OnlocApiService(4, ctx, serverIp);
		// Sends the stored endpoint in the background on the application-wide scope
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EndpointUpdateTask(task, deviceId, endpoint));
	}

	/** A new endpoint from the distributor is stored and sent to the server. */
	@Override
	public void onNewEndpoint(PushEndpoint endpoint, String instance) {
		SharedPreferences.Editor editor = connector.getPreferences().edit();
		editor.putString("push_endpoint_url", endpoint.getUrl());
		editor.apply();
		updateEndpoint(this);
	}

	/**
	 * A message {"command": "ring" | "lock" | "flash", "message"?} runs the same command as the
	 * socket event of that name, through WebSocketService.
	 */
	@Override
	public void onMessage(PushMessage message, String instance) {
		try {
			JSONObject json = new JSONObject(new String(message.getContent(), StandardCharsets.UTF_8));
			String command = json.optString("command");
			int kind = command.equals("ring") ? 0 : command.equals("lock") ? 1 : command.equals("flash") ? 2 : -1;
			if (kind == -1) return;
			Intent intent = new Intent(this, WebSocketService.class).putExtra("command", kind);
			if (!json.isNull("message")) intent.putExtra("message", json.optString("message"));
			startService(intent);
		} catch (JSONException e) {
			// Not a command: ignored.
		}
	}

	@Override
	public void onRegistrationFailed(FailedReason reason, String instance) {
		clearEndpoint();
	}

	@Override
	public void onUnregistered(String instance) {
		clearEndpoint();
	}

	private void clearEndpoint() {
		SharedPreferences.Editor editor = connector.getPreferences().edit();
		editor.remove("push_endpoint_url");
		editor.apply();
	}
}
