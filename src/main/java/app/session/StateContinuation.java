package app.session;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.models.Device;

public final class StateContinuation extends ContinuationImpl {
    public String L$0;
    public Map L$1;
    public Iterator L$2;
    public Device L$3;
    public int I$0;
    public int label;
    public Object result;
    public final SessionViewModel this_0;

    public StateContinuation(SessionViewModel this0, Continuation continuation) {
        super(continuation);
        this.this_0 = this0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = Integer.MIN_VALUE;
        // Setting the sign bit keeps the lower bits, so label 1 becomes 0x80000001. refreshOwners
        // then receives this same object as its continuation.
        this.label = this.label | i;
        return this.this_0.refreshOwners(null, this);
    }
}
