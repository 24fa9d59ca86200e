/*
 * Keeps a lock object, an insertion-ordered map and set, and a volatile closed flag. It also
 * offers a helper that closes a resource and rethrows any failure as an unchecked exception.
 */
package app.scope;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import sync.LockObject;
import util.LocaleSets;

public final class ResourceRegistry {
    public final LockObject lock = new LockObject(22);
    public final LinkedHashMap map = new LinkedHashMap();
    public final LinkedHashSet set = new LinkedHashSet();
    /**
     * volatile makes a write to this flag on one thread visible to reads on other threads.
     */
    public volatile boolean closed;

    /**
     * A null argument does nothing; any Exception from closing is wrapped in RuntimeException, so
     * failures still reach the caller.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                LocaleSets.closeResource(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
