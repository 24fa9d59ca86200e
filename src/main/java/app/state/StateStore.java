/*
 * Holds state as a raw Map: read with getState, written with putState, emptied by clear.
 */
package app.state;

import java.util.Map;

public interface StateStore {
    void clear();
    void putState(Map map);
    Map getState();
}
