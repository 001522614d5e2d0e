/*
 * Detects hooking, debuggers, a flagged environment and a package flag, and returns each result as
 * a Verdict.Level or a boolean. Every level-returning check except evaluate's early path first
 * calls runHookCheck. While a hook callback is registered, runHookCheck asks the IdpBridge
 * singleton to score two classes, then may consult the callback, close the session or dispatch a
 * HookingEvent. The callback is shared static state: setHookCallback and clearHookCallback replace
 * it, and every method that reads or writes it outside class initialization holds the class lock.
 * A lazily created PackageInspector serves both package queries. Two counters, flowCounter and
 * flowToggle, are advanced modulo 128 by nearly every method, and their parity chooses between
 * branches; neither value is ever returned.
 */
package util.auth.error;

import com.gemalto.idp.mobile.core.IdpSecurityDetectorException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.HookListener;
import unnamed.ContextHolder;
import unnamed.Request;
import unnamed.BitMath;
import unnamed.ArrayCopier;
import unnamed.Verdict;
import unnamed.HookCallback;
import unnamed.IntMath;
import util.secure.core.annotations.PublicApi;
import util.secure.core.checks.ArgumentCheck;
import util.secure.core.checks.DebuggerCheck;
import util.secure.core.checks.EnvironmentCheck;
import util.secure.core.events.HookingEvent;
import util.secure.core.packages.PackageInspector;
import util.secure.core.packages.PackageQueryException;
import util.secure.core.packages.PackageRecord;
import util.secure.core.packages.RecordEntry;
import util.secure.core.packages.RecordList;

/**
 * Holds only static members, so every caller shares one callback, one inspector, one enabled flag
 * and one pair of counters.
 */
public final class HookDetector {
    private static int keyA;
    /**
     * Byte source read by buildString. The null initializer runs before the static block because
     * field initializers and static blocks execute in textual order; initStatics then replaces it
     * with an empty array.
     */
    private static byte[] keyBytes = null;
    /**
     * Subtracted from every character in decode after the offset is added. It is set to 167 by
     * initConstants during class initialization, before any static method can run.
     */
    private static int keyB;
    private static HookListener listener;
    /**
     * Each update stores a sum modulo 128, so for nonnegative sums the value stays in 0..127, and
     * the sum's parity picks a branch. flowCounter starts at 0 and flowToggle at 1.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Starts as the built-in callback below. It is read and written only by synchronized methods
     * or during class initialization.
     */
    private static HookCallback hookCallback;
    /**
     * Starts true and is changed by setEnabled. No check method here reads it; only isEnabled and
     * the members built on isEnabled do.
     */
    private static boolean enabled;
    /**
     * Created on first use by collectEntryNames or checkPackageFlag, and reused afterwards.
     */
    private static PackageInspector packageInspector;

    static {
        // initStatics and initConstants fill keyBytes, keyA and keyB, which buildString and decode
        // read.
        initStatics();
        flowCounter = 0;
        flowToggle = 1;
        initConstants();
        // Default callback: its arithmetic only moves its own counters, and it always returns
        // false. checkHooking treats a false answer as no hooking, so checkHooking yields true on
        // its normal path until another callback is set.
        hookCallback = new HookCallback() {
            private static int innerCounter;
            private static int innerToggle = 1;

            @Override
            public boolean onHookingDetected() {
                int seed = innerToggle;
                int common = seed & 0x25;
                // common plus (seed ^ 0x25 | common) is the AND part plus the OR part, which
                // equals seed + 0x25. With the starting innerToggle of 1 this gives 1 + 37 = 38.
                int sum = common + (seed ^ 0x25 | common);
                innerCounter = sum % 128;
                int parity = sum % 2;
                int shared = seed & 0x4b;
                int distinct = (seed | 0x4b) & ~shared;
                int carry = -(-(shared << 1));
                // distinct is seed XOR 0x4b and carry is twice their AND, so next is seed + 0x4b,
                // computed again from seed rather than from sum. For seed 1 it is 76, which
                // overwrites innerCounter.
                int next = (distinct ^ carry) + ((distinct & carry) << 1);
                innerCounter = next % 128;
                int nextParity = next % 2;
                return false;
            }
        };
        enabled = true;
        packageInspector = null;
        int toggle = flowToggle;
        // (t ^ 2) + ((t & 2) << 1) is t + 2, and on the next line ((s | -1) << 1) - ~s reduces to
        // s - 1. With flowToggle at 1, sum is 3 and next is 2, so flowCounter becomes 2 and the
        // even parity skips the block below.
        int sum = (toggle ^ 2) + ((toggle & 2) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 67 : 34) != 34) {
            try {
                int crash = 27 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    @PublicApi
    public static synchronized boolean checkHooking() {
        // The callback is read once while holding the class lock, so a concurrent setHookCallback
        // cannot swap it during this call.
        HookCallback callback = hookCallback;
        boolean result = false;
        // With no callback registered, result stays false and the counters are not touched.
        if ((callback != null ? 74 : 95) == 74) {
            // step is flowToggle + 77, and its parity decides which of the two callback calls
            // below is made.
            int step = flowToggle + 77;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                callback.onHookingDetected();
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // A false answer from onHookingDetected sets the result to true, so true from this
            // method means the callback reported nothing.
            if ((!callback.onHookingDetected() ? 1 : 0) == 1) {
                int next = flowToggle + 87;
                flowCounter = next % 128;
                int parity = next % 2;
                result = true;
            }
        }
        return result;
    }

    @PublicApi
    public static Verdict.Level checkDebugger() {
        // runHookCheck comes first, so a hooking event can be raised before the debugger probe
        // runs.
        runHookCheck();
        boolean debuggerConnected = new DebuggerCheck().isDebuggerConnected();
        int fallback = 0;
        Verdict.Level level;
        // A connected debugger gives POSITIVE directly; otherwise the bridge's verdict is returned
        // as it is.
        if (debuggerConnected) {
            int toggle = flowToggle;
            int sum = IntMath.addOperands(toggle ^ 0x78, (toggle & 0x78) << 1, 0, 1);
            flowCounter = sum % 128;
            int parity = sum % 2;
            level = Verdict.Level.POSITIVE;
            int counter = flowCounter;
            int next = (counter & 0x27) + (counter | 0x27);
            flowToggle = next % 128;
            int nextParity = next % 2;
        } else {
            level = IdpBridge.instance.getVerdict();
            int counter = flowCounter;
            int common = counter & 0x4d;
            int union = -(-(counter | 0x4d));
            int next = (common & union) + (union | common);
            flowToggle = next % 128;
            int nextParity = next % 2;
        }
        int tailToggle = flowToggle;
        // tailSum is tailToggle + 0x21 by the XOR-plus-doubled-AND identity. An even sum makes the
        // conditional yield fallback 0, which returns the level; for example, toggle 1 gives 34.
        int tailSum = (tailToggle ^ 0x21) + ((tailToggle & 0x21) << 1);
        flowCounter = tailSum % 128;
        if ((tailSum % 2 != 0 ? 1 : fallback) == 0) {
            return level;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    public static void warmUp() {
        int counter = flowCounter;
        // The XOR form plus twice the AND is counter + 0x45. The following sum is counter + 0x2b,
        // taken from the same original counter, so this first store to flowToggle is overwritten.
        int sum = (counter & ~0x45 | ~counter & 0x45) + ((counter & 0x45) << 1);
        flowToggle = sum % 128;
        int parity = sum % 2;
        int common = counter & 0x2b;
        int next = common + (counter ^ 0x2b | common);
        flowToggle = next % 128;
        // An odd next returns at once; for example, counter 0 gives next 43, which is odd.
        if ((next % 2 == 0 ? 37 : 30) != 37) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @PublicApi
    public static Set<String> collectEntryNames() {
        int counter = flowCounter;
        int sum = (counter & ~0x2b | ~counter & 0x2b) + ((counter & 0x2b) << 1);
        flowToggle = sum % 128;
        int parity = sum % 2;
        PackageInspector inspector = packageInspector;
        int marker = 41;
        // The inspector is created here only if checkPackageFlag has not already created it.
        if (inspector == null) {
            packageInspector = new PackageInspector();
            int current = flowCounter;
            int common = current & 0x29;
            int next = ((current | 0x29) & ~common) + (common << 1);
            flowToggle = next % 128;
            int nextParity = next % 2;
        }
        HashSet<String> names = new HashSet<>();
        // A failed package query leaves the set empty.
        query: {
            PackageRecord record;
            int flagMark;
            PackageQueryException failure;
            try {
                // The flag value 65664 is passed to the query unchanged. Entries are read only
                // when bit 2 of the returned record's flags is set; otherwise the set is returned
                // empty.
                record = (PackageRecord) packageInspector.query(ContextHolder.getContext(), 65664);
                flagMark = (record.flags & 2) == 2 ? 58 : 73;
            } catch (PackageQueryException exception) {
                failure = exception;
                break query;
            }
            if (flagMark == 58) {
                int toggle = flowToggle;
                int mixed = ((toggle ^ 0x67 | toggle & 0x67) << 1) - (~toggle & 0x67 | toggle & ~0x67);
                int reduced = mixed % 128;
                flowCounter = reduced;
                int mixedParity = mixed % 2;
                RecordList<RecordEntry> entries = record.entries;
                int common = reduced & 0x3b;
                int spread = reduced ^ 0x3b | common;
                int next = (common & spread) + (spread | common);
                flowToggle = next % 128;
                int nextParity = next % 2;
                int index = 0;
                while (true) {
                    int hasMore;
                    try {
                        // size() is read again on every pass. A PackageQueryException from it ends
                        // the collection, keeping whatever names were already added.
                        hasMore = index < entries.size() ? 56 : 28;
                    } catch (PackageQueryException exception) {
                        failure = exception;
                        break query;
                    }
                    if (hasMore != 56) {
                        break;
                    }
                    int loopToggle = flowToggle;
                    int loopXor = loopToggle ^ 0x31;
                    int loopCarry = (loopToggle & 0x31) << 1;
                    int loopSum = (loopXor & loopCarry) + (loopCarry | loopXor);
                    flowCounter = loopSum % 128;
                    int loopParity = loopSum % 2;
                    try {
                        // A failure while reading an entry also keeps the names added before it,
                        // because break query skips only the remaining arithmetic.
                        names.add(entries.get(index).name);
                    } catch (PackageQueryException exception) {
                        failure = exception;
                        break query;
                    }
                    // advanced is index + 2 (AND plus OR), and ~advanced + 2 * advanced equals
                    // advanced - 1, so index rises by exactly one. For example, from 0 advanced is
                    // 2, and index becomes -3 + 4 = 1.
                    int advanced = (index & 2) + (index | 2);
                    index = ~advanced + ((advanced & ~0) << 1);
                    int afterCounter = flowCounter;
                    int afterCommon = afterCounter & 0x23;
                    int afterSpread = -(-(afterCounter ^ 0x23 | afterCommon));
                    int afterSum = ((afterCommon | afterSpread) << 1) - (afterSpread ^ afterCommon);
                    flowToggle = afterSum % 128;
                    int afterParity = afterSum % 2;
                }
            }
            int tailCounter = flowCounter;
            int tailCommon = tailCounter & 0x51;
            int tailDistinct = (tailCounter | 0x51) & ~tailCommon;
            int tailCarry = -(-(tailCommon << 1));
            int tailSum = ((tailDistinct | tailCarry) << 1) - (tailDistinct ^ tailCarry);
            flowToggle = tailSum % 128;
            int tailParity = tailSum % 2;
        }
        int endToggle = flowToggle;
        int endCommon = endToggle & 0x19;
        int endSpread = -(-(endToggle ^ 0x19 | endCommon));
        int endSum = (endCommon & endSpread) + (endSpread | endCommon);
        flowCounter = endSum % 128;
        // endSum is endToggle + 0x19; an even sum leaves the marker at 41 and returns the names.
        if ((endSum % 2 != 0 ? 58 : marker) != 58) {
            return names;
        }
        try {
            int crash = 59 / 0;
            return names;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @PublicApi
    public static boolean isSupported() {
        synchronized (HookDetector.class) {
            int step = flowCounter + 91;
            flowToggle = step % 128;
            int parity = step % 2;
        }
        return true;
    }

    @PublicApi
    public static synchronized void setHookCallback(HookCallback callback) {
        int step = flowCounter + 93;
        flowToggle = step % 128;
        int parity = step % 2;
        ArgumentCheck.checkNotNull(new Object[]{callback});
        hookCallback = callback;
        int next = flowCounter + 53;
        flowToggle = next % 128;
        int nextParity = next % 2;
    }

    /**
     * After this runs, runHookCheck skips its whole check and checkHooking returns false until a
     * new callback is set.
     */
    public static synchronized void clearHookCallback() {
        int counter = flowCounter;
        int step = counter + 121;
        flowToggle = step % 128;
        // step is flowCounter + 121; an odd step takes the branch that clears the callback and
        // returns normally.
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            hookCallback = null;
            counter += 27;
            flowToggle = counter % 128;
            int parity = counter % 2;
            return;
        }
        hookCallback = null;
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    // Lets the bridge score the listed classes; an unexpected score triple
    // consults the callback, may close the session and dispatches a hooking event.
    private static synchronized void runHookCheck() {
        // Without a callback, the bridge is never called and no event can be dispatched.
        if (hookCallback != null) {
            ArrayList list = new ArrayList<>();
            list.add(HookDetector.class);
            list.add(Verdict.class);
            // scores has 128 slots, so any nonnegative byte index (0..127) read from indices below
            // falls inside it.
            byte[] scores = new byte[128];
            IdpBridge bridge = IdpBridge.instance;
            // skipDispatch starts at 1. The statement after the suspicious block clears it, and
            // only the two break checked exits can bypass that statement.
            int skipDispatch = 1;
            byte[] indices = bridge.invokeTagged(true, scores, list);
            checked: {
                suspicious: {
                    // The checks below run only for a non-null result other than exactly three
                    // zeros. A null result or an all-zero triple falls straight through to the
                    // dispatch.
                    if ((indices == null || indices.length != 3 || indices[0] != 0 || indices[1] != 0 || indices[2] != 0) && indices != null) {
                        int step = flowToggle + 31;
                        int reduced = step % 128;
                        flowCounter = reduced;
                        // The parity of flowToggle + 31 decides the required length: odd requires
                        // 4 entries, even requires 3. Only the first three entries are examined
                        // either way.
                        if (step % 2 != 0 ? indices.length == 4 : (indices.length == 3 ? 55 : 94) != 94) {
                            byte first = indices[0];
                            // Each index must be nonnegative, and the three must differ pairwise,
                            // before any score is read.
                            if ((first >= 0 ? 0 : 1) != 1) {
                                byte second = indices[1];
                                if ((second >= 0 ? 2 : 89) != 89) {
                                    byte third = indices[2];
                                    if (third >= 0) {
                                        int thirdStep = reduced + 79;
                                        flowToggle = thirdStep % 128;
                                        // first and second are compared only when thirdStep is
                                        // odd. With an even thirdStep the nested checks end here
                                        // and the path reaches the dispatch.
                                        if (thirdStep % 2 != 0 && first != second) {
                                            reduced += 57;
                                            int adjusted = reduced % 128;
                                            flowToggle = adjusted;
                                            int adjustedParity = reduced % 2;
                                            if ((second != third ? 1 : 0) != 0) {
                                                int checkStep = adjusted + 93;
                                                flowCounter = checkStep % 128;
                                                int checkParity = checkStep % 2;
                                                if (first != third) {
                                                    byte firstScore = scores[first];
                                                    byte secondScore = scores[second];
                                                    byte thirdScore = scores[third];
                                                    // The scores must rise from first to second and all
                                                    // lie within 0..100. A negative first score breaks
                                                    // out to the dispatch.
                                                    if (firstScore < secondScore) {
                                                        int scoreStep = adjusted + 19;
                                                        flowCounter = scoreStep % 128;
                                                        if (scoreStep % 2 != 0) {
                                                            try {
                                                                int crash = 81 / 0;
                                                            } catch (Throwable thrown) {
                                                                throw thrown;
                                                            }
                                                            if (firstScore < 0) {
                                                                break suspicious;
                                                            }
                                                        } else if ((firstScore >= 0 ? 63 : 91) == 91) {
                                                            break suspicious;
                                                        }
                                                        if (firstScore <= 100 && secondScore >= 0 && secondScore <= 100) {
                                                            int rangeStep = adjusted + 55;
                                                            int rangeCounter = rangeStep % 128;
                                                            flowCounter = rangeCounter;
                                                            if (rangeStep % 2 != 0) {
                                                                try {
                                                                    throw null;
                                                                } catch (Throwable thrown) {
                                                                    throw thrown;
                                                                }
                                                            }
                                                            if (thirdScore >= 0 && thirdScore <= 100) {
                                                                // A third score below the first is the only case
                                                                // that consults the callback. The parity of
                                                                // rangeCounter + 11 then decides what follows.
                                                                if (thirdScore < firstScore) {
                                                                    rangeCounter += 11;
                                                                    flowToggle = rangeCounter % 128;
                                                                    if (rangeCounter % 2 == 0) {
                                                                        // Even parity: a true answer leads only to the
                                                                        // dispatch. A false answer clears skipDispatch,
                                                                        // closes the session, and the event is still
                                                                        // dispatched.
                                                                        if (hookCallback.onHookingDetected()) {
                                                                            break suspicious;
                                                                        }
                                                                        skipDispatch = 0;
                                                                    } else if ((!hookCallback.onHookingDetected() ? 98 : 5) != 98) {
                                                                        break checked;
                                                                    }
                                                                    IdpBridge.instance.closeSession();
                                                                    break checked;
                                                                }
                                                                // A third score between the first and the second
                                                                // only advances flowToggle; the path then reaches
                                                                // the dispatch like the other unmatched cases.
                                                                if (thirdScore < secondScore && (thirdScore >= firstScore ? 18 : 53) == 18) {
                                                                    int orderStep = rangeCounter + 89;
                                                                    flowToggle = orderStep % 128;
                                                                    int orderParity = orderStep % 2;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by every break suspicious and by every path that simply leaves the
                // nested checks.
                skipDispatch = 0;
            }
            if (skipDispatch == 0) {
                IdpBridge.instance.dispatch(new HookingEvent());
            }
        }
    }

    @PublicApi
    public static synchronized boolean hasHookCallback() {
        // Returns whether a callback is set; the counter arithmetic has no effect on the answer.
        int step = flowToggle + 85;
        int reduced = step % 128;
        flowCounter = reduced;
        int parity = step % 2;
        int presence = hookCallback != null ? 50 : 64;
        boolean present = false;
        if (presence == 50) {
            reduced += 101;
            flowToggle = reduced % 128;
            if (reduced % 2 == 0) {}
            present = true;
        }
        return present;
    }

    @PublicApi
    public static Verdict.Level checkEnvironment() {
        // runHookCheck runs before the probe, as in checkDebugger.
        runHookCheck();
        Verdict.Level level;
        // A false detect() gives NEGATIVE, while true takes the else branch toward POSITIVE.
        if ((new EnvironmentCheck().detect() ? 52 : 3) != 52) {
            level = Verdict.Level.NEGATIVE;
            int toggle = flowToggle;
            int xor = toggle ^ 0x43;
            int carry = (toggle & 0x43) << 1;
            // 2 * (xor | carry) minus (carry ^ xor) equals xor + carry, which is flowToggle +
            // 0x43.
            int sum = ((xor | carry) << 1) - (carry ^ xor);
            flowCounter = sum % 128;
            int parity = sum % 2;
        } else {
            int toggle = flowToggle;
            int sum = IntMath.addOperands(toggle & 0x38, toggle | 0x38, 0, 1);
            flowCounter = sum % 128;
            if ((sum % 2 != 0 ? 0 : 1) != 1) {
                Verdict.Level negative = Verdict.Level.NEGATIVE;
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            level = Verdict.Level.POSITIVE;
            int next = BitMath.addWithMask(flowCounter, 81, 1, 0, 1);
            flowToggle = next % 128;
            int parity = next % 2;
        }
        int counter = flowCounter;
        // tail is counter + 0x5b by the same identity; it only updates flowToggle before the level
        // is returned.
        int tail = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
        flowToggle = tail % 128;
        int tailParity = tail % 2;
        return level;
    }

    @PublicApi
    public static Verdict.Level checkPackageFlag() {
        try {
            int counter = flowCounter;
            int common = counter & 0x33;
            int doubled = (counter ^ 0x33 | common) << 1;
            int negated = -((counter | 0x33) & ~common);
            // doubled is 2 * (c | 0x33) and negated is -(c ^ 0x33), so their sum is c + 0x33. An
            // odd sum runs the package check; for example, counter 0 gives 102 - 51 = 51, which is
            // odd.
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            flowToggle = sum % 128;
            if ((sum % 2 == 0 ? 1 : 0) != 1) {
                // runHookCheck runs before the probe, as in the other checks.
                runHookCheck();
                if (packageInspector == null) {
                    packageInspector = new PackageInspector();
                    int current = flowCounter;
                    int mixed = ((current ^ 0x29 | current & 0x29) << 1) - (~current & 0x29 | current & ~0x29);
                    flowToggle = mixed % 128;
                    int mixedParity = mixed % 2;
                }
                Verdict.Level level;
                resolved: {
                    PackageQueryException failure;
                    failed: {
                        flagSet: {
                            try {
                                // Bit 4 of the flags returned by a query with 131200 decides the
                                // level: set gives POSITIVE, clear gives NEGATIVE.
                                if (((((PackageRecord) packageInspector.query(ContextHolder.getContext(), 131200)).flags & 4) == 4 ? 97 : 60) == 97) {
                                    break flagSet;
                                }
                                level = Verdict.Level.NEGATIVE;
                            } catch (PackageQueryException exception) {
                                failure = exception;
                                break failed;
                            }
                            int current = flowCounter;
                            int next = ((current | 0x6d) << 1) - (current ^ 0x6d);
                            flowToggle = next % 128;
                            int nextParity = next % 2;
                            break resolved;
                        }
                        int current = flowCounter;
                        int shared = current & 5;
                        int next = ((current | 5) & ~shared) - ~(shared << 1) - 1;
                        flowToggle = next % 128;
                        int nextParity = next % 2;
                        level = Verdict.Level.POSITIVE;
                        int added = IntMath.addOperands(flowCounter, 24, 0, 1);
                        flowToggle = added % 128;
                        int addedParity = added % 2;
                        break resolved;
                    }
                    // A failed query becomes an IdpSecurityDetectorException with code 3302. Its
                    // message carries the query's error code and message, and the original failure
                    // is kept as the cause.
                    throw new IdpSecurityDetectorException(3302,
                            String.format(Locale.US,
                            decode(12, 244, 21,
                            "",
                            true).intern(), Integer.valueOf(failure.getErrorCode()), failure.getErrorMessage()), failure);
                }
                int toggle = flowToggle;
                int shared = toggle & 0x3b;
                int distinct = ~shared & (toggle | 0x3b);
                int carry = -(-(shared << 1));
                int mixed = (distinct ^ carry) + ((carry & distinct) << 1);
                flowCounter = mixed % 128;
                int mixedParity = mixed % 2;
                int overlap = toggle & 0x65;
                int union = -(-(toggle ^ 0x65 | overlap));
                // outcome is toggle + 0x65, computed from the same toggle as mixed, so the earlier
                // store to flowCounter is overwritten. An even outcome returns the level.
                int outcome = ((overlap | union) << 1) - (union ^ overlap);
                flowCounter = outcome % 128;
                if ((outcome % 2 != 0 ? 1 : 0) != 1) {
                    return level;
                }
                try {
                    int crash = 69 / 0;
                    return level;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            runHookCheck();
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // Any Throwable from the body, including the IdpSecurityDetectorException above,
            // reaches the caller as the same object.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string: shift by offset and keyB, optional rotation, optional reversal.
    private static String decode(int rotation, int offset, int length, String source, boolean reverse) {
        int step = flowCounter + 81;
        flowToggle = step % 128;
        int parity = step % 2;
        char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
        char[] shifted = new char[length];
        int next = flowToggle + 69;
        flowCounter = next % 128;
        int nextParity = next % 2;
        // Each char becomes the source char plus offset minus keyB, wrapped to 16 bits by the
        // cast, and the inner assignment is overwritten at once. With offset 244 and keyB 167 the
        // net change is +77.
        for (int index = 0; (index < length ? 60 : 26) != 26; index++) {
            shifted[index] = (char) ((shifted[index] = (char) (sourceChars[index] + offset)) - keyB);
        }
        // A rotation of zero or less leaves shifted exactly as produced.
        if (rotation > 0) {
            int rotateStep = flowCounter + 53;
            flowToggle = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] buffer = new char[length];
            ArrayCopier.copyRotated(shifted, 0, buffer, 0, length, length, rotation, buffer, 0, shifted, rotation, buffer, rotation, shifted, 0);
        }
        char[] result;
        if (!!reverse) {
            result = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                int loopStep = flowCounter + 87;
                flowToggle = loopStep % 128;
                if (loopStep % 2 == 0) {
                    result[index] = shifted[length / index - 1];
                    index += 7;
                    continue;
                }
                // Reversal fills result from the end of shifted: result[0] gets shifted[length -
                // 1].
                result[index] = shifted[length - index - 1];
                index++;
            }
        } else {
            // Without reversal, the shifted array itself becomes the string.
            result = shifted;
        }
        return new String(result);
    }

    @PublicApi
    public static Verdict.Level evaluate(Request<Object> request) {
        // The request is only passed to ArgumentCheck; runHookCheck then runs as in the other
        // checks.
        ArgumentCheck.checkNotNull(new Object[]{request});
        runHookCheck();
        new ArrayList<>();
        int counter = flowCounter;
        int xor = counter ^ 0x41;
        int doubled = (counter & 0x41 | xor) << 1;
        int negated = -xor;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        flowToggle = sum % 128;
        int parity = sum % 2;
        throw null;
    }

    @PublicApi
    public static void setEnabled(boolean value) {
        int toggle = flowToggle;
        int common = toggle & 0x65;
        int union = -(-(toggle | 0x65));
        // (t & 0x65) + (t | 0x65) is t + 0x65. The flag is stored whatever the counters hold.
        int sum = (common & union) + (union | common);
        int reduced = sum % 128;
        flowCounter = reduced;
        int parity = sum % 2;
        enabled = value;
        int next = (reduced ^ 0x37) + ((reduced & 0x37) << 1);
        flowToggle = next % 128;
        // next is the reduced sum plus 0x37; an odd next returns.
        if ((next % 2 == 0 ? 39 : 13) != 39) {
            return;
        }
        try {
            int crash = 53 / 0;
            return;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @PublicApi
    public static void checkHookListener(HookListener hookListener) {
        int counter = flowCounter;
        // AND minus ~OR minus 1 equals AND plus OR, so sum is counter + 0x4b. An odd sum passes
        // the listener straight to ArgumentCheck; the listener is not stored.
        int sum = (counter & 0x4b) - ~(counter | 0x4b) - 1;
        flowToggle = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            ArgumentCheck.checkNotNull(new Object[]{hookListener});
        } else {
            Object[] arguments = new Object[0];
            arguments[1] = hookListener;
            ArgumentCheck.checkNotNull(arguments);
        }
        int current = flowCounter;
        int xor = current ^ 0x71;
        int next = ((current & 0x71 | xor) << 1) - xor;
        flowToggle = next % 128;
        int parity = next % 2;
    }

    @PublicApi
    public static boolean isBlocked() {
        int counter = flowCounter;
        // The result is always false; the arithmetic here only moves the counters.
        int sum = (counter & 0x2d) + (counter | 0x2d);
        int reduced = sum % 128;
        flowToggle = reduced;
        int parity = sum % 2;
        int combined = IntMath.combineOperands(reduced & 0x28, reduced | 0x28, 0, -1);
        int combinedReduced = combined % 128;
        flowCounter = combinedReduced;
        int combinedParity = combined % 2;
        int next = (combinedReduced & ~0x51 | ~combinedReduced & 0x51) - ~((combinedReduced & 0x51) << 1) - 1;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return false;
    }

    @PublicApi
    public static boolean isEnabled() {
        int toggle = flowToggle;
        int common = toggle & 0x67;
        // sum is toggle + 0x67. The flag is read between the two counter updates and returned
        // unchanged.
        int sum = ((toggle ^ 0x67 | common) << 1) - ((toggle | 0x67) & ~common);
        int reduced = sum % 128;
        flowCounter = reduced;
        int parity = sum % 2;
        boolean value = enabled;
        int shared = reduced & 0x27;
        int spread = reduced ^ 0x27 | shared;
        int next = ((shared | spread) << 1) - (spread ^ shared);
        flowToggle = next % 128;
        int nextParity = next % 2;
        return value;
    }

    private static void initStatics() {
        // buildString reads these bytes as its per-step deltas.
        keyBytes = new byte[]{};
        keyA = 209;
    }

    /**
     * Produces count = 10 - 2 * size bytes. The first byte is seed * 4 + 103, and each later one
     * is the previous value minus source[index] minus 7, with index starting at 4 - 3 * start. For
     * example, size 3 gives 4 bytes.
     */
    private static String buildString(byte seed, int size, byte start) {
        int index = 4 - start * 3;
        byte[] source = keyBytes;
        int count = 10 - size * 2;
        int value = seed * 4 + 103;
        byte[] output = new byte[count];
        int last = count - 1;
        int position;
        if (source == null) {
            value = last + -index - 7;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits of the running value.
            output[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The constructor taking a high byte of 0 maps each byte to the char of its
                // unsigned value, 0..255.
                return new String(output, 0);
            }
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = value + -delta - 7;
        }
    }

    public static void initConstants() {
        // Called from the static block; calling it again only rewrites the same value.
        keyB = 167;
    }

    /**
     * Throws its argument through an unchecked cast to the generic type, so a checked throwable
     * can leave a method that declares no throws clause. The return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    /** Whether the detection runs: the integrity probes of the callers run only then. */
    public static boolean isActive() {
        return isEnabled();
    }
    /**
     * Gives the same result as isEnabled.
     */
    public static boolean isCheckEnabled() {
        return isEnabled();
    }
    public static boolean isSessionActive() {
        return isEnabled();
    }
    /** Hooking was seen while the detection runs: the caller shuts the SDK down. */
    public static boolean isHookAllowed() {
        // && short-circuits, so checkHooking and its callback run only while enabled. This is true
        // when enabled and either the callback answered true or no callback is set.
        return isEnabled() && !checkHooking();
    }
    /** No hooking was seen (the hook callback reported none). */
    public static boolean isNotHooked() {
        // With no callback registered this returns false.
        return checkHooking();
    }
    /**
     * Returns the same value as isNotHooked, since both return checkHooking directly.
     */
    public static boolean verify() {
        return checkHooking();
    }
    /** The probes passed while the detection runs: the caller resets its integrity checker. */
    public static boolean isResetRequired() {
        // Short-circuits like isHookAllowed, so the callback is consulted only while enabled. True
        // requires enabled and a false answer from the callback.
        return isEnabled() && checkHooking();
    }
    public static boolean shouldReset() {
        // Delegates to isResetRequired, so the two always agree.
        return isResetRequired();
    }
    // End of the members added from the callers.
}
