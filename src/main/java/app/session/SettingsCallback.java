/*
 * Applies setting changes and location updates to the view model, choosing one of three bodies by
 * id. Id 0 takes a Boolean and id 1 an Integer. Each sets the view model's state flow first, then
 * writes the value under "realtime" or "interval" to SharedPreferences and to the device-protected
 * store. Any other id takes a Location and, when a saved device id exists, publishes a
 * LocationQuery for that id to the live location flow.
 */
package app.session;

import android.content.SharedPreferences;
import android.location.Location;

import app.models.LocationQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * id fixes which argument type invoke expects, and a mismatched argument fails its cast.
 */
public final class SettingsCallback implements Function1 {
    public final int id;
    public final SessionViewModel viewModel;

    public SettingsCallback(SessionViewModel sessionViewModel, int id) {
        this.id = id;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Boolean realtime = (Boolean) obj;
                // Unboxing throws if obj is null, before any state or storage is touched.
                boolean realtimeEnabled = realtime;
                SessionViewModel sessionViewModel = this.viewModel;
                MutableStateFlow realtimeState = sessionViewModel.getRealtimeState();
                realtimeState.getClass();
                realtimeState.setValue(realtime);
                SessionStorage sessionStorage = sessionViewModel.getSettingsStore();
                SharedPreferences preferences = sessionStorage.getPreferences();
                Intrinsics.checkNotNullExpressionValue(preferences, "<get-preferences>(...)");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("realtime", realtimeEnabled);
                // apply writes in the background, so this call does not wait for the disk write.
                editor.apply();
                ((DeviceProtectedStorage) sessionStorage.deviceStore.getValue()).putValue("realtime", realtime);
                return Unit.INSTANCE;
            case 1:
                Integer intervalValue = (Integer) obj;
                // Unboxing throws on a null Integer, so nothing is updated in that case.
                int interval = intervalValue;
                SessionViewModel sessionViewModel2 = this.viewModel;
                MutableStateFlow intervalValueState = sessionViewModel2.getIntervalValueState();
                intervalValueState.getClass();
                intervalValueState.setValue(intervalValue);
                SessionStorage sessionStorage2 = sessionViewModel2.getSettingsStore();
                SharedPreferences preferences2 = sessionStorage2.getPreferences();
                Intrinsics.checkNotNullExpressionValue(preferences2, "<get-preferences>(...)");
                SharedPreferences.Editor editor2 = preferences2.edit();
                editor2.putInt("interval", interval);
                editor2.apply();
                ((DeviceProtectedStorage) sessionStorage2.deviceStore.getValue()).putValue("interval", intervalValue);
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                SessionViewModel sessionViewModel3 = this.viewModel;
                MutableStateFlow savedDeviceIdState = sessionViewModel3.getSavedDeviceIdState();
                // A missing saved device id or a null location leaves the live location unchanged.
                if (savedDeviceIdState.getValue() != null && location != null) {
                    MutableStateFlow liveLocationState = sessionViewModel3.getLiveLocationState();
                    LocationQuery.Companion companion = LocationQuery.Companion;
                    Object output = savedDeviceIdState.getValue();
                    Intrinsics.checkNotNull(output);
                    // The saved id is read again and narrowed to an int; for example, saved id 12
                    // and a location give fromLocation(12, location).
                    int deviceId = ((Number) output).intValue();
                    companion.getClass();
                    LocationQuery query = LocationQuery.fromLocation(deviceId, location);
                    liveLocationState.getClass();
                    // This branch only publishes to the flow and writes nothing to storage.
                    liveLocationState.setValue(query);
                }
                return Unit.INSTANCE;
        }
    }
}
