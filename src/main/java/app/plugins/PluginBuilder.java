/*
 * Collects what a plugin sets up for a client: the client config, the plugin's own config object,
 * the registered hooks and a ValueHolder pool. The key is checked for null but is not stored.
 */
package app.plugins;

import attributes.PluginKey;

import client.ServerConfig;

import hooks.HookConfig;

import java.util.ArrayList;

import util.Intrinsics;

import values.ValueHolder;

public final class PluginBuilder {
    public final ServerConfig client;
    public final ArrayList hooks;
    public final Object pluginConfig;
    public final ValueHolder pool;

    public PluginBuilder(PluginKey pluginKey, ServerConfig serverConfig, Object obj) {
        Intrinsics.checkNotNullParameter("key", pluginKey);
        Intrinsics.checkNotNullParameter("client", serverConfig);
        Intrinsics.checkNotNullParameter("pluginConfig", obj);
        this.client = serverConfig;
        this.pluginConfig = obj;
        this.hooks = new ArrayList();
        this.pool = new ValueHolder(15);
    }

    /**
     * Appends in call order. The same hook may be added more than once, and its config is not
     * checked for null.
     */
    public final void addHook(PluginHook pluginHook, HookConfig hookConfig) {
        Intrinsics.checkNotNullParameter("hook", pluginHook);
        this.hooks.add(new HookEntry(pluginHook, hookConfig));
    }
}
