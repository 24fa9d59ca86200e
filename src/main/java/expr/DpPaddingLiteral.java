/*
 * Wraps a PaddingValues as a compiled value: bind and toCompiled return it unchanged, and a
 * visitor sees it without descending into the padding.
 */
package expr;

import binding.BindingContext;
import defaults.PaddingConstants;
import app.dispatch.SingleFunction;
import layout.PaddingValues;
import runtime.Intrinsics;

public final class DpPaddingLiteral implements CompiledValue {
    public final PaddingValues value;

    public DpPaddingLiteral(PaddingValues value) {
        this.value = value;
    }

    /**
     * Shared instance over PaddingConstants.DEFAULT; the public constructor can still create
     * others.
     */
    public static final DpPaddingLiteral DEFAULT = new DpPaddingLiteral(PaddingConstants.DEFAULT);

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
        if (!(o instanceof DpPaddingLiteral)) {
            return false;
        }
        DpPaddingLiteral other = (DpPaddingLiteral) o;
        return Intrinsics.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Returns the padding's own hash; a null value throws NullPointerException here.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "DpPaddingLiteral(value=" + value + ")";
    }
}
