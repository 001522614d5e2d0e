/*
 * Carries out MessageManager's send, fetch and acknowledge requests as calls on the session object
 * of the ClientConfig taken from the ConfigSource. Each request has a blocking form that returns a
 * result object and a callback form whose listener results are posted to the Android main looper.
 * On its main path, each private worker throws StateException while SecurityHub's session store
 * reports active. Otherwise it stores a ResultCallback of the current config and keyBytes in
 * OobStateManager.INSTANCE before calling the session. Session failures come back inside result
 * objects, and some also send an OobErrorResponse through sendMessage. Two static counters shared
 * by all instances are advanced throughout, and their parity chooses between branches.
 */
package util.messaging;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;

import unnamed.AcknowledgeCallback;
import unnamed.AcknowledgeResult;
import unnamed.BigValue;
import unnamed.CallOptions;
import unnamed.SecureString;
import unnamed.ExtendedListener;
import unnamed.FetchMessageCallback;
import unnamed.FetchMessageResult;
import unnamed.GenericOutgoingMessage;
import unnamed.IncomingMessage;
import unnamed.IntMath;
import unnamed.MessageManager;
import unnamed.OobError;
import unnamed.SendMessageCallback;
import unnamed.SendMessageResult;
import unnamed.UserMessageAttachment;
import unnamed.UserToProviderMessage;
import util.token.ResultCallback;
import util.client.ConfigSource;
import util.codec.Codec;
import util.crypto.error.StateException;
import util.app.sdk.rootcheck.RootPolicyGuard;
import util.sdk.oob.listeners.AcknowledgeListener;
import util.app.sdk.listener.FocusListener;
import util.app.sdk.listener.SelectionListener;
import util.network.http.model.Payload;
import util.network.http.model.Models;
import util.network.http.model.Models.Cookie;
import util.network.http.model.Models.CookieResult;
import util.network.http.model.Models.Record;
import util.oob.OobErrorMapper;
import util.oob.OobSession;
import util.core.common.messaging.Message;
import util.oob.OobFailureException;
import util.sdk.oob.results.OobSendResult;
import util.oob.OobStateManager;
import util.auth.error.SecurityHub;
import util.sdk.oob.transport.ClientConfig;
import util.http.ClientException;

/**
 * Instances hold only the three final fields set in the constructor; all mutable state is static,
 * so it is shared by every gateway and by the anonymous listener and runnable classes' own
 * statics.
 */
public class MessageGateway implements MessageManager {
    /**
     * Short table that decodeString reads for lengths and character steps whenever the byte table
     * MESSAGING_MODULE_CONFIG_ENTRYIES_PREFIX is null.
     */
    private static short[] MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX;
    /**
     * Byte table that decodeMethodName walks and that callers also index directly (entries 3, 9,
     * 24 and 26) to build its arguments; filled by DISPLAY_MESSAGE_INDEX during static
     * initialisation.
     */
    private static byte[] DISPLAY_MESSAGE_CONTENT = null;
    private static int DISPLAY_MESSAGE_ID;
    /**
     * Shared counter pair with DISPLAY_MESSAGE_ACTIVE: a method reads one, adds a positive
     * constant, and stores the sum modulo 128 in the other, and the sum's parity picks a branch.
     * From the starting values 0 and 1, the inline updates keep both within 0 to 127.
     */
    private static int DISPLAY_MESSAGE_STATE;
    private static int DISPLAY_MESSAGE_ACTIVE;
    /**
     * Byte table that decodeString prefers over the short table when it is non-null.
     */
    private static byte[] MESSAGING_MODULE_CONFIG_ENTRYIES_PREFIX;
    /**
     * Added to decodeString's last argument to form the first character of the result.
     */
    private static int CHAR_BASE;
    /**
     * Added to decodeString's length argument; a sum of -1 makes decodeString read the length from
     * its table instead.
     */
    private static int MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX_INDEX;
    /**
     * Added to decodeString's table-position argument; the positions callers pass are large
     * negatives that this offset brings to small indexes, for example -499894277 becomes entry 0.
     */
    private static int TABLE_OFFSET;
    /**
     * Source of the ClientConfig; every worker calls getConfig() afresh rather than caching the
     * config.
     */
    private final ConfigSource session;
    /**
     * Bytes of the constructor's second argument in the charset named by decodeString. Passed as
     * the first argument to every session call and to every ResultCallback.
     */
    private final byte[] keyBytes;
    /**
     * Copied onto the GenericMessage, ProviderMessage and OobErrorResponse objects built by the
     * factory methods; the error reports built from a cookie header use header.value instead.
     */
    private final String userId;

    static {
        // Fills DISPLAY_MESSAGE_CONTENT and DISPLAY_MESSAGE_ID first. The counters then start at
        // STATE 0 and ACTIVE 1, the values the first-call traces in the comments below assume.
        DISPLAY_MESSAGE_INDEX();
        DISPLAY_MESSAGE_STATE = 0;
        DISPLAY_MESSAGE_ACTIVE = 1;
        MESSAGING_MODULE_CONFIG_ENTRYIES_PREFIX = new byte[]{};
        CHAR_BASE = 810650086;
        MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX_INDEX = 2;
        TABLE_OFFSET = 499894277;
    }

    /**
     * Null arguments are rejected by Codec.requireAllNonNull before any field is set, so a failing
     * check leaves no gateway behind.
     */
    public MessageGateway(ConfigSource session, String str, String str2) {
        Codec.requireAllNonNull(session, str, str2);
        this.session = session;
        try {
            // decodeString supplies the charset name, and intern() returns the canonical instance
            // of that String. String.getBytes(String) throws UnsupportedEncodingException when the
            // JVM does not know the named charset.
            this.keyBytes = str.getBytes(decodeString((byte) -40, -3, (short) -59, -499894277, -810650001).intern());
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception becomes an unchecked IllegalStateException, so
            // callers of the constructor need no catch clause.
            throw new IllegalStateException(decodeString((byte) 39, -3, (short) -15, -499894272, -810650001).intern());
        }
        this.userId = str2;
    }

    /**
     * Blocking send with no options. sendAndGet returns session failures inside the
     * SendMessageResult instead of throwing them; only the active-session state makes it throw.
     */
    public SendMessageResult sendMessage(ExtendedListener message) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // ((a|b)<<1) - (a^b) equals a+b, so this is ACTIVE + 0x75 (117). On a first call ACTIVE is
        // 1, so STATE becomes 118.
        int i2 = ((i1 | 0x75) << 1) - (i1 ^ 0x75);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        int i3 = i2 % 2;
        SendMessageResult result = sendAndGet(message, null);
        int i4 = DISPLAY_MESSAGE_STATE;
        // (a&b) - ~(a|b) - 1 equals a+b, so this is STATE + 0x25 (37). On a successful first call
        // sendAndGet leaves STATE at 2, which gives 39.
        int i5 = (i4 & 0x25) - ~-(-(i4 | 0x25)) - 1;
        DISPLAY_MESSAGE_ACTIVE = i5 % 128;
        // The result is returned when the sum is odd, as with the 39 of the first-call trace,
        // provided no other call touches the counters in between.
        if ((i5 % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Blocking send that passes the caller's options on to sendAndGet; otherwise it behaves like
     * the one-argument form.
     */
    public SendMessageResult sendMessage(ExtendedListener message, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 & 0x5d;
        // i2 + ((i1^b) | i2), with i2 = i1&b, is (i1&b) + (i1|b), which is i1 + 0x5d (93).
        int i3 = i2 + (i1 ^ 0x5d | i2);
        DISPLAY_MESSAGE_STATE = i3 % 128;
        int i4 = i3 % 2;
        SendMessageResult result = sendAndGet(message, options);
        int i5 = DISPLAY_MESSAGE_STATE;
        int i6 = i5 | 0x6f;
        int i7 = i6 << 1;
        // i8 works out to -(i5 ^ 0x6f), and the next line adds it to 2*(i5 | 0x6f), which nets i5
        // + 0x6f (111).
        int i8 = -(~(i5 & 0x6f) & i6);
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        DISPLAY_MESSAGE_ACTIVE = i9 % 128;
        int i10 = i9 % 2;
        return result;
    }

    /**
     * Callback send with no options. Session results reported to the listener reach the callback
     * later on the main looper. Failures thrown synchronously by getConfig, the conversion or
     * sendPayload are delivered to the callback directly on the calling thread, before this method
     * returns.
     */
    @Override
    public void sendMessage(ExtendedListener message, SendMessageCallback callback) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // (a^b) + ((a&b)<<1) is a+b, so STATE becomes (ACTIVE + 93) % 128; from ACTIVE 1 that is
        // 94.
        int i2 = (i1 ^ 0x5d) + ((i1 & 0x5d) << 1);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        int i3 = i2 % 2;
        sendInternal(message, callback, null);
        // STATE + 96 - 1, that is STATE + 95, stored in ACTIVE.
        int i4 = DISPLAY_MESSAGE_STATE + 96 - 1;
        DISPLAY_MESSAGE_ACTIVE = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Callback send with the caller's options; it delivers results on the same threads as the
     * two-argument form.
     */
    public void sendMessage(ExtendedListener message, SendMessageCallback callback, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 ^ 0x2f;
        // i3 is 2*(i1 & 0x2f), so i4 = (i1 ^ 0x2f) + i3 = i1 + 0x2f (47). From ACTIVE 1 that is
        // 48, even, so i5 is 0 and the method returns right after sendInternal.
        int i3 = -(-((i1 & 0x2f) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        DISPLAY_MESSAGE_STATE = i4 % 128;
        int i5 = i4 % 2 == 0 ? 0 : 1;
        sendInternal(message, callback, options);
        if (i5 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Blocking fetch driven only by the integer: the string argument of fetchMessageInternal is
     * null here.
     */
    public FetchMessageResult fetchMessage(int i) {
        int i2 = DISPLAY_MESSAGE_ACTIVE;
        int i3 = i2 & 0x73;
        // i3 + ((i2 ^ 0x73) | i3) is (i2&b) + (i2|b), which is ACTIVE + 0x73 (115); from 1 that is
        // 116.
        int i4 = i3 + (i2 ^ 0x73 | i3);
        DISPLAY_MESSAGE_STATE = i4 % 128;
        int i5 = i4 % 2;
        FetchMessageResult result = fetchMessageInternal(i, null, null);
        // ACTIVE + 125, written to STATE; this replaces the STATE value stored at the start of the
        // method.
        int i6 = DISPLAY_MESSAGE_ACTIVE + 126 - 1;
        DISPLAY_MESSAGE_STATE = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Blocking fetch by integer in the options overload.
     */
    public FetchMessageResult fetchMessage(int i, CallOptions options) {
        int i2 = DISPLAY_MESSAGE_STATE;
        // STATE + 0x5b (91), stored in ACTIVE.
        int i3 = ((i2 | 0x5b) << 1) - (i2 ^ 0x5b);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
        FetchMessageResult result = fetchMessageInternal(i, null, options);
        // ACTIVE + 119 goes to STATE; the result is returned when that sum is even.
        int i5 = DISPLAY_MESSAGE_ACTIVE + 119;
        DISPLAY_MESSAGE_STATE = i5 % 128;
        if ((i5 % 2 != 0 ? 48 : 61) == 61) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Callback fetch by integer; fetchInternal checks the callback for null and delivers results
     * as described there.
     */
    @Override
    public void fetchMessage(int i, FetchMessageCallback callback) {
        int i2 = DISPLAY_MESSAGE_STATE;
        // (a&b) + (a|b) is a+b, so ACTIVE becomes STATE + 0x2d (45).
        int i3 = (i2 & 0x2d) + (i2 | 0x2d);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
        fetchInternal(i, null, callback, null);
        // ACTIVE + 55, stored in STATE.
        int i5 = DISPLAY_MESSAGE_ACTIVE + 56 - 1;
        DISPLAY_MESSAGE_STATE = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Callback fetch by integer with the caller's options passed on to fetchInternal.
     */
    public void fetchMessage(int i, FetchMessageCallback callback, CallOptions options) {
        int i2 = DISPLAY_MESSAGE_ACTIVE;
        int i3 = (i2 & 0x78) + (i2 | 0x78);
        // i3 is ACTIVE + 0x78. Since x | -1 is -1, ((x | -1) << 1) - ~x reduces to x - 1, so i4 =
        // ACTIVE + 119; from 1 that is 120.
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        DISPLAY_MESSAGE_STATE = i4 % 128;
        int i5 = i4 % 2;
        fetchInternal(i, null, callback, options);
        int i6 = DISPLAY_MESSAGE_ACTIVE;
        int i7 = i6 & 0x11;
        // i8 equals i6 | 0x11, so i9 = i7 + i8 = i6 + 0x11 (17); the method returns when that sum
        // is even.
        int i8 = -(-(i6 ^ 0x11 | i7));
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        DISPLAY_MESSAGE_STATE = i9 % 128;
        if ((i9 % 2 != 0 ? 49 : 11) == 11) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Blocking fetch by string. The string must be non-null, which is checked here, and the
     * integer argument is fixed at 0.
     */
    @Override
    public FetchMessageResult fetchMessage(String str) {
        int i1 = DISPLAY_MESSAGE_STATE;
        // i2 = STATE + 0x18, and ~x + (x<<1) is -x - 1 + 2x, which is x - 1, so i3 = STATE + 23.
        int i2 = ((i1 | 0x18) << 1) - (i1 ^ 0x18);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
        Codec.requireAllNonNull(new Object[]{str});
        FetchMessageResult result = fetchMessageInternal(0, str, null);
        int i5 = DISPLAY_MESSAGE_STATE;
        // (a^b) - ~((a&b)<<1) - 1 equals (a^b) + 2(a&b), which is a+b, so this is STATE + 0x71
        // (113).
        int i6 = (i5 ^ 0x71) - ~((i5 & 0x71) << 1) - 1;
        DISPLAY_MESSAGE_ACTIVE = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Blocking fetch by string with options; the integer argument is chosen by counter parity
     * below.
     */
    public FetchMessageResult fetchMessage(String str, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // ACTIVE + 0x63 (99), stored in STATE.
        int i2 = (i1 ^ 0x63) + ((i1 & 0x63) << 1);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        // An even sum passes 0 as the integer argument and an odd one passes 1. From ACTIVE 1 the
        // sum is 100, so 0 is passed.
        FetchMessageResult result = (i2 % 2 != 0 ? 0 : 1) != 0
                ? fetchMessageInternal(0, str, options)
                : fetchMessageInternal(1, str, options);
        int i3 = DISPLAY_MESSAGE_STATE;
        // Whatever IntMath.combine returns for these terms is stored in ACTIVE modulo 128, like
        // the inline updates.
        int mixed = IntMath.combine(i3 ^ 0x64, (i3 & 0x64) << 1, 0, 1);
        DISPLAY_MESSAGE_ACTIVE = mixed % 128;
        int i4 = mixed % 2;
        return result;
    }

    /**
     * Callback fetch by string; the string is checked for null on both branches before
     * fetchInternal runs.
     */
    public void fetchMessage(String str, FetchMessageCallback callback) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 & 0x49;
        int i3 = i1 ^ 0x49 | i2;
        int i4 = 1;
        // i3 equals ACTIVE | 0x49, so i5 = i2 + i3 = ACTIVE + 0x49 (73).
        int i5 = ((i2 | i3) << 1) - (i3 ^ i2);
        DISPLAY_MESSAGE_STATE = i5 % 128;
        // An even sum calls fetchInternal with integer 0 and an odd sum with 1. From ACTIVE 1 the
        // sum is 74, so 0 is used.
        if ((i5 % 2 != 0 ? 79 : 32) != 79) {
            Codec.requireAllNonNull(new Object[]{str});
            fetchInternal(0, str, callback, null);
        } else {
            Codec.requireAllNonNull(new Object[]{str});
            fetchInternal(1, str, callback, null);
        }
        int i6 = DISPLAY_MESSAGE_STATE;
        // 2*(i6 | 0x27) - (i6 ^ 0x27) is STATE + 0x27 (39); an odd value returns, because i4 is 1.
        int i7 = ((i6 ^ 0x27 | i6 & 0x27) << 1) - (~i6 & 0x27 | i6 & ~0x27);
        DISPLAY_MESSAGE_ACTIVE = i7 % 128;
        if ((i7 % 2 == 0 ? 0 : i4) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Callback fetch by string with options. It always passes 0 as the integer argument and leaves
     * every null check to fetchInternal.
     */
    public void fetchMessage(String str, FetchMessageCallback callback, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 & 0x5b;
        // ACTIVE + 0x5b is stored in STATE, and the call below runs whatever its parity.
        int i3 = i2 - ~(i1 ^ 0x5b | i2) - 1;
        DISPLAY_MESSAGE_STATE = i3 % 128;
        if (i3 % 2 != 0) {
        }
        fetchInternal(0, str, callback, options);
    }

    /**
     * Blocking acknowledge with no options; failures come back inside the AcknowledgeResult.
     */
    public AcknowledgeResult acknowledgeMessage(IncomingMessage message) {
        int i1 = DISPLAY_MESSAGE_STATE;
        // STATE + 0x33 (51), stored in ACTIVE; on a first call ACTIVE becomes 51.
        int i2 = ((i1 | 0x33) << 1) - (i1 ^ 0x33);
        DISPLAY_MESSAGE_ACTIVE = i2 % 128;
        int i3 = i2 % 2;
        AcknowledgeResult result = acknowledgeAndGet(message, null);
        int i4 = DISPLAY_MESSAGE_ACTIVE;
        // ACTIVE + 0x39 (57), stored in STATE.
        int i5 = (i4 ^ 0x39) + ((i4 & 0x39) << 1);
        DISPLAY_MESSAGE_STATE = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * Blocking acknowledge with the caller's options.
     */
    public AcknowledgeResult acknowledgeMessage(IncomingMessage message, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 & 0x31;
        // 2*(i1 | 0x31) - (i1 ^ 0x31) is ACTIVE + 0x31 (49); an even sum returns
        // acknowledgeAndGet's result directly.
        int i3 = ((i1 ^ 0x31 | i2) << 1) - ((i1 | 0x31) & ~i2);
        DISPLAY_MESSAGE_STATE = i3 % 128;
        if ((i3 % 2 != 0 ? 64 : 81) == 81) {
            return acknowledgeAndGet(message, options);
        }
        acknowledgeAndGet(message, options);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Callback acknowledge. sendInternal0 performs the asynchronous acknowledge and reports
     * through either onAcknowledgeResult or onAcknowledgeFailed.
     */
    public void acknowledgeMessage(IncomingMessage message, AcknowledgeCallback callback) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        int i2 = i1 & 0x11;
        // i3 is i1 ^ 0x11 and i4 is twice i1 & 0x11, so i5 = ACTIVE + 17.
        int i3 = (i1 | 0x11) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        DISPLAY_MESSAGE_STATE = i5 % 128;
        int i6 = i5 % 2 != 0 ? 87 : 32;
        sendInternal0(message, callback, null);
        if (i6 == 87) {
            try {
                int i7 = 15 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Callback acknowledge with the caller's options passed to sendInternal0.
     */
    public void acknowledgeMessage(IncomingMessage message, AcknowledgeCallback callback, CallOptions options) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // i3 = 2*(i1 | 1) and i4 = -(i1 ^ 1), so i5 = ACTIVE + 1.
        int i2 = i1 & 1;
        int i3 = (i1 ^ 1 | i2) << 1;
        int i4 = -((i1 | 1) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        DISPLAY_MESSAGE_STATE = i5 % 128;
        int i6 = i5 % 2;
        sendInternal0(message, callback, options);
        // i7 = STATE + 4, and ((x|-1)<<1) - ~x is x - 1, so i8 = STATE + 3; an odd value returns.
        int i7 = DISPLAY_MESSAGE_STATE + 4;
        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
        DISPLAY_MESSAGE_ACTIVE = i8 % 128;
        if ((i8 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Requires both arguments. It builds a GenericMessage and stamps it with this gateway's
     * userId, so the message carries the identity given at construction.
     */
    public GenericOutgoingMessage createGenericOutgoingMessage(String str, BigValue bigValue) {
        Codec.requireAllNonNull(str, bigValue);
        GenericMessage genericMessage = new GenericMessage(str, bigValue);
        genericMessage.userId = this.userId;
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // Whatever IntMath.combine returns becomes STATE modulo 128, and an even value returns the
        // message.
        int mixed = IntMath.combine(i1 ^ 0x76, (i1 & 0x76) << 1, 0, 1);
        DISPLAY_MESSAGE_STATE = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) == 1) {
            return genericMessage;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Only configEntry, str and bigValue are required non-null, so map may be null as far as this
     * method checks. Unlike the other factories, no userId is set on the attachment.
     */
    public UserMessageAttachment createUserMessageAttachment(SecureString configEntry, String str, BigValue bigValue, Map<String, String> map) {
        Codec.requireAllNonNull(configEntry, str, bigValue);
        Message message4 = new Message(configEntry, str, bigValue, map);
        int i1 = DISPLAY_MESSAGE_STATE;
        int i2 = i1 & 0x69;
        // ((i1 | b) & ~i2) is i1 ^ b, so i3 = STATE + 0x69 (105).
        int i3 = ((i1 | 0x69) & ~i2) + (i2 << 1);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i4 = 59 / 0;
                return message4;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return message4;
    }

    /**
     * Only str, configEntry, str3, str6 and bigValue are required non-null; date, str2, str4,
     * str5, attachments and map go to ProviderMessage unchecked.
     */
    public UserToProviderMessage createUserToProviderMessage(String str, Date date, SecureString configEntry, String str2, String str3, String str4, String str5, String str6, BigValue bigValue, UserMessageAttachment[] attachments, Map<String, String> map) {
        Codec.requireAllNonNull(str, configEntry, str3, str6, bigValue);
        ProviderMessage providerMessage = new ProviderMessage(str, date, configEntry, str2, str3, str4, str5, str6, bigValue, attachments, map);
        providerMessage.userId = this.userId;
        int i1 = DISPLAY_MESSAGE_STATE;
        int i2 = i1 | 0xb;
        // 2*(i1 | 0xb) - (i1 ^ 0xb) is STATE + 11.
        int i3 = (i2 << 1) - (~(i1 & 0xb) & i2);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
        return providerMessage;
    }

    /**
     * Checks only the text argument for null, then hands the code to
     * OobErrorResponse.validateRange before the response is constructed. The new response is
     * stamped with this gateway's userId.
     */
    public OobError createOobError(int i, String str, String str2, String str3, Map<String, String> map) {
        Codec.requireAllNonNull(new Object[]{str});
        OobErrorResponse.validateRange(i);
        OobErrorResponse oobErrorResponse = new OobErrorResponse(i, str, str2, str3, map);
        oobErrorResponse.userId = this.userId;
        int i2 = DISPLAY_MESSAGE_STATE;
        // i4 is 2*(i2 & 0x23), so i5 = (i2 ^ 0x23) + i4 = STATE + 0x23 (35).
        int i3 = i2 ^ 0x23;
        int i4 = -(-((i2 & 0x23) << 1));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        DISPLAY_MESSAGE_ACTIVE = i5 % 128;
        int i6 = i5 % 2;
        return oobErrorResponse;
    }

    /**
     * Turns exc into text with Codec.stackTraceToString and delegates to the string form, which
     * repeats the null check, validates the code and stamps userId.
     */
    public OobError createOobError(int i, String str, Exception exc, String str2, Map<String, String> map) {
        int i2 = DISPLAY_MESSAGE_STATE;
        int i3 = (i2 ^ 0x4b) + ((i2 & 0x4b) << 1);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
        Codec.requireAllNonNull(new Object[]{str});
        OobError oobError = createOobError(i, str, Codec.stackTraceToString(exc), str2, map);
        int i5 = DISPLAY_MESSAGE_STATE;
        // i6 is i5 ^ 3 and i7 is twice i5 & 3, so i8 = STATE + 3.
        int i6 = i5 & ~3 | ~i5 & 3;
        int i7 = -(-((i5 & 3) << 1));
        int i8 = (i6 & i7) + (i7 | i6);
        DISPLAY_MESSAGE_ACTIVE = i8 % 128;
        int i9 = i8 % 2;
        return oobError;
    }

    /**
     * Static entry that the fetch listener in fetchInternal uses to reach the private
     * sendErrorMessage of a given gateway.
     */
    public static void sendErrorNotice(MessageGateway gateway, Exception e, Cookie header) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // (a&b) + (a|b) is ACTIVE + 0x69 (105).
        int i2 = (i1 & 0x69) + (i1 | 0x69);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        int i3 = i2 % 2;
        gateway.sendErrorMessage(e, header);
        // STATE + 105, stored in ACTIVE.
        int i4 = DISPLAY_MESSAGE_STATE + 106 - 1;
        DISPLAY_MESSAGE_ACTIVE = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Blocking fetch: fetchCookie(keyBytes, str, i) on the session gives a cookie, which is
     * wrapped in an OobSession. On failure it returns an OobSession that holds the cookie obtained
     * so far and an exception. Each labelled block below is followed by the handler for one
     * exception type, and the normal path returns before reaching any handler.
     */
    private FetchMessageResult fetchMessageInternal(int i, String str, CallOptions options) {
        try {
            int i2 = DISPLAY_MESSAGE_ACTIVE;
            // i3 + i4 is (i2 & 0x11) + (i2 | 0x11), which is ACTIVE + 17. From ACTIVE 1 that gives
            // 18, even, so i7 is 22 and the main body runs.
            int i3 = i2 & 0x11;
            int i4 = -(-(i2 | 0x11));
            int i5 = 1;
            int i6 = (i3 ^ i4) + ((i4 & i3) << 1);
            DISPLAY_MESSAGE_STATE = i6 % 128;
            int i7 = i6 % 2 != 0 ? 72 : 22;
            // Stays null until fetchCookie succeeds. A failure in getConfig, store or fetchCookie
            // therefore reaches the handlers with no cookie and skips the reports that need one.
            CookieResult cookie = null;
            if (i7 != 72) {
                // Fetching is refused while SecurityHub's session store reports active; this check
                // comes before the thread assertion and before any session access.
                if (SecurityHub.getSessionStore().isActive()) {
                    String message = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
                    Object[] args = new Object[0];
                    throw new StateException(message, args);
                }
                // Called on the blocking worker paths; the callback workers do not call it.
                RootPolicyGuard.assertMainThread();
                ClientException clientError;
                // A break to clientFailed, encodingFailed, fetchFailed or oobFailed lands just
                // after that block's closing brace, where the matching exception is handled; the
                // caught exception is carried in the variable declared at the top of the block.
                clientFailed: {
                    UnsupportedEncodingException encodingError;
                    encodingFailed: {
                        OobFailureException failure;
                        fetchFailed: {
                            OobException oobError;
                            oobFailed: {
                                ClientConfig config;
                                try {
                                    // These constant-false throws never run. They make the catch
                                    // clauses below legal for checked exceptions that the calls in
                                    // the try may not declare.
                                    if (false) {
                                        throw (ClientException) null;
                                    }
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (OobFailureException) null;
                                    }
                                    // getConfig, then the ResultCallback stored in
                                    // OobStateManager.INSTANCE, and only then the session call:
                                    // every worker keeps this order.
                                    config = session.getConfig();
                                    OobStateManager stateManager = OobStateManager.INSTANCE;
                                    byte[] bs = keyBytes;
                                    stateManager.store(new ResultCallback(config, bs));
                                } catch (ClientException e3) {
                                    clientError = e3;
                                    break clientFailed;
                                } catch (UnsupportedEncodingException e3) {
                                    encodingError = e3;
                                    break encodingFailed;
                                } catch (OobFailureException e3) {
                                    failure = e3;
                                    break fetchFailed;
                                } catch (OobException e3) {
                                    oobError = e3;
                                    break oobFailed;
                                }
                                // i9 + i10 is (STATE ^ 7) + 2*(STATE & 7), that is STATE + 7, and
                                // i12 is its parity.
                                int i8 = DISPLAY_MESSAGE_STATE;
                                int i9 = i8 ^ 7;
                                int i10 = (i8 & 7) << 1;
                                int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                                DISPLAY_MESSAGE_ACTIVE = i11 % 128;
                                int i12 = i11 % 2;
                                fetched: {
                                    try {
                                        if (false) {
                                            throw (ClientException) null;
                                        }
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        if (false) {
                                            throw (OobFailureException) null;
                                        }
                                        // An odd sum keeps the fetched cookie and leaves the
                                        // block. On a first call STATE is 18 here, giving 25, so
                                        // the cookie is kept.
                                        if ((i12 == 0 ? 30 : 16) == 16) {
                                            cookie = config.getSession().fetchCookie(keyBytes, str, i);
                                            break fetched;
                                        }
                                        config.getSession().fetchCookie(keyBytes, str, i);
                                    } catch (ClientException e3) {
                                        clientError = e3;
                                        break clientFailed;
                                    } catch (UnsupportedEncodingException e3) {
                                        encodingError = e3;
                                        break encodingFailed;
                                    } catch (OobFailureException e3) {
                                        failure = e3;
                                        break fetchFailed;
                                    } catch (OobException e3) {
                                        oobError = e3;
                                        break oobFailed;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e3) {
                                        throw e3;
                                    }
                                }
                                // i15 is 2*(ACTIVE | 0x1d) and i16 is -(ACTIVE ^ 0x1d), so i17 =
                                // ACTIVE + 29; from 25 that is 54.
                                int i13 = DISPLAY_MESSAGE_ACTIVE;
                                int i14 = i13 & 0x1d;
                                int i15 = (i13 ^ 0x1d | i14) << 1;
                                int i16 = -((i13 | 0x1d) & ~i14);
                                int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
                                DISPLAY_MESSAGE_STATE = i17 % 128;
                                int i18 = i17 % 2;
                                OobSession result;
                                try {
                                    if (false) {
                                        throw (ClientException) null;
                                    }
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (OobFailureException) null;
                                    }
                                    // Success result built from the cookie alone; a failure while
                                    // building it is handled like the others, this time with a
                                    // cookie available.
                                    result = new OobSession(cookie);
                                } catch (ClientException e3) {
                                    clientError = e3;
                                    break clientFailed;
                                } catch (UnsupportedEncodingException e3) {
                                    encodingError = e3;
                                    break encodingFailed;
                                } catch (OobFailureException e3) {
                                    failure = e3;
                                    break fetchFailed;
                                } catch (OobException e3) {
                                    oobError = e3;
                                    break oobFailed;
                                }
                                int i19 = DISPLAY_MESSAGE_STATE;
                                // i20 is STATE ^ 0xd and i21 is twice STATE & 0xd, so ACTIVE
                                // becomes STATE + 13.
                                int i20 = i19 & ~0xd | ~i19 & 0xd;
                                int i21 = (i19 & 0xd) << 1;
                                int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
                                DISPLAY_MESSAGE_ACTIVE = i22 % 128;
                                int i23 = i22 % 2;
                                return result;
                            }
                            // OobException handler: returned with whatever cookie exists and
                            // without any report back.
                            return new OobSession(cookie, oobError, null);
                        }
                        // An OobFailureException is reported with reportError only when a cookie
                        // exists, because the report takes its message id and user id from
                        // cookie.cookie.
                        if (cookie != null) {
                            reportError(failure, cookie.cookie);
                            int i8 = DISPLAY_MESSAGE_ACTIVE;
                            // ACTIVE + 0x1a - 1, that is ACTIVE + 25, stored in STATE.
                            int i9 = ((i8 | 0x1a) << 1) - (i8 ^ 0x1a) - 1;
                            DISPLAY_MESSAGE_STATE = i9 % 128;
                            int i10 = i9 % 2;
                        }
                        // Carries the failure together with the cookie, which may be null.
                        OobSession result = new OobSession(cookie, failure, null);
                        int i8 = DISPLAY_MESSAGE_STATE;
                        int i9 = i8 & 0x29;
                        // STATE + 0x29 (41); an odd sum returns the result.
                        int i10 = ((i8 | 0x29) & ~i9) + (i9 << 1);
                        DISPLAY_MESSAGE_ACTIVE = i10 % 128;
                        if ((i10 % 2 == 0 ? 81 : 10) == 10) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                    // An UnsupportedEncodingException is sent back through sendErrorMessage when a
                    // cookie exists; without one it is only converted.
                    if (cookie != null) {
                        sendErrorMessage(encodingError, cookie.cookie);
                        int i8 = DISPLAY_MESSAGE_ACTIVE;
                        // i10 is i8 ^ 0x17 and i11 is twice i8 & 0x17, so i12 = ACTIVE + 23.
                        int i9 = i8 & 0x17;
                        int i10 = (i8 | 0x17) & ~i9;
                        int i11 = i9 << 1;
                        int i12 = (i10 & i11) + (i10 | i11);
                        DISPLAY_MESSAGE_STATE = i12 % 128;
                        int i13 = i12 % 2;
                    }
                    byte[] bs;
                    Throwable wrapped;
                    // Two no-argument methods of the caught exception, named by decodeMethodName
                    // from DISPLAY_MESSAGE_CONTENT entries 9, 24 and 26, are invoked reflectively.
                    // The first result becomes the wrapped Throwable and the second the String of
                    // the new OobException.
                    try {
                        Class<UnsupportedEncodingException> type = UnsupportedEncodingException.class;
                        bs = DISPLAY_MESSAGE_CONTENT;
                        byte b1 = (byte) bs[9];
                        byte b2 = (byte) bs[26];
                        wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(encodingError, null);
                    } catch (Throwable e3) {
                        // For an InvocationTargetException, getCause() is the exception the
                        // invoked method itself threw, so that one is rethrown instead of the
                        // reflection wrapper; other reflective failures are rethrown as they are.
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    String s2;
                    try {
                        Class type = UnsupportedEncodingException.class;
                        byte b1 = (byte) bs[24];
                        s2 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(encodingError, null);
                    } catch (Throwable e3) {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    // Built from the two reflective results rather than from encodingError itself.
                    OobException e3 = new OobException(wrapped, s2);
                    OobSession result = new OobSession(cookie, e3, null);
                    int i8 = DISPLAY_MESSAGE_STATE;
                    // (i8 & 1) + (i8 | 1) is STATE + 1.
                    int i9 = i8 & 1;
                    int i10 = i8 | 1;
                    int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                    DISPLAY_MESSAGE_ACTIVE = i11 % 128;
                    if ((i11 % 2 != 0 ? 0 : i5) != 0) {
                        try {
                            int i12 = 29 / 0;
                            return result;
                        } catch (Throwable e4) {
                            throw e4;
                        }
                    }
                    return result;
                }
                // ClientException handler: the same two reflective calls as the encoding case, but
                // no report is sent for this exception type.
                byte[] bs;
                Throwable wrapped;
                try {
                    Class<ClientException> type = ClientException.class;
                    bs = DISPLAY_MESSAGE_CONTENT;
                    byte b1 = (byte) bs[9];
                    byte b2 = (byte) bs[26];
                    wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                String s2;
                try {
                    Class type = ClientException.class;
                    byte b1 = (byte) bs[24];
                    s2 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                // Returned with the cookie obtained before the failure, which is null when
                // fetchCookie or an earlier step threw.
                OobException e2 = new OobException(wrapped, s2);
                return new OobSession(cookie, e2, null);
            }
            SecurityHub.getSessionStore().isActive();
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow, so the method
            // needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Asynchronous fetch: a FocusListener goes to the session's fetch, and the method returns. The
     * listener later turns the outcome into an OobSession and posts it to the callback on the main
     * looper. Exceptions thrown synchronously by getConfig, store or fetch reach
     * callback.onFetchResult directly on the calling thread.
     */
    private void fetchInternal(int i, String str, FetchMessageCallback callback, CallOptions options) {
        try {
            int i2 = DISPLAY_MESSAGE_ACTIVE;
            int i3 = i2 & 0x63;
            // i3 - ~x - 1 equals i3 + x, and x here is ACTIVE | 0x63, so i4 = ACTIVE + 0x63 (99).
            int i4 = i3 - ~-(-(i2 ^ 0x63 | i3)) - 1;
            DISPLAY_MESSAGE_STATE = i4 % 128;
            int i5 = i4 % 2;
            // Same active-session refusal as the blocking fetch, checked before the callback is
            // validated.
            if (SecurityHub.getSessionStore().isActive()) {
                String message = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
                Object[] args = new Object[0];
                throw new StateException(message, args);
            }
            // Only the callback must be non-null; str may be null, as the integer fetch forms pass
            // it.
            Codec.requireAllNonNull(new Object[]{callback});
            done: {
                OobException oobError;
                oobFailed: {
                    ClientException clientError;
                    clientFailed: {
                        ClientConfig config;
                        FocusListener listener;
                        try {
                            if (false) {
                                throw (OobException) null;
                            }
                            if (false) {
                                throw (ClientException) null;
                            }
                            config = this.session.getConfig();
                            OobStateManager stateManager = OobStateManager.INSTANCE;
                            byte[] bs = keyBytes;
                            stateManager.store(new ResultCallback(config, bs));
                            // A new listener per call, so each one reaches this gateway through
                            // MessageGateway.this and the caller's callback through the captured
                            // parameter.
                            listener = new FocusListener() {
                                private static int dataLength;
                                // Table read by decodeLanguageLiteral, filled by initStatics.
                                private static byte[] intTable = null;
                                private static int byteTable;
                                // byteTable and encodePosition are this listener class's own
                                // counter pair, updated with the same add-and-modulo-128 pattern
                                // as the gateway's.
                                private static int encodePosition;

                                static {
                                    // initStatics fills intTable and dataLength; byteTable and
                                    // encodePosition then start at 0 and 1.
                                    initStatics();
                                    byteTable = 0;
                                    encodePosition = 1;
                                }

                                // Handles a ClientException reported by the session. Two
                                // reflective calls turn it into an OobException, and a cookie-less
                                // OobSession is dispatched to the callback through the main
                                // looper.
                                @Override
                                public void onViewState(ClientException clientException) {
                                    try {
                                        MessageGateway gateway = MessageGateway.this;
                                        FetchMessageCallback target = callback;
                                        byte b2 = (byte) 0;
                                        // Arguments 0, 1, 1 give decodeLanguageLiteral an output
                                        // length of 10 - 2*1 = 8 bytes; the second lookup below
                                        // uses 0, 0, 0 and so 10 bytes.
                                        byte b3 = (byte) (b2 + 1);
                                        byte b4 = (byte) b3;
                                        Throwable wrapped;
                                        byte b5;
                                        byte b6;
                                        try {
                                            wrapped = (Throwable) ClientException.class.getMethod(decodeLanguageLiteral(b2, b3, b4), null)
                                                    .invoke(clientException, null);
                                            b5 = (byte) b2;
                                            b6 = (byte) b5;
                                        } catch (Throwable e4) {
                                            Throwable cause1 = e4.getCause();
                                            if (cause1 != null) {
                                                throw cause1;
                                            }
                                            throw e4;
                                        }
                                        String s3;
                                        try {
                                            s3 = (String) ClientException.class.getMethod(decodeLanguageLiteral(b2, b5, b6), null)
                                                    .invoke(clientException, null);
                                        } catch (Throwable e4) {
                                            Throwable cause1 = e4.getCause();
                                            if (cause1 != null) {
                                                throw cause1;
                                            }
                                            throw e4;
                                        }
                                        OobException e4 = new OobException(wrapped, s3);
                                        // Dispatch goes through the gateway's static helper, so
                                        // the callback runs on the main looper and not on the
                                        // thread that called onViewState.
                                        MessageGateway.dispatchFetchResult(gateway, target, new OobSession(e4));
                                        int i13 = encodePosition;
                                        // (i13 & 0x35) + (i13 | 0x35) is encodePosition + 53,
                                        // stored in byteTable.
                                        int i14 = i13 & 0x35;
                                        int i15 = -(-(i13 ^ 0x35 | i14));
                                        int i16 = (i14 & i15) + (i15 | i14);
                                        byteTable = i16 % 128;
                                        int i17 = i16 % 2;
                                    } catch (Throwable undeclared) {
                                        throw sneakyThrow(undeclared);
                                    }
                                }

                                // Success path: the cookie is wrapped in an OobSession and
                                // dispatched. If that fails, the failure is reported back and an
                                // error OobSession still holding the cookie is dispatched instead.
                                @Override
                                public void onKey(CookieResult cookie) {
                                    try {
                                        handled: {
                                            try {
                                                if (false) {
                                                    throw (UnsupportedEncodingException) null;
                                                }
                                                if (false) {
                                                    throw (OobFailureException) null;
                                                }
                                                MessageGateway.dispatchFetchResult(MessageGateway.this, callback, new OobSession(cookie));
                                            } catch (UnsupportedEncodingException e) {
                                                // Encoding failures are reported through
                                                // sendErrorNotice, which sends error code 1 via
                                                // sendErrorMessage, before being converted
                                                // reflectively and dispatched.
                                                MessageGateway.sendErrorNotice(MessageGateway.this, e, cookie.cookie);
                                                MessageGateway gateway = MessageGateway.this;
                                                FetchMessageCallback target = callback;
                                                byte b2 = (byte) 0;
                                                byte b3 = (byte) (b2 + 1);
                                                byte b4 = (byte) b3;
                                                Throwable wrapped;
                                                byte b5;
                                                byte b6;
                                                try {
                                                    wrapped = (Throwable) UnsupportedEncodingException.class
                                                            .getMethod(decodeLanguageLiteral(b2, b3, b4), null).invoke(e, null);
                                                    b5 = (byte) b2;
                                                    b6 = (byte) b5;
                                                } catch (Throwable e5) {
                                                    Throwable cause1 = e5.getCause();
                                                    if (cause1 != null) {
                                                        throw cause1;
                                                    }
                                                    throw e5;
                                                }
                                                String s3;
                                                try {
                                                    s3 = (String) UnsupportedEncodingException.class
                                                            .getMethod(decodeLanguageLiteral(b2, b5, b6), null).invoke(e, null);
                                                } catch (Throwable e5) {
                                                    Throwable cause1 = e5.getCause();
                                                    if (cause1 != null) {
                                                        throw cause1;
                                                    }
                                                    throw e5;
                                                }
                                                OobException e5 = new OobException(wrapped, s3);
                                                MessageGateway.dispatchFetchResult(gateway, target, new OobSession(cookie, e5, null));
                                                break handled;
                                            } catch (OobFailureException e2) {
                                                // OobFailureException and OobException are reported
                                                // with reportError (error code 2) and dispatched
                                                // unchanged together with the cookie.
                                                MessageGateway.this.reportError(e2, cookie.cookie);
                                                MessageGateway.dispatchFetchResult(MessageGateway.this, callback, new OobSession(cookie, e2, null));
                                                break handled;
                                            } catch (OobException e3) {
                                                MessageGateway.this.reportError(e3, cookie.cookie);
                                                MessageGateway.dispatchFetchResult(MessageGateway.this, callback, new OobSession(cookie, e3, null));
                                                break handled;
                                            }
                                            // encodePosition + 66, then ~x + (x<<1) is x - 1, so
                                            // byteTable becomes encodePosition + 65.
                                            int i13 = encodePosition + 67 - 1;
                                            int i14 = ~i13 + ((i13 & ~0) << 1);
                                            byteTable = i14 % 128;
                                            int i15 = i14 % 2;
                                        }
                                        // byteTable + 57 goes to encodePosition, and onKey returns
                                        // normally when that sum is odd.
                                        int i13 = byteTable + 58 - 1;
                                        encodePosition = i13 % 128;
                                        if ((i13 % 2 == 0 ? 64 : 73) == 73) {
                                            return;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable e3) {
                                            throw e3;
                                        }
                                    } catch (Throwable undeclared) {
                                        throw sneakyThrow(undeclared);
                                    }
                                }

                                // Decodes an obfuscated method name from the local table.
                                private static String decodeLanguageLiteral(short s1, byte b1, short s2) {
                                    // Builds 10 - 2*b1 bytes. The first byte is 2*s1 + 103, and
                                    // each later byte adds intTable[i1] - 9 to the one before,
                                    // with i1 starting at 9*s2 + 4 and moving up one per byte.
                                    int i1 = s2 * 9 + 4;
                                    byte[] bs = intTable;
                                    int i2 = 10 - b1 * 2;
                                    int i3 = s1 * 2 + 103;
                                    byte[] bs1 = new byte[i2];
                                    int i4 = -1;
                                    int i5 = i2 - 1;
                                    int i6;
                                    if (bs == null) {
                                        i4 = -1;
                                        i6 = i1++ + i5 - 9;
                                    } else {
                                        i6 = i3;
                                    }
                                    while (true) {
                                        i4++;
                                        bs1[i4] = (byte) i6;
                                        if (i4 == i5) {
                                            // new String(bytes, 0) is the legacy constructor that
                                            // sets each char's high byte to 0, so a byte b becomes
                                            // the char b & 0xff.
                                            return new String(bs1, 0);
                                        }
                                        byte b2 = bs[i1];
                                        i1++;
                                        i6 = i6 + b2 - 9;
                                    }
                                }

                                // Sets the table and length field that the decoder and the static
                                // block depend on.
                                private static void initStatics() {
                                    intTable = new byte[]{};
                                    dataLength = 178;
                                }

                                // A generic cast lets a checked Throwable be thrown without a
                                // throws clause. The declared RuntimeException return only lets
                                // callers write throw sneakyThrow(x); no value is ever returned.
                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            };
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        }
                        // (i6 & 9) + (i6 | 9) is ACTIVE + 9, and i8 is its parity.
                        int i6 = DISPLAY_MESSAGE_ACTIVE;
                        int i7 = (i6 & 9) + (i6 | 9);
                        DISPLAY_MESSAGE_STATE = i7 % 128;
                        int i8 = i7 % 2;
                        fetched: {
                            try {
                                if (false) {
                                    throw (OobException) null;
                                }
                                if (false) {
                                    throw (ClientException) null;
                                }
                                // An even sum calls fetch and leaves through break fetched.
                                if ((i8 != 0 ? 14 : 57) == 57) {
                                    // Outcomes the session reports afterwards come back through
                                    // the listener's onKey or onViewState.
                                    config.getSession().fetch(keyBytes, str, i, listener);
                                    break fetched;
                                }
                                config.getSession().fetch(keyBytes, str, i, listener);
                            } catch (OobException e2) {
                                oobError = e2;
                                break oobFailed;
                            } catch (ClientException e2) {
                                clientError = e2;
                                break clientFailed;
                            }
                            try {
                                throw null;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        // ACTIVE + 0x65 (101), stored in STATE.
                        int i9 = DISPLAY_MESSAGE_ACTIVE;
                        int i10 = i9 & 0x65;
                        int i11 = i10 + (i9 ^ 0x65 | i10);
                        DISPLAY_MESSAGE_STATE = i11 % 128;
                        int i12 = i11 % 2;
                        // Normal completion skips both handlers below.
                        break done;
                    }
                    // ClientException from getConfig, store or fetch: only the message String is
                    // looked up reflectively, and the ClientException itself becomes the wrapped
                    // cause, unlike the conversion in the listener's onViewState.
                    String s2;
                    try {
                        Class type = ClientException.class;
                        byte[] bs = DISPLAY_MESSAGE_CONTENT;
                        byte b1 = (byte) bs[24];
                        s2 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(clientError, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    OobException e2 = new OobException(clientError, s2);
                    OobSession result = new OobSession(e2);
                    // Delivered directly on the calling thread, before fetchInternal returns, not
                    // through the main looper.
                    callback.onFetchResult(result);
                    break done;
                }
                // OobException handler: the exception is delivered unchanged, also on the calling
                // thread.
                OobSession result = new OobSession(oobError);
                callback.onFetchResult(result);
            }
            int i6 = DISPLAY_MESSAGE_ACTIVE;
            // ACTIVE + 0x35 (53), stored in STATE.
            int i7 = (i6 ^ 0x35) + ((i6 & 0x35) << 1);
            DISPLAY_MESSAGE_STATE = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Asynchronous acknowledge for message.getMessageId() through the session's acknowledgeAsync.
     * The listener maps success or a client error through OobErrorMapper and posts it to
     * onAcknowledgeResult on the main looper. Exceptions thrown synchronously call
     * onAcknowledgeFailed() on the calling thread.
     */
    private void sendInternal0(IncomingMessage message, AcknowledgeCallback callback, CallOptions options) {
        try {
            int i1 = DISPLAY_MESSAGE_STATE;
            int i2 = i1 & 0x67;
            // ((i1 | b) & ~i2) is i1 ^ b, and the rest adds 2*(i1 & b), so i3 = STATE + 0x67
            // (103). An odd sum runs the body; after a first acknowledgeMessage(message,
            // callback), STATE is 18, giving 121.
            int i3 = ((i1 | 0x67) & ~i2) - ~-(-(i2 << 1)) - 1;
            DISPLAY_MESSAGE_ACTIVE = i3 % 128;
            if ((i3 % 2 == 0 ? 62 : 94) == 94) {
                if (SecurityHub.getSessionStore().isActive()) {
                    String s1 = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
                    Object[] os = new Object[0];
                    throw new StateException(s1, os);
                }
                // Both the message and the callback must be non-null; options is not checked.
                Codec.requireAllNonNull(message, callback);
                done: {
                    OobException oobError;
                    oobFailed: {
                        ClientException clientError;
                        clientFailed: {
                            ClientConfig config;
                            AcknowledgeListener listener;
                            try {
                                if (false) {
                                    throw (OobException) null;
                                }
                                if (false) {
                                    throw (ClientException) null;
                                }
                                config = session.getConfig();
                                OobStateManager stateManager = OobStateManager.INSTANCE;
                                byte[] bs = keyBytes;
                                stateManager.store(new ResultCallback(config, bs));
                                listener = new AcknowledgeListener() {
                                    // Table read by decodeName, filled by initStatics.
                                    private static byte[] nameBytes = null;
                                    private static int nameSeed;
                                    // ackState and ackToggle are this listener class's own counter
                                    // pair.
                                    private static int ackState;
                                    private static int ackToggle;

                                    static {
                                        // initStatics runs first, then the counters start at 0 and
                                        // 1.
                                        initStatics();
                                        ackState = 0;
                                        ackToggle = 1;
                                    }

                                    // Success: the Models.Info from the session is wrapped in an
                                    // OobErrorMapper and posted to the callback on the main
                                    // looper.
                                    @Override
                                    public void onAcknowledged(Models.Info info) {
                                        MessageGateway.dispatchAcknowledge(MessageGateway.this, callback, new OobErrorMapper(info));
                                        int i1 = ackState;
                                        // ackState + 0x59 goes to ackToggle. From ackState 0 the
                                        // sum is 89, odd, so the method returns normally.
                                        int i2 = (i1 ^ 0x59) + ((i1 & 0x59) << 1);
                                        ackToggle = i2 % 128;
                                        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
                                            return;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable e1) {
                                            throw e1;
                                        }
                                    }

                                    // Client errors reported by the session are converted
                                    // reflectively into an OobException. They reach
                                    // onAcknowledgeResult as an OobErrorMapper, not
                                    // onAcknowledgeFailed.
                                    @Override
                                    public void onError(ClientException error) {
                                        try {
                                            MessageGateway gateway = MessageGateway.this;
                                            // The first lookup, decodeName(0, 0, 1), asks for 10 -
                                            // 2*1 = 8 bytes from table index 13. The second, (1,
                                            // 0, 0), asks for 10 bytes from index 13 - 9 = 4.
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) b1;
                                            byte b3 = (byte) (b2 + 1);
                                            Throwable wrapped;
                                            byte b4;
                                            byte b5;
                                            byte b6;
                                            try {
                                                wrapped = (Throwable) ClientException.class.getMethod(decodeName(b1, b2, b3), null)
                                                        .invoke(error, null);
                                                b4 = (byte) 1;
                                                b5 = (byte) (b4 - 1);
                                                b6 = (byte) b5;
                                            } catch (Throwable e2) {
                                                Throwable cause = e2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e2;
                                            }
                                            String s1;
                                            try {
                                                s1 = (String) ClientException.class.getMethod(decodeName(b4, b5, b6), null)
                                                        .invoke(error, null);
                                            } catch (Throwable e2) {
                                                Throwable cause = e2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e2;
                                            }
                                            OobException e2 = new OobException(wrapped, s1);
                                            MessageGateway.dispatchAcknowledge(gateway, callback, new OobErrorMapper(e2));
                                            int i1 = ackToggle;
                                            // (i1 & 9) + (i1 | 9) is ackToggle + 9, stored in
                                            // ackState.
                                            int i2 = i1 & 9;
                                            int i3 = i1 | 9;
                                            int i4 = (i2 & i3) + (i3 | i2);
                                            ackState = i4 % 128;
                                            if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                                                try {
                                                    int i5 = 70 / 0;
                                                    return;
                                                } catch (Throwable e3) {
                                                    throw e3;
                                                }
                                            }
                                        } catch (Throwable undeclared) {
                                            throw sneakyThrow(undeclared);
                                        }
                                    }

                                    // Sets nameBytes and nameSeed for decodeName.
                                    private static void initStatics() {
                                        nameBytes = new byte[]{};
                                        nameSeed = 248;
                                    }

                                    // Decodes an obfuscated method name from the local table.
                                    private static String decodeName(int i1, byte b1, byte b2) {
                                        // Output length is 10 - 2*b2, and reading starts at
                                        // nameBytes[13 - 9*i1]. The first byte is 2*b1 + 103, and
                                        // each later byte adds the next table byte minus 9.
                                        int i2 = 10 - b2 * 2;
                                        int i3 = 13 - i1 * 9;
                                        byte[] bs = nameBytes;
                                        int i4 = b1 * 2 + 103;
                                        byte[] bs1 = new byte[i2];
                                        int i5 = i2 - 1;
                                        int i6;
                                        if (bs == null) {
                                            i4 = i3 + i5 - 9;
                                            i3++;
                                            i6 = 0;
                                        } else {
                                            i6 = 0;
                                        }
                                        while (true) {
                                            bs1[i6] = (byte) i4;
                                            if (i6 == i5) {
                                                return new String(bs1, 0);
                                            }
                                            byte b3 = bs[i3];
                                            i6++;
                                            i4 = i4 + b3 - 9;
                                            i3++;
                                        }
                                    }

                                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                        throw (T) thrown;
                                    }
                                };
                            } catch (OobException e2) {
                                oobError = e2;
                                break oobFailed;
                            } catch (ClientException e2) {
                                clientError = e2;
                                break clientFailed;
                            }
                            // i4 & 0x47 | i5 is STATE | 0x47, so i6 = 2*(STATE | 0x47) - (STATE ^
                            // 0x47) = STATE + 71.
                            int i4 = DISPLAY_MESSAGE_STATE;
                            int i5 = i4 ^ 0x47;
                            int i6 = ((i4 & 0x47 | i5) << 1) - i5;
                            DISPLAY_MESSAGE_ACTIVE = i6 % 128;
                            int i7 = i6 % 2;
                            try {
                                if (false) {
                                    throw (OobException) null;
                                }
                                if (false) {
                                    throw (ClientException) null;
                                }
                                // The acknowledge outcome reaches the callback only through the
                                // listener created above; the call itself yields nothing here.
                                config.getSession().acknowledgeAsync(keyBytes, message.getMessageId(), listener);
                            } catch (OobException e2) {
                                oobError = e2;
                                break oobFailed;
                            } catch (ClientException e2) {
                                clientError = e2;
                                break clientFailed;
                            }
                            // ACTIVE is written twice, first STATE + 115 and then STATE + 0x7d
                            // (125); only the second value remains.
                            int i8 = DISPLAY_MESSAGE_STATE;
                            int i9 = i8 + 116 - 1;
                            DISPLAY_MESSAGE_ACTIVE = i9 % 128;
                            int i10 = i9 % 2;
                            int i11 = i8 & 0x7d;
                            int i12 = (i8 | 0x7d) & ~i11;
                            int i13 = i11 << 1;
                            int i14 = (i12 ^ i13) + ((i12 & i13) << 1);
                            DISPLAY_MESSAGE_ACTIVE = i14 % 128;
                            int i15 = i14 % 2;
                            break done;
                        }
                        // ClientException handler: only the message String is looked up
                        // reflectively, and the exception itself is wrapped.
                        String s1;
                        try {
                            Class type = ClientException.class;
                            byte[] bs = DISPLAY_MESSAGE_CONTENT;
                            byte b1 = (byte) bs[24];
                            s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(clientError, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        OobException e2 = new OobException(clientError, s1);
                        new OobErrorMapper(e2);
                        // The callback learns of a synchronous failure only through the
                        // no-argument onAcknowledgeFailed(), so it gets no exception detail.
                        callback.onAcknowledgeFailed();
                        break done;
                    }
                    // OobException handler, which also ends in onAcknowledgeFailed() on the
                    // calling thread.
                    new OobErrorMapper(oobError);
                    callback.onAcknowledgeFailed();
                }
                int i4 = DISPLAY_MESSAGE_STATE;
                // i6 = 2*(STATE | 0x67) and i7 = -(STATE ^ 0x67), so i8 = STATE + 103.
                int i5 = i4 | 0x67;
                int i6 = i5 << 1;
                int i7 = -(~(i4 & 0x67) & i5);
                int i8 = (i6 & i7) + (i7 | i6);
                DISPLAY_MESSAGE_ACTIVE = i8 % 128;
                if ((i8 % 2 == 0 ? 7 : 10) != 10) {
                    try {
                        int i9 = 81 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return;
            }
            SecurityHub.getSessionStore().isActive();
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Blocking acknowledge: the session's getInfo for message.getMessageId() returns a
     * Models.Info, which is wrapped in an OobErrorMapper. ClientException and OobException also
     * come back as an OobErrorMapper, holding an OobException, instead of being thrown.
     */
    private AcknowledgeResult acknowledgeAndGet(IncomingMessage message, CallOptions options) {
        try {
            int i1 = DISPLAY_MESSAGE_ACTIVE;
            // ACTIVE + 0x29 (41); an even sum runs the body. After a first one-argument
            // acknowledgeMessage, ACTIVE is 51, giving 92.
            int i2 = (i1 ^ 0x29) - ~((i1 & 0x29) << 1) - 1;
            DISPLAY_MESSAGE_STATE = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 94) == 94) {
                boolean active = SecurityHub.getSessionStore().isActive();
                // i3 stays 0; it is the comparison value in the branch below that keeps getInfo's
                // result.
                int i3 = 0;
                if (active) {
                    String s1 = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
                    Object[] os = new Object[0];
                    throw new StateException(s1, os);
                }
                // Only the message is required; options is not checked.
                Codec.requireAllNonNull(new Object[]{message});
                RootPolicyGuard.assertMainThread();
                ClientException clientError;
                clientFailed: {
                    OobException oobError;
                    oobFailed: {
                        ClientConfig config;
                        try {
                            if (false) {
                                throw (ClientException) null;
                            }
                            if (false) {
                                throw (OobException) null;
                            }
                            config = session.getConfig();
                            OobStateManager stateManager = OobStateManager.INSTANCE;
                            byte[] bs = keyBytes;
                            stateManager.store(new ResultCallback(config, bs));
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        }
                        // (i4 ^ 0x37) + 2*(i4 & 0x37) is ACTIVE + 55. From 51 that is 106, so i9
                        // is 0.
                        int i4 = DISPLAY_MESSAGE_ACTIVE;
                        int i5 = i4 & 0x37;
                        int i6 = (i4 | 0x37) & ~i5;
                        int i7 = -(-(i5 << 1));
                        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
                        DISPLAY_MESSAGE_STATE = i8 % 128;
                        int i9 = i8 % 2;
                        Models.Info info;
                        acknowledged: {
                            try {
                                if (false) {
                                    throw (ClientException) null;
                                }
                                if (false) {
                                    throw (OobException) null;
                                }
                                // An even sum, i9 of 0, keeps the Info returned by getInfo and
                                // leaves the block.
                                if ((i9 == 0 ? 1 : i3) == 1) {
                                    info = config.getSession().getInfo(keyBytes, message.getMessageId());
                                    break acknowledged;
                                }
                                config.getSession().getInfo(keyBytes, message.getMessageId());
                            } catch (ClientException e2) {
                                clientError = e2;
                                break clientFailed;
                            } catch (OobException e2) {
                                oobError = e2;
                                break oobFailed;
                            }
                            try {
                                throw null;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        // i12 is ACTIVE ^ 0x5b and i13 is twice ACTIVE & 0x5b, so STATE becomes
                        // ACTIVE + 91.
                        int i10 = DISPLAY_MESSAGE_ACTIVE;
                        int i11 = i10 & 0x5b;
                        int i12 = (i10 | 0x5b) & ~i11;
                        int i13 = -(-(i11 << 1));
                        int i14 = ((i12 | i13) << 1) - (i12 ^ i13);
                        DISPLAY_MESSAGE_STATE = i14 % 128;
                        int i15 = i14 % 2;
                        OobErrorMapper result;
                        try {
                            if (false) {
                                throw (ClientException) null;
                            }
                            if (false) {
                                throw (OobException) null;
                            }
                            // Success result from the session's Info.
                            result = new OobErrorMapper(info);
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        }
                        // i17 + i18 is ACTIVE + 0x11 (17).
                        int i16 = DISPLAY_MESSAGE_ACTIVE;
                        int i17 = i16 ^ 0x11;
                        int i18 = (i16 & 0x11) << 1;
                        int i19 = (i17 & i18) + (i18 | i17);
                        DISPLAY_MESSAGE_STATE = i19 % 128;
                        int i20 = i19 % 2;
                        return result;
                    }
                    // OobException handler: returned as a failed acknowledge result.
                    return new OobErrorMapper(oobError);
                }
                // ClientException handler: the same two reflective calls as the fetch path build
                // the OobException for the result.
                byte[] bs;
                Throwable wrapped;
                try {
                    Class<ClientException> type = ClientException.class;
                    bs = DISPLAY_MESSAGE_CONTENT;
                    byte b1 = (byte) bs[9];
                    byte b2 = (byte) bs[26];
                    wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                String s1;
                try {
                    Class type = ClientException.class;
                    byte b1 = (byte) bs[24];
                    s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                OobException e2 = new OobException(wrapped, s1);
                return new OobErrorMapper(e2);
            }
            SecurityHub.getSessionStore().isActive();
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Blocking send: toIpmsContent turns the message into a Payload, getRecord is called with
     * keyBytes, the payload, the message id and the provider id, and the Record is wrapped in an
     * OobSendResult. Encoding, client and OobException failures are returned inside OobSendResult;
     * only the active-session state throws, with the StateException at the end.
     */
    private SendMessageResult sendAndGet(ExtendedListener message, CallOptions options) {
        try {
            int i1 = DISPLAY_MESSAGE_STATE;
            int i2 = i1 | 0x21;
            // (i2 << 1) - (i2 & ~(i1 & b)) is 2*(STATE | 0x21) - (STATE ^ 0x21), which is STATE +
            // 33. From the 118 left by a first one-argument sendMessage, this is 151, so ACTIVE
            // becomes 23, odd.
            int i3 = (i2 << 1) - (~(i1 & 0x21) & i2);
            DISPLAY_MESSAGE_ACTIVE = i3 % 128;
            // break blocked jumps past this block to the StateException at the end of the method.
            blocked: {
                if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                    if (SecurityHub.getSessionStore().isActive()) {
                        break blocked;
                    }
                } else {
                    boolean active = SecurityHub.getSessionStore().isActive();
                    try {
                        int i4 = 67 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (active) {
                        break blocked;
                    }
                }
                // The thread assertion runs before the null check of the message.
                RootPolicyGuard.assertMainThread();
                Codec.requireAllNonNull(new Object[]{message});
                Payload payload;
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    if (false) {
                        throw (OobException) null;
                    }
                    // The payload is built before any session access, so a message that cannot be
                    // converted never stores a ResultCallback.
                    payload = toIpmsContent(message);
                } catch (UnsupportedEncodingException e1) {
                    // An encoding failure is converted through two reflective calls into an
                    // OobException and returned as a failed send result, without any report back.
                    Throwable wrapped;
                    try {
                        Class<UnsupportedEncodingException> type = UnsupportedEncodingException.class;
                        byte b1 = (byte) DISPLAY_MESSAGE_CONTENT[9];
                        byte b2 = (byte) DISPLAY_MESSAGE_CONTENT[26];
                        wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(e1, null);
                    } catch (Throwable e3) {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    String s1;
                    try {
                        Class type = UnsupportedEncodingException.class;
                        byte b1 = (byte) DISPLAY_MESSAGE_CONTENT[24];
                        s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) DISPLAY_MESSAGE_CONTENT[26]), null).invoke(e1, null);
                    } catch (Throwable e3) {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    OobException e3 = new OobException(wrapped, s1);
                    return new OobSendResult(e3);
                } catch (OobException e1) {
                    // An OobException from the conversion is returned as it is.
                    return new OobSendResult(e1);
                }
                // i5 + i6 is (STATE & 0x15) + (STATE | 0x15), which is STATE + 21.
                int i4 = DISPLAY_MESSAGE_STATE;
                int i5 = i4 & 0x15;
                int i6 = -(-(i4 | 0x15));
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                DISPLAY_MESSAGE_ACTIVE = i7 % 128;
                int i8 = i7 % 2;
                ClientException clientError;
                clientFailed: {
                    OobException oobError;
                    oobFailed: {
                        try {
                            if (false) {
                                throw (ClientException) null;
                            }
                            if (false) {
                                throw (OobException) null;
                            }
                            // This config only feeds the ResultCallback; getRecord below obtains
                            // the config again through session.getConfig().
                            ClientConfig config = session.getConfig();
                            OobStateManager stateManager = OobStateManager.INSTANCE;
                            byte[] bs = keyBytes;
                            stateManager.store(new ResultCallback(config, bs));
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        }
                        // i10 + i11 is (ACTIVE ^ 3) + 2*(ACTIVE & 3), that is ACTIVE + 3.
                        int i9 = DISPLAY_MESSAGE_ACTIVE;
                        int i10 = i9 ^ 3;
                        int i11 = -(-((i9 & 3) << 1));
                        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
                        DISPLAY_MESSAGE_STATE = i12 % 128;
                        int i13 = i12 % 2;
                        Record record;
                        try {
                            if (false) {
                                throw (ClientException) null;
                            }
                            if (false) {
                                throw (OobException) null;
                            }
                            record = session.getConfig().getSession().getRecord(keyBytes, payload, message.getMessageId(), message.getProviderId());
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        }
                        // STATE + 0x3d (61), stored in ACTIVE.
                        int i14 = DISPLAY_MESSAGE_STATE;
                        int i15 = ((i14 | 0x3d) << 1) - (i14 ^ 0x3d);
                        DISPLAY_MESSAGE_ACTIVE = i15 % 128;
                        int i16 = i15 % 2;
                        OobSendResult result;
                        try {
                            if (false) {
                                throw (ClientException) null;
                            }
                            if (false) {
                                throw (OobException) null;
                            }
                            result = new OobSendResult(record);
                        } catch (ClientException e2) {
                            clientError = e2;
                            break clientFailed;
                        } catch (OobException e2) {
                            oobError = e2;
                            break oobFailed;
                        }
                        // i19 is ACTIVE | 0x37, so i20 = i18 + i19 = ACTIVE + 55.
                        int i17 = DISPLAY_MESSAGE_ACTIVE;
                        int i18 = i17 & 0x37;
                        int i19 = i17 ^ 0x37 | i18;
                        int i20 = (i18 ^ i19) + ((i19 & i18) << 1);
                        DISPLAY_MESSAGE_STATE = i20 % 128;
                        int i21 = i20 % 2;
                        return result;
                    }
                    // OobException from getConfig, store, getRecord or the result construction is
                    // returned as a failed send.
                    return new OobSendResult(oobError);
                }
                // ClientException handler: two reflective calls build the OobException that goes
                // into the returned failure.
                byte[] bs;
                Throwable wrapped;
                try {
                    Class<ClientException> type = ClientException.class;
                    bs = DISPLAY_MESSAGE_CONTENT;
                    byte b1 = (byte) bs[9];
                    byte b2 = (byte) bs[26];
                    wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                String s1;
                try {
                    Class type = ClientException.class;
                    byte b1 = (byte) bs[24];
                    s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(clientError, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                OobException e2 = new OobException(wrapped, s1);
                return new OobSendResult(e2);
            }
            // Reached only through break blocked, when the session store reports active.
            String s1 = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
            Object[] os = new Object[0];
            throw new StateException(s1, os);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Asynchronous send: a SelectionListener goes to the session's sendPayload along with
     * keyBytes, the converted payload, the message id and the provider id. The listener posts
     * results through dispatchSendResult on the main looper. Exceptions thrown before or by
     * sendPayload reach callback.onSendMessageResult directly on the calling thread.
     */
    private void sendInternal(ExtendedListener message, SendMessageCallback callback, CallOptions options) {
        try {
            // ACTIVE + 103; an even sum takes the plain active check. After a first two-argument
            // sendMessage, ACTIVE is still 1, so the sum is 104.
            int i1 = DISPLAY_MESSAGE_ACTIVE + 103;
            DISPLAY_MESSAGE_STATE = i1 % 128;
            blocked: {
                if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                    if (SecurityHub.getSessionStore().isActive()) {
                        break blocked;
                    }
                } else {
                    boolean active = SecurityHub.getSessionStore().isActive();
                    try {
                        int i2 = 81 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (active) {
                        break blocked;
                    }
                }
                // Both the message and the callback must be non-null; options is not checked.
                Codec.requireAllNonNull(message, callback);
                done: {
                    UnsupportedEncodingException encodingError;
                    encodingFailed: {
                        OobException oobError;
                        oobFailed: {
                            ClientException clientError;
                            clientFailed: {
                                SelectionListener listener;
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    if (false) {
                                        throw (OobException) null;
                                    }
                                    if (false) {
                                        throw (ClientException) null;
                                    }
                                    // As in sendAndGet, this config only feeds the ResultCallback;
                                    // sendPayload below fetches the config again.
                                    ClientConfig config = session.getConfig();
                                    OobStateManager stateManager = OobStateManager.INSTANCE;
                                    byte[] bs = this.keyBytes;
                                    stateManager.store(new ResultCallback(config, bs));
                                    listener = new SelectionListener() {
                                        // Table read by this listener's decodeLanguageLiteral.
                                        private static byte[] messageBytes = null;
                                        private static int messageIndex;
                                        // messageFlag and messageToggle are this listener class's
                                        // own counter pair.
                                        private static int messageFlag;
                                        private static int messageToggle;

                                        static {
                                            initStatics();
                                            messageFlag = 0;
                                            messageToggle = 1;
                                        }

                                        // Success: the Record from the session becomes an
                                        // OobSendResult posted to the callback on the main looper.
                                        @Override
                                        public void onSelect(Record record) {
                                            MessageGateway.dispatchSendResult(MessageGateway.this, callback, new OobSendResult(record));
                                            // messageToggle + 73, stored in messageFlag.
                                            int i8 = messageToggle + 74 - 1;
                                            messageFlag = i8 % 128;
                                            int i9 = i8 % 2;
                                        }

                                        // Client errors reported by the session are converted
                                        // reflectively into an OobException and posted the same
                                        // way as the success result.
                                        @Override
                                        public void onViewState(ClientException clientException) {
                                            try {
                                                MessageGateway gateway = MessageGateway.this;
                                                SendMessageCallback target = callback;
                                                byte b3 = (byte) 0;
                                                byte b4 = (byte) b3;
                                                byte b5 = (byte) b4;
                                                Throwable wrapped;
                                                try {
                                                    wrapped = (Throwable) ClientException.class
                                                            .getMethod(decodeLanguageLiteral(b3, b4, b5), null).invoke(clientException, null);
                                                } catch (Throwable e5) {
                                                    Throwable cause1 = e5.getCause();
                                                    if (cause1 != null) {
                                                        throw cause1;
                                                    }
                                                    throw e5;
                                                }
                                                String s2;
                                                try {
                                                    Class type = ClientException.class;
                                                    // messageIndex is 135 after initStatics, so b6 is 1,
                                                    // b7 is 0 and the third argument is 1: a 10-byte
                                                    // lookup from table index 13 - 9 = 4. The first
                                                    // lookup's arguments 0, 0, 0 give 8 bytes from index
                                                    // 13.
                                                    byte b6 = (byte) (messageIndex & 1);
                                                    byte b7 = (byte) (b6 - 1);
                                                    s2 = (String) type.getMethod(decodeLanguageLiteral(b6, b7, (byte) (b7 + 1)), null)
                                                            .invoke(clientException, null);
                                                } catch (Throwable e5) {
                                                    Throwable cause1 = e5.getCause();
                                                    if (cause1 != null) {
                                                        throw cause1;
                                                    }
                                                    throw e5;
                                                }
                                                OobException e5 = new OobException(wrapped, s2);
                                                MessageGateway.dispatchSendResult(gateway, target, new OobSendResult(e5));
                                                int i8 = messageToggle;
                                                // (i8 & 0x3d) + (i8 | 0x3d) is messageToggle + 61.
                                                int i9 = i8 & 0x3d;
                                                int i10 = -(-(i8 | 0x3d));
                                                int i11 = (i9 & i10) + (i10 | i9);
                                                messageFlag = i11 % 128;
                                                int i12 = i11 % 2;
                                            } catch (Throwable undeclared) {
                                                throw sneakyThrow(undeclared);
                                            }
                                        }

                                        // Sets messageBytes and messageIndex; onViewState derives
                                        // its second lookup from messageIndex.
                                        private static void initStatics() {
                                            messageBytes = new byte[]{};
                                            messageIndex = 135;
                                        }

                                        // Decodes an obfuscated method name from the local table.
                                        private static String decodeLanguageLiteral(short s1, byte b1, short s2) {
                                            // Length is 2*s2 + 8, and reading starts at
                                            // messageBytes[13 - 9*s1]. The first byte is 103 -
                                            // 3*b1, and each later byte subtracts the next table
                                            // byte and 9, the opposite step to the other
                                            // listeners' decoders.
                                            byte[] bs = messageBytes;
                                            int i1 = s2 * 2 + 8;
                                            int i2 = 103 - b1 * 3;
                                            int i3 = 13 - s1 * 9;
                                            byte[] bs1 = new byte[i1];
                                            int i4 = i1 - 1;
                                            int i5;
                                            if (bs == null) {
                                                i3++;
                                                i2 = i2 + -i4 - 9;
                                                i5 = 0;
                                            } else {
                                                i5 = 0;
                                            }
                                            while (true) {
                                                bs1[i5] = (byte) i2;
                                                if (i5 == i4) {
                                                    return new String(bs1, 0);
                                                }
                                                byte b2 = bs[i3];
                                                i5++;
                                                i3++;
                                                i2 = i2 + -b2 - 9;
                                            }
                                        }

                                        // Same unchecked rethrow helper as the gateway's, local to
                                        // this listener class.
                                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
                                                throws T {
                                            throw (T) thrown;
                                        }
                                    };
                                } catch (UnsupportedEncodingException e3) {
                                    encodingError = e3;
                                    break encodingFailed;
                                } catch (OobException e3) {
                                    oobError = e3;
                                    break oobFailed;
                                } catch (ClientException e3) {
                                    clientError = e3;
                                    break clientFailed;
                                }
                                // (i2 ^ 0x31) + 2*(i2 & 0x31) is STATE + 49. From 104 that is 153,
                                // so i4 is 1.
                                int i2 = DISPLAY_MESSAGE_STATE;
                                int i3 = (i2 ^ 0x31) + ((i2 & 0x31) << 1);
                                DISPLAY_MESSAGE_ACTIVE = i3 % 128;
                                int i4 = i3 % 2;
                                sent: {
                                    try {
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        if (false) {
                                            throw (OobException) null;
                                        }
                                        if (false) {
                                            throw (ClientException) null;
                                        }
                                        // An odd sum calls sendPayload and leaves through break
                                        // sent. toIpmsContent runs inside this try, so its
                                        // encoding failure lands in encodingFailed.
                                        if ((i4 == 0 ? 1 : 0) != 1) {
                                            session.getConfig().getSession().sendPayload(this.keyBytes, toIpmsContent(message), message.getMessageId(), message.getProviderId(), listener);
                                            break sent;
                                        }
                                        session.getConfig().getSession().sendPayload(this.keyBytes, toIpmsContent(message), message.getMessageId(), message.getProviderId(), listener);
                                    } catch (UnsupportedEncodingException e3) {
                                        encodingError = e3;
                                        break encodingFailed;
                                    } catch (OobException e3) {
                                        oobError = e3;
                                        break oobFailed;
                                    } catch (ClientException e3) {
                                        clientError = e3;
                                        break clientFailed;
                                    }
                                    try {
                                        try {
                                            if (false) {
                                                throw (UnsupportedEncodingException) null;
                                            }
                                            if (false) {
                                                throw (OobException) null;
                                            }
                                            if (false) {
                                                throw (ClientException) null;
                                            }
                                            int i5 = 37 / 0;
                                        } catch (UnsupportedEncodingException e3) {
                                            encodingError = e3;
                                            break encodingFailed;
                                        } catch (OobException e3) {
                                            oobError = e3;
                                            break oobFailed;
                                        } catch (ClientException e3) {
                                            clientError = e3;
                                            break clientFailed;
                                        }
                                    } catch (Throwable e3) {
                                        throw e3;
                                    }
                                }
                                // STATE + 0x7e - 1, that is STATE + 125, stored in ACTIVE.
                                int i5 = DISPLAY_MESSAGE_STATE;
                                int i6 = ((i5 | 0x7e) << 1) - (i5 ^ 0x7e) - 1;
                                DISPLAY_MESSAGE_ACTIVE = i6 % 128;
                                int i7 = i6 % 2;
                                break done;
                            }
                            // ClientException handler: only the message String is looked up
                            // reflectively, and the ClientException itself is wrapped.
                            String s1;
                            try {
                                Class type = ClientException.class;
                                byte[] bs = DISPLAY_MESSAGE_CONTENT;
                                byte b1 = (byte) bs[24];
                                s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null)
                                        .invoke(clientError, null);
                            } catch (Throwable e3) {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            }
                            OobException e3 = new OobException(clientError, s1);
                            // Delivered directly on the calling thread, before sendInternal
                            // returns.
                            callback.onSendMessageResult(new OobSendResult(e3));
                            break done;
                        }
                        // OobException is delivered unchanged, also on the calling thread.
                        callback.onSendMessageResult(new OobSendResult(oobError));
                        break done;
                    }
                    // Encoding failure: converted with two reflective calls and delivered on the
                    // calling thread, with no report back, unlike the fetch paths.
                    byte[] bs;
                    Throwable wrapped;
                    try {
                        Class<UnsupportedEncodingException> type = UnsupportedEncodingException.class;
                        bs = DISPLAY_MESSAGE_CONTENT;
                        byte b1 = (byte) bs[9];
                        byte b2 = (byte) bs[26];
                        wrapped = (Throwable) type.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(encodingError, null);
                    } catch (Throwable e3) {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    String s1;
                    try {
                        Class type = UnsupportedEncodingException.class;
                        byte b1 = (byte) bs[24];
                        s1 = (String) type.getMethod(decodeMethodName(b1, (byte) (b1 + 1), (byte) bs[26]), null).invoke(encodingError, null);
                    } catch (Throwable e3) {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    }
                    OobException e3 = new OobException(wrapped, s1);
                    callback.onSendMessageResult(new OobSendResult(e3));
                }
                int i2 = DISPLAY_MESSAGE_STATE;
                // i4 = 2*(STATE | 0x77) and i5 = -(STATE ^ 0x77), so i6 = STATE + 119.
                int i3 = i2 & 0x77;
                int i4 = (i2 ^ 0x77 | i3) << 1;
                int i5 = -((i2 | 0x77) & ~i3);
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                DISPLAY_MESSAGE_ACTIVE = i6 % 128;
                int i7 = i6 % 2;
                return;
            }
            String s1 = decodeString((byte) 84, -3, (short) 54, -499894252, -810650018).intern();
            Object[] os = new Object[0];
            throw new StateException(s1, os);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The message must implement IpmsContentProvider; any other ExtendedListener fails the cast
     * with ClassCastException before a payload exists.
     */
    private Payload toIpmsContent(ExtendedListener message) {
        // STATE + 58, then ~x + (x<<1) gives x - 1, so STATE + 57. An odd sum sets i3 to 14 and
        // returns the payload; from 118 the sum is 175.
        int i1 = DISPLAY_MESSAGE_STATE + 59 - 1;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        DISPLAY_MESSAGE_ACTIVE = i2 % 128;
        int i3 = i2 % 2 == 0 ? 67 : 14;
        IpmsContentProvider ipmsContentProvider = (IpmsContentProvider) message;
        if (i3 == 14) {
            return ipmsContentProvider.buildIpmsContent();
        }
        ipmsContentProvider.buildIpmsContent();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Reports an exception back as an OobErrorResponse with code 1, a decoded text, and a String
     * read reflectively from the exception. The message id comes from header.name and the user id
     * from header.value. The response is sent with the callback form of sendMessage, and the
     * outcome is ignored.
     */
    private void sendErrorMessage(Exception e, Cookie header) {
        try {
            String s1 = decodeString((byte) -126, -3, (short) -117, -499894194, -810650017).intern();
            String s2;
            try {
                Class type = Exception.class;
                byte[] bs = DISPLAY_MESSAGE_CONTENT;
                // decodeMethodName is given bs[3] + 1, bs[26] and bs[26] - 1 here, a different
                // argument set from the lookups that convert exceptions.
                byte b1 = (byte) (bs[3] + 1);
                byte b2 = (byte) bs[26];
                s2 = (String) type.getMethod(decodeMethodName(b1, b2, (byte) (b2 - 1)), null).invoke(e, null);
            } catch (Throwable e2) {
                Throwable cause = e2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e2;
            }
            OobErrorResponse oobErrorResponse = new OobErrorResponse(1, s1, s2, null, null);
            oobErrorResponse.setMessageId(header.name);
            oobErrorResponse.userId = header.value;
            // Goes through sendInternal, so the active-session check, the null checks and the
            // IpmsContentProvider cast apply to this response as to any other message.
            sendMessage(oobErrorResponse, new SendMessageCallback() {
                private static int messageFlag;
                private static int messageIndex = 1;

                // Only advances this callback class's own counters; the send outcome is dropped.
                @Override
                public void onSendMessageResult(SendMessageResult result) {
                    int i1 = messageIndex;
                    int i2 = ((i1 | 3) << 1) - (i1 ^ 3);
                    messageFlag = i2 % 128;
                    int i3 = i2 % 2;
                }
            });
            // ACTIVE + 30, then x - 1, gives ACTIVE + 29; an even sum returns.
            int i1 = DISPLAY_MESSAGE_ACTIVE + 30;
            int i2 = ~i1 + ((i1 & ~0) << 1);
            DISPLAY_MESSAGE_STATE = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e2) {
                throw e2;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private notifySendResult of a
     * given gateway.
     */
    public static void dispatchSendResult(MessageGateway messageGateway, SendMessageCallback callback, SendMessageResult result) {
        // ACTIVE + 22, then ~x + (x<<1) gives x - 1, so STATE becomes ACTIVE + 21.
        int i1 = DISPLAY_MESSAGE_ACTIVE + 23 - 1;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        messageGateway.notifySendResult(callback, result);
        if (i3 == 0) {
            try {
                int i4 = 20 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Posts the callback to a Handler on the main looper and returns at once. The callback then
     * runs on the main thread, in the order the posts reached that looper.
     */
    private void notifySendResult(final SendMessageCallback callback, final SendMessageResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            private static int messageType = 1;
            private static int messageIndex;

            // i5 is messageIndex ^ 0x59 and i6 twice messageIndex & 0x59, so i7 = messageIndex +
            // 89. messageIndex stays 0 in this class, so the sum is 89, odd, and the first branch
            // invokes the callback.
            @Override
            public void run() {
                int i4 = messageIndex;
                int i5 = i4 & ~0x59 | ~i4 & 0x59;
                int i6 = -(-((i4 & 0x59) << 1));
                int i7 = (i5 & i6) + (i6 | i5);
                messageType = i7 % 128;
                if ((i7 % 2 == 0 ? 94 : 51) == 51) {
                    callback.onSendMessageResult(result);
                    int i8 = messageIndex;
                    // messageIndex + 0x31, stored in messageType.
                    int i9 = (i8 & 0x31) - ~-(-(i8 | 0x31)) - 1;
                    messageType = i9 % 128;
                    int i10 = i9 % 2;
                    return;
                }
                callback.onSendMessageResult(result);
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        });
        // ACTIVE + 94, then x - 1, gives ACTIVE + 93 for STATE.
        int i1 = DISPLAY_MESSAGE_ACTIVE + 94;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        DISPLAY_MESSAGE_STATE = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static bridge that lets the fetch listener reach the private notifyFetchResult of a given
     * gateway.
     */
    public static void dispatchFetchResult(MessageGateway messageGateway, FetchMessageCallback callback, FetchMessageResult result) {
        int i1 = DISPLAY_MESSAGE_ACTIVE;
        // i4 = i2 + i3 = ACTIVE + 0x3f (63).
        int i2 = i1 & 0x3f;
        int i3 = i1 | 0x3f;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        DISPLAY_MESSAGE_STATE = i4 % 128;
        int i5 = i4 % 2;
        messageGateway.notifyFetchResult(callback, result);
        int i6 = DISPLAY_MESSAGE_STATE;
        // STATE + 0xf (15); an odd sum returns.
        int i7 = ((i6 | 0xf) << 1) - (i6 ^ 0xf);
        DISPLAY_MESSAGE_ACTIVE = i7 % 128;
        if ((i7 % 2 == 0 ? 67 : 9) != 67) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Posts onFetchResult to the main looper and returns before it runs.
     */
    private void notifyFetchResult(final FetchMessageCallback callback, final FetchMessageResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            private static int messageIndex = 1;
            private static int messageFlags;

            // messageFlags stays 0 in this class, so i4 is 77, odd, and the else branch makes the
            // single onFetchResult call.
            @Override
            public void run() {
                int i4 = messageFlags + 77;
                messageIndex = i4 % 128;
                if ((i4 % 2 == 0 ? 0 : 1) != 1) {
                    callback.onFetchResult(result);
                    try {
                        int i5 = 21 / 0;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    callback.onFetchResult(result);
                }
            }
        });
        // STATE + 0x51 (81), stored in ACTIVE.
        int i1 = DISPLAY_MESSAGE_STATE;
        int i2 = (i1 ^ 0x51) + ((i1 & 0x51) << 1);
        DISPLAY_MESSAGE_ACTIVE = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 79 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Static bridge that lets the acknowledge listener reach the private notifyAcknowledge of a
     * given gateway.
     */
    public static void dispatchAcknowledge(MessageGateway messageGateway, AcknowledgeCallback callback, AcknowledgeResult result) {
        // ACTIVE + 85, stored in STATE.
        int i1 = DISPLAY_MESSAGE_ACTIVE + 86 - 1;
        DISPLAY_MESSAGE_STATE = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        messageGateway.notifyAcknowledge(callback, result);
        if (i2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Posts onAcknowledgeResult to the main looper and returns before it runs.
     */
    private void notifyAcknowledge(AcknowledgeCallback callback, AcknowledgeResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            private static int messageFlags;
            private static int messageIndex = 1;

            // messageIndex + 126, then adding i1 | -1, which is -1, gives messageIndex + 125. The
            // callback runs whatever that parity is.
            @Override
            public void run() {
                int i1 = messageIndex + 127 - 1;
                int i2 = (i1 & ~0) + (i1 | 0xffffffff);
                messageFlags = i2 % 128;
                int i3 = i2 % 2;
                callback.onAcknowledgeResult(result);
            }
        });
        // ((i1 | b) & ~i2) + (i2 << 1) is STATE + 0x25 (37).
        int i1 = DISPLAY_MESSAGE_STATE;
        int i2 = i1 & 0x25;
        int i3 = ((i1 | 0x25) & ~i2) + (i2 << 1);
        DISPLAY_MESSAGE_ACTIVE = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Public counterpart of sendErrorMessage that sends code 2 with its own decoded text. The
     * fetch paths call it after an OobFailureException or OobException once a cookie is known. It
     * returns before the response is delivered, and the send outcome is ignored.
     */
    public void reportError(Exception exc, Cookie header) {
        try {
            String s1 = decodeString((byte) -56, -3, (short) -25, -499894235, -810650017).intern();
            String s2;
            try {
                Class type = Exception.class;
                byte[] bs = DISPLAY_MESSAGE_CONTENT;
                byte b1 = (byte) (bs[3] + 1);
                byte b2 = (byte) bs[26];
                s2 = (String) type.getMethod(decodeMethodName(b1, b2, (byte) (b2 - 1)), null).invoke(exc, null);
            } catch (Throwable e2) {
                Throwable cause = e2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e2;
            }
            OobErrorResponse oobErrorResponse = new OobErrorResponse(2, s1, s2, null, null);
            oobErrorResponse.setMessageId(header.name);
            oobErrorResponse.userId = header.value;
            sendMessage(oobErrorResponse, new SendMessageCallback() {
                private static int messageFlagA;
                private static int messageFlagB = 1;

                // Only advances this callback class's own counters; the result is not inspected.
                @Override
                public void onSendMessageResult(SendMessageResult result) {
                    int i1 = messageFlagA;
                    int i2 = i1 & 0x43;
                    int i3 = i1 | 0x43;
                    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                    messageFlagB = i4 % 128;
                    int i5 = i4 % 2;
                }
            });
            int i1 = DISPLAY_MESSAGE_ACTIVE;
            // (i1 ^ 7) + 2*(i1 & 7) is ACTIVE + 7, stored in STATE.
            int i2 = (i1 ^ 7) + ((i1 & 7) << 1);
            DISPLAY_MESSAGE_STATE = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called first in the static initialiser; it fills the table that decodeMethodName and the
     * exception-conversion code index, and sets DISPLAY_MESSAGE_ID.
     */
    private static void DISPLAY_MESSAGE_INDEX() {
        DISPLAY_MESSAGE_CONTENT = new byte[]{};
        DISPLAY_MESSAGE_ID = 32;
    }

    // Decodes an obfuscated string from the static tables.
    private static String decodeString(byte b1, int i1, short s1, int i2, int i3) {
        // Builds the result one char at a time. The length is i1 +
        // MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX_INDEX unless that sum is -1, in which case the
        // length is read from the table entry at TABLE_OFFSET + i2. Every caller passes i1 = -3,
        // so with the index field at 2 the sum is -1 and the length comes from the table.
        StringBuilder builder = new StringBuilder();
        int i4 = MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX_INDEX;
        int i5 = i1 + i4;
        int i6 = 1;
        int i7;
        if ((i5 == -1 ? 1 : 0) != 0) {
            i7 = 1;
        } else {
            int i8 = DISPLAY_MESSAGE_STATE + 63;
            DISPLAY_MESSAGE_ACTIVE = i8 % 128;
            int i9 = i8 % 2;
            i7 = 0;
        }
        if (i7 != 0) {
            byte[] bs = MESSAGING_MODULE_CONFIG_ENTRYIES_PREFIX;
            if (bs != null) {
                int i8 = DISPLAY_MESSAGE_ACTIVE + 73;
                DISPLAY_MESSAGE_STATE = i8 % 128;
                // Lengths come from the byte table when it is non-null and from the short table
                // otherwise; the counter parity picks between shifting the byte right by the index
                // field and adding the index field.
                i5 = (byte) (i8 % 2 != 0 ? bs[TABLE_OFFSET + i2] >>> i4 : bs[TABLE_OFFSET + i2] + i4);
            } else {
                i5 = (short) (MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX[TABLE_OFFSET + i2] + i4);
            }
        }
        // A length of zero or less leaves the builder empty, so the empty string is returned.
        if (i5 > 0) {
            // i8, plus i9 = 1 for a table length, is TABLE_OFFSET + i2 + length - 1: the last of
            // the length - 1 entries after the length slot. The loop reads those entries from last
            // to first, one per character.
            int i8 = i2 + i5 - 2 + TABLE_OFFSET;
            int i9;
            if ((i7 != 0 ? 1 : 0) != 0) {
                int i10 = DISPLAY_MESSAGE_ACTIVE + 61;
                DISPLAY_MESSAGE_STATE = i10 % 128;
                int i11 = i10 % 2;
                i9 = 1;
            } else {
                i9 = 0;
            }
            int i10 = i8 + i9;
            // The first char is i3 + CHAR_BASE. Each later char adds (entry + s1) XOR b1 to the
            // one before, and the compound char assignment wraps the sum modulo 65536.
            char ch = (char) (i3 + CHAR_BASE);
            builder.append(ch);
            for (; (i6 < i5 ? 58 : 40) == 58; i6++) {
                byte[] bs = MESSAGING_MODULE_CONFIG_ENTRYIES_PREFIX;
                int i11;
                short s2;
                if ((bs != null ? 66 : 0) != 0) {
                    int i12 = DISPLAY_MESSAGE_ACTIVE + 3;
                    DISPLAY_MESSAGE_STATE = i12 % 128;
                    int i13 = i12 % 2;
                    i11 = i10 - 1;
                    s2 = (byte) (bs[i10] + s1);
                } else {
                    short[] ss = MESSAGING_MODULE_CONFIG_ENTRYIES_SUFFIX;
                    i11 = i10 - 1;
                    s2 = (short) (ss[i10] + s1);
                }
                ch += s2 ^ b1;
                i10 = i11;
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated method name used for reflective lookups.
    private static String decodeMethodName(byte b1, short s1, int i1) {
        // Returns 10 - 2*s1 bytes as chars 0 to 255. The first byte is 116 - 13*i1, and each later
        // byte adds DISPLAY_MESSAGE_CONTENT[b1 + 5 + k] - 8 to the one before, with k counting
        // from 0.
        int i2 = b1 + 4;
        int i3 = 116 - i1 * 13;
        int i4 = 10 - s1 * 2;
        byte[] bs = DISPLAY_MESSAGE_CONTENT;
        byte[] bs1 = new byte[i4];
        int i5 = i4 - 1;
        int i6;
        if (bs == null) {
            i3 = i5 + i2 - 8;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            bs1[i6] = (byte) i3;
            i2++;
            if (i6 == i5) {
                // Uses the same high-byte-0 String constructor as the listener decoders.
                return new String(bs1, 0);
            }
            i6++;
            i3 = i3 + bs[i2] - 8;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets each private worker's catch-all rethrow checked exceptions, such
        // as those from getCause() in the reflective blocks, without declaring them; it never
        // returns.
        throw (T) thrown;
    }

}
