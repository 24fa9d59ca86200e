/*
 * The null value as a compiled literal that binds and compiles to itself.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;

public final class NullLiteral implements CompiledValue {
    /**
     * Shared instance; the public constructor can make more, but equals treats every NullLiteral
     * as equal.
     */
    public static final NullLiteral INSTANCE = new NullLiteral();

    public NullLiteral() {
    }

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
        return o instanceof NullLiteral;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps every NullLiteral hashing alike, which matches equals.
        return -442399004;
    }

    @Override
    public String toString() {
        return "NullLiteral";
    }
}
