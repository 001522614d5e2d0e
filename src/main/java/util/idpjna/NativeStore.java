package util.idpjna;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * The arguments of one native call on an open card session: its handle, a block of data and a
 * value. The call itself goes to libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class NativeStore {
    private Pointer handle;
    private Memory data;
    private int dataLength;
    private Integer value;

    public NativeStore() {}

    public void setPointer(Pointer a0) {
        handle = a0;
    }

    public void write(byte[] a0) {
        data = new Memory(Math.max(1, a0.length));
        data.write(0, a0, 0, a0.length);
        dataLength = a0.length;
    }

    public void writeInt(int a0) {
        value = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws IOException {
        if (handle == null || data == null || value == null) {
            throw new IOException("argument not set");
        }
        return IdpQuadLib.INSTANCE._JKb4n2Qq1jBViXvQBCeW3wyNRAs9bYiwU(handle, data, dataLength, value);
    }
}
