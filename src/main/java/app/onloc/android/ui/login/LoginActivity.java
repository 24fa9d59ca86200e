package app.onloc.android.ui.login;

import ui.Screens;

import android.os.Bundle;

import b.j_2;
import b.l_2;

import c.a_2;

public final class LoginActivity extends j_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires super.onCreate first; the screen content comes from
        // Screens.loginContent.
        super.onCreate(bundle);
        l_2.a(this);
        a_2.a(this, Screens.loginContent);
    }
}
