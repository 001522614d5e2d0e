/*
 * Bridges SDK-level requests to native helper objects, each public method building one helper,
 * writing inputs, reading a status and copying results back into caller arrays. Alongside every
 * call, the static counters stateA and stateB are advanced by fixed additive mixes, reduced with %
 * 128, and the parity of several results decides whether a method returns normally or throws.
 * Error text comes from buildString, which reads contiguous segments of the shared tableChars
 * table; the static initializer must fill that table before any such method runs. encryptWithTags
 * is the main data path; invokeTagged reaches it through the shared instance.
 */
package util.auth.error;

import android.os.Build;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpSecurityDetectorException;
import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BitMixer;
import unnamed.IntMath;
import unnamed.SecurityDetector;

import util.callback2.ShutdownCallback;
import util.codec.Codec;
import util.codec.ErrorMessages;
import util.device.ids.ErrorCodeException;
import util.auth.sdk.nativeio.CallbackNotifier;
import util.nativeio.DigestComputer;
import util.nativeio.IntArrayReader;
import util.nativeio.NativeBuffer;
import util.nativeio.NativeBufferWriter;
import util.nativeio.NativeCallbackHandle;
import util.nativeio.NativeChannel;
import util.nativeio.NativeDecoder;
import util.nativeio.NativeHandle;
import util.memory2.NativeHolder;
import util.auth.sdk.nativeio.NativeIntHolder;
import util.auth.sdk.nativeio.NativeLongHolder;
import util.nativeio.NativeMemoryBridge;
import util.memory.NativeStream;
import util.nativeio.SessionCloser;
import util.nativeio.StatusReader;
import util.reflect.MethodMarker;
import util.reflect.MethodSignatures;

/**
 * Forwards SDK calls to the native-backed helpers.
 * <p>
 * stateA and stateB are counters mixed on every call; some of their parities
 * lead into deliberate crashes.
 */
public class IdpBridge {

    /**
     * Set to 213 by initKey; nothing else in the shown code reads it.
     */
    private static int unusedFlag;
    /**
     * Byte table that decodeString walks from index 3 - 4 * start onward; set once by initKey.
     */
    private static byte[] keyBytes;
    /**
     * Multiplied by the position index in buildString, so each output char depends on its place in
     * the string.
     */
    private static long seed;
    /**
     * 4853-char table; buildString reads it in segments that are placed back to back, such as
     * 0..23, 23..33, 33..62, 62..108, up to 4815..4853.
     */
    private static char[] tableChars;
    /**
     * Counter reduced with % 128 after each update; several methods throw or pick a branch from
     * the parity of the value they write here.
     */
    private static int stateA;
    /**
     * Second counter, updated in turn with stateA; each update reads the other counter and adds a
     * fixed constant.
     */
    private static int stateB;
    /**
     * Shared instance, created in the static initializer after the tables; invokeTagged calls
     * encryptWithTags through it.
     */
    public static IdpBridge instance;

    public IdpBridge() {
    }

    static {
        // initKey and initTables must run before anything calls buildString or decodeString, since
        // both read only these static tables.
        initKey();
        stateA = 0;
        stateB = 1;
        initTables();
        instance = new IdpBridge();

        int a = stateB;
        int both = a & 0x27;
        int shifted = (a ^ 0x27 | both) << 1;
        int negated = -((a | 0x27) & ~both);
        // The mix reduces to stateB + 0x27: with stateB = 1 it gives 40, so stateA becomes 40 and
        // the even check lets class loading finish.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /** Fills the character table used by {@link #buildString}. */
    public static void initTables() {
        // Fixed seed read by buildString; changing it alters every string produced from
        // tableChars.
        seed = 8933831207383769252L;
        char[] rawChars = new char[4853];
        // Fills all 4853 slots using the ISO-8859-1 charset; the segment lengths passed to
        // buildString across the class sum to exactly this size.
        IntMath.fillChars("",
                "ISO-8859-1", rawChars, 0, 4853);
        tableChars = rawChars;
    }

    /** Passes the callback to the native layer; exits the process on I/O failure. */
    public void sendMessage(ShutdownCallback callback) {
        try {
            CallbackNotifier notifier = new CallbackNotifier();
            notifier.bindCallback(callback);
            notifier.readInt();
            int a = stateB;
            // Equivalent to stateB + 0x71 (113), written to stateA only when the native call
            // returned without an IOException.
            int next = (a & ~0x71 | ~a & 0x71) + ((a & 0x71) << 1);
            stateA = next % 128;
        } catch (IOException e) {
            System.exit(0);
        }
        int b = stateA;
        int both = b & 0x2f;
        // Reduces to stateA + 0x2f (47), stored in stateB whether or not the native step
        // succeeded.
        int next = ((b ^ 0x2f | both) << 1) - ~-((b | 0x2f) & ~both) - 1;
        stateB = next % 128;
    }

    /** Passes two strings to the native layer. */
    public void writePair(String src, String dst) {
        try {
            NativeBufferWriter writer = new NativeBufferWriter();
            // Source is written before destination; the native side reads them in this order
            // before readInt triggers the call.
            writer.writeEncoded(src);
            writer.writeText(dst);
            writer.readInt();
            int a = stateA;
            int next = (a & ~0x3b | ~a & 0x3b) + ((a & 0x3b) << 1);
            stateB = next % 128;
        } catch (IOException e) {
            // ignored
        }
        int d = stateB;
        int both = d & 0x33;
        int merged = -(-(d ^ 0x33 | both));
        // Reduces to stateB + 0x33 (51); for example stateB = 40 gives 91, which is odd, so the
        // method ends in the ArithmeticException below.
        int next = (both & merged) + (merged | both);
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /** Registers the callback with the native memory bridge. */
    public void writeBlock(ShutdownCallback callback) {
        try {
            NativeMemoryBridge bridge = new NativeMemoryBridge();
            bridge.registerCallback(callback);
            bridge.allocateAndReadInt();
        } catch (IOException e) {
            // On failure stateB becomes stateA + 15 and the method returns before the success-path
            // mixing.
            int next = stateA + 16 - 1;
            stateB = next % 128;
            return;
        }
        int g = stateA;
        int h = g & 0x49;
        int either = (g | 0x49) & ~h;
        int carry = h << 1;
        // Sum of the xor and carry parts equals stateA + 0x49 (73).
        int next = ((either | carry) << 1) - (either ^ carry);
        stateB = next % 128;
        int last = stateA + 16 - 1;
        stateB = last % 128;
    }

    /** Closes the native session; exits the process on I/O failure. */
    public void closeSession() {
        try {
            new SessionCloser().closeAll();
            int k = stateA;
            int both = k & 0x41;
            int either = k | 0x41;
            // Xor plus doubled AND of the two masks adds 0x41, so stateB = stateA + 65.
            int next = (both ^ either) + ((either & both) << 1);
            stateB = next % 128;
        } catch (IOException e) {
            System.exit(0);
        }
        int l = stateB + 40;
        // Adding l | 0xffffffff adds -1, so stateA ends as stateB + 39.
        int next = (l & ~0) + (l | 0xffffffff);
        stateA = next % 128;
    }

    /**
     * Calls {@link #encryptWithTags} with the {@link MethodMarker} filter.
     *
     * @param encrypt passed through
     * @param blob    data, at least 128 bytes
     * @param ids     objects whose signatures are collected
     * @return the native result, or zeroes on failure
     */
    public byte[] invokeTagged(boolean encrypt, byte[] blob, List ids) {
        int m = stateB;
        int both = m & 0x1d;
        int merged = -(-(m ^ 0x1d | both));
        // Reduces to stateB + 29; stateB = 0 gives 29 (odd), which runs encryptWithTags and then
        // throws, while stateB = 1 gives 30 and returns its result.
        int next = (both & merged) + (merged | both);
        stateA = next % 128;

        // Stays all zero unless encryptWithTags returns; this is the value handed to
        // Codec.decryptInto when the exception code is 3.
        byte[] result = new byte[]{0, 0, 0};
        try {
            if (next % 2 != 0) {
                instance.encryptWithTags(encrypt, blob, ids, MethodMarker.class);
                // This NullPointerException is not an IdpException, so the catch below does not
                // handle it and it reaches the caller.
                throw new NullPointerException();
            }
            result = instance.encryptWithTags(encrypt, blob, ids, MethodMarker.class);
        } catch (IdpException e) {
            // Only code 3 is acted on; other IdpException codes leave result as three zero bytes.
            if (e.getCode() == 3) {
                Codec.decryptInto(result, blob, true);
                int a = stateA;
                int common = a & 0x61;
                int sum = common + (a ^ 0x61 | common);
                stateB = sum % 128;
            }
        }

        int p = stateB;
        int q = (p | 0x4d) << 1;
        int r = -(~p & 0x4d | p & ~0x4d);
        // Equals stateB + 0x4d (77); the sum of 2(p | 0x4d) and -(p ^ 0x4d) is p + 0x4d.
        int s = (q ^ r) + ((r & q) << 1);
        stateA = s % 128;
        return result;
    }

    /** Passes the entry callback to the native layer. */
    public void sendEntry(util.auth.core.nativeio.NativeBindings.Callbacks.ProcCallback callback) {
        try {
            NativeCallbackHandle callbackHandle = new NativeCallbackHandle();
            callbackHandle.bindCallback(callback);
            callbackHandle.readInt();
            // stateA moves to stateB + 79 only when the native read succeeds.
            int next = stateB + 79;
            stateA = next % 128;
        } catch (IOException e) {
            // ignored
        }
        int t = stateA;
        int sum = (t & 0x1c) + (t | 0x1c);
        // Reduces to stateA + 0x1c - 1, i.e. stateA + 27; only an odd result returns, an even one
        // throws ArithmeticException.
        int next = (sum & ~0) + (sum | 0xffffffff);
        stateB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Builds a string of the given length from tableChars starting at offset, advancing stateA and
     * stateB on every loop pass.
     */
    private static String buildString(int length, char key, int offset) {
        int start = stateB + 81;
        stateA = start % 128;
        char[] out = new char[length];
        int i = 0;
        while (i < length) {
            int step = stateB + 99;
            int counter = step % 128;
            stateA = counter;
            // The branch is picked by the parity of stateB + 99; in the even branch each char is
            // the table char at offset + i xored with i * seed and key, keeping the low 16 bits.
            if (step % 2 == 0) {
                out[i] = (char) (int) (tableChars[offset + i] ^ i * seed ^ key);
                i++;
            } else {
                out[i] = (char) (int) (tableChars[offset * i] / (i % seed) / key);
                i += 46;
            }
            // stateB becomes (stateB + 99) % 128 + 91 reduced again, so the parity of the next
            // pass changes from this one.
            counter += 91;
            stateB = counter % 128;
        }
        return new String(out);
    }

    /**
     * Runs the native buffer operation on the sample.
     *
     * @param sample  data, at least 128 bytes
     * @param tag     not used
     * @param encrypt not used
     * @return three result bytes, zeroed on failure
     */
    public synchronized byte[] processBytes(byte[] sample, String tag, boolean encrypt) {
        // Message texts come from the first two table segments (0..23 and 23..33).
        Codec.requireNonNull(sample, buildString(23, '\u4d92', 0).intern());
        if (sample.length < 128) {
            throw new IllegalArgumentException(buildString(10, '\0', 23).intern());
        }
        byte[] idxBytes = new byte[3];
        int status;
        try {
            NativeBuffer buffer = new NativeBuffer();
            buffer.writeDataBytes(sample);
            buffer.allocateData(sample.length);
            // The three index bytes are written and sized after the data; the native call fills
            // both buffers, which are read back in the same order.
            buffer.writeIndexBytes(idxBytes);
            buffer.allocateIndex(3);
            status = buffer.readInt();
            buffer.readDataBytes(sample);
            buffer.readIndexBytes(idxBytes);
            int next = stateA + 13;
            stateB = next % 128;
        } catch (IOException e) {
            // -2 marks an I/O failure so it falls into the non-zero status branch and yields three
            // zero bytes.
            status = -2;
        }

        if (status != 0) {
            int next = stateB + 125;
            stateA = next % 128;
            // Any non-zero status, native or -2, clears the index bytes so no partial result is
            // returned.
            for (int i = 0; i < 3; i++) {
                idxBytes[i] = 0;
            }
            return idxBytes;
        }
        return idxBytes;
    }

    /**
     * Copy string into native storage.
     *
     * @param value string value
     */
    public void writeString(String value) {
        try {
            NativeHolder holder = new NativeHolder();
            // The holder's readInt result is ignored; only an IOException changes the flow.
            holder.writeText(value);
            holder.readInt();
        } catch (IOException e) {
            // On failure stateA = stateB + 41 and the success-path update below is skipped.
            int next = stateB + 41;
            stateA = next % 128;
            return;
        }
        int d = stateA;
        int mixed = BitMixer.add(d ^ 0x2a, (d & 0x2a) << 1, 0, -1);
        stateB = mixed % 128;
        int next = stateB + 41;
        stateA = next % 128;
    }

    /** Calls the native handle's fetch operation. */
    public void flushAll() {
        try {
            new NativeHandle().fetchValue();
            int n = stateA;
            int diff = n & ~0x41 | ~n & 0x41;
            int carry = -(-((n & 0x41) << 1));
            // diff is stateA ^ 0x41 and carry is the doubled common bits, so stateB = stateA + 65.
            int next = (diff ^ carry) + ((carry & diff) << 1);
            stateB = next % 128;
        } catch (IOException e) {
            // ignored
        }
        int n = stateA;
        int both = n & 5;
        // Equals stateA + 5, written regardless of whether fetchValue failed.
        int next = both + (n ^ 5 | both);
        stateB = next % 128;
    }

    /**
     * Collects the signatures of the given objects and runs the native channel on them.
     *
     * @param mode    not used
     * @param data    data, at least 128 bytes
     * @param devices objects whose signatures are collected
     * @param filter  annotation used to select signatures
     * @return three result bytes; zeroes if there is nothing to process
     */
    public synchronized byte[] encryptWithTags(boolean mode, byte[] data, List devices,
                                               Class<? extends Annotation> filter) throws IdpException {
        Codec.requireNonNull(data, buildString(29, '\u29c9', 33).intern());
        if (data.length < 128) {
            throw new IllegalArgumentException(buildString(10, '\0', 23).intern());
        }
        byte[] sample = new byte[]{0, 0, 0};

        // A null or empty list returns three zero bytes before any native call.
        if (devices == null || devices.isEmpty()) {
            return sample;
        }

        byte[] signatureBuf;
        try {
            StringBuilder builder = new StringBuilder();
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                // Each element's signature is appended as "sig:"; null and empty signatures are
                // skipped, so "a" and "bc" give the 5 bytes of "a:bc:".
                String sig = MethodSignatures.findSignature(it.next(), filter);
                if (sig == null) {
                    continue;
                }
                int checked = stateA + 63;
                stateB = checked % 128;
                if (sig.length() == 0) {
                    continue;
                }
                int appended = stateA + 51;
                stateB = appended % 128;
                builder.append(sig);
                builder.append(':');
            }
            signatureBuf = builder.toString().getBytes();
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException raised while collecting is replaced by one whose
            // message comes from table segment 62..108.
            throw new IllegalArgumentException(buildString(46, '\u245a', 62).intern());
        }

        byte[] encodedBuf;
        if (filter == MethodMarker.class) {
            // The header is only built for the MethodMarker filter; its segments come from
            // tableChars offsets 108 to 4798 in order.
            StringBuilder header = new StringBuilder(buildString(1142, '\u5913', 108).intern());
            header.append(buildString(2141, '\0', 1250).intern());
            header.append(buildString(271, '\0', 3391).intern());
            int sdk = Build.VERSION.SDK_INT;
            // The API-28 segment is appended before the API-26 one, so on API 28 or newer both are
            // present in that order.
            if (sdk >= 28) {
                header.append(buildString(179, '\0', 3662).intern());
            }
            if (sdk >= 26) {
                header.append(buildString(132, '\0', 3841).intern());
            }
            encodedBuf = header.append(buildString(825, '\0', 3973).intern()).toString().getBytes();
        } else {
            encodedBuf = null;
        }

        int sigLen = signatureBuf.length;
        int headerLen;
        if (encodedBuf != null) {
            int next = stateA + 65;
            stateB = next % 128;
            headerLen = encodedBuf.length;
        } else {
            headerLen = 0;
        }
        // One extra byte holds the terminating zero; no header and "a:bc:" gives a total of 6.
        int totalLen = sigLen + headerLen + 1;
        byte[] combined = new byte[totalLen];

        int offset = 0;
        if (encodedBuf != null) {
            int headerCount = encodedBuf.length;
            int headerIndex = 0;
            while (headerIndex < headerCount) {
                combined[offset++] = encodedBuf[headerIndex];
                ++headerIndex;
            }
        }

        int sigCount = signatureBuf.length;
        int sigIndex = 0;
        while (sigIndex < sigCount) {
            combined[offset++] = signatureBuf[sigIndex];
            ++sigIndex;
        }
        // Explicit zero terminator, since the native side gets a byte array rather than a Java
        // string.
        combined[totalLen - 1] = 0;

        int status;
        try {
            NativeChannel channel = new NativeChannel();
            channel.writeToData(data);
            channel.reallocData(data.length);
            // sample is the three-byte output buffer; the native call fills it and it is read back
            // as the return value.
            channel.writeToBuffer(sample);
            channel.reallocBuffer(3);
            channel.writeToOut(combined);
            channel.reallocOut(totalLen);
            status = channel.readInt();
            channel.readFromData(data);
            channel.readFromBuffer(sample);
            channel.readFromOut(combined);
        } catch (IOException e) {
            status = -2;
        }
        if (status != 0) {
            // An I/O failure (-2) or any native non-zero status becomes IdpException with code
            // 1000 and the status as its second argument.
            throw new IdpException(1000, status, null);
        }
        return sample;
    }

    /**
     * Compute the digest using native implementation.
     *
     * @param input value to digest
     * @param salt  salt passed to the native code
     * @return 20-byte digest
     */
    public byte[] computeDigest(String input, String salt) {
        DigestComputer computer = new DigestComputer();
        computer.setInput(input);
        computer.setSalt(salt);
        // Fixed 20-byte output; a shorter native result leaves the trailing bytes zero.
        byte[] digest = new byte[20];
        computer.computeInto(digest);

        int code = computer.getResultCode();
        if (code != 0) {
            // The error message comes from table segment 4815..4853, the last one in the table.
            throw new ErrorCodeException(code, buildString(38, '\0', 4815).intern(), null);
        }

        byte[] result = computer.getDigest();
        System.arraycopy(result, 0, digest, 0, result.length);
        int b = stateB;
        // Equals stateB + 0x30 - 1 = stateB + 47; odd values throw NullPointerException instead of
        // returning the digest.
        int next = (b & 0x30) + (b | 0x30) - 1;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return digest;
    }

    /**
     * Runs the native integer reader and copies its array back into the caller's array.
     *
     * @param arr integers to read
     * @return count reported by the native code, or -100 on I/O failure
     */
    public int readInts(int[] arr) {
        int result;
        try {
            IntArrayReader intArray = new IntArrayReader();
            intArray.setInput(arr);
            result = intArray.getCount();
            int[] tmp = intArray.getArray();
            // The native array is copied back into the caller's array, which must be at least as
            // long as it.
            System.arraycopy(tmp, 0, arr, 0, tmp.length);
            int a = stateA;
            // 2(a | 0x4d) - (a ^ 0x4d) equals a + 0x4d, so stateB = stateA + 77.
            int next = ((a | 0x4d) << 1) - (a ^ 0x4d);
            stateB = next % 128;
        } catch (IOException e) {
            result = -100;
        }
        int e = stateA;
        // Equals stateA + 101; an even value throws, so the count is returned only when it is odd.
        int next = (e ^ 0x65) + ((e & 0x65) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Maps the native status code to a detection result.
     *
     * @return NEGATIVE for 0, POSITIVE for -100, otherwise null
     */
    public SecurityDetector.Result getSignState() {
        try {
            StatusReader reader = new StatusReader();
            SecurityDetector.Result returnState;
            try {
                // 0 maps to NEGATIVE, -100 to POSITIVE, -1800 to an IOException, and any other
                // code to null.
                int code = reader.readCode();
                if (code == 0) {
                    int a = stateA;
                    // Equals stateA + 53; an even result throws before NEGATIVE is returned.
                    int next = (a & 0x35) + (a | 0x35);
                    stateB = next % 128;
                    if (next % 2 == 0) {
                        throw new NullPointerException();
                    }
                    returnState = SecurityDetector.Result.NEGATIVE;
                } else if (code == -100) {
                    int b = stateB;
                    int both = b & 0x59;
                    int either = -(-(b | 0x59));
                    // Equals stateB + 0x59 (89); the next step adds 0x33 (51) to the new stateA.
                    int next = (both & either) + (either | both);
                    stateA = next % 128;
                    returnState = SecurityDetector.Result.POSITIVE;
                    int c = stateA;
                    int sum = (c & 0x33) + (c | 0x33);
                    stateB = sum % 128;
                } else {
                    if (code == -1800) {
                        // The format string comes from table segment 4798..4815 and is given the
                        // code as its only argument.
                        String message = String.format(Locale.US, buildString(17, '\0', 4798).intern(),
                                Integer.valueOf(code));
                        throw new IOException(message);
                    }
                    returnState = null;
                }
            } catch (IOException e) {
                String message;
                try {
                    // The exception message is read reflectively, by a method name that
                    // decodeString builds, with no arguments.
                    message = (String) IOException.class
                            .getMethod(decodeString((byte) 0, 0, (short) 0), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // InvocationTargetException wraps the real failure, so its cause is rethrown
                    // when present; otherwise the reflection error itself is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Reached only when the message was read; the wrapper carries code 3303 and the
                // IOException as its cause.
                throw new IdpSecurityDetectorException(3303, message, e);
            }

            int i = stateB;
            int sum = (i & 1) + (i | 1);
            int counter = sum % 128;
            stateA = counter;
            int k = counter ^ 0x3d;
            int l = -(-((counter & 0x3d) << 1));
            // Equals counter + 0x3d, but stateB is set again on the next line to counter + 0x67.
            int mixed = (k ^ l) + ((k & l) << 1);
            stateB = mixed % 128;
            int last = (counter ^ 0x67) + ((counter & 0x67) << 1);
            stateB = last % 128;
            // With counter = stateB + 1, last is counter + 103; an even value throws instead of
            // returning the result.
            if (last % 2 == 0) {
                throw new NullPointerException();
            }
            return returnState;
        } catch (Throwable t) {
            // Checked and unchecked throwables, including the IdpSecurityDetectorException above,
            // leave unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the native stream on the buffer and, on success, copies its output back.
     *
     * @param buf data buffer, overwritten on success
     * @return status reported by the native code, or -101 on I/O failure
     */
    public synchronized int readStatus(byte[] buf) {
        Codec.requireNonEmptyBytes(buf, null);
        // -101 is kept only if the failure happens before readCount; a later IOException leaves
        // the count already read.
        int result = -101;
        try {
            NativeStream stream = new NativeStream();
            stream.write(buf);
            stream.writeCount(buf.length);
            result = stream.readCount();
            if (result == 0) {
                int next = stateB + 113;
                stateA = next % 128;
                // The parity of stateB + 113 decides which copy branch runs; the even branch
                // copies the whole native output to the start of buf.
                if (next % 2 != 0) {
                    byte[] out = stream.read();
                    System.arraycopy(out, 1, buf, 0, out.length);
                } else {
                    byte[] out = stream.read();
                    System.arraycopy(out, 0, buf, 0, out.length);
                }
            }
        } catch (IOException e) {
            // ignored
        }
        // Runs on every path, setting stateB to stateA + 45.
        int next = stateA + 45;
        stateB = next % 128;
        return result;
    }

    /** @return value read by the native holder, 0 on I/O failure */
    public synchronized int getStatusCode() {
        // values[0] starts at 0, so an IOException before readInt returns 0.
        int[] values = new int[1];
        try {
            NativeIntHolder holder = new NativeIntHolder();
            holder.writeInts(values);
            int status = holder.prepareBuffers();
            try {
                // Exceptions from the status check are swallowed, so the int is read back even
                // after a reported native failure.
                util.sdk.security.status.StatusChecker.check(status);
            } catch (DeviceFingerprintException | PasswordManagerException | IdpStorageException
                     | NativeFailureException e) {
                // ignored
            }
            values[0] = holder.readInt(0);
        } catch (IOException e) {
            // ignored
        }
        int statusCode = values[0];
        int next = stateA + 35;
        stateB = next % 128;
        // Equals stateA + 35; an even value throws instead of returning the code.
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return statusCode;
    }

    /**
     * Runs the native decoder and copies its array back into the caller's array.
     *
     * @param arr array to fill
     * @return value reported by the native code, or -100 on I/O failure
     */
    public int readIntsStatus(int[] arr) {
        int statusCode;
        try {
            NativeDecoder arrayOps = new NativeDecoder();
            arrayOps.writeArray(arr);
            statusCode = arrayOps.readInt();
            int[] result = arrayOps.readArray();
            // The caller's array receives the native array, so it must be at least as long.
            System.arraycopy(result, 0, arr, 0, result.length);
            int next = stateA + 47;
            stateB = next % 128;
        } catch (IOException e) {
            statusCode = -100;
        }
        int a = stateA;
        int both = a & 0x65;
        int merged = -(-(a ^ 0x65 | both));
        // Equals stateA + 0x65 (101) and replaces the value written at the end of the try block.
        int next = (both ^ merged) + ((merged & both) << 1);
        stateB = next % 128;
        return statusCode;
    }

    /** @return long value read by the native holder, 0 on I/O failure */
    public synchronized long readLong() {
        long[] values = new long[1];
        try {
            NativeLongHolder holder = new NativeLongHolder();
            holder.writeLongs(values);
            int status = holder.readInt();
            try {
                // As in getStatusCode, check failures are ignored and the stored long is still
                // read.
                util.sdk.security.status.StatusChecker.check(status);
            } catch (DeviceFingerprintException | PasswordManagerException | IdpStorageException
                     | NativeFailureException e) {
                // ignored
            }
            values[0] = holder.readLong(0);
            int next = stateA + 67;
            stateB = next % 128;
        } catch (IOException e) {
            // ignored
        }
        long result = values[0];
        // stateA becomes stateB + 37, using the stateB just set on success or the old one on
        // failure.
        int next = stateB + 37;
        stateA = next % 128;
        return result;
    }

    /**
     * Builds a byte string of lengthUnits * 4 + 10 bytes: the first byte is 103 - 2 * base, and
     * each later byte adds table[index] - 7 to the previous one.
     */
    private static String decodeString(byte lengthUnits, int start, short base) {
        int current = 103 - base * 2;
        int length = lengthUnits * 4 + 10;
        int index = 3 - start * 4;
        byte[] table = keyBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            // With no table the first byte instead becomes index + last - 7.
            current = index + last - 7;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) current;
            // index is incremented before it is used, so the first table byte read is at 4 - 4 *
            // start.
            index++;
            if (pos == last) {
                // The deprecated String(byte[], int) constructor with hibyte 0 makes each char the
                // unsigned value of its byte.
                return new String(result, 0);
            }
            pos++;
            current = current + table[index] - 7;
        }
    }

    /**
     * Sets the byte table read by decodeString and unusedFlag; called first in the static
     * initializer.
     */
    private static void initKey() {
        keyBytes = new byte[]{};
        unusedFlag = 213;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws
     * clause; returning RuntimeException lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public void dispatch(util.secure.core.events.HookingEvent a0) {
    }
    /**
     * Returns null for every call.
     */
    public unnamed.Verdict.Level getVerdict() {
        return null;
    }
    public void report(util.sdk.core.tamper.TamperHandler a0) {
    }
    public void reset() {
    }
    public void signal() {
    }
    // End of the members added from the callers.
}
