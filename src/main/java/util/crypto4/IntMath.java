package util.crypto4;

/**
 * Written from its callers in util: only the members they use.
 */
public class IntMath {

    public static int divide(char a0, char a1) {
        return 0;
    }

    public static int multiplyAdd(int a0, int a1, char a2) {
        return 0;
    }

    public static int remainder(char a0, char a1) {
        return 0;
    }

    public static int wrapIndex(int a0, char a1) {
        return 0;
    }
}
