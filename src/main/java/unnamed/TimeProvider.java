package unnamed;

/**
 * The clock of the SDK's time source: the system time in milliseconds.
 */
public class TimeProvider {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
