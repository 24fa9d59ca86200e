/*
 * Routes each log call to the android.util.Log method that matches its severity, passing the
 * throwable when one is given. If the Android call throws, it hands the same arguments to a
 * ConsoleLogger.
 */
package app.logging;

import android.util.Log;

import kd.k_2;

public final class AndroidLogger extends Logger2 {
    public final LogSink sink;
    /**
     * Created once per logger and reused for every fallback call.
     */
    public final ConsoleLogger fallback;

    public AndroidLogger(LogSink logSink) {
        this.sink = logSink;
        this.fallback = new ConsoleLogger();
    }

    @Override
    public void log(String message, String tag, Throwable throwable, Severity severity) {
        k_2.f("severity", severity);
        k_2.f("message", message);
        k_2.f("tag", tag);
        LogSink logger = sink;
        // getClass throws NullPointerException on a null sink, and it runs outside the try, so no
        // fallback happens then.
        logger.getClass();
        try {
            if (throwable == null) {
                // Assert maps to Log.wtf; the six cases cover every Severity constant, so no
                // default branch is needed.
                switch (severity) {
                    case Verbose -> Log.v(tag, message);
                    case Debug -> Log.d(tag, message);
                    case Info -> Log.i(tag, message);
                    case Warn -> Log.w(tag, message);
                    case Error -> Log.e(tag, message);
                    case Assert -> Log.wtf(tag, message);
                }
            } else {
                switch (severity) {
                    case Verbose -> Log.v(tag, message, throwable);
                    case Debug -> Log.d(tag, message, throwable);
                    case Info -> Log.i(tag, message, throwable);
                    case Warn -> Log.w(tag, message, throwable);
                    case Error -> Log.e(tag, message, throwable);
                    case Assert -> Log.wtf(tag, message, throwable);
                }
            }
        } catch (Exception exception) {
            // Fall back to console output when android.util.Log is unavailable
            fallback.log(message, tag, throwable, severity);
        }
    }
}
