package util.memory2;

import com.sun.jna.Pointer;

import util.nativeio.NativeCall;

/**
 * The three pointers of one native call (key handle, transport, key) and the call itself.
 * Written from its callers in util: only the members they use.
 */
public class NativeBuffer7 {

    private Pointer keyHandle;
    private Pointer transport;
    private Pointer key;

    public NativeBuffer7() {}

    public void storeAltPointer(Pointer a0) {
        keyHandle = a0;
    }

    public void storePointer(Pointer a0) {
        transport = a0;
    }

    public void storeTempPointer(Pointer a0) {
        key = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() {
        return NativeCall.invoke(keyHandle, transport, key);
    }
}
