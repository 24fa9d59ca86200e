/*
 * A dp length held as a float that is resolvable but not compiled: toCompiled returns it
 * unchanged, while bind swaps it for a FloatLiteral, so after binding the value carries no dp
 * type.
 */
package expr;

import binding.BindingContext;
import callbacks.IndexedCallback;
import app.dispatch.SingleFunction;
import plugins.TypeConverter;
import text.LocaleSets;
import units.Dp;

public final class DpLiteral implements ResolvableExpression {
    public final float value;

    public DpLiteral(float value) {
        this.value = value;
    }

    public static final TypeConverter CONVERTER = new TypeConverter(new IndexedCallback(29));

    @Override
    public Expression toCompiled() {
        return this;
    }

    @Override
    public CompiledValue bind(BindingContext context) {
        TypeConverter converter = FloatLiteral.CONVERTER;
        // The context is not consulted; the bound result depends only on value.
        FloatLiteral literal = org.slf4j.helpers.l_2.s0(this.value);
        return literal;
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
        if (!(o instanceof DpLiteral)) {
            return false;
        }
        DpLiteral other = (DpLiteral) o;
        return Dp.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Float.hashCode uses the float's bit pattern, so 0.0 and -0.0 hash differently.
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        // The text form comes from Dp.format, not from printing the raw float.
        return LocaleSets.concat("DpLiteral(value=", Dp.format(value), ")");
    }
}
