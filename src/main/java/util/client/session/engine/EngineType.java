package util.client.session.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public enum EngineType {
    DEFAULT;
}
