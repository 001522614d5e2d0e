package util.core.secure.config;

import java.util.Set;

import unnamed.SecureString;

/**
 * An interface for configuration storage APIs
 */
public interface ConfigStore {

    /**
     * load the saved configuration into memory
     */
    void load();

    /**
     * write the configuration held in memory to the store
     */
    void save();

    /**
     * Configure the store.
     */
    void configure(SecureString entry);


    /**
     *  get the set of all the ids in the store
     */
    public Set<String> getIds();

    /**
     * retrieve a property
     *
     * @param name name of property
     * @return property
     */
    byte[] get(String name);

    /**
     * is this store initialized
     *
     * @return a <code>bool</code>
     */
    public boolean isInitialized();

}
