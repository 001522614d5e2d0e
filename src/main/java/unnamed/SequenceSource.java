package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class SequenceSource {

    public static long current() {
        return 0;
    }
}
