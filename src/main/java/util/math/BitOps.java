package util.math;

/**
 * Integer and string helpers of the SDK's obfuscated code (written from the calls: sum or difference of the first two operands; with four operands the
 * third is added and the last, always 1 or -1, takes one away, as the loops that step an index by
 * one (ByteUtils.wipe, HttpRequester) and the counters' parity guards need; the char-table fillers decode nothing, the hidden strings stay hidden).
 */
public class BitOps {

    public static int add(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int apply(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int blend(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int combine(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static util.lib.crypto.ec.ECFieldElement combine(util.lib.crypto.ec.ECFieldElement a0, util.lib.crypto.ec.ECFieldElement a1, util.lib.crypto.ec.ECFieldElement a2) {
        return a0.add(a1).add(a2);
    }

    public static int compute(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int difference(int a0, int a1, int a2, int a3) {
        return a0 - a1 + a2 - Math.abs(a3);
    }

    public static int mix(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int remaining(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int sum(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }
}
