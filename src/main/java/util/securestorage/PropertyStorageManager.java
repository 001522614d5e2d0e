/*
 * Singleton that finds, opens, migrates and removes property storages kept under a property name
 * and under names made of that property plus a decoded suffix, all opened through CipherFacade
 * providers. Queries test providers opened under those names with isReady. getPropertyStorage
 * first runs removeProperty when anything is present, so old entries are moved into the suffixed
 * PropertyStore before a new handle is returned. Migration either copies a legacy store into the
 * target after picking a working key provider, or re-reads a fingerprint-keyed store under several
 * fetch modes. Secure and IdP exceptions are mapped to IdpSecureStorageException, and rethrow lets
 * checked throwables escape without declaration.
 */
package util.securestorage;

import android.os.Build;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.gemalto.idp.mobile.securestorage.IdpSecureStorageException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.BigValue;
import unnamed.BuilderOutline;
import unnamed.ConcatOutline;
import unnamed.PropertyStorage;
import unnamed.ServiceConfig;

import util.crypto.xtea.CharCipher;
import util.crypto5.FileStore;
import util.device.ids.ErrorCodeException;
import util.device.ids.FingerprintGuard;
import util.secure.core.CipherFacade;
import util.secure.core.CipherType;
import util.secure.core.SecureException;
import util.core.mobile.keystore.SecureProvider;
import util.io.buffers.ByteProvider;
import util.codec.hex.Preconditions;

/**
 * Manages property storages and migrates their entries between the
 * different storage modes (key derivations).
 */
public class PropertyStorageManager {
    /**
     * These four chars are the keys decryptString passes to CharCipher.decrypt; initCipherKeys
     * sets them in the static initializer, and changing any of them changes every decoded name.
     */
    private static char cipherKeyA;
    /**
     * Byte table that decodeName walks when it builds an accessor name; set by initCipherTable.
     */
    private static byte[] cipherTable;
    private static char cipherKeyB;
    private static int tableSize;
    private static char cipherKeyC;
    private static char cipherKeyD;
    /**
     * Created lazily by getInstance and then reused for the life of the class.
     */
    private static PropertyStorageManager instance;

    /**
     * When non-null, removeProperty uses this store as the migration source instead of building a
     * LegacyPropertyStore.
     */
    private PropertyStorage cachedStorage;

    static {
        // Runs at class load, so the table and keys are set before any method can decode a name.
        initCipherTable();
        initCipherKeys();
        instance = null;
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PropertyStorageManager getInstance() {
        if (instance == null) {
            instance = new PropertyStorageManager();
        }
        return instance;
    }

    // Decrypts an obfuscated string: chars are deciphered pairwise, the first char holds the length.
    private static String decryptString(String encrypted) {
        // Input is read two chars at a time, so its length must be even or input[i + 1] runs past
        // the end; the first deciphered char gives how many of the following chars form the
        // result.
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[i + 1];
            // The results are read back from pair, so the cipher writes its output into the array
            // it receives.
            CharCipher.decrypt(pair, cipherKeyD, cipherKeyB, cipherKeyC, cipherKeyA);
            output[i] = pair[0];
            output[i + 1] = pair[1];
        }
        // Skips the length char; for example, a deciphered buffer starting with 3 returns
        // output[1..3].
        return new String(output, 1, output[0]);
    }

    public void destroyPropertyStorage(String property) {
        try {
            // Empty names are rejected before any provider is opened.
            Preconditions.requireAllNonEmpty(property);
            try {
                CipherType type = CipherType.STANDARD;
                // Three candidates share the STANDARD type: two names built from property plus a
                // decoded suffix, and the bare property name.
                SecureProvider writeCache = CipherFacade.openProvider(type, property + decryptString("").intern());
                SecureProvider legacyWriteCache = CipherFacade.openProvider(type, property + decryptString("").intern());
                SecureProvider store = CipherFacade.openProvider(type, property);
                // Only the first existing storage is removed
                if (writeCache.isReady()) {
                    writeCache.flush();
                } else if (legacyWriteCache.isReady()) {
                    legacyWriteCache.flush();
                } else if (store.isReady()) {
                    store.flush();
                }
            } catch (SecureException e) {
                // The message comes from a reflected accessor; codes 3237 and 3238 keep their
                // value, and every other SecureException becomes code 3217.
                String message = (String) invokeDecoded(SecureException.class, e);
                if (3237 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(3217, message);
            }
        } catch (Throwable t) {
            // rethrow lets the checked IdpSecureStorageException, or anything else, leave a method
            // that declares no throws clause.
            throw rethrow(t);
        }
    }

    public PropertyStorage getPropertyStorage(String property, ServiceConfig config) {
        Preconditions.requireAllNonNull(property, config);
        // An existing storage is migrated rather than deleted, so the returned store already holds
        // entries moved from older layouts.
        if (isPropertyPresent(property)) {
            removeProperty(property, config);
        }
        StringBuilder builder = BuilderOutline.start(property);
        // The returned store's name is property followed by a decoded suffix, which is also how
        // removeProperty names its migration target.
        String name = ConcatOutline.finish(decryptString(""), builder);
        return new PropertyStore(name, config);
    }

    public boolean hasPropertyStorage(String propertyName) {
        try {
            Preconditions.requireAllNonEmpty(propertyName);
            try {
                CipherType type = CipherType.STANDARD;
                SecureProvider writeCache = CipherFacade.openProvider(type, propertyName + decryptString("").intern());
                SecureProvider legacyWriteCache = CipherFacade.openProvider(type, propertyName + decryptString("").intern());
                SecureProvider store = CipherFacade.openProvider(type, propertyName);
                // Short-circuits on the first ready provider. Unlike isPropertyPresent, this also
                // checks the second suffixed name.
                return writeCache.isReady() || legacyWriteCache.isReady() || store.isReady();
            } catch (SecureException e) {
                String message = (String) invokeDecoded(SecureException.class, e);
                if (3237 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(3217, message);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void renewProperty(String property, ServiceConfig config) {
        try {
            // storageKey is the suffix that names the fingerprint-keyed source store. An absent
            // property returns before any store is opened.
            String storageKey = decryptString("").intern();
            if (!isPropertyPresent(property)) {
                return;
            }
            // This provider, with type false and policy 0, is used only to open the source and
            // record its key list before migration.
            ByteProvider provider = createFetchCallback(config, false, 0);
            try {
                FingerprintHandler fingerprintStorage = new FingerprintHandler(property + storageKey, config);
                fingerprintStorage.setProvider(provider);
                fingerprintStorage.open();
                // The target stays open across every migration pass below and is closed once they
                // finish.
                PropertyStore propertyStore = new PropertyStore(property + decryptString("").intern(), config);
                propertyStore.open();
                // keys holds the source's key list before any pass, for comparison with what
                // remains afterwards.
                List keys = fingerprintStorage.listKeys();
                fingerprintStorage.listKeys();
                fingerprintStorage.close();
                int sdkVersion = Build.VERSION.SDK_INT;
                List remaining;
                // Try each fetch mode until all entries have been migrated
                migration:
                {
                    // On API 26 and above the order is policy 2, then 1, then the false/0 mode,
                    // then 3 and 4. Below 26 only the false/0 mode runs. Each pass reopens the
                    // source with a new provider, copies what it can reach and returns the keys
                    // still left, so later passes see only leftovers.
                    if (sdkVersion >= 26) {
                        remaining = listProperties(property + storageKey, propertyStore, config,
                                createFetchCallback(config, true, 2));
                        if (remaining.size() == 0) {
                            break migration;
                        }
                        remaining = listProperties(property + storageKey, propertyStore, config,
                                createFetchCallback(config, true, 1));
                        if (remaining.size() == 0) {
                            break migration;
                        }
                    }
                    remaining = listProperties(property + storageKey, propertyStore, config,
                            createFetchCallback(config, false, 0));
                    if (remaining.size() == 0) {
                        break migration;
                    }
                    if (sdkVersion < 26) {
                        break migration;
                    }
                    remaining = listProperties(property + storageKey, propertyStore, config,
                            createFetchCallback(config, true, 3));
                    if (remaining.size() == 0) {
                        break migration;
                    }
                    remaining = listProperties(property + storageKey, propertyStore, config,
                            createFetchCallback(config, true, 4));
                }
                propertyStore.close();
                // No progress at all fails the call: for example, 5 keys with 5 remaining throws.
                // With 0 keys neither branch runs.
                if (keys.size() > 0 && keys.size() == remaining.size()) {
                    throw new IdpSecureStorageException(decryptString("").intern());
                }
                // Partial progress, for example 5 keys with 2 remaining: each leftover key is
                // encoded by the source and written via FileStore.writeFile together with a
                // decoded separator and the raw key, then the source store is flushed.
                if (keys.size() > 0 && keys.size() > remaining.size()) {
                    fingerprintStorage.open();
                    Iterator iterator = remaining.iterator();
                    while (iterator.hasNext()) {
                        byte[] key = (byte[]) iterator.next();
                        byte[] encoded = fingerprintStorage.encode(key);
                        FileStore.writeFile(decryptString("").intern(),
                                new String(encoded) + decryptString("").intern() + new String(key));
                    }
                    fingerprintStorage.getStore().flush();
                }
            } catch (PasswordManagerException e) {
                // Codes 3237 and 3238 are kept; any other code becomes an exception that carries
                // only the message.
                String message = (String) invokeDecoded(PasswordManagerException.class, e);
                if (3237 == e.getCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(message);
            } catch (DeviceFingerprintException | SecureException e) {
                // Fingerprint and secure failures are wrapped with their message only, so their
                // code is not carried over.
                throw new IdpSecureStorageException((String) invokeDecoded(Exception.class, e));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void removeProperty(String property, ServiceConfig config) {
        try {
            try {
                // There is nothing to migrate when neither the suffixed store nor the bare store
                // is ready.
                if (!isPropertyPresent(property)) {
                    return;
                }
                PropertyStore target = new PropertyStore(property + decryptString("").intern(), config);
                CipherType type = CipherType.STANDARD;
                SecureProvider legacyProvider = CipherFacade.openProvider(type, property);
                // A ready store under the bare name is the legacy layout. Its key provider is
                // chosen first, then every entry is moved into the target and the bare store is
                // flushed.
                if (legacyProvider.isReady()) {
                    PropertyStore source;
                    if (cachedStorage == null) {
                        source = new LegacyPropertyStore(property, config);
                    } else {
                        source = cachedStorage;
                    }
                    migrateLegacyProperties(source);
                    moveAllProperties(source, target);
                    legacyProvider.flush();
                } else if (CipherFacade.openProvider(type, property + decryptString("").intern()).isReady()) {
                    renewProperty(property, config);
                }
            } catch (SecureException e) {
                String message = (String) invokeDecoded(SecureException.class, e);
                if (3237 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(3217, e, message);
            } catch (PasswordManagerException | DeviceFingerprintException | IdpSecureStorageException e) {
                // IdP exceptions are mapped the same way, and for code 3217 the original is kept
                // as the cause.
                String message = (String) invokeDecoded(IdpException.class, e);
                if (3237 == e.getCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(3217, e, message);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void copyProperty(FingerprintHandler store, PropertyStore target, byte[] key) {
        // The source's stored key is first decrypted into the property key, and the value is read
        // under that key.
        byte[] propertyKey = store.decryptProperty(key);
        BigValue value = store.readProperty(propertyKey);
        // Existing target values win. The source entry is removed either way, so each pass shrinks
        // the source.
        if (!target.hasProperty(propertyKey)) {
            target.writeProperty(propertyKey, value, true);
        }
        store.removeKey(propertyKey);
    }

    private void moveAllProperties(PropertyStore source, PropertyStore target) {
        source.open();
        target.open();
        Set allKeys = source.getAllKeys();
        if (!allKeys.isEmpty()) {
            Iterator iterator = allKeys.iterator();
            while (iterator.hasNext()) {
                byte[] key = (byte[]) iterator.next();
                // Target values already present are kept. Every source entry is deleted after the
                // check, so the source ends empty when no call throws.
                if (!target.hasProperty(key)) {
                    target.writeProperty(key, source.readProperty(key), true);
                }
                source.deleteProperty(key);
            }
        }
        source.close();
        target.close();
    }

    public boolean isPropertyPresent(String property) {
        try {
            try {
                CipherType type = CipherType.STANDARD;
                SecureProvider writeCache = CipherFacade.openProvider(type, property + decryptString("").intern());
                SecureProvider store = CipherFacade.openProvider(type, property);
                // Checks only the first suffixed name and the bare name, not the second suffixed
                // name that hasPropertyStorage also tries.
                return writeCache.isReady() || store.isReady();
            } catch (SecureException e) {
                String message = (String) invokeDecoded(SecureException.class, e);
                if (3237 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3237, message);
                }
                if (3238 == e.getErrorCode()) {
                    throw new IdpSecureStorageException(3238, message);
                }
                throw new IdpSecureStorageException(3217, e, message);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public PropertyStorage getPropertyStorage(String property) {
        // Uses ServiceConfig.DEFAULT as the configuration.
        return getPropertyStorage(property, ServiceConfig.DEFAULT);
    }

    // Returns true when opening the store fails with a key error, so another provider has to be tried.
    private boolean isStorageUsable(PropertyStore store) {
        try {
            // Below API 26 no retry is requested, so migrateLegacyProperties keeps the store's
            // current provider.
            if (Build.VERSION.SDK_INT < 26) {
                return false;
            }
            try {
                store.open();
                // saveState runs right after open, so failures from either step reach the handlers
                // below.
                store.getStore().saveState();
                return false;
            } catch (SecureException e) {
                // Codes 3237 and 3238 ask for another provider. Any other SecureException does so
                // only when its reflected message equals a decoded string.
                if (3237 == e.getErrorCode() || 3238 == e.getErrorCode()) {
                    return true;
                }
                return decryptString("").intern().equals(invokeDecoded(SecureException.class, e));
            } catch (PasswordManagerException | IdpSecureStorageException | DeviceFingerprintException e) {
                // Other IdP failures stop the probing and leave the current provider in place.
                return false;
            } finally {
                try {
                    // The store is closed in every case, and close failures are ignored so the
                    // probe result is kept.
                    store.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static List<byte[]> listProperties(String property, PropertyStore store, ServiceConfig config, ByteProvider callback) {
        FingerprintHandler fingerprintStorage = new FingerprintHandler(property, config);
        fingerprintStorage.setProvider(callback);
        // The provider passed in decides which entries this pass can reach.
        fingerprintStorage.open();
        new ArrayList<>();
        Iterator iterator = fingerprintStorage.listKeys().iterator();
        while (iterator.hasNext()) {
            byte[] entry = (byte[]) iterator.next();
            // copyProperty deletes each entry it handles, so the later listKeys call returns only
            // what this mode could not move.
            if (fingerprintStorage.containsKey(entry)) {
                copyProperty(fingerprintStorage, store, entry);
            }
        }
        List keys = fingerprintStorage.listKeys();
        fingerprintStorage.close();
        return keys;
    }

    public static ByteProvider createFetchCallback(ServiceConfig config, boolean type, int authPolicy) {
        // Each getBytes call computes the fingerprint again, using the config, type and authPolicy
        // captured from the arguments.
        return new ByteProvider() {
            private static byte[] nameTable = null;
            private static int nameSeed;

            static {
                initNameTable();
            }

            @Override
            public byte[] getBytes() {
                try {
                    byte[] fingerprint;
                    try {
                        fingerprint = new FingerprintGuard(config, type, authPolicy).getData();
                    } catch (DeviceFingerprintException e) {
                        // A DeviceFingerprintException is rebuilt as an ErrorCodeException with
                        // the same code, plus the message and cause read through reflected
                        // accessors whose names are decoded from nameTable.
                        int code = e.getCode();
                        String message;
                        try {
                            byte seed = (byte) (nameSeed - 1);
                            message = (String) DeviceFingerprintException.class
                                    .getMethod(decodeAccessor(seed, seed, (byte) -nameSeed)).invoke(e);
                        } catch (Throwable t) {
                            // Reflection wraps whatever the accessor throws, so its cause is
                            // rethrown to expose the accessor's own failure.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        Throwable cause;
                        try {
                            cause = (Throwable) DeviceFingerprintException.class
                                    .getMethod(decodeAccessor((byte) (nameSeed - 1), (byte) nameSeed,
                                            (byte) (nameTable[10] - 1)))
                                    .invoke(e);
                        } catch (Throwable t) {
                            Throwable inner = t.getCause();
                            if (inner != null) {
                                throw inner;
                            }
                            throw t;
                        }
                        throw new ErrorCodeException(code, message, cause);
                    }
                    return fingerprint;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            private static void initNameTable() {
                // Run once, from the anonymous class's static block.
                nameTable = new byte[]{};
                nameSeed = 1;
            }

            // Decodes an accessor name from the name table.
            private static String decodeAccessor(int offset, byte lengthSeed, byte start) {
                byte[] table = nameTable;
                // Builds 10 - 2*lengthSeed bytes. The first is 103 - 3*offset, and each later byte
                // subtracts the next table byte plus 9, reading from index start + 5 upward
                // because the index is advanced before each read.
                int index = start + 4;
                int length = 10 - lengthSeed * 2;
                int value = 103 - offset * 3;
                byte[] out = new byte[length];
                int last = length - 1;
                int pos;
                if (table == null) {
                    pos = 0;
                    value = index + -last - 9;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (pos == last) {
                        // The String(byte[], int hibyte) constructor with 0 turns each byte
                        // directly into one char.
                        return new String(out, 0);
                    }
                    index++;
                    pos++;
                    value = value + -table[index] - 9;
                }
            }
        };
    }

    // Switches the store to the next fetch mode as long as opening it still fails with a key error.
    private void migrateLegacyProperties(PropertyStore store) {
        // Each step runs only when the previous probe asked for a retry. Policies are tried in the
        // order 2, 3, 1, then 4, and the last provider is set without another probe. Each provider
        // derives its bytes from the store itself.
        if (isStorageUsable(store)) {
            store.setProvider(new ByteProvider() {
                @Override
                public byte[] getBytes() {
                    return store.deriveBytes(true, 2);
                }
            });
            if (isStorageUsable(store)) {
                store.setProvider(new ByteProvider() {
                    @Override
                    public byte[] getBytes() {
                        return store.deriveBytes(true, 3);
                    }
                });
                if (isStorageUsable(store)) {
                    store.setProvider(new ByteProvider() {
                        @Override
                        public byte[] getBytes() {
                            return store.deriveBytes(true, 1);
                        }
                    });
                    if (isStorageUsable(store)) {
                        store.setProvider(new ByteProvider() {
                            @Override
                            public byte[] getBytes() {
                                return store.deriveBytes(true, 4);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private PropertyStorageManager() {
    }

    // Decodes a method name from the cipher table.
    private static String decodeName(int offset, byte start, byte seed) {
        // Produces 10 - 3*offset bytes. The first is 4*seed + 103, and each later byte subtracts
        // the table byte at index plus 7, reading from start*2 + 4 upward.
        int length = 10 - offset * 3;
        byte[] table = cipherTable;
        int value = seed * 4 + 103;
        int index = start * 2 + 4;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = length + -index - 7;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = value + -table[index] - 7;
            index++;
            pos = next;
        }
    }

    // Invokes the accessor whose name is encoded in the cipher table, unwrapping reflection failures.
    private static Object invokeDecoded(Class<?> type, Object target) throws Throwable {
        try {
            // All arguments are zero, so the name has 10 chars with a first byte of 103 and table
            // reads starting at index 4. The accessor is called with no arguments.
            return type.getMethod(decodeName(0, (byte) 0, (byte) 0)).invoke(target);
        } catch (Throwable e) {
            // The cause carried by a reflection failure is rethrown, so the exception mappers
            // above see the accessor's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    public static void initCipherKeys() {
        cipherKeyA = '\u7cae';
        cipherKeyB = '\u0947';
        cipherKeyD = '\u268e';
        cipherKeyC = '\uf8d7';
    }

    private static void initCipherTable() {
        cipherTable = new byte[]{};
        tableSize = 53;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets any Throwable be thrown undeclared. The
        // RuntimeException return type lets callers write throw rethrow(t), so methods that return
        // a value still type-check.
        throw (T) thrown;
    }
}
