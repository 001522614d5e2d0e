/*
 * Builds a PolicySettings from a source string: parsePolicy wraps the source in a SessionManager,
 * and buildPolicy copies each of the manager's values into a MutablePolicySettings under a
 * PolicyKey. Numeric getters are copied unchanged. Boolean getters become 0 or 1 through branches
 * that also advance the shared static counters state and index. Any failure is logged and turns
 * into a null result. Logging text comes from decodeString and decodeText. Throwables that escape
 * are passed through sneakyThrow, so checked ones reach the caller without being declared.
 */
package util.bitset;

import unnamed.Arithmetic;
import unnamed.PolicySettings;

import util.errors.CodedException;
import util.sdk.core.logging.Logger;
import util.sdk.core.settings.MutablePolicySettings;
import util.crypto.xtea.CharCipher3;

public class PolicyParser {

    private static int magic;
    private static byte[] table;
    /**
     * state and index are static counters kept below 128 by the % 128 steps. The parse and decode
     * paths rewrite them on every call, so the branch each call takes depends on all earlier calls
     * in the process.
     */
    private static int state;
    private static int index;
    /**
     * Passed to CharCipher3.permute, and also mixed into every character that decodeString
     * rewrites.
     */
    private static long key;

    static {
        // initTables must run first so that table is assigned before any decodeText call reads it.
        initTables();
        state = 0;
        index = 1;
        key = -5126014481614198154L;
    }

    private static void initTables() {
        table = new byte[]{};
        magic = 148;
    }

    // Rebuilds a string constant byte by byte from the lookup table.
    private static String decodeText(int length, int seed, short offset) {
        int position = offset + 4;
        int value = 116 - seed * 2;
        byte[] source = table;
        // The output holds length*2+8 bytes. After the first byte, each byte equals the previous
        // one minus the table byte at the advancing position, plus 2. table must therefore have
        // more than offset+4+last entries.
        int size = length * 2 + 8;
        byte[] output = new byte[size];
        int last = size - 1;
        int i = 0;
        if (source == null) {
            value = last + -position + 2;
        }
        while (true) {
            output[i] = (byte) value;
            position++;
            int nextIndex = i + 1;
            if (i == last) {
                // new String(byte[], int) is the hibyte constructor: each byte becomes one char
                // whose high byte is 0.
                return new String(output, 0);
            }
            byte delta = source[position];
            i = nextIndex;
            value = value + -delta + 2;
        }
    }

    // Decodes an encrypted string constant; the first four characters are the seed.
    private static String decodeString(String target) {
        char[] seq = null;
        // The counters change before the string is touched, even when target is null.
        int counter = state + 79;
        int next = counter % 128;
        index = next;
        int parity = counter % 2;
        if (target != null) {
            next += 31;
            state = next % 128;
            parity = next % 2;
            seq = target.toCharArray();
            int step = index + 31;
            state = step % 128;
            parity = step % 2;
        }
        // The XOR pass below starts at index 4, so the first four permuted chars act only as
        // mixing material for the rest.
        char[] decoded = CharCipher3.permute(key, seq);
        int i = 4;
        while (i < decoded.length) {
            // state is not changed inside this loop, so every iteration takes the same branch. An
            // odd step XORs each char with one of the first four chars and (i-4)*key, then
            // advances by one. An even step uses decoded[i<<2] and advances by 34.
            int step = state + 3;
            index = step % 128;
            if (step % 2 != 0) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
                i++;
                continue;
            }
            decoded[i] = (char) (decoded[i] ^ decoded[i << 2] ^ (i >>> 3 | key));
            i += 34;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Returns null when building fails and logs the reason. Other throwables reach the caller
     * unchecked.
     */
    public static PolicySettings parsePolicy(String source) {
        try {
            PolicySettings settings;
            try {
                // The catch below also covers exceptions thrown by the SessionManager constructor
                // itself, not only those from buildPolicy.
                settings = buildPolicy(new SessionManager(source));
            } catch (Exception failure) {
                String tag = decodeString("").intern();
                StringBuilder message = new StringBuilder()
                        .append(decodeString("").intern());
                String detail;
                try {
                    Class<Exception> type = Exception.class;
                    byte zero = (byte) 0;
                    byte seed = zero;
                    // Looks up a no-argument method on Exception by the name decodeText produces,
                    // and invokes it on the failure. Its String result becomes the detail appended
                    // to the log message.
                    detail = (String) type.getMethod(decodeText(zero, seed, (byte) (seed - 1)), null).invoke(failure, null);
                } catch (Throwable reflectionError) {
                    // An InvocationTargetException carries the real error as its cause. That cause
                    // is rethrown so it, rather than the wrapper, propagates.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                Logger.log(true, tag, message.append(detail).toString());
                return null;
            }
            // counter is state+95. With state 0 it is 95, which is odd, so the settings are
            // returned. An even counter instead enters the division by zero below, and its
            // ArithmeticException reaches the caller through sneakyThrow.
            int counter = state + 96 - 1;
            index = counter % 128;
            if (counter % 2 != 0) {
                return settings;
            }
            try {
                int trap = 19 / 0;
                return settings;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills one policy entry per PolicyKey, in a fixed order. A CodedException or other Exception
     * from any getter stops the filling, is logged, and yields null.
     */
    private static PolicySettings buildPolicy(SessionManager manager) {
        try {
            MutablePolicySettings settings = new MutablePolicySettings();
            try {
                // The numeric keys take the matching getter's int unchanged, so range checks, if
                // any, belong to SessionManager or MutablePolicySettings.
                settings.setPolicyValue(PolicySettings.PolicyKey.ATTACK_DELAY, manager.getRetryCount());
                settings.setPolicyValue(PolicySettings.PolicyKey.CHALLENGE_LEN, manager.getMaxSize());
                settings.setPolicyValue(PolicySettings.PolicyKey.MAX_ATTACKS, manager.getSize());
                settings.setPolicyValue(PolicySettings.PolicyKey.MODE, manager.checkResult());
                settings.setPolicyValue(PolicySettings.PolicyKey.OTP_PROTECTIVE_SUSPEND, manager.getTimeout());
                settings.setPolicyValue(PolicySettings.PolicyKey.PIN_LEN, manager.getStatus());
                int pinUseChanges;
                if (manager.isValid()) {
                    int current = index;
                    int common = current & 0x6d;
                    // The bit expressions compute next = index + 0x6d. With index 1, next is 110,
                    // which is even, so pinUseChanges is 1. When isValid is true the value
                    // therefore follows the counter's parity. When it is false the value is always
                    // 0.
                    int combined = -(-(current ^ 0x6d | common));
                    int next = ((common | combined) << 1) - (combined ^ common);
                    state = next % 128;
                    pinUseChanges = next % 2 != 0 ? 0 : 1;
                } else {
                    int current = index;
                    int difference = current ^ 0x77;
                    int carry = (current & 0x77) << 1;
                    // Adding the XOR to the shifted AND is a carry addition, so next is index +
                    // 0x77.
                    int next = (difference ^ carry) + ((carry & difference) << 1);
                    state = next % 128;
                    int parity = next % 2;
                    pinUseChanges = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.PIN_USE_CHANGES, pinUseChanges);
                settings.setPolicyValue(PolicySettings.PolicyKey.PASS_CODE_LEN, manager.getCode());
                int secureMode;
                if (manager.hasPayload()) {
                    int current = index;
                    // This is also plain addition: next is index + 0x59, and following is state +
                    // 0x47.
                    int next = (current & ~0x59 | ~current & 0x59) + ((current & 0x59) << 1);
                    int reduced = next % 128;
                    state = reduced;
                    int parity = next % 2;
                    int following = ((reduced | 0x47) << 1) - (reduced ^ 0x47);
                    index = following % 128;
                    int followingParity = following % 2;
                    secureMode = 1;
                } else {
                    int current = state;
                    int next = (current & ~0x53 | ~current & 0x53) + ((current & 0x53) << 1);
                    index = next % 128;
                    int parity = next % 2;
                    secureMode = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.SECURE_MODE, secureMode);
                settings.setPolicyValue(PolicySettings.PolicyKey.TOTP_TIME_INTERVAL, manager.getMode());
                settings.setPolicyValue(PolicySettings.PolicyKey.POLICY_LEVEL, manager.getLevel());
                int transactionSign;
                if (manager.isConnected()) {
                    int current = state;
                    int common = current & 0x1b;
                    // next equals state + 0x1b. With state 0, next is 27, which is odd, so
                    // transactionSign is 1. An even sum gives 0 even when isConnected is true.
                    int next = ((current | 0x1b) & ~common) - ~(common << 1) - 1;
                    int reduced = next % 128;
                    index = reduced;
                    transactionSign = next % 2 == 0 ? 0 : 1;
                    int following = ((reduced | 0xd) << 1) - (reduced ^ 0xd);
                    state = following % 128;
                    int parity = following % 2;
                } else {
                    int current = state;
                    int next = (current & 0x75) + (current | 0x75);
                    index = next % 128;
                    int parity = next % 2;
                    transactionSign = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.TRANSACTION_SIGN, transactionSign);
                int trivialPinAllowed;
                if (manager.isActive()) {
                    int shifted = index + 108;
                    // shifted | 0xffffffff is -1, so next is index + 107.
                    int next = (shifted & ~0) + (shifted | 0xffffffff);
                    int reduced = next % 128;
                    state = reduced;
                    int parity = next % 2;
                    int common = reduced & 0x2f;
                    int exclusive = (reduced | 0x2f) & ~common;
                    int doubled = -(-(common << 1));
                    int following = (exclusive ^ doubled) + ((exclusive & doubled) << 1);
                    index = following % 128;
                    int followingParity = following % 2;
                    trivialPinAllowed = 1;
                } else {
                    int current = index;
                    int next = (current ^ 0x79) + ((current & 0x79) << 1);
                    state = next % 128;
                    int parity = next % 2;
                    trivialPinAllowed = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.TRIVIAL_PIN_ALLOWED, trivialPinAllowed);
                int numericOnlyAllowed;
                if (manager.isEnabled()) {
                    int shifted = state + 116;
                    // ~s + 2s equals s - 1, so next is state + 115.
                    int next = ~shifted + ((shifted & ~0) << 1);
                    int reduced = next % 128;
                    index = reduced;
                    int parity = next % 2;
                    int common = reduced & 0x21;
                    int following = common - ~(reduced ^ 0x21 | common) - 1;
                    state = following % 128;
                    int followingParity = following % 2;
                    numericOnlyAllowed = 1;
                } else {
                    int next = Arithmetic.combine(state, 120, 0, 1);
                    index = next % 128;
                    int parity = next % 2;
                    numericOnlyAllowed = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.NUMERIC_ONLY_PIN_ALLOWED, numericOnlyAllowed);
                int pinVerificationActive;
                if (manager.isAvailable()) {
                    int current = index;
                    int difference = current ^ 0x35;
                    int doubled = (current & 0x35 | difference) << 1;
                    int negated = -difference;
                    // This is addition again: next is index + 0x35, and following at 252 is state
                    // + 0xf.
                    int next = (doubled ^ negated) + ((doubled & negated) << 1);
                    int reduced = next % 128;
                    state = reduced;
                    int parity = next % 2;
                    int shiftedSum = (reduced ^ 0xf | reduced & 0xf) << 1;
                    int negatedDifference = -(~reduced & 0xf | reduced & ~0xf);
                    int following = (shiftedSum & negatedDifference) + (negatedDifference | shiftedSum);
                    index = following % 128;
                    int followingParity = following % 2;
                    pinVerificationActive = 1;
                } else {
                    int next = index + 93;
                    state = next % 128;
                    int parity = next % 2;
                    pinVerificationActive = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.PIN_VERIFICATION_ACTIVE, pinVerificationActive);
                int pinCaching;
                if (manager.canRetry()) {
                    int current = state;
                    int sum = (current & 0x24) + (current | 0x24);
                    // sum is state + 0x24, and ~sum + 2*sum is sum - 1, so next is state + 35.
                    // With state 0, next is 35, which is odd, so pinCaching is 1. canRetry being
                    // true is necessary for a 1 but not enough on its own.
                    int next = ~sum + ((sum & ~0) << 1);
                    index = next % 128;
                    pinCaching = next % 2 != 0 ? 1 : 0;
                } else {
                    int next = state + 84 - 1;
                    index = next % 128;
                    int parity = next % 2;
                    pinCaching = 0;
                }
                settings.setPolicyValue(PolicySettings.PolicyKey.PIN_CACHING, pinCaching);
                settings.setPolicyValue(PolicySettings.PolicyKey.OTP_COMPLEXITY, manager.getFlags());
            } catch (CodedException error) {
                // A CodedException is logged with its numeric code appended to the decoded message
                // text.
                Logger.log(true,
                        decodeString("").intern(),
                        decodeString("").intern() + error.getCode());
                return null;
            } catch (Exception failure) {
                String tag = decodeString("").intern();
                StringBuilder message = new StringBuilder()
                        .append(decodeString("").intern());
                String detail;
                try {
                    Class<Exception> type = Exception.class;
                    byte zero = (byte) 0;
                    byte seed = zero;
                    detail = (String) type.getMethod(decodeText(zero, seed, (byte) (seed - 1)), null).invoke(failure, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                Logger.log(true, tag, message.append(detail).toString());
                return null;
            }
            // Reached only after every key is set. next is state + 0x75, and following is that
            // reduced value + 0x17. An odd following value enters the division by zero below, and
            // its ArithmeticException escapes instead of the settings.
            int current = state;
            int difference = current ^ 0x75;
            int doubled = (current & 0x75 | difference) << 1;
            int negated = -difference;
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            int reduced = next % 128;
            index = reduced;
            int parity = next % 2;
            int common = reduced & 0x17;
            int following = (~common & (reduced | 0x17)) + (common << 1);
            state = following % 128;
            if (following % 2 != 0) {
                try {
                    int trap = 83 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // When no exception occurred, the last counter step sets state to the reduced value +
            // 0x21 before the filled settings are returned.
            int last = (reduced ^ 0x21) + ((reduced & 0x21) << 1);
            state = last % 128;
            int lastParity = last % 2;
            return settings;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
