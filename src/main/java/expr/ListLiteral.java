/*
 * A list of resolvable expressions that stays as is when compiled; bind resolves each element with
 * the same context into a CompiledListLiteral, and accept visits the list before its elements.
 */
package expr;

import binding.BindingContext;
import collections.CollectionUtils;
import app.dispatch.SingleFunction;
import java.util.ArrayList;

public final class ListLiteral implements ResolvableExpression {
    public final ArrayList<ResolvableExpression> values;

    public ListLiteral(ArrayList<ResolvableExpression> value) {
        this.values = value;
    }

    @Override
    public Expression toCompiled() {
        ListLiteral self = this;

        return self;
    }

    /**
     * The return type narrows ResolvableExpression's CompiledValue to CompiledListLiteral, so
     * callers get the compiled list without a cast.
     */
    @Override
    public CompiledListLiteral bind(BindingContext context) {
        ArrayList<ResolvableExpression> items = this.values;
        // Element order is kept, and an empty list binds to an empty CompiledListLiteral; the
        // source list is not reused.
        ArrayList<CompiledValue> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable<?>) items, 10));
        for (ResolvableExpression resolvableExpression : items) {
            arrayList.add(resolvableExpression.bind(context));
        }
        return new CompiledListLiteral(arrayList);
    }

    @Override
    public void accept(SingleFunction function) {
        SingleFunction handler = function;

        handler.handle(this);
        ArrayList<ResolvableExpression> items = this.values;
        for (ResolvableExpression value : items) {
            value.accept(handler);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListLiteral)) {
            return false;
        }
        ListLiteral other = (ListLiteral) o;
        // Ordered element-wise comparison, as with ArrayList equality.
        return values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "ListLiteral(value=" + values + ")";
    }
}
