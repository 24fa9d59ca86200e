package app.login;

import android.app.Application;

import app.session2.SessionStorage;

import kd.k_2;

import yd.b0_2;
import yd.h0_2;
import yd.q0;

public final class LoginViewModel extends androidx.lifecycle.a_2 {
    public final SessionStorage credentialsStore;
    public final SessionStorage ipStore;
    public final b0_2 scope;
    public final q0 uiState;

    public LoginViewModel(Application application) {
        super(application);
        k_2.f("application", application);
        // scope is built from uiState, so uiState has to be assigned first. It starts as Idle.
        this.uiState = h0_2.b(Idle.INSTANCE);
        this.scope = new b0_2(this.uiState);
        this.ipStore = new SessionStorage(application);
        this.credentialsStore = new SessionStorage(application, 2);
    }
}
