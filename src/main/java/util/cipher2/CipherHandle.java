/*
 * Pairs a cache entry with a byte array; each getter moves the static counters and returns its
 * field only when the counters come out with the right parity.
 */
package util.cipher2;

import util.core.security.api.CacheEntry;

/**
 * A cached key state together with the extra bytes that came with it.
 */
class CipherHandle {

    private static int counterB = 1;

    private static int counterA;
    private byte[] extra;
    private CacheEntry state;

    public CipherHandle(CacheEntry state, byte[] extra) {
        this.extra = extra;
        this.state = state;
    }

    public CacheEntry getState() {
        // The first sum equals i+105, but counterA is then overwritten with (i+97)%128, which is
        // even whenever counterB is odd; for example, 1 gives 98.
        int i = counterB;
        counterA = ((((i ^ 0x69)) + ((i & 0x69) << 1))) % 128;
        CacheEntry ruins = state;
        int step = (i & 0x61) + (i | 0x61);
        counterA = step % 128;
        if (counterA % 2 == 0) {
            return ruins;
        } else {
            throw (RuntimeException) null;
        }
    }

    public byte[] getExtra() {
        // counterB starts at 1 and stays odd, since odd+81 is even and even+41 is odd; starting
        // from 1 this gives counterA 82 and counterB 123.
        counterA = ((counterB + 81)) % 128;
        if ((counterA % 2 == 0)) {

            counterB = ((counterA + 41)) % 128;
            if (counterB % 2 == 0) {
                throw (RuntimeException) null;
            }
            return extra;
        } else {
            throw (RuntimeException) null;
        }

    }

}
