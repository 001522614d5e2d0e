package util.secure.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBuffer {

    com.sun.jna.Pointer getPointer();
}
