/*
 * Shared logging settings, volatile so that a write on one thread is seen by readers on others.
 */
package app.logging;

import java.util.List;

public final class LogConfig {
    public volatile List loggers;
    public volatile Severity severity;
}
