/*
 * Holds the app's session state as StateFlows that the UI can observe: the device lists, the
 * owners of devices, this device's live location, the saved device selection and the tracking
 * settings. Three SessionStorage instances with different numeric arguments supply the initial
 * values. Init wires a location receiver and starts two collectors: one reloads devices on server
 * events, the other re-reads the settings from preferences. Each public StateFlow is a read-only
 * view of its mutable backing state.
 */
package app.session

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.models.Device
import app.models.LocationQuery
import app.models.User
import app.api.OnlocApiService
import app.tracking.LocationRelay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val application: Application = getApplication()

    val sessionStore = SessionStorage(application)
    val settingsStore = SessionStorage(application, 1)
    val deviceStore = SessionStorage(application, 2)

    val devicesState: MutableStateFlow<List<Device>> = MutableStateFlow(emptyList())
    @JvmField
    val devices: StateFlow<List<Device>> = devicesState.asStateFlow()

    val sharedDevicesState: MutableStateFlow<List<Device>> = MutableStateFlow(emptyList())
    @JvmField
    val sharedDevices: StateFlow<List<Device>> = sharedDevicesState.asStateFlow()

    private val ownersState: MutableStateFlow<Map<Int, User>> = MutableStateFlow(emptyMap())
    @JvmField
    val owners: StateFlow<Map<Int, User>> = ownersState.asStateFlow()

    // This device's live location (SettingsCallback id 2 sets it from each fix).
    val liveLocationState: MutableStateFlow<LocationQuery?> = MutableStateFlow(null)
    @JvmField
    val liveLocation: StateFlow<LocationQuery?> = liveLocationState.asStateFlow()

    /**
     * The stored value -1 stands for "no device saved" and becomes null, so a real id of -1 cannot
     * be told apart from no selection.
     */
    val savedDeviceIdState: MutableStateFlow<Int?> = MutableStateFlow<Int?>(
        sessionStore.getPreferences().getInt("device_id", -1).let {
            if (it != -1) it else null
        }
    )

    /**
     * Yields null while no id is saved or the saved id is not in the current list. The upstream
     * stays active for 5000 ms after the last subscriber leaves.
     */
    @JvmField
    val selectedDevice: StateFlow<Device?> =
        combine(savedDeviceIdState, devicesState) { deviceId, devices ->
            devices.find { it.id == deviceId }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val locationEnabledState =
        MutableStateFlow<Boolean>(
            settingsStore.getPreferences().getBoolean("location", false)
        )
    @JvmField
    val locationEnabled: StateFlow<Boolean> = locationEnabledState.asStateFlow()

    val intervalValueState =
        MutableStateFlow<Int?>(
            settingsStore.getPreferences().getInt("interval", -1).let {
                if (it != -1) it else null
            }
        )
    @JvmField
    val interval: StateFlow<Int?> = intervalValueState.asStateFlow()

    val realtimeState =
        MutableStateFlow<Boolean>(
            settingsStore.getPreferences().getBoolean("realtime", false)
        )
    @JvmField
    val realtime: StateFlow<Boolean> = realtimeState.asStateFlow()

    // Fetches the owner of every device and publishes the successful results keyed by the device's user id.
    suspend fun refreshOwners(list: List<Device>) {
        // With no server address stored, the method returns early and leaves the previous owners
        // map unchanged.
        val currentServerIp = sessionStore.getServerIp() ?: return
        val owners = mutableMapOf<Int, User>()
        // Requests run one after another, one per device. For devices with userIds 7, 7 and 9,
        // where 9 fails, user 7 is fetched twice and the result is {7: user}.
        list.forEach {
            val result = OnlocApiService(3, application, currentServerIp).getUser(it.userId)
            result.onSuccess { user ->
                owners[it.userId] = user as User
            }
        }
        // The whole map is replaced, so owners of devices that are no longer listed drop out.
        ownersState.value = owners
    }

    // Called with the shared devices once they are loaded: looks up their owners.
    fun onItemsLoaded(list: List<Device>?) {
        // Without a stored server address nothing is fetched.
        val currentServerIp = sessionStore.getServerIp()
        // A null list becomes empty, which publishes an empty owners map.
        if (currentServerIp != null) {
            viewModelScope.launch {
                refreshOwners(list.orEmpty())
            }
        }
    }

    init {
        val savedDeviceId = sessionStore.getPreferences().getInt("device_id", -1).let {
            if (it != -1) it else null
        }
        savedDeviceId?.let {
            savedDeviceIdState.value = it
        }

        LocationRelay.receiver = SettingsCallback(this@SessionViewModel, 2)

        // Load the devices now and again whenever the server reports new locations.
        viewModelScope.launch {
            // onStart emits once before any event arrives, so the devices load as soon as the
            // ViewModel starts.
            jobs.CommandEvents.events.onStart { emit(Unit) }.collect(jobs.TaskLambda(1, this@SessionViewModel))
        }

        // Re-read the stored settings when they change.
        viewModelScope.launch {
            app.events.SettingsEvents.updates.collect {
                // Updates whose value is false are ignored, and all three settings are re-read
                // together.
                if (it) {
                    locationEnabledState.value = settingsStore.getPreferences().getBoolean("location", false)
                    intervalValueState.value = settingsStore.getPreferences().getInt("interval", -1).let { if (it != -1) it else null }
                    realtimeState.value = settingsStore.getPreferences().getBoolean("realtime", false)
                }
            }
        }
    }
}
