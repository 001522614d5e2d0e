/*
 * Stores ints in a growable circular array. addLast wraps tail with a bitwise mask, and a full
 * array is doubled and unwrapped first. All fields are public and must stay consistent: mask is
 * always length minus one.
 */
package unnamed;

public final class IntDeque {
    public int start = 0;
    public int tail = -1;
    public int size = 0;
    public int[] elements = new int[16];
    /**
     * The mask works as a modulo only while the length is a power of two; 16 and each doubling
     * keep it one.
     */
    public int mask = this.elements.length - 1;

    public final void addLast(int element) {
        if (this.size == this.elements.length) {
            ensureCapacity();
        }
        // On the first add, tail -1 gives (-1 + 1) & 15 = 0; at tail 15 the next index wraps back
        // to 0.
        this.tail = (this.tail + 1) & this.mask;
        this.elements[this.tail] = element;
        this.size++;
    }

    // Doubles the ring buffer and unwraps its contents to start at index 0
    private void ensureCapacity() {
        int newSize = this.elements.length << 1;
        // Doubling past Integer.MAX_VALUE wraps to a negative length, which is reported as
        // IllegalStateException before any allocation.
        if (newSize < 0) {
            throw new IllegalStateException();
        }
        int[] newElements = new int[newSize];
        // With length 16 and start 10, indices 10..15 move to 0..5, then the wrapped indices 0..9
        // move to 6..15.
        System.arraycopy(this.elements, this.start, newElements, 0, this.elements.length - this.start);
        System.arraycopy(this.elements, 0, newElements, this.elements.length - this.start, this.start);
        this.start = 0;
        this.tail = this.size - 1;
        this.elements = newElements;
        this.mask = this.elements.length - 1;
    }
}
