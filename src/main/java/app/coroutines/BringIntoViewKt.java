/*
 * Attaches a Responder to a modifier by chaining a ResponderElement onto it.
 */
package app.coroutines;

import l1.p_2;

public abstract class BringIntoViewKt {
    public static final p_2 withResponder(p_2 modifier, Responder responder) {
        return modifier.e(new ResponderElement(responder));
    }
}
