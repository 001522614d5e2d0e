package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TimeProvider {

    public static long currentTime() {
        return 0;
    }
}
