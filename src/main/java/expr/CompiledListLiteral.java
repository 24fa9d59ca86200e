/*
 * A list of compiled values that is itself a compiled value: binding and compiling return it as
 * is, and a visitor sees the list first, then each element in order.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import java.util.ArrayList;

public final class CompiledListLiteral implements CompiledValue {
    public final ArrayList<CompiledValue> values;

    public CompiledListLiteral(ArrayList<CompiledValue> value) {
        this.values = value;
    }

    @Override
    public CompiledExpression toCompiled() {
        return this;
    }

    @Override
    public CompiledValue bind(BindingContext context) {
        return this;
    }

    @Override
    public void accept(SingleFunction function) {
        SingleFunction handler = function;

        handler.handle(this);
        ArrayList<CompiledValue> items = this.values;
        for (CompiledValue value : items) {
            value.accept(handler);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompiledListLiteral)) {
            return false;
        }
        CompiledListLiteral other = (CompiledListLiteral) o;
        // Order matters: ArrayList equality compares element by element, so [1, 2] and [2, 1] are
        // unequal, and an empty list equals only another empty list.
        return values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "CompiledListLiteral(value=" + values + ")";
    }
}
