/*
 * A named call whose arguments are already bound; bind and toCompiled return it unchanged, and
 * accept walks it before its arguments, in list order and depth first.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;
import functions.BooleanCallback;
import java.util.ArrayList;

public final class CompiledFunctionCall implements CompiledExpression {
    public final String name;
    public final ArrayList<CompiledExpression> args;
    /**
     * Passed through unchanged by FunctionCall.bind; equals, hashCode and toString all include it.
     */
    public final BooleanCallback literalArg;

    public CompiledFunctionCall(String name, ArrayList<CompiledExpression> args, BooleanCallback literalArg) {
        this.name = name;
        this.args = args;
        this.literalArg = literalArg;
    }

    @Override
    public CompiledExpression toCompiled() {
        return this;
    }

    @Override
    public CompiledExpression bind(BindingContext context) {
        // The arguments were bound when this was built, so the context is not consulted.
        return this;
    }

    @Override
    public void accept(SingleFunction function) {
        SingleFunction handler = function;

        handler.handle(this);
        ArrayList<CompiledExpression> arguments = this.args;
        for (CompiledExpression value : arguments) {
            value.accept(handler);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompiledFunctionCall)) {
            return false;
        }
        CompiledFunctionCall other = (CompiledFunctionCall) o;
        // ArrayList equality is element-wise and ordered, so f(a, b) and f(b, a) are unequal.
        return name.equals(other.name) && args.equals(other.args) && literalArg.equals(other.literalArg);
    }

    @Override
    public int hashCode() {
        // Mixes the fields as ((name * 31) + args) * 31 + literalArg; a null field throws
        // NullPointerException here.
        int result = name.hashCode() * 31;
        result = (args.hashCode() + result) * 31;
        return literalArg.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CompiledFunctionCall(name=" + name + ", args=" + args + ", isLiteralArg=" + literalArg + ")";
    }
}
