/*
 * Holds an enum through an EnumProvider; it stays as is when compiled, and binding asks the
 * provider for its literal form, ignoring the context.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import enums.EnumProvider;
import runtime.Intrinsics;

public final class EnumLiteral implements ResolvableExpression {
    public final EnumProvider value;

    public EnumLiteral(EnumProvider value) {
        this.value = value;
    }

    @Override
    public Expression toCompiled() {
        return this;
    }

    @Override
    public CompiledValue bind(BindingContext context) {
        // Each bind call goes back to the provider, so its toLiteral decides whether the same or a
        // fresh CompiledValue comes back.
        return this.value.toLiteral();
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
        if (!(o instanceof EnumLiteral)) {
            return false;
        }
        EnumLiteral other = (EnumLiteral) o;
        return Intrinsics.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when value is null.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "EnumLiteral(value=" + value + ")";
    }
}
