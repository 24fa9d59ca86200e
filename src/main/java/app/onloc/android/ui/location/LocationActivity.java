package app.onloc.android.ui.location;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import app.session.LocationScaffoldLambda;
import app.session.LocationStateLambda;
import app.session.SessionViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/** The map screen: LocationScreen with the activity's SessionViewModel, in the app theme. */
public final class LocationActivity extends ComponentActivity {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * The map screen's view model, made on first use through the activity's view-model store,
     * default factory and default creation extras (what `by viewModels()` does).
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SessionViewModel.class),
            new LocationStateLambda(this, 1), new LocationStateLambda(this, 0), new LocationStateLambda(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        startService(new android.content.Intent(this, app.onloc.android.services.WebSocketService.class));
        LocationScaffoldLambda content = new LocationScaffoldLambda(this, 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-895398965, true, content));
    }
}
