package util.memory.bridge;

/**
 * A native call into libidp-shared that hands the library a completion callback: reading the
 * value runs the call and gives its status.
 */
public class NativeBridge {
    private NativeLibrary.VoidCallback callback;

    public int readIntValue() {
        return NativeLibraryG.instance._21Yvzr5BDeksLHzvx8q9jDASxPu9q5dmYnqKaAQ58644(callback);
    }

    public void registerCallback(NativeLibrary.VoidCallback callback) {
        this.callback = callback;
    }

    public interface NativeLibrary {

        /** Called by the library when the operation ends. */
        interface VoidCallback extends com.sun.jna.Callback {

            void callback();
        }
    }
}
