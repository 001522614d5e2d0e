/*
 * Small integer helpers; previousIndex steps back cyclically, so index 0 with size 4 gives 3.
 */
package util.cipher4;

public class IntMath {
    public static int previousIndex(int idx, int size) {
        return (idx + size - 1) % size;
    }

    public static int mod(int a, int b) {
        return a % b;
    }

    public static int div(int a, int b) {
        return a / b;
    }

    public static int multiplyAdd(int value, int add, int offset) {
        return value * offset + add;
    }
}
