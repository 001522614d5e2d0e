/*
 * A generic interface with three parameter types and a result type that declares no methods.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> {
}
