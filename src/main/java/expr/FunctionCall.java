/*
 * A named call over unbound argument expressions. bind turns it into a CompiledFunctionCall by
 * binding each argument with the same context into a new list, keeping name and literalArg, while
 * toCompiled returns it unchanged. accept visits the call and then each argument, depth first.
 */
package expr;

import binding.BindingContext;
import collections.CollectionUtils;
import app.dispatch.SingleFunction;
import functions.BooleanCallback;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import runtime.Intrinsics;

public final class FunctionCall implements Expression {
    public final String name;
    public final List<Expression> args;
    public final BooleanCallback literalArg;

    public FunctionCall(String name, List<Expression> args, BooleanCallback isLiteralArg) {
        this.name = name;
        this.args = args;
        this.literalArg = isLiteralArg;
    }

    @Override
    public Expression toCompiled() {
        FunctionCall self = this;

        return self;
    }

    @Override
    public CompiledExpression bind(BindingContext context) {
        List<Expression> arguments = this.args;
        // The new list keeps argument order, so argument i binds to index i; no arguments gives an
        // empty list, and the source args list is not shared with the result.
        ArrayList<CompiledExpression> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable<?>) arguments, 10));
        for (Expression expression : arguments) {
            arrayList.add(expression.bind(context));
        }
        // Example: f(ListLiteral([FloatLiteral 1.0])) binds to a CompiledFunctionCall f with
        // [CompiledListLiteral([FloatLiteral 1.0])], since the float binds to itself.
        return new CompiledFunctionCall(name, arrayList, this.literalArg);
    }

    @Override
    public void accept(SingleFunction function) {
        function.handle(this);
        Iterator<Expression> iterator = this.args.iterator();
        while (iterator.hasNext()) {
            Expression next = iterator.next();
            SingleFunction visitor = function;
            next.accept(visitor);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionCall)) {
            return false;
        }
        FunctionCall other = (FunctionCall) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(args, other.args)) {
            return false;
        }
        return Intrinsics.areEqual(literalArg, other.literalArg);
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((name * 31) + args) * 31 + literalArg; a null field throws
        // NullPointerException.
        int result = name.hashCode() * 31;
        result = (args.hashCode() + result) * 31;
        return literalArg.hashCode() + result;
    }

    @Override
    public String toString() {
        return "FunctionCall(name=" + name + ", args=" + args + ", isLiteralArg=" + literalArg + ")";
    }
}
