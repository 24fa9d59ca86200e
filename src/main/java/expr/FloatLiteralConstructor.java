/*
 * Function reference to FloatLiteral's float constructor: invoke narrows any Number with
 * floatValue, so Integer 3 gives FloatLiteral(3.0f) and Double 0.1 rounds to the nearest float,
 * while a non-Number throws ClassCastException.
 */
package expr;

import functions.BooleanCallback;
import runtime.FunctionReference;

public final class FloatLiteralConstructor extends FunctionReference implements BooleanCallback {
    public static final FloatLiteralConstructor INSTANCE = new FloatLiteralConstructor(1, FloatLiteral.class, "<init>", "<init>(F)V", 0);

    public FloatLiteralConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        return new FloatLiteral(floatValue);
    }
}
