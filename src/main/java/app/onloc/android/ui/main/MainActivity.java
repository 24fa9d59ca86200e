/*
 * Opens the main screen as Compose content spanning the whole window.
 */
package app.onloc.android.ui.main;

import ui.Screens;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires super.onCreate first; the screen content comes from
        // Screens.mainContent.
        super.onCreate(bundle);
        // Status and navigation bar insets are then left to the composables.
        EdgeToEdge.enable(this);
        // Null gives no parent composition context.
        ComponentActivityKt.setContent(this, null, Screens.mainContent);
    }
}
