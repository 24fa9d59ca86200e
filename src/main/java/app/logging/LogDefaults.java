/*
 * The default level is Verbose, the first and lowest Severity constant.
 */
package app.logging;

public abstract class LogDefaults {
    public static final Severity DEFAULT_SEVERITY = Severity.Verbose;
}
