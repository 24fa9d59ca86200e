/*
 * Hosts the offline screen: it draws edge to edge and sets Screens.offlineContent as its whole
 * content, with no other logic of its own.
 */
package app.onloc.android.ui.offline

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import ui.Screens

/** Shown when the server can't be reached at start: the offline message and a retry button. */
class OfflineActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent(content = Screens.offlineContent)
    }
}
