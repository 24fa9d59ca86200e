/*
 * Exposes a session's name, its state store and its map layer renderer.
 */
package app.state;

import render.MapLayerRenderer;

public interface SessionState {
    String getName();
    StateStore getStore();
    MapLayerRenderer getScreen();
}
