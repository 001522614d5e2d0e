package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Configuration {

    /** The name the SDK core registers it under: one configuration of each kind. */
    default String getConfigurationName() {
        return getClass().getName();
    }
}
