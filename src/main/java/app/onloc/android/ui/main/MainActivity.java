package app.onloc.android.ui.main;

import ui.Screens;

import android.os.Bundle;

import b.j_2;
import b.l_2;

import c.a_2;

public final class MainActivity extends j_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires super.onCreate first; the screen content comes from
        // Screens.mainContent.
        super.onCreate(bundle);
        l_2.a(this);
        a_2.a(this, Screens.mainContent);
    }
}
