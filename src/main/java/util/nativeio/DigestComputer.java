package util.nativeio;

import com.sun.jna.Memory;

/**
 * Computes a digest of a text and a salt in libidp-shared, into the caller's digest buffer.
 * Written from its callers in util: only the members they use.
 */
public class DigestComputer {
    private String input;
    private String salt;
    private Memory digest;
    private int digestLength;
    private int resultCode;

    public DigestComputer() {}

    public void setInput(String a0) {
        input = a0;
    }

    public void setSalt(String a0) {
        salt = a0;
    }

    public void computeInto(byte[] a0) {
        digestLength = a0.length;
        digest = new Memory(Math.max(1, digestLength));
        digest.write(0, a0, 0, digestLength);
        resultCode = NativeCall.invoke(input, salt, digest, digestLength);
    }

    public int getResultCode() {
        return resultCode;
    }

    public byte[] getDigest() {
        return digest == null ? new byte[0] : digest.getByteArray(0, digestLength);
    }
}
