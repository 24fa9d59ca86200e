/*
 * Opens the login screen as Compose content drawn edge to edge.
 */
package app.onloc.android.ui.login;

import ui.Screens;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

public final class LoginActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires super.onCreate first; the screen content comes from
        // Screens.loginContent.
        super.onCreate(bundle);
        // Content then draws under the system bars, which leaves the insets to the composables.
        EdgeToEdge.enable(this);
        // Null means no parent composition.
        ComponentActivityKt.setContent(this, null, Screens.loginContent);
    }
}
