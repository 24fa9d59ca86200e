package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onloc.android.R
import ui.adapters.ComposeAdapters

// Several lambda bodies share this class; index selects the body to run.
@OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
class ComposeLambda(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of first and second depends on index, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            0 -> {
                return (second as SheetState).currentValue
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                // shouldExecute gets whether the two low bits of changed differ from 2, and the low
                // bit: changed 2 gives (false, 0), and changed 3 gives (true, 1).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeAdapters.runIn(composer, 5) {
                        Icon(
                            Icons.Filled.Close,
                            stringResource(R.string.avatar_close_button_description),
                            Modifier,
                            MaterialTheme.colorScheme.onSurface
                        )
                    }
                } else {
                    // When shouldExecute returns false nothing is emitted and the group is skipped.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeAdapters.runIn(composer, 6) {
                        Text(
                            stringResource(R.string.login_password_field_label)
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike index 5, the description here is the fixed text "Close" rather than a
                    // string resource.
                    ComposeAdapters.runIn(composer, 7) {
                        Icon(
                            Icons.Filled.Close,
                            "Close",
                            Modifier,
                            MaterialTheme.colorScheme.onSurface
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> throw IllegalStateException("no body $index")
        }
    }
}
