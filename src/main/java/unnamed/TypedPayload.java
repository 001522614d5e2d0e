/*
 * Pairs an int type with a byte array, keeping the array by reference.
 */
package unnamed;

public final class TypedPayload {
    public final int type;
    public final byte[] bytes;

    public TypedPayload(int type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }
}
