package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeCallback {

    int callback(com.sun.jna.Pointer a0, int a1, com.sun.jna.Pointer a2, int a3, com.sun.jna.Pointer a4, com.sun.jna.Pointer a5, int a6, int a7);
}
