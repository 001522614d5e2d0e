package util.securestorage;

/**
 * Written from its callers in util: only the members they use.
 */
public class FingerprintHandler {

    public FingerprintHandler(String a0, unnamed.ServiceConfig a1) {}

    public void close() {
    }

    public boolean containsKey(byte[] a0) {
        return false;
    }

    public byte[] decryptProperty(byte[] a0) {
        return new byte[0];
    }

    public byte[] encode(byte[] a0) {
        return new byte[0];
    }

    public Object getStore() {
        return null;
    }

    public java.util.List listKeys() {
        return null;
    }

    public void open() {
    }

    public unnamed.BigValue readProperty(byte[] a0) {
        return null;
    }

    public void removeKey(byte[] a0) {
    }

    public void setProvider(util.io.buffers.ByteProvider a0) {
    }
}
