/*
 * Holds head and tail indexes and a 16-slot element array for a queue.
 */
package unnamed;

public final class ObjectQueue<T> {
    public int head;
    public int tail;
    public Object[] elements = new Object[16];
}
