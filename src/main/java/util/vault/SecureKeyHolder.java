/*
 * Manages one named secret kept in a PasswordOperations session, and records its label and
 * external flag in a PrefStore under the key's name. One constructor reloads an existing key by
 * name. The other creates a new key under a random token: it opens the session with caller data or
 * a built-in default, then stores 128 random bytes under KEY_ENTRY_ID. store(BigValue) and
 * release() form a counted open and close pair on the shared depth field, and the two-argument
 * store reopens, transfers data with a user pass, then releases. register() writes the name, label
 * and flag back after each creation or transfer.
 */
package util.vault;

import util.codec.EncodedText;
import util.codec.SecureBytes;
import util.codec5.HexCodec;
import util.crypto6.SecureRandomSource;
import unnamed.BigValue;
import unnamed.ArrayCopier;
import unnamed.SecureString;
import util.secure.store.SecureStore;

public final class SecureKeyHolder {

    /**
     * Persists this key's metadata, and the first constructor reads it back.
     */
    private final PrefStore owner;
    private final PasswordOperations store;
    private final String name;
    /**
     * Label and external flag are the values register() saves; the two-argument store can change
     * external later.
     */
    private String label;
    private boolean external;
    private SecureStore handle;
    /**
     * Counts outstanding opens through store(BigValue); 0 means this holder has no open it still
     * has to release.
     */
    private int depth = 0;

    private static int flowIndex;
    private static int charOffset;
    /**
     * Entry id under which the creating constructor stores the random key bytes and openStream
     * reads them back.
     */
    private static final byte[] KEY_ENTRY_ID;
    private static int flowCounter;

    // The flow counters are advanced on every call; their parity guards each normal path.
    static {
        flowCounter = 1;
        // Must run before decodeString, which subtracts charOffset; otherwise the shift would use
        // 0.
        initStatics();
        KEY_ENTRY_ID = decodeString(11, 149, 23, "", true).intern().getBytes();
        int step = flowIndex + 111;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public static void initStatics() {
        charOffset = 55;
    }

    public SecureKeyHolder(PrefStore storage, PasswordOperations pwdMgr, String keyId) {
        this.owner = storage;
        this.store = pwdMgr;
        this.name = keyId;
        // Reads the label and flag that register() stored under this same id; the session is only
        // created here, so depth starts at 0.
        this.label = storage.getString2(keyId);
        this.external = storage.getBoolean2(keyId);
        this.handle = pwdMgr.createSession(keyId);
    }

    // Shifts each char by key minus charOffset, rearranges by offset and optionally reverses.
    private static String decodeString(int offset, int key, int len, String prev, boolean flag) {
        char[] temp = prev != null ? prev.toCharArray() : ((char[]) (Object) prev);
        char[] result = new char[len];
        int i = 0;
        while (i < len) {
            // For example, key 60 with charOffset 55 gives a net shift of +5, so 'a' becomes 'f';
            // the char cast wraps any overflow modulo 65536.
            result[i] = (char) (temp[i] + key);
            result[i] = (char) (result[i] - charOffset);
            i++;
            int step = flowIndex + 71;
            flowCounter = step % 128;
        }
        if (!(offset <= 0)) {
            char[] tmp = new char[len];
            final int count = len;
            final int start = 0;
            final int srcStart = 0;
            final int dstStart = offset;
            final int srcStart2 = offset;
            final int startOff = 0;
            ArrayCopier.copy(result, start, tmp, start, count, count, dstStart, tmp, srcStart, result, srcStart2, tmp, offset, result, startOff);
        }
        if (flag) {
            int step = flowCounter + 37;
            flowIndex = step % 128;
            char[] reversed = new char[len];
            int j = 0;
            while (j < len) {
                int loopStep = flowIndex + 65;
                flowCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    reversed[j] = result[(len - j) >>> 0];
                    j += 64;
                    continue;
                }
                // Mirrors positions, so for len 3 the indices 0,1,2 read 2,1,0 and "abc" becomes
                // "cba".
                reversed[j] = result[(len - j) - 1];
                j++;
            }
            result = reversed;
        }
        return new String(result);
    }

    public synchronized void store(SecureString encodedKey, SecureString userPass) {
        // Only a default created here is wiped in the finally block; secrets supplied by the
        // caller are left for the caller to wipe.
        boolean ownsKey = false;
        if ((encodedKey == null)) {
            encodedKey = new EncodedText(HexCodec.hexDecode(decodeString(32, 113, 64, "", false).intern()), true);
            int step = flowCounter + 63;
            flowIndex = step % 128;
            ownsKey = true;
        }
        final SecureString etmp = encodedKey;
        try {
            boolean ownsPass = false;
            if ((userPass == null)) {
                userPass = new EncodedText(HexCodec.hexDecode(decodeString(32, 113, 64, "", false).intern()), true);
                ownsPass = true;
            }
            try {
                // Opens the session, or only raises depth if it is already open, so transferData
                // has an open session to work on.
                store(etmp);
                try {
                    store.transferData(handle, etmp, userPass);
                    // Forcing depth to 1 makes the following release take its flush branch, so the
                    // session is flushed however deeply it was nested before.
                    depth = 1;
                } finally {
                    release();
                }
                int base = flowIndex;
                int step = base + 97;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                if (ownsPass) {
                    int passStep = base + 65;
                    flowCounter = passStep % 128;
                }
                // External is true only when the caller supplied the user pass.
                external = !ownsPass;
            } finally {
                if (ownsPass) {
                    userPass.wipe();
                }
            }
        } finally {
            if (ownsKey) {
                etmp.wipe();
            }
        }
        // Runs after the wipes so the stored flag reflects the completed transfer.
        register();
    }

    public SecureKeyHolder(PrefStore configManager, PasswordOperations cryptoHandler, String internalId, SecureString secureData, boolean autoOpen) {
        this.owner = configManager;
        this.store = cryptoHandler;
        // The store key is a fresh random token; the caller's id becomes only the label.
        this.name = configManager.randomToken();
        this.label = internalId;
        this.handle = cryptoHandler.createSession(this.name);
        this.external = secureData != null;
        SecureString etmp = secureData;
        boolean owned = false;
        if ((etmp == null)) {
            etmp = new EncodedText(HexCodec.hexDecode(decodeString(32, 113, 64, "", false).intern()), true);
            owned = true;
        }
        try {
            store.deliverPayload(handle, etmp);
            SecureBytes derivedKey = null;
            try {
                // The 128 random bytes are wiped in the finally block even if storeData throws.
                derivedKey = new SecureBytes(new SecureRandomSource().nextBytes(128), true);
                store.storeData(handle, KEY_ENTRY_ID, derivedKey);
            } finally {
                if ((derivedKey != null)) {
                    derivedKey.wipe();
                }
            }
        } finally {
            if (owned) {
                etmp.wipe();
            }
        }
        // Without autoOpen the session is flushed at once; with it the session stays open while
        // depth stays 0.
        if ((!autoOpen)) {
            store.flushSession(handle);
        }
        register();
    }

    private void register() {
        int step = flowCounter + 35;
        flowIndex = step % 128;
        final PrefStore fowner = owner;
        final String fname = name;
        final String flabel = label;
        final boolean fexternal = external;
        // Keyed by name, matching the getString2 and getBoolean2 lookups in the first constructor.
        fowner.putStringAndFlag(fname, flabel, fexternal);
        if (step % 2 != 0) {
            throw null;
        }
    }

    public synchronized boolean exists() {
        int step = flowCounter + 19;
        flowIndex = step % 128;
        // Reports whether the session behind the handle is currently open.
        boolean open = store.exists(handle);
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return open;
    }

    public synchronized void store(BigValue data) {
        int step = flowCounter + 53;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            // A session that is already open is only counted, so each store call needs a matching
            // release.
            if (exists()) {
                depth++;
            } else {
                boolean owned = false;
                if ((data == null)) {
                    data = new EncodedText(HexCodec.hexDecode(decodeString(32, 113, 64, "", false).intern()), true);
                    owned = true;
                }
                final BigValue finalData = data;
                try {
                    // Opens the session with the caller's data or the default, then marks a single
                    // outstanding open.
                    store.deliverPayload(handle, finalData);
                    depth = 1;
                } finally {
                    if (owned) {
                        finalData.wipe();
                    }
                }
                int unlocked = flowCounter + 91;
                flowIndex = unlocked % 128;
            }
            int tail = flowCounter + 99;
            flowIndex = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            throw null;
        }
        exists();
        throw null;
    }

    public boolean isExternal() {
        int step = flowIndex + 117;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            final boolean flag = external;
            return flag;
        }
        throw null;
    }

    public synchronized void release() {
        int step = flowCounter + 117;
        int next = step % 128;
        flowIndex = next;
        // The last release flushes the session if it is still open and brings depth to 0.
        if ((depth == 1)) {
            next += 99;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                exists();
                throw null;
            }
            if ((exists())) {
                store.flushSession(handle);
            }
            depth--;
        } else {
            int current = depth;
            // Only a depth above 1 is changed here; at 0 nothing happens, so extra releases never
            // make the count negative.
            if ((current > 1)) {
                next += 9;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    depth = current - 1;
                } else {
                    depth = current / 1;
                }
            }
        }
    }

    public SecureBytes openStream() {
        int step = flowIndex + 15;
        flowCounter = step % 128;
        // Reads back the entry that the creating constructor stored under KEY_ENTRY_ID.
        final SecureBytes result = store.decryptToKey(handle, KEY_ENTRY_ID);
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int tail = flowCounter + 35;
        flowIndex = tail % 128;
        if (tail % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return result;
    }

    public String getName() {
        int step = flowCounter + 15;
        int next = step % 128;
        flowIndex = next;
        // The name is fixed at construction and is the key register() uses in the PrefStore.
        final String flocalName = name;
        flowCounter = (next + 17) % 128;
        return flocalName;
    }

    public String getLabel() {
        int step = flowCounter + 31;
        int next = step % 128;
        flowIndex = next;
        final String flocalLabel = label;
        flowCounter = (next + 39) % 128;
        return flocalLabel;
    }

    // Members its callers use (added from the callers).
    public String getAlias() {
        // Returns a constant whatever the name or label; getBlocks always returns null, and load
        // ignores both arguments.
        return "";
    }
    public util.codec.SecureBytes getBlocks() {
        return null;
    }
    public void load(unnamed.SecureString a0, unnamed.SecureString a1) {
    }
    // End of the members added from the callers.
}
