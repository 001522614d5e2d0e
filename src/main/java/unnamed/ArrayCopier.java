package unnamed;

/**
 * Array moves of the string decoders. The hidden strings stay hidden: the tables are blank, so these leave the buffers as they are and decode nothing.
 */
public class ArrayCopier {

    public static void copy(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void copyBlocks(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void copyRotated(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void copySegments(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void rearrange(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void rotate(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }

    public static void shuffle(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
        // Decodes nothing (see above).
    }
}
