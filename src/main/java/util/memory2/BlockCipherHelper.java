package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The libidp-shared export that NativeIntBuffer calls.
 * Written from its callers in util: only the members they use.
 */
public interface BlockCipherHelper {
    interface Exports extends Library {
        Exports library = Native.load("idp-shared", Exports.class);

        int _AaEucXvGDGetMrzoKAU977(Object a0, Object a1, Object a2);
    }

    public static class Natives {
        public static void _AaEucXvGDGetMrzoKAU977(util.memory2.NativeIntBuffer.NativeMemory a0, util.memory2.NativeIntBuffer.NativeMemory a1, util.memory2.NativeIntBuffer.NativeMemory a2) {
            Exports.library._AaEucXvGDGetMrzoKAU977(a0, a1, a2);
        }
    }
}
