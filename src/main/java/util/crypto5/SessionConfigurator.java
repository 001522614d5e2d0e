package util.crypto5;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SessionConfigurator {

    default Object withFormat(util.secure.core.MessageFormat a0) {
        return null;
    }
}
