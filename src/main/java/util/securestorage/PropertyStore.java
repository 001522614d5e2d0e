package util.securestorage;

/**
 * Written from its callers in util: only the members they use.
 */
public class PropertyStore implements unnamed.PropertyStorage {

    public PropertyStore(String a0, unnamed.ServiceConfig a1) {}

    public void close() {
    }

    public void deleteProperty(byte[] a0) {
    }

    public byte[] deriveBytes(boolean a0, int a1) {
        return new byte[0];
    }

    public java.util.Set getAllKeys() {
        return null;
    }

    public Object getStore() {
        return null;
    }

    public boolean hasProperty(byte[] a0) {
        return false;
    }

    public void open() {
    }

    public unnamed.BigValue readProperty(byte[] a0) {
        return null;
    }

    public void setProvider(util.io.buffers.ByteProvider a0) {
    }

    public void writeProperty(byte[] a0, unnamed.BigValue a1, boolean a2) {
    }
}
