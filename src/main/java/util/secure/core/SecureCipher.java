package util.secure.core;

import java.util.ArrayList;

public interface SecureCipher extends util.core.mobile.keystore.SecureProvider {
    boolean isReady();
    void start() throws SecureException;
    void update(byte[] data, byte[] out, int offset, int length);

    boolean verify(byte[] first, byte[] second);
    void release();
    void setListener(CipherSession session);
    void flush();
    byte[] finish(byte[] out) throws SecureException;

    void append(byte[] data);
    void initialize(byte[] key, byte[] iv);
    boolean isDone();
    ArrayList<byte[]> getBlocks();

    // Members its callers use (added from the callers).
    void clearAll();
    boolean isValid();
    java.util.List<byte[]> listEntries();
    byte[] readEntry(byte[] a0);
    void removeEntry(byte[] a0);
    // End of the members added from the callers.
}
