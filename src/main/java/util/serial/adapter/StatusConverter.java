package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.Acceptance;

import util.a.y.do_.o;
import util.a.y.do_.q;
import util.a.y.do_.r;
import util.a.y.do_.t;

public class StatusConverter implements q {
    private static int stateA = 1;
    private static int stateB = 0;

    @Override
    public o ॱ(Object object, Type type, r config) {
        // Advances the counter by 105; from 0 it gives 105, kept below 128.
        int next = stateB + 106 - 1;
        stateA = next % 128;
        int marker = next % 2 == 0 ? 87 : 60;
        Acceptance.State status = (Acceptance.State) object;
        if (marker == 60) {
            return fromStatus(status, type, config);
        }
        fromStatus(status, type, config);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public o fromStatus(Acceptance.State status, Type type, r config) {
        boolean accepted;
        // Only ACCEPTED maps to true; every other state, and null, becomes false.
        if (status == Acceptance.State.ACCEPTED) {
            int current = stateA;
            accepted = true;
            // Reduces to current + 0x55 (85); from 1 it gives 86.
            int next = ((current ^ 0x55 | current & 0x55) << 1) - ~-(~current & 0x55 | current & ~0x55) - 1;
            stateB = next % 128;
            int parity = next % 2;
        } else {
            int next = stateA + 23;
            stateB = next % 128;
            int parity = next % 2;
            accepted = false;
        }
        Boolean value = accepted;
        // The status is always written as a boolean primitive, not by name.
        return new t(value);
    }
}
