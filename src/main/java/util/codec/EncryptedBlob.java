/*
 * Keeps a byte array only in sealed form and recovers it on demand. The constructor draws a random
 * 16-byte key and a block-sized random value, stores both in a BlobStore row keyed by a
 * per-instance handle, pads the plaintext and passes it through keyWrapper.verify, keeping the
 * result in sealedBytes. getBytes reads that row back, rebuilds the key, runs keyWrapper.sign over
 * sealedBytes and unpads to the original length. equals and hashCode work on the recovered
 * plaintext, and remove clears the sealed bytes and deletes the store row.
 */
package util.codec;

import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.IdpStorageException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ArrayRotation;
import util.crypto6.ByteMath;
import util.crypto6.SecureRandomSource;
import util.crypto6.Signer;
import util.secure.store.KeyEntry;
import util.core.secure.blob.BlobStore;
import util.core.secure.blob.BlobStoreProvider;

public class EncryptedBlob {
    /**
     * Output of keyWrapper.verify from wrapBytes; loadBytes needs it together with the store row
     * under storageHandle.
     */
    private byte[] sealedBytes = null;
    /**
     * Evaluated on every construction, so it depends on the static block having set charShift
     * first.
     */
    private String tag = decodeString(2, 255, 5,
            "", false).intern();

    private SecureRandomSource randomSource;
    private BlobStore keyStorage;
    private Signer keyWrapper;

    /**
     * Plaintext length before padding; loadBytes passes it to unpad to cut the recovered data back
     * to size.
     */
    private int dataLength;

    private int byteLength = -1;
    /**
     * Shared by all instances, so each one gets its own store row; getAndIncrement keeps handles
     * distinct under concurrent construction.
     */
    static final AtomicLong instanceCounter = new AtomicLong(0);
    private long storageHandle;
    private static int keySeed;
    private static byte[] keyTable;

    static {
        initKeyTable();
        initCharShift();
    }

    public EncryptedBlob(byte[] lookupKey, boolean applyMask) {
        // The null collaborators are replaced by defaults in the full constructor.
        this(lookupKey, applyMask, null, null, null);
    }

    private static void initKeyTable() {
        keyTable = new byte[]{};
        keySeed = 135;
    }

    public EncryptedBlob(byte[] plainBytes, boolean removeInput, SecureRandomSource rng,
                         BlobStore store, Signer wrapper) {
        // Rejected before any store row is created or a handle is consumed.
        if (plainBytes == null) {
            throw new IllegalArgumentException(decodeString(24, 281,
                    34, "",
                    true).intern());
        }
        this.randomSource = rng == null ? new SecureRandomSource() : rng;
        this.keyStorage = store == null ? BlobStoreProvider.getInstance() : store;
        this.keyWrapper = wrapper == null ? Signer.create(3) : wrapper;

        // Must be taken before wrapBytes, which writes the store row under this handle.
        this.storageHandle = nextHandle();
        this.dataLength = plainBytes.length;
        this.byteLength = dataLength;
        // Sealing happens before the optional masking below, so the intact plaintext is what gets
        // sealed.
        this.sealedBytes = wrapBytes(plainBytes);
        if (removeInput) {
            Codec.applyKeyMask(plainBytes);
        }
    }

    private byte[] wrapBytes(byte[] plainData) {
        KeyEntry tempKey = null;
        byte[] senderId = null;
        byte[] receiptId = null;
        byte[] sealed = null;
        Map<String, byte[]> vault = new HashMap<>();
        try {
            senderId = randomSource.nextBytes(16);
            String keyAlias = decodeString(1, 259,
                    3, "", true).intern();
            tempKey = new KeyEntry(senderId, keyAlias);
            receiptId = randomSource.nextBytes(keyWrapper.blockSize());
            vault.put(BlobStore.Column.PRIMARY_DATA.getColumnName(), senderId);
            vault.put(BlobStore.Column.SECONDARY_DATA.getColumnName(), receiptId);
            // A handle normally starts without a row, but an existing row is overwritten instead
            // of failing the insert.
            if (!keyStorage.exists(storageHandle)) {
                keyStorage.insert(storageHandle, vault);
            } else {
                keyStorage.update(storageHandle, vault);
            }
            // Padding to the wrapper's block size is undone in loadBytes using dataLength.
            sealed = ByteMath.pad(ByteMath.CryptoMode.ENCRYPT, plainData, keyWrapper.blockSize());
            byte[] taggedBlob = keyWrapper.verify(tempKey, sealed, receiptId);

            // Only taggedBlob survives; the finally block still removes the temporary key and
            // wipes the local key, random value, padded data and map values on success and on
            // failure.
            return taggedBlob;
        } catch (IdpStorageException ex) {
            String detail;
            try {
                detail = (String) IdpStorageException.class
                        .getMethod(decodeName(0, (byte) 0, (byte) 0), null)
                        .invoke(ex, null);
            } catch (Throwable reflectionFailure) {
                // Invoke wraps a failure inside the called method in InvocationTargetException, so
                // its cause is rethrown unchecked when present.
                Throwable cause = reflectionFailure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionFailure);
            }
            throw new IdpRuntimeException(ex, detail, new Object[0]);
        } finally {
            if (tempKey != null) {
                tempKey.remove();
            }
            Codec.wipeAll(new byte[][]{receiptId, sealed, senderId});
            Codec.wipeValues(vault);
        }
    }

    private long nextHandle() {
        // Yields 0 for the first instance, 1 for the second, and so on.
        return instanceCounter.getAndIncrement();
    }

    private byte[] loadBytes() {
        KeyEntry masterKey = null;
        Map<String, byte[]> slot = null;
        byte[] extractedIv = null;
        byte[] recoveredData = null;

        try {
            // Reverses wrapBytes: the row holds the key bytes in PRIMARY_DATA and the random value
            // in SECONDARY_DATA, under the same alias.
            slot = keyStorage.load(storageHandle);
            byte[] retrievedId = slot.get(BlobStore.Column.PRIMARY_DATA.getColumnName());
            String masterAlias = decodeString(1, 259,
                    3, "", true).intern();
            masterKey = new KeyEntry(retrievedId, masterAlias);
            extractedIv = slot.get(BlobStore.Column.SECONDARY_DATA.getColumnName());
            recoveredData = keyWrapper.sign(masterKey, sealedBytes, extractedIv);
            return ByteMath.unpad(ByteMath.CryptoMode.ENCRYPT,
                    recoveredData, dataLength);
        } catch (IdpStorageException ex) {
            String detail;
            try {
                detail = (String) IdpStorageException.class
                        .getMethod(decodeName(0, (byte) 0, (byte) 0), null)
                        .invoke(ex, null);
            } catch (Throwable reflectionFailure) {
                Throwable cause = reflectionFailure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionFailure);
            }
            throw new IdpRuntimeException(ex, detail, new Object[0]);
        } finally {
            if (masterKey != null) {
                masterKey.remove();
            }
            // The returned unpadded array is left to the caller, while the intermediate
            // full-length result and the loaded row are wiped.
            Codec.wipeAll(new byte[][]{extractedIv, recoveredData});
            Codec.wipeValues(slot);
        }
    }

    // Builds a name byte by byte from the deltas in keyTable; used as the accessor invoked reflectively.
    private static String decodeName(int offset, byte shift, byte limit) {
        // The output length is 2*offset+10, so offset 0 gives ten bytes; each byte after the first
        // is the previous one plus table[idx] minus 7.
        int idx = 4 - shift * 4;
        byte[] table = keyTable;
        int decryptedLength = 2 * offset + 10;
        int keyPos = limit * 3 + 103;
        byte[] decodedName = new byte[decryptedLength];
        int decodedIdx = -1;
        int lastIdx = decryptedLength - 1;
        if (table == null) {
            decodedIdx = -1;
            keyPos = idx + lastIdx - 7;
            idx++;
        }

        while (true) {
            decodedIdx++;
            decodedName[decodedIdx] = (byte) keyPos;
            if (decodedIdx == lastIdx) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // stored byte.
                return new String(decodedName, 0);
            }
            keyPos = keyPos + table[idx] - 7;
            idx++;
        }
    }

    private static int charShift;

    public static void initCharShift() {
        EncryptedBlob.charShift = 187;
    }

    // Shifts every char by the offset minus charShift, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, int offset, int length, String encoded, boolean reverse) {
        // Each output char is source char plus offset minus charShift; with offset 259 and
        // charShift 187 that is a net +72 per char.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) ((char) (source[i] + offset) - charShift);
        }

        // Rotation goes through ArrayRotation with a scratch buffer only when rotation is
        // positive.
        if (rotation > 0) {
            char[] buffer = new char[length];
            ArrayRotation.rotate(decoded, 0, buffer, 0, length, length, rotation, buffer, 0, decoded, rotation, buffer, rotation, decoded, 0);
        }

        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }

        return new String(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        boolean equal;
        byte[] currentBytes;
        byte[] otherBytes;
        currentBytes = null;
        otherBytes = null;
        try {
            currentBytes = getBytes();
            EncryptedBlob that = (EncryptedBlob) obj;
            otherBytes = that.getBytes();
            equal = Arrays.equals(currentBytes, otherBytes);
        } finally {
            Codec.wipeAll(new byte[][]{currentBytes, otherBytes});
        }

        return equal;
    }

    @Override
    public int hashCode() {
        byte[] currentBytes = null;
        int hash;
        try {
            currentBytes = getBytes();
            hash = 31 + Arrays.hashCode(currentBytes);
        } finally {
            Codec.applyKeyMask(currentBytes);
        }

        return hash;
    }

    public void remove() {
        // The sealed bytes are cleared before the row is deleted, so they are gone even if the
        // storage call then fails.
        Codec.clearBytes(sealedBytes);
        try {
            keyStorage.remove(storageHandle);
        } catch (IdpStorageException ex) {
            String detail;
            try {
                detail = (String) IdpStorageException.class
                        .getMethod(decodeName(0, (byte) 0, (byte) 0), null)
                        .invoke(ex, null);
            } catch (Throwable reflectionFailure) {
                Throwable cause = reflectionFailure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionFailure);
            }
            throw new IdpRuntimeException(ex, detail, new Object[0]);
        }
    }

    public byte[] getBytes() {
        // Each call decrypts into a fresh array that the caller owns and should wipe.
        return loadBytes();
    }

    @Override
    public String toString() {
        // Throws so the contents can never be reached through string conversion or logging.
        throw new IllegalStateException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
