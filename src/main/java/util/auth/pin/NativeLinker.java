/*
 * Links two native key handles through NativeInvoker, using the session and limit pointers stored
 * at construction. link always turns on the PIN rule check and delegates to linkPair. linkPair
 * checks both keys and their handles, calls invokeNative, hands the status to ErrorMessages.raise
 * and calls StorageBootstrap.releaseStorage on every path. Error messages come from decodeString,
 * which slices the static stringTable filled by initDecodeTable. The phase and savedPhase counters
 * are shared by all instances and only moved by fixed offsets.
 */
package util.auth.pin;

import lombok.SneakyThrows;

import unnamed.ArrayCopier;

import util.codec.Codec;
import util.codec.ErrorMessages;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;
import util.auth.request.NativeKey;
import util.auth.request.PinRuleChecker;
import util.auth.request.RuleStore;
import util.auth.error.StorageBootstrap;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;

public class NativeLinker {
    private static char[] stringTable;
    private static int phase = 1;
    private static NativeInvoker invoker;
    private static int savedPhase;
    private KeyParams connection;
    private KeyLimits options;

    static {
        // This must run before anything calls decodeString, since decodeString copies straight out
        // of stringTable.
        initDecodeTable();
        invoker = NativeInvoker.INSTANCE;
        // Counter mixing; an odd result aborts class initialisation
        int s1 = phase;
        int s2 = s1 & 41;
        int s3 = (s1 | 41) & ~s2;
        int s4 = -(-(s2 << 1));
        // The masks add up to phase + 41, so with phase 1 savedPhase becomes 42, which is even and
        // lets initialisation complete.
        int s5 = (s3 ^ s4) + ((s3 & s4) << 1);
        savedPhase = s5 % 128;
        if (s5 % 2 != 0) {
            throw null;
        }
    }

    public NativeLinker(KeyParams src, KeyLimits opts) {
        // Both arguments are checked before they are stored, so linkPair can cast them without its
        // own null test.
        if (src == null)
            throw new IllegalArgumentException(decodeString(false, "", new int[]{}).intern());
        if (opts == null)
            throw new IllegalArgumentException(decodeString(true, "", new int[]{}).intern());
        connection = src;
        options = opts;
    }

    // Decodes a slice of the string table: flag bits, rotation, optional reversal and offset
    private static String decodeString(boolean reverse, String data, int[] parts) {
        try {
            byte[] flagData = null;
            if (data != null) {
                phase = (savedPhase + 109) % 128;
                flagData = data.getBytes("");
            }
            // parts holds, in order, the table start, the slice length, the per-char subtrahend
            // and the rotation amount. The first two must fit inside stringTable or arraycopy
            // throws.
            int start = parts[0], length = parts[1], offset = parts[2], extra = parts[3];
            char[] chars = new char[length];
            System.arraycopy(stringTable, start, chars, 0, length);
            char decodedChars[];
            if (flagData != null) {
                decodedChars = new char[length];
                char prevChar = 0;
                for (int i = 0; i < length; i++) {
                    // Each output char is twice the table char, plus one when its flag byte is 1,
                    // minus the previous output char. For example, table char 50 with flag 1 and
                    // previous 0 gives 101.
                    if (flagData[i] == 1)
                        decodedChars[i] = (char)((chars[i] << 1) + 1 - prevChar);
                    else
                        decodedChars[i] = (char)((chars[i] << 1) - prevChar);
                    prevChar = decodedChars[i];
                }
            } else
                decodedChars = chars;
            if (extra > 0) {
                phase = (savedPhase + 113) % 128;
                char[] extraChars = new char[length];
                ArrayCopier.copyRotated(decodedChars, 0, extraChars, 0, length, length, extra, extraChars, 0, decodedChars, extra, extraChars, extra, decodedChars, 0);
            }
            if (reverse) {
                char[] reversedChars = new char[length];
                int i = 0;
                while (i < length) {
                    int s1 = savedPhase + 9;
                    phase = s1 % 128;
                    // When savedPhase + 9 is odd, the slice is copied in plain reverse order, last
                    // char first.
                    if (s1 % 2 != 0) {
                        reversedChars[i] = decodedChars[length - i - 1];
                        i++;
                        continue;
                    }
                    reversedChars[i] = decodedChars[(length << i) - 1];
                    i += 7;
                }
                decodedChars = reversedChars;
            }

            // Subtracts the offset from every char after any rotation and reversal.
            if (offset > 0) {
                for (int i = 0; i < length; i++) {
                    decodedChars[i] = (char)(decodedChars[i] - parts[2]);
                }
            }
            return new String(decodedChars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @SneakyThrows
    public void linkPair(NativeKey k1, NativeKey k2, boolean flag) {
        savedPhase = (phase + 76 - 1) % 128;
        Codec.requireAllNonNull(new Object[]{k1});
        Codec.requireAllNonNull(new Object[]{k2});
        // Each handle is checked with requireAllNonNull, like its key, before any rule check or
        // native call.
        Codec.requireAllNonNull(new Object[]{k1.getKeyHandle()});
        Codec.requireAllNonNull(new Object[]{k2.getKeyHandle()});
        try {
            if (flag) {
                new PinRuleChecker(RuleStore.copyRules()).checkPinRules(k1, k2);
                int s1 = savedPhase;
                int s2 = s1 ^ 49;
                int s3 = (s1 & 49 | s2) << 1;
                int s4 = -s2;
                // Equals (savedPhase + 49) % 128.
                phase = ((s3 ^ s4) + ((s3 & s4) << 1)) % 128;
            }
            // connection and options must really be a NativeSessionHandle and a
            // NativeHandleHolder, or these casts throw ClassCastException.
            int statusCode = invoker.invokeNative(((NativeSessionHandle) connection).getHandle(), ((NativeHandleHolder) options).getPointer(), k1.getKeyHandle(), k2.getKeyHandle());
            ErrorMessages.raise(statusCode);
        } finally {
            // This runs whether the rule check, the native call or raise throws, so storage is
            // released on every path.
            StorageBootstrap.releaseStorage();
        }
        int s1 = savedPhase;
        phase = (s1 + 99) % 128;
        int s2 = (s1 | 15) << 1;
        int s3 = -(~s1 & 15 | s1 & ~15);
        // Reduces to (savedPhase + 15) % 128.
        phase = (((s2 | s3) << 1) - (s3 ^ s2)) % 128;
    }

    public static void initDecodeTable() {
        stringTable = new char[] {};
    }

    public void link(NativeKey key1, NativeKey key2) {
        int s1 = savedPhase;
        int s2 = s1 & 25;
        int s3 = (s1 | 25) & ~s2;
        int s4 = -(-(s2 << 1));
        phase = ((s3 & s4) + (s3 | s4)) % 128;
        // The rule check is always on here; only a direct call to linkPair with false skips it.
        linkPair(key1, key2, true);
        savedPhase = (phase + 23) % 128;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
