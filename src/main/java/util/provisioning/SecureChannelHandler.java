/*
 * Turns a key bundle plus payload into GcmParameters, and builds key bundles from a configuration
 * and two byte arrays. process delegates to createSession, which derives a key block through
 * KeyWrapper.createKey from the payload's length and data and the bundle key, then masks both key
 * buffers. buildMessage generates a key with a SecureRandom-backed filler, wraps it in an
 * EncryptedBlob and passes it to KeyWrapper.open at this handler's level, masking the
 * configuration bytes afterwards. Static counters state and cursor are stepped modulo 128 across
 * these calls and decide by parity which return path runs.
 */
package util.provisioning;

import java.security.SecureRandom;

import unnamed.SecureString;
import util.codec.Codec;
import util.codec.EncryptedBlob;
import util.codec.SecureBytes;
import util.codec5.ByteConsumer;
import util.cipher2.KeyWrapper;
import util.crypto6.SecureRandomSource;
import util.keygen.KeyGenerator;

public class SecureChannelHandler extends ProtocolFactory {

    /**
     * Passed unchanged as the first argument of KeyWrapper.open in buildMessage.
     */
    private int level;

    public SecureChannelHandler(int level) {
        this.level = level;
    }

    /**
     * Returns createSession's result when the stepped counter is even; any exception leaves
     * through rethrowUnchecked without being wrapped.
     */
    @Override
    public BaseParameters process(KeyBundle2 bundle, Payload payload) {
        try {
            int current = state;
            int common = current & 0x27;
            int mixed = ((current ^ 0x27 | common) << 1) - ~-((current | 0x27) & ~common) - 1;
            cursor = mixed % 128;
            GcmParameters session = createSession(bundle, payload);
            int next = cursor;
            int check = ((next | 0x27) << 1) - (next ^ 0x27);
            state = check % 128;
            if (check % 2 == 0) {
                return session;
            }
            try {
                ((Integer) Object.class.getMethod(decodeMethodName((byte) 0, (byte) (0 - 1), (byte) 0), null).invoke(null, null)).intValue();
                return session;
            } catch (Throwable e) {
                // Reflective calls wrap failures in InvocationTargetException, so its cause is
                // rethrown when present.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public GcmParameters createSession(KeyBundle2 bundle, Payload payload) {
        try {
            byte[] keyBytes = bundle.getKey().toByteArray();
            // getLength is read twice, here and for GcmParameters; both calls return the same
            // stored length.
            KeyWrapper.KeyBlock keyBlock = KeyWrapper.createKey(
                    payload.getLength(),
                    payload.getData(),
                    keyBytes
            );

            GcmParameters parameters;
            try {
                parameters = new GcmParameters(payload.getLength(), keyBlock.getOffset(), keyBlock.getData());
            } finally {
                Codec.applyKeyMask(keyBlock.getData());
                Codec.applyKeyMask(keyBytes);
            }

            int next = cursor + 7;
            state = next % 128;
            if (next % 2 == 0) {
                return parameters;
            }
            try {
                ((Integer) Object.class.getMethod(decodeMethodName((byte) 0, (byte) (0 - 1), (byte) 0), null).invoke(null, null)).intValue();
                return parameters;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked throws the original throwable unchanged, letting checked exceptions
            // escape a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Config bytes are masked in the finally block even when KeyWrapper.open throws, and open's
     * bundle is returned when the stepped cursor sum is even.
     */
    @Override
    public KeyBundle2 buildMessage(final SecureString config, String label, byte[] primaryBytes, byte[] secondaryBytes, final SecureRandomSource randomSource) {
        // Each accept asks randomSource for a new SecureRandom and fills the given buffer by
        // invoking on it, reflectively, a byte-array method whose class and name decodeIdentifier
        // rebuilds.
        ByteConsumer randomFiller = new ByteConsumer() {

            @Override
            public void accept(byte[] buffer) {
                try {
                    int current = counter;
                    int mixed = (current ^ 0x6b) + ((current & 0x6b) << 1);
                    lastValue = mixed % 128;
                    if (mixed % 2 != 0) {
                        SecureRandom random = randomSource.newSecureRandom();
                        try {
                            Class.forName(decodeIdentifier((byte) keyBytes[20], (byte) keyBytes[18], (byte) keyBytes[20])).getMethod(decodeIdentifier((byte) keyBytes[18], (byte) keyBytes[20], (byte) keyBytes[18]), new Class[] {byte[].class}).invoke(random, new Object[] {buffer});
                        } catch (Throwable e) {
                            throw e.getCause() != null ? e.getCause() : e;
                        }
                        int i = 28 / 0;
                        return;
                    }
                    // Path taken when the counter sum is even.
                    SecureRandom random = randomSource.newSecureRandom();
                    try {
                        Class.forName(decodeIdentifier((byte) keyBytes[20], (byte) keyBytes[18], (byte) keyBytes[20])).getMethod(decodeIdentifier((byte) keyBytes[18], (byte) keyBytes[20], (byte) keyBytes[18]), new Class[] {byte[].class}).invoke(random, new Object[] {buffer});
                    } catch (Throwable e2) {
                        throw e2.getCause() != null ? e2.getCause() : e2;
                    }
                } catch (Throwable undeclared) {
                    // sneakyThrow rethrows the same throwable, so callers see the reflected
                    // method's own exception.
                    throw sneakyThrow(undeclared);
                }
            }

            private static byte[] keyBytes = null;
            private static int lastValue;
            private static int counter;
            private static int seedValue;

            static {
                initKeyBytes();
                lastValue = 0;
                counter = 0 + 1;
            }

            private static void initKeyBytes() {
                keyBytes = new byte[] {};
                seedValue = 92;
            }

            // Rebuilds a name from the byte table, one running sum per character
            private static String decodeIdentifier(short s, int length, short indexBegin) {
                // The result has length*17+9 bytes: the first is s*4+106, and each later byte adds
                // the next table entry, read from index 12-indexBegin*8 onward, and subtracts 3.
                byte[] bytes = keyBytes;
                int size = length * 17 + 9;
                int offset = s * 4 + 106;
                int position = 11 - indexBegin * 8;
                byte[] result = new byte[size];
                int limit = size - 1;
                if (bytes == null) {
                    offset = position + limit - 3;
                }
                int index = 0;
                while (true) {
                    result[index] = (byte) offset;
                    if (index == limit) {
                        // new String(byte[], 0) uses zero as the high byte, so each char equals
                        // its byte taken as unsigned.
                        return new String(result, 0);
                    }
                    position++;
                    index++;
                    offset = offset + bytes[position] - 3;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        };

        byte[] keyBytes = KeyGenerator.generateKey(randomFiller);
        EncryptedBlob encryptedBlob = new EncryptedBlob(keyBytes, true);

        byte[] configBytes = config.toByteArray();

        KeyBundle2 open;
        try {
            open = KeyWrapper.open(level, configBytes, primaryBytes, secondaryBytes, randomSource, new SecureBytes(encryptedBlob.getBytes(), true));
        } finally {
            Codec.applyKeyMask(configBytes);
        }

        int current = cursor;
        int mixed = (current & 0x57) + (current | 0x57);
        state = mixed % 128;
        if (mixed % 2 == 0) {
            return open;
        }
        throw null;
    }

    /**
     * sharedKey is the table decodeMethodName reads; state and cursor are counters stepped modulo
     * 128 by the methods below and above.
     */
    private static byte[] sharedKey = null;
    private static int state;
    private static int seed;
    private static int cursor;

    static {
        initTables();
        state = 0;
        cursor = 0 + 1;
    }

    /**
     * Returns 8 when 17 plus cursor is even and 72 otherwise; with cursor 1 the sum is 18, so 8 is
     * returned and state becomes 18.
     */
    public static byte fallbackByte() {
        byte fallback = (byte) 8;
        int value = 18 + cursor - 1;
        state = value % 128;
        if (value % 2 != 0) {
            fallback = 72;
        }

        return fallback;
    }

    // Rebuilds a name from the shared byte table, one running sum per character
    private static String decodeMethodName(short size, byte offset, short skip) {
        // Output has 8 - skip*2 bytes; table reads start at offset+5, so an offset of -1 reads
        // index 4 first, and each later byte adds the entry plus 3.
        int localCounter = offset + 4;
        byte[] localSharedKey = sharedKey;
        int length = 8 - skip * 2;
        int value = 104 - size * 2;
        byte[] result = new byte[length];
        int lastIndex = length - 1;

        if (localSharedKey == null) {
            value = localCounter + lastIndex + 3;
        }

        int index = 0;
        while (true) {
            result[index] = (byte) value;
            localCounter++;

            if (index == lastIndex) {
                return new String(result, 0);
            }

            value = value + localSharedKey[localCounter] + 3;
            index++;
        }
    }

    private static void initTables() {
        sharedKey = new byte[0];
        seed = 150;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
