/*
 * Returns the time from TimeProvider while stepping two static counters, and divides by zero
 * instead of returning when the final check is odd.
 */
package util.codec;

import unnamed.TimeProvider;

public class TimeSource {

    // Shared counters stepped on every call; their parity decides the trap branch below.
    private static int primaryCounter = 1;

    private static int secondaryCounter;

    public TimeSource() {
    }

    public long timestamp() {
        int step = secondaryCounter + 101;
        primaryCounter = step % 128;
        long time = TimeProvider.currentTime();
        int current = primaryCounter;
        int mixed = current ^ 0x13;
        int doubled = (current & 0x13 | mixed) << 1;
        int negated = -mixed;
        int check = (doubled ^ negated) + ((doubled & negated) << 1);
        secondaryCounter = check % 128;
        // check is primaryCounter + 0x13; starting from secondaryCounter 0, primaryCounter becomes
        // 101 and check becomes 120, which is even, so the time is returned.
        if (check % 2 != 0) {
            int trap = 90 / 0;
        }
        return time;
    }

}
