/*
 * A value both resolvable and compiled: bind returns a CompiledValue, toCompiled a
 * CompiledExpression.
 */
package expr;

public interface CompiledValue extends ResolvableExpression, CompiledExpression {
}
