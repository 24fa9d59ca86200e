/*
 * Two dp coordinates packed in one long, x in the high 32 bits and y in the low 32. Binding
 * unpacks and repacks them as an OffsetLiteral, reusing OffsetLiteral.ZERO when
 * PackedFloats.isEqual matches the packed value with 0L.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import geometry.PackedFloats;
import text.LocaleSets;
import units.DpOffset;

public final class DpOffsetLiteral implements ResolvableExpression {
    public final long value;

    public DpOffsetLiteral(long value) {
        this.value = value;
    }

    /**
     * Packs x = 0 and y = 0, since both halves of 0L are the bits of +0.0f.
     */
    public static final DpOffsetLiteral ZERO = new DpOffsetLiteral(0L);

    @Override
    public Expression toCompiled() {
        return this;
    }

    @Override
    public CompiledValue bind(BindingContext context) {
        long packed = this.value;
        // Example: 0x3F80000040000000L splits into x bits 0x3F800000 (1.0f) and y bits 0x40000000
        // (2.0f).
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        long xBits = Float.floatToRawIntBits(x);
        // Masking y to 32 bits stops a negative int, such as the bits 0xBF800000 of -1.0f, from
        // sign-extending over x in the high word.
        long offset = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;

        return PackedFloats.isEqual(offset, 0L) ? OffsetLiteral.ZERO : new OffsetLiteral(offset);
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
        if (!(o instanceof DpOffsetLiteral)) {
            return false;
        }
        DpOffsetLiteral other = (DpOffsetLiteral) o;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return LocaleSets.concat("DpOffsetLiteral(value=", DpOffset.format(value), ")");
    }
}
