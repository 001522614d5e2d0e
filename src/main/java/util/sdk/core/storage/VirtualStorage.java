package util.sdk.core.storage;

/**
 * Written from its callers in util: only the members they use.
 */
public interface VirtualStorage {

    Object getHandle();

    /** The storage's trailer byte: 0 when verifying is not blocked, 1 when one attempt remains. */
    byte getTrailerByte();

    byte readByte();
}
