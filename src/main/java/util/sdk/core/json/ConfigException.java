package util.sdk.core.json;

/**
 * A configuration text that cannot be read: not JSON, or a key or type it lacks.
 */
public class ConfigException extends RuntimeException {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
