/*
 * Backend contract that AndroidLogger and ConsoleLogger implement, taking message, tag, throwable
 * and severity.
 */
package app.logging;

public abstract class Logger2 {
    public abstract void log(String message, String tag, Throwable throwable, Severity severity);
}
