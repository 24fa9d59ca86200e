/*
 * Request body that streams from a channel obtained from channelFactory on each writeTo call and
 * copies it into the sink in reads of up to 8192 bytes. The length is reported when known and -1
 * otherwise, no content type is given, and the body is not one-shot because every write asks the
 * factory for a new channel.
 */
package net.jalvovia;

import app.context.CallContext;
import app.function.ActionCallback;
import app.http.ContentType;
import app.http.RequestContent;
import app.io.BufferedInput;
import app.io.BufferedOutput;
import app.io.Streams;
import app.location.LockIcons;

import db.ChannelInputStream;

import io.ktor.utils.io.t_2;

import java.io.IOException;

public final class StreamBody extends RequestContent {
   public final ActionCallback channelFactory;
   public final Long length;

   /**
    * The call context is passed to the constructor but not stored.
    */
   public StreamBody(CallContext callContext, Long length, ActionCallback channelFactory) {
      super();
      this.length = length;
      this.channelFactory = channelFactory;
   }

   @Override
   public final long contentLength() {
      // A null length means unknown and is reported as -1.
      Long length = this.length;
      if (length != null) {
         return length;
      }

      return -1L;
   }

   @Override
   public final ContentType contentType() {
      return null;
   }

   @Override
   public final boolean isOneShot() {
      return false;
   }

   @Override
   public final void writeTo(BufferedOutput sink) {
      try {
         try {
            t_2 channel = (t_2)this.channelFactory.invoke();
            BufferedInput source = Streams.buffer(new ChannelInputStream(1, channel));
            long total = 0L;

            try {
               while(true) {
                  // Reads up to 8192 bytes straight into the sink's buffer, then emits after each
                  // chunk; a result of -1 ends the loop.
                  long read = source.readInto(8192L, sink.buffer);
                  if (read == -1L) {
                     break;
                  }

                  total += read;
                  sink.emit();
               }
            } catch (Throwable e) {
               // Close the source, keeping a close failure as suppressed
               try {
                  source.close();
               } catch (Throwable closeError) {
                  LockIcons.addSuppressed(e, closeError);
               }

               throw e;
            }

            // On success the source is closed here, while the failure path closes it in the catch
            // above before rethrowing.
            source.close();
         } catch (IOException e) {
            // IOExceptions pass through unchanged, and any other failure is wrapped in
            // WrappedIOException, so writeTo fails only with IO errors.
            throw e;
         } catch (Throwable e) {
            throw new WrappedIOException(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
