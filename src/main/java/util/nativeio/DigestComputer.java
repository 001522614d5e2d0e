package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class DigestComputer {

    public DigestComputer() {}

    public void computeInto(byte[] a0) {
    }

    public byte[] getDigest() {
        return new byte[0];
    }

    public int getResultCode() {
        return 0;
    }

    public void setInput(String a0) {
    }

    public void setSalt(String a0) {
    }
}
