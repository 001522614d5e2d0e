package util.core.secure.config;

/**
 * An interface for configuration storage and retrieval.
 *
 */
public interface SecureConfigStore extends ConfigStore {

}
