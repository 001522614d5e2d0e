package util.nativeio;

import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.io.IOException;

/**
 * Hands an int array to libidp-shared, which reads and updates it; the array is read back after.
 * Written from its callers in util: only the members they use.
 */
public class IntArrayReader {
    private Memory values;
    private int length;

    public IntArrayReader() {}

    public void setInput(int[] a0) {
        length = a0.length;
        values = new Memory(Math.max(1, length) * (long) Native.getNativeSize(int.class));
        values.write(0, a0, 0, length);
    }

    /** Makes the call; answers the count the library reports. */
    public int getCount() throws java.io.IOException {
        if (values == null) {
            throw new IOException("argument not set");
        }
        return NativeCall.invoke(values, length);
    }

    public int[] getArray() {
        return values == null ? new int[0] : values.getIntArray(0, length);
    }
}
