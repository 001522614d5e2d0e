package util.secure.core.protocol;

import java.util.Arrays;

/**
 * The 10-byte header of a secure messaging frame, in the order the frame checks it: protocol
 * version, application id (2 bytes), internal version, signature key index, encryption key index
 * (0 when the frame is not signed / not encrypted) and the 4-byte nonce.
 * Written from its callers in util: only the members they use.
 */
public class FrameHeader {
    private final byte[] header;

    public FrameHeader(byte[] a0) {
        if (a0.length != 10) {
            throw new IllegalArgumentException("frame header of " + a0.length + " bytes");
        }
        header = a0.clone();
    }

    public int getProtocolVersion() {
        return header[0] & 0xff;
    }

    public byte[] getApplicationId() {
        return Arrays.copyOfRange(header, 1, 3);
    }

    public int getInternalVersion() {
        return header[3] & 0xff;
    }

    public int getSignatureKeyIndex() {
        return header[4] & 0xff;
    }

    public int getEncryptionKeyIndex() {
        return header[5] & 0xff;
    }

    public byte[] getNonce() {
        return Arrays.copyOfRange(header, 6, 10);
    }
}
