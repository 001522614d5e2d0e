package util.client.session.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class EngineConfig {

    public static util.client.session.engine.EngineConfig forKey(byte[] a0) {
        return null;
    }

    public Object format(Object a0) {
        return null;
    }
}
