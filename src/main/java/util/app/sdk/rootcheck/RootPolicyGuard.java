/*
 * Enforces a device-root policy and offers small guard helpers. checkRootPolicy reads a removal
 * mode from an OobPolicy component fetched from SecurityHub. Unless the mode is IGNORE, it gets an
 * index array from IdpBridge over a 128-byte table and checks both the indices and the table
 * values they select. On acceptance it stores a ResultCallback with OobStateManager; otherwise it
 * calls reportPolicyFailure, which may unregister the session channel before throwing
 * RootPolicyException. Every method reads and rewrites the shared static counters, and many
 * branches depend on the parity of a freshly mixed counter value.
 */
package util.app.sdk.rootcheck;

import android.os.Looper;

import com.gemalto.idp.mobile.core.root.RootPolicyException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import util.math.Arith;
import unnamed.BitMixer;
import unnamed.CompositeName;
import unnamed.SecureString;
import unnamed.OobRemovalPolicy;

import util.http.ClientException;
import util.sdk.core.session.SessionManager;
import util.oob.OobFailureException;
import util.oob.OobPolicy;
import util.oob.OobStateManager;
import util.auth.error.IdpBridge;
import util.auth.error.SecurityHub;
import util.token.ResultCallback;

public final class RootPolicyGuard {
    // Counters that drive the scrambled control flow.
    private static int altCounter;
    /**
     * Paired with altCounter: each method mixes one counter into a new value and stores the
     * remainder modulo 128 in the other, so values stay under 128.
     */
    private static int opCounter = 1;
    /**
     * Lookup table read by decodeString; each output char is an entry of this table minus
     * charShift.
     */
    private static char[] charTable;
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int charShift;
    /**
     * When true, decodeString builds its result from the bytes of its third argument and ignores
     * the other two modes.
     */
    private static boolean decodeForward;
    /**
     * Consulted only when decodeForward is false; true selects the char-array mode, false the
     * int-array mode.
     */
    private static boolean useReverseDecode;

    static {
        // Starting values: with decodeForward set to true, every call takes the byte path.
        altCounter = 0;
        charTable = new char[0];
        charShift = 276;
        decodeForward = true;
        useReverseDecode = true;
    }

    /**
     * Handles a failed policy check for the given mode and never returns normally: the odd-parity
     * path ends in RootPolicyException.
     */
    private static void reportPolicyFailure(OobRemovalPolicy.RemovalMode failureP, SessionManager sessionManagerP, byte[] payload) {
        int seed = altCounter;
        int flipped = seed ^ 0x47;
        // This reduces to seed + 71; for example, a seed of 0 gives 71, which is odd and enters
        // the switch.
        int mixed = ((seed & 0x47 | flipped) << 1) - ~-flipped - 1;
        opCounter = mixed % 128;
        if (mixed % 2 != 0) {
            switch (failureP) {
                case UNREGISTER:
                    // Only UNREGISTER with a session does extra work; every other mode goes
                    // straight to the exception.
                    if (sessionManagerP != null) {
                        int current = altCounter;
                        // sum is current + 28, and ~sum + 2*sum equals sum - 1, so next is current
                        // + 27.
                        int sum = (current & 0x1c) + (current | 0x1c);
                        int next = ~sum + ((sum & ~0) << 1);
                        opCounter = next % 128;
                        try {
                            // Unregisters the payload through the session's channel; a
                            // ClientException only leaves the switch, and the RootPolicyException
                            // below is still thrown.
                            sessionManagerP.getChannel().unregister(payload);
                        } catch (ClientException e) {
                            break;
                        }
                        int after = opCounter;
                        int common = after & 0x79;
                        // This works out to after + 121 before the modulo.
                        int updated = ((after | 0x79) & ~common) - ~-(-(common << 1)) - 1;
                        altCounter = updated % 128;
                    }
                    break;
                default:
                    break;
            }
            throw new RootPolicyException();
        }
        failureP.ordinal();
        throw null;
    }

    /**
     * Throws the checked OobFailureException when value is null, with a message made of a decoded
     * prefix followed by str.
     */
    public static void ensureNotNull(Object value, String str) throws OobFailureException {
        int seed = opCounter;
        // The bit expression equals seed + 99, so altCounter becomes (opCounter + 99) % 128.
        int mixed = (seed & ~0x63 | ~seed & 0x63) + ((seed & 0x63) << 1);
        int next = mixed % 128;
        altCounter = next;
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            String message = Arith.concat(decodeString(null, null,
                    "",
                    127), sb, str);
            throw new OobFailureException(message);
        }
        // Equals next + 47; only the non-null path updates opCounter.
        int updated = ((next | 0x2f) << 1) - (next ^ 0x2f);
        opCounter = updated % 128;
    }

    /**
     * Runs the policy check with no session and no payload, so an accepted check stores a
     * ResultCallback built from two nulls.
     */
    public static void runRootCheck() {
        int seed = opCounter;
        // Reduces to seed + 15; checkRootPolicy runs before the parity of that value is tested.
        int mixed = (seed & 0x10) + (seed | 0x10) - 1;
        altCounter = mixed % 128;
        boolean odd = mixed % 2 != 0;
        checkRootPolicy(null, null);
        if (!odd) {
            return;
        }
        throw null;
    }

    /**
     * Applies the root policy for an optional session and payload. It returns normally either when
     * the mode is IGNORE or after a passing index check stores a callback; a failing check raises
     * from reportPolicyFailure.
     */
    public static void checkRootPolicy(SessionManager sessionManagerP, byte[] payload) {
        int seed = altCounter;
        int common = seed & 0x61;
        int either = -(-(seed | 0x61));
        // common & either equals common, so this sums (seed & 0x61) and (seed | 0x61), which gives
        // seed + 97.
        int mixed = (common & either) + (either | common);
        opCounter = mixed % 128;
        // The component is looked up by a decoded key and cast to OobPolicy; a component of
        // another type fails with ClassCastException.
        OobRemovalPolicy.RemovalMode action = ((OobPolicy) SecurityHub.getInstance()
                .getComponent(decodeString(null, null, "", 127).intern())).getAction();
        policyCheck: {
            int result;
            // IGNORE skips every check and stores no record; opCounter becomes current + 25.
            if (action == OobRemovalPolicy.RemovalMode.IGNORE) {
                int current = altCounter;
                int flipped = current ^ 0x19;
                int carry = -(-((current & 0x19) << 1));
                result = ((flipped | carry) << 1) - (carry ^ flipped);
                opCounter = result % 128;
            } else {
                // IdpBridge receives this table and a decoded key; the bytes it returns are used
                // as positions in this table, and the later checks read table at those positions.
                byte[] table = new byte[128];
                byte[] indices = IdpBridge.instance.processBytes(table,
                        decodeString(null, null, "", 127).intern(), false);
                passed: {
                    if (indices != null) {
                        int current = opCounter;
                        int mixedCheck = ((current ^ 0x17 | current & 0x17) << 1) - (current & ~0x17 | ~current & 0x17);
                        altCounter = mixedCheck % 128;
                        // Early acceptance: a three-element result whose first two indices are
                        // zero jumps straight to storing the record when the parity-chosen check
                        // on the remaining index also succeeds, skipping the value checks.
                        if (indices.length == 3) {
                            int doubled = (current | 0x7d) << 1;
                            int negated = -(current ^ 0x7d);
                            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
                            int base = sum % 128;
                            altCounter = base;
                            if (indices[0] == 0) {
                                int step = base + 96 - 1;
                                opCounter = step % 128;
                                if (indices[1] == 0) {
                                    int parity = (base ^ 0x41) - ~-(-((base & 0x41) << 1)) - 1;
                                    opCounter = parity % 128;
                                    if (parity % 2 != 0 ? indices[2] == 0 : indices[3] == 0) {
                                        base += 12;
                                        int last = base - 1;
                                        opCounter = last % 128;
                                        break passed;
                                    }
                                }
                            }
                        }
                    }
                    // The acceptance rule has two parts: index checks, whose failure leads to the
                    // report at the end of this block, and table-value checks, whose failure leads
                    // to the report after the nested conditions.
                    int state;
                    report: {
                        if (indices != null) {
                            int current = opCounter;
                            int flipped = current ^ 0x71;
                            int carry = -(-((current & 0x71) << 1));
                            int sum = (flipped & carry) + (flipped | carry);
                            altCounter = sum % 128;
                            int shifted = current + 62 - 1;
                            altCounter = shifted % 128;
                            // The required array length depends on the parity of current + 61.
                            if (shifted % 2 != 0 ? indices.length == 5 : indices.length == 3) {
                                int plus = current + 18;
                                int next = ~plus + ((plus & ~0) << 1);
                                altCounter = next % 128;
                                // Each index must be non-negative; since a byte is at most 127,
                                // the table reads below stay within the 128 entries.
                                if (indices[0] >= 0) {
                                    int offsetSum = current + 29;
                                    altCounter = offsetSum % 128;
                                    if (indices[1] >= 0) {
                                        byte third = indices[2];
                                        if (third >= 0) {
                                            int blend = (current ^ 0x23) - ~((current & 0x23) << 1) - 1;
                                            int reduced = blend % 128;
                                            altCounter = reduced;
                                            // The first two indices must differ; in the odd-parity
                                            // branch the second must also differ from the third,
                                            // and the first must always differ from the third, so
                                            // all three positions are distinct there.
                                            if (indices[0] != indices[1]) {
                                                int check = ((reduced | 0x4d) << 1) - (~reduced & 0x4d | reduced & ~0x4d);
                                                opCounter = check % 128;
                                                if (check % 2 != 0 ? indices[1] != third : indices[0] != indices[5]) {
                                                    byte first = indices[0];
                                                    if (first != third) {
                                                        byte firstValue = table[first];
                                                        byte secondValue = table[indices[1]];
                                                        byte thirdValue = table[third];
                                                        // The value at the first index must be strictly less
                                                        // than the value at the second index.
                                                        if (firstValue < secondValue) {
                                                            int probe = (reduced ^ 0x6b) + ((reduced & 0x6b) << 1);
                                                            opCounter = probe % 128;
                                                            if (firstValue >= 0) {
                                                                int overlap = reduced & 0x23;
                                                                int gauge = overlap - ~(reduced ^ 0x23 | overlap) - 1;
                                                                opCounter = gauge % 128;
                                                                // First and second values must both lie in 0..100.
                                                                if (firstValue <= 100) {
                                                                    int tally = (reduced & 9) + (reduced | 9);
                                                                    opCounter = tally % 128;
                                                                    if (secondValue >= 0) {
                                                                        int widened = (reduced ^ 0x27 | reduced & 0x27) << 1;
                                                                        int narrowed = -(reduced & ~0x27 | ~reduced & 0x27);
                                                                        int folded = (widened & narrowed) + (narrowed | widened);
                                                                        int pivot = folded % 128;
                                                                        opCounter = pivot;
                                                                        if (secondValue <= 100) {
                                                                            int toggled = pivot & ~0x65 | 0x65 & ~pivot;
                                                                            int lifted = -(-((pivot & 0x65) << 1));
                                                                            int drift = (toggled ^ lifted) + ((lifted & toggled) << 1);
                                                                            int anchor = drift % 128;
                                                                            altCounter = anchor;
                                                                            if (drift % 2 != 0) {
                                                                                throw null;
                                                                            }
                                                                            if (thirdValue >= 0) {
                                                                                int flip = anchor ^ 1;
                                                                                int spread = ((anchor & 1 | flip) << 1) - ~-flip - 1;
                                                                                opCounter = spread % 128;
                                                                                // The third value's upper limit is 61 when spread is
                                                                                // even and 100 when odd; for example, a third value
                                                                                // of 80 passes only on the odd branch.
                                                                                if (spread % 2 == 0
                                                                                        ? thirdValue <= 61
                                                                                        : thirdValue <= 100) {
                                                                                    int rolled = (anchor & ~7 | ~anchor & 7)
                                                                                            - ~((anchor & 7) << 1) - 1;
                                                                                    int level = rolled % 128;
                                                                                    opCounter = level;
                                                                                    // Decides the outcome by where the third value falls
                                                                                    // relative to the other two: below the first means
                                                                                    // failure, otherwise acceptance.
                                                                                    ordered: {
                                                                                        if (rolled % 2 == 0) {
                                                                                            int trap = 38 / 0;
                                                                                            // Leaving this block falls through to
                                                                                            // reportPolicyFailure below.
                                                                                            if (thirdValue < firstValue) {
                                                                                                break ordered;
                                                                                            }
                                                                                        } else if (thirdValue < firstValue) {
                                                                                            break ordered;
                                                                                        }
                                                                                        // For example, table values 10, 50 and 55: 55 is not
                                                                                        // below 10 and is at least 50, so the check passes
                                                                                        // and the record is stored.
                                                                                        if (thirdValue >= secondValue) {
                                                                                            int shiftedLevel = (level & 0x4c) + (level | 0x4c) - 1;
                                                                                            altCounter = shiftedLevel % 128;
                                                                                            break passed;
                                                                                        }
                                                                                        if (thirdValue < firstValue) {
                                                                                            break passed;
                                                                                        }
                                                                                        int levelFlip = level ^ 0x75;
                                                                                        int levelWide = (level & 0x75 | levelFlip) << 1;
                                                                                        int levelNeg = -levelFlip;
                                                                                        int levelSum = (levelWide & levelNeg) + (levelNeg | levelWide);
                                                                                        int levelNext = levelSum % 128;
                                                                                        altCounter = levelNext;
                                                                                        // A third value between the first and second, such
                                                                                        // as 30 with 10 and 50, is accepted here when
                                                                                        // levelSum is even.
                                                                                        if (levelSum % 2 == 0) {
                                                                                            if (thirdValue < secondValue) {
                                                                                                int shared = levelNext & 0x15;
                                                                                                int settled = ((levelNext | 0x15) & ~shared)
                                                                                                        - ~-(-(shared << 1)) - 1;
                                                                                                opCounter = settled % 128;
                                                                                            }
                                                                                            break passed;
                                                                                        }
                                                                                        throw null;
                                                                                    }
                                                                                    // Reached only when the third value is below the
                                                                                    // first, for example 5 with values 10 and 50.
                                                                                    int closing = ((level ^ 0xd | level & 0xd) << 1)
                                                                                            - (level & ~0xd | ~level & 0xd);
                                                                                    altCounter = closing % 128;
                                                                                    if (closing % 2 == 0) {
                                                                                        reportPolicyFailure(action, sessionManagerP, payload);
                                                                                        break policyCheck;
                                                                                    }
                                                                                    reportPolicyFailure(action, sessionManagerP, payload);
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when any table-value condition fails, such
                                                        // as first not below second or a value outside its
                                                        // range.
                                                        reportPolicyFailure(action, sessionManagerP, payload);
                                                        int afterReport = opCounter;
                                                        int reportBits = afterReport & 0x3d;
                                                        state = reportBits + (afterReport ^ 0x3d | reportBits);
                                                        altCounter = state % 128;
                                                        break report;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the array is null, has the wrong length, holds a negative
                        // index, or repeats an index where distinct ones are required.
                        reportPolicyFailure(action, sessionManagerP, payload);
                        int afterCheck = altCounter;
                        int checkBits = afterCheck & 0x13;
                        state = checkBits + (afterCheck ^ 0x13 | checkBits);
                        opCounter = state % 128;
                    }
                    break policyCheck;
                }
                // Acceptance: records a ResultCallback that carries the caller's session and
                // payload, passing false as the second argument.
                OobStateManager.INSTANCE.storeRecord(new ResultCallback(sessionManagerP, payload), false);
                int current = opCounter;
                int shared = current & 0x5b;
                int exclusive = (current | 0x5b) & ~shared;
                int carry = -(-(shared << 1));
                result = (exclusive & carry) + (exclusive | carry);
                altCounter = result % 128;
            }
        }
        // Runs on every normal exit from the check, the IGNORE path included; finalMix equals tail
        // + 7.
        int tail = opCounter;
        int widenedTail = (tail ^ 7 | tail & 7) << 1;
        int negatedTail = -(~tail & 7 | tail & ~7);
        int finalMix = ((widenedTail | negatedTail) << 1) - (negatedTail ^ widenedTail);
        altCounter = finalMix % 128;
    }

    /**
     * Throws an {@link IllegalStateException} when called on the main thread.
     */
    public static void assertMainThread() {
        // The odd branch compares the current thread's Looper with the main Looper; a thread
        // without a Looper gets null, which never equals the main Looper, so it returns normally.
        int seed = altCounter + 54 - 1;
        opCounter = seed % 128;
        onMainThread: {
            if (seed % 2 != 0) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    break onMainThread;
                }
            } else {
                Looper looper = Looper.myLooper();
                Looper mainLooper = Looper.getMainLooper();
                int trap = 64 / 0;
                if (looper == mainLooper) {
                    break onMainThread;
                }
            }
            // sum is current + 84, and next is sum - 1.
            int current = altCounter;
            int sum = (current & 0x54) + (current | 0x54);
            int next = ~sum + ((sum & ~0) << 1);
            opCounter = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int trap = 59 / 0;
            return;
        }
        // The exception message is a decoded string.
        throw new IllegalStateException(decodeString(null, null,
                "",
                127).intern());
    }

    /**
     * Returns the name's prefix, a decoded separator and its suffix joined into one string.
     */
    public static String joinFields(CompositeName name) {
        // Dereferences name so that a null argument fails here with NullPointerException.
        name.getClass();
        // Steps CompositeName's shared static counters by fixed amounts, each kept modulo 128,
        // before and after the string is built.
        int seed = CompositeName.flowSeed;
        int first = seed + 75;
        CompositeName.flowState = first % 128;
        int second = seed + 105;
        CompositeName.flowState = second % 128;
        String prefix = name.prefix;
        // A null prefix makes the StringBuilder constructor throw NullPointerException.
        StringBuilder sb = new StringBuilder(prefix).append(decodeString(null, null, "", 127).intern());
        int third = CompositeName.flowState + 107;
        int stored = CompositeName.flowSeed = third % 128;
        int fourth = stored + 113;
        CompositeName.flowState = fourth % 128;
        String joined = sb.append(name.suffix).toString();
        int current = altCounter;
        int flipped = current ^ 0x6d;
        int carry = -(-((current & 0x6d) << 1));
        // flipped + carry equals current + 109, so the joined string is returned only when
        // altCounter is even.
        int mixed = (flipped & carry) + (carry | flipped);
        opCounter = mixed % 128;
        if (mixed % 2 != 0) {
            return joined;
        }
        throw null;
    }

    /**
     * Like ensureNotNull, but the message has two caller parts, each preceded by its own decoded
     * text.
     */
    public static void ensureNotNullWithMessage(Object value, String str, String str2) {
        try {
            int seed = altCounter;
            int low = seed & 3;
            // (seed | 3) & ~(seed & 3) is seed ^ 3, and adding twice the shared bits gives seed +
            // 3.
            int mixed = (~low & (seed | 3)) + (low << 1);
            opCounter = mixed % 128;
            if (mixed % 2 != 0) {
                if (value == null) {
                    StringBuilder sb = new StringBuilder();
                    BitMixer.appendPair(decodeString(null, null,
                            "",
                            127), sb, str);
                    String message = Arith.concat(decodeString(null, null, "", 127), sb, str2);
                    // OobFailureException is checked and undeclared here; the catch below rethrows
                    // it unchanged through sneakyThrow.
                    throw new OobFailureException(message);
                }
                int shared = seed & 0x19;
                int either = -(-(seed | 0x19));
                // Sums (seed & 0x19) and (seed | 0x19), giving seed + 25.
                int next = (shared & either) + (shared | either);
                opCounter = next % 128;
                return;
            }
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string through the character table.
     */
    private static String decodeString(String str, int[] iArr, String str2, int offset) {
        try {
            // Any checked exception from getBytes leaves through the catch at the end unchanged.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = null;
            if (str != null) {
                int step = altCounter + 121;
                opCounter = step % 128;
                if (step % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            }
            char[] table = charTable;
            int shift = charShift;
            int index = 0;
            // Every mode fills the output from the source's last element to its first, so the
            // result is reversed relative to the source order.
            if (decodeForward) {
                int length = bytes.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    // Each source byte plus offset is a position in charTable; for example, a byte
                    // of 5 with offset 127 reads entry 132, and charShift, 276 at start-up, is
                    // subtracted from it.
                    out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                return new String(out);
            }
            if (useReverseDecode) {
                int step = altCounter + 111;
                opCounter = step % 128;
                int length = chars.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    // In this mode, offset is subtracted from each char value instead of added.
                    out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                String decoded = new String(out);
                int after = altCounter + 103;
                opCounter = after % 128;
                if (after % 2 != 0) {
                    return decoded;
                }
                throw null;
            }
            int length = iArr.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                // The int-array mode indexes the table the same way, with offset subtracted.
                out[index] = (char) (table[iArr[length - 1 - index] - offset] - shift);
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the map into a new HashMap with each SecureString value replaced by its toString
     * result; the input map is read but not modified.
     */
    public static Map<String, String> toStringMap(Map<String, SecureString> map) {
        HashMap<String, String> hashMap = new HashMap<>();
        Iterator<Map.Entry<String, SecureString>> it = map.entrySet().iterator();
        int seed = opCounter;
        int shared = seed & 0x25;
        int exclusive = (seed | 0x25) & ~shared;
        int carry = shared << 1;
        // This is seed + 37.
        int mixed = (exclusive & carry) + (exclusive | carry);
        altCounter = mixed % 128;
        while (true) {
            if (!it.hasNext()) {
                int current = opCounter;
                int common = current & 0x55;
                // Equals current + 85; the copy is returned when that sum is even.
                int next = common + (current ^ 0x55 | common);
                altCounter = next % 128;
                if (next % 2 == 0) {
                    return hashMap;
                }
                throw null;
            }
            int current = opCounter;
            int widened = (current | 0x4d) << 1;
            int negated = -(~current & 0x4d | current & ~0x4d);
            // Equals current + 77; opCounter does not change inside the loop, so each iteration
            // takes the same branch.
            int next = (widened ^ negated) + ((negated & widened) << 1);
            altCounter = next % 128;
            if (next % 2 == 0) {
                Map.Entry<String, SecureString> entry = it.next();
                // A null value fails here with NullPointerException.
                hashMap.put(entry.getKey(), entry.getValue().toString());
                continue;
            }
            Map.Entry<String, SecureString> entry = it.next();
            hashMap.put(entry.getKey(), entry.getValue().toString());
            throw null;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The cast to T is unchecked
     * and erased, so nothing is converted at run time. The RuntimeException return type lets
     * callers write throw sneakyThrow(e) to satisfy the compiler's flow checks.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
