/*
 * Every expression can be compiled, bound against a BindingContext into a CompiledExpression, and
 * visited.
 */
package expr;

import binding.BindingContext;
import app.dispatch.SingleFunction;

public interface Expression {
    Expression toCompiled();

    CompiledExpression bind(BindingContext context);

    void accept(SingleFunction function);
}
