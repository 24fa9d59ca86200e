package app.location;

import e0.f1_2;

/**
 * Continuation for the suspending call on {@link f1_2}; resuming re-invokes that call.
 */
public final class LocationUpdateContinuation extends ad.c_2 {

    /**
     * The repository whose call is re-invoked on resumption. The same instance is reused, so the
     * call resumes on the object that suspended.
     */
    public final f1_2 repository;
    public Object result;
    public int label;

    public LocationUpdateContinuation(f1_2 repository,
                                       yc.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The call gets a null first argument and this object, so the resumed state is read from
        // the flagged label and the stored result.
        return this.repository.o(null, this);
    }
}
