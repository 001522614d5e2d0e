/*
 * Static entry points over cipher creation: openProvider builds a SecureCipher through
 * CipherFactory via buildProvider, and attachSink hands a ByteSink to EngineHolder. The methods
 * share the sequence and lastIndex counters, whose parity picks the path each method ends on. Call
 * order changes those counters but not the cipher or sink passed along.
 */
package util.secure.core;

import util.io.buffers.ByteSink;
import util.cipher.CipherFactory;
import util.crypto5.EngineHolder;

public final class CipherFacade {
    private static int sequence = 1;
    private static int lastIndex = 0;

    private static SecureCipher buildProvider(CipherType type, String algorithm) {
        SecureCipher cipher = new CipherFactory().create(type, algorithm);
        int nextSeq = sequence + 9;
        lastIndex = nextSeq % 128;
        boolean offPath = nextSeq % 2 != 0;
        if (offPath) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cipher;
    }

    public static void attachSink(ByteSink sink) {
        int seq = lastIndex;
        int v = seq + 44;
        seq = v - 1;
        sequence = seq % 128;
        int parity = seq % 2;
        EngineHolder.setEngine(sink);
        int guarded = lastIndex;
        int x = guarded ^ 107;
        int y = guarded & 107;
        // (y << 1) + x equals guarded + 107; when attachSink runs first, lastIndex is 0, giving
        // 107, which is odd, so the method returns.
        int seqGuard = (y << 1) + x;
        sequence = seqGuard % 128;
        boolean swap = seqGuard % 2 != 0;
        if (swap) {
            return;
        }
        try {
            int zero = 59 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static SecureCipher openProvider(CipherType type, String algorithm) {
        int touch = sequence;
        int next = touch + 100 + 1;
        lastIndex = next % 128;
        boolean delay = next % 2 != 0;
        SecureCipher cipher = buildProvider(type, algorithm);
        int val = sequence;
        int mixed = val + 93;
        lastIndex = mixed % 128;
        boolean guard = mixed % 2 != 0;
        if (guard) {
            try {
                int z = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
            return cipher;
        }
        return cipher;
    }
}
