/*
 * SecretStore wraps a SecureCipher handle opened for a non-empty source string. Its keyed and
 * status methods first check the SecurityHub session store and throw IllegalSessionStateException
 * once it is closed. initialize pulls a secret from the CredentialStore, builds a CipherSession
 * from those bytes and the caller's ByteProvider, and registers the session as the handle's
 * listener, clearing the key bytes afterward. The key methods delegate to the handle, while
 * encrypt, decrypt, verify and fetchKeys pass the handle to FileStore helpers. Most methods also
 * rewrite two static counters mod 128, whose parity picks which branch runs; being static, these
 * counters are shared by every instance and thread.
 */
package util.oob;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ArrayCopier;
import unnamed.BigValue;
import unnamed.IntMath;

import util.io.buffers.ByteProvider;
import util.secure.core.CipherFacade;
import util.secure.core.CipherSession;
import util.secure.core.CipherType;
import util.secure.core.MessageFormat;
import util.secure.core.SecureCipher;
import util.secure.core.SecureException;
import util.codec.Codec;
import util.codec.SecureBytes;
import util.crypto5.FileStore;
import util.device.ids.ErrorCodeException;
import util.sdk.core.errors.IllegalSessionStateException;
import util.auth.error.SecurityHub;
import util.vault.CredentialStore;

/**
 * Package-private, so only code in util.oob can create one; each instance owns its own source,
 * handle and session, while the counters and decode tables are class-wide.
 */
class SecretStore {
    /**
     * Byte table that decodeBytes reads, filled by initByteTable from the static initializer.
     */
    private static byte[] tableBytes = null;
    private static int tableSeed;
    /**
     * Character table that decodeText copies its slices from; initCharTable replaces it.
     */
    private static char[] charTable;

    // Counters that drive the opaque control-flow predicates.
    private static int stepIndex;
    /**
     * Mode passed to CipherFacade.openProvider by every constructor call, fixed once the class is
     * initialized.
     */
    protected static final CipherType defaultMode;
    private static int phase;
    /**
     * Stays null until initialize runs initSession successfully; it is then handed to the handle
     * as its listener.
     */
    protected CipherSession session = null;
    /**
     * Validated as non-empty by the constructor and later passed unchanged to FileStore.decrypt
     * and FileStore.loadRecords.
     */
    protected String source;

    /**
     * Every stored-key operation goes through this handle, which the constructor opens before any
     * other method can run.
     */
    protected SecureCipher handle;

    static {
        // Both tables must be set before any decode call, so table setup happens first in class
        // initialization.
        initByteTable();
        stepIndex = 0;
        phase = 1;
        initCharTable();
        defaultMode = CipherType.DEFAULT;
        // Worked trace: phase is 1, so low is 1 and mixed is 1, and next is ((1|1)<<1) - (1^1) =
        // 2; stepIndex starts at 2 and, being even, the check passes without throwing.
        int seed = phase;
        int low = seed & 1;
        int mixed = -(-(seed ^ 1 | low));
        int next = ((low | mixed) << 1) - (mixed ^ low);
        stepIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    public SecretStore(String source) {
        // The session check comes before validation and opening, so a closed session leaves no
        // provider opened for this object.
        if (SecurityHub.getSessionStore().isClosed()) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        Codec.requireNonEmpty(source);
        this.source = source;
        this.handle = CipherFacade.openProvider(defaultMode, source);
    }

    private byte[] loadKeyBytes() {
        int current = stepIndex;
        // (c & 0x11) + (c | 0x11) equals c + 17; with stepIndex at 2, as after class
        // initialization, phase becomes 19.
        int next = (current & 0x11) + (current | 0x11);
        phase = next % 128;
        int parity = next % 2;
        // The secret is looked up under a name built by decodeText and copied out as a plain byte
        // array, which the caller must clear; initialize does this in its finally block.
        CredentialStore store = (CredentialStore) SecurityHub.getInstance().getPasswordStore();
        SecureBytes secret = null;
        byte[] bytes;
        try {
            secret = store.retrieveSecret(decodeText(false, "", new int[]{}).intern());
            bytes = secret.toByteArray();
        } catch (Throwable e) {
            if (secret != null) {
                secret.wipe();
                int afterWipe = phase;
                int mixed = (afterWipe & ~0x53 | ~afterWipe & 0x53) + ((afterWipe & 0x53) << 1);
                stepIndex = mixed % 128;
                int mixedParity = mixed % 2;
            }
            throw e;
        }
        int after = phase;
        // ((a | b) << 1) - (a ^ b) is a + b, and ~s + (s << 1) is s - 1, so adjusted is phase +
        // 77; from phase 19 this gives 96, an even value that selects the returning branch.
        int sum = ((after | 0x4e) << 1) - (after ^ 0x4e);
        int adjusted = ~sum + ((sum & ~0) << 1);
        stepIndex = adjusted % 128;
        int branch = adjusted % 2 != 0 ? 60 : 4;
        // The SecureBytes copy is wiped before the byte array is returned, so only the returned
        // array still holds the secret.
        secret.wipe();
        if (branch == 4) {
            int first = stepIndex;
            int firstNext = ((first ^ 0x69 | first & 0x69) << 1) - ~-(~first & 0x69 | first & ~0x69) - 1;
            phase = firstNext % 128;
            int firstParity = firstNext % 2;
            int second = phase;
            int secondLow = second & ~0x3b | ~second & 0x3b;
            int secondCarry = -(-((second & 0x3b) << 1));
            int secondNext = ((secondLow | secondCarry) << 1) - (secondCarry ^ secondLow);
            stepIndex = secondNext % 128;
            int secondParity = secondNext % 2;
            return bytes;
        }
        throw null;
    }

    private void initSession(byte[] keyBytes, ByteProvider provider) {
        int current = phase;
        // (c & 0xc) + (c | 0xc) - 1 equals c + 11.
        int next = (current & 0xc) + (current | 0xc) - 1;
        stepIndex = next % 128;
        int parity = next % 2;
        // The session is built from the raw key bytes with the default message format and two
        // named parameters: the caller's provider under one decoded name and a null value under
        // another.
        this.session = CipherSession.open(keyBytes).withFormat(MessageFormat.DEFAULT)
                .withParameter(decodeText(false, "", new int[]{}).intern(), provider)
                .withParameter(decodeText(true, null, new int[]{}).intern(), null)
                .build();
        int after = stepIndex;
        int low = after & 0x2b;
        int mixed = after ^ 0x2b | low;
        // low is a & 0x2b and mixed works out to a | 0x2b, so the sum is stepIndex + 43.
        int sum = (low ^ mixed) + ((mixed & low) << 1);
        phase = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            int trap = 68 / 0;
        }
    }

    public void release() {
        int shifted = stepIndex + 22;
        // ~x + (x << 1) is x - 1, so next is stepIndex + 21.
        int next = ~shifted + ((shifted & ~0) << 1);
        phase = next % 128;
        int branch = next % 2 == 0 ? 70 : 2;
        released:
        {
            try {
                // Keeps the catch of the checked SecureException valid for the compiler.
                if (false) {
                    throw (SecureException) null;
                }
                if (branch == 2) {
                    this.handle.release();
                } else {
                    this.handle.release();
                    int trap = 74 / 0;
                }
            } catch (SecureException ignored) {
                // A SecureException from releasing the handle is swallowed; the jump skips the
                // counter update inside the block but still runs the final one after it.
                break released;
            }
            int current = stepIndex;
            int sum = (current & 0x13) + (current | 0x13);
            phase = sum % 128;
            int parity = sum % 2;
        }
        int last = phase;
        int lastNext = ((last | 0x65) << 1) - (last ^ 0x65);
        stepIndex = lastNext % 128;
        int lastParity = lastNext % 2;
    }

    public boolean isValid() {
        int current = stepIndex;
        // The first term is c ^ 0x5d, and subtracting ~((c & 0x5d) << 1) and then 1 adds the carry
        // back, so next is stepIndex + 93.
        int next = (current & ~0x5d | ~current & 0x5d) - ~-(-((current & 0x5d) << 1)) - 1;
        phase = next % 128;
        int parity = next % 2;
        if (SecurityHub.getSessionStore().isClosed()) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        // The session check runs before this, so a closed session throws instead of reporting the
        // handle's state.
        boolean valid = this.handle.isValid();
        int after = phase;
        int low = after & 0xf;
        int sum = ((after | 0xf) & ~low) + (low << 1);
        stepIndex = sum % 128;
        int afterParity = sum % 2;
        return valid;
    }

    public void initialize(ByteProvider provider) {
        try {
            int current = stepIndex;
            // (c ^ 0x75) + ((c & 0x75) << 1) is c + 117; an odd result takes the working path
            // below.
            int next = (current ^ 0x75) + ((current & 0x75) << 1);
            phase = next % 128;
            int branch = next % 2 == 0 ? 22 : 71;
            byte[] keyBytes = null;
            if (branch != 22) {
                if (SecurityHub.getSessionStore().isClosed()) {
                    String message = decodeText(true, "", new int[]{}).intern();
                    Object[] arguments = new Object[0];
                    throw new IllegalSessionStateException(message, arguments);
                }
                try {
                    // Order matters: the key must be loaded before the session is built, and the
                    // session must exist before it becomes the handle's listener.
                    keyBytes = this.loadKeyBytes();
                    this.initSession(keyBytes, provider);
                    this.handle.setListener(this.session);
                } catch (ErrorCodeException error) {
                    int code = error.getCode();
                    String message;
                    try {
                        Class<?> errorClass = ErrorCodeException.class;
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        // getMethod with null parameter types and invoke with null arguments look
                        // up and call a no-argument method on the caught exception, whose name
                        // comes from decodeBytes.
                        message = (String) errorClass.getMethod(decodeBytes(first, second, (byte) second), null).invoke(error, null);
                    } catch (Throwable e) {
                        // A reflective call wraps the method's own exception in
                        // InvocationTargetException, so its cause is rethrown when present; lookup
                        // failures carry no cause and are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The error code, the original exception and the reflected message are passed
                    // on together in a DeviceFingerprintException.
                    throw new DeviceFingerprintException(code, error, message);
                } finally {
                    // Runs on success and on every failure path, so the key bytes returned by
                    // loadKeyBytes are always cleared; keyBytes is still null if loading itself
                    // threw.
                    Codec.clearBytes(keyBytes);
                }
                int after = phase;
                int low = after & 0x27;
                // low + (a ^ 0x27 | low) is a + 39, so stepIndex becomes phase + 39, and the
                // following step sets phase to that value + 61.
                int sum = low + (after ^ 0x27 | low);
                int reduced = sum % 128;
                stepIndex = reduced;
                int parity = sum % 2;
                int shifted = (reduced & 0x3e) + (reduced | 0x3e);
                int last = ~shifted + ((shifted & ~0) << 1);
                phase = last % 128;
                int lastParity = last % 2;
                return;
            }
            SecurityHub.getSessionStore().isClosed();
            throw null;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves this method as it was thrown, through
            // rethrow$.
            throw rethrow$(undeclared);
        }
    }

    public boolean isReady() {
        int current = phase;
        int next = (current & 0x2b) + (current | 0x2b);
        stepIndex = next % 128;
        int parity = next % 2;
        if (SecurityHub.getSessionStore().isClosed()) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        boolean ready = this.handle.isReady();
        int after = phase;
        // (a ^ 8) + ((a & 8) << 1) is a + 8, and the next step subtracts 1, so adjusted is phase +
        // 7; an odd value returns ready straight away.
        int sum = (after ^ 8) + ((after & 8) << 1);
        int adjusted = ~sum + ((sum & ~0) << 1);
        stepIndex = adjusted % 128;
        if ((adjusted % 2 != 0 ? 35 : 74) != 35) {
            return ready;
        }
        int trap = 90 / 0;
        return ready;
    }

    public void addKey(byte[] key) {
        int current = stepIndex;
        int one = 1;
        // Equals stepIndex + 125; an odd result takes the branch that only checks the session.
        int next = (current ^ 0x7d) + ((current & 0x7d) << 1);
        phase = next % 128;
        closed:
        {
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                if (SecurityHub.getSessionStore().isClosed()) {
                    break closed;
                }
            } else {
                boolean isClosed = SecurityHub.getSessionStore().isClosed();
                int trap = 85 / 0;
                if (isClosed) {
                    break closed;
                }
            }
            // Rejects a null key before the handle is touched; the handle call that follows is
            // removeEntry, as with deleteKey.
            Codec.requireAllNonNull(new Object[]{key});
            this.handle.removeEntry(key);
            int after = stepIndex;
            int sum = IntMath.combine(after & 8, after | 8, 0, 1);
            phase = sum % 128;
            if ((sum % 2 != 0 ? 0 : one) == 0) {
                return;
            }
            throw null;
        }
        throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
    }

    public boolean hasKey(byte[] key) {
        int shifted = stepIndex + 16;
        // next is stepIndex + 16 - 1 = stepIndex + 15, and an odd result selects the working
        // branch.
        int next = ~shifted + ((shifted & ~0) << 1);
        phase = next % 128;
        int branch = next % 2 == 0 ? 11 : 5;
        List<byte[]> entries = null;
        if (branch == 5) {
            if (SecurityHub.getSessionStore().isClosed()) {
                throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
            }
            Codec.requireAllNonNull(new Object[]{key});
            boolean found;
            int hasEntries;
            try {
                entries = this.handle.listEntries();
                // Byte arrays use identity equality, so List.contains would miss equal content;
                // containsBytes compares with Arrays.equals instead.
                found = containsBytes(entries, key);
                hasEntries = entries != null ? 1 : 0;
            } catch (Throwable e) {
                // The entry list is emptied even when the search throws, provided the list was
                // obtained.
                if (entries != null) {
                    entries.clear();
                    int current = stepIndex;
                    int low = current & 0x2b;
                    int sum = ((current | 0x2b) & ~low) + (low << 1);
                    phase = sum % 128;
                    int parity = sum % 2;
                }
                throw e;
            }
            if (hasEntries == 1) {
                int current = stepIndex;
                int sum = (current ^ 0x37) + ((current & 0x37) << 1);
                phase = sum % 128;
                int parity = sum % 2;
                // The returned list is emptied once searched, so no key arrays stay reachable
                // through it after the call.
                entries.clear();
                int after = stepIndex;
                int afterSum = (after ^ 0x4b) + ((after & 0x4b) << 1);
                phase = afterSum % 128;
                int afterParity = afterSum % 2;
            }
            // Adds 21 to phase; an even value falls through to the plain return of the search
            // result.
            int last = phase + 22 - 1;
            stepIndex = last % 128;
            if ((last % 2 != 0 ? 76 : 49) != 49) {
                int trap = 59 / 0;
                return found;
            }
            return found;
        }
        SecurityHub.getSessionStore().isClosed();
        throw null;
    }

    public byte[] encrypt(byte[] data) {
        int current = stepIndex;
        int low = current ^ 0x49;
        // ((c & b | c ^ b) << 1) - (c ^ b) reduces to c + 73.
        int next = ((current & 0x49 | low) << 1) - low;
        phase = next % 128;
        int parity = next % 2;
        // No session check happens here; the source, handle and data go straight to
        // FileStore.decrypt and its result is returned as is.
        byte[] result = FileStore.decrypt(this.source, this.handle, data);
        int shifted = stepIndex + 108;
        int after = ~shifted + ((shifted & ~0) << 1);
        phase = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public void putKey(byte[] key, BigValue value, boolean wipeValue) {
        int current = stepIndex;
        int next = ((current | 0x55) << 1) - (current ^ 0x55);
        phase = next % 128;
        int parity = next % 2;
        if (SecurityHub.getSessionStore().isClosed()) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        // Key and value are each checked for null separately before any conversion.
        Codec.requireAllNonNull(new Object[]{key});
        Codec.requireAllNonNull(new Object[]{value});
        byte[] valueBytes = null;
        try {
            // The temporary byte form of the value is cleared on both paths; the BigValue itself
            // is wiped only when wipeValue is true, on failure as well as on success.
            valueBytes = value.toByteArray();
            this.handle.initialize(key, valueBytes);
        } catch (Throwable e) {
            Codec.clearBytes(valueBytes);
            if (wipeValue) {
                value.wipe();
                int afterWipe = stepIndex;
                int low = afterWipe & 0xf;
                int sum = ((afterWipe ^ 0xf | low) << 1) - ((afterWipe | 0xf) & ~low);
                phase = sum % 128;
                int wipeParity = sum % 2;
            }
            throw e;
        }
        Codec.clearBytes(valueBytes);
        // Picks 39 only when wipeValue is true, so value.wipe runs just in that case.
        if ((wipeValue ? 39 : 32) != 32) {
            int before = phase;
            int low = before & 0x6d;
            // The first term is a & 0x6d; subtracting ~(a ^ 0x6d | low) and then 1 adds that
            // or-term back, so the sum is phase + 109.
            int sum = low - ~-(-(before ^ 0x6d | low)) - 1;
            stepIndex = sum % 128;
            int beforeParity = sum % 2;
            value.wipe();
            int after = phase;
            int afterLow = after & 0x29;
            int afterSum = afterLow - ~(after ^ 0x29 | afterLow) - 1;
            stepIndex = afterSum % 128;
            int afterParity = afterSum % 2;
        }
        int last = phase;
        int lastLow = last & 0x15;
        int lastSum = lastLow - ~-(-(last ^ 0x15 | lastLow)) - 1;
        stepIndex = lastSum % 128;
        int lastParity = lastSum % 2;
    }

    public boolean verify(byte[] data) {
        int current = stepIndex;
        int low = current & 0x73;
        int next = low + (current ^ 0x73 | low);
        phase = next % 128;
        int parity = next % 2;
        // Like encrypt, this skips the session check and returns whatever FileStore.validate
        // reports for the handle and data.
        boolean valid = FileStore.validate(this.handle, data);
        int after = phase;
        int high = after | 5;
        int doubled = high << 1;
        int negated = -(~(after & 5) & high);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        stepIndex = sum % 128;
        int afterParity = sum % 2;
        return valid;
    }

    public Set<byte[]> listKeys() {
        int current = phase;
        // ((c | 0x54) << 1) - (c ^ 0x54) - 1 equals phase + 83.
        int next = ((current | 0x54) << 1) - (current ^ 0x54) - 1;
        stepIndex = next % 128;
        int parity = next % 2;
        if (SecurityHub.getSessionStore().isClosed()) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        List<byte[]> entries = null;
        HashSet<byte[]> keys;
        int branch;
        try {
            entries = this.handle.listEntries();
            // The set is built from the list before the list is cleared, so it keeps the same
            // array objects; since HashSet on byte[] uses identity, two entries with equal content
            // both stay in it.
            keys = new HashSet<>(entries);
            branch = entries != null ? 30 : 20;
        } catch (Throwable e) {
            if (entries != null) {
                entries.clear();
                // phase + 34 - 1 is phase + 33.
                int shifted = phase + 34 - 1;
                stepIndex = shifted % 128;
                int shiftedParity = shifted % 2;
            }
            throw e;
        }
        if (branch == 30) {
            int before = stepIndex;
            int low = before ^ 0x37;
            int doubled = (before & 0x37 | low) << 1;
            int negated = -low;
            // doubled minus low gives stepIndex + 0x37, so phase becomes stepIndex + 55, and an
            // odd value continues past the clear.
            int sum = ((doubled | negated) << 1) - (doubled ^ negated);
            phase = sum % 128;
            int clearBranch = sum % 2 == 0 ? 21 : 86;
            entries.clear();
            if (clearBranch == 21) {
                throw null;
            }
            int shifted = stepIndex + 8 - 1;
            phase = shifted % 128;
            int shiftedParity = shifted % 2;
        }
        int last = stepIndex;
        int lastSum = ((last | 0x73) << 1) - (last ^ 0x73);
        phase = lastSum % 128;
        int lastParity = lastSum % 2;
        return keys;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeText(boolean reverse, String mask, int[] layout) {
        try {
            byte[] maskBytes = null;
            // The counters move on each call and in each loop pass, so decoding also advances the
            // shared state.
            int current = stepIndex;
            int next = current + 99;
            phase = next % 128;
            int parity = next % 2;
            if (mask != null) {
                current += 105;
                phase = current % 128;
                int maskParity = current % 2;
                maskBytes = mask.getBytes("");
            }
            // layout carries the slice offset, slice length, shift amount and rotation at indices
            // 0 to 3, and the slice of charTable is copied before any change, leaving the table
            // intact.
            int index = 0;
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            char[] decoded;
            // With a mask, each output char is twice the input char, plus 1 where the mask byte is
            // 1, minus the previous output char; for inputs 3 and 5 with mask bytes 1 and 0, the
            // outputs are 3*2+1-0 = 7 and 5*2-7 = 3.
            if (maskBytes != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int position = 0; position < length; position++) {
                    int step = phase + 107;
                    stepIndex = step % 128;
                    int stepParity = step % 2;
                    if (maskBytes[position] == 1) {
                        decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        decoded[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = decoded[position];
                }
            } else {
                decoded = chars;
            }
            if (rotation > 0) {
                char[] buffer = new char[length];
                // A positive rotation rearranges decoded through ArrayCopier.rotate, using buffer
                // as scratch space of the same length.
                ArrayCopier.rotate(decoded, 0, buffer, 0, length, length, rotation, buffer, 0, decoded, rotation, buffer, rotation, decoded, 0);
            }
            if ((reverse ? 52 : 13) == 52) {
                int step = stepIndex + 81;
                phase = step % 128;
                int stepParity = step % 2;
                char[] reversed = new char[length];
                int position = 0;
                while (position < length) {
                    int loopStep = phase + 11;
                    stepIndex = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        reversed[position] = decoded[length % position % 0];
                        position += 116;
                        continue;
                    }
                    // The normal path copies from the far end; for length 3 the reversed array
                    // holds decoded[2], decoded[1] and decoded[0].
                    reversed[position] = decoded[length - position - 1];
                    position++;
                }
                decoded = reversed;
            }
            if (shift > 0) {
                int step = stepIndex + 99;
                phase = step % 128;
                int stepParity = step % 2;
                while ((index < length ? 18 : 46) == 18) {
                    int loopStep = phase + 49;
                    stepIndex = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        decoded[index] %= layout[5];
                        index += 84;
                        continue;
                    }
                    // On the normal path, each char is lowered by the shift amount from layout
                    // index 2.
                    decoded[index] -= layout[2];
                    index++;
                }
            }
            String string = new String(decoded);
            int last = phase + 21;
            stepIndex = last % 128;
            int lastParity = last % 2;
            return string;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private boolean containsBytes(List<byte[]> list, byte[] value) {
        // Adds 41 to stepIndex; an odd result selects the branch that walks the list.
        int shifted = stepIndex + 42 - 1;
        phase = shifted % 128;
        if ((shifted % 2 == 0 ? 1 : 0) != 1) {
            Iterator<byte[]> iterator = list.iterator();
            int current = phase;
            int high = current | 0x75;
            int next = (high << 1) - ~-(~(current & 0x75) & high) - 1;
            stepIndex = next % 128;
            int parity = next % 2;
            while ((iterator.hasNext() ? 83 : 39) != 39) {
                int step = stepIndex + 72 - 1;
                phase = step % 128;
                mismatch:
                {
                    if ((step % 2 == 0 ? 9 : 83) != 83) {
                        boolean equal = Arrays.equals(iterator.next(), value);
                        int trap = 75 / 0;
                        int outcome = equal ? 89 : 82;
                        if (outcome == 82) {
                            break mismatch;
                        }
                    } else if ((Arrays.equals(iterator.next(), value) ? 77 : 22) == 22) {
                        break mismatch;
                    }
                    int found = phase;
                    int foundSum = (found & 9) + (found | 9);
                    stepIndex = foundSum % 128;
                    int foundParity = foundSum % 2;
                    // Returns on the first equal entry, so later entries are not read.
                    return true;
                }
                int missed = stepIndex;
                int missedLow = missed & 0x65;
                int missedSum = ((missed ^ 0x65 | missedLow) << 1) - ((missed | 0x65) & ~missedLow);
                phase = missedSum % 128;
                int missedParity = missedSum % 2;
            }
            // Reached only when no entry matched; the end sum is stepIndex + 17, and an odd value
            // returns false.
            int end = stepIndex;
            int endLow = end & 0x11;
            int endMixed = end ^ 0x11 | endLow;
            int endSum = (endLow ^ endMixed) + ((endMixed & endLow) << 1);
            phase = endSum % 128;
            if ((endSum % 2 == 0 ? 1 : 0) != 1) {
                return false;
            }
            throw null;
        }
        list.iterator();
        throw null;
    }

    public BigValue getKey(byte[] key) {
        try {
            // phase + 34 - 1 is phase + 33, stored in stepIndex.
            int shifted = phase + 34 - 1;
            stepIndex = shifted % 128;
            int parity = shifted % 2;
            if (SecurityHub.getSessionStore().isClosed()) {
                throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
            }
            Codec.requireAllNonNull(new Object[]{key});
            byte[] valueBytes = null;
            SecureBytes value;
            try {
                valueBytes = this.handle.readEntry(key);
                // A null read means the handle has no such entry, and a SecureException is raised
                // for it.
                if (valueBytes == null) {
                    // SecureException is checked, but the outer catch sends it on unchanged
                    // through rethrow$.
                    throw new SecureException(decodeText(true, "", new int[]{}).intern());
                }
                value = new SecureBytes(valueBytes, false);
            } finally {
                // valueBytes is cleared whether the read and the wrapping succeeded or not.
                Codec.clearBytes(valueBytes);
            }
            int after = phase + 115;
            stepIndex = after % 128;
            int afterParity = after % 2;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public void deleteKey(byte[] key) {
        int current = phase;
        int next = (current & 0x4b) + (current | 0x4b);
        stepIndex = next % 128;
        int parity = next % 2;
        boolean closed = SecurityHub.getSessionStore().isClosed();
        int zero = 0;
        if (closed) {
            throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
        }
        Codec.requireAllNonNull(new Object[]{key});
        // Only present keys are removed, so deleting an absent key does nothing; hasKey also
        // rechecks the session and the key.
        if ((this.hasKey(key) ? 1 : zero) != 0) {
            int before = phase;
            int beforeSum = ((before | 0x3e) << 1) - (before ^ 0x3e) - 1;
            stepIndex = beforeSum % 128;
            int beforeParity = beforeSum % 2;
            this.handle.removeEntry(key);
            int after = phase + 85 - 1;
            // (x & ~0) + (x | 0xffffffff) is x - 1, so afterSum is phase + 83.
            int afterSum = (after & ~0) + (after | 0xffffffff);
            stepIndex = afterSum % 128;
            int afterParity = afterSum % 2;
        }
        int last = phase + 52;
        // ((x | -1) << 1) - ~x is -2 + x + 1 = x - 1, so lastSum is phase + 51.
        int lastSum = ((last | 0xffffffff) << 1) - ~last;
        stepIndex = lastSum % 128;
        int lastParity = lastSum % 2;
    }

    public void clear() {
        int current = phase;
        // Equals phase + 43; an even value takes the branch that only checks the session.
        int next = ((current | 0x2b) << 1) - (current ^ 0x2b);
        stepIndex = next % 128;
        closed:
        {
            if ((next % 2 != 0 ? 34 : 5) != 34) {
                if (SecurityHub.getSessionStore().isClosed()) {
                    break closed;
                }
            } else {
                boolean isClosed = SecurityHub.getSessionStore().isClosed();
                int trap = 62 / 0;
                if (isClosed) {
                    break closed;
                }
            }
            // Reached only while the session is open; a closed session jumps past this to the
            // exception.
            this.handle.clearAll();
            int after = phase;
            int low = after & 0x71;
            int sum = low + (after ^ 0x71 | low);
            stepIndex = sum % 128;
            int afterParity = sum % 2;
            return;
        }
        throw new IllegalSessionStateException(decodeText(true, "", new int[]{}).intern());
    }

    private static void initByteTable() {
        // Runs from the static initializer, so tableBytes is set before decodeBytes can run.
        tableBytes = new byte[]{};
        tableSeed = 48;
    }

    // Decodes a reflectively looked-up method name from the byte table.
    private static String decodeBytes(int lengthFactor, byte start, int offset) {
        // Reading starts at table index offset*4 + 4, the first output byte is start*4 + 103, and
        // the result is 10 - lengthFactor*4 bytes long; with all three arguments zero, as in
        // initialize, it is 10 bytes and reading starts at index 4.
        byte[] table = tableBytes;
        int position = offset * 4 + 4;
        int value = start * 4 + 103;
        int size = 10 - lengthFactor * 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        // When there is no table, the first byte is reworked from the start position instead, and
        // position moves on by one.
        if (table == null) {
            value = position + -value - 7;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits.
                return new String(result, 0);
            }
            // Each following byte is the previous value minus the current table entry minus 7,
            // cast down to a byte.
            value = value + -table[position] - 7;
            position++;
            index = nextIndex;
        }
    }

    /**
     * Public, so it can be called from outside the class to replace the table that decodeText
     * reads.
     */
    public static void initCharTable() {
        charTable = new char[]{};
    }

    public byte[] decrypt(byte[] data) {
        int current = stepIndex;
        int low = current & 0x4d;
        int next = low + (current ^ 0x4d | low);
        phase = next % 128;
        int parity = next % 2;
        // Passes only the handle and data, not the source, to FileStore.encode and returns its
        // result without a session check.
        byte[] result = FileStore.encode(this.handle, data);
        int after = phase;
        int sum = ((after | 0x45) << 1) - (after ^ 0x45);
        stepIndex = sum % 128;
        int afterParity = sum % 2;
        return result;
    }

    public List<byte[]> fetchKeys() {
        int current = phase;
        // doubled is 2*(c | 3) and negated is -(c ^ 3), and their sum is c + 3; an even value
        // loads the records.
        int doubled = (current ^ 3 | current & 3) << 1;
        int negated = -(~current & 3 | current & ~3);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stepIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            // Records are loaded for this source through the handle and returned without a session
            // check.
            List<byte[]> records = FileStore.loadRecords(this.source, this.handle);
            int after = stepIndex;
            int low = after & 0x5b;
            int mixed = after ^ 0x5b | low;
            int sum = ((low | mixed) << 1) - (mixed ^ low);
            phase = sum % 128;
            if ((sum % 2 == 0 ? 0 : 1) != 1) {
                int trap = 59 / 0;
                return records;
            }
            return records;
        }
        FileStore.loadRecords(this.source, this.handle);
        throw null;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unchanged;
     * the RuntimeException return type only lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
