package app.session;

import app.data.SourceProvider;
import app.models.Device;
import app.models.LocationQuery;

import vd.d0_2;

import x0.t0_2;

/**
 * Both ids hand a SuspendCallLambda built from source and target to scope, then set state to
 * value. The only difference is the id given to the lambda.
 */
public final class LaunchAction implements jd.a_2 {
    public final int id;
    public final vd.a0_2 scope;
    public final Device value;
    public final SourceProvider source;
    public final LocationQuery target;
    public final t0_2 state;

    public LaunchAction(vd.a0_2 coroutineScope, Device value, SourceProvider sourceProvider, LocationQuery locationQuery, t0_2 state, int id) {
        this.id = id;
        this.scope = coroutineScope;
        this.value = value;
        this.source = sourceProvider;
        this.target = locationQuery;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.source, this.target, null, 0);
                    d0_2.z(this.scope, null, null, call, 3);
                    // state is set here after the hand-off, not from the call's result.
                    this.state.setValue(this.value);
                    break;
                }
            default:
                {
                    SuspendCallLambda call = new SuspendCallLambda(this.source, this.target, null, 1);
                    d0_2.z(this.scope, null, null, call, 3);
                    this.state.setValue(this.value);
                    break;
                }
        }
        return uc.z_2.a;
    }
}
