/*
 * Holds a color packed in a long as a compiled value that binds and compiles to itself; equality
 * and the text form go through ColorConstants rather than raw comparison or printing of the long.
 */
package expr;

import binding.BindingContext;
import colors.ColorConstants;
import app.dispatch.SingleFunction;
import text.LocaleSets;

public final class ColorLiteral implements CompiledValue {
    public final long value;

    public ColorLiteral(long value) {
        this.value = value;
    }

    /**
     * Shared instances for three ColorConstants colors; the public constructor can still create
     * others with the same value.
     */
    public static final ColorLiteral BLACK = new ColorLiteral(ColorConstants.BLACK);
    public static final ColorLiteral WHITE = new ColorLiteral(ColorConstants.WHITE);
    public static final ColorLiteral TRANSPARENT = new ColorLiteral(ColorConstants.TRANSPARENT);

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
        if (!(o instanceof ColorLiteral)) {
            return false;
        }
        ColorLiteral other = (ColorLiteral) o;
        return ColorConstants.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        int seed = ColorConstants.SEED;
        // Hashes the raw 64 bits with Long.hashCode, which XORs the high and low 32-bit halves.
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return LocaleSets.concat("ColorLiteral(value=", ColorConstants.format(value), ")");
    }
}
