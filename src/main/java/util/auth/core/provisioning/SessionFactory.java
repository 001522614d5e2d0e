package util.auth.core.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SessionFactory {

    util.provisioning.Channel createChannel(String a0);

    int getVersion();
}
