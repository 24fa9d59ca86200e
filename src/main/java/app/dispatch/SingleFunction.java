/*
 * Implements one one-argument function whose branch is picked by the selector and applied to the
 * stored target. Depending on the selector, it disposes a handle, cancels a job when a non-null
 * throwable arrives, indexes a list, or resumes a continuation with Unit.
 */
package app.dispatch;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class SingleFunction implements Function1 {
    public final int selector;
    public Object target;

    public SingleFunction(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.selector) {
            case 0: {
                Throwable error = (Throwable) arg;
                ((DisposableHandle) this.target).dispose();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) arg;
                if (error != null) {
                    ((Job) this.target).cancel(new CancellationException(error.getMessage()));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int index = ((Number) arg).intValue();
                ((List) this.target).get(index);
                return null;
            }
            default: {
                // Every selector other than 0, 1 and 6 lands here, so the target must be a
                // Continuation.
                Throwable error = (Throwable) arg;
                Continuation continuation = (Continuation) this.target;
                Unit u = Unit.INSTANCE;
                continuation.resumeWith(u);
                return u;
            }
        }
    }
}
