/*
 * Six levels, lowest first; AndroidLogger maps each one to an android.util.Log method.
 */
package app.logging;

public enum Severity {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
