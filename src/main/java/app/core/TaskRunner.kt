/*
 * Logs the user out and then opens the login screen, in that order. The launched coroutine awaits
 * LogoutTask before it starts the activity, and if LogoutTask throws, the activity is never
 * started.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.onloc.android.ui.login.LoginActivity
import app.session.LogoutTask
import app.session.SessionViewModel
import kotlinx.coroutines.launch

/**
 * The top bar's log-out action (TopBarContent builds it with id 2, the only one the app has):
 * runs [LogoutTask] on the view model's scope, then opens the login screen as a new task, so the
 * map screen is gone.
 */
class TaskRunner(
    private val id: Int,
    private val viewModel: SessionViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            LogoutTask(viewModel)()
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-activity context. CLEAR_TASK drops the existing back stack first.
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
