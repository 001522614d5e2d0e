package util.auth.sdk.nativeio;

import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.io.IOException;

import util.nativeio.NativeCall;

/**
 * A long array that libidp-shared fills: written before the call, read back after it.
 * Written from its callers in util: only the members they use.
 */
public class NativeLongHolder {
    private Memory values;
    private int length;

    public NativeLongHolder() {}

    public void writeLongs(long[] a0) {
        length = a0.length;
        values = new Memory(Math.max(1, length) * (long) Native.getNativeSize(long.class));
        values.write(0, a0, 0, length);
    }

    /** Makes the call; answers the library's status. */
    public int readInt() throws IOException {
        if (values == null) {
            throw new IOException("argument not set");
        }
        return NativeCall.invoke(values, length);
    }

    public long readLong(int a0) throws java.io.IOException {
        if (values == null || a0 < 0 || a0 >= length) {
            throw new IOException("no value at " + a0);
        }
        return values.getLong(a0 * (long) Native.getNativeSize(long.class));
    }
}
