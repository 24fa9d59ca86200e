/*
 * Turns a CoroutineContext into a CoroutineScope that works with try-with-resources; closing the
 * scope cancels the context it wraps.
 */
package app.scope;

import intrinsics.Intrinsics;

import coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import context.CoroutineContext;

public final class ContextScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext contextScope) {
        // Rejects a null context when the scope is built.
        Intrinsics.checkNotNullParameter("coroutineContext", contextScope);
        this.context = contextScope;
    }

    @Override
    public void close() {
        // Passes the stored context to CoroutineUtils.cancel with null as the second argument.
        CoroutineUtils.cancel(this.context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
