package util.security.core.container;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecureContainer {

    Object getPointer();
}
