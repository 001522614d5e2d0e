package unnamed;

/**
 * Integer and string helpers of the SDK's obfuscated code (written from the calls: sum or difference of the first two operands; the char-table fillers decode nothing, the hidden strings stay hidden).
 */
public class IndexMapper {

    public static int map(int a0, int a1, int a2, int a3, int a4) {
        return a2 - a3 - a4;
    }

    public static int mapIndex(int a0, int a1, int a2, int a3, int a4) {
        return a2 - a3 - a4;
    }
}
