package unnamed;

/**
 * Shift helper of the SDK's obfuscated code: the rotation amount n modulo the bit width of the
 * native type (its native size times bitsPerByte), as the rotating callers use it.
 */
public class ShiftArithmetic {

    public static <T> int shiftFor(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1);
    }
}
