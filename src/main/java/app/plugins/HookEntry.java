/*
 * Pairs a plugin hook with its configuration. Only the hook is checked for null.
 */
package app.plugins;

import hooks.HookConfig;

import util.Intrinsics;

public final class HookEntry {
    public final PluginHook hook;
    public final HookConfig instance;

    public HookEntry(PluginHook pluginHook, HookConfig instance) {
        Intrinsics.checkNotNullParameter("hook", pluginHook);
        this.hook = pluginHook;
        this.instance = instance;
    }
}
