package unnamed;

/**
 * A value held as bytes by the SDK (a key, a frame, a secret): it can be copied, read as a fresh
 * array and wiped.
 */
public interface BigValue extends unnamed.RequestTask, unnamed.PasswordInput {

    unnamed.BigValue copy();

    int length();

    byte[] toByteArray();

    void wipe();
}
