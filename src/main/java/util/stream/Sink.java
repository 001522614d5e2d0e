/*
 * Declares an int-id keyed sink with puts, lookup, flush and reset.
 */
package util.stream;

public interface Sink {

    void putInt(int id, int val);

    void putFlag(int id, boolean val);

    void flush();

    int lookup(int id);

    void reset();
}
