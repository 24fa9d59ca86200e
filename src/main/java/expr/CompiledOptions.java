/*
 * Maps option names to compiled expressions; it binds and compiles to itself, and accept hands the
 * handler this node and then each value in the map's insertion order, never the keys.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import java.util.LinkedHashMap;

public final class CompiledOptions implements CompiledExpression {
    public final LinkedHashMap<String, CompiledExpression> values;

    public CompiledOptions(LinkedHashMap<String, CompiledExpression> value) {
        this.values = value;
    }

    @Override
    public CompiledExpression toCompiled() {
        return this;
    }

    @Override
    public CompiledExpression bind(BindingContext context) {
        return this;
    }

    @Override
    public void accept(SingleFunction function) {
        SingleFunction handler = function;

        handler.handle(this);
        LinkedHashMap<String, CompiledExpression> options = this.values;

        for (CompiledExpression compiledExpression : options.values()) {
            compiledExpression.accept(handler);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompiledOptions)) {
            return false;
        }
        CompiledOptions other = (CompiledOptions) o;
        // Map equality ignores insertion order: two option maps with the same key-value pairs are
        // equal even if filled in different orders, and hashCode, a sum over entries, agrees.
        return values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "CompiledOptions(value=" + values + ")";
    }
}
