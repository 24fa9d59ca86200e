/*
 * The entry composable of the ringer screen and the scaffold builder it uses; both hand their work
 * to shared lambda classes chosen by number.
 */
package app.onloc.android.ui.ringer

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.dispatch.MultiFunction
import app.session.ComposeLambda2

/**
 * The ringer screen: rings for 60 s, then finishes [activity]; its stop button finishes it at
 * once. Its compiled form is MultiFunction 6 (the ringing effect and the app theme) around
 * [ringerScaffold].
 */
@Composable
fun RingerScreen(activity: RingerActivity = LocalContext.current as RingerActivity) {
    // The default argument casts the composition's context to RingerActivity, so a host of another
    // type must pass the activity explicitly.
    MultiFunction(6, activity).invoke(currentComposer, 0)
}

/** The scaffold inside the theme; ComposeLambda2 3 holds its body, the stop button. */
fun ringerScaffold(activity: RingerActivity, context: Context): @Composable () -> Unit = {
    Scaffold { innerPadding: PaddingValues ->
        ComposeLambda2(3, activity, context).invoke(innerPadding, currentComposer, 0)
    }
}
