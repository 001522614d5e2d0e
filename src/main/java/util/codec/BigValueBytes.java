package util.codec;

/**
 * A BigValue over its own copy of the given bytes (the decoded Base64 of Codec.decodeBase64):
 * read back as a fresh array, wiped in place.
 */
public class BigValueBytes extends SecureBytes implements unnamed.BigValue {

    public BigValueBytes(byte[] bytes, boolean wipeSource) {
        super(bytes, wipeSource);
    }
}
