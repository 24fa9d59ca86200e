/*
 * Five shared PluginHook instances, each told apart by an integer kind. configure casts the hook
 * config to the function type that kind expects, then registers it on the client's request or
 * response pipeline or with an installed feature. A config of the wrong function type fails with a
 * ClassCastException before the client null check runs.
 */
package app.plugins;

import attributes.Attributes;
import attributes.PluginKey;

import client.ServerConfig;

import hooks.HookConfig;

import http.ClientHandler;
import http.ClientPlugin;
import http.HttpPluginKeys;
import http.InterceptorLambda;
import http.PluginFeature;
import http.ResponseInterceptorLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import request.RequestPhases;

import response.ResponsePhases;

import util.Intrinsics;

public final class PluginHooks implements PluginHook {
    public static final PluginHooks pluginInstaller;
    public static final PluginHooks responsePipeline;
    public static final PluginHooks monitorHook;
    public static final PluginHooks sendHook;
    public static final PluginHooks setupHook;
    public final int kind;

    static {
        monitorHook = new PluginHooks(0);
        sendHook = new PluginHooks(1);
        setupHook = new PluginHooks(2);
        pluginInstaller = new PluginHooks(3);
        responsePipeline = new PluginHooks(4);
    }

    public PluginHooks(int i) {
        this.kind = i;
    }

    @Override // app.plugins.PluginHook
    public final void configure(ServerConfig serverConfig, HookConfig hookConfig) {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps a four-argument function as an interceptor on the request
                // pipeline's State phase.
                Function4 function4 = (Function4) hookConfig;
                Intrinsics.checkNotNullParameter("client", serverConfig);
                serverConfig.pipeline.intercept(RequestPhases.State, new InterceptorLambda(function4, null, 2));
                return;
            case 1:
                Function3 function3 = (Function3) hookConfig;
                Intrinsics.checkNotNullParameter("client", serverConfig);
                ClientPlugin plugin = PluginFeature.plugin;
                PluginKey installedKey = HttpPluginKeys.installedPlugins;
                // The send hook needs the feature to be present in the client's installed-plugins
                // attributes. If either lookup returns null, it throws IllegalStateException with
                // an install hint.
                Attributes attributes = (Attributes) serverConfig.attributes.getOrNull(HttpPluginKeys.installedPlugins);
                Object obj;
                if (attributes != null) {
                    obj = attributes.getOrNull(PluginFeature.key);
                } else {
                    obj = null;
                }
                if (obj == null) {
                    throw new IllegalStateException("Plugin " + plugin + " is not installed. Consider using `install("
                            + PluginFeature.key + ")` in client config first.");
                }
                PluginFeature pluginFeature = (PluginFeature) obj;
                // The handler is appended to the feature's handler list, so hooks added in turn
                // are kept in call order.
                ClientHandler clientHandler = new ClientHandler(function3, serverConfig, null);
                pluginFeature.handlers.add(clientHandler);
                return;
            case 2:
                Function2 function2 = (Function2) hookConfig;
                Intrinsics.checkNotNullParameter("client", serverConfig);
                // Kind 2 intercepts the request pipeline's Before phase with a two-argument
                // function.
                serverConfig.pipeline.intercept(RequestPhases.Before, new InterceptorLambda(function2, null, 3));
                return;
            case 3:
                Function5 function5 = (Function5) hookConfig;
                Intrinsics.checkNotNullParameter("client", serverConfig);
                // Kind 3 intercepts the request Transform phase with a five-argument function.
                serverConfig.pipeline.intercept(RequestPhases.Transform, new InterceptorLambda(function5, null, 4));
                return;
            // Every kind from 4 on lands here and intercepts the response pipeline's Transform
            // phase instead of the request pipeline.
            default:
                Function5 function52 = (Function5) hookConfig;
                Intrinsics.checkNotNullParameter("client", serverConfig);
                serverConfig.responsePipeline.intercept(ResponsePhases.Transform, new ResponseInterceptorLambda(function52, null, 3));
                return;
        }
    }
}
