/*
 * Forwards four native pointers through a fresh NativeBufferPool and returns the int read back, or
 * -100 when any step throws a RuntimeException; the phase counters are stepped but never decide
 * the result.
 */
package util.auth.pin;

import com.sun.jna.Pointer;


import util.memory2.NativeBufferPool;

public class NativeInvoker {
    private static int phase = 1;
    public static NativeInvoker INSTANCE = new NativeInvoker();
    private static int savedPhase;

    static {
        // Counter mixing; an odd result aborts class initialisation
        int s1 = phase;
        // Sums to phase + 31, so with phase 1 savedPhase becomes 32, which is even and lets
        // initialisation finish.
        int s2 = ((s1 | 31) << 1) - (s1 ^ 31);
        savedPhase = s2 % 128;
        if (s2 % 2 != 0) {
            throw null;
        }
    }

    public int invokeNative(Pointer pointer, Pointer pointer2, Pointer pointer3, Pointer pointer4) {
        int res = -100;
        try {
            NativeBufferPool buffer = new NativeBufferPool();

            buffer.writePointerAt(pointer);

            buffer.writeTailPointer(pointer2);
            buffer.writeHeadPointer(pointer3);
            buffer.writeTargetPointer(pointer4);
            res = buffer.readInt();
            int s1 = savedPhase;
            // Equals (savedPhase + 79) % 128, e.g. 32 becomes 111.
            phase = ((s1 & ~79 | ~s1 & 79) + ((s1 & 79) << 1)) % 128;
        } catch (RuntimeException ignored) {
            // the result stays -100
        }
        int s1 = savedPhase;
        // Equals (savedPhase + 33) % 128 on both paths.
        phase = ((s1 & ~33 | ~s1 & 33) - ~((s1 & 33) << 1) - 1) % 128;
        return res;
    }

    private NativeInvoker() {}
}
