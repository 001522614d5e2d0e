/*
 * Provides small static integer helpers for remainder, multiply-add, wrap-around index and
 * division.
 */
package util.crypto.xtea;

public class CharCipher {

    /**
     * Java's % keeps the sign of a, so mod(-5, 4) is -1. A b of zero throws ArithmeticException.
     */
    public static int mod(int a, int b) {
        return a % b;
    }

    /**
     * Note the order: a is multiplied by c, not by b, so multiplyAdd(2, 3, 5) gives 13. Overflow
     * wraps silently.
     */
    public static int multiplyAdd(int a, int b, int c) {
        return a * c + b;
    }

    /**
     * Steps back one place with wrap-around: prevIndex(0, 4) gives 3 and prevIndex(2, 4) gives 1.
     * round must be at least 1 - arraySize for the result to be non-negative.
     */
    public static int prevIndex(int round, int arraySize) {
        return (round + arraySize - 1) % arraySize;
    }

    /**
     * Integer division truncates toward zero, so divide(-7, 2) is -3. A b of zero throws
     * ArithmeticException.
     */
    public static int divide(int a, int b) {
        return a / b;
    }

    // Members its callers use (added from the callers).
    public static int advance(int a0, char a1) {
        return 0;
    }
    public static int cell(int a0, int a1, char a2) {
        return 0;
    }
    public static int cellAt(int a0, int a1, char a2) {
        return 0;
    }
    public static int cellIndex(int a0, int a1, char a2) {
        return 0;
    }
    public static int colOf(char a0, char a1) {
        return 0;
    }
    public static int column(char a0, char a1) {
        return 0;
    }
    public static int columnIndex(char a0, char a1) {
        return 0;
    }
    public static int columnOf(char a0, char a1) {
        return 0;
    }
    public static int combineIndex(int a0, int a1, char a2) {
        return 0;
    }
    public static int complementIndex(int a0, char a1) {
        return 0;
    }
    public static void decrypt(char[] a0, char a1, char a2, char a3, char a4) {
    }
    public static int index(int a0, int a1, char a2) {
        return 0;
    }
    public static int indexAt(int a0, int a1, char a2) {
        return 0;
    }
    public static int indexOf(int a0, int a1, char a2) {
        return 0;
    }
    public static int lookup(int a0, int a1, char a2) {
        return 0;
    }
    public static int mirror(int a0, char a1) {
        return 0;
    }
    public static int next(int a0, char a1) {
        return 0;
    }
    public static int nextIndex(int a0, char a1) {
        return 0;
    }
    public static int pos(int a0, int a1, char a2) {
        return 0;
    }
    public static int row(char a0, char a1) {
        return 0;
    }
    public static int rowIndex(char a0, char a1) {
        return 0;
    }
    public static int rowOf(char a0, char a1) {
        return 0;
    }
    public static int shift(int a0, char a1) {
        return 0;
    }
    public static void transform(char[] a0, char a1, char a2, char a3, char a4) {
    }
    public static int wrap(int a0, char a1) {
        return 0;
    }
    // End of the members added from the callers.
}
