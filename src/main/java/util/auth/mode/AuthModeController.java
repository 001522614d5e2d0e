/*
 * AuthModeController builds an AuthModeStore and a NativeLinker from the same KeyParams and
 * KeyLimits pair (and a Dispatcher per upgrade) and forwards each authentication-mode operation to
 * one of them. The constructor rejects null arguments and any config whose mode is not 2. Each
 * delegating method null-checks its arguments, calls its helper and turns an AuthFailure2 into an
 * IdpException carrying domain 1010, the failure's code, the failure as cause and a message read
 * from it by reflection. Most methods also move the two static counters stepCounter and
 * branchCounter, which all instances share, and their parity selects between branches. Throwables
 * leave unchecked through sneakyThrow.
 */
package util.auth.mode;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.core.IdpException;

import java.util.Set;

import unnamed.ActivationListener;
import unnamed.AuthMode;
import unnamed.SeedType;
import unnamed.PinData;
import unnamed.IntMath;

import util.codec.Codec;
import util.auth.base.AuthModeBase;
import util.auth.error.AuthFailure2;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.auth.pin.NativeLinker;
import util.auth.request.NativeKey;
import util.auth.core.store.AuthModeStore;
import util.auth.upgrade.Dispatcher;

/*
 * Controller Implementation for AuthMode
 */
public class AuthModeController extends AuthModeBase implements SeedType, util.vendor.sdk.otp.SoftOathToken
{

    /**
     * Low 8 bits of config.getType(), because the cast to byte drops the rest; e.g. a type of 258
     * (0x102) is stored as 2.
     */
    private final byte modeType;

    /**
     * Read once from config.getVersion() at construction; getUserTokenId returns this copy, not a
     * fresh read.
     */
    private final int userTokenId;

    /**
     * Built from the same settings and store as authStore; changePin goes through this object.
     */
    private final NativeLinker pinManager;

    /**
     * Handles activation, deactivation and every state query; all of them share this single
     * instance per controller.
     */
    private final AuthModeStore authStore;

    /**
     * Byte tables and seeds for the two name decoders; the static initializer fills them before
     * any decode call.
     */
    private static byte[] reflectionNameData = null;
    private static int reflectionNameSeed;
    private static int lookupNameSeed;
    private static byte[] lookupNameData = null;

    static {
        // The tables must be set here, ahead of any decryptString, decodeMethodName or
        // decodeLookupName call, since those read them without a null guard for the table's first
        // byte.
        initReflectionNameData();
        initLookupNameData();
        // Starting counter values; every later counter step derives from these two, so changing
        // them changes which parity branch each method takes first.
        stepCounter = 0;
        branchCounter = 1;
        // Mixed into every decoded character by decryptString; only its low 16 bits survive the
        // final cast to char.
        stringKey = 5525294737725776458L;
    }

    /**
     * The three arguments are checked before any field is set, so a null never reaches
     * NativeLinker or AuthModeStore.
     */
    public AuthModeController(final String name,
                              final KeyParams config,
                              final KeyLimits context)
    {
        Codec.requireAllNonNull(new Object[]{config});
        Codec.requireAllNonNull(new Object[]{context});
        Codec.requireAllNonNull(new Object[]{name});
        // authName, settings and store are inherited from AuthModeBase; they must be assigned
        // before the two helpers below, which take settings and store.
        this.authName = name;
        this.settings = config;
        this.store = context;
        this.modeType = (byte) config.getType();
        this.userTokenId = config.getVersion();
        this.pinManager = new NativeLinker(this.settings, this.store);
        this.authStore = new AuthModeStore(config, context);

        // Only mode 2 is accepted; any other mode makes construction fail after both helpers are
        // already built, so no instance escapes. isTwoModeConfig tests the same condition.
        if (config.getMode() != 2) {
            throw new IllegalStateException(decryptString("").intern());
        }
    }

    private static int stepCounter;
    private static int branchCounter;
    // XOR key for the encoded strings of this class
    private static long stringKey;

    // Decodes an encoded string: the first char is the key, the rest is XOR-ed with it
    private static String decryptString(String s) {
        try {
            Object source = s;
            // Reads branchCounter, adds 79 and stores the result modulo 128 in stepCounter; the
            // parity picks the branch, e.g. branchCounter 1 gives 80, so stepCounter becomes 80
            // and the even value selects branch 75.
            int counter = branchCounter;
            int next = counter + 79;
            stepCounter = next % 128;
            int branch = next % 2 != 0 ? 11 : 75;
            int index = 1;
            convert: {
                if (branch != 11) {
                    if ((s != null ? 1 : 0) == 0) {
                        break convert;
                    }
                } else {
                    try {
                        int trap = 29 / 0;
                    } catch (Throwable trapError) {
                        throw trapError;
                    }
                    if (s == null) {
                        break convert;
                    }
                }
                // A second counter step; its parity decides whether the extra reflective lookup
                // runs before the characters are copied.
                int step = counter + 75;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    source = s.toCharArray();
                    try {
                        Class<Object> objectClass = Object.class;
                        // The first byte of the lookup table serves as seed, offset key minus one
                        // and length key for the decoded name; the Integer result is dropped, and
                        // an exception from the invoked method is unwrapped from its cause so the
                        // original escapes.
                        byte first = lookupNameData[0];
                        byte firstByte = (byte) first;
                        ((Integer) objectClass.getMethod(decodeLookupName(firstByte, (byte) (firstByte - 1), (byte) first), null).invoke(null, null)).intValue();
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                } else {
                    source = s.toCharArray();
                }
            }
            // The first character is the key and is not emitted, so the result is one character
            // shorter than the input.
            char[] chars = (char[]) source;
            char key = chars[0];
            char[] decoded = new char[chars.length - 1];
            for (; index < chars.length; index++) {
                // The counter update inside the loop never feeds into the decoded text.
                int step = stepCounter + 5;
                branchCounter = step % 128;
                int parity = step % 2;
                // Precedence makes this chars[index] ^ (index * key) ^ stringKey; with key 3,
                // position 2 is XOR-ed with 6 and position 3 with 9, so each position uses a
                // different mask.
                decoded[index - 1] = (char) (int) (chars[index] ^ index * key ^ stringKey);
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void activateAuthMode(final AuthMode mode,
                                 final ActivationListener listener) {
        try {
            int counter = stepCounter;
            // Equals counter + 65, since a ^ b plus twice a & b is a + b and -~x - 1 is x; e.g.
            // stepCounter 0 gives branchCounter 65.
            int next = (counter ^ 0x41) - ~((counter & 0x41) << 1) - 1;
            branchCounter = next % 128;
            int parity = next % 2;
            // Both checks run before the store is touched, so a null argument fails without
            // changing any activation state.
            Codec.requireAllNonNull(new Object[]{mode});
            Codec.requireAllNonNull(new Object[]{listener});
            try {
                // The dead throw lets the compiler accept the AuthFailure2 catch below, whatever
                // the store method declares.
                if (false) {
                    throw (AuthFailure2) null;
                }
                this.authStore.activateAuthMode(mode, listener);
            } catch (final AuthFailure2 e) {
                int code = e.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    // The message comes from a no-argument method of AuthFailure2 whose name
                    // decodeMethodName(0, 0, 0) yields, invoked on the caught failure.
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    // Reflection wraps the target's exception, so the cause is rethrown when
                    // present to surface the original failure.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // The store's failure becomes an IdpException in domain 1010 that keeps the
                // store's code and the failure as cause.
                throw new IdpException(
                        1010,
                        code,
                        e,
                        message,
                        new Object[0]
                );
            }
            // low plus high equals current + 25, but branchCounter is overwritten two lines later
            // by (current + 41) % 128, so only that value survives.
            int current = stepCounter;
            int low = current & 0x19;
            int high = current ^ 0x19 | low;
            int sum = (low ^ high) + ((low & high) << 1);
            branchCounter = sum % 128;
            int sumParity = sum % 2;
            int tail = (current ^ 0x29) + ((current & 0x29) << 1);
            branchCounter = tail % 128;
            int tailParity = tail % 2;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void changePin(final PinData oldPin, final PinData newPin) {
        try {
            int counter = branchCounter;
            // Twice (a | b) minus (a ^ b) is a + b, so this is counter + 105; e.g. branchCounter
            // 10 gives stepCounter 115.
            int next = ((counter | 0x69) << 1) - (counter ^ 0x69);
            stepCounter = next % 128;
            int parity = next % 2;
            Codec.requireAllNonNull(new Object[]{oldPin});
            Codec.requireAllNonNull(new Object[]{newPin});
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // Both PIN objects must really be NativeKey instances; otherwise the cast throws
                // ClassCastException, which passes through sneakyThrow unchanged. The old PIN goes
                // first.
                pinManager.link((NativeKey) oldPin, (NativeKey) newPin);
            } catch (final AuthFailure2 e) {
                int code = e.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(
                        1010,
                        code,
                        e,
                        message,
                        new Object[0]
                );
            }
            int current = branchCounter;
            // toggled plus carry equals current + 87, so stepCounter ends as (current + 87) % 128,
            // and branchCounter as that result plus 67, modulo 128.
            int toggled = current & ~0x57 | ~current & 0x57;
            int carry = (current & 0x57) << 1;
            int sum = ((toggled | carry) << 1) - (carry ^ toggled);
            int reduced = sum % 128;
            stepCounter = reduced;
            int sumParity = sum % 2;
            int masked = reduced & 0x43;
            int tail = masked + (reduced ^ 0x43 | masked);
            branchCounter = tail % 128;
            int tailParity = tail % 2;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void deactivateAuthMode(final AuthMode mode) {
        try {
            int counter = stepCounter;
            int next = IntMath.combine(counter ^ 0x20, (counter & 0x20) << 1, 0, 1);
            branchCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0)
            {
                Codec.requireAllNonNull(new Object[]{mode});
            }
            else
            {
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[1] = mode;
                Codec.requireAllNonNull(arrayOfObject);
            }
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // Deactivation is forwarded unchanged; AuthFailure2 from the store is translated
                // as in the other methods.
                authStore.deactivateAuthMode(mode);
            } catch (final AuthFailure2 e) {
                int code = e.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(
                        1010,
                        code,
                        e,
                        message,
                        new Object[0]
                );
            }
            // Both sums reduce to plain additions, current + 125 and current + 7; the second
            // overwrites stepCounter, so it ends as (branchCounter + 7) % 128.
            int current = branchCounter;
            int low = current & 0x7d;
            int doubled = (current ^ 0x7d | low) << 1;
            int negated = -(~low & (current | 0x7d));
            int sum = (doubled & negated) + (doubled | negated);
            stepCounter = sum % 128;
            int sumParity = sum % 2;
            int lowTail = current & 7;
            int doubledTail = (current ^ 7 | lowTail) << 1;
            int negatedTail = -((current | 7) & ~lowTail);
            int tail = (doubledTail & negatedTail) + (negatedTail | doubledTail);
            stepCounter = tail % 128;
            int tailParity = tail % 2;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Set<AuthMode> getActivatedModes() {
        try {
            // Adds 43 to stepCounter; e.g. 20 gives branchCounter 63.
            int next = stepCounter + 43;
            branchCounter = next % 128;
            int parity = next % 2;
            Set<AuthMode> modes;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // The set is returned exactly as the store hands it back.
                modes = this.authStore.getActivatedModes();
            } catch (final AuthFailure2 e) {
                int code = e.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(
                        1010,
                        code,
                        e,
                        message,
                        new Object[0]
                );
            }
            int current = branchCounter;
            // Equals current + 55, stored modulo 128.
            int sum = (current ^ 0x37) + ((current & 0x37) << 1);
            stepCounter = sum % 128;
            int sumParity = sum % 2;
            return modes;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getUUID() {
        try {
            int counter = stepCounter;
            int low = counter & 0xd;
            int high = counter | 0xd;
            // low is a subset of high, so the expression reduces to high + low, which is counter +
            // 13.
            int next = ((low | high) << 1) - (high ^ low);
            branchCounter = next % 128;
            int parity = next % 2;
            String uuid;
            try
            {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // The identifier comes straight from the store; this class neither builds nor
                // caches it.
                uuid = authStore.getUUID();
            } catch (AuthFailure2 auth) {
                int code = auth.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(auth, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(1010, code,
                        auth, message, new Object[0]);
            }

            int tail = branchCounter + 125;
            stepCounter = tail % 128;

            if ((tail % 2 != 0 ? 19 : 90) != 90) {
                try {
                    int trap = 33 / 0;
                    return uuid;
                } catch (Throwable trapError) {
                    throw trapError;
                }
            }
            return uuid;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isAuthModeActive(final AuthMode mode) {
        try {
            int counter = branchCounter;
            int high = counter | 0xd;
            int doubled = high << 1;
            int negated = -(~(counter & 0xd) & high);
            // Reduces to counter + 13, as in getUUID; e.g. branchCounter 120 gives 133, stored as
            // stepCounter 5.
            int next = (doubled & negated) + (negated | doubled);
            stepCounter = next % 128;
            int parity = next % 2;
            // mode is checked before the store is asked.
            Codec.requireAllNonNull(new Object[]{mode});
            boolean isActive;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                isActive = authStore.isAuthModeActive(mode);
            } catch (final AuthFailure2 e) {
                int code = e.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zero = (byte) 0;
                    byte zeroByte = (byte) zero;
                    message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(
                        1010,
                        code,
                        e,
                        message,
                        new Object[0]
                );
            }
            int tail = stepCounter + 39;
            branchCounter = tail % 128;
            int tailParity = tail % 2;
            return isActive;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isMultiAuthModeEnabled() {
        try {
            // branchCounter + 45, stored in stepCounter.
            int next = branchCounter + 46 - 1;
            stepCounter = next % 128;
            int parity = next % 2;
            int zero = 0;
            boolean enabled;
            try {
                if (false) {
                    throw (AuthFailure2) null;
                }
                // The result is taken from the store on every call and never cached here.
                enabled = authStore.isMultiAuthModeEnabled();
            } catch (AuthFailure2 auth) {
                int code = auth.getCode();
                String message;
                try {
                    Class failureClass = AuthFailure2.class;
                    byte zeroByte = (byte) 0;
                    byte zeroCopy = (byte) zeroByte;
                    message = (String) failureClass.getMethod(decodeMethodName(zeroByte, zeroCopy, (byte) zeroCopy), null).invoke(auth, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                throw new IdpException(1010, code,
                        auth, message, new Object[0]);
            }
            int tail = IntMath.combine(branchCounter, 73, 1, 1);
            stepCounter = tail % 128;
            if ((tail % 2 != 0 ? 1 : zero) != 1) {
                return enabled;
            }
            try {
                throw null;
            } catch (Throwable trapError) {
                throw trapError;
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void upgradeToMultiAuthMode(final PinData pin) {
        try {
            int counter = stepCounter;
            int low = counter & 0x71;
            // Since -~-x - 1 is -x, this reduces to twice (counter | 0x71) minus (counter ^ 0x71),
            // which is counter + 113.
            int next = ((counter ^ 0x71 | low) << 1) - ~-((counter | 0x71) & ~low) - 1;
            branchCounter = next % 128;
            // Leaving this block by break means the config already counts as two-mode; control
            // then skips the upgrade and reaches the 6005 failure at the end.
            alreadyMultiMode: {
                if ((next % 2 == 0 ? 50 : 19) != 19) {
                    boolean twoMode = isTwoModeConfig();
                    try {
                        Class<Object> objectClass = Object.class;
                        byte first = lookupNameData[0];
                        byte firstByte = (byte) first;
                        ((Integer) objectClass.getMethod(decodeLookupName(firstByte, (byte) (firstByte - 1), (byte) first), null).invoke(null, null)).intValue();
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                    if (twoMode) {
                        break alreadyMultiMode;
                    }
                } else if (isTwoModeConfig()) {
                    break alreadyMultiMode;
                }
                // The PIN is checked only after the mode test, so a null PIN on a two-mode config
                // yields 6005, not a null-argument failure.
                Codec.requireAllNonNull(new Object[]{pin});
                // A new Dispatcher is built per upgrade from the same settings and store as the
                // other helpers.
                Dispatcher dispatcher = new Dispatcher(this.settings, this.store);
                try {
                    if (false) {
                        throw (AuthFailure2) null;
                    }
                    // The PIN must be a NativeKey, or the cast throws.
                    dispatcher.send((NativeKey) pin);
                } catch (final AuthFailure2 e) {
                    int code = e.getCode();
                    String message;
                    try {
                        Class failureClass = AuthFailure2.class;
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        message = (String) failureClass.getMethod(decodeMethodName(zero, zeroByte, (byte) zeroByte), null).invoke(e, null);
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    throw new IdpException(
                            1010,
                            code,
                            e,
                            message,
                            new Object[0]
                    );
                }
                int current = stepCounter;
                // branchCounter gets current + 123, then current + 21 overwrites it; e.g.
                // stepCounter 0 gives 21, which is odd, so the method returns normally.
                int sum = (current ^ 0x7b) + ((current & 0x7b) << 1);
                branchCounter = sum % 128;
                int sumParity = sum % 2;
                int doubled = (current ^ 0x15 | current & 0x15) << 1;
                int negated = -(~current & 0x15 | current & ~0x15);
                int tail = ((doubled | negated) << 1) - (negated ^ doubled);
                branchCounter = tail % 128;
                if ((tail % 2 == 0 ? 96 : 9) != 96) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable trapError) {
                    throw trapError;
                }
            }

            // Code 6005 with a decoded message reports that the upgrade was refused because the
            // config already counted as two-mode.
            throw new IdpAuthException(
                    6005,
                    decryptString("").intern(),
                    new Object[0]
            );
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean isTwoModeConfig() {
        // Reduces to counter + 13, as in getUUID.
        int counter = stepCounter;
        int low = counter & 0xd;
        int high = counter ^ 0xd | low;
        int next = ((low | high) << 1) - (high ^ low);
        branchCounter = next % 128;
        int parity = next % 2;

        boolean isTwoFactorConfig;

        // The result depends only on settings.getMode() being 2; the 92 and 45 values just route
        // that test into one of the two counter branches.
        if ((settings.getMode() == 2 ? 92 : 45) != 92) {
            int current = stepCounter;
            int masked = current & 0x4b;
            // Equals current + 75.
            int sum = masked + (current ^ 0x4b | masked);
            branchCounter = sum % 128;
            int sumParity = sum % 2;
            isTwoFactorConfig = false;
        } else {
            int current = branchCounter;
            // Both sums here equal current + 69, where current is branchCounter, and the second
            // overwrites stepCounter.
            int toggled = current & ~0x45 | ~current & 0x45;
            int carry = -(-((current & 0x45) << 1));
            int sum = (toggled & carry) + (toggled | carry);
            stepCounter = sum % 128;
            int sumParity = sum % 2;
            int masked = current & 0x45;
            int tail = ((current ^ 0x45 | masked) << 1) - ((current | 0x45) & ~masked);
            stepCounter = tail % 128;
            int tailParity = tail % 2;
            isTwoFactorConfig = true;
        }

        int current = stepCounter;
        // finalSum is current + 66, and ~f + 2f is f - 1, so branchCounter ends as (current + 65)
        // % 128; e.g. stepCounter 10 gives 75.
        int finalSum = (current & 0x42) + (current | 0x42);
        int finalTail = ~finalSum + ((finalSum & ~0) << 1);
        branchCounter = finalTail % 128;
        int finalParity = finalTail % 2;

        return isTwoFactorConfig;
    }

    public KeyParams getConfig() {
        // Equals counter + 55, stored in branchCounter.
        int counter = stepCounter;
        int low = counter & 0x37;
        int high = counter ^ 0x37 | low;
        int next = (low ^ high) + ((low & high) << 1);
        branchCounter = next % 128;
        KeyParams settings;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            settings = this.settings;
            try {
                int trap = 38 / 0;
            } catch (Throwable trapError) {
                throw trapError;
            }
        } else {
            settings = this.settings;
        }
        // Uses the stepCounter value read on entry, not next; the expression reduces to counter +
        // 99.
        int masked = counter & 0x63;
        int tail = ((counter ^ 0x63 | masked) << 1) - ((counter | 0x63) & ~masked);
        branchCounter = tail % 128;
        int tailParity = tail % 2;
        return settings;
    }

    /**
     * Called only from the static initializer, before the first decodeMethodName call.
     */
    private static void initReflectionNameData() {
        reflectionNameData = new byte[]{};
        reflectionNameSeed = 178;
    }

    // Decodes the name of a method that is called by reflection
    private static String decodeMethodName(short seed, byte lengthKey, int offsetKey) {
        // Reading starts at 2 * offsetKey + 4; the name has 10 - 2 * lengthKey bytes, e.g. 10 for
        // lengthKey 0 and 8 for lengthKey 1, and the first byte is seed * 4 + 103.
        int index = offsetKey * 2 + 4;
        byte[] data = reflectionNameData;
        int length = 10 - lengthKey * 2;
        int value = seed * 4 + 103;
        byte[] out = new byte[length];
        int pos;
        if (data == null) {
            // With no table, the first byte is moved by the length and index shifts one place
            // forward.
            value = length + -value - 7;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // String(byte[], 0) maps each byte to the char with the same low 8 bits and a zero
                // high byte, so values run from 0 to 255.
                return new String(out, 0);
            }
            // Each following byte is the previous one minus the table entry minus 7.
            value = value + -data[index] - 7;
            index++;
        }
    }

    // Decodes the name of a method that is looked up on Object
    private static String decodeLookupName(byte seed, int offsetKey, int lengthKey)
    {
        // The name has 8 - 4 * lengthKey bytes, e.g. 8 for lengthKey 0 and 4 for lengthKey 1;
        // index is bumped before each write, so the first table read is at offsetKey + 6.
        int length = 8 - lengthKey * 4;
        int index = offsetKey + 5;
        byte[] data = lookupNameData;
        // The first byte is 104 - 4 * seed; each later byte adds the table entry plus 3 to the
        // previous one.
        int value = 104 - seed * 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null)
        {
            value = last + value + 3;
            pos = 0;
        }
        else
        {
            pos = 0;
        }
        while (true)
        {
            index++;
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            // The check uses the old position, so the byte at index last is written before
            // returning.
            if (pos == last) {
                return new String(out, 0);
            }
            value = value + data[index] + 3;
            pos = nextPos;
        }
    }

    /**
     * Called only from the static initializer, before decryptString or upgradeToMultiAuthMode can
     * call decodeLookupName.
     */
    private static void initLookupNameData() {
        lookupNameData = new byte[]{};
        lookupNameSeed = 111;
    }

    public KeyLimits getContext() {
        // Returns the store when stepCounter + 75 is odd; e.g. stepCounter 0 gives 75, so the
        // store comes back.
        int next = stepCounter + 75;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 23 : 77) != 23) {
            return store;
        }
        try {
            throw null;
        } catch (Throwable trapError) {
            throw trapError;
        }
    }

    @Override
    public String getName() {
        int counter = stepCounter;
        // Reduces to counter + 83, then tail is reduced + 113; e.g. stepCounter 0 gives 83, then
        // 196, so stepCounter becomes 68 and the even tail returns the name.
        int toggled = counter ^ 0x53;
        int doubled = (counter & 0x53 | toggled) << 1;
        int negated = -toggled;
        int next = (doubled & negated) + (doubled | negated);
        int reduced = next % 128;
        branchCounter = reduced;
        int parity = next % 2;
        final String retorno = authName;
        int tail = ((reduced | 0x72) << 1) - (reduced ^ 0x72) - 1;
        stepCounter = tail % 128;
        if ((tail % 2 != 0 ? 76 : 85) != 76) {
            return retorno;
        }
        try {
            int trap = 73 / 0;
            return retorno;
        } catch (Throwable trapError) {
            throw trapError;
        }
    }

    @Override
    public int getUserTokenId() {
        int counter = stepCounter;
        int masked = counter & 0x65;
        // masked - ~x - 1 is masked + x, so this is counter + 101; e.g. stepCounter 0 gives 101,
        // odd, and the id is returned.
        int next = masked - ~(counter ^ 0x65 | masked) - 1;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 66 : 38) == 38) {
            return userTokenId;
        }
        try {
            throw null;
        } catch (Throwable trapError) {
            throw trapError;
        }
    }

    @Override
    public boolean isSoft() {
        int counter = branchCounter;
        // The sums reduce to counter + 85, then reduced + 107; neither value affects the result.
        int masked = counter & 0x55;
        int doubled = (counter ^ 0x55 | masked) << 1;
        int negated = -((counter | 0x55) & ~masked);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        int reduced = next % 128;
        stepCounter = reduced;
        int parity = next % 2;
        int tailMask = reduced & 0x6b;
        int tail = tailMask + (reduced ^ 0x6b | tailMask);
        branchCounter = tail % 128;
        int tailParity = tail % 2;

        // The result is constant and does not depend on the counters or the config.
        return (true);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so checked exceptions pass without
        // a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

    /** The store of the token's native keys. */
    public KeyLimits getKeyManager() {
        // Returns the same object as getContext, without updating either counter.
        return this.store;
    }

    /** The token's native key parameters. */
    public KeyParams getKeyRef() {
        // Returns the same object as getConfig, without updating either counter.
        return this.settings;
    }
}
