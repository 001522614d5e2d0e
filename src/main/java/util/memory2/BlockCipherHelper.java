package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlockCipherHelper {

    public static class Natives {
    
        public static void _AaEucXvGDGetMrzoKAU977(util.memory2.NativeIntBuffer.NativeMemory a0, util.memory2.NativeIntBuffer.NativeMemory a1, util.memory2.NativeIntBuffer.NativeMemory a2) {
        }
    }
}
