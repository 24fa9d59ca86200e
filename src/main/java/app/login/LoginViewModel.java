/*
 * Android view model for the login screen: its UI state lives in a MutableStateFlow that starts at
 * Idle and is exposed read-only through scope, and it holds two SessionStorage instances built
 * from the application.
 */
package app.login;

import android.app.Application;

import app.session.SessionStorage;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoginViewModel extends AndroidViewModel {
    public final SessionStorage credentialsStore;
    public final SessionStorage ipStore;
    /**
     * Writes go through uiState; observers read scope, which carries the same values but cannot
     * set them.
     */
    public final StateFlow<UiState> scope;
    public final MutableStateFlow<UiState> uiState;

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.uiState = StateFlowKt.<UiState>MutableStateFlow(Idle.INSTANCE);
        this.scope = FlowKt.asStateFlow(this.uiState);
        // The two stores differ only in the constructor used: ipStore passes the application
        // alone, credentialsStore also passes 2.
        this.ipStore = new SessionStorage(application);
        this.credentialsStore = new SessionStorage(application, 2);
    }
}
