/*
 * Keeps one process-wide ByteSink. getEngine returns the sink stored by setEngine, or the
 * RandomFiller built at class load when nothing is stored. The static index and stateA counters
 * move on every call, but they never change which sink is returned.
 */
package util.crypto5;

import util.io.buffers.ByteSink;
import util.deviceid.RandomFiller;

/**
 * Holds the current engine, falling back to a default one when none is set.
 */
public final class EngineHolder {

    private static ByteSink defaultEngine;

    private static ByteSink engine;

    private static int index;
    private static int stateA;

    static {
        index = 1;
        // Created once at class load, so getEngine never returns null. Storing null through
        // setEngine just brings back this fallback.
        defaultEngine = new RandomFiller();
        int state = stateA;
        int next = (state & 3) + (state | 3);
        index = next % 128;
        int parity = next % 2;
    }

    public static void setEngine(ByteSink value) {
        int state = index;
        int next = (state & 31) + (state | 31);
        stateA = next % 128;
        int marker = next % 2 != 0 ? 9 : 22;
        // Stored before the parity check, so the value is kept whichever branch follows.
        engine = value;
        if (marker != 9) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static ByteSink getEngine() {
        int state = index;
        int next = (state ^ 53) + ((state & 53) << 1);
        int mixed = next % 128;
        stateA = mixed;
        int parity = next % 2;
        ByteSink local = engine;
        if (local == null) {
            int step = mixed + 35;
            index = step % 128;
            int stepParity = step % 2;
            local = defaultEngine;
        } else {
            int step = (mixed ^ 79) + ((mixed & 79) << 1);
            index = step % 128;
            int stepParity = step % 2;
        }
        mixed += 109;
        index = mixed % 128;
        int lastParity = mixed % 2;
        return local;
    }
}
