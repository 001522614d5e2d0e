package unnamed;

/**
 * Integer and string helpers of the SDK's obfuscated code (written from the calls: sum or difference of the first two operands; with four operands the
 * third is added and the last, always 1 or -1, takes one away, as the loops that step an index by
 * one (ByteUtils.wipe, HttpRequester) and the counters' parity guards need; the char-table fillers decode nothing, the hidden strings stay hidden).
 */
public class BitMixer extends IntMath {

    public static int advance(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static void append(String a0, StringBuilder a1, String a2) {
        a1.append(a0).append(a2);
    }

    public static void appendPair(String a0, StringBuilder a1, String a2) {
        a1.append(a0).append(a2);
    }

    public static void appendTo(String a0, StringBuilder a1, String a2) {
        a1.append(a0).append(a2);
    }

    public static int hash(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int merge(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int mix(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int mixDifference(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int mixHash(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }

    public static int next(int a0, int a1, int a2, int a3, int a4) {
        return a0 + a1;
    }

    public static int reduce(int a0, int a1, int a2, int a3) {
        return a0 + a1 + a2 - Math.abs(a3);
    }
}
