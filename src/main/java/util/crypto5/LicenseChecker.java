/*
 * Derives several AES keys, keeps them in memory, protects them with a KeyStoreVault entry, and
 * offers single-layer and three-layer encrypt and decrypt calls over them. activate reads key
 * material from a CipherSession and calls loadLicense, which creates or opens the vault entry
 * named by keyAlias. From that result activate derives the main key (mixKeyBlocks), a device-bound
 * middle key (deriveCipherKey) and an outer key (storeIv). Each key is held XOR-masked or permuted
 * in an instance field and unmasked into a fresh array per call, which the caller wipes. Each
 * derivation salts itself with its own 16-byte slice of the 64-byte scratchKey that begins the
 * vault entry, so activate must run before any layered call.
 */
package util.crypto5;

import android.content.Context;

import unnamed.BitMixer;
import unnamed.StringTables;
import util.secure.core.AppContextHolder;
import util.secure.core.CipherSession;
import util.secure.core.api.KeyFormat;
import util.secure.core.SecureException;
import util.bytes.crypt.ByteOps;
import util.bytes.crypt.Guard;
import util.cipher5.AesCipher;
import util.cipher5.CipherHelper;
import util.deviceid.DeviceIdProvider;
import util.io.buffers.ByteProvider;
import util.secure.core.source.ByteSupplier;

/**
 * Instances share the static tables and the two counters; the instance fields hold one derived key
 * set at a time, replaced by each activate or deactivate.
 */
class LicenseChecker {
    /**
     * Byte table read by decodeMethodName, which yields the class and method names for
     * invokeArrayMethod and for the reflective calls in loadLicense and decryptWithKey.
     */
    private static byte[] classTable = null;
    /**
     * Multiplier set by loadCharTable; decodeString XORs each character with its index times this
     * value.
     */
    private static long seedLong;
    /**
     * Byte table read by decodeClassName, which yields the names used by unwrapFailure and by the
     * first reflective call in loadLicense.
     */
    private static byte[] methodTable = null;
    /**
     * Holds 522 characters from loadCharTable; the decodeString calls in this class read
     * back-to-back slices of it, from 0 to 72, 72 to 98 and so on up to 443 to 522.
     */
    private static char[] charTable;
    private static int methodTableKey;
    private static int classTableKey;
    // Counters that drive the opaque branches throughout this class.
    private static int offset;
    /**
     * Second counter. Most methods set one counter from the other plus a positive constant,
     * reduced mod 128, so both stay within 0 to 127.
     */
    private static int phase;
    /**
     * Prefix and mask pairs are joined by buildSalt as prefix[i] ^ mask[i]. The keySalt pair
     * serves mixKeyBlocks, the cipherSalt pair deriveCipherKey and the plainSalt pair storeIv.
     */
    private static final byte[] keySaltPrefix;
    private static final byte[] keySaltMask;
    private static final byte[] cipherSaltPrefix;
    private static final byte[] cipherSaltMask;
    private static final byte[] plainSaltPrefix;
    private static final byte[] plainSaltMask;
    /**
     * Turned into a String with the platform default charset to name the vault entry in
     * loadLicense and changeSecret.
     */
    private static final byte[] keyAlias;
    /**
     * activate passes these three blobs as the tail salt input: defaultKey to mixKeyBlocks,
     * defaultIv to deriveCipherKey, defaultSalt to storeIv. Despite their names, all three act
     * only as salt material.
     */
    private static final byte[] defaultKey;
    private static final byte[] defaultIv;
    private static final byte[] defaultSalt;
    /**
     * Random permutation mask built by deriveCipherKey; unmaskCipherBlock unpermutes cipherText
     * with it.
     */
    private byte[] macKey;
    /**
     * Main key from mixKeyBlocks, stored XORed with tagBuffer; unmaskKeyBlock undoes the XOR on a
     * copy.
     */
    private byte[] encryptedKey;
    /**
     * The 64-byte block that begins every vault entry. encodeInternal uses bytes 0 to 15 as salt,
     * mixKeyBlocks bytes 16 to 31, deriveCipherKey bytes 32 to 47 and storeIv bytes 48 to 63.
     */
    private byte[] scratchKey;
    /**
     * Permutation mask for plainText, set by storeIv.
     */
    private byte[] ivBlock;
    /**
     * Middle-layer key from deriveCipherKey, kept permuted with macKey.
     */
    private byte[] cipherText;
    /**
     * Outer-layer key, the hash produced by storeIv, kept permuted with ivBlock.
     */
    private byte[] plainText;
    /**
     * Random XOR mask of the same length as encryptedKey, replaced on each mixKeyBlocks call.
     */
    private byte[] tagBuffer;
    /**
     * Vault opened by the constructor; it holds the entry with scratchKey and the wrapped secret.
     */
    private KeyStoreVault store;

    static {
        // Order matters here. initTableB reads phase, so it runs after the counters are set.
        // loadCharTable must finish before any decodeString call.
        initTableA();
        offset = 0;
        phase = 1;
        loadCharTable();
        initTableB();

        keySaltPrefix = new byte[]{};
        keySaltMask = new byte[]{};
        cipherSaltPrefix = new byte[]{};
        cipherSaltMask = new byte[]{};
        plainSaltPrefix = new byte[]{};
        plainSaltMask = new byte[]{};
        keyAlias = new byte[]{};

        defaultKey = Blobs.blobOne;
        defaultIv = Blobs.blobTwo;
        defaultSalt = Blobs.blobThree;

        // Worked values: initTableB leaves phase at (56 + 87) % 128 = 15, so marker is 36, offset
        // becomes 36, and the even parity lets initialisation finish normally.
        int marker = phase + 21;
        offset = marker % 128;
        if ((marker % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Only opens the vault with the phrase; no key is derived until activate or deactivate runs.
     * Vault errors surface as SecureException.
     */
    public LicenseChecker(String phrase) throws SecureException {
        store = new KeyStoreVault(phrase);
    }

    /**
     * Returns the unpermuted outer key from unmaskPlainBlock; encryptLayered and decryptLayered
     * wipe the returned array after use.
     */
    private byte[] fetchPlainBlock() {
        int marker = offset + 31;
        phase = marker % 128;
        byte[] pack;
        if ((marker % 2 == 0 ? 1 : 0) != 1) {
            pack = unmaskPlainBlock();
        } else {
            pack = unmaskPlainBlock();
            int unused = 7 / 0;
        }
        int after = phase + 101;
        offset = after % 128;
        if ((after % 2 != 0 ? 4 : 42) == 42) {
            return pack;
        }
        throw null;
    }

    /**
     * Produces the middle-layer key by unpermuting cipherText with macKey, reversing the permute
     * step in deriveCipherKey.
     */
    private byte[] unmaskCipherBlock() {
        try {
            int marker = offset + 37;
            int current = marker % 128;
            phase = current;
            byte[] block;
            byte[] clean;
            int limit;
            int bound;
            if ((marker % 2 == 0 ? 0 : 1) != 1) {
                block = cipherText;
                clean = new byte[block.length];
                limit = block.length;
                bound = 1;
            } else {
                block = cipherText;
                clean = new byte[block.length];
                limit = block.length;
                bound = 0;
            }
            current += 120;
            int step = current - 1;
            int stepped = step % 128;
            offset = stepped;
            int mixed = stepped + 11;
            phase = mixed % 128;
            invokeArrayMethod(block, bound, clean, bound, limit);
            // The returned key comes from cipherText and macKey; callers wipe it once the layered
            // operation finishes.
            return ByteOps.unpermute(cipherText, macKey);
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Returns a 16-byte secret from the vault entry, creating the entry on first use. Two
     * reflective calls decide the path: the first runs on the Context with licenseName, and the
     * second runs on its result and returns a boolean. When that boolean is false, a new random
     * secret is wrapped and written; otherwise the stored secret is unwrapped. The result is empty
     * when there is no Context or no handle. Either vault path leaves scratchKey set, which the
     * other derivations need.
     */
    private byte[] loadLicense(String licenseName, CipherSession sess) {
        try {
            int marker = phase + 91;
            offset = marker % 128;
            // sess must be a SessionResult; any other CipherSession fails here with a
            // ClassCastException that throwChecked rethrows.
            byte[] data = ((SessionResult) sess).getKeyMaterial();
            // Null or empty key material falls through to the SecureException with code 10311 at
            // the end of the method.
            if (data != null) {
                int next = offset + 0x7d;
                phase = next % 128;
                if (data.length != 0) {
                    String alias = new String(keyAlias);
                    Context context = AppContextHolder.getInstance().getContext();
                    // Without a Context, and below without a handle, the method returns an empty
                    // array and touches neither the vault nor scratchKey.
                    if (context != null) {
                        Object handle;
                        try {
                            Object[] params = new Object[]{licenseName};
                            byte[] table = methodTable;
                            byte first = table[38];
                            // Class and method names come from decodeClassName over methodTable;
                            // the method takes one String and is invoked on the Context with
                            // licenseName.
                            Class<?> type = Class.forName(decodeClassName((byte) (first + 1), (byte) -first, (byte) first));
                            byte second = table[5];
                            handle = type.getMethod(decodeClassName(second, (byte) (second - 2), (byte) -table[30]),
                                    String.class).invoke(context, params);
                        } catch (Throwable failure) {
                            // Reflection wraps exceptions from the target method, so the cause is
                            // rethrown when present.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        if (handle != null) {
                            int step = offset + 65;
                            int stepped = step % 128;
                            phase = stepped;
                            int mixed = stepped + 0x25;
                            int shifted = mixed % 128;
                            offset = shifted;
                            int after = shifted + 0xf;
                            phase = after % 128;
                            boolean checkPassed;
                            try {
                                byte[] table = classTable;
                                byte first = table[11];
                                // The second lookup uses decodeMethodName over classTable; it
                                // calls a no-argument method on the handle and unboxes the result
                                // as a Boolean.
                                Class<?> type = Class.forName(decodeMethodName(first, (byte) (first | 0x1d), table[9]));
                                byte second = (byte) -table[33];
                                checkPassed = ((Boolean) type.getMethod(
                                        decodeMethodName(second, (byte) (second ^ 0x30 | second & 0x30), table[26]))
                                        .invoke(handle)).booleanValue();
                            } catch (Throwable failure) {
                                throw unwrapFailure(failure);
                            }
                            // A false result starts the creation path, which writes a fresh entry
                            // and returns its new secret.
                            if (!checkPassed) {
                                byte[] bufEncryptedKey = null;
                                byte[] aux1 = null;
                                byte[] xorKey = null;
                                byte[] ostreamer = null;
                                try {
                                    // A fresh 64-byte scratchKey is made, and its first 16 bytes
                                    // salt the key that encodeInternal derives from the session
                                    // material.
                                    scratchKey = AesCipher.randomBytes(64);
                                    bufEncryptedKey = encodeInternal(data, scratchKey, ((SessionResult) sess).getFormat());
                                    // relayResult is handed aux1's 16 bytes through
                                    // invokeArrayMethod. The finally block wipes aux1, so
                                    // relayResult is the array returned to the caller.
                                    byte[] relayResult = new byte[16];
                                    aux1 = AesCipher.randomBytes(16);
                                    int length = aux1.length;
                                    int count = phase + 0x2f;
                                    offset = count % 128;
                                    invokeArrayMethod(aux1, 0, relayResult, 0, length);
                                    // The new secret is encrypted under the derived key with a
                                    // zero IV and no MAC.
                                    xorKey = unwrapKey(bufEncryptedKey, aux1, false);
                                    byte[] salt = scratchKey;
                                    // Entry layout is scratchKey (64 bytes) followed by the
                                    // encrypted secret; the reading path below splits the entry at
                                    // offset 64.
                                    ostreamer = new byte[xorKey.length + salt.length];
                                    int saltLength = salt.length;
                                    int forward = offset + 101;
                                    phase = forward % 128;
                                    invokeArrayMethod(salt, 0, ostreamer, 0, saltLength);
                                    int position = scratchKey.length;
                                    int encryptedLength = xorKey.length;
                                    int last = phase + 3;
                                    offset = last % 128;
                                    invokeArrayMethod(xorKey, 0, ostreamer, position, encryptedLength);
                                    store.writeKeyStore(alias, ostreamer);
                                    return relayResult;
                                } finally {
                                    // Temporaries are wiped even on failure; scratchKey is kept
                                    // because mixKeyBlocks, deriveCipherKey and storeIv still read
                                    // its other slices.
                                    ByteOps.wipe(bufEncryptedKey, aux1, xorKey, ostreamer);
                                }
                            }

                            byte[] indRedlic = store.loadEntry(alias);
                            // 80 is the 64-byte scratch prefix plus at least one 16-byte AES
                            // block. For example, a 96-byte entry splits into 64 bytes of salt and
                            // 32 bytes of ciphertext.
                            if (indRedlic.length < 80) {
                                throw new SecureException(decodeString(356, '\0', 24).intern(), 10401);
                            }
                            // The stored 64 bytes become scratchKey, so every later derivation
                            // uses the same salts as when the entry was written.
                            byte[] rawGuard = scratchKey = new byte[64];
                            int count = phase + 0x21;
                            offset = count % 128;
                            invokeArrayMethod(indRedlic, 0, rawGuard, 0, 64);
                            byte[] bufEncryptedKey = null;
                            try {
                                // The same session material and format, with the stored salt,
                                // reproduce the wrapping key. Mismatched material ends in code
                                // 10501 (decryption threw) or 10502 (null result).
                                bufEncryptedKey = encodeInternal(data, scratchKey, ((SessionResult) sess).getFormat());
                                int length = indRedlic.length - 64;
                                byte[] cutBuff = new byte[length];
                                invokeArrayMethod(indRedlic, 64, cutBuff, 0, length);
                                byte[] objDeciphered;
                                try {
                                    // Any exception from decryption is replaced by a
                                    // SecureException with code 10501, and the original exception
                                    // is not attached.
                                    objDeciphered = decryptWithKey(bufEncryptedKey, cutBuff, false);
                                } catch (Exception ex) {
                                    throw new SecureException(decodeString(380, '\0', 16).intern(), 10501);
                                }
                                int forward = phase + 5;
                                offset = forward % 128;
                                if ((forward % 2 != 0 ? 77 : 14) == 77) {
                                    int unused = 98 / 0;
                                }
                                if (objDeciphered == null) {
                                    throw new SecureException(decodeString(380, '\0', 16).intern(), 10502);
                                }
                                int last = offset + 95;
                                phase = last % 128;
                                return objDeciphered;
                            } finally {
                                // Wipes the derived key and the whole loaded entry, whether or not
                                // decryption succeeded.
                                ByteOps.wipe(bufEncryptedKey, indRedlic);
                            }
                        }
                    }
                    return new byte[0];
                }
            }
            throw new SecureException(decodeString(310, '\0', 46).intern(), 10311);
        } catch (Throwable undeclared) {
            // throwChecked rethrows the caught throwable unchanged, including the checked
            // SecureException, which this method does not declare.
            throw throwChecked(undeclared);
        }
    }

    /**
     * Thin wrapper: the main-key work is in mixKeyBlocks, and this method only advances the
     * counters around it.
     */
    private void checkBlocks(byte[] secret, byte[] salt) {
        int marker = phase + 69;
        offset = marker % 128;
        mixKeyBlocks(secret, salt);
        int after = offset + 0x73;
        phase = after % 128;
        if ((after % 2 == 0 ? 63 : 7) != 63) {
            return;
        }
        int unused = 40 / 0;
    }

    /**
     * Derives a 128-bit-length key from the secret, salted with the first 16 bytes of addrBlock;
     * only the iteration count depends on format. Example: MEMORY gives 8000 iterations, SETTINGS
     * or null gives 5000, JVM keeps 3. A key written under one format therefore unwraps only under
     * a format with the same count, such as null and SETTINGS. An unlisted format throws code
     * 10902.
     */
    private byte[] encodeInternal(byte[] payOrTemplate, byte[] addrBlock, KeyFormat format) {
        try {
            int marker = offset + 125;
            int current = marker % 128;
            phase = current;
            byte[] scratchBuff;
            int length;
            if ((marker % 2 == 0 ? 0 : 1) != 1) {
                scratchBuff = new byte[113];
                length = 0;
            } else {
                length = 16;
                scratchBuff = new byte[16];
            }
            int mixed = current + 15;
            offset = mixed % 128;
            int iterations = 3;
            invokeArrayMethod(addrBlock, 0, scratchBuff, 0, length);
            // A null format is treated like SETTINGS.
            if (format == null) {
                int step = offset + 0x49;
                phase = step % 128;
                iterations = 5000;
            } else {
                switch (format) {
                    case JVM: {
                        int step = phase + 27;
                        offset = step % 128;
                        break;
                    }
                    case SETTINGS: {
                        int step = offset + 0x57;
                        phase = step % 128;
                        iterations = 5000;
                        break;
                    }
                    case MEMORY:
                        iterations = 8000;
                        break;
                    default:
                        throw new SecureException(decodeString(0, '\0', 72).intern(), 10902);
                }
            }
            return CipherHelper.deriveKey(payOrTemplate, scratchBuff, iterations, 128);
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Fills the 522-character table by decoding with ISO-8859-1 through StringTables.fill and sets
     * seedLong; decodeString depends on both.
     */
    public static void loadCharTable() {
        char[] buffer = new char[522];
        StringTables.fill("", "ISO-8859-1", buffer, 0, 522);
        charTable = buffer;
        seedLong = 6541653308684710772L;
    }

    /**
     * Produces the outer key by unpermuting plainText with ivBlock, reversing the permute step in
     * storeIv.
     */
    private byte[] unmaskPlainBlock() {
        try {
            int marker = offset + 57;
            int current = marker % 128;
            phase = current;
            byte[] block = plainText;
            byte[] flipBuff = new byte[block.length];
            int length = block.length;
            int mixed = current + 0x17;
            int stepped = mixed % 128;
            offset = stepped;
            int after = stepped + 7;
            phase = after % 128;
            invokeArrayMethod(block, 0, flipBuff, 0, length);
            return ByteOps.unpermute(plainText, ivBlock);
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Full key setup. After the Guard check, loadLicense fetches the secret and sets scratchKey.
     * The main key is then derived from the secret, the middle key from the session's
     * ByteProvider, and the outer key from its ByteSupplier. The secret ba is filled with -1 in
     * the finally block, even if a derivation throws.
     */
    public void activate(String specialtyClass, CipherSession sess) {
        try {
            int marker = phase + 81;
            offset = marker % 128;
            if ((marker % 2 != 0 ? 56 : 78) == 78) {
                // When Guard.isActive() is true, a SecureException with no code is thrown before
                // any key work.
                if (Guard.isActive()) {
                    throw new SecureException(decodeString(72, '\0', 26).intern());
                }
                byte[] ba = loadLicense(specialtyClass, sess);
                try {
                    checkBlocks(ba, defaultKey);
                    // The parameter may be null; deriveCipherKey then falls back to
                    // DeviceIdProvider.
                    loadKey(defaultIv, (ByteProvider) ((SessionResult) sess).getParameter(decodeString(98, '\ue288', 40).intern()));
                    // A null ByteSupplier likewise makes storeIv use DeviceIdProvider.
                    loadIv(defaultSalt, (ByteSupplier) ((SessionResult) sess).getParameter(decodeString(138, '\u7538', 39).intern()));
                } finally {
                    ByteOps.fillMinusOne(ba);
                }
                int current = phase;
                int mixed = current + 0x63;
                offset = mixed % 128;
                int after = current + 81;
                offset = after % 128;
                return;
            }
            Guard.isActive();
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Returns the unpermuted middle-layer key; callers wipe it after use.
     */
    private byte[] fetchCipherBlock() {
        int marker = offset + 0x45;
        phase = marker % 128;
        byte[] pack = unmaskCipherBlock();
        int after = phase + 47;
        offset = after % 128;
        if ((after % 2 != 0 ? 93 : 0) != 0) {
            int unused = 52 / 0;
        }
        return pack;
    }

    /**
     * Reverses encryptWithIv: it expects a 16-byte IV prefix and a MAC on the innermost layer.
     */
    public byte[] decryptWithIv(byte[] data) {
        int marker = phase + 113;
        offset = marker % 128;
        byte[] result = decryptLayered(data, true, true);
        int after = offset + 0x1b;
        phase = after % 128;
        return result;
    }

    /**
     * Builds the two inner layers. The data is encrypted under innerKey, the main key, with an
     * optional MAC. The result is then encrypted again under outerKey, which callers pass as the
     * middle-layer key. A null or empty inner result yields null.
     */
    private byte[] encryptInner(byte[] outerKey, byte[] innerKey, byte[] data, boolean withMac) {
        int marker = phase + 77;
        offset = marker % 128;
        int parity = marker % 2;
        encrypted:
        {
            byte[] inner = unwrapKey(innerKey, data, withMac);
            if ((parity != 0 ? 1 : 0) != 0) {
                int unused = 76 / 0;
            }
            if (inner == null) {
                break encrypted;
            }
            if ((inner.length == 0 ? 61 : 7) == 7) {
                // Uses a zero IV, the same one decryptInner assumes, and fills it with -1
                // afterwards.
                byte[] iv = AesCipher.zeroBlock();
                byte[] result;
                try {
                    result = AesCipher.encryptAll(outerKey, inner, iv);
                } finally {
                    ByteOps.fillMinusOne(iv);
                }
                int after = offset + 0x75;
                phase = after % 128;
                return result;
            }
        }
        int after = phase + 0x4b;
        offset = after % 128;
        return null;
    }

    /**
     * Builds each character i as charTable[start + i] ^ (i * seedLong) ^ key, truncated to 16
     * bits. For example, start 380 with length 16 reads charTable[380] to charTable[395]; a key of
     * '\0' leaves only the index term.
     */
    private static String decodeString(int start, char key, int length) {
        int marker = offset + 117;
        phase = marker % 128;
        int index = 0;
        char[] felid = new char[length];
        while (index < length) {
            int step = phase + 43;
            offset = step % 128;
            if ((step % 2 != 0 ? 49 : 52) != 49) {
                felid[index] = (char) (int) (charTable[start + index] ^ index * seedLong ^ key);
                index++;
                continue;
            }
            long value = charTable[start << index];
            felid[index] = (char) (int) (index % seedLong * value % key);
            index += 94;
        }
        return new String(felid);
    }

    /**
     * Like activate, but it re-derives only the main key from loadLicense's secret. The middle and
     * outer keys keep whatever earlier activate calls set.
     */
    public void deactivate(String specialtyClass, CipherSession sess) {
        try {
            int marker = offset + 47;
            phase = marker % 128;
            if ((marker % 2 == 0 ? 40 : 53) == 53) {
                if (Guard.isActive()) {
                    throw new SecureException(decodeString(72, '\0', 26).intern());
                }
                byte[] ba = loadLicense(specialtyClass, sess);
                try {
                    checkBlocks(ba, defaultKey);
                } finally {
                    ByteOps.fillMinusOne(ba);
                }
                int after = offset + 0x59;
                phase = after % 128;
                return;
            }
            Guard.isActive();
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Reverses encryptRaw: three layers, with no IV prefix and no inner MAC.
     */
    public byte[] decryptRaw(byte[] data) {
        int marker = offset + 0x67;
        phase = marker % 128;
        byte[] result = decryptLayered(data, false, false);
        int after = offset + 0x1b;
        phase = after % 128;
        return result;
    }

    /**
     * Three-layer encryption. The data is first encrypted under innerKey, the main key, and
     * optionally MACed. That result is encrypted under cipherKey with a zero IV, then under
     * outerKey. When withIv is set, a random IV is used and prepended. Null or empty intermediate
     * results return null.
     */
    private byte[] encryptBlocks(byte[] outerKey, byte[] cipherKey, byte[] innerKey, byte[] data, boolean withMac,
            boolean withIv) {
        try {
            int marker = phase + 0x6b;
            offset = marker % 128;
            byte[] pack = encryptInner(cipherKey, innerKey, data, withMac);
            if (pack != null) {
                int current = phase;
                int mixed = current + 0x55;
                offset = mixed % 128;
                if (pack.length != 0) {
                    // Without withIv, the outer layer also uses a zero IV, so equal input with
                    // equal keys gives equal output.
                    if (!withIv) {
                        byte[] iv = AesCipher.zeroBlock();
                        byte[] clatter;
                        try {
                            clatter = AesCipher.encryptAll(outerKey, pack, iv);
                        } finally {
                            ByteOps.fillMinusOne(iv);
                        }
                        int after = phase + 0x27;
                        offset = after % 128;
                        if ((after % 2 != 0 ? 88 : 58) != 88) {
                            return clatter;
                        }
                        int unused = 92 / 0;
                        return clatter;
                    }
                    int step = current + 113;
                    offset = step % 128;
                    // This local ivBlock shadows the instance field of the same name. The random
                    // IV occupies result[0..16), and the ciphertext follows at offset 16.
                    byte[] ivBlock = AesCipher.newIv();
                    try {
                        byte[] payload = AesCipher.encryptAll(outerKey, pack, ivBlock);
                        byte[] result = new byte[ivBlock.length + payload.length];
                        int forward = offset + 15;
                        int stepped = forward % 128;
                        phase = stepped;
                        int shifted = stepped + 0x21;
                        offset = shifted % 128;
                        invokeArrayMethod(ivBlock, 0, result, 0, 16);
                        int x = payload.length;
                        int next = offset + 47;
                        phase = next % 128;
                        invokeArrayMethod(payload, 0, result, 16, x);
                        int last = phase + 0x31;
                        offset = last % 128;
                        return result;
                    } finally {
                        // The IV is filled with -1 only after it was passed into result.
                        ByteOps.fillMinusOne(ivBlock);
                    }
                }
            }
            return null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Derives the middle-layer key. The password is the hash of a device identifier, from view or
     * from DeviceIdProvider when view is null. The salt is buildSalt over scratchKey bytes 32 to
     * 47 plus the given salt. The key is derived with 100 iterations at length 128 and then stored
     * permuted with a fresh random macKey.
     */
    private void deriveCipherKey(byte[] salt, ByteProvider view) {
        try {
            int current = phase;
            int marker = current + 0x77;
            offset = marker % 128;
            if ((marker % 2 != 0 ? 15 : 4) != 15) {
                byte[] deviceKey;
                if (view == null) {
                    deviceKey = DeviceIdProvider.getInstance().readBytes();
                    int counted = offset + 45;
                    phase = counted % 128;
                } else {
                    deviceKey = view.readBytes();
                    // A non-null view that yields nothing throws at once; the second check also
                    // covers an empty DeviceIdProvider result.
                    if (ByteOps.isNullOrEmpty(deviceKey)) {
                        throw new SecureException(decodeString(177, '\0', 31).intern());
                    }
                }
                if (ByteOps.isNullOrEmpty(deviceKey)) {
                    throw new SecureException(decodeString(208, '\0', 39).intern());
                }
                byte[] part = new byte[16];
                byte[] source = scratchKey;
                int step = phase + 105;
                offset = step % 128;
                invokeArrayMethod(source, 32, part, 0, 16);
                byte[] combined = buildSalt(part, salt, cipherSaltPrefix, cipherSaltMask);
                try {
                    cipherText = CipherHelper.deriveKey(CipherHelper.hash(deviceKey), combined, 100, 128);
                } finally {
                    // Wipes the salt, the scratch slice and the device identifier bytes, even when
                    // derivation throws.
                    ByteOps.wipe(combined, part, deviceKey);
                }
                int after = offset + 0x17;
                phase = after % 128;
                // Each call draws a new mask, so repeated activations never reuse a permutation.
                byte[] mask = macKey = ByteOps.toMask(ByteOps.randomize(new byte[cipherText.length]));
                cipherText = ByteOps.permute(cipherText, mask);
                return;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Thin wrapper that forwards to deriveCipherKey and updates the counters.
     */
    private void loadKey(byte[] k1, ByteProvider view) {
        int marker = phase + 73;
        offset = marker % 128;
        int flag = marker % 2 != 0 ? 11 : 22;
        deriveCipherKey(k1, view);
        if (flag == 11) {
            int unused = 95 / 0;
        }
    }

    /**
     * Derives the outer key as a single hash of buildSalt(scratchKey bytes 48 to 63, iv) followed
     * by the identifier bytes; no iterated derivation is used. The key is stored permuted with a
     * fresh ivBlock mask. A null supplier falls back to DeviceIdProvider, and an empty identifier
     * throws.
     */
    private void storeIv(byte[] iv, ByteSupplier keys) {
        try {
            int marker = phase + 111;
            offset = marker % 128;
            byte[] dupkey;
            if (keys != null) {
                dupkey = keys.readBytes();
                if (ByteOps.isNullOrEmpty(dupkey)) {
                    throw new SecureException(decodeString(247, '\u8c85', 24).intern());
                }
            } else {
                dupkey = DeviceIdProvider.getInstance().readBytes();
                int mixed = offset + 0x47;
                phase = mixed % 128;
            }
            if (ByteOps.isNullOrEmpty(dupkey)) {
                throw new SecureException(decodeString(271, '\u029c', 39).intern());
            }
            byte[] indigest = new byte[16];
            byte[] fragment = null;
            byte[] dread = null;
            try {
                byte[] source = scratchKey;
                int current = phase;
                int step = current + 51;
                offset = step % 128;
                int shifted = current + 0x5f;
                offset = shifted % 128;
                invokeArrayMethod(source, 48, indigest, 0, 16);
                fragment = buildSalt(indigest, iv, plainSaltPrefix, plainSaltMask);
                dread = new byte[fragment.length + dupkey.length];
                // Layout of dread: the salt fragment at [0, fragment.length), then the identifier
                // bytes.
                invokeArrayMethod(fragment, 0, dread, 0, fragment.length);
                int position = fragment.length;
                int keyLength = dupkey.length;
                int after = phase + 71;
                offset = after % 128;
                invokeArrayMethod(dupkey, 0, dread, position, keyLength);
                plainText = CipherHelper.hash(dread);
            } finally {
                // The identifier bytes are wiped as well, including those returned by a
                // caller-supplied ByteSupplier.
                ByteOps.wipe(fragment, dread, indigest, dupkey);
            }
            byte[] mask = ivBlock = ByteOps.toMask(ByteOps.randomize(new byte[plainText.length]));
            plainText = ByteOps.permute(plainText, mask);
            int last = offset + 89;
            phase = last % 128;
            if ((last % 2 != 0 ? 0 : 1) != 0) {
                int unused = 42 / 0;
            }
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Derives the main key. The password is secret followed by salt. The derivation salt is
     * buildSalt over scratchKey bytes 16 to 31 plus the same salt. Derivation uses 100 iterations
     * at length 256, and the result is stored XORed with a fresh random tagBuffer. Example: a
     * 16-byte secret and an n-byte salt give a 16 + n byte password.
     */
    private void mixKeyBlocks(byte[] secret, byte[] salt) {
        try {
            byte[] grid = new byte[secret.length + salt.length];
            int sA = secret.length;
            int current = phase;
            int mixed = current + 0x71;
            offset = mixed % 128;
            int marker = current + 61;
            offset = marker % 128;
            invokeArrayMethod(secret, 0, grid, 0, sA);
            int position = secret.length;
            int saltLength = salt.length;
            invokeArrayMethod(salt, 0, grid, position, saltLength);
            byte[] dupkey = new byte[16];
            byte[] source = scratchKey;
            int base = phase;
            int step = base + 5;
            offset = step % 128;
            int shifted = base + 0x51;
            offset = shifted % 128;
            invokeArrayMethod(source, 16, dupkey, 0, 16);
            byte[] fragment = buildSalt(dupkey, salt, keySaltPrefix, keySaltMask);
            try {
                encryptedKey = CipherHelper.deriveKey(grid, fragment, 100, 256);
            } finally {
                // The combined password, salt slice and fragment are wiped even if derivation
                // throws.
                ByteOps.wipe(dupkey, grid, fragment);
            }
            int after = offset + 0xb;
            phase = after % 128;
            if ((after % 2 == 0 ? 67 : 11) != 11) {
                byte[] mask = tagBuffer = AesCipher.randomBytes(encryptedKey.length);
                encryptedKey = ByteOps.xor(encryptedKey, mask);
                int unused = 31 / 0;
            } else {
                byte[] mask = tagBuffer = AesCipher.randomBytes(encryptedKey.length);
                encryptedKey = ByteOps.xor(encryptedKey, mask);
            }
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Single-layer decryption with the main key and no MAC; it reverses encrypt.
     */
    public byte[] decrypt(byte[] data) {
        int marker = phase + 0x27;
        offset = marker % 128;
        byte[] result = decryptWithMainKey(data, false);
        int after = offset + 0x53;
        phase = after % 128;
        return result;
    }

    /**
     * Decrypts data under key with a zero IV. Null or empty data or key returns null instead of
     * throwing. With withMac, the last 32 bytes are a tag over the ciphertext: the first half of
     * key decrypts and the second half authenticates. Example: 80 bytes of input give a 48-byte
     * body and a 32-byte tag, and a 32-byte key gives bytes 0 to 15 for AES and 16 to 31 for the
     * MAC.
     */
    private byte[] decryptWithKey(byte[] key, byte[] data, boolean withMac) {
        try {
            Class<?> byteArray = byte[].class;
            if (data != null) {
                int current = phase;
                int mixed = current + 0x2d;
                offset = mixed % 128;
                if (data.length != 0) {
                    int marker = current + 45;
                    int stepped = marker % 128;
                    offset = stepped;
                    if (marker % 2 != 0) {
                        throw null;
                    }
                    if (key != null && key.length != 0) {
                        // In MAC mode, input shorter than 32 bytes cannot hold a tag and yields
                        // null.
                        if (data.length < 32) {
                            int check = stepped + 0x31;
                            int checked = check % 128;
                            phase = checked;
                            if (check % 2 == 0) {
                                throw null;
                            }
                            if (withMac) {
                                int after = checked + 0x7d;
                                offset = after % 128;
                                return null;
                            }
                        }
                        if (withMac) {
                            int base = phase;
                            int step = base + 0x2b;
                            offset = step % 128;
                            int bodyLength = data.length - 32;
                            byte[] body = new byte[bodyLength];
                            int shifted = base + 0x75;
                            offset = shifted % 128;
                            invokeArrayMethod(data, 0, body, 0, bodyLength);
                            byte[] tag = new byte[32];
                            int mark = phase + 0xb;
                            offset = mark % 128;
                            invokeArrayMethod(data, bodyLength, tag, 0, 32);
                            byte[] iv = AesCipher.zeroBlock();
                            byte[] plain;
                            try {
                                plain = AesCipher.decrypt(key, 0, key.length / 2, body, iv);
                            } finally {
                                ByteOps.fillMinusOne(iv);
                            }
                            // The MAC is computed over the ciphertext body, matching the layout
                            // written by unwrapKey with withMac.
                            byte[] expected = CipherHelper.mac(key, key.length / 2, key.length / 2, body);
                            int verify = phase + 0x67;
                            offset = verify % 128;
                            boolean verified;
                            try {
                                Object[] args = new Object[]{tag, expected};
                                byte[] table = classTable;
                                byte first = table[11];
                                // The tag comparison is a reflective call to a static method
                                // taking two byte arrays and returning a boolean. Its class and
                                // name come from classTable.
                                verified = ((Boolean) Class.forName(decodeMethodName(first, table[54], first))
                                        .getMethod(decodeMethodName((byte) -table[33], (byte) 48, table[26]),
                                                byteArray, byteArray)
                                        .invoke(null, args)).booleanValue();
                            } catch (Throwable failure) {
                                throw unwrapFailure(failure);
                            }
                            // On a tag mismatch the already decrypted plaintext is discarded and
                            // null is returned.
                            if (!verified) {
                                int reject = phase + 13;
                                int rejected = reject % 128;
                                offset = rejected;
                                int after = rejected + 0x67;
                                phase = after % 128;
                                return null;
                            }
                            int accept = offset + 31;
                            phase = accept % 128;
                            if (accept % 2 != 0) {
                                return plain;
                            }
                            throw null;
                        }
                        // Without a MAC, the whole key decrypts the whole input.
                        byte[] iv = AesCipher.zeroBlock();
                        try {
                            return AesCipher.decryptAll(key, data, iv);
                        } finally {
                            ByteOps.fillMinusOne(iv);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Re-wraps the vault secret from the old secret to the new one. It returns false if no entry
     * exists and true after the entry is replaced. Null or empty arguments throw a SecureException
     * with no code. The format must match the one used when the entry was written, since it sets
     * the iteration count.
     */
    public boolean changeSecret(byte[] oldSecret, byte[] newSecret, KeyFormat format) {
        try {
            int current = phase;
            int marker = current + 0x33;
            offset = marker % 128;
            invalid:
            {
                if ((marker % 2 != 0 ? 41 : 19) == 41) {
                    int unused = 43 / 0;
                }
                if (oldSecret == null) {
                    break invalid;
                }
                int step = current + 0x23;
                int stepped = step % 128;
                offset = stepped;
                if ((step % 2 != 0 ? 1 : 0) == 1) {
                    throw null;
                }
                if (oldSecret.length != 0 && newSecret != null) {
                    stepped += 49;
                    phase = stepped % 128;
                    if (newSecret.length != 0) {
                        String alias = new String(keyAlias);
                        // No stored entry means there is nothing to re-wrap, so false is returned.
                        if (store.containsEntry(alias)) {
                            int mixed = phase + 0x11;
                            offset = mixed % 128;
                            byte[] oldKey = null;
                            byte[] entry = null;
                            byte[] stored = null;
                            byte[] newEncrypted = null;
                            byte[] newKey = null;
                            byte[] newEntry = null;
                            try {
                                // The current scratchKey is used rather than the entry's first 64
                                // bytes. loadLicense must therefore already have loaded or created
                                // this entry in this instance.
                                oldKey = encodeInternal(oldSecret, scratchKey, format);
                                entry = store.loadEntry(alias);
                                // Only the 64-byte prefix is checked here, unlike the 80-byte
                                // minimum in loadLicense.
                                if (entry.length < 64) {
                                    throw new SecureException(decodeString(356, '\0', 24).intern(), 10401);
                                }
                                int length = entry.length - 64;
                                stored = new byte[length];
                                int count = offset + 81;
                                phase = count % 128;
                                invokeArrayMethod(entry, 64, stored, 0, length);
                                byte[] secret = decryptWithKey(oldKey, stored, false);
                                if (secret == null) {
                                    throw new SecureException(decodeString(380, '\0', 16).intern(), 10502);
                                }
                                newKey = encodeInternal(newSecret, scratchKey, format);
                                newEncrypted = unwrapKey(newKey, secret, false);
                                byte[] salt = scratchKey;
                                // The new entry keeps the same 64-byte scratchKey, so the other
                                // derivations are unchanged, followed by the secret encrypted
                                // under the new key.
                                newEntry = new byte[salt.length + newEncrypted.length];
                                int forward = phase + 81;
                                offset = forward % 128;
                                invokeArrayMethod(salt, 0, newEntry, 0, 64);
                                int encryptedLength = newEncrypted.length;
                                int base = offset;
                                phase = (base + 65) % 128;
                                phase = (base + 107) % 128;
                                invokeArrayMethod(newEncrypted, 0, newEntry, 64, encryptedLength);
                                store.replaceEntry(alias, newEntry);
                                return true;
                            } catch (Exception ex) {
                                throw new SecureException(decodeString(380, '\0', 16).intern(), 10503);
                            } finally {
                                ByteOps.wipe(oldKey, entry, stored, newEncrypted, newKey, newEntry);
                            }
                        }
                        return false;
                    }
                }
            }
            throw new SecureException(decodeString(396, '\ubf2d', 47).intern());
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Thin wrapper that forwards to storeIv and updates the counters.
     */
    private void loadIv(byte[] salt, ByteSupplier source) {
        int marker = phase + 71;
        offset = marker % 128;
        int flag = marker % 2 != 0 ? 15 : 20;
        storeIv(salt, source);
        if (flag != 15) {
            return;
        }
        throw null;
    }

    /**
     * Returns a fresh copy of the main key with the tagBuffer XOR removed; the XOR is skipped when
     * tagBuffer is null.
     */
    private byte[] unmaskKeyBlock() {
        try {
            int marker = offset + 69;
            phase = marker % 128;
            byte[] block = encryptedKey;
            byte[] copy = new byte[block.length];
            int length = block.length;
            invokeArrayMethod(block, 0, copy, 0, length);
            byte[] mask = tagBuffer;
            if (mask != null) {
                int mixed = phase + 7;
                offset = mixed % 128;
                copy = ByteOps.xor(copy, mask);
            }
            int after = offset + 83;
            phase = after % 128;
            return copy;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    // Builds (prefix ^ mask) followed by middle and then tail.
    private byte[] buildSalt(byte[] middle, byte[] tail, byte[] prefix, byte[] mask) {
        try {
            int marker = phase + 0x33;
            offset = marker % 128;
            // Example: a 4-byte prefix, 16-byte middle and 10-byte tail give 30 bytes: masked
            // prefix at 0 to 3, middle at 4 to 19, tail at 20 to 29.
            byte[] result = new byte[tail.length + prefix.length + middle.length];
            int prefixLength = prefix.length;
            int index = 0;
            while (index < prefixLength) {
                int step = phase + 97;
                int stepped = step % 128;
                offset = stepped;
                // mask must be at least as long as prefix; BitMixer.mix computes the next index.
                result[index] = (byte) (prefix[index] ^ mask[index]);
                index = BitMixer.mix(index ^ 0xffffffd4, (index & ~0x2b) << 1, 46, -1);
                int after = stepped + 0x61;
                phase = after % 128;
            }
            int position = prefix.length;
            int middleLength = middle.length;
            int mixed = phase + 0x47;
            offset = mixed % 128;
            invokeArrayMethod(middle, 0, result, position, middleLength);
            int tailPosition = prefix.length + middle.length;
            int tailLength = tail.length;
            int after = offset + 0x6f;
            phase = after % 128;
            invokeArrayMethod(tail, 0, result, tailPosition, tailLength);
            return result;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Encrypts data under key with a zero IV despite the method's name; an empty key or empty data
     * throws code 10312. Without a MAC the whole key encrypts. With a MAC, the first half encrypts
     * and a tag over the ciphertext, made with the second half, is appended. The
     * ciphertext-then-tag layout is what decryptWithKey splits.
     */
    private byte[] unwrapKey(byte[] key, byte[] data, boolean withMac) {
        try {
            int marker = phase + 53;
            offset = marker % 128;
            if (marker % 2 == 0) {
                if (ByteOps.isNullOrEmpty(key) || ByteOps.isNullOrEmpty(data)) {
                    throw new SecureException(decodeString(310, '\0', 46).intern(), 10312);
                }
                byte[] iv = AesCipher.zeroBlock();
                byte[] encrypted;
                try {
                    if (!withMac) {
                        encrypted = AesCipher.encrypt(key, 0, key.length, data, iv);
                    } else {
                        int counted = offset + 123;
                        phase = counted % 128;
                        encrypted = AesCipher.encrypt(key, 0, key.length / 2, data, iv);
                        int mixed = offset + 0x51;
                        phase = mixed % 128;
                    }
                } finally {
                    ByteOps.fillMinusOne(iv);
                }
                int current = offset;
                int check = current + 0x77;
                int stepped = check % 128;
                phase = stepped;
                if ((check % 2 == 0 ? 20 : 80) == 80) {
                    // An empty ciphertext returns null, which encryptInner and encryptBlocks treat
                    // as failure.
                    if (encrypted.length <= 0) {
                        int after = current + 9;
                        phase = after % 128;
                        return null;
                    }
                    if (withMac) {
                        int layout = stepped + 0x43;
                        offset = layout % 128;
                        byte[] tag;
                        byte[] combined;
                        int length;
                        int position;
                        if ((layout % 2 != 0 ? 32 : 62) != 32) {
                            tag = CipherHelper.mac(key, key.length / 2, key.length / 2, encrypted);
                            combined = new byte[encrypted.length + tag.length];
                            length = encrypted.length;
                            position = 0;
                        } else {
                            tag = CipherHelper.mac(key, key.length - 2, key.length >>> 3, encrypted);
                            combined = new byte[encrypted.length - tag.length];
                            length = encrypted.length;
                            position = 1;
                        }
                        int step = phase + 81;
                        offset = step % 128;
                        invokeArrayMethod(encrypted, 0, combined, position, length);
                        int tagPosition = encrypted.length;
                        int tagLength = tag.length;
                        invokeArrayMethod(tag, 0, combined, tagPosition, tagLength);
                        // The separate tag array is filled with -1 once it is in combined.
                        ByteOps.fillMinusOne(tag);
                        encrypted = combined;
                    }
                    int last = phase + 65;
                    offset = last % 128;
                    if ((last % 2 != 0 ? 86 : 57) != 86) {
                        return encrypted;
                    }
                    throw null;
                }
                throw null;
            }
            ByteOps.isNullOrEmpty(key);
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Returns an unmasked copy of the main key; each internal caller fills it with -1 after use.
     */
    public byte[] getKeyBytes() {
        int marker = offset + 0x69;
        phase = marker % 128;
        byte[] key;
        if ((marker % 2 == 0 ? 0 : 1) != 0) {
            key = unmaskKeyBlock();
        } else {
            key = unmaskKeyBlock();
            int unused = 73 / 0;
        }
        return key;
    }

    /**
     * Three-layer encryption with a random 16-byte IV prefix; decryptWithIv reverses it.
     */
    public byte[] encryptWithIv(byte[] data) {
        int marker = phase + 15;
        offset = marker % 128;
        byte[] result = (marker % 2 != 0 ? 3 : 83) != 83 ? encryptLayered(data, false, true)
                : encryptLayered(data, true, true);
        int after = offset + 0x5b;
        phase = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 1) {
            return result;
        }
        throw null;
    }

    /**
     * Single-layer decryption with the main key; the key copy is filled with -1 even when
     * decryption throws.
     */
    private byte[] decryptWithMainKey(byte[] data, boolean withMac) {
        int marker = offset + 0x5f;
        phase = marker % 128;
        byte[] key = getKeyBytes();
        byte[] result;
        try {
            result = decryptWithKey(key, data, withMac);
        } finally {
            ByteOps.fillMinusOne(key);
        }
        int after = phase + 0x71;
        offset = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        throw null;
    }

    /**
     * Single-layer encryption under a copy of the main key, passed through unwrapKey and wiped
     * afterwards.
     */
    private byte[] processWithKey(byte[] data, boolean withMac) {
        try {
            int marker = phase + 0x23;
            offset = marker % 128;
            byte[] key;
            if ((marker % 2 != 0 ? 75 : 39) == 39) {
                key = getKeyBytes();
                try {
                    return unwrapKey(key, data, withMac);
                } finally {
                    ByteOps.fillMinusOne(key);
                }
            }
            key = getKeyBytes();
            try {
                unwrapKey(key, data, withMac);
            } finally {
                ByteOps.fillMinusOne(key);
            }
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Reverses encryptInner: it decrypts under outerKey with a zero IV, then hands the result to
     * decryptWithKey with innerKey and the MAC flag.
     */
    private byte[] decryptInner(byte[] outerKey, byte[] innerKey, byte[] data, boolean withMac) {
        int marker = offset + 101;
        phase = marker % 128;
        byte[] iv = AesCipher.zeroBlock();
        byte[] result;
        try {
            result = decryptWithKey(innerKey, AesCipher.decryptAll(outerKey, data, iv), withMac);
        } finally {
            ByteOps.fillMinusOne(iv);
        }
        int after = phase + 0x31;
        offset = after % 128;
        return result;
    }

    /**
     * Reverses encryptBlocks in the opposite order: outer key, then middle key, then main key.
     * Null or empty input yields null. With withIv, the input must hold at least the 16-byte IV
     * prefix, which is split off before the outer decryption.
     */
    private byte[] decryptBlocks(byte[] outerKey, byte[] cipherKey, byte[] innerKey, byte[] data, boolean withMac,
            boolean withIv) {
        try {
            byte[] body = data;
            int marker = phase + 0x71;
            int current = marker % 128;
            offset = current;
            empty:
            {
                if ((marker % 2 != 0 ? 1 : 0) == 1) {
                    int unused = 22 / 0;
                }
                if (data == null) {
                    break empty;
                }
                if (data.length != 0) {
                    byte[] iv;
                    if (!withIv) {
                        iv = AesCipher.zeroBlock();
                        int step = phase + 95;
                        offset = step % 128;
                    } else {
                        iv = new byte[16];
                    }
                    if (withIv) {
                        int base = phase;
                        int mixed = base + 0x29;
                        offset = mixed % 128;
                        int shifted = base + 0x11;
                        offset = shifted % 128;
                        invokeArrayMethod(data, 0, iv, 0, 16);
                        body = new byte[data.length - 16];
                        int length = data.length - 16;
                        int step = offset + 83;
                        int stepped = step % 128;
                        phase = stepped;
                        int following = stepped + 119;
                        offset = following % 128;
                        invokeArrayMethod(data, 16, body, 0, length);
                        int moved = phase + 31;
                        offset = moved % 128;
                    }
                    try {
                        // outerKey comes from fetchPlainBlock and cipherKey from fetchCipherBlock,
                        // matching the keys encryptLayered used.
                        return decryptInner(cipherKey, innerKey, AesCipher.decryptAll(outerKey, body, iv), withMac);
                    } finally {
                        ByteOps.fillMinusOne(iv);
                    }
                }
            }
            int after = current + 0x71;
            phase = after % 128;
            if (after % 2 != 0) {
                return null;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Single-layer encryption under the main key without a MAC; decrypt reverses it.
     */
    public byte[] encrypt(byte[] data) {
        int marker = phase + 19;
        offset = marker % 128;
        byte[] result = processWithKey(data, false);
        int after = phase + 79;
        offset = after % 128;
        if ((after % 2 != 0 ? 3 : 26) != 3) {
            return result;
        }
        throw null;
    }

    /**
     * Three-layer encryption with no IV prefix and no MAC; decryptRaw reverses it.
     */
    public byte[] encryptRaw(byte[] data) {
        int marker = offset + 0x1f;
        phase = marker % 128;
        byte[] result = encryptLayered(data, false, false);
        int after = phase + 7;
        offset = after % 128;
        if ((after % 2 != 0 ? 55 : 11) == 11) {
            return result;
        }
        throw null;
    }

    /**
     * Unmasks all three keys for one call and wipes the copies in the finally block, even if
     * decryption throws.
     */
    private byte[] decryptLayered(byte[] data, boolean withMac, boolean withIv) {
        int marker = offset + 61;
        phase = marker % 128;
        byte[] outerKey = fetchPlainBlock();
        byte[] cipherKey = fetchCipherBlock();
        byte[] mainKey = getKeyBytes();
        byte[] result;
        try {
            result = decryptBlocks(outerKey, cipherKey, mainKey, data, withMac, withIv);
        } finally {
            ByteOps.wipe(outerKey, cipherKey, mainKey);
        }
        int after = phase + 9;
        offset = after % 128;
        return result;
    }

    /**
     * Clears the in-memory keys and checks that the vault is usable; any exception from isReady
     * becomes code 10608. It derives nothing, so activate must still follow.
     */
    public void setup(String specialtyClass) {
        try {
            int marker = offset + 53;
            phase = marker % 128;
            wipeKeys();
            try {
                store.isReady();
            } catch (Exception ex) {
                throw new SecureException(decodeString(443, '\ufab2', 79).intern(), 10608);
            }
            int current = offset;
            int mixed = current + 0x37;
            int stepped = mixed % 128;
            phase = stepped;
            int after = stepped + 0x7b;
            offset = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw throwChecked(undeclared);
        }
    }

    /**
     * Wipes the key arrays and nulls five of the fields; scratchKey and cipherText keep their
     * references. Afterwards activate must run again before layered calls, while deactivate
     * restores only the main key used by encrypt and decrypt.
     */
    public void wipeKeys() {
        int marker = offset + 0x5f;
        phase = marker % 128;
        byte[][] charlie = new byte[][]{plainText, encryptedKey, plainText, scratchKey, ivBlock, macKey, tagBuffer};
        ByteOps.wipe(charlie);

        plainText = null; encryptedKey = null; ivBlock = null; macKey = null; tagBuffer = null;

        int after = phase + 7;
        offset = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    /**
     * Single-layer encryption under the main key; counter parity decides whether a MAC tag is
     * appended.
     */
    public byte[] getKeyBlock(byte[] resultMac) {
        int marker = phase + 0x6f;
        offset = marker % 128;
        byte[] outcomeDecryptionRet;
        if ((marker % 2 != 0 ? 1 : 0) != 0) {
            outcomeDecryptionRet = processWithKey(resultMac, false);
        } else {
            outcomeDecryptionRet = processWithKey(resultMac, true);
        }
        int after = offset + 33;
        phase = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 0) {
            return outcomeDecryptionRet;
        }
        throw null;
    }

    /**
     * Unmasks the outer, middle and main keys, runs encryptBlocks, and wipes the copies whatever
     * the outcome.
     */
    private byte[] encryptLayered(byte[] data, boolean withMac, boolean withIv) {
        int marker = phase + 0x53;
        offset = marker % 128;
        byte[] outerKey = fetchPlainBlock();
        byte[] cipherKey = fetchCipherBlock();
        byte[] mainKey = getKeyBytes();
        byte[] result;
        try {
            result = encryptBlocks(outerKey, cipherKey, mainKey, data, withMac, withIv);
        } finally {
            ByteOps.wipe(outerKey, cipherKey, mainKey);
        }
        int after = offset + 0x4b;
        phase = after % 128;
        return result;
    }

    /**
     * Sets classTable and its key and advances both counters, so it must run after they are
     * initialised.
     */
    private static void initTableB() {
        int marker = phase + 55;
        int current = offset = marker % 128;
        classTable = new byte[]{};
        classTableKey = 34;
        int after = current + 87;
        phase = after % 128;
    }

    /**
     * Sets methodTable and its key; it reads no counters, so the static block can call it first.
     */
    private static void initTableA() {
        methodTable = new byte[]{};
        methodTableKey = 144;
    }

    /**
     * Builds a name of 16 - lengthKey bytes. The first byte is 106 - valueKey, and each later byte
     * is the previous one minus classTable[index] plus 3, with index starting at indexBase + 5.
     * Example: a lengthKey of 13 gives 3 characters. new String(bytes, 0) maps each byte to a char
     * with a zero high byte.
     */
    private static String decodeMethodName(byte valueKey, short indexBase, int lengthKey) {
        byte[] guard = classTable;
        int length = 16 - lengthKey;
        int index = indexBase + 4;
        int value = 106 - valueKey;
        byte[] feet = new byte[length];
        int count;
        if ((guard == null ? 57 : 50) != 57) {
            count = 0;
        } else {
            int marker = offset + 83;
            phase = marker % 128;
            if ((marker % 2 == 0 ? 1 : 0) != 0) {
                int unused = 44 / 0;
            }
            count = 0;
            value = index + -value + 3;
        }
        while (true) {
            int written = count + 1;
            index++;
            feet[count] = (byte) value;
            if (written == length) {
                String name = new String(feet, 0);
                int after = offset + 25;
                phase = after % 128;
                return name;
            }
            byte delta = guard[index];
            count = written;
            value = value + -delta + 3;
        }
    }

    /**
     * Builds a name of 23 - 3 * lengthKey bytes. The first byte is 103 - 6 * valueKey, and each
     * later byte is the previous one minus methodTable[index] minus 8, with index starting at
     * indexBase + 5. Example: a lengthKey of 2 gives 17 characters.
     */
    private static String decodeClassName(short lengthKey, int valueKey, int indexBase) {
        int value = 103 - valueKey * 6;
        int length = 23 - lengthKey * 3;
        int index = indexBase + 4;
        byte[] table = methodTable;
        byte[] out = new byte[length];
        int count;
        if (table == null) {
            value = length + -index - 8;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            index++;
            out[count] = (byte) value;
            if (++count == length) {
                return new String(out, 0);
            }
            value = value + -table[index] - 8;
        }
    }

    /**
     * Single-layer decryption under the main key that requires a valid 32-byte tag; a tag mismatch
     * returns null.
     */
    public byte[] decryptVerified(byte[] data) {
        int marker = offset + 117;
        phase = marker % 128;
        byte[] result = decryptWithMainKey(data, true);
        int after = offset + 0x47;
        phase = after % 128;
        if ((after % 2 == 0 ? 30 : 11) != 30) {
            return result;
        }
        int unused = 83 / 0;
        return result;
    }

    // Calls a static five-argument method whose class and name are decoded from classTable.
    private static void invokeArrayMethod(Object source, int sourceIndex, Object target, int targetIndex, int count)
            throws Throwable {
        try {
            // Indices and count are boxed into the argument array; the call has no receiver, so
            // the target method must be static.
            Object[] args = new Object[]{source, sourceIndex, target, targetIndex, count};
            byte[] table = classTable;
            byte first = table[11];
            Class<?> type = Class.forName(decodeMethodName(first, table[10], first));
            String name = decodeMethodName(table[18], (byte) 40, (byte) -table[60]);
            // getMethod needs an exact public signature (Object, int, Object, int, int) on the
            // class named through classTable.
            type.getMethod(name, Object.class, int.class, Object.class, int.class, int.class).invoke(null, args);
        } catch (Throwable failure) {
            // Failures pass through unwrapFailure so that the target method's own exception is
            // rethrown.
            throw unwrapFailure(failure);
        }
    }

    // Resolves the throwable to rethrow for a failed reflective call.
    private static Throwable unwrapFailure(Throwable failure) throws Throwable {
        Throwable inner;
        try {
            // Calls a public no-argument method of Throwable, named through methodTable, on the
            // failure. A non-null result is returned in place of the failure; a null result keeps
            // the failure itself.
            byte[] table = methodTable;
            byte first = table[42];
            inner = (Throwable) Throwable.class.getMethod(decodeClassName(first, (byte) (first - 5), table[45]))
                    .invoke(failure);
        } catch (Throwable lookupFailure) {
            Throwable cause = lookupFailure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw lookupFailure;
        }
        return inner != null ? inner : failure;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown unchanged and the
     * method never returns. The RuntimeException return type lets callers write throw
     * throwChecked(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwChecked(Throwable e) throws T {
        throw (T) e;
    }

    // Members its callers use (added from the callers).
    public static Object JVM;
    public static Object MEMORY;
    public static Object SETTINGS;
    // End of the members added from the callers.
}
