/*
 * Holds a single instance, created eagerly when the class initialises.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder instance;

    static {
        instance = new SingletonHolder();
    }
}
