package util.auth.core.provisioner;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Provisioner {

    void provision(String a0, int a1);
}
