/*
 * Thin wrappers over int arithmetic with Java's truncating semantics: divide throws
 * ArithmeticException when r is 0, and results take the dividend's sign.
 */
package util.math;

/**
 * Integer division, remainder and index helpers.
 */
public class IntMath {

    public static int divide(int l, int r) {
        return l / r;
    }

    public static int multiplyAdd(int base, int factor, int offset) {
        // Computes base * offset + factor; overflow wraps silently.
        int r = base * offset;
        return r + factor;
    }

    public static int previousIndex(int i, int s) {
        int b = i + s;
        // Yields (i + s - 1) % s, e.g. i 0 and s 5 give 4, so any i in 0..s-1 steps back one with
        // wrap-around.
        return --b % s;
    }

    public static int modulo(int i, int k) {
        return i % k;
    }
}
