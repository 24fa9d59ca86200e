/*
 * Holds the locals of a suspended Responder.bringIntoView call, so that the call can resume where
 * it stopped.
 */
package app.coroutines;

public final class ResponderContinuation extends ad.c_2 {
    public r1.c_2 rect;
    public Object[] nodes;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final Responder responder;

    public ResponderContinuation(Responder responder, ad.c_2 continuation) {
        super(continuation);
        this.responder = responder;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the top bit of label is the usual coroutine signal that this continuation is
        // resuming rather than starting a new call.
        this.label |= 0x80000000;
        return this.responder.bringIntoView(null, this);
    }
}
