package util.memory.bridge;

/**
 * A native call into libidp-shared on an int handle: the handle is written first, reading the
 * result runs the call and gives its status.
 */
public class NativeHandle {
    private int handle;

    public NativeHandle() {}

    public int readInt() {
        return NativeLibraryB.instance._BG759FoMuwoioy3cqUEZaV7jBWFHW9rg(handle);
    }

    public void writeInt(int handle) {
        this.handle = handle;
    }
}
