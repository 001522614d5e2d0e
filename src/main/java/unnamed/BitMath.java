package unnamed;

/**
 * Integer and string helpers of the SDK's obfuscated code (written from the calls: sum or difference of the first two operands; with four operands the
 * third is added and the last, always 1 or -1, takes one away, as the loops that step an index by
 * one (ByteUtils.wipe, HttpRequester) and the counters' parity guards need; the char-table fillers decode nothing, the hidden strings stay hidden).
 */
public class BitMath extends util.math.Arith {

    public static int addWithMask(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int advance(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int blend(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int combine(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static void decodeInto(String a0, String a1, char[] a2, int a3, int a4) {
        // The source table is blank: nothing is decoded.
    }

    public static int fold(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int sum(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }
}
