package util.lib.sdk.storage;

/**
 * Written from its callers in util: only the members they use.
 */
public class StorageException extends RuntimeException {
}
