/*
 * Applies a hook configuration to a client's server configuration.
 */
package app.plugins;

import client.ServerConfig;

import hooks.HookConfig;

public interface PluginHook {
    void configure(ServerConfig serverConfig, HookConfig hookConfig);
}
