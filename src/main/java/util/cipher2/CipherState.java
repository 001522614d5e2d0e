/*
 * Holds a slot number, a payload, a scratch buffer and two keys stored xor-masked with cloned
 * salts. setKeys validates and masks the keys, deriveCipherA and deriveCipherB pass them back
 * through the same salts, and clear wipes all four arrays. Every method also steps the shared
 * static counters phaseA and phaseB, and the getters return only when these have the parity that
 * their starting values keep across calls.
 */
package util.cipher2;

import java.util.concurrent.atomic.AtomicLong;
import util.core.security.api.CacheEntry;
import util.cipher3.ByteUtils;

class CipherState implements CacheEntry {

    /**
     * phaseA starts odd and phaseB even, and each method sets one from the other plus an odd
     * offset, so the parities hold; for example, resetBuffer from phaseB 0 sets phaseA to 43, then
     * phaseB to (43+123)%128=38.
     */
    private static int phaseA = 1;
    private static long mask = -8240128223870939114L;
    private final int slot;
    private final byte[] payload;
    /**
     * Only resetBuffer touches this count; ordinary calls leave it at 1.
     */
    private final AtomicLong useCount = new AtomicLong(0L);
    private static int phaseB;
    private byte[] buffer;

    // Keys kept xor-masked with their salts
    private byte[] cipherA;
    private byte[] cipherB;
    private byte[] saltA;
    private byte[] saltB;

    public CipherState(int slot, byte[] fragment) {
        this.slot = slot;
        this.payload = fragment;
    }

    public int getSlot() {
        int copyOfPhase = phaseA;
        // (x^0x51)+((x&0x51)<<1) equals x+81, so phaseA 1 gives phaseB 82, which is even, and the
        // slot is returned.
        int step = (copyOfPhase ^ 0x51) + ((copyOfPhase & 0x51) << 1);
        phaseB = step % 128;
        if (phaseB % 2 == 0) {
            return slot;
        }
        throw (RuntimeException) null;
    }

    public byte[] getPayload() {
        int copyOfPhase = phaseA;
        phaseB = ((copyOfPhase + 82) - 1) % 128;
        if ((phaseB % 2 != 0)) {
            throw new ArithmeticException("/ by zero");
        } else {
            return payload;
        }
    }

    public byte[] getBuffer() {

        // Since 113 is odd, the buffer is returned only while phaseB is even; it stays null until
        // resetBuffer runs.
        phaseA = ((phaseB + 113)) % 128;

        if ((phaseA % 2 == 0)) {
            throw new ArithmeticException("/ by zero");
        } else {
            return buffer;
        }

    }

    public void resetBuffer() {

        phaseA = (phaseB + 43) % 128;
        boolean reset = true;
        // getAndIncrement returns the old count, which starts at 0, so this branch needs the long
        // to have wrapped below -1; only there is the reset skipped when a buffer already exists.
        if (useCount.getAndIncrement() <= -2L) {
            int step = (phaseA + 74) - 1;
            phaseB = step % 128;
            if (phaseB % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            reset = this.buffer == null;
        }
        if (reset) {
            useCount.set(1L);
            phaseB = ((phaseA + 9)) % 128;
        }
        // Whichever branch ran, the buffer is replaced by a fresh empty array.
        buffer = new byte[]{};
        phaseB = ((((phaseA ^ 0x7b)) + ((phaseA & 0x7b) << 1))) % 128;
    }

    public void setKeys(final byte[] rawA, final byte[] rawB,
                        final byte[] saltA, final byte[] saltB) {

        int start = phaseB;
        phaseA = ((start + 45)) % 128;

        // All four arguments must be non-null and each salt as long as its key; any other input
        // reaches a throw before an instance field is written.
        if (rawA != null) {

            int step = (start + 54) - 1;
            phaseA = step % 128;

            if (phaseA % 2 == 0) {
                throw (RuntimeException) null;
            }
            if (rawB != null && saltA != null) {

                // (x&3)+(x|3) equals x+3, so an even start gives an odd phaseA.
                step = (start & 3) + (start | 3);
                phaseA = step % 128;

                if (saltB != null) {
                    if (saltA.length == rawA.length) {
                        phaseB = (phaseA + 47) % 128;
                        if (saltB.length == rawB.length) {
                            // Cloning means later changes to the caller's salt arrays do not reach
                            // the stored salts.
                            this.saltA = saltA.clone();
                            this.saltB = saltB.clone();

                            this.cipherB = ByteUtils.xor(rawB, saltB);
                            this.cipherA = ByteUtils.xor(rawA, saltA);

                            phaseB = (((phaseA + 27)) % 128);
                            if (phaseB % 2 == 0) {
                                return;
                            }
                            throw (RuntimeException) null;
                        }
                    }
                    throw new IllegalArgumentException(decodeString("").intern());
                }
            }
        }
        throw new IllegalArgumentException(decodeString("").intern());
    }

    // Erase sensitive material
    @Override
    public void clear() {
        phaseB = ((((phaseA + 18)) - 1)) % 128;
        ByteUtils.wipe(cipherA);
        ByteUtils.wipe(cipherB);
        ByteUtils.wipe(saltA);
        ByteUtils.wipe(saltB);

        // This leaves phaseA at its old value plus 2 modulo 128, so its odd parity, which lets the
        // method return, is kept.
        phaseA = (phaseB + 113) % 128;
        if (phaseA % 2 == 0) {
            throw (RuntimeException) null;
        }
    }

    // Recover the plaintext key
    public byte[] deriveCipherA() {
        phaseA = (phaseB + 11) % 128;
        // Uses the masked key and salt stored by setKeys; before setKeys, both fields are null.
        byte[] result = ByteUtils.xor(cipherA, saltA);

        int copyOfPhase = phaseA;
        phaseB = (((copyOfPhase ^ 0x11)) + ((copyOfPhase & 0x11) << 1))
                % 128;
        return result;
    }

    public byte[] deriveCipherB() {
        int value = phaseB;
        phaseA = ((value + 125)) % 128;

        byte[] result = ByteUtils.xor(cipherB, saltB);
        // phaseA ends at phaseB+77, which is odd.
        phaseA = (value + 77) % 128;
        return result;
    }

    private static String decodeString(String string) {
        phaseA = ((phaseB + 77)) % 128;

        if (phaseA % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        char[] ruins = string != null ? string.toCharArray() : null;
        // The first input char is the key, so the result is one char shorter than the input.
        char eval = ruins[0];
        char[] temple = new char[ruins.length - 1];
        phaseB = (phaseA + 35) % 128;
        for (int oracle = 1; oracle < ruins.length; oracle++) {
            phaseA = ((phaseB + 9)) % 128;

            if (phaseA % 2 != 0) {

                // With phaseB even, phaseA is odd here at every index, so output char i-1 is input
                // char i xor i times the key char xor mask, cut to its low 16 bits.
                temple[oracle - 1] = (char) (ruins[oracle] ^ oracle * eval
                        ^ mask);
            } else {

                temple[oracle / 1] = (char) (ruins[oracle] & oracle
                        >>> eval | mask);
                // with the loop increment this advances by 124
                oracle += 123;
            }
        }
        return new String(temple);
    }

}
