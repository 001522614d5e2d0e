/*
 * Produces one-time passwords and challenge-response signatures for a token record by passing the
 * caller's input to a native OTP engine. The engine is built lazily. ensureInitialized refuses to
 * run while the session store is locked, applyConfig builds a signer binding from the settings,
 * and initClient wraps that binding in a native client. Both public code methods check their input
 * and run the engine, then wrap its string in an EncodedText. They turn three SDK exception types
 * into IdpRuntimeException with a reflectively read error text, and they clear SessionState in a
 * finally block.
 */
package util.otp.config;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import unnamed.AuthInput;
import unnamed.SecureString;
import unnamed.DataTemplate;
import unnamed.DynamicSignature;
import unnamed.TemplateRegistry;
import unnamed.TextField;

import util.nativebridge.OtpSigner;
import util.codec.Codec;
import util.codec.EncodedText;
import util.otp.jna.NativeOtpClient;
import util.otp.jna.OtpApi;
import util.a.y.exceptions.ProcessingException;
import util.a.y.exceptions.ValidationException;
import util.secure.memory.NativeBuffer;
import util.error.WrappedException;
import util.codec2.ProtocolUtil;
import util.otp.OtpService;
import util.otp.TokenRecord;
import util.auth.error.SecurityHub;
import util.otp.sdk.session.SessionState;
import util.crypto.error.StateException;
import util.cache.Domains;
import util.cache.TemplateEntries;
import util.otp.sdk.template.TemplateField;

public class SignatureRequestHandler extends OtpService {
    /**
     * Native client set by initClient; it stays null until ensureInitialized has run once.
     */
    private OtpApi engine;
    /**
     * Mixed into every character by decodeString; assigned in the static initializer.
     */
    private static long xorMask;
    /**
     * Read by decodeText as successive increments; assigned by initKeyBytes.
     */
    private static byte[] stringKeyBytes;
    private static int stringKeySeed;

    public SignatureRequestHandler(TokenRecord record, OtpSettings config) {
        super(record, config);
    }

    /**
     * Replaces the binding with a new OtpSigner built from the signer and encoder fields and seven
     * settings values; the cast narrows the minimum length to a byte, keeping only its low eight
     * bits.
     */
    public void applyConfig(OtpSettings config) {
        this.binding = new OtpSigner(
                signer,
                encoder,
                config.getOtpAlgorithm(),
                config.getOtpFormat(),
                config.getTimeStep(),
                config.getTimeOffset(),
                config.getCounter(),
                config.getCheckDigit(),
                (byte) config.getMinimumOtpLength()
        );
    }

    static {
        // Runs at class load, so the key bytes are set before errorText can call decodeText.
        initKeyBytes();
        xorMask = -774653644913665325L;
    }

    /**
     * Returns the current code for the given input, which must be non-null and pass the type check
     * against the signer field before it is handed to the engine as a NativeBuffer.
     */
    public SecureString getCode(final AuthInput signer) {
        Codec.requireAllNonNull(new Object[]{signer});
        ProtocolUtil.checkType(signer, this.signer);

        try {
            // Builds the binding and engine on first use, so the engine field is set before the
            // next line dereferences it.
            this.ensureInitialized();
            final String code = this.engine.generateOtp((NativeBuffer) signer);
            return new EncodedText(code);
        } catch (final ValidationException e) {
            throw new IdpRuntimeException(e, errorText(ValidationException.class, e), new Object[0]);
        } catch (final ProcessingException e) {
            throw new IdpRuntimeException(e, errorText(ProcessingException.class, e), new Object[0]);
        } catch (final WrappedException e) {
            throw new IdpRuntimeException(e, errorText(WrappedException.class, e), new Object[0]);
        } finally {
            // Runs whether the call returns or throws, so session state is cleared after each
            // request.
            SessionState.clear();
        }
    }

    @Override
    public void ensureInitialized() {
        // A locked session store stops both code paths before any binding or engine is built.
        if (SecurityHub.getSessionStore().isLocked()) {
            throw new StateException(decodeString("").intern());
        }
        // The binding acts as the initialized flag: once applyConfig has set it, later calls fall
        // straight through and reuse the engine from the first initClient.
        if (this.binding == null) {
            this.applyConfig((OtpSettings) this.config);
            this.initClient();
        }
    }

    @Override
    public void initClient() {
        // Requires applyConfig to have run first; on a fresh handler this throws.
        if (this.binding == null) {
            throw new IllegalStateException();
        }
        this.engine = new NativeOtpClient(this.binding);
    }

    /**
     * The mode becomes an action key, the template entries become parallel arrays of tags and
     * value bytes, and an absent challenge reaches the engine as null.
     */
    public SecureString getDynamicSignature(final AuthInput signer, final SecureString challenge, final DynamicSignature.Mode action, final DataTemplate items) {
        Codec.requireAllNonNull(new Object[]{action});
        Codec.requireAllNonNull(new Object[]{signer});
        ProtocolUtil.checkType(signer, this.signer);

        try {
            final String act = actionKey(action);
            DataTemplate effectiveItems;
            // With no template, the registry is initialized and a TemplateEntries built from null
            // is used instead.
            if (items == null) {
                TemplateRegistry.initialize();
                effectiveItems = new TemplateEntries(null);
            } else {
                effectiveItems = items;
            }
            // Both arrays are read from the same entry list in the same order, so index i of each
            // describes entry i.
            final int[] tags = extractTags(effectiveItems);
            final byte[][] values = extractEntryBytes(effectiveItems);
            // Runs after the template is read, so template errors surface before the locked-store
            // check.
            this.ensureInitialized();
            String challengeStr = null;
            if (challenge != null) {
                challengeStr = challenge.toString();
            }
            final String code = this.engine.generateChallengeResponse(
                    (NativeBuffer) signer, act, challengeStr, tags, values);
            return new EncodedText(code);
        } catch (final ValidationException e) {
            throw new IdpRuntimeException(e, errorText(ValidationException.class, e), new Object[0]);
        } catch (final ProcessingException e) {
            throw new IdpRuntimeException(e, errorText(ProcessingException.class, e), new Object[0]);
        } catch (final WrappedException e) {
            throw new IdpRuntimeException(e, errorText(WrappedException.class, e), new Object[0]);
        } finally {
            SessionState.clear();
        }
    }

    /**
     * Gives each of the five modes its own key string; any other mode throws IdpRuntimeException.
     */
    private static String actionKey(final DynamicSignature.Mode action) {
        switch (action) {
            case LOGIN: {
                final String key = decodeString("").intern();
                return key;
            }
            case BUY: {
                final String key = decodeString("").intern();
                return key;
            }
            case SIGN: {
                final String key = decodeString("").intern();
                return key;
            }
            case CONNECTED: {
                final String key = decodeString("").intern();
                return key;
            }
            case SWYS: {
                final String key = decodeString("").intern();
                return key;
            }
            default: {
                throw new IdpRuntimeException(decodeString("").intern());
            }
        }
    }

    private static byte[][] extractEntryBytes(final DataTemplate items) {
        // One row per entry in list order, matching the order of extractTags.
        final byte[][] values = new byte[items.getEntries().size()][];

        for (int i = 0; i < values.length; ++i) {
            final DataTemplate.Entry entry = (DataTemplate.Entry) items.getEntries().get(i);
            final TemplateField field = (TemplateField) entry.field;
            // Text fields are encoded from their string form, all others use their raw bytes.
            if (field instanceof TextField) {
                values[i] = ((Domains) field).encode(entry.value.toString());
            } else {
                values[i] = entry.value.toByteArray();
            }
        }

        return values;
    }

    /**
     * Collects each entry's field tag in list order; an empty entry list gives an empty array.
     */
    private static int[] extractTags(final DataTemplate items) {
        final int[] tags = new int[items.getEntries().size()];

        for (int i = 0; i < tags.length; ++i) {
            tags[i] = ((DataTemplate.Entry) items.getEntries().get(i)).field.getTag();
        }

        return tags;
    }

    // The first character is the seed; every following character is unmasked with its index, the seed and xorMask.
    private static String decodeString(final String value) {
        final char[] data = value.toCharArray();
        final char seed = data[0];
        // One character shorter than the input, because the seed is not copied.
        final char[] output = new char[data.length - 1];

        for (int i = 1; i < data.length; ++i) {
            // Multiplication binds tighter than XOR, so for seed 3 the character at index 2 is
            // XORed with 6 and then with the mask; the long mask widens the expression, and the
            // char cast keeps its low 16 bits.
            output[i - 1] = (char) (data[i] ^ i * seed ^ SignatureRequestHandler.xorMask);
        }

        return new String(output);
    }

    private static void initKeyBytes() {
        SignatureRequestHandler.stringKeyBytes = new byte[]{};
        SignatureRequestHandler.stringKeySeed = 251;
    }

    // Rebuilds a method name byte by byte from the running sum of stringKeyBytes.
    private static String decodeText(int offset, short start, byte length) {
        final byte[] key = SignatureRequestHandler.stringKeyBytes;
        // start shifts the first byte value and offset shifts the key position; for errorText's
        // all-zero call, value starts at 103, index at 4 and size at 10.
        int value = 103 - start * 2;
        int index = 4 - offset * 4;
        final int size = length * 4 + 10;
        final byte[] raw = new byte[size];
        final int last = size - 1;
        int pos = 0;
        if (key == null) {
            value = last + value - 7;
            index++;
        }
        // Each pass writes the current value as a byte, then adds the next key byte minus 7; the
        // loop returns once the last slot is written, so exactly size bytes are produced.
        while (true) {
            raw[pos] = (byte) value;
            if (pos == last) {
                // This constructor uses 0 as the high byte of every char, so each byte becomes the
                // char with the same low eight bits.
                return new String(raw, 0);
            }
            pos++;
            value = value + key[index] - 7;
            index++;
        }
    }

    // Reads the error text of an SDK exception through its reflectively named accessor.
    private static String errorText(final Class<?> type, final Throwable error) {
        try {
            // The accessor is looked up with no parameters, invoked on the error, and its result
            // is cast to String.
            return (String) type.getMethod(decodeText(0, (short) 0, (byte) 0), (Class<?>[]) null)
                    .invoke(error, (Object[]) null);
        } catch (Throwable e) {
            // An invocation failure wraps the accessor's own exception, so that cause is rethrown
            // unchanged when present; otherwise the lookup or cast failure itself is.
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static Object BUY;
    public static Object CONNECTED;
    public static Object LOGIN;
    public static Object SIGN;
    public static Object SWYS;
    public static Object encoder;
    /**
     * Reference for the type check on every input, and passed with encoder into each new
     * OtpSigner.
     */
    public static Object signer;
    // End of the members added from the callers.
}
