/*
 * Holds a plugin's key, config and factory function, plus a replaceable handler that close runs.
 * Key and config are checked for null, but the factory is not.
 */
package app.plugins;

import attributes.PluginKey;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import util.Intrinsics;

import values.ValueHolder;

public final class PluginHolder implements Closeable {
    public final Object config;
    public final Function1 factory;
    /**
     * Mutable so that a different cleanup action can be set after construction. close invokes
     * whatever handler is current.
     */
    public Function0 handler;
    public final PluginKey key;

    public PluginHolder(PluginKey pluginKey, Object obj, Function1 function1) {
        Intrinsics.checkNotNullParameter("key", pluginKey);
        Intrinsics.checkNotNullParameter("config", obj);
        this.key = pluginKey;
        this.config = obj;
        this.factory = function1;
        this.handler = new ValueHolder(15);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.handler.invoke();
    }
}
