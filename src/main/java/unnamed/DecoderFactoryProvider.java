package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class DecoderFactoryProvider {

    public unnamed.DecoderFactory createFactory() {
        return null;
    }
}
