/*
 * Holds the offline screen's state and starts a fresh check each time retry is called.
 */
package offline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.TaskContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The offline screen's retry: checks the stored login against the server again (TaskContinuation case 10). */
class OfflineViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<OfflineState?>(null)

    fun retry() {
        // Every call launches a new coroutine; all of them are cancelled when the view model is
        // cleared.
        viewModelScope.launch { TaskContinuation(10, this@OfflineViewModel, 0).invoke(null) }
    }
}
