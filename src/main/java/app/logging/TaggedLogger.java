/*
 * A logger that carries a fixed tag and passes a LogConfig up to BaseLogger; getTag returns that
 * tag unless a subclass overrides it, as RootLogger does.
 */
package app.logging;

import app.location.ZoomOutIcons;

import base.BaseLogger;

import java.util.List;

public class TaggedLogger extends BaseLogger {
    public String getTag() {
        return tag;
    }

    public final String tag;
    public static final RootLogger ROOT;

    // Root logger writing through the Android logger at the default severity
    static {
        // ROOT gets Verbose severity and a logger list built from one AndroidLogger over
        // LogSink.INSTANCE.
        LogSink logger = LogSink.INSTANCE;
        List list = ZoomOutIcons.listOf(new AndroidLogger(logger));
        LogConfig config = new LogConfig();
        config.severity = LogDefaults.DEFAULT_SEVERITY;
        config.loggers = list;
        ROOT = new RootLogger(config, "");
    }

    public TaggedLogger(LogConfig config, String tag) {
        super(config);
        this.tag = tag;
    }
}
