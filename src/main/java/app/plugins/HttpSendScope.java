/*
 * A coroutine scope that carries an HttpSendSender together with the context it runs in. Both
 * constructor arguments are checked for null, and getCoroutineContext returns the stored context
 * unchanged.
 */
package app.plugins;

import http.HttpSendSender;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import util.Intrinsics;

public final class HttpSendScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final HttpSendSender httpSendSender;

    public HttpSendScope(HttpSendSender httpSendSender, CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter("httpSendSender", httpSendSender);
        Intrinsics.checkNotNullParameter("coroutineContext", coroutineContext);
        this.httpSendSender = httpSendSender;
        this.coroutineContext = coroutineContext;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
