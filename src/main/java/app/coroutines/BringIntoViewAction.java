/*
 * Runs one of several small UI actions chosen by caseIndex, reading its inputs from the three
 * untyped fields set by the constructor. Index 1 records the current notification and location
 * permission status into two MutableState holders. Index 6 builds an HTTP address from a Pair,
 * hands it to a callback and then closes a share dialog. Any other index does nothing and returns
 * Unit. Any throwable raised inside invoke is rethrown unchanged through sneakyThrow.
 */
package app.coroutines;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields take different types per index: for index 1 they are Context and two MutableState,
 * and for index 6 a Function1, a kotlin.Pair and a MutableState; a mismatch fails with
 * ClassCastException.
 */
public final class BringIntoViewAction implements Function0 {
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public BringIntoViewAction(Object receiver, Object argument, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            // The body to run is selected by caseIndex.
            switch (caseIndex) {
                case 1: {
                    Context context = (Context) this.receiver;
                    MutableState hasNoti = (MutableState) this.argument;
                    MutableState hasLoc = (MutableState) this.extra;
                    Intrinsics.checkNotNullParameter(context, "context");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Before API 33 (TIRAMISU) notifications need no runtime grant, so the state
                    // is true there without asking; from API 33 it reflects POST_NOTIFICATIONS.
                    hasNoti.setValue(Boolean.valueOf(sdkInt < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED));
                    // True only when both fine and background location are granted; fine alone
                    // gives false.
                    hasLoc.setValue(Boolean.valueOf((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED));
                    return unit;
                }
                case 6: {
                    Function1 callback = (Function1) this.receiver;
                    kotlin.Pair address = (kotlin.Pair) this.argument;
                    MutableState showShareDialog = (MutableState) this.extra;
                    Object host = address.getFirst();
                    Object port = address.getSecond();
                    String url = "http://" + host + ":" + port;
                    callback.invoke(url);
                    // Runs after the callback, so if the callback throws, the dialog state is left
                    // unchanged.
                    showShareDialog.setValue(Boolean.FALSE);
                    return unit;
                }
            }
            return unit;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked exceptions included, since invoke
            // cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept a checked throwable without a throws
     * clause; declaring RuntimeException as the return type allows callers to write throw
     * sneakyThrow(...), though it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
