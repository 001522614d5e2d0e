package util.common.crypto.constants;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Constants {
    Object encryption = null;
}
