/*
 * A float as a compiled value that binds and compiles to itself; CONVERTER wraps
 * FloatLiteralConstructor, which builds instances from any Number.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import plugins.TypeConverter;

public final class FloatLiteral implements CompiledValue {
    public final float value;

    public FloatLiteral(float value) {
        this.value = value;
    }

    public static final TypeConverter CONVERTER = new TypeConverter(FloatLiteralConstructor.INSTANCE);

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
        if (!(o instanceof FloatLiteral)) {
            return false;
        }
        FloatLiteral other = (FloatLiteral) o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==, and agrees
        // with Float.hashCode so equal literals hash alike.
        return Float.compare(value, other.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return "FloatLiteral(value=" + value + ")";
    }
}
