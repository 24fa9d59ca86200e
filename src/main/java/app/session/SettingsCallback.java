package app.session;

import android.content.SharedPreferences;
import android.location.Location;

import app.models.LocationQuery;
import app.models.LocationQueryFactory;

import app.session2.DeviceProtectedStorage;
import app.session2.SessionStorage;

import yd.q0;

/**
 * id 0 takes a Boolean realtime flag, id 1 an Integer interval, and any other id a Location.
 */
public final class SettingsCallback implements jd.c_2 {
    public final int id;
    public final SessionViewModel viewModel;

    public SettingsCallback(SessionViewModel sessionViewModel, int id) {
        this.id = id;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.id) {
            case 0:
                Boolean realtime = (Boolean) obj;
                // A null argument throws on unboxing before any state or storage changes.
                boolean realtimeEnabled = realtime;
                SessionViewModel sessionViewModel = this.viewModel;
                q0 realtimeState = sessionViewModel.realtimeState;
                realtimeState.getClass();
                // The value goes to view-model state, preferences and the device-protected store,
                // with the same key used in both stores.
                realtimeState.i(null, realtime);
                SessionStorage sessionStorage = sessionViewModel.settingsStore;
                SharedPreferences preferences = sessionStorage.getPreferences();
                kd.k_2.e("<get-preferences>(...)", preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("realtime", realtimeEnabled);
                // apply() writes asynchronously and reports no failure.
                editor.apply();
                ((DeviceProtectedStorage) sessionStorage.deviceStore.getValue()).putValue("realtime", realtime);
                return uc.z_2.a;
            case 1:
                Integer intervalValue = (Integer) obj;
                // A null argument throws on unboxing before any state or storage changes.
                int interval = intervalValue;
                SessionViewModel sessionViewModel2 = this.viewModel;
                q0 intervalValueState = sessionViewModel2.intervalValueState;
                intervalValueState.getClass();
                intervalValueState.i(null, intervalValue);
                SessionStorage sessionStorage2 = sessionViewModel2.settingsStore;
                SharedPreferences preferences2 = sessionStorage2.getPreferences();
                kd.k_2.e("<get-preferences>(...)", preferences2);
                SharedPreferences.Editor editor2 = preferences2.edit();
                editor2.putInt("interval", interval);
                editor2.apply();
                ((DeviceProtectedStorage) sessionStorage2.deviceStore.getValue()).putValue("interval", intervalValue);
                return uc.z_2.a;
            default:
                Location location = (Location) obj;
                SessionViewModel sessionViewModel3 = this.viewModel;
                q0 savedDeviceIdState = sessionViewModel3.savedDeviceIdState;
                // Without both a saved device id and a location, nothing changes.
                if (savedDeviceIdState.getValue() != null && location != null) {
                    q0 deviceIdState = sessionViewModel3.deviceIdState;
                    LocationQueryFactory companion = LocationQuery.Companion;
                    Object output = savedDeviceIdState.getValue();
                    kd.k_2.c(output);
                    // The saved id must be a Number.
                    int deviceId = ((Number) output).intValue();
                    companion.getClass();
                    LocationQuery query = LocationQueryFactory.fromLocation(deviceId, location);
                    deviceIdState.getClass();
                    deviceIdState.i(null, query);
                }
                return uc.z_2.a;
        }
    }
}
