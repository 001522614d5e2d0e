package util.nativeio;

import com.sun.jna.Library;
import com.sun.jna.Memory;

import util.nativemem.IdpShared;

/**
 * A call into libidp-shared whose export name was lost with the SDK's obfuscation: it goes to the
 * library's catch-all export, with the arguments packed by the caller.
 */
public final class NativeCall {
    interface Export extends Library {
        int invoke(Object... args);
    }

    private static final Export LIBRARY = IdpShared.bind(Export.class);

    private NativeCall() {
    }

    /** Makes the call; answers the library's result code. */
    public static int invoke(Object... args) {
        return LIBRARY.invoke(args);
    }

    /** A native block holding a copy of the bytes, for an argument written before the call. */
    static Memory copyOf(byte[] bytes) {
        Memory block = new Memory(Math.max(1, bytes.length));
        block.write(0, bytes, 0, bytes.length);
        return block;
    }

    /** Reads an argument's block back into the caller's array after the call. */
    static void readBack(Memory block, byte[] into) {
        if (block != null) {
            block.read(0, into, 0, (int) Math.min(into.length, block.size()));
        }
    }
}
