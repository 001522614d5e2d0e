package util.memory2;

import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * A native call into libidp-shared that hands the library an int and a callback, which the library
 * calls back with a pointer to its data: reading runs the call and gives its status.
 */
public class NativeHandles {
    private int value;
    private NativeBindings.PointerCallback callback;

    public void storeInt(int value) {
        this.value = value;
    }

    public void bindCallback(NativeBindings.PointerCallback callback) {
        this.callback = callback;
    }

    /** Runs the call; a status other than 0 is reported as an I/O failure. */
    public int readInt() throws IOException {
        int status = IdpLibraryA.INSTANCE._5nNjX7xDEpGR5BqV8q9Dvg(value, callback);
        if (status != 0) {
            throw new IOException("native status " + status);
        }
        return status;
    }

    public interface NativeBindings {

        /** Called by the library with a pointer to the data of its request. */
        interface PointerCallback extends com.sun.jna.Callback {
            void callback(Pointer pointer);
        }
    }
}
