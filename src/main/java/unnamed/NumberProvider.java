package unnamed;

/**
 * Exposes a number.
 */
public interface NumberProvider {
    /**
     * Returns the number this provider exposes.
     */
    int getNumber();
}
