/*
 * Formats a log call as one line on standard output, then prints any throwable's stack trace to
 * standard error.
 */
package app.logging;

import kd.k_2;

public final class ConsoleLogger extends Logger2 {
    @Override
    public void log(String message, String tag, Throwable throwable, Severity severity) {

        k_2.f("severity", severity);
        k_2.f("message", message);
        k_2.f("tag", tag);
        StringBuilder builder = new StringBuilder();
        builder.append(severity + ":");
        builder.append(" ");
        // Example: Warn, tag "Net" and message "timeout" give "Warn: (Net) timeout"; an empty tag
        // gives "Warn: timeout".
        if (tag.length() > 0) {
            builder.append("(" + tag + ")");
            builder.append(" ");
        }
        builder.append(message);
        String line = builder.toString();
        k_2.e("toString(...)", line);
        System.out.println((Object) line);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
