package unnamed;

import java.util.Random;

/** Random numbers for the app's generated ids. */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from startInclusive up to endExclusive. */
    public static int nextInt(int startInclusive, int endExclusive) {
        return startInclusive + RANDOM.nextInt(endExclusive - startInclusive);
    }
}
