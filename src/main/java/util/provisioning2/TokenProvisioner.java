/*
 * Stores tokens on the device, provisions new ones and loads stored ones. Provisioning goes
 * through a blocking worker (provisionToken, behind the createToken overloads that return a token)
 * or a listener-based one (provisionWithCallback), while every lookup passes through
 * getTokenFromStorage. Before provisioning or loading, these paths refuse an expired session and
 * read the configured removal mode. Unless that mode is IGNORE, they run a chain of tests on bytes
 * from IdpBridge and call handleEvent when a test fails. Most methods also read and rewrite the
 * static counters opState and opStateAlt, so which arm a parity test takes depends on the calls
 * made before it. User-facing messages come from decodeString, and names for reflective lookups
 * come from decodeLiteral and decodeMethodName.
 */
package util.provisioning2;

import com.gemalto.idp.mobile.core.ActivationException;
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
import unnamed.BitMath;
import unnamed.BitMixer;
import unnamed.IntMath;
import unnamed.KeySpec;
import unnamed.ProvisioningProtocol;
import unnamed.RemovalPolicy;
import unnamed.SeedType;
import unnamed.TextUtil;
import unnamed.TokenService;

import util.fingerprint.SecureChannelConfig;
import util.codec.Codec;
import util.crypto.error.StateException;
import util.licensing.Constants;
import util.auth.mode.AuthModeController;
import util.auth.mode.SecretKey2;
import util.a.y.nativebridge.KeyFactory;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.a.y.nativebridge.NativeKey;
import util.otp2.SeedProvisioner;
import util.provisioning.Channel;
import util.provisioning.ChannelProvider;
import util.provisioning.SpecBuilder;
import util.auth.error.AuthFailure2;
import util.auth.error.IdpBridge;
import util.auth.error.SecurityHub;
import util.auth.error.StorageBootstrap;
import util.session.Session;
import util.auth.base.RemovalModeHolder;
import util.auth.base.SecureTokenStore;

/**
 * Combines token creation and lookup on top of SecureTokenStore. Members such as
 * registerTokenHandlers, containsToken, hasValidToken, isFingerprintStale, resetToken,
 * updateTokenData, getTokenType, getTokenVersion and the tokenRepository field are not declared
 * here, so they come from its supertypes. The public createToken overloads all reach one of the
 * two workers. The four getToken variants all pass through getTokenFromStorage and release storage
 * afterwards.
 */
public class TokenProvisioner extends SecureTokenStore implements TokenService, unnamed.TokenStore {
    /**
     * Byte table that decodeLiteral walks when it builds the method name used to read an
     * AuthFailure2 message; initDecodeKey assigns it during class initialisation.
     */
    private static byte[] decodeBytesA;
    private static int decodeOffset;
    private static int decodeSeed;
    /**
     * Byte table that decodeMethodName walks; initDecodeTable assigns it during class
     * initialisation.
     */
    private static byte[] decodeBytesB;
    // Rolling state shared by the integrity checks.
    private static int opState;
    /**
     * Second rolling counter, starting at 1 while opState starts at 0. A method typically reads
     * one counter, adds a constant and stores the sum modulo 128 in the other. The parity of that
     * sum then picks between the two arms of the next test, so the same call can take a different
     * arm depending on earlier calls in the process.
     */
    private static int opStateAlt;
    /**
     * Per-position mask for decodeString: character i of a decoded string is XORed with i times
     * this value and with the caller's delta, then cut to 16 bits.
     */
    private static long xorKey;
    /**
     * The 1003 encoded characters that every decodeString call reads from. Each call's offset plus
     * length must stay at or below 1003; for example, offset 982 with length 21 ends exactly on
     * the last index, 1002.
     */
    private static char[] charTable;

    static {
        // Fills the two byte tables first. decodeLiteral and decodeMethodName read them, and both
        // are reached only from methods that run after class initialisation has finished.
        initDecodeKey();
        initDecodeTable();
        // With these starting values, getToken(String) for example reads opStateAlt 1, adds 103
        // and stores 104 in opState.
        opState = 0;
        opStateAlt = 1;
        xorKey = 72195601663793646L;
        char[] encoded = new char[1003];
        // IntMath.decodeChars writes 1003 characters into encoded, starting at index 0, using the
        // ISO-8859-1 charset name; the array is then kept as charTable for decodeString.
        IntMath.decodeChars("",
                "ISO-8859-1", encoded, 0, 1003);
        charTable = encoded;
    }

    /**
     * Blocking provisioning worker behind the four-argument createToken. In order, it registers
     * token handlers, refuses an expired session, refuses protocolVersion V5 or later, runs the
     * removal-mode checks and refuses a name already listed. It then calls session.connect with
     * the name and version. Finally it loads the new token through getToken, passing customData as
     * access data when it is non-null. Checked exceptions raised inside leave through
     * rethrowUnchecked, so the method needs no throws clause.
     */
    private <T extends SeedType> T provisionToken(String tokenName, Session session, int protocolVersion, byte[] customData) {
        try {
            int base = opState;
            int flagSet = 1;
            // Rolling-state step: (a & b) + (a | b) equals a + b, so next is opState + 45. From
            // the initial opState 0 this gives opStateAlt 45 with odd parity.
            int next = (base & 0x2e) + (base | 0x2e) - 1;
            opStateAlt = next % 128;
            int parity = next % 2;
            // Handler registration comes before the session test, so it runs even when the call
            // then fails for an expired session.
            registerTokenHandlers();
            // An expired session store stops provisioning here with a StateException, before any
            // removal check or connect call.
            boolean expired = SecurityHub.getSessionStore().isExpired();
            int flagClear = 0;
            if (expired) {
                String message = decodeString(17, '\ua759', 0).intern();
                Object[] args = new Object[0];
                throw new StateException(message, args);
            }
            // createToken tests the same bound first and throws an IdpRuntimeException with the
            // same decoded message; here the failure takes the form of an
            // IllegalArgumentException.
            if (protocolVersion >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
                String message = decodeString(371, '\u4c76', 583).intern();
                throw new IllegalArgumentException(message);
            }
            // Reads the configuration entry stored under a decoded key and takes its removal mode.
            // The cast requires that entry to be a RemovalModeHolder; otherwise a
            // ClassCastException leaves the method.
            RemovalPolicy.RemovalMode action = ((RemovalModeHolder) SecurityHub.getInstance()
                    .getConfiguration(decodeString(10, '\0', 17).intern())).getAction();
            int low;
            int high;
            int shift;
            int counter;
            int saved;
            int carry;
            // A failed test inside this block calls handleEvent, after which the flow carries on
            // past the block exactly as it does when the tests pass; the block changes the
            // counters and triggers events but decides nothing about the outcome of provisioning.
            checks: {
                // With removal mode IGNORE, all byte tests are skipped and only the counter step
                // in the else arm runs.
                if (action != RemovalPolicy.RemovalMode.IGNORE) {
                    // IdpBridge.processBytes receives the 128-byte ranks array together with a
                    // decoded name, and returns picks. Each pick is later used as an index into
                    // ranks, which gives ranks one slot per nonnegative byte value.
                    byte[] ranks = new byte[128];
                    byte[] picks = IdpBridge.instance.processBytes(ranks, decodeString(6, '\0', 27).intern(), false);
                    // Fast path: non-null picks of length three whose bytes are all zero end the
                    // tests without an event.
                    if ((picks != null ? 1 : 0) != 0) {
                        base = opState;
                        // ((a | b) << 1) - (a ^ b) equals a + b, so next is opState + 47, for
                        // example 47 when opState is 0.
                        next = ((base | 0x30) << 1) - (base ^ 0x30) - 1;
                        counter = next % 128;
                        opStateAlt = counter;
                        parity = next % 2;
                        if ((picks.length == 3 ? 0 : 1) != 1) {
                            // low is counter ^ 0x6f and high is twice counter & 0x6f, so next is
                            // counter + 111. For counter 10 that is 121, stored as opState 121.
                            low = counter & ~0x6f | ~counter & 0x6f;
                            high = -(-((counter & 0x6f) << 1));
                            next = (low & high) + (low | high);
                            opState = next % 128;
                            // The parity of next chooses whether picks[0] or picks[1] is tested
                            // for zero here; in both arms picks[1] must also be zero to go on.
                            if (((next % 2 != 0 ? 1 : 0) != 1 ? (picks[0] == 0 ? 9 : 51) != 51 : (picks[1] == 0 ? 0 : 1) == 0)
                                    && (picks[1] == 0 ? 1 : 0) == 1) {
                                low = counter & ~0x2d | ~counter & 0x2d;
                                high = -(-((counter & 0x2d) << 1));
                                next = (low & high) + (low | high);
                                opState = next % 128;
                                parity = next % 2;
                                // All three picks are zero: the tests pass and the rest of the
                                // chain is skipped.
                                if (picks[2] == 0) {
                                    next = IntMath.mix(counter & 0x52, counter | 0x52, 0, 1);
                                    opState = next % 128;
                                    parity = next % 2;
                                    break checks;
                                }
                            }
                        }
                    }
                    // Full test, reached whenever the fast path did not break out. A null picks
                    // skips it and lands on the handleEvent at the end of this branch.
                    if ((picks != null ? 19 : 48) != 48) {
                        base = opStateAlt;
                        // Equivalent to opStateAlt + 107: high is base ^ 0x6b and shift is twice
                        // base & 0x6b, and their sum rebuilds base + 0x6b.
                        low = base & 0x6b;
                        high = (base | 0x6b) & ~low;
                        shift = low << 1;
                        next = (high & shift) + (high | shift);
                        counter = next % 128;
                        opState = counter;
                        next = Arith.step(next, 2, counter, 126, 1);
                        opStateAlt = next % 128;
                        // The parity picks which length test applies before individual bytes are
                        // read; the odd arm requires exactly three picks.
                        if ((next % 2 == 0 ? 89 : 44) != 89 ? (picks.length == 3 ? 23 : 68) != 68
                                : (picks.length == 2 ? 12 : 33) == 12) {
                            // counter | 0x15 doubled, minus counter ^ 0x15, is counter + 21; the
                            // two steps that follow add 15 each.
                            base = counter | 0x15;
                            low = base << 1;
                            high = -(base & ~(counter & 0x15));
                            next = ((low | high) << 1) - (high ^ low);
                            opStateAlt = next % 128;
                            parity = next % 2;
                            low = counter & 0xf;
                            high = counter ^ 0xf | low;
                            next = (low & high) + (low | high);
                            opStateAlt = next % 128;
                            // Sign tests: the parity decides whether picks[0] or picks[1] is
                            // examined here, and picks[1] is tested again just below.
                            if ((next % 2 == 0 ? 1 : 0) != 1 ? (picks[0] >= 0 ? 0 : 1) != 1 : (picks[1] >= 0 ? 0 : 1) != 1) {
                                next = (counter & ~0xf | ~counter & 0xf) + ((counter & 0xf) << 1);
                                counter = next % 128;
                                opStateAlt = counter;
                                parity = next % 2;
                                byte second = picks[1];
                                if ((second >= 0 ? 1 : 0) != 0) {
                                    // x - ~y - 1 is x + y, so next is (counter ^ 0x11) + 2 *
                                    // (counter & 0x11), that is counter + 17.
                                    next = (counter & ~0x11 | ~counter & 0x11) - ~((counter & 0x11) << 1) - 1;
                                    counter = next % 128;
                                    opState = counter;
                                    // Parity chooses between requiring picks[2] or picks[3] to be
                                    // nonnegative.
                                    if ((next % 2 != 0 ? 25 : 41) != 25 ? (picks[2] >= 0 ? 0 : 1) != 1
                                            : (picks[3] >= 0 ? 0 : 1) != 1) {
                                        byte first = picks[0];
                                        // The three picks must be pairwise different: first
                                        // against second here, then second against third and first
                                        // against third in the next two tests. Picks such as 4, 4,
                                        // 9 end the chain and fall through to the handleEvent at
                                        // the end of this branch.
                                        if ((first != second ? 1 : flagClear) == 1) {
                                            low = counter & 0x4d;
                                            high = counter ^ 0x4d | low;
                                            next = (low & high) + (low | high);
                                            counter = next % 128;
                                            opStateAlt = counter;
                                            parity = next % 2;
                                            byte third = picks[2];
                                            if ((second != third ? 62 : 79) != 79) {
                                                next = counter + 5;
                                                counter = next % 128;
                                                opState = counter;
                                                parity = next % 2;
                                                if ((first == third ? 96 : 16) != 96) {
                                                    // A nonnegative byte is at most 127, so a pick that
                                                    // passed its sign test is a valid index into the
                                                    // 128-entry ranks array.
                                                    byte rankFirst = ranks[first];
                                                    byte rankSecond = ranks[second];
                                                    byte rankThird = ranks[third];
                                                    // The rank of the first pick must be strictly below
                                                    // that of the second. Equal or reversed ranks drop
                                                    // to the handleEvent that follows this chain. For
                                                    // example, ranks 10, 30, 50 pass this comparison,
                                                    // while ranks 30, 10, 50 do not.
                                                    if ((rankFirst < rankSecond ? 0 : 94) != 94) {
                                                        low = counter & 0x7b;
                                                        // 2 * (counter | 0x7b) - (counter ^ 0x7b) is counter
                                                        // + 123; from counter 5 that is 128, stored as 0.
                                                        next = ((counter ^ 0x7b | low) << 1) - ~-((counter | 0x7b) & ~low)
                                                                - 1;
                                                        counter = next % 128;
                                                        opStateAlt = counter;
                                                        parity = next % 2;
                                                        // Each rank is then bounded to 0..100 inclusive,
                                                        // first, second and third in turn. A negative rank
                                                        // or a rank of 101 ends the chain the same way as a
                                                        // failed comparison.
                                                        if ((rankFirst >= 0 ? 1 : 0) == 1) {
                                                            low = counter & 0x19;
                                                            high = (counter | 0x19) & ~low;
                                                            shift = low << 1;
                                                            next = (high & shift) + (shift | high);
                                                            counter = next % 128;
                                                            opState = counter;
                                                            parity = next % 2;
                                                            if ((rankFirst <= 100 ? 90 : 62) == 90) {
                                                                next = counter + 67;
                                                                counter = next % 128;
                                                                opStateAlt = counter;
                                                                parity = next % 2;
                                                                if ((rankSecond >= 0 ? 38 : 99) != 99) {
                                                                    next = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
                                                                    opState = next % 128;
                                                                    parity = next % 2;
                                                                    if ((rankSecond <= 100 ? 32 : 75) != 75) {
                                                                        // low is twice counter | 0x3d and high is the
                                                                        // negated counter ^ 0x3d, so next is counter + 61.
                                                                        low = (counter ^ 0x3d | counter & 0x3d) << 1;
                                                                        high = -(~counter & 0x3d | counter & ~0x3d);
                                                                        next = ((low | high) << 1) - (low ^ high);
                                                                        counter = next % 128;
                                                                        opState = counter;
                                                                        parity = next % 2;
                                                                        if ((rankThird >= 0 ? 68 : 83) == 68) {
                                                                            next = (counter ^ 0x59) + ((counter & 0x59) << 1);
                                                                            opStateAlt = next % 128;
                                                                            parity = next % 2;
                                                                            if ((rankThird <= 100 ? 98 : 7) == 98) {
                                                                                next = IntMath.mix(counter & 0x40, counter | 0x40, 0, 1);
                                                                                saved = next % 128;
                                                                                opStateAlt = saved;
                                                                                // Final ordering test: a third rank below the first
                                                                                // rank leads out of this block to handleEvent. The
                                                                                // remaining arms break out of the tests without one.
                                                                                // For example, ranks 30, 50, 20 pass every bound but
                                                                                // trigger the event, because 20 is below 30.
                                                                                ordered: {
                                                                                    if ((next % 2 == 0 ? 88 : 76) != 88) {
                                                                                        if ((rankThird < rankFirst ? 92 : 61) != 61) {
                                                                                            break ordered;
                                                                                        }
                                                                                    } else {
                                                                                        int order;
                                                                                        try {
                                                                                            int trap = 41 / 0;
                                                                                            order = rankThird < rankFirst ? 0 : 1;
                                                                                        } catch (Throwable e1) {
                                                                                            throw e1;
                                                                                        }
                                                                                        if (order == 0) {
                                                                                            break ordered;
                                                                                        }
                                                                                    }
                                                                                    // A third rank at least as high as the second ends
                                                                                    // the tests here. A third rank between the first and
                                                                                    // the second ends them in the arm below, after one
                                                                                    // more counter step.
                                                                                    if (rankThird >= rankSecond) {
                                                                                        // With base = counter | 0x43, low is twice base and
                                                                                        // carry is counter ^ 0x43; the shared tail then
                                                                                        // forms low - carry, which is counter + 67.
                                                                                        base = counter | 0x43;
                                                                                        low = base << 1;
                                                                                        carry = base & ~(counter & 0x43);
                                                                                    } else {
                                                                                        if ((rankThird >= rankFirst ? 20 : 6) == 6) {
                                                                                            break checks;
                                                                                        }
                                                                                        next = (counter & 0x4d) + (counter | 0x4d);
                                                                                        opStateAlt = next % 128;
                                                                                        if ((next % 2 == 0 ? 44 : 23) != 44) {
                                                                                            if (rankThird >= rankSecond) {
                                                                                                break checks;
                                                                                            }
                                                                                        } else {
                                                                                            try {
                                                                                                Class<Object> type = Object.class;
                                                                                                byte lead = (byte) -1;
                                                                                                byte zeroByte = (byte) (lead + 1);
                                                                                                ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte),
                                                                                                        null).invoke(null, null)).intValue();
                                                                                            } catch (Throwable e1) {
                                                                                                try {
                                                                                                    Throwable cause = e1.getCause();
                                                                                                    if (cause != null) {
                                                                                                        throw cause;
                                                                                                    }
                                                                                                    throw e1;
                                                                                                } catch (Throwable e2) {
                                                                                                    throw e2;
                                                                                                }
                                                                                            }
                                                                                            if (rankThird >= rankSecond) {
                                                                                                break checks;
                                                                                            }
                                                                                        }
                                                                                        // low is opState & 0x17 and carry is the negated
                                                                                        // opState | 0x17; the shared tail negates carry back
                                                                                        // and adds, giving opState + 23.
                                                                                        base = opState;
                                                                                        low = base & 0x17;
                                                                                        carry = -(base ^ 0x17 | low);
                                                                                    }
                                                                                    // Tail shared by both arms above: ((low | high) <<
                                                                                    // 1) - (high ^ low) is low + high.
                                                                                    high = -carry;
                                                                                    next = ((low | high) << 1) - (high ^ low);
                                                                                    opStateAlt = next % 128;
                                                                                    parity = next % 2;
                                                                                    break checks;
                                                                                }
                                                                                // saved + 27: XOR plus doubled AND is plain
                                                                                // addition.
                                                                                next = (saved ^ 0x1b) + ((saved & 0x1b) << 1);
                                                                                opState = next % 128;
                                                                                parity = next % 2;
                                                                                // Reached when the third rank is below the first;
                                                                                // the removal mode and token name go to handleEvent,
                                                                                // and provisioning then carries on.
                                                                                handleEvent(action, tokenName);
                                                                                base = opState;
                                                                                next = (base ^ 1) + ((base & 1) << 1);
                                                                                opStateAlt = next % 128;
                                                                                parity = next % 2;
                                                                                break checks;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when the first rank is not below the
                                                    // second, or when a rank lies outside 0..100;
                                                    // opState then becomes opStateAlt + 73.
                                                    handleEvent(action, tokenName);
                                                    base = opStateAlt;
                                                    low = base & ~0x49 | ~base & 0x49;
                                                    high = -(-((base & 0x49) << 1));
                                                    next = (low ^ high) + ((high & low) << 1);
                                                    opState = next % 128;
                                                    parity = next % 2;
                                                    break checks;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when picks is null or fails a length, sign or distinctness test. As
                    // with the other events, provisioning continues afterwards.
                    handleEvent(action, tokenName);
                    base = opState;
                    low = base & 0x1b;
                    // low - ~x - 1 is low + x, so next is (opState & 0x1b) + (opState | 0x1b),
                    // that is opState + 27.
                    next = low - ~-(-(base ^ 0x1b | low)) - 1;
                    opStateAlt = next % 128;
                    parity = next % 2;
                } else {
                    // IGNORE arm: only advances opStateAlt to opState + 61, for example 61 from 0.
                    base = opState;
                    low = base & 0x3d;
                    high = base ^ 0x3d | low;
                    next = ((low | high) << 1) - (high ^ low);
                    opStateAlt = next % 128;
                    parity = next % 2;
                }
            }
            // getTokenNames returns only names that pass the type filter in listTokenNames, so
            // this duplicate test covers those names. The test runs before session.connect. The
            // message is produced by Arith.concat from a decoded prefix, builder and the name.
            if (getTokenNames().contains(tokenName)) {
                StringBuilder builder = new StringBuilder();
                String message = Arith.concat(decodeString(28, '\0', 954), builder, tokenName);
                throw new IdpStorageException(message);
            }
            connect: {
                try {
                    // The name and the version go to session.connect. IdpProvisioningException
                    // passes through unchanged, while AuthFailure2 is turned into an IdpException
                    // that keeps the failure's domain and code.
                    session.connect(tokenName, protocolVersion);
                } catch (IdpProvisioningException e1) {
                    throw e1;
                } catch (AuthFailure2 failure) {
                    int domain = failure.getDomain();
                    int code = failure.getCode();
                    String message;
                    try {
                        // The message is read reflectively. getMethod with a null parameter list
                        // finds a public method without parameters, named by decodeLiteral(0, 0,
                        // 0), and invoke calls it on failure. When invoke fails, the wrapped
                        // cause, if any, is thrown in place of the reflection exception.
                        Class<AuthFailure2> failureType = AuthFailure2.class;
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        message = (String) failureType.getMethod(decodeLiteral(zeroByte, sameByte, (byte) sameByte), null).invoke(failure, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object[] args = new Object[0];
                    throw new IdpException(domain, code, message, args);
                }
                // After a successful connect, low is twice opStateAlt | 0x79 and high is the
                // negated opStateAlt ^ 0x79, so opState becomes opStateAlt + 121 modulo 128; from
                // 10 that is 131 % 128 = 3.
                base = opStateAlt;
                low = (base ^ 0x79 | base & 0x79) << 1;
                high = -(~base & 0x79 | base & ~0x79);
                next = ((low | high) << 1) - (high ^ low);
                opState = next % 128;
                parity = next % 2;
            }
            // With non-null customData, the new token is loaded through getToken(String, byte[]).
            // That method also demands non-null arguments and passes customData as access data to
            // KeyFactory. Otherwise getToken(String) loads the token with null access data.
            if ((customData == null ? 24 : 38) != 24) {
                SeedType token = getToken(tokenName, customData);
                base = opStateAlt;
                // opStateAlt + 117 as the AND-free part of opStateAlt ^ 0x75 plus twice the shared
                // bits.
                low = base & 0x75;
                next = ((base | 0x75) & ~low) + (low << 1);
                opState = next % 128;
                parity = next % 2;
                return (T) token;
            }
            base = opStateAlt;
            // opStateAlt + 61; an odd result sets oddStep to 0, and an even result sets it to 1.
            next = (base & 0x3d) + (base | 0x3d);
            opState = next % 128;
            int oddStep = next % 2 != 0 ? 0 : flagSet;
            SeedType token = getToken(tokenName);
            if (oddStep == 0) {
                try {
                    // getMethod with a null parameter list looks up a public method of Object
                    // without parameters, named by decodeMethodName(-1, 0, 0). invoke with a null
                    // target calls it as a static method, and its result is unboxed as an Integer.
                    Class<Object> type = Object.class;
                    byte lead = (byte) -1;
                    byte zeroByte = (byte) (lead + 1);
                    ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte), null).invoke(null, null)).intValue();
                } catch (Throwable e1) {
                    // The inner handler rethrows whatever the outer handler throws, unchanged, so
                    // either the unwrapped cause or the reflection exception itself leaves here.
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            }
            // opState + 11, using the (a & b) + (a | b) identity.
            base = opState;
            low = base & 0xb;
            high = base | 0xb;
            next = (low & high) + (high | low);
            opStateAlt = next % 128;
            if ((next % 2 == 0 ? 0 : 33) != 33) {
                try {
                    int trap = 12 / 0;
                    return (T) token;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return (T) token;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Listener-based provisioning behind the five-argument createToken and
     * createLowPlatformCouplingToken. Protocol versions V1 and V2 fail with an IdpRuntimeException
     * thrown to the caller. A pending SpecBuilder failure, a duplicate name, and storage,
     * password-manager or fingerprint errors go to callback.onError instead. Otherwise
     * provisioner.provision is started with a TokenCallback that wraps this store and the
     * callback.
     */
    private void provisionWithCallback(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, SeedType.Kind kind, int couplingMode, KeySpec keySpec, TokenService.Listener callback) {
        try {
            int base = opStateAlt;
            // next is opStateAlt + 122, and ~next + 2 * next is next - 1, so opState becomes
            // opStateAlt + 121 modulo 128. With the initial opStateAlt 1 that is 122, with parity
            // 0.
            int next = ((base | 0x7a) << 1) - (base ^ 0x7a);
            int step = ~next + ((next & ~0) << 1);
            opState = step % 128;
            int parity = step % 2;
            int low;
            int high;
            int shift;
            int counter;
            int saved;
            int tail;
            int merged;
            int lowPart;
            int highPart;
            // Codec.requireAllNonNull receives all five reference arguments; couplingMode is an
            // int and needs no check.
            Codec.requireAllNonNull(tokenName, provisioning, kind, keySpec, callback);
            // The provisioning argument must be a ChannelProvider; its version decides whether
            // provisioning may go on.
            int version = ((ChannelProvider) provisioning).getVersion();
            // Only versions other than V1 and V2 enter. Those two skip to the IdpRuntimeException
            // at the end of the method, which lies outside the inner try and therefore reaches the
            // caller, not the listener.
            if ((version != ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion() ? 1 : 0) == 1) {
                base = opState;
                // low + (5 ^ base | low) is opState + 5.
                low = base & 5;
                next = low + (5 ^ base | low);
                opStateAlt = next % 128;
                parity = next % 2;
                if (version != ProvisioningProtocol.PROVISIONING_PROTOCOL_V2.getVersion()) {
                    try {
                        pending: {
                            // A SpecBuilder may carry a failure recorded earlier. When getKey
                            // returns one, it is thrown here, inside the try, so the AuthFailure2
                            // handler below converts it for the listener.
                            if (!(provisioning instanceof SpecBuilder)) {
                                break pending;
                            }
                            base = opStateAlt;
                            low = base & 0x6f;
                            high = base | 0x6f;
                            next = (low ^ high) + ((high & low) << 1);
                            opState = next % 128;
                            parity = next % 2;
                            AuthFailure2 pendingFailure = ((SpecBuilder) provisioning).getKey();
                            if ((pendingFailure != null ? 29 : 43) != 29) {
                                break pending;
                            }
                            base = opState;
                            // high is twice opState | 0x23 and shift is the negated opState ^
                            // 0x23, so next is opState + 35.
                            low = base ^ 0x23;
                            high = (base & 0x23 | low) << 1;
                            shift = -low;
                            next = (high & shift) + (high | shift);
                            opStateAlt = next % 128;
                            if ((next % 2 == 0 ? 37 : 68) != 37) {
                                throw pendingFailure;
                            }
                            int trap = 58 / 0;
                            throw pendingFailure;
                        }
                        SeedProvisioner provisioner;
                        checked: {
                            filtered: {
                                ignored: {
                                    RemovalPolicy.RemovalMode action;
                                    byte[] ranks;
                                    byte[] picks;
                                    quick: {
                                        // Unlike the blocking path, the channel, the native key
                                        // and the SeedProvisioner are built before the session and
                                        // removal tests, so createChannel runs even when a later
                                        // test fails.
                                        Channel channel = ((ChannelProvider) provisioning).createChannel(tokenName);
                                        NativeKey nativeKey = new NativeKey(keySpec, version);
                                        provisioner = new SeedProvisioner(channel, nativeKey, kind);
                                        registerTokenHandlers();
                                        if (SecurityHub.getSessionStore().isExpired()) {
                                            String message = decodeString(17, '\ua759', 0).intern();
                                            Object[] args = new Object[0];
                                            throw new StateException(message, args);
                                        }
                                        action = ((RemovalModeHolder) SecurityHub.getInstance()
                                                .getConfiguration(decodeString(10, '\0', 17).intern())).getAction();
                                        // With IGNORE, the byte tests are skipped and control goes
                                        // straight to the counter step that computes tail.
                                        if (action == RemovalPolicy.RemovalMode.IGNORE) {
                                            break ignored;
                                        }
                                        // Same byte source as the blocking path: processBytes is
                                        // handed the 128-entry ranks array and a decoded name.
                                        ranks = new byte[128];
                                        picks = IdpBridge.instance.processBytes(ranks, decodeString(6, '\0', 27).intern(), false);
                                        // A null picks leaves the fast path. Because the full-test
                                        // block then also fails its null test, it ends at the
                                        // handleEvent placed after that block.
                                        if ((picks != null ? 0 : 1) != 0) {
                                            break quick;
                                        }
                                        base = opStateAlt;
                                        // (opStateAlt ^ 0x21) + 2 * (opStateAlt & 0x21), that is
                                        // opStateAlt + 33.
                                        low = base & 0x21;
                                        next = (~low & (base | 0x21)) - ~(low << 1) - 1;
                                        opState = next % 128;
                                        parity = next % 2;
                                        if ((picks.length == 3 ? 0 : 1) == 1) {
                                            break quick;
                                        }
                                        // Built from base, which still holds opStateAlt: twice
                                        // base | 0x71 minus base ^ 0x71 is opStateAlt + 113,
                                        // stored as opState.
                                        high = base | 0x71;
                                        next = (high << 1) - ~-(high & ~(base & 0x71)) - 1;
                                        counter = next % 128;
                                        opState = counter;
                                        parity = next % 2;
                                        // picks[0] must be zero. Odd parity also requires picks[1]
                                        // to be zero, while even parity tests picks[0] again.
                                        // picks[2] must be zero on both arms, and any nonzero
                                        // tested byte drops into the full test.
                                        byte leading = picks[0];
                                        if ((leading == 0 ? 0 : 1) != 0) {
                                            break quick;
                                        }
                                        low = counter & 0x11;
                                        high = -(-(counter ^ 0x11 | low));
                                        next = ((low | high) << 1) - (high ^ low);
                                        opStateAlt = next % 128;
                                        if ((next % 2 == 0 ? 0 : 1) != 0) {
                                            if ((picks[1] == 0 ? 0 : 1) == 1) {
                                                break quick;
                                            }
                                        } else {
                                            if ((leading == 0 ? 1 : 0) == 0) {
                                                break quick;
                                            }
                                        }
                                        // The fast path passes: tail becomes counter + 7, and the
                                        // full test is skipped without an event.
                                        if (picks[2] == 0) {
                                            low = counter & 7;
                                            high = -(-(counter | 7));
                                            tail = (low ^ high) + ((low & high) << 1);
                                            break filtered;
                                        }
                                    }
                                    merge: {
                                        split: {
                                            full: {
                                                // Full test, a sequence like the blocking path's: a
                                                // length of three, nonnegative picks, distinct
                                                // picks, a first rank below the second, ranks within
                                                // bounds, and finally the position of the third
                                                // rank.
                                                if ((picks != null ? 75 : 24) == 24) {
                                                    break full;
                                                }
                                                base = opState;
                                                // low is opState ^ 0x39 and high is twice opState |
                                                // 0x39, so next is high - low, which is opState +
                                                // 57.
                                                low = base ^ 0x39;
                                                high = (low | base & 0x39) << 1;
                                                shift = -low;
                                                next = (high ^ shift) + ((high & shift) << 1);
                                                opStateAlt = next % 128;
                                                if ((next % 2 == 0 ? 6 : 18) == 18) {
                                                    if ((picks.length == 3 ? 0 : 1) != 0) {
                                                        break full;
                                                    }
                                                    // counter becomes base + 93, and opState then
                                                    // becomes counter + 87.
                                                    low = base & 0x5d;
                                                    high = base ^ 0x5d | low;
                                                    next = ((low | high) << 1) - (low ^ high);
                                                    counter = next % 128;
                                                    opStateAlt = counter;
                                                    parity = next % 2;
                                                    next = ((counter | 0x57) << 1) - (counter ^ 0x57);
                                                    opState = next % 128;
                                                    // Parity chooses whether picks[0] or picks[1] gets a
                                                    // sign test here; picks[1] is tested again right
                                                    // after.
                                                    if ((next % 2 != 0 ? 2 : 21) != 2) {
                                                        if ((picks[0] >= 0 ? 64 : 12) != 64) {
                                                            break full;
                                                        }
                                                    } else {
                                                        if ((picks[1] >= 0 ? 0 : 1) == 1) {
                                                            break full;
                                                        }
                                                    }
                                                    low = counter & 0x5d;
                                                    next = ((counter | 0x5d) & ~low) + (low << 1);
                                                    counter = next % 128;
                                                    opState = counter;
                                                    parity = next % 2;
                                                    byte second = picks[1];
                                                    if ((second >= 0 ? 17 : 1) != 17) {
                                                        break full;
                                                    }
                                                    // counter + 94 followed by the minus-one step leaves
                                                    // counter + 93.
                                                    next = (counter ^ 0x5e) + ((counter & 0x5e) << 1);
                                                    step = ~next + ((next & ~0) << 1);
                                                    counter = step % 128;
                                                    opStateAlt = counter;
                                                    // Both parity arms require picks[2] to be
                                                    // nonnegative; only the encoding of the test
                                                    // differs.
                                                    if ((step % 2 == 0 ? 0 : 1) != 1) {
                                                        if ((picks[2] >= 0 ? 69 : 24) == 24) {
                                                            break full;
                                                        }
                                                    } else {
                                                        if ((picks[2] >= 0 ? 48 : 84) == 84) {
                                                            break full;
                                                        }
                                                    }
                                                    // ((x | -1) << 1) - ~x is -2 + x + 1, so the step
                                                    // stores counter + 3 in opState.
                                                    next = counter + 4;
                                                    step = ((next | 0xffffffff) << 1) - ~next;
                                                    opState = step % 128;
                                                    parity = step % 2;
                                                    byte first = picks[0];
                                                    // A first pick equal to the second ends the test and
                                                    // leads to the handleEvent after the full-test
                                                    // block.
                                                    if ((first != second ? 3 : 82) == 82) {
                                                        break full;
                                                    }
                                                    next = counter + 108;
                                                    step = ((next | 0xffffffff) << 1) - ~next;
                                                    opState = step % 128;
                                                    // Parity chooses which further pair of picks must
                                                    // differ.
                                                    if (step % 2 != 0) {
                                                        if ((first != picks[4] ? 89 : 13) == 13) {
                                                            break full;
                                                        }
                                                    } else {
                                                        if ((second != picks[2] ? 0 : 1) != 0) {
                                                            break full;
                                                        }
                                                    }
                                                    next = ((counter | 0x2a) << 1) - (counter ^ 0x2a);
                                                    step = ~next + ((next & ~0) << 1);
                                                    opState = step % 128;
                                                    // Parity chooses which last pair is compared, second
                                                    // with picks[3] or first with picks[2]; equal values
                                                    // lead to handleEvent.
                                                    if ((step % 2 != 0 ? 0 : 1) != 1) {
                                                        if ((second == picks[3] ? 1 : 0) == 1) {
                                                            break full;
                                                        }
                                                    } else {
                                                        if ((first == picks[2] ? 1 : 0) == 1) {
                                                            break full;
                                                        }
                                                    }
                                                    ranked: {
                                                        // Ranks are looked up through the picks; a pick that
                                                        // passed its sign test lies within 0..127, and so
                                                        // inside ranks.
                                                        byte rankFirst = ranks[first];
                                                        byte rankSecond = ranks[second];
                                                        byte rankThird = ranks[picks[2]];
                                                        // The first rank must be strictly below the second.
                                                        // Failing that, or any bound test below, leads to
                                                        // the handleEvent after this block.
                                                        if ((rankFirst < rankSecond ? 0 : 1) == 1) {
                                                            break ranked;
                                                        }
                                                        // counter + 52, then the minus-one step, so opState
                                                        // becomes counter + 51.
                                                        next = counter + 53 - 1;
                                                        step = ((next | 0xffffffff) << 1) - ~next;
                                                        opState = step % 128;
                                                        if (step % 2 != 0) {
                                                            try {
                                                                throw null;
                                                            } catch (Throwable e2) {
                                                                throw e2;
                                                            }
                                                        }
                                                        // The first rank must lie in 0..100 inclusive.
                                                        if ((rankFirst >= 0 ? 1 : 0) == 1 && (rankFirst <= 100 ? 0 : 1) == 0) {
                                                            next = ((counter ^ 0x73 | counter & 0x73) << 1)
                                                                    - (~counter & 0x73 | counter & ~0x73);
                                                            counter = next % 128;
                                                            opState = counter;
                                                            parity = next % 2;
                                                            if ((rankSecond >= 0 ? 91 : 65) == 91) {
                                                                next = (counter & 0x53) - ~(counter | 0x53) - 1;
                                                                opStateAlt = next % 128;
                                                                // Parity chooses the upper bound for the second
                                                                // rank: 100 for an odd next, 74 for an even one. A
                                                                // second rank of 80, for example, passes only on the
                                                                // odd arm.
                                                                if ((next % 2 == 0 ? 0 : 1) != 0
                                                                        ? (rankSecond <= 100 ? 1 : 0) != 0
                                                                        : (rankSecond <= 74 ? 2 : 75) == 2) {
                                                                    low = counter & 1;
                                                                    high = counter ^ 1 | low;
                                                                    next = ((low | high) << 1) - (high ^ low);
                                                                    counter = next % 128;
                                                                    opStateAlt = counter;
                                                                    parity = next % 2;
                                                                    if ((rankThird >= 0 ? 1 : 0) == 1) {
                                                                        low = counter & 0x6d;
                                                                        high = (counter ^ 0x6d | low) << 1;
                                                                        shift = -(~low & (counter | 0x6d));
                                                                        next = (high ^ shift) + ((high & shift) << 1);
                                                                        saved = next % 128;
                                                                        opState = saved;
                                                                        // Parity chooses the upper bound for the third rank:
                                                                        // 68 for an odd next, 100 for an even one. The lower
                                                                        // bound 0 was tested just before.
                                                                        if ((next % 2 != 0 ? 1 : 0) != 0
                                                                                ? (rankThird <= 68 ? 1 : 0) == 1
                                                                                : (rankThird <= 100 ? 58 : 97) == 58) {
                                                                            // A third rank not below the first goes on to the
                                                                            // last comparisons, which end without an event. A
                                                                            // third rank below the first skips to the code
                                                                            // below, which calls handleEvent.
                                                                            if ((rankThird < rankFirst ? 39 : 94) != 39) {
                                                                                if (rankThird >= rankSecond) {
                                                                                    // lowPart is saved + 40 and highPart is -1, so their
                                                                                    // sum, formed after the split block, is saved + 39.
                                                                                    next = ((saved | 0x28) << 1) - (saved ^ 0x28);
                                                                                    lowPart = next & ~0;
                                                                                    highPart = next | 0xffffffff;
                                                                                    break split;
                                                                                }
                                                                                if ((rankThird >= rankFirst ? 87 : 7) != 87) {
                                                                                    break checked;
                                                                                }
                                                                                // A third rank between the first and the second:
                                                                                // counter + 105 feeds a parity test, after which the
                                                                                // tests end without an event.
                                                                                next = counter + 106 - 1;
                                                                                opState = next % 128;
                                                                                if ((next % 2 != 0 ? 0 : 1) != 0) {
                                                                                    if (rankThird >= rankSecond) {
                                                                                        break checked;
                                                                                    }
                                                                                } else {
                                                                                    try {
                                                                                        int trap = 21 / 0;
                                                                                    } catch (Throwable e2) {
                                                                                        throw e2;
                                                                                    }
                                                                                    if (rankThird >= rankSecond) {
                                                                                        break checked;
                                                                                    }
                                                                                }
                                                                                // counter + 76 minus one, that is counter + 75,
                                                                                // stored in merged before the jump to the shared
                                                                                // modulo step.
                                                                                next = ((counter | 0x4c) << 1) - (counter ^ 0x4c);
                                                                                merged = ((next | 0xffffffff) << 1) - ~next;
                                                                                opState = merged % 128;
                                                                                break merge;
                                                                            }
                                                                            // A third rank below the first: opStateAlt becomes
                                                                            // saved + 101, and handleEvent runs on both parity
                                                                            // arms.
                                                                            low = saved & ~0x65 | ~saved & 0x65;
                                                                            high = (saved & 0x65) << 1;
                                                                            next = (low & high) + (low | high);
                                                                            opStateAlt = next % 128;
                                                                            if ((next % 2 == 0 ? 83 : 1) != 83) {
                                                                                handleEvent(action, tokenName);
                                                                                break checked;
                                                                            }
                                                                            handleEvent(action, tokenName);
                                                                            try {
                                                                                Class<Object> type = Object.class;
                                                                                byte lead = (byte) -1;
                                                                                byte zeroByte = (byte) (lead + 1);
                                                                                ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte),
                                                                                        null).invoke(null, null)).intValue();
                                                                                break checked;
                                                                            } catch (Throwable e2) {
                                                                                Throwable cause = e2.getCause();
                                                                                if (cause != null) {
                                                                                    throw cause;
                                                                                }
                                                                                throw e2;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when the first rank is not below the
                                                    // second, or when a rank fails its bound; opStateAlt
                                                    // then becomes opState + 101.
                                                    handleEvent(action, tokenName);
                                                    base = opState;
                                                    low = base & 0x65;
                                                    next = ((base ^ 0x65 | low) << 1) - ~-((base | 0x65) & ~low) - 1;
                                                    opStateAlt = next % 128;
                                                    parity = next % 2;
                                                    break checked;
                                                }
                                                try {
                                                    throw null;
                                                } catch (Throwable e2) {
                                                    throw e2;
                                                }
                                            }
                                            // Reached when picks is null or fails a length, sign
                                            // or distinctness test; merged then becomes opState +
                                            // 21.
                                            handleEvent(action, tokenName);
                                            base = opState;
                                            lowPart = base ^ 0x15;
                                            highPart = (base & 0x15) << 1;
                                        }
                                        // Shared step for the split arm and the failed-pick arm:
                                        // lowPart + highPart is stored modulo 128 in opStateAlt.
                                        merged = lowPart + highPart;
                                        opStateAlt = merged % 128;
                                    }
                                    parity = merged % 2;
                                    break checked;
                                }
                                // IGNORE arm: tail is opState + 123, the doubled-OR form of
                                // opState + 0x7b.
                                base = opState;
                                low = base & 0x7b;
                                high = (base ^ 0x7b | low) << 1;
                                shift = -((base | 0x7b) & ~low);
                                tail = ((high | shift) << 1) - (shift ^ high);
                            }
                            // tail arrives here from the IGNORE arm and from the fast path.
                            opStateAlt = tail % 128;
                            parity = tail % 2;
                        }
                        // The duplicate-name test runs after the removal tests. Its
                        // IdpStorageException is caught just below and handed to the listener
                        // instead of the caller.
                        if (getTokenNames().contains(tokenName)) {
                            String message = decodeString(28, '\0', 954).intern() + tokenName;
                            throw new IdpStorageException(message);
                        }
                        // Provisioning starts with the name, the protocol version, couplingMode
                        // and the custom data of the key spec's binding. The outcome is reported
                        // through a TokenCallback built from this store and callback.
                        provisioner.provision(tokenName, version, couplingMode, keySpec.getBinding().getCustomData(), new TokenCallback(this, callback));
                    } catch (IdpStorageException | PasswordManagerException | DeviceFingerprintException e) {
                        callback.onError(e);
                        // Same final counter step as the normal return: opState becomes opStateAlt
                        // + 103 modulo 128.
                        step = opStateAlt + 104 - 1;
                        opState = step % 128;
                        parity = step % 2;
                        return;
                    } catch (AuthFailure2 failure) {
                        // The failure's code and reflected message become an IdpStorageException
                        // for the listener, with the failure kept as its cause. The domain is not
                        // carried over, unlike in the blocking path.
                        int code = failure.getCode();
                        String message;
                        try {
                            Class<AuthFailure2> failureType = AuthFailure2.class;
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            message = (String) failureType.getMethod(decodeLiteral(zeroByte, sameByte, (byte) sameByte), null).invoke(failure, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        callback.onError(new IdpStorageException(code, message, failure));
                        step = opStateAlt + 104 - 1;
                        opState = step % 128;
                        parity = step % 2;
                        return;
                    }
                    // Success path: opStateAlt becomes opState + 103 before the common final step.
                    base = opState;
                    next = (base & 0x67) + (base | 0x67);
                    opStateAlt = next % 128;
                    parity = next % 2;
                    // Common final step on a normal return: opState becomes opStateAlt + 103
                    // modulo 128; from 30 that is 133 % 128 = 5.
                    step = opStateAlt + 104 - 1;
                    opState = step % 128;
                    parity = step % 2;
                    return;
                }
            }
            // Versions V1 and V2 end here with a decoded message. The four-argument createToken
            // throws the same message for the same versions.
            String message = decodeString(41, '\u1f05', 542).intern();
            Object[] args = new Object[0];
            throw new IdpRuntimeException(message, args);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Loads key parameters for a stored token by name through KeyFactory.loadSecretKey, rejecting
     * a null name with an IllegalArgumentException. AuthFailure2 is declared and passes to the
     * caller, which converts it.
     */
    private KeyParams readKeyParams(String tokenName) throws AuthFailure2 {
        try {
            int base = opState;
            // wide doubled plus negated gives 2 * (opState | 0x41) - (opState ^ 0x41), that is
            // opState + 65. From 0 that is 65, which is odd, so the load below runs.
            int wide = base | 0x41;
            int shifted = wide << 1;
            int negated = -(~(base & 0x41) & wide);
            int next = (shifted & negated) + (negated | shifted);
            opStateAlt = next % 128;
            int parity = next % 2;
            int flagClear = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                if (tokenName == null) {
                    throw new IllegalArgumentException();
                }
                KeyParams keyParams = KeyFactory.loadSecretKey(tokenName);
                base = opStateAlt;
                // opStateAlt + 27 in XOR-plus-doubled-AND form.
                int low = base & ~0x1b | ~base & 0x1b;
                int high = (base & 0x1b) << 1;
                next = (low ^ high) + ((high & low) << 1);
                opState = next % 128;
                // An odd next adds a reflective call on Object before the same keyParams is
                // returned; an even next returns at once.
                if ((next % 2 == 0 ? 1 : flagClear) != 1) {
                    try {
                        Class<Object> type = Object.class;
                        byte lead = (byte) -1;
                        byte zeroByte = (byte) (lead + 1);
                        ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte), null).invoke(null, null)).intValue();
                        return keyParams;
                    } catch (Throwable e1) {
                        try {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                }
                return keyParams;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the token object for a stored name. It checks token access, refuses an expired
     * session and runs removal-mode byte tests like those used in provisioning. When containsToken
     * reports the name, it refreshes or resets the stored data and creates key parameters and
     * limits from the name and tokenAccess. Mode bit 0x40 selects SecretKey2; otherwise the key
     * type, licence and status are verified before an AuthModeController is made. For a name that
     * containsToken does not report, the result is null.
     */
    private <T extends SeedType> T getTokenFromStorage(String tokenName, byte[] tokenAccess) {
        try {
            int base = opStateAlt;
            int next = IntMath.mix(base & 0x38, base | 0x38, 0, 1);
            opState = next % 128;
            int parity = next % 2;
            int low;
            int high;
            int shift;
            int counter;
            int tail;
            // Access is checked before the session state, so checkTokenAccess runs even for an
            // expired session.
            checkTokenAccess();
            if (SecurityHub.getSessionStore().isExpired()) {
                String message = decodeString(17, '\ua759', 0).intern();
                Object[] args = new Object[0];
                throw new StateException(message, args);
            }
            RemovalPolicy.RemovalMode action = ((RemovalModeHolder) SecurityHub.getInstance()
                    .getConfiguration(decodeString(10, '\0', 17).intern())).getAction();
            RemovalPolicy.RemovalMode ignored = RemovalPolicy.RemovalMode.IGNORE;
            AuthModeController token = null;
            checks: {
                // With IGNORE, the tests reduce to a single counter step: opStateAlt becomes
                // opState + 93.
                if (action == ignored) {
                    base = opState;
                    next = ((base | 0x5d) << 1) - (base ^ 0x5d);
                    opStateAlt = next % 128;
                    parity = next % 2;
                } else {
                    byte[] ranks = new byte[128];
                    // Same byte source as in provisioning: picks are tested and then used as
                    // indexes into the 128-entry ranks array.
                    byte[] picks = IdpBridge.instance.processBytes(ranks, decodeString(6, '\0', 27).intern(), false);
                    // Fast path: three picks, all zero, end the tests without an event.
                    if ((picks != null ? 0 : 1) != 1) {
                        base = opStateAlt;
                        low = base & 0x7b;
                        next = (~low & (base | 0x7b)) + (low << 1);
                        opState = next % 128;
                        parity = next % 2;
                        if ((picks.length == 3 ? 29 : 65) != 65) {
                            // base is raised by 90 and next is base - 1, so counter here is
                            // opStateAlt + 89 modulo 128.
                            base += 90;
                            next = base - 1;
                            counter = next % 128;
                            opState = counter;
                            parity = next % 2;
                            if ((picks[0] == 0 ? 1 : 0) != 0) {
                                // ~-(-(y)) is ~y, and x - ~y - 1 is x + y, so next is (counter &
                                // 0x4b) + (counter | 0x4b), that is counter + 75.
                                next = (counter & 0x4b) - ~-(-(counter | 0x4b)) - 1;
                                counter = next % 128;
                                opStateAlt = counter;
                                parity = next % 2;
                                if ((picks[1] == 0 ? 1 : 0) != 0) {
                                    next = (counter & 0x1e) + (counter | 0x1e);
                                    high = ((next | 0xffffffff) << 1) - ~next;
                                    opState = high % 128;
                                    parity = high % 2;
                                    if (picks[2] == 0) {
                                        next = BitMath.mix((counter | 6) << 1, counter ^ 6, 0, 1);
                                        opState = next % 128;
                                        parity = next % 2;
                                        break checks;
                                    }
                                }
                            }
                        }
                    }
                    late: {
                        // Full test for everything the fast path let through; a null picks goes
                        // straight to the handleEvent at the end of this block.
                        if ((picks != null ? 61 : 90) == 61) {
                            base = opState;
                            // opState + 21; an even result adds a reflective call on Object before
                            // the length test.
                            next = ((base | 0x15) << 1) - (base ^ 0x15);
                            opStateAlt = next % 128;
                            if ((next % 2 == 0 ? 0 : 1) == 0) {
                                try {
                                    Class<Object> type = Object.class;
                                    byte lead = (byte) -1;
                                    byte zeroByte = (byte) (lead + 1);
                                    ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte), null).invoke(null, null)).intValue();
                                } catch (Throwable e1) {
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                }
                            }
                            // Exactly three picks are required.
                            if ((picks.length == 3 ? 0 : 1) != 1) {
                                base = opState;
                                // opState + 7, through the XOR and doubled-AND parts.
                                low = base & ~7 | ~base & 7;
                                high = -(-((base & 7) << 1));
                                next = ((low | high) << 1) - (low ^ high);
                                opStateAlt = next % 128;
                                // Only an odd next continues to the sign tests; an even next leads
                                // to handleEvent.
                                if ((next % 2 == 0 ? 0 : 1) != 0) {
                                    // opState + 86 followed by the minus-one step gives opState +
                                    // 85.
                                    next = base + 87 - 1;
                                    shift = (next & ~0) + (next | 0xffffffff);
                                    opStateAlt = shift % 128;
                                    parity = shift % 2;
                                    byte first = picks[0];
                                    // Sign and distinctness tests: first and second must be
                                    // nonnegative, parity picks whether picks[2] or picks[4] is
                                    // also tested, and first must differ from second.
                                    if ((first >= 0 ? 1 : 0) != 0) {
                                        next = ((base | 0x4e) << 1) - (base ^ 0x4e);
                                        shift = ~next + ((~0 & next) << 1);
                                        counter = shift % 128;
                                        opStateAlt = counter;
                                        parity = shift % 2;
                                        byte second = picks[1];
                                        if ((second >= 0 ? 70 : 40) == 70) {
                                            next = (counter ^ 0x6f) - ~-(-((counter & 0x6f) << 1)) - 1;
                                            counter = next % 128;
                                            opState = counter;
                                            if (((next % 2 != 0 ? 67 : 28) != 67 ? (picks[2] >= 0 ? 55 : 22) != 22
                                                    : (picks[4] >= 0 ? 8 : 18) != 18) && (first != second ? 44 : 85) != 85) {
                                                low = counter & 0x73;
                                                high = -(-(counter ^ 0x73 | low));
                                                next = ((low | high) << 1) - (low ^ high);
                                                opStateAlt = next % 128;
                                                parity = next % 2;
                                                byte third = picks[2];
                                                // Second and third must differ, and so must first
                                                // and third, so the three picks are pairwise
                                                // distinct before their ranks are read.
                                                if ((second != third ? 0 : 1) != 1) {
                                                    low = counter & 0x27;
                                                    high = counter | 0x27;
                                                    next = (low ^ high) + ((high & low) << 1);
                                                    counter = next % 128;
                                                    opStateAlt = counter;
                                                    parity = next % 2;
                                                    if ((first == third ? 1 : 0) == 0) {
                                                        // Each pick, nonnegative and therefore at most 127,
                                                        // indexes the 128-entry ranks array.
                                                        byte rankFirst = ranks[first];
                                                        byte rankSecond = ranks[second];
                                                        byte rankThird = ranks[third];
                                                        // Rank failures leave this block and reach the
                                                        // handleEvent that follows it.
                                                        outOfRange: {
                                                            // The first rank must be strictly below the second,
                                                            // for example 10 before 30. Equal ranks such as 30
                                                            // and 30 fail and lead to handleEvent.
                                                            if ((rankFirst < rankSecond ? 1 : 0) == 1) {
                                                                low = counter & 0x69;
                                                                next = ((counter ^ 0x69 | low) << 1)
                                                                        - ~-(~low & (counter | 0x69)) - 1;
                                                                opState = next % 128;
                                                                // The first rank must also be nonnegative.
                                                                if ((next % 2 != 0 ? 78 : 16) != 78) {
                                                                    if ((rankFirst >= 0 ? 48 : 32) == 32) {
                                                                        break outOfRange;
                                                                    }
                                                                } else {
                                                                    int sign;
                                                                    try {
                                                                        int trap = 46 / 0;
                                                                        sign = rankFirst >= 0 ? 17 : 35;
                                                                    } catch (Throwable e1) {
                                                                        throw e1;
                                                                    }
                                                                    if (sign != 17) {
                                                                        break outOfRange;
                                                                    }
                                                                }
                                                                low = counter & 0x25;
                                                                high = counter | 0x25;
                                                                next = (low & high) + (high | low);
                                                                counter = next % 128;
                                                                opState = counter;
                                                                // Parity chooses the upper bound for the first rank,
                                                                // 16 for an odd next and 100 for an even one; the
                                                                // second rank must then be nonnegative. A first rank
                                                                // of 20 passes only on the even arm.
                                                                if (((next % 2 != 0 ? 1 : 0) != 0
                                                                        ? (rankFirst <= 16 ? 1 : 0) == 1
                                                                        : (rankFirst <= 100 ? 33 : 35) == 33)
                                                                        && (rankSecond >= 0 ? 92 : 89) != 89) {
                                                                    low = counter & 0xf;
                                                                    high = counter ^ 0xf | low;
                                                                    next = (low ^ high) + ((high & low) << 1);
                                                                    counter = next % 128;
                                                                    opStateAlt = counter;
                                                                    // Bound for the second rank: 100 for an odd next,
                                                                    // 121 for an even one. Since a byte is at most 127,
                                                                    // the bound 121 still rules out 122 to 127.
                                                                    if ((next % 2 == 0 ? 70 : 42) != 70
                                                                            ? (rankSecond <= 100 ? 1 : 0) != 0
                                                                            : (rankSecond <= 121 ? 1 : 0) != 0) {
                                                                        low = counter & 0x35;
                                                                        next = ((counter | 0x35) & ~low) - ~(low << 1) - 1;
                                                                        counter = next % 128;
                                                                        opState = counter;
                                                                        parity = next % 2;
                                                                        if ((rankThird >= 0 ? 85 : 44) == 85) {
                                                                            next = BitMath.mix((counter | 0x4a) << 1, counter ^ 0x4a, 0,
                                                                                    1);
                                                                            int settled = opStateAlt = next % 128;
                                                                            // Bound for the third rank: 100 for an odd next, 102
                                                                            // for an even one, after the sign test just above.
                                                                            if ((next % 2 == 0 ? 0 : 1) != 0
                                                                                    ? (rankThird <= 100 ? 60 : 26) != 26
                                                                                    : (rankThird <= 102 ? 33 : 46) == 33) {
                                                                                // A third rank below the first: handleEvent runs on
                                                                                // either parity arm.
                                                                                if ((rankThird < rankFirst ? 6 : 53) != 53) {
                                                                                    next = BitMixer.mix(settled, 115, 1, 0, 1);
                                                                                    opState = next % 128;
                                                                                    if ((next % 2 != 0 ? 45 : 99) != 45) {
                                                                                        handleEvent(action, tokenName);
                                                                                        break checks;
                                                                                    }
                                                                                    handleEvent(action, tokenName);
                                                                                    try {
                                                                                        throw null;
                                                                                    } catch (Throwable e1) {
                                                                                        throw e1;
                                                                                    }
                                                                                }
                                                                                // A third rank at least equal to the second ends the
                                                                                // tests without an event; opStateAlt becomes counter
                                                                                // + 83.
                                                                                if (rankThird >= rankSecond) {
                                                                                    counter += 85;
                                                                                    next = counter - 1;
                                                                                    shift = ~next + ((next & ~0) << 1);
                                                                                    opStateAlt = shift % 128;
                                                                                    parity = shift % 2;
                                                                                    break checks;
                                                                                }
                                                                                // A third rank between the first and the second:
                                                                                // tail becomes counter + 53, then 81 more goes into
                                                                                // opState, and the block is left through late, again
                                                                                // without an event.
                                                                                if ((rankThird >= rankFirst ? 1 : 0) != 0) {
                                                                                    low = counter & 0x35;
                                                                                    next = ((counter ^ 0x35 | low) << 1)
                                                                                            - (~low & (counter | 0x35));
                                                                                    tail = next % 128;
                                                                                    opStateAlt = tail;
                                                                                    parity = next % 2;
                                                                                    if (rankThird < rankSecond) {
                                                                                        tail += 81;
                                                                                        opState = tail % 128;
                                                                                        break late;
                                                                                    }
                                                                                }
                                                                                break checks;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when a rank fails its order or bound test;
                                                        // opState becomes opStateAlt + 123.
                                                        handleEvent(action, tokenName);
                                                        base = opStateAlt;
                                                        low = base & 0x7b;
                                                        next = ((base ^ 0x7b | low) << 1) - ((base | 0x7b) & ~low);
                                                        opState = next % 128;
                                                        parity = next % 2;
                                                        break checks;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached for a null, wrongly sized, negative or repeated pick. tail
                        // becomes opState + 85, and its parity is taken after the block.
                        handleEvent(action, tokenName);
                        base = opState;
                        low = base ^ 0x55;
                        high = (base & 0x55) << 1;
                        tail = (low ^ high) + ((high & low) << 1);
                        opStateAlt = tail % 128;
                    }
                    parity = tail % 2;
                }
            }
            // Everything below needs the name to be stored. Otherwise token stays null, and the
            // method returns null after one more counter step.
            if (containsToken(tokenName)) {
                base = opState;
                next = ((base ^ 0x4f | base & 0x4f) << 1) - (~base & 0x4f | base & ~0x4f);
                opStateAlt = next % 128;
                refreshed: {
                    valid: {
                        if ((next % 2 == 0 ? 0 : 1) != 1) {
                            // A valid token has its stored data updated with tokenAccess. An
                            // invalid one is reset when its fingerprint is stale and is otherwise
                            // left as it is; in both of those cases no update happens.
                            boolean isValid = hasValidToken(tokenName);
                            try {
                                int trap = 4 / 0;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                            if (isValid) {
                                break valid;
                            }
                        } else if ((hasValidToken(tokenName) ? 45 : 7) == 45) {
                            break valid;
                        }
                        // resetToken is preceded by opState = opStateAlt + 23 and followed by an
                        // IntMath.mix step.
                        if ((isFingerprintStale(tokenName) ? 59 : 35) != 35) {
                            next = opStateAlt + 25 - 1;
                            shift = (next & ~0) + (next | 0xffffffff);
                            opState = shift % 128;
                            parity = shift % 2;
                            resetToken(tokenName);
                            next = IntMath.mix(opState, 70, 0, 1);
                            opStateAlt = next % 128;
                            parity = next % 2;
                        }
                        break refreshed;
                    }
                    // Valid token: opState becomes opStateAlt + 121 before updateTokenData
                    // receives the name and tokenAccess. tokenAccess is null when the caller was
                    // getToken(String).
                    next = opStateAlt + 121;
                    opState = next % 128;
                    parity = next % 2;
                    updateTokenData(tokenName, tokenAccess);
                    base = opStateAlt;
                    next = ((base | 0xf) << 1) - (base ^ 0xf);
                    opState = next % 128;
                    parity = next % 2;
                }
                // Both key objects are made from the name and the same access data. tokenAccess is
                // null for the lookups that take no access bytes.
                KeyParams keyParams = KeyFactory.createSecretKey(tokenName, tokenAccess);
                KeyLimits keyLimits = KeyFactory.createPublicKey(tokenName, tokenAccess);
                // Only key type 2 is accepted. Any other type raises an IdpRuntimeException. Its
                // message starts as a decoded prefix passed with builder and the name to
                // TextUtil.append, followed by a decoded separator and the numeric type.
                if (keyParams.getType() != 2) {
                    StringBuilder builder = new StringBuilder();
                    TextUtil.append(decodeString(35, '\u4892', 33), builder, tokenName);
                    String message = builder.append(decodeString(6, '\uacc5', 68).intern()).append(keyParams.getType()).toString();
                    Object[] args = new Object[0];
                    throw new IdpRuntimeException(message, args);
                }
                // With mode bit 0x40 set, a SecretKey2 is built without licence or status tests.
                // (mode & 0x40) can only be 0 or 64, so the comparison is a plain bit test.
                // getTokenCapability reads the same bit to report DUAL_SEED.
                if ((keyParams.getMode() & 0x40) == 64) {
                    token = new SecretKey2(tokenName, keyParams, keyLimits);
                    base = opState;
                    low = base & 7;
                    // ((opState | 7) & ~low) is opState ^ 7; adding twice low gives opState + 7.
                    next = ((base | 7) & ~low) - ~(low << 1) - 1;
                    opStateAlt = next % 128;
                    parity = next % 2;
                } else {
                    // Exportable keys require the licensed feature and a status of 0 before the
                    // AuthModeController is made; a key that is not exportable goes straight to
                    // it.
                    if ((keyParams.isExportable() ? 63 : 14) == 63) {
                        next = opStateAlt + 99;
                        opState = next % 128;
                        parity = next % 2;
                        // Without the licensed feature, an ActivationException stops the load.
                        if (!SecurityHub.getLicenseChecker().isGranted(Constants.LICENSED_FEATURE)) {
                            String message = decodeString(59, '\u912f', 74).intern();
                            throw new ActivationException(message);
                        }
                        // Statuses 1, 2 and 3 map to IdpException codes 3236, 3234 and 3235 in
                        // domain 1000. Status 0 continues, and any other value also continues to
                        // the AuthModeController.
                        int status = keyParams.getStatus();
                        if (status != 0) {
                            if (status == 1) {
                                String message = decodeString(132, '\0', 133).intern();
                                Object[] args = new Object[0];
                                throw new IdpException(1000, 3236, message, args);
                            }
                            if (status == 2) {
                                String message = decodeString(141, '\0', 265).intern();
                                Object[] args = new Object[0];
                                throw new IdpException(1000, 3234, message, args);
                            }
                            if (status == 3) {
                                String message = decodeString(136, '\uf5da', 406).intern();
                                Object[] args = new Object[0];
                                throw new IdpException(1000, 3235, message, args);
                            }
                        } else {
                            base = opStateAlt;
                            low = (base ^ 0x4f | base & 0x4f) << 1;
                            high = -(~base & 0x4f | base & ~0x4f);
                            next = (low ^ high) + ((high & low) << 1);
                            opState = next % 128;
                            parity = next % 2;
                        }
                    }
                    // SecretKey2 is stored in the same variable, so it must be a subtype of
                    // AuthModeController.
                    token = new AuthModeController(tokenName, keyParams, keyLimits);
                    base = opState;
                    next = ((base | 3) << 1) - (base ^ 3);
                    opStateAlt = next % 128;
                    parity = next % 2;
                }
            }
            base = opStateAlt;
            low = base & 0x49;
            high = (base ^ 0x49 | low) << 1;
            shift = -((base | 0x49) & ~low);
            next = ((high | shift) << 1) - (shift ^ high);
            opState = next % 128;
            parity = next % 2;
            // The cast to T is unchecked, so a caller expecting a different SeedType subtype gets
            // a ClassCastException at its own assignment.
            return (T) token;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Starts listener-based provisioning of an OTP token with coupling mode 2, using a key spec
     * built from a SecureChannelConfig with false and an empty byte array. Provisioning failures
     * arrive through callback; version errors are thrown.
     */
    public void createLowPlatformCouplingToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, TokenService.Listener callback) {
        SecureChannelConfig binding = new SecureChannelConfig(false, new byte[0]);
        KeySpec keySpec = new KeySpec(true, binding);
        provisionWithCallback(tokenName, provisioning, SeedType.Kind.OTP, 2, keySpec, callback);
        int base = opState;
        int low = base & 0x57;
        // opState + 87, computed after provisioning has been started.
        int high = -(-(base ^ 0x57 | low));
        int next = (low & high) + (high | low);
        opStateAlt = next % 128;
        int parity = next % 2;
    }

    /**
     * Blocking provisioning of an OTP token with KeySpec.DEFAULT. It delegates to the
     * four-argument createToken and returns that token, cast to T.
     */
    public <T extends SeedType> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning) {
        int base = opState;
        // opState + 58, then the minus-one step, so opStateAlt becomes opState + 57.
        int next = ((base | 0x3a) << 1) - (base ^ 0x3a);
        int step = ~next + ((next & ~0) << 1);
        opStateAlt = step % 128;
        int parity = step % 2;
        SeedType token = createToken(tokenName, provisioning, SeedType.Kind.OTP, KeySpec.DEFAULT);
        next = opState + 69;
        opStateAlt = next % 128;
        if ((next % 2 == 0 ? 49 : 34) != 49) {
            return (T) token;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Loads a stored token by name without access data. The name must be non-null, and
     * getTokenFromStorage builds the token. StorageBootstrap.releaseStorage runs in a finally
     * block, so storage is released even when loading throws.
     */
    public <T extends SeedType> T getToken(String tokenName) {
        int base = opStateAlt;
        int low = base & 0x67;
        int high = (base | 0x67) & ~low;
        int shift = low << 1;
        // opStateAlt + 103; from the initial opStateAlt 1 this gives 104. Both parity arms run the
        // same null check.
        int next = (high ^ shift) + ((high & shift) << 1);
        opState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            Codec.requireAllNonNull(new Object[]{tokenName});
        } else {
            Codec.requireAllNonNull(new Object[]{tokenName});
        }
        SeedType token;
        try {
            token = getTokenFromStorage(tokenName, null);
        } finally {
            StorageBootstrap.releaseStorage();
        }
        // Counter step after a successful load; a thrown exception skips it.
        next = IntMath.mix(opState, 36, 0, 1);
        opStateAlt = next % 128;
        int parity = next % 2;
        return (T) token;
    }

    /**
     * Reports which kind of token a stored name holds. An unknown name raises an
     * IdpStorageException. Mode bit 0x40 set in the loaded key parameters means DUAL_SEED, and a
     * clear bit means OTP. An AuthFailure2 from reading the parameters becomes an
     * IdpStorageException with its code, a reflected message and the failure as cause.
     */
    public SeedType.Kind getTokenCapability(String tokenName) {
        try {
            int base = opState;
            int next = (base ^ 0xd) + ((base & 0xd) << 1);
            opStateAlt = next % 128;
            int parity = next % 2;
            if (!containsToken(tokenName)) {
                String message = decodeString(21, '\0', 982).intern();
                throw new IdpStorageException(message);
            }
            try {
                // (mode & 0x40) is either 0 or 64, and 0 selects OTP here. This matches
                // getTokenFromStorage, which builds an AuthModeController for a clear bit and a
                // SecretKey2 for a set bit.
                if (((readKeyParams(tokenName).getMode() & 0x40) == 64 ? 63 : 9) != 63) {
                    SeedType.Kind kind = SeedType.Kind.OTP;
                    base = opState;
                    next = ((base | 0x59) << 1) - (base ^ 0x59);
                    opStateAlt = next % 128;
                    if ((next % 2 == 0 ? 58 : 17) != 58) {
                        return kind;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                base = opStateAlt;
                // opStateAlt + 73, through the XOR and doubled-AND parts; an even parity returns
                // DUAL_SEED here.
                int low = base ^ 0x49;
                int high = -(-((base & 0x49) << 1));
                next = (low & high) + (high | low);
                opState = next % 128;
                parity = next % 2;
                if ((parity != 0 ? 14 : 42) != 14) {
                    return SeedType.Kind.DUAL_SEED;
                }
                SeedType.Kind kind = SeedType.Kind.DUAL_SEED;
                int trap = 92 / 0;
                return kind;
            } catch (AuthFailure2 failure) {
                int code = failure.getCode();
                String message;
                // Same reflective read of the failure's message as in provisionToken.
                try {
                    Class<AuthFailure2> failureType = AuthFailure2.class;
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    message = (String) failureType.getMethod(decodeLiteral(zeroByte, sameByte, (byte) sameByte), null).invoke(failure, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                throw new IdpStorageException(code, message, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Finds, through findTokenNameByHash, the stored name whose getTokenVersion equals
     * userTokenId, and loads it without access data. Storage is released in a finally block. When
     * no name matches, getTokenFromStorage receives the empty String that findTokenNameByHash
     * starts with.
     */
    public <T extends SeedType> T getTokenWithUserTokenId(int userTokenId) {
        int base = opStateAlt;
        int flagSet = 1;
        // opStateAlt + 25; both values of branch perform the same lookup and load.
        int next = ((base | 0x19) << 1) - (base ^ 0x19);
        opState = next % 128;
        int branch = next % 2 != 0 ? 95 : 96;
        SeedType token;
        loaded: {
            early: {
                try {
                    if (branch != 96) {
                        token = getTokenFromStorage(findTokenNameByHash(userTokenId), null);
                        break early;
                    }
                    token = getTokenFromStorage(findTokenNameByHash(userTokenId), null);
                } finally {
                    StorageBootstrap.releaseStorage();
                }
                break loaded;
            }
            try {
                int trap = 43 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        base = opState;
        int low = base & 9;
        next = low - ~(base ^ 9 | low) - 1;
        opStateAlt = next % 128;
        if ((next % 2 == 0 ? 0 : flagSet) != 0) {
            return (T) token;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /** The names of the tokens the device holds (the same list as listTokenNames). */
    @Override
    public Set<String> getTokenNames() {
        return listTokenNames();
    }

    /**
     * Collects into a new HashSet the stored key names whose token type passes a mask test,
     * reading the names from tokenRepository. An AuthFailure2 during filtering becomes an
     * IdpStorageException carrying the failure's code, a reflected message and the failure as
     * cause.
     */
    @Override
    public Set<String> listTokenNames() {
        try {
            Set<String> allNames = tokenRepository.getKeyNames();
            HashSet<String> matching = new HashSet<>();
            try {
                int flagClear = 0;
                // The iterator is taken before allNames is cleared in the finally block, so every
                // name is visited first. matching is a separate set and keeps its contents after
                // the clear.
                Iterator<String> iterator = allNames.iterator();
                int base = opState;
                int next = (base & 0x45) + (base | 0x45);
                opStateAlt = next % 128;
                int parity = next % 2;
                while (true) {
                    if ((iterator.hasNext() ? 92 : 49) == 49) {
                        break;
                    }
                    base = opStateAlt;
                    // opStateAlt + 101 on each round; its parity chooses which mask test the
                    // current name gets.
                    int low = base & 0x65;
                    int high = -(-(base | 0x65));
                    next = (low & high) + (high | low);
                    opState = next % 128;
                    parity = next % 2;
                    matched: {
                        String name;
                        if ((parity != 0 ? 0 : 1) != 0) {
                            name = iterator.next();
                            // Even parity keeps a name whose type's low four bits equal 2 after
                            // narrowing to a byte. A type of 0x12, for example, passes, since 0x12
                            // & 0xf is 2.
                            if (((byte) (getTokenType(name) & 0xf) == 2 ? 1 : 0) == 0) {
                                break matched;
                            }
                        } else {
                            name = iterator.next();
                            if (((byte) (getTokenType(name) & 0x50) == 3 ? 74 : 43) == 43) {
                                break matched;
                            }
                        }
                        base = opState;
                        low = base & 0x6f;
                        next = low + (base ^ 0x6f | low);
                        opStateAlt = next % 128;
                        parity = next % 2;
                        // A HashSet keeps each name once, whatever order the source yields them
                        // in.
                        matching.add(name);
                        // opState + 116, then the minus-one step, so opStateAlt becomes opState +
                        // 115.
                        next = opState + 117 - 1;
                        int step = (next & ~0) + (next | 0xffffffff);
                        opStateAlt = step % 128;
                        parity = step % 2;
                    }
                    base = opState;
                    low = base & 1;
                    high = (base | 1) & ~low;
                    int shift = low << 1;
                    next = (high ^ shift) + ((high & shift) << 1);
                    opStateAlt = next % 128;
                    parity = next % 2;
                }
                base = opStateAlt;
                int low = base & 0x69;
                int high = base ^ 0x69 | low;
                next = (low ^ high) + ((low & high) << 1);
                opState = next % 128;
                parity = next % 2;
                // opStateAlt + 61 again through XOR plus doubled AND; the parity of this sum
                // decides how the method ends.
                int masked = base & 0x3d;
                int rest = (base | 0x3d) & ~masked;
                int doubled = -(-(masked << 1));
                next = (rest & doubled) + (rest | doubled);
                opState = next % 128;
                if ((next % 2 != 0 ? 1 : flagClear) == 0) {
                    return matching;
                }
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            } catch (AuthFailure2 failure) {
                int code = failure.getCode();
                String message;
                try {
                    Class<AuthFailure2> failureType = AuthFailure2.class;
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    message = (String) failureType.getMethod(decodeLiteral(zeroByte, sameByte, (byte) sameByte), null).invoke(failure, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                throw new IdpStorageException(code, message, failure);
            } finally {
                // Clears allNames on every exit from the filtering, including a thrown
                // AuthFailure2.
                allNames.clear();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Blocking provisioning of a token of the given kind with KeySpec.DEFAULT, through the
     * four-argument createToken. With the initial opState 0, next is 89, which is odd, so the arm
     * that returns the provisioned token runs.
     */
    public <T extends SeedType> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, SeedType.Kind kind) {
        int next = opState + 90 - 1;
        opStateAlt = next % 128;
        int parity = next % 2;
        int flagClear = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            SeedType token = createToken(tokenName, provisioning, kind, KeySpec.DEFAULT);
            int mixed = IntMath.mix(opStateAlt, 64, 0, 1);
            opState = mixed % 128;
            if ((mixed % 2 == 0 ? 1 : flagClear) == 1) {
                return (T) token;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        createToken(tokenName, provisioning, kind, KeySpec.DEFAULT);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Blocking provisioning of an OTP token with a key spec supplied by the caller, delegating to
     * the four-argument createToken.
     */
    @Override
    public <T extends SeedType> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, KeySpec keySpec) {
        int base = opState;
        // XOR plus doubled AND is opState + 106; minus 1, that gives opState + 105.
        int next = (base ^ 0x6a) + ((base & 0x6a) << 1) - 1;
        opStateAlt = next % 128;
        int parity = next % 2;
        SeedType token = createToken(tokenName, provisioning, SeedType.Kind.OTP, keySpec);
        base = opState;
        int low = base ^ 0x57;
        int high = (base & 0x57) << 1;
        next = (low & high) + (high | low);
        opStateAlt = next % 128;
        parity = next % 2;
        return (T) token;
    }

    /**
     * Core of blocking provisioning. It checks that the name, the provisioning argument and the
     * key spec are non-null, and turns a pending SpecBuilder failure into IdpStorageException code
     * 3237. It accepts protocol versions above V2 and below V5. It then hands provisionToken a
     * SeedProvisioner built from a new channel and a NativeKey, together with the service
     * configuration's custom data. V1 and V2, and separately V5 or higher, end in an
     * IdpRuntimeException with a decoded message.
     */
    public <T extends SeedType> T createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, SeedType.Kind kind, KeySpec keySpec) {
        try {
            // opState + 125; both parity arms run the same null check, one through varargs and one
            // with an explicit array.
            int next = opState + 125;
            opStateAlt = next % 128;
            int parity = next % 2;
            int flagSet = 1;
            precheck: {
                if ((parity == 0 ? 0 : 1) != 0) {
                    Codec.requireAllNonNull(tokenName, provisioning, keySpec);
                    if ((provisioning instanceof SpecBuilder ? 16 : 34) != 16) {
                        break precheck;
                    }
                } else {
                    Object[] args = new Object[3];
                    args[0] = tokenName;
                    args[1] = provisioning;
                    args[2] = keySpec;
                    Codec.requireAllNonNull(args);
                    if ((provisioning instanceof SpecBuilder ? 0 : 1) == 1) {
                        break precheck;
                    }
                }
                // A pending failure stops provisioning before any version is read; its message
                // comes from the same reflective read used elsewhere in this class.
                AuthFailure2 failure = ((SpecBuilder) provisioning).getKey();
                if (failure != null) {
                    String message;
                    try {
                        Class<AuthFailure2> failureType = AuthFailure2.class;
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        message = (String) failureType.getMethod(decodeLiteral(zeroByte, sameByte, (byte) sameByte), null).invoke(failure, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    throw new IdpStorageException(3237, message);
                }
            }
            // Any provisioning argument, SpecBuilder or not, must also be a ChannelProvider;
            // otherwise a ClassCastException escapes.
            ChannelProvider channelProvider = (ChannelProvider) provisioning;
            int version = channelProvider.getVersion();
            // Versions other than V1 enter here, and V2 is excluded by the next test, so V1 and V2
            // both reach the IdpRuntimeException at the end.
            if ((version != ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion() ? 0 : 1) != 1) {
                int base = opStateAlt;
                // 2 * (opStateAlt | 0x53) - (opStateAlt ^ 0x53) is opStateAlt + 83.
                int low = base & 0x53;
                int high = base ^ 0x53 | low;
                next = ((low | high) << 1) - (high ^ low);
                opState = next % 128;
                parity = next % 2;
                if (version != ProvisioningProtocol.PROVISIONING_PROTOCOL_V2.getVersion()) {
                    // The same bound as in provisionToken, tested here first, so V5 and later fail
                    // with an IdpRuntimeException before any channel is created.
                    if (version >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
                        String message = decodeString(371, '\u4c76', 583).intern();
                        Object[] args = new Object[0];
                        throw new IdpRuntimeException(message, args);
                    }
                    Channel channel = channelProvider.createChannel(tokenName);
                    NativeKey nativeKey = new NativeKey(keySpec, version);
                    // The custom data comes from keySpec.serviceConfig here, while the listener
                    // path takes it from keySpec.getBinding(). provisionToken uses it as access
                    // data for loading the new token when it is non-null.
                    SeedType token = provisionToken(tokenName, new SeedProvisioner(channel, nativeKey, kind), version, keySpec.serviceConfig.getCustomData());
                    base = opStateAlt;
                    // opStateAlt + 33: high is opStateAlt ^ 0x21 and shift is twice opStateAlt &
                    // 0x21.
                    low = base & 0x21;
                    high = (base | 0x21) & ~low;
                    int shift = low << 1;
                    next = ((high | shift) << 1) - (high ^ shift);
                    opState = next % 128;
                    if ((next % 2 != 0 ? 0 : flagSet) != 0) {
                        return (T) token;
                    }
                    try {
                        int trap = 10 / 0;
                        return (T) token;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            }
            String message = decodeString(41, '\u1f05', 542).intern();
            Object[] args = new Object[0];
            throw new IdpRuntimeException(message, args);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Loads a stored token by name, passing tokenAccess on to KeyFactory and updateTokenData. Both
     * arguments must be non-null, and storage is released in a finally block after the load, even
     * when it throws.
     */
    @Override
    public <T extends SeedType> T getToken(String tokenName, byte[] tokenAccess) {
        int base = opStateAlt;
        // opStateAlt + 9; both parity arms run the same null check on the name and the access
        // data.
        int low = base & 9;
        int high = (base | 9) & ~low;
        int shift = -(-(low << 1));
        int next = (high & shift) + (high | shift);
        opState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            Object[] args = new Object[2];
            args[0] = tokenName;
            args[1] = tokenAccess;
            Codec.requireAllNonNull(args);
        } else {
            Codec.requireAllNonNull(tokenName, tokenAccess);
        }
        try {
            return getTokenFromStorage(tokenName, tokenAccess);
        } finally {
            StorageBootstrap.releaseStorage();
        }
    }

    /**
     * Finds the stored name whose getTokenVersion equals userTokenId and loads it with
     * tokenAccess, which is not null-checked here; storage is released in a finally block. The
     * parity of opState + 105 decides whether the token is returned directly, on the odd arm, or
     * after a reflective call on Object, on the even arm.
     */
    public <T extends SeedType> T getTokenWithUserTokenId(int userTokenId, byte[] tokenAccess) {
        try {
            int next = opState + 105;
            opStateAlt = next % 128;
            int branch = next % 2 == 0 ? 0 : 1;
            SeedType token;
            try {
                if (branch == 1) {
                    return getTokenFromStorage(findTokenNameByHash(userTokenId), tokenAccess);
                }
                token = getTokenFromStorage(findTokenNameByHash(userTokenId), tokenAccess);
            } finally {
                StorageBootstrap.releaseStorage();
            }
            try {
                Class<Object> type = Object.class;
                byte lead = (byte) -1;
                byte zeroByte = (byte) (lead + 1);
                ((Integer) type.getMethod(decodeMethodName(lead, zeroByte, (byte) zeroByte), null).invoke(null, null)).intValue();
                return (T) token;
            } catch (Throwable e1) {
                try {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes a string from the shared character table.
    private static String decodeString(int length, char delta, int offset) {
        // opState + 29 goes to opStateAlt; the decoded text does not depend on it.
        int step = opState + 29;
        opStateAlt = step % 128;
        if (step % 2 == 0) {}
        char[] chars = new char[length];
        // Character i is charTable[offset + i] XOR (i * xorKey) XOR delta, cut to 16 bits. With
        // length 17 and offset 0, for instance, indices 0 to 16 are read.
        for (int i = 0; (i < length ? 53 : 55) != 55; i++) {
            chars[i] = (char) (int) (charTable[offset + i] ^ i * xorKey ^ delta);
        }
        String decoded = new String(chars);
        // Counter step after decoding; the returned String is a new object, which the callers
        // intern.
        int next = opState + 27;
        opStateAlt = next % 128;
        int parity = next % 2;
        return decoded;
    }

    /**
     * Scans the filtered names from listTokenNames and returns the last one, in iteration order,
     * whose getTokenVersion equals userTokenId. The scan never stops early, so every name's
     * version is read. When none match, the empty String it started with is returned.
     */
    private String findTokenNameByHash(int userTokenId) {
        String match = new String();
        Iterator<String> iterator = listTokenNames().iterator();
        int base = opState;
        // 2 * (opState | 9) - (opState ^ 9) is opState + 9.
        int next = ((base ^ 9 | base & 9) << 1) - ~-(~base & 9 | base & ~9) - 1;
        opStateAlt = next % 128;
        while (true) {
            int parity = next % 2;
            boolean hasNext = iterator.hasNext();
            int found = 0;
            if ((hasNext ? 0 : 1) != 0) {
                base = opState;
                // Loop exit: opState + 45 goes into opStateAlt, then the current match is
                // returned.
                int step = ((base | 0x2e) << 1) - (base ^ 0x2e) - 1;
                opStateAlt = step % 128;
                parity = step % 2;
                return match;
            }
            base = opState;
            // opState + 54, then the minus-one step: opState + 53.
            int step = (base ^ 0x36) + ((base & 0x36) << 1);
            int stepped = (step & ~0) + (step | 0xffffffff);
            opStateAlt = stepped % 128;
            parity = stepped % 2;
            String candidate = iterator.next();
            if (getTokenVersion(candidate) == userTokenId) {
                found = 1;
            }
            if (found == 1) {
                // A match sets opState twice, first to opStateAlt + 27 and then to opStateAlt +
                // 37, and replaces any earlier match.
                base = opStateAlt;
                step = base + 28 - 1;
                opState = step % 128;
                parity = step % 2;
                int wide = ((base | 0x26) << 1) - (base ^ 0x26);
                int flipped = ~wide + ((wide & ~0) << 1);
                opState = flipped % 128;
                parity = flipped % 2;
                match = candidate;
            }
            // opState + 24 minus one, stored in next, so the parity on the next round comes from
            // it.
            int shifted = opState + 24;
            next = ~shifted + ((shifted & ~0) << 1);
            opStateAlt = next % 128;
        }
    }

    /**
     * Listener-based provisioning of an OTP token with the given key spec, passed on to the
     * five-argument createToken.
     */
    public void createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, KeySpec keySpec, TokenService.Listener callback) {
        int base = opState;
        // opState + 111 through the AND-plus-OR identity.
        int next = (base & 0x6f) + (base | 0x6f);
        opStateAlt = next % 128;
        int parity = next % 2;
        createToken(tokenName, provisioning, SeedType.Kind.OTP, keySpec, callback);
        base = opStateAlt;
        int low = base & 0x31;
        next = ((base ^ 0x31 | low) << 1) - ((base | 0x31) & ~low);
        opState = next % 128;
        parity = next % 2;
    }

    /**
     * Listener-based provisioning with a chosen kind and coupling mode 1;
     * createLowPlatformCouplingToken is the variant that passes 2.
     */
    public void createToken(String tokenName, com.gemalto.idp.mobile.otp.provisioning.a provisioning, SeedType.Kind kind, KeySpec keySpec, TokenService.Listener callback) {
        int base = opState;
        // wide is twice opState | 0x15 and flipped is the negated opState ^ 0x15, so next is
        // opState + 21.
        int wide = (base | 0x15) << 1;
        int flipped = -(~base & 0x15 | base & ~0x15);
        int next = ((wide | flipped) << 1) - (flipped ^ wide);
        opStateAlt = next % 128;
        int parity = next % 2;
        provisionWithCallback(tokenName, provisioning, kind, 1, keySpec, callback);
        next = opStateAlt + 5;
        opState = next % 128;
        parity = next % 2;
    }

    /**
     * Sets decodeBytesA and decodeOffset during class initialisation, before anything reads them.
     */
    private static void initDecodeKey() {
        decodeBytesA = new byte[]{};
        decodeOffset = 8;
    }

    // Decodes a method name used for reflective lookups.
    private static String decodeLiteral(byte indexSeed, short lengthSeed, byte valueSeed) {
        // value starts at 103 - 4 * valueSeed, index at 3 - 2 * indexSeed and length at 3 *
        // lengthSeed + 10. With all three seeds 0, as every caller passes, that is value 103,
        // index 3 and 10 output bytes.
        int value = 103 - valueSeed * 4;
        int index = 3 - indexSeed * 2;
        int length = lengthSeed * 3 + 10;
        byte[] table = decodeBytesA;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        // A null table starts the value from index + last - 7 instead of the seed value; with
        // seeds 0 that is 3 + 9 - 7 = 5.
        if (table == null) {
            int end;
            last = end = last;
            pos = 0;
            value = index + end - 7;
        } else {
            pos = 0;
        }
        // index advances before each byte is written, so the first table byte read is the one at
        // index + 1, position 4 for a seed index of 3. Each next value is the previous value plus
        // that table byte minus 7.
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // new String(bytes, 0) builds each char from one byte with a zero high byte, so
                // every output char lies in 0 to 255.
                return new String(out, 0);
            }
            pos++;
            value = value + table[index] - 7;
        }
    }

    // Decodes a method name used for reflective lookups.
    private static String decodeMethodName(int indexSeed, int valueSeed, byte lengthSeed) {
        // index starts at indexSeed + 4, length at 8 - 2 * lengthSeed and value at 3 * valueSeed +
        // 104. Every caller passes (-1, 0, 0), which gives index 3, 8 output bytes and a first
        // value of 104.
        int index = indexSeed + 4;
        byte[] table = decodeBytesB;
        int length = 8 - lengthSeed * 2;
        int value = valueSeed * 3 + 104;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        // A null table replaces the first value with last - value + 3, which for 8 bytes and value
        // 104 is 7 - 104 + 3 = -94; otherwise the seed value is used as it is.
        if (table == null) {
            value = last + -value + 3;
            pos = 0;
        } else {
            pos = 0;
        }
        // The first byte is written before any table read. After that, index and pos advance
        // together, and each next value is the previous value minus the table byte plus 3, so with
        // index 3 the first byte read is at position 4.
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            index++;
            pos++;
            value = value + -table[index] + 3;
        }
    }

    /**
     * Sets decodeBytesB and decodeSeed during class initialisation, before decodeMethodName can
     * read the table.
     */
    private static void initDecodeTable() {
        decodeBytesB = new byte[]{};
        decodeSeed = 157;
    }

    /**
     * Throws its argument unchanged while the compiler treats it as unchecked. T is erased, so the
     * cast performs no check, and even a checked Throwable can leave methods that have no throws
     * clause. The declared RuntimeException return type lets callers write throw
     * rethrowUnchecked(e); no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public void checkTokenAccess() {
    }
    public void handleEvent(Object a0, String a1) {
    }
    // End of the members added from the callers.
}
