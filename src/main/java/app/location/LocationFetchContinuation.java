package app.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending location call on {@link LocationClient};
 * resuming re-invokes that call.
 */
public final class LocationFetchContinuation extends ContinuationImpl {

    public final LocationClient fetcher;
    public Object result;
    /**
     * The high bit is set on resumption; the lower bits hold the call's state.
     */
    public int flags;
    public long label;
    public Object value;

    public LocationFetchContinuation(LocationClient fetcher,
                                 Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the call as a resumption
        this.flags |= Integer.MIN_VALUE;
        // The resumed value is kept in the value field, not in result.
        return this.fetcher.getLocation(this);
    }
}
