package util.provisioning2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface a {
}
