/*
 * Creates, provisions and loads tokens kept in the inherited secure token store. Synchronous
 * callers get storage failures as IdpStorageException; asynchronous callers get them through
 * callback.onError. Each create or load path refuses to run while the session store is active and
 * reads the configured removal mode. Unless that mode is IGNORE, it checks the response IdpBridge
 * gives for a 128-byte buffer and hands a failed check to handleEvent. Loads go through loadToken
 * and release storage afterwards, and creation goes through createTokenInternal or provisionToken,
 * which reject a name that is already stored. Two static counters, opCounter and opIndex, are
 * rewritten by nearly every method, the parity of their sums picks between branches, and the
 * decode helpers rebuild messages and method names from static tables.
 */
package util.callback;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import util.math.Arith;
import util.math.BitOps;
import unnamed.IntMath;
import unnamed.KeySpec;
import unnamed.MixHelper;
import unnamed.ProvisioningProtocol;
import unnamed.RemovalPolicy;
import unnamed.StringHelper;
import unnamed.Token;
import unnamed.TokenService;

import util.auth.base.RemovalModeHolder;
import util.auth.base.SecureTokenStore;
import util.codec.Codec;
import util.codec.ErrorMessages;
import util.auth.error.AuthFailure2;
import util.auth.error.IdpBridge;
import util.auth.error.SecurityHub;
import util.auth.error.StorageBootstrap;
import util.a.y.nativebridge.KeyFactory;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.a.y.nativebridge.NativeKey;
import util.otp.TokenRecord;
import util.fingerprint.SecureChannelConfig;
import util.auth.core.provisioner.Provisioner;
import util.provisioning.Channel;
import util.auth.core.provisioning.SessionFactory;
import util.auth.core.session.ProvisionSession;
import util.crypto.error.StateException;

/**
 * Calls containsToken, hasValidToken, updateTokenData, isFingerprintStale, resetToken,
 * getTokenType, getTokenMode, getTokenVersion, getTokenNames, registerAuthHandlers,
 * registerTokenHandlers and the tokenRepository field, all inherited through SecureTokenStore, and
 * overrides listTokenNames, which getTokenNameAt iterates. The public methods that return a value
 * wrap their whole body in catch Throwable and sneakyThrow. Checked exceptions such as
 * IdpStorageException therefore leave them without appearing in any throws clause, and callers
 * must be ready for them anyway.
 */
public class TokenProvisioner extends SecureTokenStore {
    /**
     * The key table that decodeXorString reads. With every seed at zero, which is how all callers
     * invoke that method, entries 4 through 12 are read, one for each output character after the
     * first.
     */
    private static byte[] xorKeys;
    private static int xorSeed;
    private static int keyOffset;
    /**
     * The byte table that decodeCipherString reads. With seeds of zero that method increments its
     * index before each read, so entries 4 through 10 are used for the seven characters after the
     * first.
     */
    private static byte[] cipherBytes;
    /**
     * A shared static counter that is stored as a remainder modulo 128. Most methods add a
     * constant to it or to opIndex, store the sum modulo 128 in the other field and use the sum's
     * parity to choose a branch. The branch taken by one call therefore depends on every earlier
     * call that touched these fields.
     */
    private static int opCounter;
    /**
     * The partner of opCounter. It starts at 1 while opCounter starts at 0, and the two fields are
     * written in alternation, each computed from the other plus a constant.
     */
    private static int opIndex;
    /**
     * The multiplier in decodeChars. Character i is XORed with i * mixKey, so the mask differs for
     * each position and is zero at position 0.
     */
    private static long mixKey;
    /**
     * The character source for decodeChars. Each call reads a window that starts at its base
     * argument; base 388 with length 10, for example, covers entries 388 through 397.
     */
    private static char[] charTable;

    static {
        // Fills the decode tables first and then sets the counters and mixKey. Static
        // initialization finishes before any instance method can call a decode helper, so the
        // tables are in place at the first decode.
        initXorKeys();
        initCipherBytes();
        // Because the counters start at 0 and 1, the first parity choice in a fresh class is
        // fixed. A first call to createToken(String, a), for example, computes 0 + 0x5b = 91 and
        // stores 91 in opIndex.
        opCounter = 0;
        opIndex = 1;
        mixKey = -2797864227557742061L;
        charTable = new char[]{};
    }

    // Decodes a string from the shared character table.
    private static String decodeChars(int len, char key, int base) {
        // The result has exactly len characters. The caller's base plus len must stay within
        // charTable, since every position from base to base + len - 1 is read on the XOR path.
        char[] chars = new char[len];
        int i = 0;
        // The ternary yields 54 only once i reaches len, so the loop runs while i < len and stops
        // with every position written.
        while ((i < len ? 7 : 54) != 54) {
            // opCounter does not change inside this loop, so temp has the same parity on every
            // pass and one branch handles every character of the call. opIndex only records temp
            // modulo 128.
            int temp = opCounter + 57;
            opIndex = temp % 128;
            if ((temp % 2 == 0 ? 46 : 56) != 56) {
                chars[i] = (char)((int)(charTable[base >>> i] / (i * mixKey) / (long)key));
                i += 19;
                continue;
            }
            // Character i is charTable[base + i] XOR (i * mixKey) XOR key, computed as a long, cut
            // to an int and then to the char's low 16 bits. For i = 2 and key 0x103c the mask is
            // (2 * mixKey) ^ 0x103c. The first character's mask is key alone, because i * mixKey
            // is zero at i = 0.
            chars[i] = (char)((int)(charTable[base + i] ^ (long)i * mixKey ^ (long)key));
            ++i;
        }
        String result = new String(chars);
        // After decoding, opIndex is set to (opCounter + 31) modulo 128, which is the value the
        // calling method reads next in its own counter arithmetic.
        int temp = opCounter + 31;
        opIndex = temp % 128;
        int d = temp % 2;
        return result;
    }

    /**
     * Loads or refreshes the named token and returns it as a TokenRecord, or null when the store
     * does not contain the name. The method runs the session check and the device check under the
     * removal mode. It then updates the stored data when hasValidToken holds, or resets the token
     * when its fingerprint is stale. Last, it builds the record from the two key objects
     * KeyFactory derives from the name and AppleMordernMasterKey. That key is null when the
     * single-argument public getters call in.
     */
    private <T extends Token> T loadToken(String tokenName, byte[] AppleMordernMasterKey) {
        try {
            int i = opCounter;
            // This expression equals opCounter + 0x6d. (i ^ m | i & m) is i | m, the later term is
            // i ^ m, and 2(i | m) - (i ^ m) is i + m. For opCounter = 4 it gives 113, so opIndex
            // becomes 113 and the odd parity selects the else branch.
            int i1 = ((i ^ 0x6d | i & 0x6d) << 1) - ~-(~i & 0x6d | i & ~0x6d) - 1;
            opIndex = i1 % 128;
            l1: {
                if ((i1 % 2 == 0 ? 4 : 95) != 95) {
                    registerAuthHandlers();
                    boolean active = SecurityHub.getSessionStore().isActive();
                    try {
                        int i2 = 0 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (active) {
                        break l1;
                    }
                } else {
                    // Handlers are registered first and then the session store is asked whether it
                    // is active. If it is, the block exits to the StateException at the end of the
                    // method, so no token is read while a session is active.
                    registerAuthHandlers();
                    if (SecurityHub.getSessionStore().isActive()) {
                        break l1;
                    }
                }
                // The removal mode is read from the configuration under a decoded key and decides
                // how a failed device check is handled. IGNORE skips the check entirely. Any other
                // mode runs the check and passes a failure to handleEvent, which raises only for
                // FAIL.
                RemovalPolicy.RemovalMode policy = ((RemovalModeHolder) SecurityHub.getInstance().getConfiguration(decodeChars(10, '\0', 388).intern())).getAction();
                RemovalPolicy.RemovalMode ignore = RemovalPolicy.RemovalMode.IGNORE;
                // sk stays null unless the store contains the name. This is how an unknown name
                // makes the method return null instead of throwing.
                TokenRecord sk = null;
                l2: {
                    int i2;
                    if (policy != ignore) {
                        // A fresh 128-byte buffer is passed to IdpBridge with a decoded tag. The
                        // bytes of the response resp are later used as indices into this buffer,
                        // so both arrays belong together for the rest of the check.
                        byte[] result = new byte[128];
                        byte[] resp = IdpBridge.instance.processBytes(result, decodeChars(6, '\0', 398).intern(), false);
                        if ((resp != null ? 0 : 1) != 1) {
                            int i3 = opIndex;
                            int i4 = i3 + 86 - 1;
                            opCounter = i4 % 128;
                            // This is the fast path. A non-null response whose first three bytes
                            // are zero leaves l2 directly and skips handleEvent. i4 is opIndex +
                            // 85, and its parity sets the required length: 3 when even, 5 when
                            // odd. For opIndex = 10, i4 is 95, so a length of 5 is required.
                            if (((i4 % 2 != 0 ? 1 : 0) != 1 ? (resp.length == 3 ? 67 : 96) != 96
                                    : (resp.length == 5 ? 0 : 1) == 0) && (resp[0] == 0 ? 58 : 89) != 89) {
                                int i5 = i3 & 7;
                                int i6 = -(-(i3 ^ 7 | i5));
                                // i7 equals opIndex + 7, because (a & 7) + (a | 7) is a + 7. The
                                // result goes to opCounter modulo 128.
                                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                                int i8 = i7 % 128;
                                opCounter = i8;
                                int i9 = i7 % 2;
                                // resp[1] and then resp[2] must also be zero. The first non-zero
                                // byte drops out of these nested tests into the detailed check
                                // below.
                                if ((resp[1] == 0 ? 61 : 67) != 67) {
                                    int i10 = i8 & 0x5b;
                                    int i11 = (~i10 & (i8 | 0x5b)) - ~(i10 << 1) - 1;
                                    opIndex = i11 % 128;
                                    int i12 = i11 % 2;
                                    if (resp[2] == 0) {
                                        int i13 = i8 & 0x35;
                                        i2 = i13 + (i8 ^ 0x35 | i13);
                                        opIndex = i2 % 128;
                                        int i14 = i2 % 2;
                                        break l2;
                                    }
                                }
                            }
                        }
                        // This is the detailed check, reached when the all-zero test fails. resp
                        // must have length 3 and hold three distinct non-negative bytes, each used
                        // as an index into result. A byte that is non-negative is at most 127, so
                        // every lookup stays inside the 128-byte buffer. Any failed test falls
                        // through to the handleEvent call after this block.
                        if ((resp != null ? 1 : 0) != 0) {
                            int i3 = opCounter;
                            int i4 = ((i3 | 0x48) << 1) - (i3 ^ 0x48);
                            // i4 is opCounter + 0x48, and ~i4 + 2 * i4 equals i4 - 1, so opIndex
                            // receives opCounter + 0x47 modulo 128.
                            int i5 = ~i4 + ((i4 & ~0) << 1);
                            opIndex = i5 % 128;
                            if ((i5 % 2 == 0 ? 0 : 1) == 0) {
                                try {
                                    Class<Object> klass = Object.class;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null).invoke(null, null)).intValue();
                                } catch (Throwable error) {
                                    try {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    } catch (Throwable nested) {
                                        throw nested;
                                    }
                                }
                            }
                            int i6 = opCounter;
                            // This has the same form as the first counter step and equals
                            // opCounter + 0xb. The result becomes opIndex.
                            int i7 = ((i6 ^ 0xb | i6 & 0xb) << 1) - ~-(~i6 & 0xb | i6 & ~0xb) - 1;
                            int i8 = i7 % 128;
                            opIndex = i8;
                            // Both parity arms test the same thing, resp.length == 3. A response
                            // of any other length goes straight to the handleEvent after this
                            // block.
                            if ((i7 % 2 == 0 ? 0 : 1) != 1 ? (resp.length == 3 ? 1 : 0) == 1
                                    : (resp.length == 3 ? 1 : 0) != 0) {
                                int i9 = i8 & 0x11;
                                int i10 = ((i8 | 0x11) & ~i9) - ~(i9 << 1) - 1;
                                int i11 = i10 % 128;
                                opCounter = i11;
                                int i12 = i10 % 2;
                                byte first = resp[0];
                                // Each index byte must be non-negative. A negative byte would be
                                // an invalid array index, so it counts as a failed check instead
                                // of being looked up.
                                if ((first >= 0 ? 0 : 1) != 1) {
                                    int i13 = i11 | 0x13;
                                    int i14 = (i13 << 1) - ~-(~(i11 & 0x13) & i13) - 1;
                                    int i15 = i14 % 128;
                                    opIndex = i15;
                                    if ((i14 % 2 == 0 ? 15 : 67) != 67 ? (resp[1] >= 0 ? 1 : 0) != 0
                                            : (resp[1] >= 0 ? 4 : 24) != 24) {
                                        byte third = resp[2];
                                        if ((third >= 0 ? 1 : 0) != 0) {
                                            // i16 equals i15 + 5, the XOR with 5 plus twice the
                                            // AND. When it is odd, resp[1] is read but no
                                            // comparison follows, so that parity also ends at the
                                            // handleEvent after the block.
                                            int i16 = (5 & ~i15 | i15 & ~5) + ((i15 & 5) << 1);
                                            opCounter = i16 % 128;
                                            if ((i16 % 2 != 0 ? 93 : 25) != 25) {
                                                byte second = resp[1];
                                            } else if ((first != resp[1] ? 0 : 1) == 0) {
                                                int i17 = i15 & 0x17;
                                                int i18 = (~i17 & (i15 | 0x17)) + (i17 << 1);
                                                opCounter = i18 % 128;
                                                int i19 = i18 % 2;
                                                byte second = resp[1];
                                                if ((second != third ? 6 : 74) == 6) {
                                                    int i20 = i15 ^ 0x15;
                                                    int i21 = -(-((i15 & 0x15) << 1));
                                                    int i22 = (i20 & i21) + (i20 | i21);
                                                    opCounter = i22 % 128;
                                                    int i23 = i22 % 2;
                                                    if ((first == third ? 0 : 1) == 1) {
                                                        // The values are read from the buffer at the three
                                                        // indices. They are signed bytes, so the range tests
                                                        // below also reject values from -128 to -1.
                                                        byte firstValue = result[first];
                                                        byte secondValue = result[second];
                                                        byte thirdValue = result[third];
                                                        l3: {
                                                            // The values pass when firstValue < secondValue, all
                                                            // three lie within their ranges and thirdValue >=
                                                            // firstValue. thirdValue < firstValue calls
                                                            // handleEvent inside l3. A failed order or range
                                                            // test reaches the handleEvent after l3. For values
                                                            // 5, 9 and 7 the check passes; for 5, 9 and 3 the
                                                            // policy decides.
                                                            if ((firstValue < secondValue ? 56 : 83) == 56) {
                                                                i15 += 121;
                                                                int i24 = i15 % 128;
                                                                opCounter = i24;
                                                                if ((i15 % 2 != 0 ? 0 : 1) != 1) {
                                                                    try {
                                                                        throw null;
                                                                    } catch (Throwable error) {
                                                                        throw error;
                                                                    }
                                                                }
                                                                if ((firstValue >= 0 ? 86 : 89) == 86) {
                                                                    int i25 = i24 & 1;
                                                                    // i26 equals i24 + 1, because (a & 1) + (a | 1) is a
                                                                    // + 1. Its parity picks the upper bound for
                                                                    // firstValue: 41 when even, 100 when odd.
                                                                    int i26 = i25 + (i24 ^ 1 | i25);
                                                                    opIndex = i26 % 128;
                                                                    if ((i26 % 2 == 0 ? 1 : 0) != 0
                                                                            ? (firstValue <= 41 ? 0 : 1) != 1
                                                                            : (firstValue <= 100 ? 84 : 28) != 28) {
                                                                        int i27 = (i24 & 0x13) + (i24 | 0x13);
                                                                        int i28 = i27 % 128;
                                                                        opIndex = i28;
                                                                        int i29 = i27 % 2;
                                                                        if ((secondValue >= 0 ? 99 : 69) != 69) {
                                                                            int i30 = i28 & ~0x5d | ~i28 & 0x5d;
                                                                            int i31 = (i28 & 0x5d) << 1;
                                                                            int i32 = ((i30 | i31) << 1) - (i30 ^ i31);
                                                                            int i33 = i32 % 128;
                                                                            opCounter = i33;
                                                                            // i32 is i28 + 0x5d. The upper bound for secondValue
                                                                            // is 15 when i32 is odd and 100 when it is even, and
                                                                            // secondValue must also be non-negative.
                                                                            if ((i32 % 2 != 0 ? 39 : 17) != 17
                                                                                    ? (secondValue <= 15 ? 0 : 1) == 0
                                                                                    : (secondValue <= 100 ? 99 : 3) != 3) {
                                                                                int i34 = i33 & 0x5d;
                                                                                int i35 = i34 + (i33 ^ 0x5d | i34);
                                                                                opIndex = i35 % 128;
                                                                                int i36 = i35 % 2;
                                                                                if (thirdValue >= 0) {
                                                                                    int i37 = ((i33 | 2) << 1) - (i33 ^ 2) - 1;
                                                                                    int i38 = i37 % 128;
                                                                                    opIndex = i38;
                                                                                    // i37 is i33 + 1. The upper bound for thirdValue is
                                                                                    // 100 when i37 is odd and 10 when it is even.
                                                                                    if ((i37 % 2 == 0 ? 83 : 38) != 83
                                                                                            ? (thirdValue <= 100 ? 28 : 37) != 37
                                                                                            : (thirdValue <= 10 ? 33 : 76) == 33) {
                                                                                        // thirdValue below firstValue is the one in-range
                                                                                        // ordering that still calls handleEvent before
                                                                                        // leaving l3.
                                                                                        if ((thirdValue < firstValue ? 1 : 0) != 0) {
                                                                                            int i39 = (i38 ^ 0x27) + ((i38 & 0x27) << 1);
                                                                                            opCounter = i39 % 128;
                                                                                            int i40 = i39 % 2;
                                                                                            handleEvent(policy, tokenName);
                                                                                            int mixed = Arith.mix(opIndex, 115, 1, 0, 1);
                                                                                            opCounter = mixed % 128;
                                                                                            int i41 = mixed % 2;
                                                                                            break l3;
                                                                                        }
                                                                                        // thirdValue at or above secondValue, and so above
                                                                                        // firstValue, leaves l3 without an event.
                                                                                        if (thirdValue >= secondValue) {
                                                                                            i38 += 117;
                                                                                            opCounter = i38 % 128;
                                                                                            int i39 = i38 % 2;
                                                                                            break l3;
                                                                                        }
                                                                                        // By this point thirdValue >= firstValue holds. The
                                                                                        // remaining case, firstValue <= thirdValue <
                                                                                        // secondValue, also leaves l3 without an event on
                                                                                        // each parity below.
                                                                                        if ((thirdValue >= firstValue ? 0 : 1) != 0) {
                                                                                            break l3;
                                                                                        }
                                                                                        int i39 = (i38 ^ 0x28) + ((i38 & 0x28) << 1);
                                                                                        int i40 = ((i39 | 0xffffffff) << 1) - ~i39;
                                                                                        opCounter = i40 % 128;
                                                                                        if ((i40 % 2 != 0 ? 68 : 9) != 9) {
                                                                                            try {
                                                                                                Class<Object> klass = Object.class;
                                                                                                byte seed = (byte) 0;
                                                                                                byte seedCopy = (byte) seed;
                                                                                                ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy),
                                                                                                        null).invoke(null, null)).intValue();
                                                                                            } catch (Throwable error) {
                                                                                                try {
                                                                                                    Throwable cause = error.getCause();
                                                                                                    if (cause != null) {
                                                                                                        throw cause;
                                                                                                    }
                                                                                                    throw error;
                                                                                                } catch (Throwable nested) {
                                                                                                    throw nested;
                                                                                                }
                                                                                            }
                                                                                            if (thirdValue >= secondValue) {
                                                                                                break l3;
                                                                                            }
                                                                                        } else if (thirdValue >= secondValue) {
                                                                                            break l3;
                                                                                        }
                                                                                        int i41 = opCounter;
                                                                                        int i42 = i41 & ~0x35 | ~i41 & 0x35;
                                                                                        int i43 = (i41 & 0x35) << 1;
                                                                                        int i44 = (i42 ^ i43) + ((i43 & i42) << 1);
                                                                                        opIndex = i44 % 128;
                                                                                        int i45 = i44 % 2;
                                                                                        break l3;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when an order or range test inside l3
                                                            // fails. The removal policy decides, and then
                                                            // control continues to the reset of sk below.
                                                            handleEvent(policy, tokenName);
                                                            int i24 = opIndex;
                                                            int i25 = i24 & 0x19;
                                                            int i26 = (i24 ^ 0x19 | i25) << 1;
                                                            int i27 = -((i24 | 0x19) & ~i25);
                                                            int i28 = (i26 & i27) + (i27 | i26);
                                                            opCounter = i28 % 128;
                                                            int i29 = i28 % 2;
                                                        }
                                                        // Every path through l3 ends here and jumps past the
                                                        // final handleEvent, so handleEvent runs at most
                                                        // once per call.
                                                        sk = null;
                                                        break l2;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached for a null response, a wrong length, a negative index, repeated
                        // indices or the parity that skips the comparisons. With FAIL this raises;
                        // with any other mode the load continues.
                        handleEvent(policy, tokenName);
                        int i3 = opIndex;
                        int i4 = i3 & 0x6d;
                        int i5 = i3 ^ 0x6d | i4;
                        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                        opCounter = i6 % 128;
                        int i7 = i6 % 2;
                    } else {
                        int i3 = opIndex;
                        int i4 = (i3 & 0x1a) + (i3 | 0x1a);
                        // On the IGNORE path, i4 is opIndex + 0x1a and i4 | 0xffffffff is -1, so
                        // i2 is i4 - 1. opCounter becomes (opIndex + 25) modulo 128, and no
                        // IdpBridge call is made.
                        i2 = (i4 & ~0) + (i4 | 0xffffffff);
                        opCounter = i2 % 128;
                        int i5 = i2 % 2;
                    }
                }
                // Only names the store contains produce a record. For an unknown name sk is still
                // null, and the unchecked cast on return yields null.
                if (containsToken(tokenName)) {
                    // i2 is opCounter + 111. It only refreshes opIndex before the validity test.
                    int i2 = opCounter + 111;
                    opIndex = i2 % 128;
                    int i3 = i2 % 2;
                    // A valid token has its data updated with AppleMordernMasterKey. Otherwise a
                    // stale fingerprint leads to resetToken. The two steps exclude each other, and
                    // when neither applies the stored token is used as it is.
                    if ((hasValidToken(tokenName) ? 31 : 71) != 71) {
                        int i4 = opCounter;
                        int i5 = (i4 ^ 0x65) + ((i4 & 0x65) << 1);
                        opIndex = i5 % 128;
                        int i6 = i5 % 2;
                        updateTokenData(tokenName, AppleMordernMasterKey);
                        int i7 = opCounter;
                        int i8 = i7 ^ 0x69;
                        int i9 = (i7 & 0x69) << 1;
                        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                        opIndex = i10 % 128;
                        int i11 = i10 % 2;
                    } else if (!!isFingerprintStale(tokenName)) {
                        int i4 = opCounter;
                        int i5 = (i4 ^ 0x6f | i4 & 0x6f) << 1;
                        int i6 = -(~i4 & 0x6f | i4 & ~0x6f);
                        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                        opIndex = i7 % 128;
                        int i8 = i7 % 2;
                        resetToken(tokenName);
                        int i9 = opIndex;
                        int i10 = i9 & ~0xb | ~i9 & 0xb;
                        int i11 = (i9 & 0xb) << 1;
                        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                        opCounter = i12 % 128;
                        int i13 = i12 % 2;
                    }
                    // Both key objects are derived from the same name and AppleMordernMasterKey
                    // after any update or reset above, so they come from the token's current
                    // stored state.
                    KeyParams signingKey = KeyFactory.createSecretKey(tokenName, AppleMordernMasterKey);
                    KeyLimits encryptionKey = KeyFactory.createPublicKey(tokenName, AppleMordernMasterKey);
                    // Only a secret key of type 1 is accepted. Any other type aborts with
                    // IdpRuntimeException, whose message is a decoded prefix, the token name, a
                    // decoded suffix and the type found, for example 2.
                    if (signingKey.getType() != 1) {
                        StringBuilder builder = new StringBuilder();
                        StringHelper.append(decodeChars(35, '\u103c', 432), builder, tokenName);
                        String errorMsg = builder.append(decodeChars(6, '\u9a25', 467).intern()).append(signingKey.getType()).toString();
                        Object[] args = new Object[0];
                        throw new IdpRuntimeException(errorMsg, args);
                    }
                    // The record bundles the name with both key objects. The public getters return
                    // it through an unchecked cast to T, so a caller expecting another Token
                    // subtype fails with ClassCastException at its own assignment.
                    sk = new TokenRecord(tokenName, signingKey, encryptionKey);
                    int i4 = opCounter;
                    int i5 = (i4 ^ 0x47) + ((i4 & 0x47) << 1);
                    opIndex = i5 % 128;
                    int i6 = i5 % 2;
                }
                int i2 = opCounter + 127 - 1;
                // i2 is opCounter + 126, and adding i2 | 0xffffffff, which is -1, gives i3 =
                // opCounter + 125. The result becomes opIndex.
                int i3 = (i2 & ~0) + (i2 | 0xffffffff);
                opIndex = i3 % 128;
                int i4 = i3 % 2;
                return (T) sk;
            }
            // Reached only by leaving l1 early, when the session store is active. The load is
            // refused with a StateException that carries a decoded message and no arguments.
            String message = decodeChars(17, '\0', 371).intern();
            Object[] args = new Object[0];
            throw new StateException(message, args);
        } catch (Throwable undeclared) {
            // Anything thrown, checked or not, leaves unchanged through sneakyThrow. This is how
            // an AuthFailure2 reaches the getters, which catch and convert it.
            throw sneakyThrow(undeclared);
        }
    }

    // Returns the name of the token whose stored number matches, or an empty string.
    private String getTokenNameAt(int position) {
        // out keeps the last matching name it sees. When several names share the same stored
        // number, the set's iteration order decides which one is returned.
        String out = new String();
        // The names come from listTokenNames, so only tokens that method keeps, those of type 1
        // and mode 0, are searched.
        Iterator<String> iterator = listTokenNames().iterator();
        int i1 = opCounter;
        int i2 = i1 & 0x5b;
        int i3 = i1 ^ 0x5b | i2;
        // i4 equals opCounter + 0x5b and is stored in opIndex before the loop. The loop never
        // writes opIndex on its matching path, only opCounter.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        opIndex = i4 % 128;
        int i5 = i4 % 2;
        while (true) {
            boolean hasNext = iterator.hasNext();
            int i6 = 0;
            if (!hasNext) {
                int i7 = opIndex;
                int i8 = (i7 ^ 0x3c) + ((i7 & 0x3c) << 1) - 1;
                opCounter = i8 % 128;
                int i9 = i8 % 2;
                return out;
            }
            int i7 = opIndex;
            // i8 is opIndex + 0x4d. Because opIndex stays fixed during the loop, every pass sees
            // the same parity, and when it is even each name is compared with position.
            int i8 = ((i7 | 0x4d) << 1) - (i7 ^ 0x4d);
            opCounter = i8 % 128;
            if (i8 % 2 == 0) {
                i6 = 1;
            }
            if (i6 != 0) {
                String name = iterator.next();
                // The comparison uses getTokenVersion for each listed name. For position 3, a
                // token whose stored number is 3 becomes the candidate and replaces any earlier
                // one.
                if ((getTokenVersion(name) == position ? 74 : 25) != 25) {
                    int i9 = opIndex;
                    int i10 = i9 & 0xf;
                    int i11 = i10 - ~(i9 ^ 0xf | i10) - 1;
                    opCounter = i11 % 128;
                    int i12 = i11 % 2;
                    int i13 = i9 | 0x1d;
                    int i14 = i13 << 1;
                    int i15 = -(~(i9 & 0x1d) & i13);
                    int i16 = (i14 ^ i15) + ((i15 & i14) << 1);
                    opCounter = i16 % 128;
                    int i17 = i16 % 2;
                    out = name;
                }
                // opCounter is refreshed from opIndex through IntMath.combine before the next
                // pass.
                int mixed = IntMath.combine(opIndex, 79, 1, 1);
                opCounter = mixed % 128;
                int i9 = mixed % 2;
                continue;
            }
            getTokenVersion(iterator.next());
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Starts provisioning in mode 2 with a KeySpec whose first flag is true and whose
     * SecureChannelConfig holds false and an empty byte array. Errors that provisionToken catches
     * are reported through callback.onError rather than thrown, and the call returns when
     * provisionToken returns.
     */
    public void createLowPlatformCouplingToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a configuration, TokenService.Listener callback) {
        SecureChannelConfig params = new SecureChannelConfig(false, new byte[0]);
        provisionToken(tokenName, configuration, 2, new KeySpec(true, params), callback);
        int i = opIndex;
        int i1 = (i ^ 0x56) + ((i & 0x56) << 1);
        // i1 is opIndex + 0x56, and ~i1 + 2 * i1 is i1 - 1, so after the call opCounter becomes
        // (opIndex + 0x55) modulo 128.
        int i2 = ~i1 + ((i1 & ~0) << 1);
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Synchronous creation with KeySpec.DEFAULT. It delegates to the three-argument createToken,
     * so protocol versions from V5 up are rejected there with IdpRuntimeException.
     */
    public <T extends Token> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a configuration) {
        try {
            int i = opCounter;
            // i1 equals opCounter + 0x5b, because (a & m) + (a | m) is a + m. The result becomes
            // opIndex.
            int i1 = (i & 0x5b) + (i | 0x5b);
            opIndex = i1 % 128;
            int i2 = i1 % 2;
            Token token0 = createToken(tokenName, configuration, KeySpec.DEFAULT);
            // i3 is opIndex + 25, and when it is even the created token is returned directly.
            int i3 = opIndex + 26 - 1;
            opCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 15 : 59) != 15) {
                return (T) token0;
            }
            try {
                Class<Object> klass = Object.class;
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null).invoke(null, null)).intValue();
                return (T) token0;
            } catch (Throwable error) {
                try {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable nested) {
                    throw nested;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Loads a token by name with no master key. loadToken receives null for AppleMordernMasterKey,
     * the name must be non-null, and storage is released afterwards whether the load succeeds or
     * fails.
     */
    public <T extends Token> T getToken(String tokenName) {
        try {
            int i = opIndex + 122 - 1;
            opCounter = i % 128;
            int i1 = i % 2;
            // Codec.requireAllNonNull checks the name before any store access or counter-driven
            // check runs.
            Codec.requireAllNonNull(new Object[]{tokenName});
            Token token;
            try {
                // The if (false) throw gives the try block a nominal AuthFailure2, so the catch
                // clause below can name that type even though loadToken declares no exceptions.
                // loadToken passes a real AuthFailure2 through sneakyThrow.
                if (false) {
                    throw (AuthFailure2) null;
                }
                token = loadToken(tokenName, null);
            } catch (AuthFailure2 sk) {
                // The failure's code and message are copied into an IdpStorageException that keeps
                // the failure as its cause. The message getter is looked up on AuthFailure2 by a
                // decoded name and invoked reflectively on the failure.
                int errorCode = sk.getCode();
                String message;
                try {
                    Class klass = AuthFailure2.class;
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(sk, null);
                } catch (Throwable error) {
                    // Reflection wraps anything thrown by the invoked method in
                    // InvocationTargetException. getCause unwraps it so the original exception
                    // propagates, while a lookup failure without a cause propagates as it is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                throw new IdpStorageException(errorCode, message, sk);
            } finally {
                // Runs on every exit, including the converted-exception path, so storage is
                // released once for each call.
                StorageBootstrap.releaseStorage();
            }
            // opIndex is refreshed from opCounter through IntMath.combine before the record is
            // returned.
            int mixed = IntMath.combine(opCounter, 53, 1, 1);
            opIndex = mixed % 128;
            int i2 = mixed % 2;
            return (T) token;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resolves id to a token name with getTokenNameAt, matching id against each listed token's
     * stored number, and then loads that name with no master key. id needs no null check because
     * it is a primitive.
     */
    public <T extends Token> T getTokenWithUserTokenId(int id) {
        try {
            int i1 = opIndex;
            int i2 = i1 & 0x4b;
            int i3 = (i1 ^ 0x4b | i2) << 1;
            int i4 = -((i1 | 0x4b) & ~i2);
            // i5 equals opIndex + 0x4b. i3 is 2(i1 | m), i4 is -(i1 ^ m), and the last step adds
            // them, giving i1 + m. When i5 is even, i6 is 81 and the token is returned from inside
            // the try.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            opCounter = i5 % 128;
            int i6 = i5 % 2 != 0 ? 36 : 81;
            Token token;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // Returning from inside the try still runs the finally block below, so storage is
                // released on this path too.
                if (i6 == 81) {
                    return loadToken(getTokenNameAt(id), null);
                }
                token = loadToken(getTokenNameAt(id), null);
            } catch (AuthFailure2 sk) {
                int errorCode = sk.getCode();
                String message;
                try {
                    Class klass = AuthFailure2.class;
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(sk, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                throw new IdpStorageException(errorCode, message, sk);
            } finally {
                StorageBootstrap.releaseStorage();
            }
            try {
                Class<Object> klass = Object.class;
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null).invoke(null, null)).intValue();
                return (T) token;
            } catch (Throwable error) {
                try {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable nested) {
                    throw nested;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Set<String> listTokenNames() {
        try {
            // result is whatever getKeyNames returns. The method clears it before leaving, so
            // callers only ever see the filtered set in accessor.
            Set<String> result = tokenRepository.getKeyNames();
            // accessor collects the filtered names and is the only set this method returns.
            HashSet<String> accessor = new HashSet<>();
            AuthFailure2 failure;
            Throwable error;
            l1: {
                Iterator<String> iterator;
                try {
                    try {
                        if (false) {
                            throw (AuthFailure2) null;
                        }
                        iterator = result.iterator();
                    } catch (AuthFailure2 caught) {
                        failure = caught;
                        break l1;
                    }
                } catch (Throwable thrown) {
                    error = thrown;
                    result.clear();
                    throw error;
                }
                int i = opIndex;
                int i1 = i & 0x11;
                int i2 = (i ^ 0x11 | i1) << 1;
                int i3 = -((i | 0x11) & ~i1);
                // i4 equals opIndex + 0x11 on entry and is recomputed from opCounter at the end of
                // each pass.
                int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                opCounter = i4 % 128;
                while (true) {
                    int i5 = i4 % 2;
                    boolean hasNext;
                    try {
                        try {
                            if (false) {
                                throw (AuthFailure2) null;
                            }
                            hasNext = iterator.hasNext();
                        } catch (AuthFailure2 caught) {
                            failure = caught;
                            break;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        result.clear();
                        throw error;
                    }
                    // At the end of iteration, result is cleared before the filtered set is
                    // returned.
                    if (!hasNext) {
                        result.clear();
                        int i6 = opIndex;
                        int i7 = i6 + 46;
                        // i7 | 0xffffffff is -1, so i8 is -2 + i7 + 1, which is opIndex + 45. It
                        // only refreshes opCounter.
                        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                        opCounter = i8 % 128;
                        int i9 = i8 % 2;
                        int i10 = (i6 ^ 0x19) + ((i6 & 0x19) << 1);
                        int i11 = i10 % 128;
                        opCounter = i11;
                        int i12 = i10 % 2;
                        // i13 is the new opCounter plus 0x67, and accessor is returned when i13 is
                        // odd.
                        int i13 = (i11 ^ 0x67) + ((i11 & 0x67) << 1);
                        opIndex = i13 % 128;
                        if ((i13 % 2 == 0 ? 91 : 53) != 91) {
                            return accessor;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    int i6 = opCounter;
                    int i7 = (i6 ^ 0x46) + ((i6 & 0x46) << 1);
                    int i8 = ~i7 + ((i7 & ~0) << 1);
                    opIndex = i8 % 128;
                    int i9 = i8 % 2;
                    String itemName;
                    byte mode;
                    int i10;
                    try {
                        try {
                            if (false) {
                                throw (AuthFailure2) null;
                            }
                            itemName = iterator.next();
                            // Type and mode are both read for every name, even one whose type is
                            // not 1. An AuthFailure2 from either read stops the listing.
                            byte type = getTokenType(itemName);
                            mode = getTokenMode(itemName);
                            i10 = type == 1 ? 1 : 0;
                        } catch (AuthFailure2 caught) {
                            failure = caught;
                            break;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        result.clear();
                        throw error;
                    }
                    // A name is kept only when its type is 1 and its mode is 0. Type 1 with mode 2
                    // is skipped, and so is type 2 with mode 0.
                    if (i10 == 1) {
                        int i11 = opCounter;
                        int i12 = i11 & 0x3d;
                        int i13 = (i11 ^ 0x3d | i12) << 1;
                        int i14 = -(~i12 & (i11 | 0x3d));
                        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                        opIndex = i15 % 128;
                        int i16 = i15 % 2;
                        if ((mode == 0 ? 64 : 37) == 64) {
                            int i17 = i11 & 0x55;
                            int i18 = -(-(i11 ^ 0x55 | i17));
                            int i19 = (i17 & i18) + (i18 | i17);
                            opIndex = i19 % 128;
                            int i20 = i19 % 2;
                            try {
                                try {
                                    if (false) {
                                        throw (AuthFailure2) null;
                                    }
                                    // HashSet ignores a repeated name, so each name appears at
                                    // most once in the result.
                                    accessor.add(itemName);
                                } catch (AuthFailure2 caught) {
                                    failure = caught;
                                    break;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                result.clear();
                                throw error;
                            }
                            int i21 = opIndex;
                            int i22 = (i21 & ~0x3b | ~i21 & 0x3b) - ~-(-((i21 & 0x3b) << 1)) - 1;
                            opCounter = i22 % 128;
                            int i23 = i22 % 2;
                        }
                    }
                    int i11 = opCounter;
                    int i12 = i11 & 0x53;
                    int i13 = -(-(i11 ^ 0x53 | i12));
                    // i4 becomes opCounter + 0x53, from the same 2(a | m) - (a ^ m) identity, and
                    // drives the next pass's counter step.
                    i4 = ((i12 | i13) << 1) - (i13 ^ i12);
                    opIndex = i4 % 128;
                }
            }
            try {
                // Converts the caught AuthFailure2 into an IdpStorageException with code, message
                // and cause. The new exception is caught at once so that result is cleared before
                // it is rethrown.
                int errorCode = failure.getCode();
                String message;
                try {
                    Class klass = AuthFailure2.class;
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(failure, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                throw new IdpStorageException(errorCode, message, failure);
            } catch (Throwable thrown) {
                error = thrown;
            }
            // Clears result on the failure path as well, so the set from getKeyNames is cleared
            // whichever way the method exits.
            result.clear();
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Synchronous provisioning for protocol versions below V5. out is the token name, accessor the
     * configuration cast to SessionFactory and program the KeySpec. The method opens a channel for
     * the name, pairs it with a NativeKey for the version in a ProvisionSession, and lets
     * createTokenInternal provision and reload the token. The KeySpec's custom data becomes the
     * key used for that reload.
     */
    public <T extends Token> T createToken(String out, com.gemalto.idp.mobile.otp.provisioning.a accessor, KeySpec program) {
        try {
            int i = opCounter;
            int i1 = i & 0x55;
            int i2 = -(-(i ^ 0x55 | i1));
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            // i3 equals opCounter + 0x55. Both parity arms do the same null check and version
            // read, one passing the arguments directly and one through an explicit array.
            opIndex = i3 % 128;
            l1: {
                int other;
                if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                    Codec.requireAllNonNull(out, accessor, program);
                    // The configuration must also be a SessionFactory, or this cast throws
                    // ClassCastException. A version at or above V5 leaves l1 and ends in
                    // IdpRuntimeException.
                    other = ((SessionFactory) accessor).getVersion();
                    if (other >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
                        break l1;
                    }
                } else {
                    Object[] obj = new Object[3];
                    obj[0] = out;
                    obj[1] = accessor;
                    obj[2] = program;
                    Codec.requireAllNonNull(obj);
                    other = ((SessionFactory) accessor).getVersion();
                    if (other >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
                        break l1;
                    }
                }
                Token token;
                try {
                    if (false) {
                        throw (AuthFailure2) null;
                    }
                    // The channel is created for this token name, and NativeKey receives the same
                    // version that createTokenInternal checks and passes to the provisioner.
                    Channel ch = ((SessionFactory) accessor).createChannel(out);
                    NativeKey se = new NativeKey(program, other);
                    // The custom data from the KeySpec's serviceConfig becomes
                    // createTokenInternal's customData. When it is null, the new token is reloaded
                    // with no master key.
                    token = createTokenInternal(out, new ProvisionSession(ch, se), other, program.serviceConfig.getCustomData());
                } catch (AuthFailure2 sk) {
                    int errorCode = sk.getCode();
                    String message;
                    try {
                        Class klass = AuthFailure2.class;
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(sk, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    throw new IdpStorageException(errorCode, message, sk);
                }
                int i5 = opIndex;
                int i6 = i5 & 0x35;
                int i7 = -(-(i5 ^ 0x35 | i6));
                int i8 = (i6 & i7) + (i7 | i6);
                opCounter = i8 % 128;
                int i9 = i8 % 2;
                return (T) token;
            }
            // Reached only for versions at or above V5, which this method refuses with a decoded
            // message. provisionToken, behind the asynchronous overloads, has no such version
            // test.
            String message = decodeChars(371, '\0', 0).intern();
            Object[] args = new Object[0];
            throw new IdpRuntimeException(message, args);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The asynchronous counterpart of createTokenInternal. It builds a ProvisionSession from the
     * configuration, refuses to run while a session is active, and runs the device check unless
     * the mode is IGNORE. It then rejects a stored name and starts session.provision with mode and
     * a CallbackRouter around this store and callback. Fingerprint, storage and password errors go
     * to callback.onError, and AuthFailure2 is converted to IdpStorageException first; in those
     * cases the method returns normally.
     */
    private void provisionToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a configuration, int mode, KeySpec keySpec, TokenService.Listener callback) {
        try {
            // mode is the only argument not null-checked, since it is a primitive. It is 1 when
            // called from createToken and 2 when called from createLowPlatformCouplingToken.
            Object[] args = new Object[4];
            args[0] = tokenName;
            int i1 = 1;
            args[1] = configuration;
            args[2] = keySpec;
            args[3] = callback;
            Codec.requireAllNonNull(args);
            // The same version goes to NativeKey and to session.provision, so both sides of the
            // session agree on the protocol.
            int version = ((SessionFactory) configuration).getVersion();
            // idpError and storageFailure are set by the catch clauses, which then use break l2 or
            // break l3 to reach the two error deliveries at the end of the method.
            IdpException idpError;
            l1: {
                l2: {
                    AuthFailure2 storageFailure;
                    l3: {
                        ProvisionSession session;
                        l4: {
                            l5: {
                                int i3;
                                l6: {
                                    RemovalPolicy.RemovalMode operation;
                                    byte[] result;
                                    byte[] resp;
                                    l7: {
                                        try {
                                            // These if (false) throws give each try block nominal
                                            // exception types so its catch clauses may name them.
                                            // The same pattern repeats before every guarded step
                                            // below.
                                            if (false) {
                                                throw (IdpStorageException) null;
                                            }
                                            if (false) {
                                                throw (PasswordManagerException) null;
                                            }
                                            if (false) {
                                                throw (AuthFailure2) null;
                                            }
                                            Channel channel = ((SessionFactory) configuration).createChannel(tokenName);
                                            NativeKey nativeKey = new NativeKey(keySpec, version);
                                            session = new ProvisionSession(channel, nativeKey);
                                            // This is the same refusal as in loadToken and
                                            // createTokenInternal: nothing is provisioned while
                                            // the session store is active.
                                            registerTokenHandlers();
                                            if (SecurityHub.getSessionStore().isActive()) {
                                                String message = decodeChars(17, '\0', 371).intern();
                                                Object[] noArgs = new Object[0];
                                                throw new StateException(message, noArgs);
                                            }
                                            operation = ((RemovalModeHolder) SecurityHub.getInstance().getConfiguration(decodeChars(10, '\0', 388).intern()))
                                                    .getAction();
                                            // IGNORE skips the device check and goes straight to
                                            // the duplicate-name test and session.provision.
                                            if (operation == RemovalPolicy.RemovalMode.IGNORE) {
                                                break l5;
                                            }
                                            // This is the same check as in loadToken. A null
                                            // response breaks out of l7 and reaches the
                                            // handleEvent after l9.
                                            result = new byte[128];
                                            resp = IdpBridge.instance.processBytes(result, decodeChars(6, '\0', 398).intern(), false);
                                            if ((resp != null ? 0 : 1) == 1) {
                                                break l7;
                                            }
                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                            idpError = error;
                                            break l2;
                                        } catch (AuthFailure2 failure) {
                                            storageFailure = failure;
                                            break l3;
                                        }
                                        int i4 = opIndex;
                                        int i5 = (i4 & 0x72) + (i4 | 0x72);
                                        // i5 is opIndex + 0x72, and adding i5 | 0xffffffff, which
                                        // is -1, gives i6 = opIndex + 0x71. When i6 is odd the
                                        // fast path requires a length of 5, otherwise a length of
                                        // 3.
                                        int i6 = (i5 & ~0) + (i5 | 0xffffffff);
                                        int i7 = i6 % 128;
                                        opCounter = i7;
                                        if ((i6 % 2 != 0 ? 77 : 83) != 83) {
                                            try {
                                                if (false) {
                                                    throw (DeviceFingerprintException) null;
                                                }
                                                if (false) {
                                                    throw (IdpStorageException) null;
                                                }
                                                if (false) {
                                                    throw (PasswordManagerException) null;
                                                }
                                                if (false) {
                                                    throw (AuthFailure2) null;
                                                }
                                                if ((resp.length == 5 ? 76 : 58) != 76) {
                                                    break l7;
                                                }
                                            } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                idpError = error;
                                                break l2;
                                            } catch (AuthFailure2 failure) {
                                                storageFailure = failure;
                                                break l3;
                                            }
                                        } else {
                                            try {
                                                if (false) {
                                                    throw (DeviceFingerprintException) null;
                                                }
                                                if (false) {
                                                    throw (IdpStorageException) null;
                                                }
                                                if (false) {
                                                    throw (PasswordManagerException) null;
                                                }
                                                if (false) {
                                                    throw (AuthFailure2) null;
                                                }
                                                if ((resp.length == 3 ? 57 : 12) == 12) {
                                                    break l7;
                                                }
                                            } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                idpError = error;
                                                break l2;
                                            } catch (AuthFailure2 failure) {
                                                storageFailure = failure;
                                                break l3;
                                            }
                                        }
                                        byte first;
                                        try {
                                            if (false) {
                                                throw (DeviceFingerprintException) null;
                                            }
                                            if (false) {
                                                throw (IdpStorageException) null;
                                            }
                                            if (false) {
                                                throw (PasswordManagerException) null;
                                            }
                                            if (false) {
                                                throw (AuthFailure2) null;
                                            }
                                            // The fast path requires resp[0] == 0. Any other value
                                            // breaks out of l7 to the detailed check.
                                            first = resp[0];
                                            if ((first == 0 ? 44 : 19) != 44) {
                                                break l7;
                                            }
                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                            idpError = error;
                                            break l2;
                                        } catch (AuthFailure2 failure) {
                                            storageFailure = failure;
                                            break l3;
                                        }
                                        int i8 = i7 + 33 - 1;
                                        // i8 is i7 + 32, and i9 is i8 - 1. When i9 is odd resp[1]
                                        // must also be zero; when it is even the test repeats
                                        // resp[0] instead.
                                        int i9 = ~i8 + ((i8 & ~0) << 1);
                                        opIndex = i9 % 128;
                                        if ((i9 % 2 == 0 ? 1 : 0) != 1) {
                                            try {
                                                if (false) {
                                                    throw (DeviceFingerprintException) null;
                                                }
                                                if (false) {
                                                    throw (IdpStorageException) null;
                                                }
                                                if (false) {
                                                    throw (PasswordManagerException) null;
                                                }
                                                if (false) {
                                                    throw (AuthFailure2) null;
                                                }
                                                if ((resp[1] == 0 ? 0 : 1) == 1) {
                                                    break l7;
                                                }
                                            } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                idpError = error;
                                                break l2;
                                            } catch (AuthFailure2 failure) {
                                                storageFailure = failure;
                                                break l3;
                                            }
                                        } else if ((first == 0 ? 0 : 1) != 0) {
                                            break l7;
                                        }
                                        // Both parity arms require resp[2] == 0. An all-zero
                                        // response then leaves through l6 and skips handleEvent.
                                        int mixed = Arith.mix(i7, 99, 1, 0, 1);
                                        opIndex = mixed % 128;
                                        if ((mixed % 2 == 0 ? 1 : 0) != 0) {
                                            try {
                                                if (false) {
                                                    throw (DeviceFingerprintException) null;
                                                }
                                                if (false) {
                                                    throw (IdpStorageException) null;
                                                }
                                                if (false) {
                                                    throw (PasswordManagerException) null;
                                                }
                                                if (false) {
                                                    throw (AuthFailure2) null;
                                                }
                                                if (resp[2] != 0) {
                                                    break l7;
                                                }
                                            } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                idpError = error;
                                                break l2;
                                            } catch (AuthFailure2 failure) {
                                                storageFailure = failure;
                                                break l3;
                                            }
                                        } else {
                                            try {
                                                if (false) {
                                                    throw (DeviceFingerprintException) null;
                                                }
                                                if (false) {
                                                    throw (IdpStorageException) null;
                                                }
                                                if (false) {
                                                    throw (PasswordManagerException) null;
                                                }
                                                if (false) {
                                                    throw (AuthFailure2) null;
                                                }
                                                if (resp[2] != 0) {
                                                    break l7;
                                                }
                                            } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                idpError = error;
                                                break l2;
                                            } catch (AuthFailure2 failure) {
                                                storageFailure = failure;
                                                break l3;
                                            }
                                        }
                                        int i10 = i7 & 0x25;
                                        // i3 equals i7 + 0x25, since ~-(-x) reduces so that the
                                        // whole is (i7 & m) + (i7 | m). opCounter receives i3
                                        // modulo 128 after l6.
                                        i3 = i10 - ~-(-(i7 ^ 0x25 | i10)) - 1;
                                        opIndex = i3 % 128;
                                        break l6;
                                    }
                                    l8: {
                                        l9: {
                                            // This is the detailed check when the fast path fails.
                                            // The response must have length 3 and hold
                                            // non-negative, pairwise distinct bytes, and any
                                            // failure breaks l9 and reaches the handleEvent after
                                            // it.
                                            if ((resp != null ? 7 : 45) == 7) {
                                                int i4 = opCounter;
                                                int i5 = i4 & 0xf;
                                                // i6 equals opCounter + 0xf, and i12 then equals i7
                                                // + 0x63 by the same 2(a | m) - (a ^ m) identity.
                                                int i6 = ((i4 ^ 0xf | i5) << 1) - ~-((i4 | 0xf) & ~i5) - 1;
                                                int i7 = i6 % 128;
                                                opIndex = i7;
                                                int i8 = i6 % 2;
                                                int i9 = i7 & 0x63;
                                                int i10 = (i7 | 0x63) & ~i9;
                                                int i11 = i9 << 1;
                                                int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
                                                int i13 = i12 % 128;
                                                opCounter = i13;
                                                if ((i12 % 2 != 0 ? 1 : 0) != 0) {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        // Both parity arms require resp.length == 3.
                                                        if ((resp.length == 3 ? 79 : 87) != 79) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                } else {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        if ((resp.length == 3 ? 0 : 1) == 1) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                }
                                                int i14 = (i13 ^ 0x45) + ((i13 & 0x45) << 1);
                                                opIndex = i14 % 128;
                                                if ((i14 % 2 == 0 ? 8 : 2) != 2) {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        // resp[0] must be non-negative in either parity arm,
                                                        // so the later lookup result[resp[0]] stays within 0
                                                        // to 127.
                                                        if ((resp[0] >= 0 ? 73 : 15) == 15) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                } else {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        if ((resp[0] >= 0 ? 61 : 56) != 61) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                }
                                                i13 += 47;
                                                int i15 = i13 % 128;
                                                opIndex = i15;
                                                int i16 = i13 % 2;
                                                byte second;
                                                try {
                                                    if (false) {
                                                        throw (DeviceFingerprintException) null;
                                                    }
                                                    if (false) {
                                                        throw (IdpStorageException) null;
                                                    }
                                                    if (false) {
                                                        throw (PasswordManagerException) null;
                                                    }
                                                    if (false) {
                                                        throw (AuthFailure2) null;
                                                    }
                                                    // resp[1] and then resp[2] must be non-negative,
                                                    // with counter refreshes between the two tests.
                                                    second = resp[1];
                                                    if ((second >= 0 ? 1 : 0) != 1) {
                                                        break l9;
                                                    }
                                                } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                    idpError = error;
                                                    break l2;
                                                } catch (AuthFailure2 failure) {
                                                    storageFailure = failure;
                                                    break l3;
                                                }
                                                int combined = BitOps.combine((i15 | 0x4c) << 1, i15 ^ 0x4c, 0, 1);
                                                int i17 = combined % 128;
                                                opCounter = i17;
                                                int i18 = combined % 2;
                                                byte third;
                                                try {
                                                    if (false) {
                                                        throw (DeviceFingerprintException) null;
                                                    }
                                                    if (false) {
                                                        throw (IdpStorageException) null;
                                                    }
                                                    if (false) {
                                                        throw (PasswordManagerException) null;
                                                    }
                                                    if (false) {
                                                        throw (AuthFailure2) null;
                                                    }
                                                    third = resp[2];
                                                    if ((third >= 0 ? 18 : 36) == 36) {
                                                        break l9;
                                                    }
                                                } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                    idpError = error;
                                                    break l2;
                                                } catch (AuthFailure2 failure) {
                                                    storageFailure = failure;
                                                    break l3;
                                                }
                                                int i19 = ((i17 ^ 0x25 | i17 & 0x25) << 1)
                                                        - ~-(~i17 & 0x25 | i17 & ~0x25) - 1;
                                                opIndex = i19 % 128;
                                                if ((i19 % 2 == 0 ? 0 : 1) != 1) {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        // resp[0] and resp[1] must differ, and both parity
                                                        // arms test the same inequality.
                                                        if ((resp[0] != second ? 1 : 0) == 0) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                } else {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        if ((resp[0] != second ? 27 : 30) != 27) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                }
                                                try {
                                                    if (false) {
                                                        throw (DeviceFingerprintException) null;
                                                    }
                                                    if (false) {
                                                        throw (IdpStorageException) null;
                                                    }
                                                    if (false) {
                                                        throw (PasswordManagerException) null;
                                                    }
                                                    if (false) {
                                                        throw (AuthFailure2) null;
                                                    }
                                                    // resp[1] and resp[2] must differ. When i20, which
                                                    // is i17 + 7, is odd, resp[0] and resp[2] must
                                                    // differ as well.
                                                    if ((second != third ? 6 : 55) == 55) {
                                                        break l9;
                                                    }
                                                } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                    idpError = error;
                                                    break l2;
                                                } catch (AuthFailure2 failure) {
                                                    storageFailure = failure;
                                                    break l3;
                                                }
                                                int i20 = (i17 ^ 7) + ((i17 & 7) << 1);
                                                opIndex = i20 % 128;
                                                if ((i20 % 2 == 0 ? 56 : 66) != 66) {
                                                    if ((second == third ? 17 : 54) == 17) {
                                                        break l9;
                                                    }
                                                } else {
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        if ((resp[0] == third ? 0 : 1) == 0) {
                                                            break l9;
                                                        }
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                }
                                                int i21;
                                                l10: {
                                                    l11: {
                                                        byte firstValue;
                                                        byte secondValue;
                                                        byte thirdValue;
                                                        try {
                                                            if (false) {
                                                                throw (DeviceFingerprintException) null;
                                                            }
                                                            if (false) {
                                                                throw (IdpStorageException) null;
                                                            }
                                                            if (false) {
                                                                throw (PasswordManagerException) null;
                                                            }
                                                            if (false) {
                                                                throw (AuthFailure2) null;
                                                            }
                                                            // The three indices read the 128-byte buffer, and
                                                            // firstValue must be below secondValue for the check
                                                            // to pass.
                                                            firstValue = result[resp[0]];
                                                            secondValue = result[second];
                                                            thirdValue = result[third];
                                                            if ((firstValue < secondValue ? 0 : 1) != 0) {
                                                                break l11;
                                                            }
                                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                            idpError = error;
                                                            break l2;
                                                        } catch (AuthFailure2 failure) {
                                                            storageFailure = failure;
                                                            break l3;
                                                        }
                                                        // i22 is 2(i17 | 0x2c) - (i17 ^ 0x2c) - 1, which is
                                                        // i17 + 0x2b. When it is odd, firstValue must be
                                                        // non-negative.
                                                        int i22 = ((i17 | 0x2c) << 1) - (i17 ^ 0x2c) - 1;
                                                        opIndex = i22 % 128;
                                                        if ((i22 % 2 == 0 ? 1 : 0) != 1) {
                                                            if ((firstValue >= 0 ? 79 : 49) != 79) {
                                                                break l11;
                                                            }
                                                        } else {
                                                            int i23;
                                                            try {
                                                                try {
                                                                    if (false) {
                                                                        throw (DeviceFingerprintException) null;
                                                                    }
                                                                    if (false) {
                                                                        throw (IdpStorageException) null;
                                                                    }
                                                                    if (false) {
                                                                        throw (PasswordManagerException) null;
                                                                    }
                                                                    if (false) {
                                                                        throw (AuthFailure2) null;
                                                                    }
                                                                    int i24 = 68 / 0;
                                                                    i23 = firstValue >= 0 ? 0 : 1;
                                                                } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                                    idpError = error;
                                                                    break l2;
                                                                } catch (AuthFailure2 failure) {
                                                                    storageFailure = failure;
                                                                    break l3;
                                                                }
                                                            } catch (Throwable error) {
                                                                throw error;
                                                            }
                                                            if (i23 != 0) {
                                                                break l11;
                                                            }
                                                        }
                                                        // firstValue must be at most 100. A larger value
                                                        // falls through to the handleEvent after l11.
                                                        if ((firstValue <= 100 ? 1 : 0) == 1) {
                                                            i17 += 99;
                                                            opIndex = i17 % 128;
                                                            if ((i17 % 2 == 0 ? 14 : 27) != 27) {
                                                                int i23;
                                                                try {
                                                                    Class<Object> klass = Object.class;
                                                                    byte seed = (byte) 0;
                                                                    byte seedCopy = (byte) seed;
                                                                    ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null)
                                                                            .invoke(null, null)).intValue();
                                                                    i23 = secondValue >= 0 ? 1 : 0;
                                                                } catch (Throwable error) {
                                                                    try {
                                                                        try {
                                                                            Throwable cause = error.getCause();
                                                                            if (cause != null) {
                                                                                throw cause;
                                                                            }
                                                                            throw error;
                                                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException nested) {
                                                                            idpError = nested;
                                                                            break l2;
                                                                        } catch (AuthFailure2 failure) {
                                                                            storageFailure = failure;
                                                                            break l3;
                                                                        }
                                                                    } catch (Throwable nested) {
                                                                        throw nested;
                                                                    }
                                                                }
                                                                if (i23 != 1) {
                                                                    break l11;
                                                                }
                                                            } else if ((secondValue >= 0 ? 1 : 0) == 0) {
                                                                break l11;
                                                            }
                                                            int i23 = opIndex;
                                                            int i24 = i23 & 0x73;
                                                            int i25 = -(-(i23 ^ 0x73 | i24));
                                                            int i26 = ((i24 | i25) << 1) - (i25 ^ i24);
                                                            int i27 = i26 % 128;
                                                            opCounter = i27;
                                                            int i28;
                                                            // secondValue must be non-negative, and at most 60
                                                            // when i26 is odd or at most 100 when it is even.
                                                            if ((i26 % 2 != 0 ? 9 : 53) != 53) {
                                                                int i29;
                                                                if (secondValue <= 60) {
                                                                    i29 = 38;
                                                                    i28 = 79;
                                                                } else {
                                                                    i28 = 79;
                                                                    i29 = 79;
                                                                }
                                                                if (i29 == 79) {
                                                                    break l11;
                                                                }
                                                            } else {
                                                                i28 = 79;
                                                                if ((secondValue <= 100 ? 7 : 58) != 7) {
                                                                    break l11;
                                                                }
                                                            }
                                                            if ((thirdValue >= 0 ? 0 : 1) == 0) {
                                                                int i29 = (i27 ^ 0x23) + ((i27 & 0x23) << 1);
                                                                int i30 = i29 % 128;
                                                                opIndex = i30;
                                                                // thirdValue must be non-negative, and at most 100
                                                                // when i29 is odd or at most 117 when it is even.
                                                                if ((i29 % 2 == 0 ? 1 : 0) != 1
                                                                        ? (thirdValue > 100 ? 78 : i28) != 78
                                                                        : (thirdValue <= 117 ? 93 : i28) == 93) {
                                                                    // With all ranges met, thirdValue >= firstValue
                                                                    // passes without an event, whether it lies below
                                                                    // secondValue (break l8) or not (break l10).
                                                                    // thirdValue < firstValue calls handleEvent. For 5,
                                                                    // 50 and 20 the check passes; for 5, 50 and 3 the
                                                                    // policy decides.
                                                                    if ((thirdValue < firstValue ? 0 : 1) != 0) {
                                                                        if (thirdValue < secondValue) {
                                                                            if ((thirdValue >= firstValue ? 1 : 0) != 1) {
                                                                                break l4;
                                                                            }
                                                                            int i31 = i30 & 0x4d;
                                                                            int i32 = (i30 ^ 0x4d | i31) << 1;
                                                                            int i33 = -(~i31 & (i30 | 0x4d));
                                                                            int i34 = ((i32 | i33) << 1) - (i32 ^ i33);
                                                                            opCounter = i34 % 128;
                                                                            int i35 = i34 % 2;
                                                                            if (thirdValue < secondValue) {
                                                                                int i36 = i30 & 0x59;
                                                                                i3 = ((i30 ^ 0x59 | i36) << 1)
                                                                                        - (~i36 & (i30 | 0x59));
                                                                                break l8;
                                                                            }
                                                                            break l4;
                                                                        }
                                                                        int i31 = i27 | 0xd;
                                                                        i21 = (i31 << 1) - (i31 & ~(i27 & 0xd));
                                                                    } else {
                                                                        int i31 = ((i30 ^ 0x23 | i30 & 0x23) << 1)
                                                                                - ~-(i30 & ~0x23 | ~i30 & 0x23) - 1;
                                                                        opCounter = i31 % 128;
                                                                        int i32 = i31 % 2;
                                                                        try {
                                                                            if (false) {
                                                                                throw (DeviceFingerprintException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (IdpStorageException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (PasswordManagerException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (AuthFailure2) null;
                                                                            }
                                                                            // thirdValue is below firstValue here. Under FAIL,
                                                                            // an exception of a declared type from handleEvent
                                                                            // is routed to callback.onError by the catch below.
                                                                            handleEvent(operation, tokenName);
                                                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                                            idpError = error;
                                                                            break l2;
                                                                        } catch (AuthFailure2 failure) {
                                                                            storageFailure = failure;
                                                                            break l3;
                                                                        }
                                                                        int i33 = opCounter;
                                                                        i21 = (i33 & 0x3a) + (i33 | 0x3a) - 1;
                                                                    }
                                                                    opIndex = i21 % 128;
                                                                    break l10;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (DeviceFingerprintException) null;
                                                        }
                                                        if (false) {
                                                            throw (IdpStorageException) null;
                                                        }
                                                        if (false) {
                                                            throw (PasswordManagerException) null;
                                                        }
                                                        if (false) {
                                                            throw (AuthFailure2) null;
                                                        }
                                                        // Reached when an order or range test inside l11
                                                        // fails. Unless handleEvent throws, provisioning
                                                        // continues.
                                                        handleEvent(operation, tokenName);
                                                    } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                                        idpError = error;
                                                        break l2;
                                                    } catch (AuthFailure2 failure) {
                                                        storageFailure = failure;
                                                        break l3;
                                                    }
                                                    int i22 = opIndex;
                                                    i21 = ((i22 | 0x47) << 1) - (i22 ^ 0x47);
                                                    opCounter = i21 % 128;
                                                }
                                                int i22 = i21 % 2;
                                                // Every detailed outcome continues to l4's exit and
                                                // so to provisioning, unless handleEvent threw.
                                                break l4;
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (DeviceFingerprintException) null;
                                            }
                                            if (false) {
                                                throw (IdpStorageException) null;
                                            }
                                            if (false) {
                                                throw (PasswordManagerException) null;
                                            }
                                            if (false) {
                                                throw (AuthFailure2) null;
                                            }
                                            // Reached when the response is null or fails a test of
                                            // l9: a wrong length, a negative byte or repeated
                                            // indices.
                                            handleEvent(operation, tokenName);
                                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                                            idpError = error;
                                            break l2;
                                        } catch (AuthFailure2 failure) {
                                            storageFailure = failure;
                                            break l3;
                                        }
                                        int i4 = opIndex;
                                        int i5 = i4 & 0x61;
                                        i3 = ((i4 | 0x61) & ~i5) + (i5 << 1);
                                    }
                                    // The fast path, the in-range orderings and the handleEvent
                                    // path above all set i3 and store it here in opCounter.
                                    opCounter = i3 % 128;
                                }
                                int i4 = i3 % 2;
                                break l4;
                            }
                            int i3 = opIndex;
                            int i4 = i3 & 0x21;
                            int i5 = i3 ^ 0x21 | i4;
                            // On the IGNORE path, i6 is opIndex + 0x21 and becomes opCounter
                            // before the duplicate test and provisioning.
                            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                            opCounter = i6 % 128;
                            int i7 = i6 % 2;
                        }
                        try {
                            if (false) {
                                throw (DeviceFingerprintException) null;
                            }
                            if (false) {
                                throw (PasswordManagerException) null;
                            }
                            if (false) {
                                throw (AuthFailure2) null;
                            }
                            // A name already in getTokenNames is rejected with an
                            // IdpStorageException whose message is a decoded prefix followed by
                            // the name. The catch below routes it to callback.onError rather than
                            // throwing it.
                            if (getTokenNames().contains(tokenName)) {
                                String message = decodeChars(28, '\0', 404).intern() + tokenName;
                                throw new IdpStorageException(message);
                            }
                            // Provisioning receives the protocol version, the mode, the KeySpec's
                            // custom data and a CallbackRouter built from this store and the
                            // caller's callback.
                            session.provision(tokenName, version, mode, keySpec.serviceConfig.getCustomData(), new CallbackRouter(this, callback));
                        } catch (DeviceFingerprintException | IdpStorageException | PasswordManagerException error) {
                            idpError = error;
                            break l2;
                        } catch (AuthFailure2 failure) {
                            storageFailure = failure;
                            break l3;
                        }
                        int i3 = opIndex;
                        int i4 = i3 & 0x49;
                        // i5 is (i3 & 0x49) + (i3 | 0x49), which is opIndex + 0x49, and it becomes
                        // opCounter once provisioning has been started.
                        int i5 = i4 + (i3 ^ 0x49 | i4);
                        opCounter = i5 % 128;
                        int i6 = i5 % 2;
                        break l1;
                    }
                    // AuthFailure2 becomes an IdpStorageException with the failure's code, its
                    // reflectively read message and the failure as cause, and is passed to
                    // callback.onError. The method then returns normally.
                    int errorCode = storageFailure.getCode();
                    String message;
                    try {
                        Class klass = AuthFailure2.class;
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(storageFailure, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    callback.onError(new IdpStorageException(errorCode, message, storageFailure));
                    break l1;
                }
                // Fingerprint, storage and password errors caught anywhere above reach the
                // callback unchanged.
                callback.onError(idpError);
            }
            // i3 is opIndex + 43 and refreshes opCounter before the method returns.
            int i3 = opIndex + 43;
            opCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : i1) != 0) {
                try {
                    int i4 = 59 / 0;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Works like getToken(String) but passes AppleMordernMasterKey to loadToken, where it feeds
     * updateTokenData and both key derivations. Both arguments must be non-null, and storage is
     * released afterwards.
     */
    public <T extends Token> T getToken(String tokenName, byte[] AppleMordernMasterKey) {
        try {
            int i = opIndex + 103;
            opCounter = i % 128;
            int i1 = i % 2;
            Codec.requireAllNonNull(tokenName, AppleMordernMasterKey);
            Token token;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                token = loadToken(tokenName, AppleMordernMasterKey);
            } catch (AuthFailure2 sk) {
                int errorCode = sk.getCode();
                String message;
                try {
                    Class klass = AuthFailure2.class;
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(sk, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                throw new IdpStorageException(errorCode, message, sk);
            } finally {
                StorageBootstrap.releaseStorage();
            }
            int i2 = opIndex;
            int i3 = i2 & 0x21;
            // i4 equals opIndex + 0x21, and the token is returned directly when it is even.
            int i4 = ((i2 | 0x21) & ~i3) + (i3 << 1);
            opCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : 0) != 1) {
                return (T) token;
            }
            try {
                Class<Object> klass = Object.class;
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null).invoke(null, null)).intValue();
                return (T) token;
            } catch (Throwable error) {
                try {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable nested) {
                    throw nested;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Looks up the name by stored number with getTokenNameAt and then loads it with
     * AppleMordernMasterKey, releasing storage afterwards.
     */
    public <T extends Token> T getTokenWithUserTokenId(int id, byte[] AppleMordernMasterKey) {
        try {
            int i1 = opIndex + 91;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            // Integer.valueOf never returns null, so only AppleMordernMasterKey can fail this
            // check.
            Codec.requireAllNonNull(Integer.valueOf(id), AppleMordernMasterKey);
            Token token;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                token = loadToken(getTokenNameAt(id), AppleMordernMasterKey);
            } catch (AuthFailure2 sk) {
                int errorCode = sk.getCode();
                String message;
                try {
                    Class klass = AuthFailure2.class;
                    byte seed = (byte) 0;
                    byte seedCopy = (byte) seed;
                    message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(sk, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                throw new IdpStorageException(errorCode, message, sk);
            } finally {
                StorageBootstrap.releaseStorage();
            }
            int i3 = opIndex;
            int i4 = (i3 ^ 0x4e) + ((i3 & 0x4e) << 1);
            // i4 is opIndex + 0x4e, and ~i4 + 2 * i4 is i4 - 1, so opCounter becomes opIndex +
            // 0x4d. The token is returned directly when i5 is even.
            int i5 = ~i4 + ((i4 & ~0) << 1);
            opCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) != 1) {
                return (T) token;
            }
            try {
                int i6 = 83 / 0;
                return (T) token;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Synchronous provisioning behind the three-argument createToken. It rejects versions from V5
     * up, refuses to run while a session is active, runs the device check under the removal mode
     * and rejects an already stored name. It then calls provisioner.provision and reloads the new
     * token through getToken, using customData as the master key when it is non-null. Unlike
     * provisionToken it throws its errors.
     */
    private <T extends Token> T createTokenInternal(String tokenName, Provisioner provisioner, int version, byte[] customData) {
        try {
            int i1 = opIndex + 123;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            // customData is not checked here, since a null value selects the reload with no master
            // key at the end.
            Codec.requireAllNonNull(tokenName, provisioner);
            // Versions from V5 up give IllegalArgumentException here. The public caller already
            // throws IdpRuntimeException for them, so this test guards other paths that reach this
            // method.
            if (version >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
                String message = decodeChars(371, '\0', 0).intern();
                throw new IllegalArgumentException(message);
            }
            registerTokenHandlers();
            if (SecurityHub.getSessionStore().isActive()) {
                String message = decodeChars(17, '\0', 371).intern();
                Object[] args = new Object[0];
                throw new StateException(message, args);
            }
            RemovalPolicy.RemovalMode policy = ((RemovalModeHolder) SecurityHub.getInstance().getConfiguration(decodeChars(10, '\0', 388).intern())).getAction();
            l1: {
                int i3;
                l2: {
                    l3: {
                        int i4;
                        int i5;
                        if (policy == RemovalPolicy.RemovalMode.IGNORE) {
                            int i6 = opCounter;
                            // On the IGNORE path, i4 and i5 are the XOR and the AND of opCounter
                            // with 0x11, so i3 = i4 + 2 * i5 below is opCounter + 0x11.
                            i4 = i6 & ~0x11 | ~i6 & 0x11;
                            i5 = i6 & 0x11;
                        } else {
                            byte[] result = new byte[128];
                            // This is the same check as in loadToken and provisionToken, against a
                            // fresh 128-byte buffer.
                            byte[] resp = IdpBridge.instance.processBytes(result, decodeChars(6, '\0', 398).intern(), false);
                            if ((resp != null ? 96 : 25) != 25) {
                                int i6 = opIndex;
                                // i7 is opIndex + 0x19 and becomes opCounter before the length
                                // test.
                                int i7 = ((i6 ^ 0x19 | i6 & 0x19) << 1) - (~i6 & 0x19 | i6 & ~0x19);
                                opCounter = i7 % 128;
                                int i8 = i7 % 2;
                                // This is the fast path for a length-3 response. i9 is opIndex +
                                // 0x3f; when it is even resp[0], resp[1] and resp[2] must be zero,
                                // and when it is odd resp[1] is tested in place of resp[0]. A pass
                                // leaves l2 and skips handleEvent.
                                if ((resp.length == 3 ? 63 : 65) != 65) {
                                    int i9 = (i6 & ~0x3f | 0x3f & ~i6) + ((i6 & 0x3f) << 1);
                                    opCounter = i9 % 128;
                                    if (((i9 % 2 != 0 ? 1 : 0) != 1 ? (resp[0] == 0 ? 1 : 0) != 0
                                            : (resp[1] == 0 ? 1 : 0) != 0) && (resp[1] == 0 ? 0 : 1) != 1) {
                                        int combined = IntMath.combine(i6 & 0x16, i6 | 0x16, 0, 1);
                                        opCounter = combined % 128;
                                        int i10 = combined % 2;
                                        if (resp[2] == 0) {
                                            int i11 = ((i6 | 0x20) << 1) - (i6 ^ 0x20);
                                            // i11 is opIndex + 0x20, and adding -1 gives i3, which
                                            // is carried past l2 into opIndex.
                                            i3 = (i11 & ~0) + (i11 | 0xffffffff);
                                            opCounter = i3 % 128;
                                            break l2;
                                        }
                                    }
                                }
                            }
                            // This is the detailed check when the fast path fails, with the same
                            // structure as in loadToken: length 3, non-negative and distinct
                            // indices, and ordered values within range.
                            if ((resp != null ? 31 : 86) == 31) {
                                int i6 = opCounter;
                                int i7 = i6 & 0x27;
                                int i8 = i6 ^ 0x27 | i7;
                                int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                                opIndex = i9 % 128;
                                int mixed = MixHelper.mix(i9, 2, i6, 43, 1);
                                // ((x | -1) << 1) - ~x equals x - 1, so opIndex receives the
                                // MixHelper result minus one, modulo 128.
                                int i10 = ((mixed | 0xffffffff) << 1) - ~mixed;
                                int i11 = i10 % 128;
                                opIndex = i11;
                                int i12 = i10 % 2;
                                if ((resp.length == 3 ? 1 : 0) == 1) {
                                    // When i11 + 11 is odd the detailed comparison is skipped, and
                                    // the path ends at the handleEvent after this block.
                                    int i13 = i11 + 11;
                                    opCounter = i13 % 128;
                                    if ((i13 % 2 != 0 ? 1 : 0) == 0) {
                                        byte first = resp[0];
                                        if ((first >= 0 ? 1 : 0) != 0) {
                                            int i14 = (i11 & ~0x57 | ~i11 & 0x57) + ((i11 & 0x57) << 1);
                                            opCounter = i14 % 128;
                                            if ((i14 % 2 != 0 ? 1 : 0) != 1 ? (resp[1] >= 0 ? 0 : 1) == 0
                                                    : (resp[1] >= 0 ? 1 : 0) == 1) {
                                                byte third = resp[2];
                                                if ((third >= 0 ? 14 : 91) != 91) {
                                                    i11 += 95;
                                                    int i15 = i11 % 128;
                                                    opCounter = i15;
                                                    // resp[1] must differ from resp[0] in either parity
                                                    // arm; the two arms only order the operands
                                                    // differently.
                                                    if ((i11 % 2 != 0 ? 0 : 1) != 1 ? (resp[1] != first ? 10 : 73) != 73
                                                            : (first != resp[1] ? 29 : 94) == 29) {
                                                        byte second = resp[1];
                                                        if ((second != third ? 94 : 73) != 73) {
                                                            int i16 = i15 + 20 - 1;
                                                            opIndex = i16 % 128;
                                                            int i17 = i16 % 2;
                                                            if ((first == third ? 75 : 4) == 4) {
                                                                byte firstValue = result[first];
                                                                byte secondValue = result[second];
                                                                byte thirdValue = result[third];
                                                                l4: {
                                                                    // firstValue must be below secondValue and
                                                                    // non-negative. It must be at most 100 when i20 is
                                                                    // even or at most 78 when odd, and secondValue must
                                                                    // lie between 0 and 100.
                                                                    if ((firstValue < secondValue ? 0 : 1) == 0) {
                                                                        i15 += 72;
                                                                        int i18 = ~i15 + ((i15 & ~0) << 1);
                                                                        int i19 = i18 % 128;
                                                                        opIndex = i19;
                                                                        if ((i18 % 2 == 0 ? 44 : 21) == 44) {
                                                                            try {
                                                                                throw null;
                                                                            } catch (Throwable error) {
                                                                                throw error;
                                                                            }
                                                                        }
                                                                        if ((firstValue >= 0 ? 98 : 46) == 98) {
                                                                            int i20 = (i19 ^ 0x15) + ((i19 & 0x15) << 1);
                                                                            opCounter = i20 % 128;
                                                                            if (((i20 % 2 != 0 ? 0 : 1) != 0
                                                                                    ? (firstValue <= 100 ? 1 : 0) != 0
                                                                                    : (firstValue <= 78 ? 0 : 1) != 1)
                                                                                    && (secondValue >= 0 ? 0 : 1) == 0) {
                                                                                i19 += 114;
                                                                                int i21 = i19 - 1;
                                                                                int i22 = i21 % 128;
                                                                                opCounter = i22;
                                                                                int i23 = i21 % 2;
                                                                                if ((secondValue <= 100 ? 44 : 84) == 44) {
                                                                                    int i24 = i22 + 8 - 1;
                                                                                    opIndex = i24 % 128;
                                                                                    if ((i24 % 2 == 0 ? 1 : 0) != 1) {
                                                                                        if ((thirdValue >= 0 ? 1 : 0) != 1) {
                                                                                            break l4;
                                                                                        }
                                                                                    } else {
                                                                                        int i25;
                                                                                        try {
                                                                                            int i26 = 72 / 0;
                                                                                            i25 = thirdValue >= 0 ? 25 : 74;
                                                                                        } catch (Throwable error) {
                                                                                            throw error;
                                                                                        }
                                                                                        if (i25 == 74) {
                                                                                            break l4;
                                                                                        }
                                                                                    }
                                                                                    int i25 = (i22 & ~7 | ~i22 & 7)
                                                                                            - ~-(-((i22 & 7) << 1)) - 1;
                                                                                    opIndex = i25 % 128;
                                                                                    int i26 = i25 % 2;
                                                                                    // thirdValue must be at most 100. A larger value, or
                                                                                    // any failed test above it, reaches the handleEvent
                                                                                    // after l4.
                                                                                    if ((thirdValue <= 100 ? 71 : 72) == 71) {
                                                                                        int i27 = i22 ^ 0x6f;
                                                                                        int i28 = (i22 & 0x6f | i27) << 1;
                                                                                        int i29 = -i27;
                                                                                        int i30 = (i28 & i29) + (i29 | i28);
                                                                                        int i31 = i30 % 128;
                                                                                        opIndex = i31;
                                                                                        int i32 = i30 % 2;
                                                                                        // thirdValue below firstValue calls handleEvent and
                                                                                        // leaves l1. A value at or above firstValue leaves
                                                                                        // l1 with no event, whichever side of secondValue it
                                                                                        // falls. For 5, 50 and 20 there is no event; for 5,
                                                                                        // 50 and 3 there is one.
                                                                                        if ((thirdValue < firstValue ? 88 : 55) != 55) {
                                                                                            int i33 = (i22 & ~0x39 | ~i22 & 0x39)
                                                                                                    + ((i22 & 0x39) << 1);
                                                                                            opIndex = i33 % 128;
                                                                                            int i34 = i33 % 2 == 0 ? 1 : 0;
                                                                                            handleEvent(policy, tokenName);
                                                                                            if (i34 != 1) {
                                                                                                break l1;
                                                                                            }
                                                                                            try {
                                                                                                throw null;
                                                                                            } catch (Throwable error) {
                                                                                                throw error;
                                                                                            }
                                                                                        }
                                                                                        if (thirdValue >= secondValue) {
                                                                                            i31 += 95;
                                                                                            opCounter = i31 % 128;
                                                                                            int i33 = i31 % 2;
                                                                                            break l1;
                                                                                        }
                                                                                        if ((thirdValue >= firstValue ? 83 : 78) != 83) {
                                                                                            break l1;
                                                                                        }
                                                                                        int i33 = ((i22 ^ 0x29 | i22 & 0x29) << 1)
                                                                                                - (i22 & ~0x29 | ~i22 & 0x29);
                                                                                        int i34 = i33 % 128;
                                                                                        opIndex = i34;
                                                                                        int i35 = i33 % 2;
                                                                                        if (thirdValue < secondValue) {
                                                                                            int i36 = i34 & 1;
                                                                                            int i37 = i36 - ~-(-(i34 ^ 1 | i36)) - 1;
                                                                                            opCounter = i37 % 128;
                                                                                            int i38 = i37 % 2;
                                                                                        }
                                                                                        break l1;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // A failed order or range test. The policy decides,
                                                                // and then l3 is left so opIndex is refreshed from
                                                                // i3.
                                                                handleEvent(policy, tokenName);
                                                                int i18 = opCounter;
                                                                // i3 equals opCounter + 0x5d, since 2(a | m) - ((a ^
                                                                // m) - 1) - 1 is a + m.
                                                                i3 = ((i18 | 0x5d) << 1) - ~-(~i18 & 0x5d | i18 & ~0x5d)
                                                                        - 1;
                                                                break l3;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached for a null response, a wrong length, negative or repeated
                            // indices, or the parity that skips the comparisons.
                            handleEvent(policy, tokenName);
                            int i6 = opCounter;
                            int i7 = i6 & ~0x1f | ~i6 & 0x1f;
                            int i8 = (i6 & 0x1f) << 1;
                            i5 = i8 & i7;
                            // i4 and i5 are the XOR and the AND of i7 and i8, so i3 = i4 + 2 * i5
                            // is i7 + i8, which is opCounter + 0x1f.
                            i4 = i7 ^ i8;
                        }
                        i3 = i4 + (i5 << 1);
                    }
                    opIndex = i3 % 128;
                }
                int i4 = i3 % 2;
            }
            // The duplicate-name test comes after the device check and before provisioning. Here
            // the IdpStorageException is thrown to the caller, with a decoded prefix joined to the
            // name by MixHelper.concat.
            if (getTokenNames().contains(tokenName)) {
                StringBuilder builder = new StringBuilder();
                String message = MixHelper.concat(decodeChars(28, '\0', 404), builder, tokenName);
                throw new IdpStorageException(message);
            }
            l5: {
                try {
                    if (false) {
                        throw (IdpProvisioningException) null;
                    }
                    if (false) {
                        throw (AuthFailure2) null;
                    }
                    // An IdpProvisioningException from the provisioner propagates unchanged. An
                    // AuthFailure2 becomes an IdpStorageException with its code and message but,
                    // unlike in the getters, without the failure attached as cause.
                    provisioner.provision(tokenName, version);
                } catch (IdpProvisioningException error) {
                    throw error;
                } catch (AuthFailure2 failure) {
                    int errorCode = failure.getCode();
                    String message;
                    try {
                        Class klass = AuthFailure2.class;
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        message = (String) klass.getMethod(decodeXorString(seed, seedCopy, (byte) seedCopy), null).invoke(failure, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    throw new IdpStorageException(errorCode, message);
                }
                int i3 = opIndex;
                int i4 = i3 & ~0x5d | ~i3 & 0x5d;
                int i5 = -(-((i3 & 0x5d) << 1));
                int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                opCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            // With no customData the token is reloaded by name alone. Otherwise customData is
            // passed as AppleMordernMasterKey, and either getter releases storage before
            // returning.
            if ((customData == null ? 0 : 1) != 1) {
                int i3 = opCounter;
                int i4 = i3 & 0x6f;
                int i5 = i3 ^ 0x6f | i4;
                int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                opIndex = i6 % 128;
                int i7 = i6 % 2;
                // getToken runs loadToken, which repeats the session and device checks. A failing
                // device response can therefore reach handleEvent a second time within the same
                // creation call.
                Token token = getToken(tokenName);
                int i8 = opIndex;
                int i9 = i8 & ~0x6f | ~i8 & 0x6f;
                int i10 = (i8 & 0x6f) << 1;
                // i11 equals opIndex + 0x6f, and the token is returned directly when it is even.
                int i11 = (i9 & i10) + (i10 | i9);
                opCounter = i11 % 128;
                if ((i11 % 2 != 0 ? 6 : 59) != 59) {
                    try {
                        Class<Object> klass = Object.class;
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        ((Integer) klass.getMethod(decodeCipherString(seed, seedCopy, (byte) seedCopy), null).invoke(null, null)).intValue();
                        return (T) token;
                    } catch (Throwable error) {
                        try {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        } catch (Throwable nested) {
                            throw nested;
                        }
                    }
                }
                return (T) token;
            }
            Token token = getToken(tokenName, customData);
            int i3 = opCounter;
            int i4 = i3 & 0x47;
            // i5 equals opCounter + 0x47 and becomes opIndex before the reloaded token is
            // returned.
            int i5 = i4 - ~(i3 ^ 0x47 | i4) - 1;
            opIndex = i5 % 128;
            int i6 = i5 % 2;
            return (T) token;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Asynchronous creation in mode 1. The arguments are the token name, the configuration, the
     * key specification and the listener, passed on unchanged to provisionToken. Unlike the
     * synchronous overloads, this path has no protocol-version limit.
     */
    public void createToken(String tempOpVar1, com.gemalto.idp.mobile.otp.provisioning.a question, KeySpec go, TokenService.Listener solidify) {
        int i = opCounter;
        int i1 = i & 0x45;
        int i2 = (i ^ 0x45 | i1) << 1;
        int i3 = -((i | 0x45) & ~i1);
        // i4 equals opCounter + 0x45 and is stored in opIndex before provisioning starts.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        opIndex = i4 % 128;
        provisionToken(tempOpVar1, question, 1, go, solidify);
        int i5 = opCounter;
        int i6 = i5 & 0x79;
        int i7 = i5 | 0x79;
        // i8 is (i6 ^ i7) + 2(i6 & i7) with i6 = i5 & m and i7 = i5 | m, which is i5 + 0x79.
        // opIndex receives it after provisionToken returns.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        opIndex = i8 % 128;
        int i9 = i8 % 2;
    }

    private static void initXorKeys() {
        // Called from the static initializer, so the table is in place before any decodeXorString
        // call.
        xorKeys = new byte[]{};
        xorSeed = 165;
    }

    // Decodes a reflective method name from the xor key table.
    private static String decodeXorString(byte valueSeed, byte indexSeed, short lengthSeed) {
        // The start value, the output length and the table index are each affine in one seed. With
        // every seed at 0, as all callers pass, the result has 10 characters and the table is read
        // from index 4 onward.
        int value = 103 - valueSeed * 4;
        int length = 10 - lengthSeed * 3;
        byte[] keys = xorKeys;
        int index = 4 - indexSeed * 3;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (keys == null) {
            value = last + -value - 7;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Each byte is written before the stop test, so out[last] holds the final value. The
            // next value subtracts the table entry and 7, so for keys[index] = 2 a value v becomes
            // v - 9.
            out[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], 0) maps each byte b to the char b & 0xff, so a byte with the high
                // bit set becomes a char from 128 to 255.
                return new String(out, 0);
            }
            pos++;
            value = value + -keys[index] - 7;
            index++;
        }
    }

    // Decodes a reflective method name from the cipher byte table.
    private static String decodeCipherString(byte indexSeed, byte valueSeed, byte lengthSeed) {
        // With seeds of 0 the output has 8 characters, and the index starts at 3 but is
        // incremented before each read, so entries 4 to 10 are used.
        int index = 3 - indexSeed * 2;
        int value = valueSeed * 3 + 104;
        int length = lengthSeed * 3 + 8;
        byte[] bytes = cipherBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (bytes == null) {
            value = value + -last + 3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            index++;
            // Each next value is the previous value minus the table entry plus 3. For an entry of
            // 5, a value v becomes v - 2.
            value = value + -bytes[index] + 3;
        }
    }

    private static void initCipherBytes() {
        // Called from the static initializer, so the table is in place before any
        // decodeCipherString call.
        cipherBytes = new byte[]{};
        keyOffset = 96;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked and erased, so the original throwable is thrown
        // as it is. At call sites T is inferred as RuntimeException, so nothing needs declaring.
        // The RuntimeException return type lets callers write throw sneakyThrow(x), so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    // What the removal policy does with a token whose device binding no longer holds: FAIL
    // raises the fingerprint error, IGNORE goes on.
    private void handleEvent(RemovalPolicy.RemovalMode policy, String tokenName)
            throws DeviceFingerprintException, PasswordManagerException, IdpStorageException {
        // Any mode other than FAIL, including IGNORE, returns without effect. Whatever
        // ErrorMessages.raise does with code -122 happens in the caller's context, and in
        // provisionToken an exception of a declared type is routed to callback.onError.
        if (policy == RemovalPolicy.RemovalMode.FAIL) {
            ErrorMessages.raise(-122);
        }
    }
}
