/*
 * Provides one shared NoOpTag instance; the class holds no state.
 */
package unnamed;

public final class NoOpTag {
    public static final NoOpTag INSTANCE = new NoOpTag();
}
