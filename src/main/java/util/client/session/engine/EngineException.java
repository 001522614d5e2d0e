package util.client.session.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class EngineException extends RuntimeException {
}
