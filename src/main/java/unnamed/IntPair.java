/*
 * Mutable holder of two int values with no checks or defaults beyond zero.
 */
package unnamed;

public final class IntPair {
    public int first;
    public int second;
}
