package util.idpjna.CallbackBridge.ReadLibrary;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ReadCallback {

    int callback(com.sun.jna.Pointer a0, int a1, com.sun.jna.Pointer a2, int a3);
}
