/*
 * Narrows bind so that binding a resolvable expression yields a CompiledValue.
 */
package expr;

import binding.BindingContext;

public interface ResolvableExpression extends Expression {
    @Override
    CompiledValue bind(BindingContext context);
}
