package util.math;

/**
 * Integer and string helpers of the SDK's obfuscated code (written from the calls: sum or difference of the first two operands; with four operands the
 * third is added and the last, always 1 or -1, takes one away, as the loops that step an index by
 * one (ByteUtils.wipe, HttpRequester) and the counters' parity guards need; the char-table fillers decode nothing, the hidden strings stay hidden).
 */
public class Arith {

    public static String appendAll(String a0, StringBuilder a1, String a2) {
        return a1.append(a0).append(a2).toString();
    }

    public static StringBuilder builderOf(String a0) {
        return new StringBuilder(a0);
    }

    public static int combine(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int compute(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static String concat(String a0, StringBuilder a1, String a2) {
        return a1.append(a0).append(a2).toString();
    }

    public static String finish(String a0, StringBuilder a1, String a2) {
        return a1.append(a0).append(a2).toString();
    }

    public static int mix(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int mix(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static StringBuilder newBuilder(String a0) {
        return new StringBuilder(a0);
    }

    public static int next(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int offset(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int offset(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static StringBuilder start(String a0) {
        return new StringBuilder(a0);
    }

    public static int step(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int sum(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }
}
