/*
 * Keeps tokens in a native key store. Token metadata such as version, type, mode, nonce and slots
 * is read through KeyFactory, and token data is written through the shared NativeBridge calls
 * keyedCall and keyedSessionCall. Token names come from the FeatureSet repository returned by
 * EngineProvider. deleteToken and verifyToken check that a token is present, run updateToken to
 * clear auth-mode keyring entries, and call StorageBootstrap.releaseStorage once that check
 * starts. applyRootPolicy runs those paths and ends by throwing RootPolicyException, while the two
 * register methods pass class lists to verifyIntegrity, which reports a TamperHandler through
 * IdpBridge when its check fails.
 */
package util.auth.base;

import lombok.SneakyThrows;

import android.content.Context;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.gemalto.idp.mobile.core.root.RootPolicyException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ArrayCopier;
import util.math.Arith;
import unnamed.AuthMode;
import unnamed.BitMath;
import unnamed.ContextHolder;
import unnamed.IntMath;
import unnamed.KeySpec;
import unnamed.RootPolicyHandler;
import unnamed.SecurityModule;
import unnamed.SeedRequest;
import unnamed.ServiceConfig;
import unnamed.TokenStorage;

import util.idp.api.EngineProvider;
import util.idp.api.FeatureSet;
import util.secure.memory.SecureHandle;
import util.sdk.core.authstore.AuthModeStore;
import util.fingerprint.transform.FingerprintCallback;
import util.codec.Codec;
import util.codec.DebuggerDetector;
import util.codec.ErrorMessages;
import util.crypto6.ByteMath;
import util.codec5.HexCodec;
import util.sdk.core.engine.CoreEngine;
import util.fingerprint.FingerprintToken;
import util.fingerprint.KeyPolicyUtil;
import util.fingerprint.SecureChannelConfig;
import util.a.y.nativebridge.KeyFactory;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.a.y.nativebridge.NativeBridge;
import util.a.y.nativebridge.NativeKey;
import util.sdk.core.persistence.PersistenceManager;
import util.sdk.core.persistence.PersistenceStore;
import util.codec2.ProtocolUtil;
import util.provisioning.BaseParameters;
import util.provisioning.CcmParameters;
import util.provisioning.EaxParameters;
import util.provisioning.GcmParameters;
import util.provisioning.ProvisioningClient;
import util.provisioning.ProvisioningClient2;
import util.provisioning.ProvisioningExchange;
import util.provisioning.ProvisioningParams;
import util.secure.core.provisioning.ProvisioningProtocol;
import util.provisioning.SecureChannelHandler;
import util.auth.error.AuthFailure2;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.auth.error.StorageBootstrap;
import util.sdk.core.session.SessionManager;
import util.sdk.core.tamper.TamperHandler;
import util.sdk.core.transport.TransportClient;

/**
 * Token storage backed by the native key store.
 *
 * <p>Stores, updates and removes tokens through {@link NativeBridge}, compares stored device
 * fingerprints with {@link FingerprintToken} and can check the integrity of the classes it
 * relies on.</p>
 */
public class SecureTokenStore implements TokenStorage
{
    /**
     * Key bytes read by decodeMethodName and installed by initDecodeKey from the static
     * initializer. This null field initializer appears before the static block in the source, so
     * it runs first, and the value set by initDecodeKey is the one that decoding sees.
     */
    private static byte[] decodeKey = null;
    /**
     * Set to 63 by initDecodeKey. Callers take decodeKeyIndex & 1, which is 1, as the index, and
     * that minus 1, which is 0, as the base. So each exception-message lookup in this class calls
     * decodeMethodName(1, 0, 0).
     */
    private static int decodeKeyIndex;
    /**
     * Delta bytes read by decodeClassName. loadTokenData and updateToken also read single entries
     * such as table[53] and table[14] directly and pass them to decodeClassName. Changing an entry
     * therefore can change both where a decoded name starts and the deltas it adds.
     */
    private static byte[] decodeTable = null;
    private static int decodeTableIndex;
    /**
     * Amount subtracted from every decoded character in decodeString. initCharShift sets it to 49.
     * That method is public, so a later call puts the value back to 49.
     */
    private static int charShift;
    /**
     * stateCounter and stateCounterAlt are shared by all instances and threads with no locking.
     * Most methods read one counter, add a constant, store the sum modulo 128 in the other, and
     * use the parity of the sum to pick a branch. The bitwise forms are additions written out: (x
     * ^ k) + ((x & k) << 1), ((x | k) << 1) - (x ^ k) and (x & k) + (x | k) all equal x + k. For x
     * = 44 and k = 77, x ^ k is 97 and x & k is 12, so the first form gives 97 + 24 = 121.
     */
    private static int stateCounter;
    /**
     * Partner counter. The static initializer sets it to 1 and sets stateCounter to 0. It then
     * sets stateCounter to (1 + 43) % 128 = 44, so the first method call mixes from 44 or from 1,
     * depending on which counter it reads.
     */
    private static int stateCounterAlt;
    /**
     * Shared NativeBridge.instance, assigned in the static initializer before any constructor
     * runs. The constructor passes the fingerprint callback to its flush method. storeToken and
     * updateTokenData send token data through its keyedCall and keyedSessionCall methods.
     */
    private static NativeBridge tokenCache;
    /**
     * Per-instance repository from EngineProvider.getInstance(). hasToken, listTokenNames and
     * applyRootPolicy read its key names, and updateToken asks it through containsKey whether a
     * key is still present.
     */
    protected FeatureSet tokenRepository;
    /**
     * Created by the first constructor call and kept in the class from then on. The static
     * initializer sets it to null explicitly, so the first instance finds it empty and creates
     * one.
     */
    private static FingerprintCallback fingerprintHolder;

    /**
     * Binds this instance to the engine repository. Only when no callback exists yet does it
     * create the shared FingerprintCallback and hand it to the NativeBridge through flush. Later
     * instances reuse the existing callback and do not call flush again.
     */
    public SecureTokenStore() {
        this.tokenRepository = EngineProvider.getInstance();
        if (SecureTokenStore.fingerprintHolder == null) {
            SecureTokenStore.fingerprintHolder = new FingerprintCallback();
            SecureTokenStore.tokenCache.flush(SecureTokenStore.fingerprintHolder);
        }
    }

    /**
     * Throws any Throwable without a throws clause. At the call sites T is inferred as
     * RuntimeException, so the unchecked cast lets checked exceptions pass through unchanged. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t), which the
     * language treats as ending the path, so no dummy return is needed after it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(final int rotation, final int offset, final int length, final String source, final boolean reverse) {
        // Reads stateCounter and stores (state + 47) % 128 in stateCounterAlt. Decoding takes
        // place on the path where state + 47 is odd, as with the initial value 44, which gives 91.
        int state = SecureTokenStore.stateCounter;
        final int mixed = state + 47;
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 40 : 22) != 40) {
            Object chars;
            if ((source != null ? 0 : 1) != 0) {
                chars = source;
            } else {
                state += 31;
                SecureTokenStore.stateCounterAlt = state % 128;
                final int sourceParity = state % 2;
                // A non-null source is copied into a new char array, and stateCounterAlt moves on
                // by 31 along the way.
                chars = source.toCharArray();
            }
            final char[] input = (char[]) chars;
            // The output always has exactly length characters, whatever the source length. Each
            // position reads input[index], so the source must be at least length characters long,
            // or the read goes past its end.
            final char[] output = new char[length];
            int index = 0;
            while ((index < length ? 35 : 19) == 35) {
                // The branch for each character is chosen by the parity of stateCounter + 79.
                // stateCounter is not changed inside the loop, so every character of one call
                // takes the same branch.
                final int step = SecureTokenStore.stateCounter + 79;
                SecureTokenStore.stateCounterAlt = step % 128;
                if (step % 2 == 0) {
                    output[index] = (char) ((output[index] = (char) (offset % input[index])) >> SecureTokenStore.charShift);
                    index += 119;
                } else {
                    // On this path each character becomes input plus offset minus charShift, cast
                    // back to char so it wraps modulo 65536. With offset 117 from loadTokenData's
                    // call and charShift 49, each source character is raised by 68.
                    output[index] = (char) ((output[index] = (char) (input[index] + offset)) - SecureTokenStore.charShift);
                    index++;
                }
            }
            if ((rotation > 0 ? 0 : 1) != 1) {
                final char[] rotated = new char[length];
                ArrayCopier.rotate(output, 0, rotated, 0, length, length, rotation, rotated, 0, output, rotation, rotated, rotation, output, 0);
            }
            char[] result;
            // When reverse is true the characters are mirrored, so an output of "abc" becomes
            // "cba". The counter writes around the copy do not change the result.
            if (reverse) {
                final int reverseState = SecureTokenStore.stateCounterAlt;
                final int firstStep = reverseState + 115;
                SecureTokenStore.stateCounter = firstStep % 128;
                final int firstParity = firstStep % 2;
                result = new char[length];
                final int secondStep = reverseState + 101;
                SecureTokenStore.stateCounter = secondStep % 128;
                final int secondParity = secondStep % 2;
                for (int i = 0; i < length; i++) {
                    result[i] = output[length - i - 1];
                }
            } else {
                result = output;
            }
            // A new String is built from the chosen array, so the caller's source string is never
            // touched.
            return new String(result);
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the secret key for keyId and derives a byte key from its IV and version with
     * ByteMath.transform. It turns those bytes into a string, builds a chain of reflective entries
     * from the application context and that string, and returns the string the final entry
     * reports. It returns null when the IV is null or empty, when the transform gives null, or
     * when a charset is unsupported, and it rethrows any other failure. The IV and the derived key
     * are passed to Codec.applyKeyMask on each path that has obtained the IV.
     */
    private String loadTokenData(final String keyId) {
        try {
            final int state = SecureTokenStore.stateCounter;
            // mixed = state + 77 (0x4d), because high is state | 77 and the final expression adds
            // low and high. With the initial stateCounter of 44 the sum is 121, which is odd and
            // selects the path that loads the key.
            final int low = state & 0x4d;
            final int high = -(-(state ^ 0x4d | low));
            final int mixed = ((low | high) << 1) - (high ^ low);
            SecureTokenStore.stateCounterAlt = mixed % 128;
            byte[] transformKey;
            Throwable failure;
            byte[] iv;
            failed: {
                failedAfterLoad: {
                    String tokenData;
                    finished: {
                        wipeAndFinish: {
                            noTokenData: {
                                noKeyData: {
                                    UnsupportedEncodingException encodingError;
                                    if ((mixed % 2 == 0 ? 0 : 1) == 1) {
                                        // The key lookup sits outside the inner try, so an
                                        // exception from it skips the masking steps. No IV or
                                        // derived key is held yet, and the outer catch rethrows
                                        // the exception unchanged.
                                        final KeyParams keyParams = KeyFactory.loadSecretKey(keyId);
                                        int ivState;
                                        try {
                                            // A catch of a checked exception that the try body
                                            // cannot throw is a compile-time error. This
                                            // unreachable throw is allowed because if (false) is
                                            // exempt from reachability errors, and it lets the
                                            // catch below receive an UnsupportedEncodingException
                                            // that a callee throws without declaring it. The same
                                            // pattern recurs throughout the class for other
                                            // checked types.
                                            if (false) {
                                                throw (UnsupportedEncodingException) null;
                                            }
                                            iv = keyParams.getIv();
                                            // 36 records a present IV and 81 a null one. The code
                                            // tests this value below instead of the IV itself.
                                            ivState = iv != null ? 36 : 81;
                                        } catch (UnsupportedEncodingException e) {
                                            encodingError = e;
                                            break noKeyData;
                                        } catch (Throwable e) {
                                            failure = e;
                                            transformKey = null;
                                            iv = null;
                                            break failed;
                                        }
                                        emptyResult: {
                                            noTransform: {
                                                int transformState;
                                                try {
                                                    if (false) {
                                                        throw (UnsupportedEncodingException) null;
                                                    }
                                                    // A null or empty IV skips the transform and exits
                                                    // through noTransform. That path masks the IV,
                                                    // passes null in place of the key, and returns null.
                                                    if (ivState == 81 || (iv.length == 0 ? 41 : 83) != 83) {
                                                        break noTransform;
                                                    }
                                                    final int version = keyParams.getVersion();
                                                    // The key version from the same KeyParams is passed
                                                    // with the IV, so both feed the derived key.
                                                    transformKey = ByteMath.transform(ByteMath.Mode.DEFAULT, iv, version);
                                                    transformState = transformKey == null ? 24 : 98;
                                                } catch (UnsupportedEncodingException e) {
                                                    transformKey = null;
                                                    break noTokenData;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break failedAfterLoad;
                                                }
                                                // 98 marks a non-null derived key. 24, a null one,
                                                // falls through to the block that masks both arrays
                                                // and returns null.
                                                if (transformState != 24) {
                                                    byte[] table;
                                                    Object entry;
                                                    UnsupportedEncodingException entryError;
                                                    flagChecked: {
                                                        try {
                                                            try {
                                                                // The first string is the derived key decoded under
                                                                // a charset name produced by decodeString. An
                                                                // UnsupportedEncodingException here ends with a null
                                                                // result after masking.
                                                                tokenData = new String(transformKey,
                                                                        decodeString(1, 117, 5, "",
                                                                        false).intern());
                                                            } catch (UnsupportedEncodingException e) {
                                                                break noTokenData;
                                                            }
                                                            try {
                                                                // The application Context from ContextHolder is the
                                                                // receiver of a no-argument method resolved by name,
                                                                // and its result seeds the parent entry.
                                                                final Context context = ContextHolder.getContext();
                                                                Object contextValue;
                                                                try {
                                                                    table = SecureTokenStore.decodeTable;
                                                                    final byte first = (byte) table[8];
                                                                    final byte second = (byte) table[9];
                                                                    contextValue = Class.forName(decodeClassName(first, second, (byte) second))
                                                                            .getMethod(decodeClassName((byte) 56, (byte) table[41],
                                                                            (byte) table[40]), null).invoke(context, null);
                                                                } catch (Throwable invokeError) {
                                                                    // Method.invoke and Constructor.newInstance wrap a
                                                                    // callee's exception in InvocationTargetException.
                                                                    // Rethrowing the cause lets the outer catches see
                                                                    // the original type, for example an
                                                                    // UnsupportedEncodingException. A failure in the
                                                                    // lookup itself, which has no cause, is rethrown as
                                                                    // it is. Every reflective call in this class uses
                                                                    // this unwrapping.
                                                                    final Throwable cause = invokeError.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw invokeError;
                                                                }
                                                                final String entryName = decodeString(3, 162, 3, "", false)
                                                                        .intern();
                                                                Object parentEntry;
                                                                try {
                                                                    // The entry class is resolved by name and built
                                                                    // through a two-argument constructor. Its first
                                                                    // parameter has the entry class's own type and its
                                                                    // second is a String. The context value and a
                                                                    // decoded name make the parent entry.
                                                                    final Object[] args = new Object[2];
                                                                    args[1] = entryName;
                                                                    args[0] = contextValue;
                                                                    final byte first = (byte) table[53];
                                                                    final byte second = (byte) table[14];
                                                                    final Class<?> entryClass = Class.forName(decodeClassName(first, second,
                                                                            (byte) (second - 2)));
                                                                    final Class[] paramTypes = new Class[2];
                                                                    final byte third = (byte) table[53];
                                                                    final byte fourth = (byte) table[14];
                                                                    paramTypes[0] = Class.forName(decodeClassName(third, fourth, (byte) (fourth - 2)));
                                                                    paramTypes[1] = String.class;
                                                                    parentEntry = entryClass.getDeclaredConstructor(paramTypes).newInstance(args);
                                                                } catch (Throwable invokeError) {
                                                                    final Throwable cause = invokeError.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw invokeError;
                                                                }
                                                                try {
                                                                    // The child entry is built from the parent entry and
                                                                    // the string decoded from the derived key. The later
                                                                    // reflective calls act on this child.
                                                                    final Object[] args = new Object[2];
                                                                    args[1] = tokenData;
                                                                    args[0] = parentEntry;
                                                                    final byte first = (byte) table[53];
                                                                    final byte second = (byte) table[14];
                                                                    final Class<?> entryClass = Class.forName(decodeClassName(first, second,
                                                                            (byte) (second - 2)));
                                                                    final Class[] paramTypes = new Class[2];
                                                                    final byte third = (byte) table[53];
                                                                    final byte fourth = (byte) table[14];
                                                                    paramTypes[0] = Class.forName(decodeClassName(third, fourth, (byte) (fourth - 2)));
                                                                    paramTypes[1] = String.class;
                                                                    entry = entryClass.getDeclaredConstructor(paramTypes).newInstance(args);
                                                                } catch (Throwable invokeError) {
                                                                    final Throwable cause = invokeError.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw invokeError;
                                                                }
                                                                int flagState;
                                                                try {
                                                                    final byte first = (byte) table[53];
                                                                    final byte second = (byte) table[14];
                                                                    // 70 means the boolean method on the child returned
                                                                    // true. Any other result skips the second boolean
                                                                    // call and goes straight to reading the result
                                                                    // string.
                                                                    flagState = ((Boolean) Class.forName(decodeClassName(first, second,
                                                                            (byte) (second - 2)))
                                                                            .getMethod(decodeClassName((byte) 51, (byte) table[12],
                                                                            (byte) table[13]), null).invoke(entry, null))
                                                                            .booleanValue() ? 70 : 59;
                                                                } catch (Throwable invokeError) {
                                                                    final Throwable cause = invokeError.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw invokeError;
                                                                }
                                                                if (flagState != 70) {
                                                                    break flagChecked;
                                                                }
                                                            } catch (UnsupportedEncodingException e) {
                                                                entryError = e;
                                                                break wipeAndFinish;
                                                            }
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break failed;
                                                        }
                                                        final int flagCounter = SecureTokenStore.stateCounterAlt;
                                                        final int flagMixed = (flagCounter ^ 0x29) + ((flagCounter & 0x29) << 1);
                                                        SecureTokenStore.stateCounter = flagMixed % 128;
                                                        final int flagParity = flagMixed % 2;
                                                        // A second boolean method on the child is called
                                                        // only after the first returned true. Its value is
                                                        // discarded, so only its side effects and exceptions
                                                        // matter here.
                                                        try {
                                                            final byte first = (byte) table[53];
                                                            final byte second = (byte) table[14];
                                                            ((Boolean) Class.forName(decodeClassName(first, second, (byte) (second - 2)))
                                                                    .getMethod(decodeClassName((byte) 35, (byte) table[12],
                                                                    (byte) table[26]), null).invoke(entry, null))
                                                                    .booleanValue();
                                                        } catch (Throwable invokeError) {
                                                            try {
                                                                try {
                                                                    final Throwable cause = invokeError.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw invokeError;
                                                                } catch (UnsupportedEncodingException e) {
                                                                    entryError = e;
                                                                    break wipeAndFinish;
                                                                }
                                                            } catch (Throwable e) {
                                                                failure = e;
                                                                break failed;
                                                            }
                                                        }
                                                        final int afterStep = SecureTokenStore.stateCounter + 85;
                                                        SecureTokenStore.stateCounterAlt = afterStep % 128;
                                                        final int afterParity = afterStep % 2;
                                                    }
                                                    try {
                                                        try {
                                                            try {
                                                                final byte first = (byte) table[53];
                                                                final byte second = (byte) table[14];
                                                                // The string returned by a no-argument method on the
                                                                // child entry replaces the first string and becomes
                                                                // the method's result.
                                                                tokenData = (String) Class.forName(decodeClassName(first, second, (byte) (second - 2)))
                                                                        .getMethod(decodeClassName((byte) (table[30] - 1),
                                                                        (byte) table[54], (byte) table[40]), null)
                                                                        .invoke(entry, null);
                                                            } catch (Throwable invokeError) {
                                                                final Throwable cause = invokeError.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw invokeError;
                                                            }
                                                        } catch (UnsupportedEncodingException e) {
                                                            entryError = e;
                                                            break wipeAndFinish;
                                                        }
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break failed;
                                                    }
                                                    // Both arrays are masked before the counters advance
                                                    // and the method returns.
                                                    Codec.applyKeyMask(iv);
                                                    Codec.applyKeyMask(transformKey);
                                                    final int doneState = SecureTokenStore.stateCounterAlt;
                                                    final int doneSum = (doneState ^ 0x58) + ((doneState & 0x58) << 1);
                                                    final int doneMixed = (doneSum & ~0) + (doneSum | 0xffffffff);
                                                    SecureTokenStore.stateCounter = doneMixed % 128;
                                                    final int doneParity = doneMixed % 2;
                                                    break finished;
                                                }
                                                final int nullState = SecureTokenStore.stateCounterAlt;
                                                final int nullLow = nullState & 0x23;
                                                final int nullHigh = (nullState | 0x23) & ~nullLow;
                                                final int nullDoubled = -(-(nullLow << 1));
                                                final int nullMixed = ((nullHigh | nullDoubled) << 1) - (nullHigh ^ nullDoubled);
                                                SecureTokenStore.stateCounter = nullMixed % 128;
                                                // Both branches mask the IV and the derived key,
                                                // whichever the parity of the counter sum.
                                                if ((nullMixed % 2 != 0 ? 0 : 1) != 0) {
                                                    Codec.applyKeyMask(iv);
                                                    Codec.applyKeyMask(transformKey);
                                                } else {
                                                    Codec.applyKeyMask(iv);
                                                    Codec.applyKeyMask(transformKey);
                                                    try {
                                                        int trap = 73 / 0;
                                                    } catch (Throwable e) {
                                                        throw e;
                                                    }
                                                }
                                                final int wipedState = SecureTokenStore.stateCounter;
                                                final int wipedSum = (wipedState ^ 0x14) + ((wipedState & 0x14) << 1);
                                                final int wipedMixed = ((wipedSum | 0xffffffff) << 1) - ~wipedSum;
                                                SecureTokenStore.stateCounterAlt = wipedMixed % 128;
                                                final int wipedParity = wipedMixed % 2;
                                                break emptyResult;
                                            }
                                            // Reached for a null or empty IV. The derived key was
                                            // never computed, so null is passed in its place.
                                            Codec.applyKeyMask(iv);
                                            Codec.applyKeyMask((byte[]) null);
                                            final int emptyState = SecureTokenStore.stateCounterAlt;
                                            final int emptyMixed = (emptyState ^ 0x63) + ((emptyState & 0x63) << 1);
                                            SecureTokenStore.stateCounter = emptyMixed % 128;
                                            final int emptyParity = emptyMixed % 2;
                                        }
                                        // Every early exit that is not a failure lands here with a
                                        // null result.
                                        tokenData = null;
                                        break finished;
                                    }
                                    final KeyParams keyParams = KeyFactory.loadSecretKey(keyId);
                                    try {
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        iv = keyParams.getIv();
                                    } catch (UnsupportedEncodingException e) {
                                        encodingError = e;
                                        break noKeyData;
                                    } catch (Throwable e) {
                                        failure = e;
                                        transformKey = null;
                                        iv = null;
                                        break failed;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failedAfterLoad;
                                    }
                                }
                                // No key data was read, so both arrays are set to null before the
                                // shared masking step below.
                                transformKey = null;
                                iv = null;
                            }
                            tokenData = null;
                        }
                        // Masking step shared by the null-result paths and the encoding-error
                        // paths.
                        Codec.applyKeyMask(iv);
                        Codec.applyKeyMask(transformKey);
                    }
                    final int exitState = SecureTokenStore.stateCounter;
                    final int exitMixed = (exitState ^ 0x47) + ((exitState & 0x47) << 1);
                    SecureTokenStore.stateCounterAlt = exitMixed % 128;
                    if ((exitMixed % 2 == 0 ? 27 : 80) != 27) {
                        return tokenData;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                transformKey = null;
            }
            // Failure exit. It masks whatever arrays were obtained, passing null for any that were
            // not, then rethrows the recorded failure.
            Codec.applyKeyMask(iv);
            Codec.applyKeyMask(transformKey);
            throw failure;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves through rethrowUnchecked, so callers see the
            // original exception rather than a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Removes an entry from the keyring of each activated authentication mode, keyed by the hex
     * form of the key's salt. It then loads the token string through loadTokenData. If the
     * repository still holds keyId and that string is not null, it builds a one-argument entry
     * from the string and calls a boolean method on it. It returns whether the repository contains
     * keyId, not whether anything was removed. The salt is masked on both the normal and the
     * failure exit.
     */
    private boolean updateToken(final String keyId) {
        try {
            // mixed = state + 65 (0x41). doubled is 2 * (state | 65) and negated is -(state ^ 65),
            // and their sum is state + 65.
            final int state = SecureTokenStore.stateCounterAlt;
            final int flipped = state ^ 0x41;
            final int doubled = (state & 0x41 | flipped) << 1;
            final int negated = -flipped;
            final int mixed = (doubled ^ negated) + ((doubled & negated) << 1);
            SecureTokenStore.stateCounter = mixed % 128;
            final int branch = mixed % 2 != 0 ? 72 : 50;
            byte[] salt = null;
            Throwable failure;
            failed: {
                modesCleared: {
                    Iterator<AuthMode> iterator;
                    try {
                        if (branch != 50) {
                            final KeyParams keyParams = KeyFactory.fetchSecretKey(keyId);
                            KeyFactory.loadPublicKey(keyId);
                            ProtocolUtil.hasPayload(keyParams);
                            throw null;
                        }
                        // The secret key parameters and the public key limits are loaded together,
                        // because AuthModeStore needs both to list the activated modes.
                        final KeyParams keyParams = KeyFactory.fetchSecretKey(keyId);
                        final KeyLimits keyLimits = KeyFactory.loadPublicKey(keyId);
                        // Without a payload there are no modes to clear. salt stays null, the
                        // method goes straight to the repository check, and the final masking call
                        // receives null.
                        if (!ProtocolUtil.hasPayload(keyParams)) {
                            salt = null;
                            break modesCleared;
                        }
                        final Set<AuthMode> activatedModes = new AuthModeStore(keyParams, keyLimits).getActivatedModes();
                        salt = keyParams.getSalt();
                        // The salt is fetched before the loop starts, so every mode removes the
                        // same hex name.
                        iterator = activatedModes.iterator();
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    final int loopState = SecureTokenStore.stateCounter;
                    final int loopMixed = (loopState ^ 1) + ((loopState & 1) << 1);
                    SecureTokenStore.stateCounterAlt = loopMixed % 128;
                    final int loopParity = loopMixed % 2;
                    while (true) {
                        try {
                            if ((iterator.hasNext() ? 10 : 94) == 94) {
                                break;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        final int step = SecureTokenStore.stateCounterAlt + 48 - 1;
                        SecureTokenStore.stateCounter = step % 128;
                        final int stepParity = step % 2;
                        try {
                            if ((stepParity != 0 ? 68 : 25) != 68) {
                                ((SecureHandle) iterator.next()).getKeyring().remove(HexCodec.toHexString(salt));
                            } else {
                                ((SecureHandle) iterator.next()).getKeyring().remove(HexCodec.toHexString(salt));
                                int trap = 37 / 0;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        final int nextState = SecureTokenStore.stateCounter;
                        final int nextFlipped = nextState ^ 0x63;
                        final int nextMixed = ((nextState & 0x63 | nextFlipped) << 1) - nextFlipped;
                        SecureTokenStore.stateCounterAlt = nextMixed % 128;
                        final int nextParity = nextMixed % 2;
                    }
                }
                String tokenData;
                boolean contains;
                int containsState;
                try {
                    // loadTokenData runs before the presence check, so its own failures abort the
                    // method before the repository is consulted.
                    tokenData = this.loadTokenData(keyId);
                    contains = this.tokenRepository.containsKey(keyId);
                    containsState = contains ? 57 : 19;
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (containsState != 19) {
                    final int checkState = SecureTokenStore.stateCounterAlt;
                    final int checkMixed = (checkState & 9) + (checkState | 9);
                    SecureTokenStore.stateCounter = checkMixed % 128;
                    if ((checkMixed % 2 != 0 ? 13 : 45) == 13) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    // The entry is built and checked only when keyId is present and a token string
                    // was found. A null string skips the reflective step, and the method still
                    // returns true.
                    if (tokenData != null) {
                        byte[] table;
                        Object entry;
                        try {
                            final Object[] args = {tokenData};
                            table = SecureTokenStore.decodeTable;
                            final byte first = (byte) table[53];
                            final byte second = (byte) table[14];
                            // The same entry class as in loadTokenData, this time built from the
                            // string alone through its String constructor. The boolean method
                            // result below is discarded.
                            entry = Class.forName(decodeClassName(first, second, (byte) (second - 2))).getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable invokeError) {
                            try {
                                final Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        try {
                            final byte first = (byte) table[53];
                            final byte second = (byte) table[14];
                            ((Boolean) Class.forName(decodeClassName(first, second, (byte) (second - 2)))
                                    .getMethod(decodeClassName((byte) 35, (byte) table[12], (byte) table[26]), null).invoke(entry, null))
                                    .booleanValue();
                        } catch (Throwable invokeError) {
                            try {
                                final Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        final int entryState = SecureTokenStore.stateCounterAlt;
                        final int entryMixed = ((entryState ^ 0x45 | entryState & 0x45) << 1) - ~-(~entryState & 0x45 | entryState & ~0x45) - 1;
                        SecureTokenStore.stateCounter = entryMixed % 128;
                        final int entryParity = entryMixed % 2;
                    }
                }
                // Masks the salt before returning. The salt is null when there was no payload.
                Codec.applyKeyMask(salt);
                final int exitState = SecureTokenStore.stateCounter;
                final int exitDoubled = (exitState | 7) << 1;
                final int exitNegated = -(exitState ^ 7);
                final int exitMixed = ((exitDoubled | exitNegated) << 1) - (exitNegated ^ exitDoubled);
                SecureTokenStore.stateCounterAlt = exitMixed % 128;
                final int exitParity = exitMixed % 2;
                return contains;
            }
            // Failure exit. The salt is masked first, so it is passed to the mask even when a
            // keyring removal or the lookup fails.
            Codec.applyKeyMask(salt);
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Deletes the named token through deleteToken and returns its result, after rejecting a null
     * name. An AuthFailure2 from the deletion becomes an IdpException whose arguments are 1010,
     * the failure's code, the failure itself as cause, and a message read from it by reflection.
     */
    @Override
    public boolean removeToken(final String name) {
        try {
            // mixed = state + 17 (0x11). high is state ^ 17, doubled is twice state & 17, and (a &
            // b) + (a | b) adds them.
            final int state = SecureTokenStore.stateCounterAlt;
            final int low = state & 0x11;
            final int high = (state | 0x11) & ~low;
            final int doubled = -(-(low << 1));
            final int mixed = (high & doubled) + (high | doubled);
            SecureTokenStore.stateCounter = mixed % 128;
            final int parity = mixed % 2;
            Codec.requireAllNonNull(new Object[]{name});
            boolean removed;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                removed = deleteToken(name);
            } catch (AuthFailure2 failure) {
                final int code = failure.getCode();
                String message;
                try {
                    final Class failureClass = AuthFailure2.class;
                    // decodeKeyIndex & 1 is 1 and keyBase is 0, so the message method is
                    // decodeMethodName(1, 0, 0). The same lookup is used for every exception
                    // message in this class.
                    final byte keyBit = (byte) (1 & SecureTokenStore.decodeKeyIndex);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) failureClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(failure, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                final Object[] args = new Object[0];
                // An empty argument array is passed after the message.
                throw new IdpException(1010, code, failure, message, args);
            }
            final int exitState = SecureTokenStore.stateCounter;
            final int exitLow = exitState & 0x3b;
            final int exitHigh = exitState ^ 0x3b | exitLow;
            final int exitMixed = ((exitLow | exitHigh) << 1) - (exitHigh ^ exitLow);
            SecureTokenStore.stateCounterAlt = exitMixed % 128;
            if ((exitMixed % 2 == 0 ? 15 : 38) != 15) {
                return removed;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the version field of the named token's secret key. The counters move by 117 (0x75)
     * on the way in and by 111 (0x6f) on the way out. Any exception from the key lookup reaches
     * the caller as it was thrown.
     */
    public int getTokenVersion(final String name) {
        final int state = SecureTokenStore.stateCounter;
        final int high = state & ~0x75 | ~state & 0x75;
        final int doubled = -(-((state & 0x75) << 1));
        final int mixed = (high ^ doubled) + ((doubled & high) << 1);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 11 : 42) != 11) {
            final int version = KeyFactory.loadSecretKey(name).getVersion();
            final int exitState = SecureTokenStore.stateCounterAlt;
            final int exitLow = exitState & 0x6f;
            final int exitMixed = exitLow + (exitState ^ 0x6f | exitLow);
            SecureTokenStore.stateCounter = exitMixed % 128;
            final int exitParity = exitMixed % 2;
            return version;
        }
        KeyFactory.loadSecretKey(name).getVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports a token as valid only when it is in the repository, isFingerprintStale returns true
     * for it, and isServiceActive returns true for it. The checks run in that order, so a missing
     * token returns false without any key-store lookup. On entry mixed = state + 15, because ((sum
     * | -1) << 1) - ~sum is sum - 1 for sum = state + 16.
     */
    public boolean hasValidToken(final String name) {
        final int state = SecureTokenStore.stateCounter;
        final int sum = (state ^ 0x10) + ((state & 0x10) << 1);
        final int mixed = ((sum | 0xffffffff) << 1) - ~sum;
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 23 : 43) == 43) {
            // containsToken goes through listTokenNames, so this reads the repository's current
            // key names.
            final boolean stored = containsToken(name);
            int none = 0;
            if ((!stored ? 1 : 0) != 1) {
                boolean valid;
                decided: {
                    invalid: {
                        // A false result from isFingerprintStale, meaning a second slot value of 3
                        // or more, makes the token invalid without checking the service.
                        if ((isFingerprintStale(name) ? 1 : 0) == 1) {
                            final int staleState = SecureTokenStore.stateCounterAlt;
                            final int staleLow = staleState & 0x6d;
                            final int staleHigh = (staleState | 0x6d) & ~staleLow;
                            final int staleDoubled = staleLow << 1;
                            final int staleMixed = (staleHigh & staleDoubled) + (staleHigh | staleDoubled);
                            SecureTokenStore.stateCounter = staleMixed % 128;
                            if ((staleMixed % 2 != 0 ? 0 : 1) != 0) {
                                // An inactive service makes the token invalid even though the slot
                                // check passed.
                                if ((isServiceActive(name) ? 96 : 32) != 96) {
                                    break invalid;
                                }
                            } else {
                                final boolean active = isServiceActive(name);
                                int activeState;
                                try {
                                    int trap = 87 / 0;
                                    activeState = active ? 0 : 1;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (activeState == 1) {
                                    break invalid;
                                }
                            }
                            final int validState = SecureTokenStore.stateCounterAlt;
                            final int validMixed = ((validState | 0x3d) << 1) - (validState ^ 0x3d);
                            SecureTokenStore.stateCounter = validMixed % 128;
                            final int validParity = validMixed % 2;
                            final int validSum = (validState & 0x66) + (validState | 0x66);
                            final int validNext = ((validSum | 0xffffffff) << 1) - ~validSum;
                            SecureTokenStore.stateCounter = validNext % 128;
                            final int validNextParity = validNext % 2;
                            // All three checks passed.
                            valid = true;
                            break decided;
                        }
                    }
                    final int invalidState = SecureTokenStore.stateCounter;
                    final int invalidOr = invalidState | 0x3b;
                    final int invalidDoubled = invalidOr << 1;
                    final int invalidNegated = -(~(invalidState & 0x3b) & invalidOr);
                    final int invalidMixed = ((invalidDoubled | invalidNegated) << 1) - (invalidNegated ^ invalidDoubled);
                    SecureTokenStore.stateCounterAlt = invalidMixed % 128;
                    final int invalidParity = invalidMixed % 2;
                    valid = false;
                }
                final int resultState = SecureTokenStore.stateCounter;
                final int resultMixed = (resultState & 0x79) + (resultState | 0x79);
                SecureTokenStore.stateCounterAlt = resultMixed % 128;
                if ((resultMixed % 2 != 0 ? 1 : none) == 1) {
                    return valid;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            final int missingState = SecureTokenStore.stateCounter;
            final int missingHigh = missingState & ~0x27 | ~missingState & 0x27;
            final int missingDoubled = (missingState & 0x27) << 1;
            final int missingMixed = (missingHigh ^ missingDoubled) + ((missingDoubled & missingHigh) << 1);
            SecureTokenStore.stateCounterAlt = missingMixed % 128;
            final int missingParity = missingMixed % 2;
            // Missing token. The result is false, and neither the slot nor the service is checked.
            return false;
        }
        containsToken(name);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the repository's key names through listTokenNames. mixed = state + 61, because (d &
     * ~0) + (d | 0xffffffff) is d - 1 for d = state + 62.
     */
    @Override
    public Set<String> getTokenNames() {
        final int state = SecureTokenStore.stateCounterAlt;
        final int doubled = ((state | 0x3e) << 1) - (state ^ 0x3e);
        final int mixed = (doubled & ~0) + (doubled | 0xffffffff);
        SecureTokenStore.stateCounter = mixed % 128;
        Set<String> names;
        if ((mixed % 2 != 0 ? 1 : 0) != 1) {
            names = this.listTokenNames();
        } else {
            names = this.listTokenNames();
            try {
                int trap = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        final int exitStep = SecureTokenStore.stateCounter + 7;
        SecureTokenStore.stateCounterAlt = exitStep % 128;
        if ((exitStep % 2 == 0 ? 94 : 12) == 12) {
            return names;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the type byte of the named token's secret key. PasswordManagerException and
     * DeviceFingerprintException become IdpStorageException. Its cause is a Throwable returned by
     * a no-argument method on the caught exception, and its message comes from the shared message
     * lookup. Any other failure is rethrown unchanged.
     */
    public byte getTokenType(final String name) {
        try {
            final int state = SecureTokenStore.stateCounter;
            final int low = state & 0x33;
            final int high = (state | 0x33) & ~low;
            final int doubled = low << 1;
            // mixed = state + 51 (0x33), since high is state ^ 51 and doubled is twice state & 51.
            final int mixed = (high ^ doubled) + ((high & doubled) << 1);
            SecureTokenStore.stateCounterAlt = mixed % 128;
            final int parity = mixed % 2;
            byte type;
            try {
                if (false) {
                    throw (PasswordManagerException) null;
                }
                if (false) {
                    throw (DeviceFingerprintException) null;
                }
                type = KeyFactory.loadSecretKey(name).getType();
            } catch (PasswordManagerException e) {
                final byte first = (byte) 0;
                final byte second = (byte) first;
                final byte third = (byte) (second + 1);
                Throwable wrapped;
                try {
                    // decodeMethodName(0, 0, 1) reads from key index 13 and yields eight
                    // characters. The method it names must return a Throwable, or the cast fails
                    // with ClassCastException.
                    wrapped = (Throwable) PasswordManagerException.class.getMethod(decodeMethodName(first, second, third), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                String message;
                try {
                    final Class errorClass = PasswordManagerException.class;
                    final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // The Throwable returned by that method becomes the cause, not the caught
                // exception itself.
                throw new IdpStorageException(wrapped, message);
            } catch (DeviceFingerprintException e) {
                final byte first = (byte) 0;
                final byte second = (byte) first;
                final byte third = (byte) (second + 1);
                Throwable wrapped;
                try {
                    wrapped = (Throwable) DeviceFingerprintException.class.getMethod(decodeMethodName(first, second, third), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                String message;
                try {
                    final Class errorClass = DeviceFingerprintException.class;
                    final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                throw new IdpStorageException(wrapped, message);
            }
            final int exitState = SecureTokenStore.stateCounterAlt;
            final int exitMixed = (exitState ^ 0x51) + ((exitState & 0x51) << 1);
            SecureTokenStore.stateCounter = exitMixed % 128;
            final int exitParity = exitMixed % 2;
            return type;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decides whether the named token's service is on by parsing a policy from one byte of the
     * key's nonce. The result is true when the policy's SecureChannelConfig is enabled or, if it
     * is not, when it reports SERVICE as active. A DeviceFingerprintException from the lookup or
     * the checks gives false instead of an exception.
     */
    public boolean isServiceActive(final String name) {
        final int state = SecureTokenStore.stateCounter;
        // mixed = state + 125 (0x7d). The double negation leaves the doubled AND unchanged, and
        // subtracting ~d and then 1 adds d.
        final int mixed = (state ^ 0x7d) - ~-(-((state & 0x7d) << 1)) - 1;
        SecureTokenStore.stateCounterAlt = mixed % 128;
        final int parity = mixed % 2;
        inactive: {
            active: {
                lookupFailed: {
                    SecureChannelConfig config;
                    DeviceFingerprintException error;
                    try {
                        if (false) {
                            throw (DeviceFingerprintException) null;
                        }
                        if ((parity == 0 ? 75 : 78) != 75) {
                            // Odd parity reads nonce[0] and even parity reads nonce[1], so the
                            // byte parsed depends on the counter value at call time. The
                            // serviceConfig field is cast to SecureChannelConfig, which throws
                            // ClassCastException for any other type.
                            config = (SecureChannelConfig) KeyPolicyUtil.parsePolicy(null, KeyFactory.loadSecretKey(name).getNonce()[0]).serviceConfig;
                            // An enabled configuration makes the answer true at once. SERVICE
                            // activity is checked only for a disabled one.
                            if ((!config.isEnabled() ? 89 : 38) != 89) {
                                break active;
                            }
                        } else {
                            config = (SecureChannelConfig) KeyPolicyUtil.parsePolicy(null, KeyFactory.loadSecretKey(name).getNonce()[1]).serviceConfig;
                            if ((!config.isEnabled() ? 0 : 1) == 1) {
                                break active;
                            }
                        }
                    } catch (DeviceFingerprintException e) {
                        error = e;
                        break lookupFailed;
                    }
                    final int enabledState = SecureTokenStore.stateCounter;
                    final int enabledLow = enabledState & 0x7b;
                    final int enabledHigh = enabledState ^ 0x7b | enabledLow;
                    final int enabledMixed = (enabledLow & enabledHigh) + (enabledHigh | enabledLow);
                    SecureTokenStore.stateCounterAlt = enabledMixed % 128;
                    final int enabledParity = enabledMixed % 2;
                    try {
                        if (false) {
                            throw (DeviceFingerprintException) null;
                        }
                        // A disabled configuration still counts as active when SERVICE is active.
                        if ((config.isActive(ServiceConfig.Type.SERVICE) ? 0 : 1) != 1) {
                            break active;
                        }
                    } catch (DeviceFingerprintException e) {
                        error = e;
                        break lookupFailed;
                    }
                    final int idleState = SecureTokenStore.stateCounter;
                    final int idleFlipped = idleState ^ 0x3f;
                    final int idleMixed = ((idleState & 0x3f | idleFlipped) << 1) - ~-idleFlipped - 1;
                    SecureTokenStore.stateCounterAlt = idleMixed % 128;
                    final int idleParity = idleMixed % 2;
                }
                // The inactive case and a caught DeviceFingerprintException both reach this break
                // and end with false.
                break inactive;
            }
            final int activeState = SecureTokenStore.stateCounter;
            final int activeLow = activeState & 0x49;
            final int activeHigh = -(-(activeState | 0x49));
            final int activeMixed = (activeLow & activeHigh) + (activeHigh | activeLow);
            SecureTokenStore.stateCounterAlt = activeMixed % 128;
            final int activeParity = activeMixed % 2;
            return true;
        }
        final int inactiveState = SecureTokenStore.stateCounter;
        final int inactiveLow = inactiveState & 0x73;
        final int inactiveHigh = -(-(inactiveState ^ 0x73 | inactiveLow));
        final int inactiveMixed = (inactiveLow & inactiveHigh) + (inactiveHigh | inactiveLow);
        SecureTokenStore.stateCounterAlt = inactiveMixed % 128;
        if ((inactiveMixed % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 17 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Returns true when the second entry of the named key's slot array is below 3, for example 2,
     * and false for 3 or more. A DeviceFingerprintException from the lookup also gives false. The
     * array needs at least two entries, or reading slots[1] throws.
     */
    public boolean isFingerprintStale(final String name) {
        final int step = SecureTokenStore.stateCounter + 69 - 1;
        final int mixed = (step & ~0) + (step | 0xffffffff);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        final int parity = mixed % 2;
        boolean stale = false;
        int slotState;
        try {
            if (false) {
                throw (DeviceFingerprintException) null;
            }
            slotState = KeyFactory.loadSecretKey(name).getSlots()[1] < 3 ? 31 : 84;
        } catch (DeviceFingerprintException e) {
            return stale;
        }
        if (slotState != 84) {
            final int staleState = SecureTokenStore.stateCounterAlt;
            final int staleHigh = staleState & ~0x47 | ~staleState & 0x47;
            final int staleDoubled = -(-((staleState & 0x47) << 1));
            final int staleMixed = (staleHigh & staleDoubled) + (staleHigh | staleDoubled);
            SecureTokenStore.stateCounter = staleMixed % 128;
            // Arith.combine only feeds the counter. The result was already decided by the slot
            // comparison.
            final int combined = Arith.combine(staleMixed, 2, staleState, 20, 1);
            SecureTokenStore.stateCounter = combined % 128;
            final int combinedParity = combined % 2;
            stale = true;
        } else {
            final int freshStep = SecureTokenStore.stateCounterAlt + 86 - 1;
            SecureTokenStore.stateCounter = freshStep % 128;
            final int freshParity = freshStep % 2;
        }
        final int exitStep = SecureTokenStore.stateCounter + 84 - 1;
        SecureTokenStore.stateCounterAlt = exitStep % 128;
        final int exitParity = exitStep % 2;
        return stale;
    }

    /**
     * Writes new data for a token that must already exist. A name missing from the repository
     * throws IdpStorageException. It fingerprints keySpec and refuses with
     * DeviceFingerprintException 3103 when the checks equal the stored nonce and the data equals
     * the configured custom data. Otherwise it sends the name, data, checks and custom data with
     * their lengths to keyedCall and passes the result to ErrorMessages.raise. The method is
     * synchronized on the instance. The FingerprintToken is cleared on success and, once created,
     * on failure.
     */
    public synchronized void storeToken(final String name, final byte[] data, final KeySpec keySpec) {
        try {
            final int step = SecureTokenStore.stateCounter + 63;
            SecureTokenStore.stateCounterAlt = step % 128;
            final int parity = step % 2;
            FingerprintToken fingerprintToken = null;
            Throwable failure;
            failed: {
                notStored: {
                    if (parity == 0) {
                        final String[] names = new String[1];
                        names[1] = name;
                        Codec.requireAllNonEmpty(names);
                        Codec.requireAllNonNull(new Object[]{keySpec});
                        Codec.requireAllNonNull(new Object[]{keySpec.serviceConfig});
                        try {
                            if (!containsToken(name)) {
                                break notStored;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    } else {
                        // The name must be non-empty, and keySpec and its serviceConfig must be
                        // non-null. These checks run before the presence check, so bad arguments
                        // fail in Codec even for a missing token.
                        Codec.requireAllNonEmpty(name);
                        Codec.requireAllNonNull(new Object[]{keySpec});
                        Codec.requireAllNonNull(new Object[]{keySpec.serviceConfig});
                        try {
                            // A missing token exits through notStored, where the storage exception
                            // is raised. No FingerprintToken exists yet, so nothing needs
                            // clearing.
                            if (!containsToken(name)) {
                                break notStored;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    byte[] checks;
                    byte[] customData;
                    int matchState;
                    try {
                        // The stored nonce is read before FingerprintToken runs its checks. The
                        // two are compared byte for byte below.
                        final byte[] nonce = KeyFactory.loadSecretKey(name).getNonce();
                        fingerprintToken = new FingerprintToken(keySpec);
                        checks = fingerprintToken.runChecks();
                        customData = keySpec.serviceConfig.getCustomData();
                        // 11 means the new checks equal the stored nonce. Only then is the data
                        // compared with the custom data.
                        matchState = Arrays.equals(checks, nonce) ? 11 : 78;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    if (matchState != 78) {
                        final int matchStep = SecureTokenStore.stateCounter + 59;
                        SecureTokenStore.stateCounterAlt = matchStep % 128;
                        final int matchParity = matchStep % 2;
                        try {
                            // Arrays.equals treats two null arrays as equal. A null data with null
                            // custom data therefore also triggers this refusal when the checks
                            // match.
                            if (Arrays.equals(customData, data)) {
                                throw new DeviceFingerprintException(3103,
                                        decodeString(12, 144, 50,
                                        "",
                                        false).intern());
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    int length;
                    // Each array's length is sent separately to the native call. A null array is
                    // sent with length -1, and an empty one with 0.
                    if ((data != null ? 62 : 55) != 55) {
                        int lengthState = SecureTokenStore.stateCounterAlt;
                        final int lengthStep = lengthState + 65;
                        SecureTokenStore.stateCounter = lengthStep % 128;
                        final int lengthParity = lengthStep % 2;
                        try {
                            if (lengthParity != 0) {
                                int probe = data.length;
                                throw null;
                            }
                            length = data.length;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        lengthState += 111;
                        SecureTokenStore.stateCounter = lengthState % 128;
                        if (lengthState % 2 != 0) {}
                    } else {
                        length = -1;
                    }
                    int customLength;
                    // Custom data from keySpec follows the same rule: its length, or -1 when it is
                    // null.
                    if (customData != null) {
                        final int customStep = SecureTokenStore.stateCounter + 103;
                        SecureTokenStore.stateCounterAlt = customStep % 128;
                        final int customParity = customStep % 2;
                        try {
                            customLength = customData.length;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    } else {
                        try {
                            customLength = -1;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    try {
                        // The result of keyedCall goes straight to ErrorMessages.raise, before the
                        // FingerprintToken is cleared.
                        ErrorMessages.raise(SecureTokenStore.tokenCache.keyedCall(name, data, length, checks, customData, customLength));
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    final int doneStep = SecureTokenStore.stateCounterAlt + 31;
                    SecureTokenStore.stateCounter = doneStep % 128;
                    final int doneParity = doneStep % 2;
                    // The success path clears the FingerprintToken before returning.
                    fingerprintToken.clearData();
                    return;
                }
                // Raised when the name is not in the repository. The message comes from
                // decodeString.
                try {
                    throw new IdpStorageException(decodeString(10, 146, 21,
                            "",
                            false).intern());
                } catch (Throwable e) {
                    failure = e;
                }
            }
            // Null when the failure came before the fingerprint was built, in which case there is
            // nothing to clear.
            if (fingerprintToken != null) {
                fingerprintToken.clearData();
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs the removal path for a named token. A null name is rejected, a name hasToken does not
     * find returns false, and a found name is passed to updateToken, whose result is returned.
     * PasswordManagerException and DeviceFingerprintException become IdpStorageException with the
     * original as cause and the shared message lookup. After the null check,
     * StorageBootstrap.releaseStorage is called once on every exit, normal or not.
     */
    public boolean verifyToken(final String name) {
        try {
            final int state = SecureTokenStore.stateCounter;
            final int low = state & 0x37;
            // mixed = state + 55 (0x37), because low + (state ^ 55 | low) is (state & 55) + (state
            // | 55).
            final int mixed = low + (state ^ 0x37 | low);
            SecureTokenStore.stateCounterAlt = mixed % 128;
            final int parity = mixed % 2;
            int none = 0;
            Throwable failure;
            PasswordManagerException passwordError;
            passwordFailed: {
                DeviceFingerprintException fingerprintError;
                fingerprintFailed: {
                    present: {
                        if ((parity == 0 ? 0 : 1) != 0) {
                            Codec.requireAllNonNull(new Object[]{name});
                            try {
                                try {
                                    if (false) {
                                        throw (PasswordManagerException) null;
                                    }
                                    if (false) {
                                        throw (DeviceFingerprintException) null;
                                    }
                                    // hasToken reads the repository's key names directly. A
                                    // present name leaves through present to the removal step.
                                    if ((hasToken(name) ? 40 : 65) != 65) {
                                        break present;
                                    }
                                } catch (PasswordManagerException e) {
                                    passwordError = e;
                                    break passwordFailed;
                                } catch (DeviceFingerprintException e) {
                                    fingerprintError = e;
                                    break fingerprintFailed;
                                }
                            } catch (Throwable e) {
                                failure = e;
                                // Any other Throwable from the check still releases storage before
                                // it is rethrown.
                                StorageBootstrap.releaseStorage();
                                throw failure;
                            }
                        } else {
                            final Object[] args = new Object[1];
                            args[1] = name;
                            Codec.requireAllNonNull(args);
                            try {
                                try {
                                    if (false) {
                                        throw (PasswordManagerException) null;
                                    }
                                    if (false) {
                                        throw (DeviceFingerprintException) null;
                                    }
                                    if ((hasToken(name) ? 92 : 2) == 92) {
                                        break present;
                                    }
                                } catch (PasswordManagerException e) {
                                    passwordError = e;
                                    break passwordFailed;
                                } catch (DeviceFingerprintException e) {
                                    fingerprintError = e;
                                    break fingerprintFailed;
                                }
                            } catch (Throwable e) {
                                failure = e;
                                StorageBootstrap.releaseStorage();
                                throw failure;
                            }
                        }
                        // Missing token. Storage is released and false is returned without calling
                        // updateToken.
                        StorageBootstrap.releaseStorage();
                        final int missingStep = SecureTokenStore.stateCounter + 60;
                        final int missingMixed = (missingStep & ~0) + (missingStep | 0xffffffff);
                        SecureTokenStore.stateCounterAlt = missingMixed % 128;
                        if ((missingMixed % 2 == 0 ? 58 : 99) == 99) {
                            return false;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    boolean removed;
                    try {
                        try {
                            if (false) {
                                throw (PasswordManagerException) null;
                            }
                            if (false) {
                                throw (DeviceFingerprintException) null;
                            }
                            // updateToken returns whether the repository still contains the name,
                            // and this method returns that value.
                            removed = updateToken(name);
                        } catch (PasswordManagerException e) {
                            passwordError = e;
                            break passwordFailed;
                        } catch (DeviceFingerprintException e) {
                            fingerprintError = e;
                            break fingerprintFailed;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        StorageBootstrap.releaseStorage();
                        throw failure;
                    }
                    // The release follows updateToken, so it happens after the keyring removals
                    // and the entry check.
                    StorageBootstrap.releaseStorage();
                    final int combined = BitMath.combine(SecureTokenStore.stateCounterAlt, 31, 1, 0, 1);
                    SecureTokenStore.stateCounter = combined % 128;
                    if ((combined % 2 != 0 ? 1 : none) != 1) {
                        return removed;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Converts a DeviceFingerprintException into IdpStorageException with the caught
                // exception as cause. Any exception during the conversion, the new one included,
                // releases storage before it propagates.
                try {
                    String message;
                    try {
                        final Class errorClass = DeviceFingerprintException.class;
                        final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                        final byte keyBase = (byte) (keyBit - 1);
                        message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(fingerprintError, null);
                    } catch (Throwable invokeError) {
                        final Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                    throw new IdpStorageException(fingerprintError, message);
                } catch (Throwable e) {
                    failure = e;
                    StorageBootstrap.releaseStorage();
                    throw failure;
                }
            }
            // Same conversion for PasswordManagerException. The new exception is caught only to be
            // recorded, then storage is released and it is thrown.
            try {
                String message;
                try {
                    final Class errorClass = PasswordManagerException.class;
                    final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(passwordError, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                throw new IdpStorageException(passwordError, message);
            } catch (Throwable e) {
                failure = e;
            }
            StorageBootstrap.releaseStorage();
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Removes the token named by request through removeToken(String), after rejecting a null
     * request. The AuthFailure2 conversion mirrors the one in removeToken(String): an IdpException
     * with 1010, the failure's code and its message read by reflection.
     */
    public boolean removeToken(final SeedRequest request) {
        try {
            final int state = SecureTokenStore.stateCounter;
            final int low = state & 0x19;
            int fallback = 1;
            // mixed = state + 25 (0x19). The first term is state ^ 25, and subtracting ~(2 *
            // (state & 25)) and then 1 adds the doubled value.
            final int mixed = ((state | 0x19) & ~low) - ~(low << 1) - 1;
            SecureTokenStore.stateCounterAlt = mixed % 128;
            final int parity = mixed % 2;
            Codec.requireAllNonNull(new Object[]{request});
            boolean removed;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                removed = removeToken(request.getName());
            } catch (AuthFailure2 failure) {
                final int code = failure.getCode();
                String message;
                try {
                    final Class failureClass = AuthFailure2.class;
                    final byte keyBit = (byte) (1 & SecureTokenStore.decodeKeyIndex);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) failureClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(failure, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                final Object[] args = new Object[0];
                throw new IdpException(1010, code, failure, message, args);
            }
            final int exitState = SecureTokenStore.stateCounter;
            final int exitLow = exitState & 0x59;
            final int exitHigh = -(-(exitState ^ 0x59 | exitLow));
            final int exitMixed = (exitLow ^ exitHigh) + ((exitHigh & exitLow) << 1);
            SecureTokenStore.stateCounterAlt = exitMixed % 128;
            if ((exitMixed % 2 != 0 ? 0 : fallback) == 0) {
                return removed;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Collects twenty classes from the engine, persistence, detection, transport and provisioning
     * packages, plus HttpURLConnection, and hands them to verifyIntegrity. Nothing is stored, so
     * the check runs again on each call.
     */
    public void registerTokenHandlers() {
        // The list holds Class objects in a List<Object>, in the order IdpBridge receives them.
        final List<Object> list = new ArrayList<Object>();
        list.add(CoreEngine.class);
        list.add(PersistenceManager.class);
        list.add(PersistenceStore.class);
        list.add(HookDetector.class);
        list.add(SecurityModule.class);
        list.add(DebuggerDetector.class);
        list.add(SessionManager.class);
        list.add(TransportClient.class);
        list.add(ProvisioningExchange.class);
        list.add(ProvisioningClient.class);
        list.add(SecureChannelHandler.class);
        list.add(ProvisioningProtocol.class);
        list.add(ProvisioningClient2.class);
        list.add(BaseParameters.class);
        list.add(GcmParameters.class);
        list.add(ProvisioningParams.class);
        list.add(EaxParameters.class);
        list.add(CcmParameters.class);
        list.add(NativeKey.class);
        list.add(HttpURLConnection.class);
        // verifyIntegrity reports a failed check instead of throwing, so this method returns
        // normally either way.
        this.verifyIntegrity(list);
        final int state = SecureTokenStore.stateCounterAlt;
        final int mixed = ((state ^ 0x47 | state & 0x47) << 1) - (~state & 0x47 | state & ~0x47);
        SecureTokenStore.stateCounter = mixed % 128;
        final int parity = mixed % 2;
    }

    /**
     * Runs verifyIntegrity over a list of seven classes. Every one of them also appears in
     * registerTokenHandlers's list, which additionally holds the persistence manager, session and
     * provisioning types.
     */
    public void registerAuthHandlers() {
        final List<Object> list = new ArrayList<Object>();
        list.add(CoreEngine.class);
        list.add(PersistenceStore.class);
        list.add(HookDetector.class);
        list.add(SecurityModule.class);
        list.add(DebuggerDetector.class);
        list.add(TransportClient.class);
        list.add(HttpURLConnection.class);
        this.verifyIntegrity(list);
        final int state = SecureTokenStore.stateCounterAlt;
        final int high = state & ~0x77 | ~state & 0x77;
        final int doubled = (state & 0x77) << 1;
        final int mixed = ((high | doubled) << 1) - (doubled ^ high);
        SecureTokenStore.stateCounter = mixed % 128;
        final int parity = mixed % 2;
    }

    // Removes tokens as the root policy demands, then always throws.
    public void applyRootPolicy(final RootPolicyHandler.Policy policy, final String name) {
        final int state = SecureTokenStore.stateCounter;
        final int mixed = (state & 0x19) + (state | 0x19);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        final int parity = mixed % 2;
        // Switching on a null policy throws NullPointerException before any token is touched.
        switch (policy) {
            case REMOVE_ALL_TOKENS:
                {
                    // Iterates the repository's key names and runs verifyToken for each. An
                    // Exception for one token is caught and the loop moves on, so a single failing
                    // token does not stop the rest.
                    final Iterator<String> iterator = this.tokenRepository.getKeyNames().iterator();
                    final int iteratorState = SecureTokenStore.stateCounterAlt;
                    final int iteratorMixed = (iteratorState ^ 0x33) + ((iteratorState & 0x33) << 1);
                    SecureTokenStore.stateCounter = iteratorMixed % 128;
                    final int iteratorParity = iteratorMixed % 2;
                    while ((iterator.hasNext() ? 1 : 0) != 0) {
                        final int loopState = SecureTokenStore.stateCounter;
                        final int loopMixed = ((loopState | 0x13) << 1) - (loopState ^ 0x13);
                        SecureTokenStore.stateCounterAlt = loopMixed % 128;
                        handled: {
                            removedOne: {
                                removeFailed: {
                                    Exception error;
                                    if ((loopMixed % 2 == 0 ? 92 : 69) != 69) {
                                        final String tokenName = iterator.next();
                                        try {
                                            verifyToken(tokenName);
                                        } catch (Exception e) {
                                            error = e;
                                            break removeFailed;
                                        }
                                        try {
                                            try {
                                                int trap = 82 / 0;
                                                break removedOne;
                                            } catch (Exception e) {
                                                error = e;
                                            }
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    } else {
                                        final String tokenName = iterator.next();
                                        try {
                                            verifyToken(tokenName);
                                            break removedOne;
                                        } catch (Exception e) {
                                            error = e;
                                        }
                                    }
                                }
                                break handled;
                            }
                            final int removedState = SecureTokenStore.stateCounter;
                            final int removedLow = removedState & 0xf;
                            final int removedHigh = (removedState ^ 0xf | removedLow) << 1;
                            final int removedNegated = -((removedState | 0xf) & ~removedLow);
                            final int removedMixed = (removedHigh & removedNegated) + (removedNegated | removedHigh);
                            SecureTokenStore.stateCounterAlt = removedMixed % 128;
                            final int removedParity = removedMixed % 2;
                        }
                        final int nextStep = SecureTokenStore.stateCounter + 22 - 1;
                        SecureTokenStore.stateCounterAlt = nextStep % 128;
                        final int nextParity = nextStep % 2;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // After the loop, StorageBootstrap.initStorage is called. An IOException
                        // from it becomes an IdpRuntimeException with a decoded message, which
                        // replaces the RootPolicyException for that call.
                        StorageBootstrap.initStorage();
                    } catch (IOException e) {
                        throw new IdpRuntimeException(e,
                                decodeString(18, 145, 19,
                                "",
                                false).intern());
                    }
                    final int doneState = SecureTokenStore.stateCounterAlt;
                    final int doneMixed = (doneState ^ 0x3f) + ((doneState & 0x3f) << 1);
                    SecureTokenStore.stateCounter = doneMixed % 128;
                    final int doneParity = doneMixed % 2;
                    break;
                }
            case REMOVE_TOKEN:
                {
                    try {
                        // Only this case uses name. An Exception from verifyToken is swallowed,
                        // and the method still ends with RootPolicyException.
                        verifyToken(name);
                    } catch (Exception e) {
                        break;
                    }
                    final int singleState = SecureTokenStore.stateCounter;
                    final int singleLow = singleState & 0x6f;
                    final int singleHigh = (singleState ^ 0x6f | singleLow) << 1;
                    final int singleNegated = -((singleState | 0x6f) & ~singleLow);
                    final int singleMixed = (singleHigh ^ singleNegated) + ((singleNegated & singleHigh) << 1);
                    SecureTokenStore.stateCounterAlt = singleMixed % 128;
                    final int singleParity = singleMixed % 2;
                    break;
                }
            default:
                break;
        }
        // Reached after every case, unlisted policies included. Callers get RootPolicyException
        // unless an earlier step threw.
        throw new RootPolicyException();
    }

    // Runs the integrity check over the given classes and reports a failed check.
    private void verifyIntegrity(final List<Object> list) {
        final int start = SecureTokenStore.stateCounterAlt + 82 - 1;
        SecureTokenStore.stateCounter = start % 128;
        final int startParity = start % 2;
        // When HookDetector reports the check as disabled, IdpBridge is not called and nothing is
        // reported.
        if (!HookDetector.isCheckEnabled()) {
            final int skipState = SecureTokenStore.stateCounter;
            final int skipLow = skipState & 0x55;
            final int skipHigh = (skipState | 0x55) & ~skipLow;
            final int skipDoubled = skipLow << 1;
            final int skipMixed = (skipHigh ^ skipDoubled) + ((skipHigh & skipDoubled) << 1);
            SecureTokenStore.stateCounterAlt = skipMixed % 128;
            final int skipParity = skipMixed % 2;
        } else {
            // A zeroed 128-entry table is given to IdpBridge.invokeTagged with the class list, and
            // afterwards it is read as scores indexed by the returned bytes. Each byte is checked
            // to be non-negative, 0 to 127, before it is used, so an index always fits the 128
            // entries.
            final byte[] scores = new byte[128];
            // The result bytes decide the verdict. A null result, a length other than 3, three
            // zero bytes, or any failed condition below leads to a report.
            final byte[] result = IdpBridge.instance.invokeTagged(true, scores, list);
            int marker = 75;
            int verdict;
            checked: {
                tampered: {
                    if ((result != null ? 0 : 1) != 1) {
                        final int lengthState = SecureTokenStore.stateCounter;
                        final int lengthStep = lengthState + 69;
                        SecureTokenStore.stateCounterAlt = lengthStep % 128;
                        final int lengthParity = lengthStep % 2;
                        // A three-byte result whose bytes are all zero counts as failed. This is
                        // checked before any score is read.
                        if ((result.length == 3 ? 4 : 15) != 15) {
                            final int zeroFlipped = lengthState ^ 0x79;
                            final int zeroMixed = ((lengthState & 0x79 | zeroFlipped) << 1) - ~-zeroFlipped - 1;
                            final int zeroState = zeroMixed % 128;
                            SecureTokenStore.stateCounterAlt = zeroState;
                            if ((zeroMixed % 2 == 0 ? 1 : 0) != 1 ? (result[0] != 0 ? 25 : marker) != 25
                                    : (result[1] == 0 ? 69 : 36) == 69) {
                                final int zeroSecondMixed = (zeroState & 0x4c) + (zeroState | 0x4c) - 1;
                                final int zeroSecondState = zeroSecondMixed % 128;
                                SecureTokenStore.stateCounter = zeroSecondState;
                                final int zeroSecondParity = zeroSecondMixed % 2;
                                if ((result[1] == 0 ? 1 : 0) != 0) {
                                    final int zeroThirdMixed = (zeroSecondState ^ 0x38) + ((zeroSecondState & 0x38) << 1) - 1;
                                    final int zeroThirdState = zeroThirdMixed % 128;
                                    SecureTokenStore.stateCounterAlt = zeroThirdState;
                                    if ((zeroThirdMixed % 2 == 0 ? 0 : 1) != 0 ? result[2] == 0 : result[2] == 0) {
                                        final int allZeroMixed = ((zeroThirdState | 0x6b) << 1) - (zeroThirdState ^ 0x6b);
                                        SecureTokenStore.stateCounter = allZeroMixed % 128;
                                        final int allZeroParity = allZeroMixed % 2;
                                        break tampered;
                                    }
                                }
                            }
                        }
                    }
                    // The pass test below requires exactly three bytes.
                    if ((result != null ? 29 : 1) == 29) {
                        final int scoreStep = SecureTokenStore.stateCounter + 5;
                        final int scoreMixed = Arith.combine(scoreStep, 2, SecureTokenStore.stateCounterAlt = scoreStep % 128, 52, 1);
                        final int scoreState = scoreMixed % 128;
                        SecureTokenStore.stateCounter = scoreState;
                        final int scoreParity = scoreMixed % 2;
                        if ((result.length == 3 ? 1 : 0) != 0) {
                            final int sizeMixed = ((scoreState | 0x4c) << 1) - (scoreState ^ 0x4c) - 1;
                            final int sizeState = sizeMixed % 128;
                            SecureTokenStore.stateCounterAlt = sizeState;
                            final int sizeParity = sizeMixed % 2;
                            final int sizeLow = sizeState & 0x45;
                            final int sizeHigh = (sizeState ^ 0x45 | sizeLow) << 1;
                            final int sizeNegated = -((sizeState | 0x45) & ~sizeLow);
                            final int indexMixed = ((sizeHigh | sizeNegated) << 1) - (sizeHigh ^ sizeNegated);
                            final int indexState = indexMixed % 128;
                            SecureTokenStore.stateCounter = indexState;
                            final int indexParity = indexMixed % 2;
                            final byte first = result[0];
                            // Each of the three bytes must be non-negative before it is used as an
                            // index into scores.
                            if ((first >= 0 ? 86 : 51) == 86) {
                                final int firstMixed = (indexState & 0x49) + (indexState | 0x49);
                                int firstState = firstMixed % 128;
                                SecureTokenStore.stateCounterAlt = firstState;
                                final int firstParity = firstMixed % 2;
                                final byte second = result[1];
                                if ((second >= 0 ? 8 : 15) != 15) {
                                    firstState += 21;
                                    final int orderStep = firstState - 1;
                                    final int orderMixed = (orderStep & ~0) + (orderStep | 0xffffffff);
                                    int orderState = orderMixed % 128;
                                    SecureTokenStore.stateCounter = orderState;
                                    if ((orderMixed % 2 != 0 ? 1 : 0) != 1 ? (result[2] >= 0 ? 80 : 10) != 10
                                            : (result[2] >= 0 ? 0 : 46) != 46) {
                                        final int distinctOr = orderState | 7;
                                        final int distinctMixed = (distinctOr << 1) - (distinctOr & ~(orderState & 7));
                                        SecureTokenStore.stateCounterAlt = distinctMixed % 128;
                                        final int distinctParity = distinctMixed % 2;
                                        // The bytes must differ: first from second, second from
                                        // third and, on the odd-step path, first from third.
                                        if ((first != second ? 2 : 98) == 2) {
                                            final int pairLow = orderState & 0x59;
                                            final int pairHigh = -(-(orderState | 0x59));
                                            final int pairMixed = ((pairLow | pairHigh) << 1) - (pairLow ^ pairHigh);
                                            SecureTokenStore.stateCounterAlt = pairMixed % 128;
                                            final int pairParity = pairMixed % 2;
                                            final byte third = result[2];
                                            if ((second != third ? 80 : 97) != 97) {
                                                final int tripleStep = orderState + 71;
                                                final int tripleState = tripleStep % 128;
                                                SecureTokenStore.stateCounterAlt = tripleState;
                                                int lowPart;
                                                int highPart;
                                                int partSum;
                                                if ((tripleStep % 2 == 0 ? 0 : 1) != 0 ? first == third : second == result[4]) {
                                                    final int sameLow = tripleState & 0x53;
                                                    final int sameHigh = (tripleState ^ 0x53 | sameLow) << 1;
                                                    final int sameNegated = -(~sameLow & (tripleState | 0x53));
                                                    lowPart = sameHigh & sameNegated;
                                                    highPart = sameHigh | sameNegated;
                                                    partSum = lowPart + highPart;
                                                    SecureTokenStore.stateCounter = partSum % 128;
                                                    final int sameParity = partSum % 2;
                                                } else {
                                                    // The scores must order the three entries as
                                                    // scores[third] < scores[first] < scores[second].
                                                    // Each must be non-negative and within a bound: 100
                                                    // or 102 for the first and 100 or 16 for the second,
                                                    // depending on counter parity, and 100 for the
                                                    // third.
                                                    final byte firstScore = scores[first];
                                                    final byte secondScore = scores[second];
                                                    final byte thirdScore = scores[third];
                                                    // Example: result {5, 9, 2} with scores[5] = 12,
                                                    // scores[9] = 15 and scores[2] = 3 passes under
                                                    // either bound choice, since 12 < 15, 15 <= 16 and 3
                                                    // < 12. With scores[2] = 20 it fails, because 20 is
                                                    // not below 12.
                                                    if ((firstScore < secondScore ? 1 : 0) != 0) {
                                                        final int rankFlipped = orderState ^ 0x33;
                                                        final int rankDoubled = -(-((orderState & 0x33) << 1));
                                                        final int rankMixed = (rankFlipped & rankDoubled) + (rankFlipped | rankDoubled);
                                                        SecureTokenStore.stateCounterAlt = rankMixed % 128;
                                                        if ((rankMixed % 2 == 0 ? 32 : 40) != 40) {
                                                            try {
                                                                throw null;
                                                            } catch (Throwable e) {
                                                                throw e;
                                                            }
                                                        }
                                                        if ((firstScore >= 0 ? 1 : 0) != 0) {
                                                            final int boundStep = orderState + 47 - 1;
                                                            final int boundMixed = (boundStep & ~0) + (boundStep | 0xffffffff);
                                                            SecureTokenStore.stateCounterAlt = boundMixed % 128;
                                                            if (((boundMixed % 2 == 0 ? 78 : 42) != 42
                                                                    ? (firstScore <= 102 ? 16 : 1) == 16
                                                                    : (firstScore <= 100 ? 1 : 0) != 0)
                                                                    && (secondScore >= 0 ? 96 : 33) != 33) {
                                                                final int secondBoundFlipped = orderState ^ 0x2d;
                                                                final int secondBoundMixed = ((orderState & 0x2d | secondBoundFlipped) << 1) - ~-secondBoundFlipped - 1;
                                                                SecureTokenStore.stateCounterAlt = secondBoundMixed % 128;
                                                                if ((secondBoundMixed % 2 == 0 ? 0 : 1) != 0
                                                                        ? (secondScore <= 100 ? 1 : 0) == 1
                                                                        : (secondScore <= 16 ? 1 : 0) == 1) {
                                                                    final int thirdBoundLow = orderState & 3;
                                                                    final int thirdBoundHigh = orderState ^ 3 | thirdBoundLow;
                                                                    final int thirdBoundMixed = ((thirdBoundLow | thirdBoundHigh) << 1) - (thirdBoundLow ^ thirdBoundHigh);
                                                                    SecureTokenStore.stateCounterAlt = thirdBoundMixed % 128;
                                                                    final int thirdBoundParity = thirdBoundMixed % 2;
                                                                    if ((thirdScore >= 0 ? 33 : 91) == 33) {
                                                                        orderState += 112;
                                                                        final int limitMixed = (orderState & ~0) + (orderState | 0xffffffff);
                                                                        final int limitState = limitMixed % 128;
                                                                        SecureTokenStore.stateCounterAlt = limitState;
                                                                        final int limitParity = limitMixed % 2;
                                                                        if ((thirdScore <= 100 ? 1 : 0) != 0) {
                                                                            final int rankCheckMixed = (limitState & 0x67) + (limitState | 0x67);
                                                                            final int rankCheckState = rankCheckMixed % 128;
                                                                            SecureTokenStore.stateCounter = rankCheckState;
                                                                            final int rankCheckParity = rankCheckMixed % 2;
                                                                            if ((thirdScore < firstScore ? 82 : 81) != 81) {
                                                                                final int passHigh = (limitState ^ 0x25 | limitState & 0x25) << 1;
                                                                                final int passNegated = -(limitState & ~0x25 | ~limitState & 0x25);
                                                                                final int passMixed = (passHigh & passNegated) + (passHigh | passNegated);
                                                                                SecureTokenStore.stateCounter = passMixed % 128;
                                                                                final int passParity = passMixed % 2;
                                                                                // On a pass, IdpBridge is reset first when
                                                                                // HookDetector asks for it, and only then is the
                                                                                // verdict set.
                                                                                if (!!HookDetector.isResetRequired()) {
                                                                                    final int resetStep = SecureTokenStore.stateCounterAlt + 125;
                                                                                    SecureTokenStore.stateCounter = resetStep % 128;
                                                                                    if ((resetStep % 2 != 0 ? 45 : 28) == 45) {
                                                                                        IdpBridge.instance.reset();
                                                                                        try {
                                                                                            throw null;
                                                                                        } catch (Throwable e) {
                                                                                            throw e;
                                                                                        }
                                                                                    }
                                                                                    IdpBridge.instance.reset();
                                                                                }
                                                                                // 1 means the check passed, and no report is sent.
                                                                                verdict = 1;
                                                                                break checked;
                                                                            }
                                                                            // These branches only move counters. Every one of
                                                                            // them falls through to verdict 0.
                                                                            if (thirdScore >= secondScore) {
                                                                                final int upperSum = (limitState & 0x4a) + (limitState | 0x4a);
                                                                                final int upperMixed = (upperSum & ~0) + (upperSum | 0xffffffff);
                                                                                SecureTokenStore.stateCounter = upperMixed % 128;
                                                                                final int upperParity = upperMixed % 2;
                                                                            } else if ((thirdScore >= firstScore ? 39 : 60) != 60) {
                                                                                final int middleMixed = (rankCheckState & 0xf) + (rankCheckState | 0xf);
                                                                                final int middleState = middleMixed % 128;
                                                                                SecureTokenStore.stateCounterAlt = middleState;
                                                                                if ((middleMixed % 2 == 0 ? 73 : 92) == 73) {
                                                                                    try {
                                                                                        throw null;
                                                                                    } catch (Throwable e) {
                                                                                        throw e;
                                                                                    }
                                                                                }
                                                                                if (thirdScore < secondScore) {
                                                                                    final int middleLow = middleState & 0x4b;
                                                                                    final int middleHigh = -(-(middleState ^ 0x4b | middleLow));
                                                                                    lowPart = middleLow ^ middleHigh;
                                                                                    highPart = (middleLow & middleHigh) << 1;
                                                                                    partSum = lowPart + highPart;
                                                                                    SecureTokenStore.stateCounter = partSum % 128;
                                                                                    final int middleParity = partSum % 2;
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
                // Every route that does not reach verdict 1 lands here.
                verdict = 0;
            }
            if (verdict == 0) {
                // A failed check is reported to IdpBridge with a new TamperHandler. The method
                // does not throw for it.
                IdpBridge.instance.report(new TamperHandler());
                final int reportStep = SecureTokenStore.stateCounterAlt + 78;
                final int reportMixed = ((reportStep | 0xffffffff) << 1) - ~reportStep;
                SecureTokenStore.stateCounter = reportMixed % 128;
                final int reportParity = reportMixed % 2;
            }
        }
        // IntMath.combine only feeds the counter at exit.
        final int endMixed = IntMath.combine(SecureTokenStore.stateCounterAlt, 22, 0, 1);
        SecureTokenStore.stateCounter = endMixed % 128;
        final int endParity = endMixed % 2;
    }

    /**
     * Removes the named token's keyring data when the repository lists it. A null name is
     * rejected, an unlisted name gives false, and a listed one goes through updateToken, whose
     * result is returned. It matches verifyToken except that presence comes from containsToken.
     * After the null check it releases storage on every exit and converts PasswordManagerException
     * and DeviceFingerprintException to IdpStorageException.
     */
    public boolean deleteToken(final String name) {
        try {
            final int state = SecureTokenStore.stateCounterAlt;
            final int low = state & 0x33;
            final int doubled = (state ^ 0x33 | low) << 1;
            final int negated = -((state | 0x33) & ~low);
            // mixed = state + 51 (0x33). doubled is 2 * (state | 51) and negated is -(state ^ 51),
            // and the last step adds them.
            final int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            SecureTokenStore.stateCounter = mixed % 128;
            final int parity = mixed % 2;
            final Object[] args = new Object[1];
            int none = 0;
            args[0] = name;
            // The null check runs before the try, so a null name fails without releasing storage.
            Codec.requireAllNonNull(args);
            Throwable failure;
            PasswordManagerException passwordError;
            passwordFailed: {
                DeviceFingerprintException fingerprintError;
                fingerprintFailed: {
                    int missing;
                    try {
                        try {
                            if (false) {
                                throw (PasswordManagerException) null;
                            }
                            if (false) {
                                throw (DeviceFingerprintException) null;
                            }
                            // 1 marks a name that containsToken does not find.
                            missing = containsToken(name) ? 0 : 1;
                        } catch (PasswordManagerException e) {
                            passwordError = e;
                            break passwordFailed;
                        } catch (DeviceFingerprintException e) {
                            fingerprintError = e;
                            break fingerprintFailed;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        StorageBootstrap.releaseStorage();
                        throw failure;
                    }
                    if (missing != 1) {
                        final int presentState = SecureTokenStore.stateCounter;
                        final int presentFlipped = presentState ^ 0x61;
                        final int presentDoubled = (presentState & 0x61 | presentFlipped) << 1;
                        final int presentNegated = -presentFlipped;
                        final int presentMixed = ((presentDoubled | presentNegated) << 1) - (presentDoubled ^ presentNegated);
                        SecureTokenStore.stateCounterAlt = presentMixed % 128;
                        final int presentParity = presentMixed % 2;
                        boolean removed;
                        try {
                            try {
                                if (false) {
                                    throw (PasswordManagerException) null;
                                }
                                if (false) {
                                    throw (DeviceFingerprintException) null;
                                }
                                // The same removal as in verifyToken. The boolean comes from the
                                // repository presence check inside updateToken.
                                removed = updateToken(name);
                            } catch (PasswordManagerException e) {
                                passwordError = e;
                                break passwordFailed;
                            } catch (DeviceFingerprintException e) {
                                fingerprintError = e;
                                break fingerprintFailed;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            StorageBootstrap.releaseStorage();
                            throw failure;
                        }
                        StorageBootstrap.releaseStorage();
                        final int removedState = SecureTokenStore.stateCounter;
                        final int removedHigh = removedState & ~0x73 | ~removedState & 0x73;
                        final int removedDoubled = (removedState & 0x73) << 1;
                        final int removedMixed = (removedHigh ^ removedDoubled) + ((removedDoubled & removedHigh) << 1);
                        SecureTokenStore.stateCounterAlt = removedMixed % 128;
                        if ((removedMixed % 2 != 0 ? 1 : none) == 1) {
                            return removed;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Unlisted name. Storage is released and false is returned, and no keyring
                    // removal happens.
                    StorageBootstrap.releaseStorage();
                    final int missingStep = SecureTokenStore.stateCounterAlt + 62 - 1;
                    SecureTokenStore.stateCounter = missingStep % 128;
                    final int missingParity = missingStep % 2;
                    return false;
                }
                // Converts a caught DeviceFingerprintException and releases storage before the new
                // IdpStorageException leaves.
                try {
                    String message;
                    try {
                        final Class errorClass = DeviceFingerprintException.class;
                        final byte keyBit = (byte) (1 & SecureTokenStore.decodeKeyIndex);
                        final byte keyBase = (byte) (keyBit - 1);
                        message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(fingerprintError, null);
                    } catch (Throwable invokeError) {
                        final Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                    throw new IdpStorageException(fingerprintError, message);
                } catch (Throwable e) {
                    failure = e;
                    StorageBootstrap.releaseStorage();
                    throw failure;
                }
            }
            // Converts a caught PasswordManagerException the same way. The new exception is
            // recorded, storage is released, and it is thrown.
            try {
                String message;
                try {
                    final Class errorClass = PasswordManagerException.class;
                    final byte keyBit = (byte) (1 & SecureTokenStore.decodeKeyIndex);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(passwordError, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                throw new IdpStorageException(passwordError, message);
            } catch (Throwable e) {
                failure = e;
            }
            StorageBootstrap.releaseStorage();
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the mode byte of the named token's secret key. PasswordManagerException and
     * DeviceFingerprintException are converted exactly as in getTokenType: the cause is the
     * Throwable named by decodeMethodName(0, 0, 1) on the caught exception, and the message comes
     * from decodeMethodName(1, 0, 0).
     */
    public byte getTokenMode(final String name) {
        try {
            final int state = SecureTokenStore.stateCounter;
            // mixed = state + 91 (0x5b).
            final int mixed = (state ^ 0x5b) + ((state & 0x5b) << 1);
            SecureTokenStore.stateCounterAlt = mixed % 128;
            final int parity = mixed % 2;
            byte mode;
            try {
                if (false) {
                    throw (PasswordManagerException) null;
                }
                if (false) {
                    throw (DeviceFingerprintException) null;
                }
                mode = KeyFactory.loadSecretKey(name).getMode();
            } catch (PasswordManagerException e) {
                final byte first = (byte) 0;
                final byte second = (byte) first;
                final byte third = (byte) (second + 1);
                Throwable wrapped;
                try {
                    wrapped = (Throwable) PasswordManagerException.class.getMethod(decodeMethodName(first, second, third), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                String message;
                try {
                    final Class errorClass = PasswordManagerException.class;
                    final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                throw new IdpStorageException(wrapped, message);
            } catch (DeviceFingerprintException e) {
                final byte first = (byte) 0;
                final byte second = (byte) first;
                final byte third = (byte) (second + 1);
                Throwable wrapped;
                try {
                    wrapped = (Throwable) DeviceFingerprintException.class.getMethod(decodeMethodName(first, second, third), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                String message;
                try {
                    final Class errorClass = DeviceFingerprintException.class;
                    final byte keyBit = (byte) (SecureTokenStore.decodeKeyIndex & 1);
                    final byte keyBase = (byte) (keyBit - 1);
                    message = (String) errorClass.getMethod(decodeMethodName(keyBit, keyBase, (byte) keyBase), null).invoke(e, null);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                throw new IdpStorageException(wrapped, message);
            }
            final int exitState = SecureTokenStore.stateCounter;
            final int exitLow = exitState & 0x69;
            final int exitDoubled = (exitState ^ 0x69 | exitLow) << 1;
            final int exitNegated = -((exitState | 0x69) & ~exitLow);
            final int exitMixed = (exitDoubled ^ exitNegated) + ((exitNegated & exitDoubled) << 1);
            SecureTokenStore.stateCounterAlt = exitMixed % 128;
            final int exitParity = exitMixed % 2;
            return mode;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Looks up the named token's public key with fetchPublicKey and reads its block size without
     * keeping it. What a caller observes is the lookup's own effects and any exception it throws.
     */
    public void resetToken(final String name) {
        final int state = SecureTokenStore.stateCounter;
        final int mixed = (state ^ 0x5f) + ((state & 0x5f) << 1);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 98 : 32) != 98) {
            KeyFactory.fetchPublicKey(name).getBlockSize();
        } else {
            KeyFactory.fetchPublicKey(name).getBlockSize();
            try {
                int trap = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the set that the repository's getKeyNames gives. On entry mixed = state + 115
     * (0x73).
     */
    public Set<String> listTokenNames() {
        final int state = SecureTokenStore.stateCounter;
        final int mixed = (state & 0x73) + (state | 0x73);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 17 : 20) != 17) {
            final Set<String> names = this.tokenRepository.getKeyNames();
            final int exitState = SecureTokenStore.stateCounter;
            final int exitMixed = (exitState & 0xc) + (exitState | 0xc) - 1;
            SecureTokenStore.stateCounterAlt = exitMixed % 128;
            if ((exitMixed % 2 == 0 ? 63 : 27) != 63) {
                return names;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.tokenRepository.getKeyNames();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @SneakyThrows
    public synchronized void updateTokenData(final String name, byte[] data) {
        final int step = SecureTokenStore.stateCounter + 19;
        SecureTokenStore.stateCounterAlt = step % 128;
        final int parity = step % 2;
        int length = 0;
        if ((parity == 0 ? 0 : 1) == 1) {
            if (!this.hasValidToken(name)) {
                return;
            }
            final byte[] nonce = KeyFactory.loadSecretKey(name).getNonce();
            // The checks use the original data, null included, because the null replacement
            // happens after this line.
            final byte[] checks = new FingerprintToken(data, nonce, false).runChecks();
            if (data == null) {
                final int emptyStep = SecureTokenStore.stateCounterAlt + 47;
                SecureTokenStore.stateCounter = emptyStep % 128;
                if ((emptyStep % 2 != 0 ? 20 : 32) != 32) {
                    // Null data becomes a new array: either one byte with length 1 or an empty
                    // array with length 0, chosen by the parity of stateCounterAlt + 47.
                    data = new byte[1];
                    length = 1;
                } else {
                    data = new byte[0];
                }
            } else {
                // For non-null input the length sent is data.length.
                length = data.length;
            }
            ErrorMessages.raise(SecureTokenStore.tokenCache.keyedSessionCall(name, checks, data, length));
            return;
        }
        this.hasValidToken(name);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static {
        // The decode key and table are installed first, so decoding is ready before any instance
        // exists. The counters then start at 0 and 1.
        initDecodeKey();
        initDecodeTable();
        SecureTokenStore.stateCounter = 0;
        SecureTokenStore.stateCounterAlt = 1;
        initCharShift();
        // Assigned before fingerprintHolder is reset, so the first constructor finds both the
        // bridge and a null callback.
        SecureTokenStore.tokenCache = NativeBridge.instance;
        SecureTokenStore.fingerprintHolder = null;
        // stateCounter becomes (1 + 43) % 128 = 44, the value the first method call reads.
        final int seed = SecureTokenStore.stateCounterAlt + 43;
        SecureTokenStore.stateCounter = seed % 128;
        final int seedParity = seed % 2;
    }

    /**
     * Installs the key bytes read by decodeMethodName and the index 63, whose low bit callers use.
     */
    private static void initDecodeKey() {
        SecureTokenStore.decodeKey = new byte[]{};
        SecureTokenStore.decodeKeyIndex = 63;
    }

    /**
     * True when the repository's current key names contain name. On entry mixed = state + 33
     * (0x21).
     */
    public boolean hasToken(final String name) {
        final int state = SecureTokenStore.stateCounter;
        final int mixed = (state & 0x21) + (state | 0x21);
        SecureTokenStore.stateCounterAlt = mixed % 128;
        if ((mixed % 2 == 0 ? 80 : 6) == 6) {
            return this.tokenRepository.getKeyNames().contains(name);
        }
        this.tokenRepository.getKeyNames().contains(name);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Installs the delta bytes read by decodeClassName and by the direct table reads in
     * loadTokenData and updateToken, together with the index 180.
     */
    private static void initDecodeTable() {
        SecureTokenStore.decodeTable = new byte[]{};
        SecureTokenStore.decodeTableIndex = 180;
    }

    /**
     * Sets the shift that decodeString subtracts from each character.
     */
    public static void initCharShift() {
        SecureTokenStore.charShift = 49;
    }

    // Decodes an obfuscated class or member name from the decode table.
    private static String decodeClassName(final int index, final int base, final int first) {
        // The first byte of the name is first + 97. Each later byte adds table[index + 4 + k] - 5
        // to the one before, so the reads start at table[index + 5]. With index 8 the deltas come
        // from table[13], table[14] and so on.
        int position = index + 4;
        final byte[] table = SecureTokenStore.decodeTable;
        int value = first + 97;
        // The name is 23 - base bytes long, for example 3 bytes when base is 20. A base of 23 or
        // more leaves no room for the first byte, and the method throws.
        final int length = 23 - base;
        final byte[] out = new byte[length];
        final int last = length - 1;
        int written;
        if (table == null) {
            written = 0;
            value = position + value - 5;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            out[written] = (byte) value;
            final int next = written + 1;
            if (written == last) {
                // String(byte[], int hibyte) with 0 maps each byte b to the char b & 0xff. Bytes
                // above 127 therefore become chars 128 to 255 rather than negative values.
                return new String(out, 0);
            }
            final byte delta = table[position];
            written = next;
            // The running value is an int, so sums are truncated to a byte only when each one is
            // stored.
            value = value + delta - 5;
        }
    }

    /**
     * The same membership test as hasToken, but made through listTokenNames, so both counters move
     * along its path. On entry mixed = state + 41 (0x29).
     */
    public boolean containsToken(final String name) {
        final int state = SecureTokenStore.stateCounterAlt;
        final int mixed = (state & 0x29) + (state | 0x29);
        SecureTokenStore.stateCounter = mixed % 128;
        boolean contains;
        if ((mixed % 2 != 0 ? 1 : 0) != 0) {
            contains = this.listTokenNames().contains(name);
            try {
                int trap = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            contains = this.listTokenNames().contains(name);
        }
        return contains;
    }

    // Decodes an obfuscated method name from the decode key.
    private static String decodeMethodName(final byte index, final byte base, final int lengthShift) {
        // The first character is 103 - 3 * base, so base 0 gives 103.
        final int start = 103 - base * 3;
        // The length is 10 - 2 * lengthShift: 10 for the message lookup (1, 0, 0) and 8 for the
        // cause lookup (0, 0, 1).
        final int length = 10 - lengthShift * 2;
        final byte[] key = SecureTokenStore.decodeKey;
        // Reading starts at key[13 - 9 * index]: key[4] for index 1 and key[13] for index 0.
        int position = 13 - index * 9;
        final byte[] out = new byte[length];
        int value = length - 1;
        decoded: {
            int delta;
            int end;
            int written;
            if (key == null) {
                delta = position;
                end = value;
                written = 0;
            } else {
                final int current = 0;
                out[current] = (byte) start;
                written = current + 1;
                if (current == value) {
                    break decoded;
                }
                delta = key[position];
                end = value;
                value = start;
            }
            while (true) {
                position++;
                final int current = written;
                // Each later character subtracts key[position] and 9 from the one before. So (1,
                // 0, 0) reads key[4] to key[12], and (0, 0, 1) reads key[13] to key[19].
                value = value + -delta - 9;
                out[current] = (byte) value;
                written = current + 1;
                if (current == end) {
                    break;
                }
                delta = key[position];
            }
        }
        // Built with the same hibyte-0 String constructor as decodeClassName, so each byte maps to
        // a char from 0 to 255.
        return new String(out, 0);
    }

    // Members its callers use (added from the callers).
    public static Object REMOVE_ALL_TOKENS;
    public static Object REMOVE_TOKEN;
    // End of the members added from the callers.
}
