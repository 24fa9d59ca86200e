/*
 * Runs the start-up login check once and exposes its outcome, which stays Waiting until the answer
 * arrives.
 */
package launch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.TaskContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Checks the stored login against the server once (TaskContinuation case 8) and holds the answer. */
class StartViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<StartState>(Waiting)

    init {
        // The check runs in viewModelScope, so it outlives configuration changes and is cancelled
        // when the view model is cleared.
        viewModelScope.launch { TaskContinuation(8, this@StartViewModel, 0).invoke(null) }
    }
}
