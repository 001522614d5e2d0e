/*
 * Runs one provisioning exchange from a stored KeyBundle. getResponse copies the bundle's keys
 * into a KeyBundle2 and a Payload, gets the protocol for the bundle's version from
 * ProtocolRegistry.createForType, and passes both objects to its process method. Afterwards it
 * masks the copied bytes, wipes the keys it took, clears the bundle and payload, and calls
 * StorageBootstrap.releaseStorage. A refusal by the protocol yields null, other failures are
 * rethrown after that cleanup, and success returns the processed parameters. The static counters
 * stateIndex and nextState are advanced by constants modulo 128 throughout, and their parity
 * chooses between branches.
 */
package util.provisioning;

import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import unnamed.IntMath;
import util.codec.Codec;
import util.codec.SecureBytes;
import util.error.WrappedException;
import util.auth.error.StorageBootstrap;
import util.lib.sdk.storage.StorageException;

public class ProvisioningTask implements Channel {

    /**
     * Shared by all instances; each step of getResponse sets one counter from the other plus a
     * constant, modulo 128.
     */
    private static byte[] decryptTable = null;
    private static int decryptKey;
    private static int stateIndex;
    private static int nextState;

    static {
        // Fills the table and key that decryptString reads before any instance can call it.
        initDecryptTable();
        stateIndex = 0;
        nextState = 1;
    }

    private KeyBundle provider;

    public ProvisioningTask(KeyBundle keyBundle) {
        // getResponse calls the provider without checking it for null, so the check belongs here.
        Codec.requireAllNonNull(new Object[] { keyBundle });
        this.provider = keyBundle;
    }

    @Override
    public BaseParameters getResponse() {
        try {
            int state = nextState;
            // sum is nextState + 0x7a and mixed is one less, nextState + 121; from the initial
            // nextState of 1 this gives 122, an even round.
            int sum = ((state | 0x7a) << 1) - (state ^ 0x7a);
            int mixed = (sum & ~0) + (sum | 0xffffffff);
            stateIndex = mixed % 128;
            boolean evenRound = mixed % 2 == 0;
            // Declared before the try so the cleanup after it can release whatever was built
            // before a failure. rejected and failure record how the try ended.
            byte[] value = null;
            SecureBytes primaryKey = null;
            SecureBytes secondaryKey = null;
            KeyBundle2 keyBundle = null;
            Payload payload = null;
            BaseParameters result = null;
            boolean rejected = false;
            Throwable failure = null;
            try {
                if (false) {
                    throw (WrappedException) null;
                }
                // The third key is copied to a byte array here, and that copy is masked on each
                // exit path below.
                value = provider.getKeyThree().toByteArray();
                primaryKey = provider.getKeyOne();
                // Only an even round can take the second key, and only when the provider has one;
                // otherwise KeyBundle2 receives null for it.
                if (evenRound) {
                    if (provider.getKeyTwo() != null) {
                        secondaryKey = provider.getKeyTwo();
                        int step = nextState + 55 - 1;
                        // (step & ~0) + (step | -1) is step - 1, so stateIndex becomes nextState +
                        // 53.
                        stateIndex = ((step & ~0) + (step | 0xffffffff)) % 128;
                    }
                } else {
                    provider.getKeyTwo();
                    // division by zero: this round always fails here
                    int trap = 57 / 0;
                }
                // The version goes into both objects and also selects the protocol. A version
                // other than 1, 2, 3 or 5 makes createForType throw, which lands in the catch-all
                // and takes the failure path.
                keyBundle = new KeyBundle2(provider.getVersion(), primaryKey, secondaryKey, null);
                payload = new Payload(0, null, value, provider.getVersion());
                ProtocolFactory factory = ProtocolRegistry.createForType(provider.getVersion());
                try {
                    if (false) {
                        throw (IdpProvisioningException) null;
                    }
                    result = factory.process(keyBundle, payload);
                } catch (IdpProvisioningException | StorageException e) {
                    rejected = true;
                }
            } catch (WrappedException wrapped) {
                try {
                    String message;
                    try {
                        // no-argument String accessor resolved by an encoded name
                        Class<?> type = WrappedException.class;
                        byte seed = (byte) 0;
                        byte length = (byte) seed;
                        message = (String) type.getMethod(decryptString(seed, length, (byte) (length - 1)), (Class<?>[]) null)
                                .invoke(wrapped, (Object[]) null);
                    } catch (Throwable reflectionFailure) {
                        // A reflective call reports the accessor's own exception as the cause of
                        // an InvocationTargetException, so that cause is thrown in its place when
                        // present.
                        Throwable cause = reflectionFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionFailure;
                    }
                    // Thrown inside the try so the next catch records it as failure and the
                    // cleanup still runs.
                    throw new IdpRuntimeException(wrapped, message, new Object[0]);
                } catch (Throwable e) {
                    failure = e;
                }
            } catch (Throwable e) {
                failure = e;
            }

            // Each exit path releases resources in the same order: masked bytes, primary key,
            // secondary key, bundle, payload, then storage. Here the null checks matter, because
            // the failure may have come before some objects were built.
            if (failure != null) {
                // failed: release whatever was created, then rethrow
                Codec.applyKeyMask(value);
                if (primaryKey != null) {
                    primaryKey.wipe();
                    int current = stateIndex;
                    // Reduces to stateIndex + 0x59.
                    nextState = (((current | 0x59) << 1) - (current ^ 0x59)) % 128;
                }
                if (secondaryKey != null) {
                    int current = stateIndex;
                    int doubled = (current | 0x29) << 1;
                    int negated = -(current ^ 0x29);
                    // The two terms sum to doubled + negated, which is stateIndex + 0x29.
                    int mixedState = (doubled ^ negated) + ((negated & doubled) << 1);
                    nextState = mixedState % 128;
                    if (mixedState % 2 == 0) {
                        secondaryKey.wipe();
                        int trap = 95 / 0;
                    } else {
                        secondaryKey.wipe();
                    }
                }
                if (keyBundle != null) {
                    int current = stateIndex;
                    int common = current & 0x69;
                    int rest = (current | 0x69) & ~common;
                    int carry = -(-(common << 1));
                    // rest is current XOR 0x69 and carry is twice their common bits, so this sums
                    // to stateIndex + 0x69.
                    int mixedState = (rest & carry) + (rest | carry);
                    nextState = mixedState % 128;
                    if (mixedState % 2 == 0) {
                        keyBundle.clear();
                        throw null;
                    }
                    keyBundle.clear();
                    // stateIndex + 55 modulo 128.
                    nextState = (stateIndex + 56 - 1) % 128;
                }
                if (payload != null) {
                    int current = stateIndex;
                    int common = current & 0x57;
                    // common + (current | 0x57), which equals stateIndex + 0x57.
                    int mixedState = common + (current ^ 0x57 | common);
                    nextState = mixedState % 128;
                    boolean even = mixedState % 2 == 0;
                    payload.clear();
                    if (even) {
                        int trap = 26 / 0;
                    }
                    stateIndex = IntMath.combine(nextState, 58, 0, 1) % 128;
                }
                StorageBootstrap.releaseStorage();
                // Rethrown only after the release steps, so the caller gets the recorded throwable
                // itself.
                throw failure;
            }

            // keyBundle and payload need no null checks here, because rejected is set only after
            // process was called, when both exist.
            if (rejected) {
                // provisioning refused: release resources and report no result
                Codec.applyKeyMask(value);
                if (primaryKey != null) {
                    primaryKey.wipe();
                    int current = stateIndex;
                    int common = current & 0x69;
                    // Reduces to stateIndex + 0x69.
                    nextState = (((current ^ 0x69 | common) << 1) - ((current | 0x69) & ~common)) % 128;
                }
                if (secondaryKey != null) {
                    int step = nextState + 86;
                    // ~step + 2 * step is step - 1, so stateIndex becomes nextState + 85.
                    int mixedState = ~step + ((step & ~0) << 1);
                    stateIndex = mixedState % 128;
                    if (mixedState % 2 == 0) {
                        secondaryKey.wipe();
                    } else {
                        secondaryKey.wipe();
                        int trap = 44 / 0;
                    }
                }
                nextState = (stateIndex + 15) % 128;
                keyBundle.clear();
                int current = nextState;
                // current + 0x0b.
                stateIndex = (((current | 0xb) << 1) - (current ^ 0xb)) % 128;
                current = stateIndex;
                nextState = IntMath.combine(current & 0x5c, current | 0x5c, 0, 1) % 128;
                payload.clear();
                current = nextState;
                int common = current & 0x5d;
                int merged = current ^ 0x5d | common;
                // common ^ merged plus twice their overlap is common + merged, i.e. nextState +
                // 0x5d.
                stateIndex = ((common ^ merged) + ((merged & common) << 1)) % 128;
                StorageBootstrap.releaseStorage();
                current = stateIndex;
                // Equals stateIndex + 0x7b; null is returned when that sum is odd.
                int mixedState = (current & ~0x7b | ~current & 0x7b) - ~((current & 0x7b) << 1) - 1;
                nextState = mixedState % 128;
                if (mixedState % 2 != 0) {
                    return null;
                }
                int trap = 42 / 0;
                return null;
            }

            // Success path: the same release sequence, with keyBundle and payload used directly
            // because process has returned and both exist.
            Codec.applyKeyMask(value);
            if (primaryKey != null) {
                int step = stateIndex + 4;
                // step - 1, i.e. stateIndex + 3.
                nextState = ((step & ~0) + (step | 0xffffffff)) % 128;
                primaryKey.wipe();
                stateIndex = (nextState + 106 - 1) % 128;
            }
            if (secondaryKey != null) {
                int current = stateIndex;
                // current + 0x5f; the next line then adds 0x25 to give stateIndex.
                nextState = ((current ^ 0x5f) + ((current & 0x5f) << 1)) % 128;
                secondaryKey.wipe();
                current = nextState;
                stateIndex = ((current & 0x26) + (current | 0x26) - 1) % 128;
            }
            int current = nextState;
            int exclusive = current ^ 0x25;
            int carry = -(-((current & 0x25) << 1));
            // exclusive plus carry equals current + 0x25.
            stateIndex = ((exclusive & carry) + (carry | exclusive)) % 128;
            keyBundle.clear();
            current = stateIndex;
            // (current & 0x23) + (current | 0x23), i.e. stateIndex + 0x23.
            nextState = ((current & 0x23) - ~(current | 0x23) - 1) % 128;
            current = nextState;
            exclusive = current ^ 0x63;
            int doubled = (current & 0x63 | exclusive) << 1;
            int negated = -exclusive;
            // Reduces to doubled + negated, which is nextState + 0x63.
            int mixedState = ((doubled | negated) << 1) - (doubled ^ negated);
            stateIndex = mixedState % 128;
            boolean odd = mixedState % 2 != 0;
            payload.clear();
            if (odd) {
                int trap = 66 / 0;
            }
            StorageBootstrap.releaseStorage();
            int step = stateIndex + 29 - 1;
            // step - 1, so nextState = stateIndex + 27, and result is returned when that value is
            // odd.
            mixedState = ~step + ((step & ~0) << 1);
            nextState = mixedState % 128;
            if (mixedState % 2 != 0) {
                return result;
            }
            int trap = 67 / 0;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initDecryptTable() {
        decryptTable = new byte[] { };
        decryptKey = 0x63;
    }

    /**
     * Produces size = length * 4 + 10 bytes. The first byte is seed * 2 + 103, or size - that - 7
     * when decryptTable is null. Each next byte subtracts the table entry after index, and then 7,
     * from the previous value, truncated to a byte. String(byte[], int) with 0 sets each
     * character's high byte to 0.
     */
    private static String decryptString(int seed, short length, byte length1) {
        int size = length * 4 + 10;
        int index = length1 + 4;
        int current = seed * 2 + 103;
        byte[] table = decryptTable;
        byte[] output = new byte[size];
        if (table == null) {
            current = size + -current - 7;
        }
        int position = 0;
        while (true) {
            int next = position + 1;
            output[position] = (byte) current;
            index++;
            if (next == size) {
                return new String(output, 0);
            }
            current = current + -table[index] - 7;
            position = next;
        }
    }

    // lets checked exceptions pass through a method that does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // while callers infer an unchecked T and need no throws clause. The RuntimeException
        // return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

}
