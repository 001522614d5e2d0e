package util.nativeio;

import java.io.IOException;

/**
 * Passes two strings (an encoded one and a plain text) to libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class NativeBufferWriter {
    private String encoded;
    private String text;

    public NativeBufferWriter() {}

    public void writeEncoded(String a0) {
        encoded = a0;
    }

    public void writeText(String a0) {
        text = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws java.io.IOException {
        if (encoded == null || text == null) {
            throw new IOException("argument not set");
        }
        return NativeCall.invoke(encoded, text);
    }
}
