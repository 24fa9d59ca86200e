package app.location;

import uc.m_2;

/**
 * Continuation for the suspending location call on {@link LocationClient};
 * resuming re-invokes that call.
 */
public final class LocationFetchContinuation extends ad.c_2 {

    public final LocationClient fetcher;
    public Object result;
    /**
     * The high bit is set on resumption; the lower bits hold the call's state.
     */
    public int flags;
    public long label;
    public Object value;

    public LocationFetchContinuation(LocationClient fetcher,
                                 yc.c_2 continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object s(Object result) {
        this.value = result;
        // Marks the call as a resumption
        this.flags |= Integer.MIN_VALUE;
        // Resumption always passes a fresh m_2 wrapping null. The resumed value is kept in the
        // value field, not in result.
        m_2 input = new m_2(null);
        return this.fetcher.getLocation(input, this);
    }
}
