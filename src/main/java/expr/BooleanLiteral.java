/*
 * Wraps one boolean as an already-compiled value, so binding and compiling return the same object
 * and a visitor sees it as a leaf with no children.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;

public final class BooleanLiteral implements CompiledValue {
    public final boolean value;

    public BooleanLiteral(boolean value) {
        this.value = value;
    }

    /**
     * TRUE and FALSE are shared instances, but the public constructor can make others; equals
     * compares the flag, so new BooleanLiteral(true) still equals TRUE.
     */
    public static final BooleanLiteral TRUE = new BooleanLiteral(true);
    public static final BooleanLiteral FALSE = new BooleanLiteral(false);

    @Override
    public CompiledValue bind(BindingContext context) {
        return this;
    }

    @Override
    public CompiledExpression toCompiled() {
        return this;
    }

    @Override
    public void accept(SingleFunction function) {
        SingleFunction handler = function;

        handler.handle(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanLiteral)) {
            return false;
        }
        BooleanLiteral other = (BooleanLiteral) o;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals on the
        // flag.
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return "BooleanLiteral(value=" + value + ")";
    }
}
