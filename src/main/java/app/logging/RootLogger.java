/*
 * A tagged logger whose getTag returns an empty string, whatever tag the constructor receives.
 */
package app.logging;

public final class RootLogger extends TaggedLogger {
    @Override
    public final String getTag() {
        return "";
    }

    public RootLogger(LogConfig config, String tag) {
        super(config, tag);
    }
}
