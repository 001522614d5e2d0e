/*
 * Read-only source of one flag, one double, two longs and one string.
 */
package unnamed;

public interface ValueSource {
    boolean getFlag();

    double getDouble();

    long getLongA();

    long getLongB();

    String getString();
}
