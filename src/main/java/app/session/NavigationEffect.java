/*
 * Holds four navigation reactions in one coroutine body, chosen by branch, and each reads state
 * once and starts a screen with the task cleared when the value matches. Branch 0 expects a
 * Boolean and opens MainActivity when it is false. Branch 1 opens LocationActivity for a Success
 * value. Branch 2 maps a StartState to the location, login or offline screen. Any other branch
 * reads an OfflineState and opens location or login. invoke copies the instance through create,
 * which keeps branch, then runs invokeSuspend to completion.
 */
package app.session;

import android.content.Context;
import android.content.Intent;

import app.onloc.android.ui.location.LocationActivity;
import app.onloc.android.ui.login.LoginActivity;
import app.onloc.android.ui.main.MainActivity;
import app.onloc.android.ui.offline.OfflineActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import launch.ShowLocation;
import launch.ShowLogin;
import launch.ShowOffline;
import launch.StartState;
import launch.Waiting;
import app.login.Success;
import offline.OfflineState;
import offline.OpenLocation;
import offline.OpenLogin;
import androidx.compose.runtime.State;

public final class NavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0, 1 and 2 each pick their own reaction, and any other value runs the OfflineState reaction.
     */
    public final int branch;
    public final Context context;
    /**
     * Branches 0, 2 and 3 cast the value, so a holder of another type throws ClassCastException;
     * branch 1 only tests for Success, so any type is accepted there.
     */
    public final State state;

    public NavigationEffect(Context context, State state, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All four cases do identical work, and the reaction is chosen later in invokeSuspend
        // because create carries branch into the copy.
        switch (branch) {
            case 0: {
                NavigationEffect effect = (NavigationEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                NavigationEffect effect = (NavigationEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                NavigationEffect effect = (NavigationEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            default: {
                NavigationEffect effect = (NavigationEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies context and state with the same branch number and stores any unknown branch as 3,
        // so the copy runs the same reaction as this instance.
        switch (this.branch) {
            case 0: {
                return new NavigationEffect(this.context, this.state, continuation, 0);
            }
            case 1: {
                return new NavigationEffect(this.context, this.state, continuation, 1);
            }
            case 2: {
                return new NavigationEffect(this.context, this.state, continuation, 2);
            }
            default: {
                return new NavigationEffect(this.context, this.state, continuation, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // NEW_TASK lets a non-activity context start an activity, and CLEAR_TASK removes the
        // activities already in that task. The started screen becomes the task's root, so Back
        // does not return to the previous one.
        final int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        switch (this.branch) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Unboxing requires a non-null Boolean, and true leaves the current screen in
                // place.
                if (!(Boolean) this.state.getValue()) {
                    Intent managedOffline = new Intent(this.context, MainActivity.class);
                    managedOffline.setFlags(flags);
                    this.context.startActivity(managedOffline);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                // Any value that is not a Success, including null, causes no navigation.
                if (this.state.getValue() instanceof Success) {
                    Intent intent = new Intent(this.context, LocationActivity.class);
                    intent.setFlags(flags);
                    this.context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                StartState value = (StartState) this.state.getValue();
                if (value instanceof ShowLocation) {
                    Intent intent = new Intent(this.context, LocationActivity.class);
                    intent.setFlags(flags);
                    this.context.startActivity(intent);
                } else {
                    if (value instanceof ShowLogin) {
                        Intent intent = new Intent(this.context, LoginActivity.class);
                        intent.setFlags(flags);
                        this.context.startActivity(intent);
                    } else {
                        if (value instanceof ShowOffline) {
                            Intent managedOfflineState = new Intent(this.context, OfflineActivity.class);
                            managedOfflineState.setFlags(flags);
                            this.context.startActivity(managedOfflineState);
                        } else {
                            // Waiting starts nothing. A null value or any unlisted StartState
                            // subtype throws NoWhenBranchMatchedException out of invokeSuspend.
                            if (!(value instanceof Waiting)) {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                OfflineState value = (OfflineState) this.state.getValue();
                // areEqual compares with equals and tolerates null, so a null state, like any
                // value other than OpenLocation or OpenLogin, starts nothing.
                if (Intrinsics.areEqual(value, OpenLocation.INSTANCE)) {
                    Intent stateBox = new Intent(this.context, LocationActivity.class);
                    stateBox.setFlags(flags);
                    this.context.startActivity(stateBox);
                } else {
                    if (Intrinsics.areEqual(value, OpenLogin.INSTANCE)) {
                        Intent stateBox2 = new Intent(this.context, LoginActivity.class);
                        stateBox2.setFlags(flags);
                        this.context.startActivity(stateBox2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
