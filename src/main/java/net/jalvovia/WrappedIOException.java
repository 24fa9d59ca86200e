/*
 * An IOException that carries a non-IO failure as its cause, as StreamBody does when a write
 * fails.
 */
package net.jalvovia;

import java.io.IOException;

public final class WrappedIOException extends IOException {
   public WrappedIOException(Throwable cause) {
      super(cause);
   }
}
