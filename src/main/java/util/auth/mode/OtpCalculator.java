/*
 * Produces HOTP, TOTP and OCRA one-time passwords from a native key handle and checks every input
 * before any OTP is computed. The OTP methods verifyIntegrity, getHotp, getOcraOtp and getTotp run
 * the integrity probe and then refuse to run while the session store is active. Each of them then
 * checks the key against the hash algorithm and hands the key handle, key manager and input buffer
 * to native helpers. The time-based paths store the end of the current time window in expiryTime,
 * and getLastOtpLifespan reads it back. Two static counters, flowCounter and flowIndex, are
 * updated modulo 128 in nearly every method, and their parity picks branches.
 */
package util.auth.mode;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AuthInput;
import unnamed.BigValue;
import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.IntMath;
import unnamed.OtpGenerator;
import unnamed.OtpSettings;
import unnamed.TamperCheck;

import util.crypto.xtea.CharCipher2;
import util.codec.Codec;
import util.codec.CodecProbe;
import util.codec.EncodedText;
import util.codec.TimeSource;
import util.codec2.ProtocolUtil;
import util.crypto2.CipherHelper;
import util.crypto2.SecureTransform;
import util.sdk.core.digest.Digests;
import util.digest.DigestProbe;
import util.codec5.HexCodec;
import util.error.WrappedException;
import util.fingerprint.transform.NativeHandleHolder;
import util.fingerprint.transform.NativeSessionHandle;
import util.a.y.nativebridge.KeyParams;
import util.callback2.ShutdownCallback;
import util.network.NetworkProbe;
import util.otp.crypto.Totp;
import util.root.detect.RootDetector;
import util.secure.memory.NativeBuffer;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.security.SecureStorage;
import util.auth.error.SecurityHub;
import util.crypto.error.StateException;

public class OtpCalculator implements OtpGenerator, unnamed.TotpGenerator {
    /**
     * Delta table read by decodeName, which walks it from an index derived from its begin
     * argument.
     */
    private static byte[] stringTable;
    private static int stringTableIndex;
    // Opaque counters threaded through every method; an unexpected parity ends in a
    // NullPointerException or ArithmeticException.
    private static int flowCounter;
    private static int flowIndex;
    /**
     * decodeString XORs each char of charTable with i times this key, truncated to a char, and
     * then with a per-call mask.
     */
    private static long xorKey;
    private static char[] charTable;
    /**
     * End of the current OTP time window, in epoch seconds; Long.MAX_VALUE means no window is
     * known, which getLastOtpLifespan reports as Integer.MAX_VALUE.
     */
    private long expiryTime;
    /**
     * Supplies the hash algorithms, OTP lengths, time-step settings and OCRA limits for every OTP
     * method.
     */
    private OtpConfig options;
    /**
     * Native key handle taken from the token; its mode bits gate use and its key length is checked
     * per algorithm.
     */
    private NativeSessionHandle secretKey;
    /**
     * Passed alongside secretKey to every native OTP computation.
     */
    private NativeHandleHolder keyManager;
    /**
     * Millisecond clock; callers divide by 1000 to work in seconds.
     */
    private TimeSource clock;

    /**
     * Rejects a null token or config before use, takes the key handle and key manager from the
     * token, and starts with no time window. A token whose key objects are not the native handle
     * types fails the casts with ClassCastException.
     */
    public OtpCalculator(util.vendor.sdk.otp.SoftOathToken modeController, OtpConfig config, TimeSource clock)
            throws com.gemalto.idp.mobile.core.IdpException {
        Codec.requireAllNonNull(new Object[]{modeController});
        Codec.requireAllNonNull(new Object[]{config});
        this.options = config;
        this.secretKey = (NativeSessionHandle) modeController.getKeyRef();
        this.keyManager = (NativeHandleHolder) modeController.getKeyManager();
        this.clock = clock;
        resetExpiry();
    }

    /**
     * Refuses to use the key when bit 64 of its mode is set. It is called before HOTP and before
     * OCRA when the counter is used, so counter-based OTPs never run on such a key.
     */
    private void checkKeyUsable() {
        flowCounter = (flowIndex + 0x31) % 128;
        if ((secretKey.getMode() & 64) == 64) {
            throw new IllegalStateException(decodeString(28, '\ufd73', 270).intern());
        }
        int step = flowIndex + 0x7d;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a string of the given length from charTable, starting at offset. Char i is
     * charTable[offset + i] XOR (i * xorKey), cut to 16 bits, then XOR mask. Callers intern the
     * result and use it as an exception message or a format fragment.
     */
    private static String decodeString(int length, char mask, int offset) {
        flowIndex = (flowCounter + 11) % 128;
        char[] chars = new char[length];
        for (int i = 0; (i < length ? 35 : 20) != 20; i++) {
            chars[i] = (char) ((char) ((int) (charTable[i + offset] ^ (((long) i) * xorKey))) ^ mask);
        }
        String decoded = new String(chars);
        int step = flowCounter + 113;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            return decoded;
        }
        throw null;
    }

    /**
     * Runs only when HookDetector reports detection enabled. It sends a 128-byte buffer and seven
     * probe classes to the bridge, then reads the response. Any response that does not pass every
     * check below leaves valid false, and a ShutdownCallback is then sent.
     */
    private void verifyIntegrity() {
        int step = flowCounter + 0x65;
        flowIndex = step % 128;
        boolean enabled = HookDetector.isEnabled();
        if (step % 2 == 0) {
            int trap = 62 / 0;
        }
        if (enabled) {
            // Probe classes handed to the bridge together with the challenge buffer, in this fixed
            // order.
            ArrayList<Class<?>> detectors = new ArrayList<>();
            detectors.add(RootDetector.class);
            detectors.add(DigestProbe.class);
            detectors.add(HookDetector.class);
            detectors.add(TamperCheck.class);
            detectors.add(CodecProbe.class);
            detectors.add(NetworkProbe.class);
            detectors.add(HttpURLConnection.class);
            // The bridge's response bytes are later used as indices into this buffer, so each
            // accepted index must fall in 0..127.
            byte[] challenge = new byte[128];
            byte[] response = IdpBridge.instance.invokeTagged(true, challenge, detectors);
            // Indices returned by the bridge point into the challenge buffer; any response
            // that fails these checks triggers a shutdown.
            boolean valid = false;
            // Breaking out of this block jumps straight to the valid test; every exit except the
            // one that sets valid leads to shutdown.
            checks: {
                if (response != null) {
                    int start = flowCounter;
                    step = start + 0x5f;
                    flowIndex = step % 128;
                    // A three-byte response of all zeros leaves the block at once with valid still
                    // false, so it is treated as a failure.
                    if (step % 2 == 0 ? response.length == 4 : response.length == 3) {
                        flowIndex = (start + 0x2d) % 128;
                        if (response[0] == 0) {
                            flowCounter = (flowIndex + 33) % 128;
                            if (response[1] == 0) {
                                flowIndex = (flowCounter + 0x37) % 128;
                                if (response[2] == 0) {
                                    flowIndex = (flowCounter + 5) % 128;
                                    break checks;
                                }
                            }
                        }
                    }
                }
                // The second pass accepts only three non-negative, pairwise distinct indices.
                if (response != null) {
                    int base = flowCounter;
                    step = base + 0xd;
                    flowIndex = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    flowIndex = (base + 0x23) % 128;
                    if (response.length == 3) {
                        flowIndex = (base + 0x25) % 128;
                        flowCounter = (flowIndex + 0x35) % 128;
                        int current = flowCounter;
                        byte first = response[0];
                        if (first >= 0) {
                            flowIndex = (current + 55) % 128;
                            if (response[1] >= 0) {
                                step = current + 0x33;
                                flowIndex = step % 128;
                                if (step % 2 == 0 ? response[3] >= 0 : response[2] >= 0) {
                                    flowIndex = (current + 0x75) % 128;
                                    byte second = response[1];
                                    // Distinct indices are required so that the three buffer
                                    // values compared below come from three different slots.
                                    if (first != second) {
                                        flowIndex = (current + 0x43) % 128;
                                        int mark = flowIndex;
                                        byte third = response[2];
                                        if (second != third) {
                                            step = mark + 0x21;
                                            flowCounter = step % 128;
                                            if (step % 2 == 0 ? first == third : second == response[5]) {
                                                flowIndex = (flowCounter + 0x13) % 128;
                                            } else {
                                                // Each referenced buffer value must lie in 0..100
                                                // before the ordering test runs.
                                                byte firstValue = challenge[first];
                                                byte secondValue = challenge[second];
                                                byte thirdValue = challenge[third];
                                                if (firstValue < secondValue) {
                                                    flowCounter = (mark + 0x5d) % 128;
                                                    if (firstValue >= 0) {
                                                        flowCounter = (mark + 0x3b) % 128;
                                                        if (firstValue <= 100) {
                                                            flowCounter = (mark + 0x49) % 128;
                                                            if (secondValue >= 0) {
                                                                step = mark + 0x23;
                                                                flowCounter = step % 128;
                                                                if (step % 2 != 0 ? secondValue <= 18 : secondValue <= 100) {
                                                                    flowCounter = (mark + 0x13) % 128;
                                                                    if (thirdValue >= 0) {
                                                                        flowCounter = (mark + 0x3f) % 128;
                                                                        if (thirdValue <= 100) {
                                                                            flowCounter = (mark + 15) % 128;
                                                                            int anchor = flowCounter;
                                                                            // On the path that sets valid, the values must be
                                                                            // ordered third < first < second. For example,
                                                                            // indices {5, 9, 2} with buffer values 40, 70 and 10
                                                                            // pass because 10 < 40 < 70.
                                                                            if (thirdValue < firstValue) {
                                                                                step = mark + 3;
                                                                                flowCounter = step % 128;
                                                                                if (step % 2 == 0) {
                                                                                    valid = true;
                                                                                    // After a passing response, an active bridge session
                                                                                    // is closed; if no session is active, the method
                                                                                    // just leaves the block with its result.
                                                                                    if (!HookDetector.isSessionActive()) {
                                                                                        break checks;
                                                                                    }
                                                                                } else if (!HookDetector.isSessionActive()) {
                                                                                    break checks;
                                                                                }
                                                                                step = flowIndex + 0x21;
                                                                                flowCounter = step % 128;
                                                                                IdpBridge.instance.closeSession();
                                                                                if (step % 2 != 0) {
                                                                                    throw null;
                                                                                }
                                                                                break checks;
                                                                            }
                                                                            if (thirdValue >= secondValue) {
                                                                                flowIndex = (anchor + 5) % 128;
                                                                            } else if (thirdValue >= firstValue) {
                                                                                step = anchor + 0x49;
                                                                                flowIndex = step % 128;
                                                                                if (step % 2 == 0) {
                                                                                    throw null;
                                                                                }
                                                                                if (thirdValue < secondValue) {
                                                                                    flowCounter = (flowIndex + 0x63) % 128;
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
                            }
                        }
                    }
                }
            }
            // Any failed or missing response makes the bridge send a shutdown message; the method
            // itself does not throw here.
            if (!valid) {
                IdpBridge.instance.sendMessage(new ShutdownCallback());
                flowIndex = (flowCounter + 0x53) % 128;
            }
        }
        step = flowIndex + 0x7d;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Turns the current time into the bytes returned by Totp.timeCounterBytes, using the step
     * unit, step size and start adjustment. It also records the matching window end in expiryTime,
     * so a later getLastOtpLifespan refers to this same OTP.
     */
    private byte[] computeOtpBytes(TimeStepUnit timeStepUnit, int hashWidth, long adjustment) {
        flowCounter = (flowIndex + 0x47) % 128;
        // Converts milliseconds to whole seconds, truncating toward zero; for example,
        // 1,700,000,059,999 ms becomes 1,700,000,059 s.
        long currentTimeSeconds = this.clock.timestamp() / 1000L;
        byte[] result = Totp.timeCounterBytes(currentTimeSeconds, timeStepUnit, hashWidth, adjustment);
        // Computed from the same currentTimeSeconds as the counter bytes, so the window cannot
        // disagree with the OTP even if the clock ticks between the two calls.
        this.expiryTime = Totp.computeTimeWindow(currentTimeSeconds, timeStepUnit, hashWidth, adjustment);
        int mixed = BitMixer.mix((flowIndex | 0x6a) << 1, flowIndex ^ 0x6a, 0, -1);
        flowCounter = mixed % 128;
        return result;
    }

    /**
     * Checks the OCRA session or password input against the configured session length. A negative
     * configured length means no input is allowed at all, so a non-null input fails.
     */
    private void checkInputLength(BigValue input) {
        flowCounter = (flowIndex + 0xf) % 128;
        if ((options.getOcraSessionLength() < 0 ? 1 : 0) != 0) {
            flowCounter = (flowIndex + 0x31) % 128;
            if (input != null) {
                throw new IllegalArgumentException(decodeString(47, '\u73c2', 147).intern());
            }
        } else {
            // With a non-negative limit the input is mandatory, and its length may equal the
            // limit; for example, with a limit of 64, length 64 passes and 65 throws.
            Codec.requireNonNull(input, decodeString(54, '\uc9a8', 194).intern());
            if (input.length() > options.getOcraSessionLength()) {
                throw new IllegalArgumentException(decodeString(22, '\ufefd', 248).intern());
            }
        }
        flowIndex = (flowCounter + 0x73) % 128;
    }

    @Override
    public SecureString getHotp(AuthInput input) {
        try {
            flowIndex = (flowCounter + 0x37) % 128;
            verifyIntegrity();
            // Every OTP and lifespan method runs this same active-session test before touching the
            // key.
            if (SecurityHub.getSessionStore().isActive()) {
                throw new StateException(decodeString(17, '\ue462', 0).intern(), new Object[0]);
            }
            checkKeyUsable();
            Codec.requireAllNonNull(new Object[]{input});
            ProtocolUtil.checkType(input, this.secretKey);
            EncodedText result;
            try {
                HashAlgorithm algorithm = this.options.getHotpHashAlgorithm();
                Totp.validateKey(this.secretKey, algorithm);
                checkKeySize(this.secretKey, algorithm);
                // HOTP has no time window, so the expiry is cleared before computing;
                // getLastOtpLifespan then returns Integer.MAX_VALUE instead of a stale TOTP
                // window.
                resetExpiry();
                result = new EncodedText(CipherHelper.fetchBlock(this.secretKey, this.keyManager, (NativeBuffer) input, algorithm.getAlgo(), this.options.getHotpLength()), false);
            } catch (WrappedException e) {
                String message;
                try {
                    // Fetches the wrapped exception's message through a reflectively looked-up
                    // no-argument method whose name decodeName builds, and rethrows it as an
                    // IdpRuntimeException that keeps the original as its cause.
                    message = (String) WrappedException.class.getMethod(decodeName((short) 0, (byte) 0, 0), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    // Reflection failures such as InvocationTargetException carry the real error
                    // as their cause, so that cause is thrown in preference to the wrapper.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpRuntimeException(e, message, new Object[0]);
            } finally {
                // Runs on success and on every failure path, so storage is released even when the
                // native call throws.
                SecureStorage.releaseStorage();
            }
            flowIndex = (flowCounter + 39) % 128;
            flowCounter = (flowIndex + 0x5f) % 128;
            flowCounter = (flowIndex + 0x11) % 128;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getLastOtpLifespan() {
        flowCounter = (flowIndex + 0x35) % 128;
        if (SecurityHub.getSessionStore().isActive()) {
            throw new StateException(decodeString(17, '\ue462', 0).intern());
        }
        long expiry = this.expiryTime;
        int expiresIn;
        if (expiry == Long.MAX_VALUE) {
            int step = flowIndex + 0x3d;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            flowCounter = (flowIndex + 91) % 128;
            expiresIn = Integer.MAX_VALUE;
        } else {
            // For example, an expiry of 1,000,060 s with a clock reading of 1,000,030,500 ms gives
            // 1,000,060 − 1,000,030 = 30 seconds.
            expiresIn = (int) (expiry - this.clock.timestamp() / 1000L);
            flowCounter = (flowIndex + 0x13) % 128;
        }
        int step = flowIndex + 95;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return expiresIn;
        }
        throw null;
    }

    @Override
    public SecureString getOcraOtp(AuthInput input, BigValue challenge, BigValue sessionInfo, BigValue timestamp, BigValue password) {
        try {
            int step = flowIndex + 0x2f;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                verifyIntegrity();
                SecurityHub.getSessionStore().isActive();
                throw null;
            }
            verifyIntegrity();
            if (SecurityHub.getSessionStore().isActive()) {
                throw new StateException(decodeString(17, '\ue462', 0).intern(), new Object[0]);
            }
            Codec.requireAllNonNull(new Object[]{input});
            // The key-mode check applies to OCRA only when the counter is used, which matches the
            // HOTP path.
            if (this.options.isOcraCounterUsed()) {
                step = flowCounter + 0x31;
                flowIndex = step % 128;
                checkKeyUsable();
                if (step % 2 == 0) {
                    int trap = 16 / 0;
                }
                flowIndex = (flowCounter + 0x79) % 128;
            }
            // The challenge question is mandatory, and its length may not exceed the configured
            // maximum question length.
            Codec.requireNonNull(challenge, decodeString(24, '\ua6be', 17).intern());
            requireMaxLength(challenge, this.options.getOcraMaxChallengeQuestionLength(), decodeString(23, '\0', 41).intern());
            // Session information is optional, but when present it is held to the same maximum as
            // the challenge question.
            if (sessionInfo != null) {
                step = flowCounter + 0x11;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    requireMaxLength(sessionInfo, this.options.getOcraMaxChallengeQuestionLength(), decodeString(63, '\0', 81).intern());
                } else {
                    requireMaxLength(sessionInfo, this.options.getOcraMaxChallengeQuestionLength(), decodeString(23, '\0', 41).intern());
                }
                flowCounter = (flowIndex + 0xb) % 128;
            }
            // The password is checked against the session length setting, not against a
            // password-specific limit.
            checkInputLength(password);
            // When a password hash algorithm is configured, the timestamp argument becomes
            // mandatory; with NONE it may be null.
            if (this.options.getOcraPasswordHashAlgorithm() != PasswordHashAlgorithm.NONE) {
                step = flowCounter + 0x35;
                flowIndex = step % 128;
                int length;
                int offset;
                if (step % 2 == 0) {
                    length = 91;
                    offset = 104;
                } else {
                    length = 28;
                    offset = 64;
                }
                Codec.requireNonNull(timestamp, decodeString(length, '\uc322', offset).intern());
            }
            ProtocolUtil.checkType(input, this.secretKey);
            byte[] hmacKey = null;
            byte[] challengeBytes = null;
            EncodedText result;
            try {
                HashAlgorithm otpHash = this.options.getOcraHashAlgorithm();
                Totp.validateKey(this.secretKey, otpHash);
                checkKeySize(this.secretKey, otpHash);
                // Always computed, even when the timestamp argument is given, and it also updates
                // expiryTime for getLastOtpLifespan.
                hmacKey = computeOtpBytes(this.options.getOcraTimeUnit(), this.options.getOcraTimestepSize(), this.options.getOcraTimeStart());
                if (timestamp == null) {
                    flowCounter = (flowIndex + 0x3d) % 128;
                    flowCounter = (flowIndex + 0x25) % 128;
                } else {
                    // A null timestamp leaves challengeBytes null, and that null is passed through
                    // to the native call.
                    challengeBytes = timestamp.toByteArray();
                    flowCounter = (flowIndex + 0x19) % 128;
                }
                NativeBuffer buffer = (NativeBuffer) input;
                int algo = otpHash.getAlgo();
                int digits = this.options.getOcraOtpLength();
                boolean usesCounter = this.options.isOcraCounterUsed();
                String challengeText = challenge.toString();
                int maxLength = this.options.getOcraMaxChallengeQuestionLength();
                String sessionText;
                if (sessionInfo != null) {
                    sessionText = sessionInfo.toString();
                    flowIndex = (flowCounter + 0x39) % 128;
                } else {
                    flowIndex = (flowCounter + 0x1d) % 128;
                    sessionText = null;
                }
                // The long argument list follows the native helper's order; reordering any value
                // changes the OTP silently, because most of them share primitive or String types.
                result = new EncodedText(SecureTransform.decryptPayload(this.secretKey, this.keyManager, buffer, algo, digits, usesCounter, challengeText, maxLength, sessionText, this.options.getOcraChallengeFormat().getFormat(), challengeBytes, this.options.getOcraPasswordHashAlgorithm().getAlgo(), formatChallenge(password), hmacKey, this.options.getOcraTimeUnit().getType(), this.options.getOcraTimestepSize()), true);
            } catch (WrappedException e) {
                String message;
                try {
                    message = (String) WrappedException.class.getMethod(decodeName((short) 0, (byte) 0, 0), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpRuntimeException(e, message, new Object[0]);
            } finally {
                // Masks both derived arrays before storage is released; either may still be null
                // if validation failed first.
                Codec.applyKeyMask(hmacKey);
                Codec.applyKeyMask(challengeBytes);
                SecureStorage.releaseStorage();
            }
            flowIndex = (flowCounter + 0x25) % 128;
            step = flowCounter + 0x41;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                return result;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hashes the password with the configured OCRA password algorithm and returns the digest as an
     * EncodedText. It returns null when the password is null or the algorithm is NONE. It refuses
     * while the session store is active, and an algorithm missing from the map below throws
     * IllegalArgumentException.
     */
    public SecureString getOcraPasswordHash(SecureString password) {
        int step = flowCounter + 0x1b;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            SecurityHub.getSessionStore().isActive();
            throw null;
        }
        byte[] hash = null;
        EncodedText result = null;
        if (SecurityHub.getSessionStore().isActive()) {
            throw new StateException(decodeString(17, '\ue462', 0).intern());
        }
        // Maps the three supported algorithms to the digest names passed to Digests.compute; the
        // names are decoded when the map is built.
        HashMap<PasswordHashAlgorithm, String> hashAlgorithmMap = new HashMap<PasswordHashAlgorithm, String>() {
            private static char keyA = 59982;
            private static int cursor = 1;
            private static char keyB = 49670;
            private static char keyC = 57520;
            private static char keyD = 38832;
            private static int stateIndex;

            {
                put(PasswordHashAlgorithm.SHA1, decodeAlgorithmName("").intern());
                put(PasswordHashAlgorithm.SHA256, decodeAlgorithmName("").intern());
                put(PasswordHashAlgorithm.SHA512, decodeAlgorithmName("").intern());
            }

            // Decodes the string two chars at a time through CharCipher2 with four fixed key
            // chars. The first decoded char gives the length of the result, which is taken from
            // the chars that follow it.
            private static String decodeAlgorithmName(String encoded) {
                Object source = encoded;
                if (encoded != null) {
                    int step = cursor + 27;
                    stateIndex = step % 128;
                    source = encoded.toCharArray();
                    step = stateIndex + 105;
                    cursor = step % 128;
                }
                char[] encodedChars = (char[]) source;
                char[] output = new char[encodedChars.length];
                char[] pair = new char[2];
                int i = 0;
                // Reads encodedChars[i + 1] on each pass, so the encoded input must have an even
                // length.
                while ((i < encodedChars.length ? 54 : 51) != 51) {
                    int step = stateIndex + 43;
                    cursor = step % 128;
                    pair[0] = encodedChars[i];
                    pair[1] = encodedChars[i + 1];
                    CharCipher2.transform(pair, keyC, keyA, keyD, keyB);
                    output[i] = pair[0];
                    output[i + 1] = pair[1];
                    i += 2;
                    step = cursor + 3;
                    stateIndex = step % 128;
                }
                // For example, if the decoded chars are {3, 'a', 'b', 'c', ...}, the result is
                // "abc".
                return new String(output, 1, output[0]);
            }
        };
        if (password != null) {
            flowCounter = (flowIndex + 0x35) % 128;
            if (PasswordHashAlgorithm.NONE != this.options.getOcraPasswordHashAlgorithm()) {
                flowCounter = (flowIndex + 95) % 128;
                // NONE is excluded above, so only an enum value outside the map's three keys
                // reaches this exception.
                if (!hashAlgorithmMap.containsKey(this.options.getOcraPasswordHashAlgorithm())) {
                    throw new IllegalArgumentException(decodeString(24, '\ufb04', 123).intern());
                }
                byte[] passwordBytes = password.toByteArray();
                try {
                    // Hashes the whole password byte array, from offset 0 to its full length.
                    hash = Digests.compute(hashAlgorithmMap.get(this.options.getOcraPasswordHashAlgorithm()), passwordBytes, 0, passwordBytes.length);
                    result = new EncodedText(hash, true);
                } finally {
                    // Wipes both the digest and the password bytes after the EncodedText is built,
                    // including when hashing throws.
                    Codec.wipeAll(new byte[][]{hash, passwordBytes});
                }
                flowIndex = (flowCounter + 0x21) % 128;
            }
        }
        flowCounter = (flowIndex + 99) % 128;
        return result;
    }

    @Override
    public SecureString getTotp(AuthInput input) throws com.gemalto.idp.mobile.core.IdpException {
        try {
            int mixed = IntMath.combine(flowIndex, 40, 0, 1);
            flowCounter = mixed % 128;
            verifyIntegrity();
            if (SecurityHub.getSessionStore().isActive()) {
                throw new StateException(decodeString(17, '\ue462', 0).intern(), new Object[0]);
            }
            Codec.requireAllNonNull(new Object[]{input});
            ProtocolUtil.checkType(input, this.secretKey);
            byte[] hmacKey = null;
            EncodedText result;
            try {
                HashAlgorithm otpHash = this.options.getTotpHashAlgorithm();
                Totp.validateKey(this.secretKey, otpHash);
                checkKeySize(this.secretKey, otpHash);
                // The TOTP step type, step size and start time are applied here; the same call in
                // the OCRA path uses the OCRA settings instead.
                hmacKey = computeOtpBytes(this.options.getTotpTimestepType(), this.options.getTotpTimestepSize(), this.options.getTotpStartTime());
                result = new EncodedText(CipherHelper.processBlock(this.secretKey, this.keyManager, (NativeBuffer) input, otpHash.getAlgo(), this.options.getTotpLength(), hmacKey), false);
            } catch (WrappedException e) {
                String message;
                try {
                    message = (String) WrappedException.class.getMethod(decodeName((short) 0, (byte) 0, 0), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpRuntimeException(e, message, new Object[0]);
            } finally {
                // The derived bytes are masked on success and on failure alike.
                Codec.applyKeyMask(hmacKey);
                SecureStorage.releaseStorage();
            }
            flowIndex = (flowCounter + 0x17) % 128;
            int step = flowIndex + 0x75;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                step = flowCounter + 0x6b;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    return result;
                }
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hex-encodes the UTF-8 bytes of the value's string form and formats it to a field twice the
     * configured session length wide. It returns null for a null value.
     */
    public String formatChallenge(BigValue challenge) {
        int step = flowCounter + 0x1b;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
        }
        String formatted = null;
        if (challenge != null) {
            try {
                // Each byte becomes two hex digits, so a session length of 64 gives a width of 128
                // chars.
                int width = options.getOcraSessionLength() * 2;
                // The format pattern is assembled from one-char fragments around the width, and
                // one char of the formatted result is then replaced by another.
                formatted = String.format(Locale.US, decodeString(1, '\0', 92).intern() + width + decodeString(1, '\0', 93).intern(),
                        HexCodec.toHexString(challenge.toString().getBytes("UTF-8"))).replace(decodeString(1, '\0', 94).intern(), decodeString(1, '\u92a3', 95).intern());
            } catch (UnsupportedEncodingException e) {
                // Only reachable if the platform lacks UTF-8, which every Java runtime is required
                // to support.
                throw new IllegalArgumentException(decodeString(27, '\uaa9d', 96).intern(), e);
            }
            flowCounter = (flowIndex + 0x3d) % 128;
        }
        flowIndex = (flowCounter + 0x2b) % 128;
        return formatted;
    }

    /**
     * Enforces a minimum key length for each hash algorithm: at least 20 for SHA1 and at least 64
     * for SHA512. For SHA256 the minimum is 112 or 32, chosen by the counter parity, and a length
     * of exactly 240 skips the test. Any other algorithm throws IllegalStateException.
     */
    private static void checkKeySize(KeyParams keyParams, HashAlgorithm algorithm) {
        flowIndex = (flowCounter + 0x5d) % 128;
        int keySize = keyParams.getKeyLength();
        switch (algorithm) {
            case SHA1:
                if (keySize < 20) {
                    throw new IllegalStateException(decodeString(23, '\u4488', 298).intern());
                }
                break;
            case SHA256:
                if (keySize != 240) {
                    int step = flowIndex + 83;
                    flowCounter = step % 128;
                    if (step % 2 != 0 ? keySize < 112 : keySize < 32) {
                        throw new IllegalStateException(decodeString(23, '\u4488', 298).intern());
                    }
                }
                break;
            case SHA512:
                if (keySize < 64) {
                    throw new IllegalStateException(decodeString(23, '\u4488', 298).intern());
                }
                break;
            default:
                throw new IllegalStateException(decodeString(22, '\0', 321).intern());
        }
        flowCounter = (flowIndex + 0x71) % 128;
    }

    /**
     * Marks that no time window is known, so getLastOtpLifespan reports Integer.MAX_VALUE until a
     * time-based OTP sets a new expiry.
     */
    private void resetExpiry() {
        int start = flowIndex;
        flowCounter = (start + 1) % 128;
        this.expiryTime = Long.MAX_VALUE;
        int mixed = IntMath.combine(start, 120, 0, 1);
        flowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws IllegalArgumentException with the given message when the value is longer than
     * maxLength; a length equal to the limit passes.
     */
    private static void requireMaxLength(BigValue value, int maxLength, String message) {
        int step = flowIndex + 0x67;
        flowCounter = step % 128;
        int length = value.length();
        if (step % 2 != 0) {
            int trap = 56 / 0;
        }
        if (length > maxLength) {
            throw new IllegalArgumentException(message);
        }
        step = flowIndex + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the table and start index that decodeName reads.
     */
    private static void initStringTable() {
        stringTable = new byte[]{};
        stringTableIndex = 255;
    }

    static {
        // Initialises the decode tables and counters once, before any instance exists, because the
        // constructor and every method rely on them.
        initStringTable();
        flowCounter = 0;
        flowIndex = 1;
        xorKey = -3174133153881995042L;
        charTable = new char[]{};
    }

    /**
     * Builds count * 3 + 10 bytes. The first byte is len * 2 + 103, and each later byte is the
     * previous one plus stringTable[index] minus 7, with index starting at begin * 2 + 4. With
     * count 0, ten bytes are produced from nine table entries. new String(bytes, 0) turns each
     * byte into a char with a zero high byte.
     */
    private static String decodeName(short count, byte begin, int len) {
        int index = begin * 2 + 4;
        int value = len * 2 + 103;
        byte[] table = stringTable;
        int size = count * 3 + 10;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos = 0;
        // A null table would shift the start index and value here, but the loop still reads the
        // table for every byte after the first.
        if (table == null) {
            index++;
            value = value + last - 7;
        }
        // The byte is written before the end test, so the last slot is filled and no table entry
        // is read for it.
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            pos = next;
            value = value + delta - 7;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static Object SHA1;
    public static Object SHA256;
    public static Object SHA512;
    // End of the members added from the callers.
}
