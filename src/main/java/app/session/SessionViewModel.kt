package app.session

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.models.Device
import app.models.LocationResult
import q6.OnlocApiService
import app.session2.SessionStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    val context: Application = getApplication()

    val sessionStore = SessionStorage(context)
    val settingsStore = SessionStorage(context, 1)
    val deviceStore = SessionStorage(context, 2)

    private val rawDevicesState: MutableStateFlow<List<Device>> = MutableStateFlow(emptyList())
    val rawDevices: StateFlow<List<Device>> = rawDevicesState.asStateFlow()

    private val devicesState: MutableStateFlow<List<Device>> = MutableStateFlow(emptyList())
    val devicesFlow: StateFlow<List<Device>> = devicesState.asStateFlow()

    private val intervalState: MutableStateFlow<Map<Int, LocationResult>> = MutableStateFlow(emptyMap())
    val intervalFlow: StateFlow<Map<Int, LocationResult>> = intervalState.asStateFlow()

    private val deviceIdState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val deviceIdFlow: StateFlow<Int?> = deviceIdState.asStateFlow()

    /**
     * -1 is the "nothing saved" sentinel and becomes null, so a stored id of -1 reads as no
     * device.
     */
    private val savedDeviceIdState: MutableStateFlow<Int?> = MutableStateFlow<Int?>(
        sessionStore.preferences.getInt("device_id", -1).let {
            if (it != -1) it else null
        }
    )

    /**
     * Null while no id is saved or the saved id is not in the current list. WhileSubscribed(5000)
     * keeps the upstream alive 5 s after the last collector leaves.
     */
    val combinedState =
        combine(savedDeviceIdState, rawDevicesState) { deviceId, devices ->
            devices.find { it.id == deviceId }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val locationEnabledState =
        MutableStateFlow<Boolean>(
            settingsStore.preferences.getBoolean("location", false)
        )
    val locationEnabled: StateFlow<Boolean> = locationEnabledState.asStateFlow()

    val intervalValueState =
        MutableStateFlow<Int?>(
            settingsStore.preferences.getInt("interval", -1).let {
                if (it != -1) it else null
            }
        )
    val intervalValue: StateFlow<Int?> = intervalValueState.asStateFlow()

    val realtimeState =
        MutableStateFlow<Boolean>(
            settingsStore.preferences.getBoolean("realtime", false)
        )
    val realtime: StateFlow<Boolean> = realtimeState.asStateFlow()

    // Fetches the data of every device and publishes the successful results keyed by the device's user id.
    suspend fun fetchIntervals(list: List<Device>) {
        // Without a stored server address nothing is fetched and the previous map stays published.
        val currentServerIp = sessionStore.getServerIp() ?: return
        val intervals = mutableMapOf<Int, LocationResult>()
        list.forEach {
            val resultInterval = OnlocApiService(3, context, currentServerIp).getUser(it.userId)
            // Failed lookups are left out, so the map can be smaller than the list, and devices
            // sharing a userId give one entry where the later success wins.
            resultInterval.onSuccess { interval ->
                intervals[it.userId] = interval
            }
        }
        // The map is published once after every request finishes, so collectors never see a
        // partial result.
        intervalState.value = intervals
    }

    init {
        // Reload the per-device data whenever the device list changes.
        val currentServerIp = sessionStore.getServerIp()
        // The address is checked only once here, so if it is missing now, device list changes
        // never trigger a fetch for this instance.
        if (currentServerIp != null) {
            viewModelScope.launch {
                rawDevicesState.collect {
                    fetchIntervals(it)
                }
            }
        }

        val savedDeviceId = sessionStore.preferences.getInt("device_id", -1).let {
            if (it != -1) it else null
        }
        savedDeviceId?.let {
            savedDeviceIdState.value = it
        }

        rf.b_2.b = SettingsCallback(this@SessionViewModel)

        // Re-read the stored settings when they change.
        viewModelScope.launch {
            app.events.SettingsEvents.updates.collect {
                // Only a true event re-reads the settings, and false is ignored.
                if (it) {
                    locationEnabledState.value = settingsStore.preferences.getBoolean("location", false)
                    intervalValueState.value = settingsStore.preferences.getInt("interval", -1).let { if (it != -1) it else null }
                    realtimeState.value = settingsStore.preferences.getBoolean("realtime", false)
                }
            }
        }
    }
}
