package util.idpjna;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;

/**
 * Opens a card session in libidp-shared: the library writes the session's handle and a status.
 * Written from its callers in util: only the members they use.
 */
public class CardHandleReader {
    private final PointerByReference handle = new PointerByReference(Pointer.NULL);
    private final IntByReference status = new IntByReference();
    private boolean opened;

    public CardHandleReader() {}

    public void open() throws IOException {
        int result = IdpTripleLib.INSTANCE._AUFaEesvDbATxSEtUHF3g399Wh9LWPnys(handle, status, new IntByReference(0));
        if (result != 0) {
            status.setValue(result);
        }
        opened = true;
    }

    public Pointer getHandle() throws IOException {
        if (!opened) {
            throw new IOException("session not opened");
        }
        return handle.getValue();
    }

    public int getStatus() throws IOException {
        if (!opened) {
            throw new IOException("session not opened");
        }
        return status.getValue();
    }
}
