package util.idpjna.CallbackBridge.TransferLibrary;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TransferCallback {

    int callback(com.sun.jna.Pointer a0, int a1, com.sun.jna.Pointer a2, com.sun.jna.Pointer a3);
}
