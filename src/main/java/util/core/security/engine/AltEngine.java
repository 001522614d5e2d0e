package util.core.security.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class AltEngine implements util.core.security.api.CipherEngine2 {

    public AltEngine() {}
}
