package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ManagedResource {

    Object getData();

    void wipe();
}
