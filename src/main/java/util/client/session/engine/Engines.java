package util.client.session.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class Engines {

    public static util.client.session.engine.Engine open(util.client.session.engine.EngineType a0, String a1) {
        return null;
    }
}
