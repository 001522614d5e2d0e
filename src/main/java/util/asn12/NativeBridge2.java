package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge2 {

    void writeByte(byte a0);

    void writeByte(int a0);

    byte[] writeEncoded(int a0, byte[] a1);

    void writeLength(int a0);
}
