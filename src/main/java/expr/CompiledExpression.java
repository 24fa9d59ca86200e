/*
 * Marks expressions already compiled, narrowing toCompiled so it returns a CompiledExpression.
 */
package expr;

public interface CompiledExpression extends Expression {
    @Override
    CompiledExpression toCompiled();
}
