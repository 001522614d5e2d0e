package util.secure.core.digest;

/**
 * The digest MspFrame signs with: SHA-256, matching the 70-byte DER [r,s] of a 256-bit DSA q.
 */
public class AltEngine extends org.bouncycastle.crypto.digests.SHA256Digest {

    public AltEngine() {}
}
