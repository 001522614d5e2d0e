package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface si1 {

    unnamed.qi1 getBaseAlgo();
}
