/*
 * Holds either a string or a byte array as its content, with a count that starts at 0 for a new
 * byte buffer of the given size.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBuffer {
    public int count;
    public final Serializable content;

    public SerializableBuffer(int count, String content) {
        this.count = count;
        this.content = content;
    }

    public SerializableBuffer(int size) {
        this.content = new byte[size];
        this.count = 0;
    }
}
