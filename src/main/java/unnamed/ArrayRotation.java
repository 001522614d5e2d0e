package unnamed;

/**
 * Rotation step of the string decoders (as ArrayCopier.rotate). It decodes nothing: the hidden
 * strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class ArrayRotation {

    public static void rotate(char[] a0, int a1, char[] a2, int a3, int a4, int a5, int a6, char[] a7, int a8, char[] a9, int a10, char[] a11, int a12, char[] a13, int a14) {
    }
}
