package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BigValue extends unnamed.RequestTask {

    default unnamed.BigValue clone() {
        return null;
    }

    default unnamed.BigValue copy() {
        return null;
    }

    default int length() {
        return 0;
    }

    default byte[] toByteArray() {
        return new byte[0];
    }

    default void wipe() {
    }
}
