package util.idpjna;

/**
 * Written from its callers in util: only the members they use.
 */
public class CardHandleReader {

    public CardHandleReader() {}

    public com.sun.jna.Pointer getHandle() {
        return null;
    }

    public int getStatus() {
        return 0;
    }

    public void open() {
    }
}
