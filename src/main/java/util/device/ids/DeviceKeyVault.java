/*
 * Keeps a device-bound secret made of two parts: a 128-bit key generated under one alias in a
 * keystore provider and accepted only when it reports secure hardware, and a file holding 16
 * random bytes encrypted with that key. ensureKey drives setup through getSecretKey2 (which loads
 * the store through loadKeyStore), generateKey, isHardwareBacked and saveWrappedKey.
 * readEncryptedFile later decrypts the file with the same key, and writeFingerprint copies the
 * result into a caller's stream. Most class names, method names and constant strings are rebuilt
 * from static tables by decodeString or decodeChars, so the static block must fill those tables
 * before any call. Two static counters are stepped by nearly every method.
 */
package util.device.ids;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.StrongBoxUnavailableException;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.security.auth.DestroyFailedException;

import util.math.Arith;
import util.math.BitOps;
import unnamed.ContextHolder;
import unnamed.IntMath;
import unnamed.KeySpecCompat;
import unnamed.SqlFormat;

import util.reflect.MethodMarker;
import util.codec5.HexCodec;
import util.crypto8.CipherUtil;
import util.auth.error.AuthFailure2;
import util.codec.Codec;
import util.crypto6.SecureRandomSource;

public class DeviceKeyVault {
    /**
     * Set to 31 by initBytes and used in writeFingerprint, where it is masked to give the length
     * seed of one decodeString call.
     */
    private static int keyOffset;
    /**
     * Multiplied by the character index in decodeChars and XORed into each table char; the char
     * cast there keeps only the low 16 bits of the result.
     */
    private static long seedValue;
    /**
     * Byte table that decodeString reads for its step deltas; entries such as data[71], data[85]
     * or data[215] also serve as the seeds passed into decodeString. initBytes fills it.
     */
    private static byte[] stringData;
    /**
     * Character table read by decodeChars. The offsets and lengths used in this class form
     * back-to-back slices from 0 up to 225, so it must hold at least 226 chars. For example, 0–14
     * is the provider name and 68–107 is the key alias.
     */
    private static char[] charData;
    // State counters that the methods step on every call
    private static int lastState;
    /**
     * Starts at 1, and lastState starts at 0. Every update takes a sum modulo 128, so both
     * counters stay within 0–127.
     */
    private static int rotatingState;
    /**
     * Final and set to null in the static block, so isHardwareBacked asks the factory for a fresh
     * KeyInfo on each call.
     */
    private static final KeyInfo keyInfo;
    /**
     * Taken from ContextHolder in the constructor, then read by buildDeviceId, getKeyFile and
     * generateKey.
     */
    private Context context;
    /**
     * Computed once in the constructor, and every read, write and file check in this class uses
     * it. A change in the values buildDeviceId combines would point a new instance at a different
     * file.
     */
    private final File keyFile;

    static {
        // initBytes and initTables must run before anything decodes a string. With rotatingState
        // at 1, the check below computes 12 and sets lastState to 12; since 12 is even, it does
        // not throw.
        initBytes();
        lastState = 0;
        rotatingState = 1;
        initTables();
        keyInfo = null;
        int next = rotatingState + 11;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public DeviceKeyVault() {
        // The context must be set first, because getKeyFile, through buildDeviceId, reads
        // this.context while computing the path.
        this.context = ContextHolder.getContext();
        this.keyFile = getKeyFile();
    }

    // Decodes a string from the character table
    private static String decodeChars(int length, char key, int offset) {
        // offset + length - 1 must stay inside charData, otherwise the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = rotatingState + 105;
            lastState = next % 128;
            // Each char is charData[offset + index] XOR (index * seedValue) XOR key. The * binds
            // tighter than ^, so the product is a long, and the char cast keeps its low 16 bits.
            // At index 0 the product is 0, so the first char is charData[offset] ^ key; with key
            // '\0' that is the table char itself.
            chars[index] = (char) (int) (charData[offset + index] ^ index * seedValue ^ key);
            index++;
        }
        String result = new String(chars);
        int next = lastState + 119;
        rotatingState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds the string that names the key file. A value from a no-argument method reflected on
     * the context's class is followed by Build.MODEL, and the pair is passed with a 40-char
     * decoded string to SqlFormat.appendTo. The result is encoded with a decoded charset name, run
     * through CipherUtil.transformWithEngine, and hex-encoded after a one-char decoded prefix.
     */
    private String buildDeviceId() {
        try {
            StringBuilder builder = new StringBuilder();
            Context context = this.context;
            byte[] digest;
            String contextValue;
            try {
                byte[] data = stringData;
                // The seeds data[215], data[26] and data[48] resolve this same context class again
                // in getKeyFile and generateKey.
                Class<?> contextClass = Class.forName(decodeString(data[215], data[26], data[48]));
                String methodName = decodeString(data[85], (short) 243, data[46]);
                digest = null;
                contextValue = (String) contextClass.getMethod(methodName, new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The context value comes first and the model follows it directly, with nothing
            // between them.
            StringBuilder source = builder.append(contextValue).append(Build.MODEL);
            String deviceId = SqlFormat.appendTo(decodeChars(40, '\0', 15), source);
            try {
                byte[] bytes = deviceId.getBytes(decodeChars(5, '\u3539', 55).intern());
                // The whole encoded array is passed (offset 0, full length), and the returned
                // bytes are what gets hex-encoded below.
                digest = CipherUtil.transformWithEngine(decodeChars(7, '\0', 60).intern(), bytes, 0, bytes.length);
                int next = rotatingState + 0x65;
                lastState = next % 128;
            } catch (UnsupportedEncodingException e) {
                // digest stays null
            }
            // When the charset name is rejected, digest is still null at this point and is passed
            // to HexCodec.toHexString as it is.
            String result = decodeChars(1, '\0', 67).intern() + HexCodec.toHexString(digest);
            int next = rotatingState + 0x7d;
            lastState = next % 128;
            return result;
        } catch (Throwable e) {
            // rethrow lets any checked exception leave unchanged without a throws clause; every
            // public method in this class ends the same way.
            throw rethrow(e);
        }
    }

    /**
     * Creates a store for the decoded 15-char provider name through a static one-String factory on
     * a reflected class. It then calls a reflected one-argument method on that store with a null
     * LoadStoreParameter. getSecretKey2 calls this on every lookup, so the store is created and
     * loaded again each time.
     */
    public KeyStore loadKeyStore() {
        try {
            int next = rotatingState + 0x57;
            lastState = next % 128;
            KeyStore store = null;
            Exception failure = null;
            try {
                String provider = decodeChars(15, '\0', 0).intern();
                byte[] data;
                try {
                    data = stringData;
                    byte storeSeed = data[71];
                    // The class name depends on data[71] twice: once as the value seed and once,
                    // OR-ed with 0xab, as the start position in the byte table.
                    store = (KeyStore) Class.forName(decodeString(storeSeed, (short) (storeSeed | 0xab), data[17]))
                            .getMethod(decodeString(data[85], (short) 256, data[53]), String.class)
                            .invoke(null, new Object[]{provider});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // The store's class is resolved a second time from the same seeds to reach its
                    // load method, which receives null as the LoadStoreParameter.
                    byte storeSeed = data[71];
                    Class<?> storeClass = Class.forName(decodeString(storeSeed, (short) (storeSeed | 0xab), data[17]));
                    byte loadSeed = data[14];
                    storeClass.getMethod(decodeString(loadSeed, (short) (loadSeed | 0x89), (byte) -data[4]),
                            KeyStore.LoadStoreParameter.class).invoke(store, new Object[]{null});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                next = rotatingState + 13;
                lastState = next % 128;
            } catch (KeyStoreException e) {
                // not reported: the store is returned as far as it was set up
            } catch (CertificateException | IOException | NoSuchAlgorithmException e) {
                // Only these three exception types are reported, as code -100 below. Across the
                // class, -100 marks store loading, -101 key generation or inspection, -102 key
                // lookup, -103 saving and -104 reading.
                failure = e;
            }
            if (failure != null) {
                String message;
                try {
                    byte[] data = stringData;
                    // The message is read through a reflected no-argument method on the exception.
                    // The same seeds (data[85], 166, data[20]) fetch the message for every wrapped
                    // exception in this class.
                    message = (String) Exception.class.getMethod(decodeString(data[85], (short) 166, data[20]),
                            new Class[0]).invoke(failure, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new DeviceFingerprintException(-100, failure, message);
            }
            next = rotatingState + 0x25;
            lastState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // Returns null when the factory call threw KeyStoreException, because that exception
            // is swallowed above and store was never assigned.
            return store;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reports whether ensureKey succeeds, mapping DeviceFingerprintException to false; other
     * throwables propagate. ensureKey may generate a key and write keyFile, so this call can
     * change device state rather than only query it.
     */
    @MethodMarker
    public boolean isAvailable() {
        int next = rotatingState + 9;
        lastState = next % 128;
        boolean available = false;
        try {
            if (false) {
                throw (DeviceFingerprintException) null;
            }
            available = ensureKey();
            next = rotatingState + 0x2f;
            lastState = next % 128;
        } catch (DeviceFingerprintException e) {
            // treated as not available
        }
        next = lastState + 75;
        rotatingState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return available;
    }

    /**
     * Writes the stored secret into stream when ensureKey reports a usable key, and writes nothing
     * when ensureKey throws DeviceFingerprintException or returns false. When readEncryptedFile
     * fails, the substitute array is 17 bytes long, while a file written by saveWrappedKey
     * decrypts to 16. Callers can therefore receive output of either length.
     */
    @MethodMarker
    public void writeFingerprint(ByteArrayOutputStream stream) {
        try {
            int next = lastState + 0x53;
            rotatingState = next % 128;
            write: {
                boolean available;
                try {
                    if (false) {
                        throw (DeviceFingerprintException) null;
                    }
                    available = ensureKey();
                } catch (DeviceFingerprintException e) {
                    // A DeviceFingerprintException from ensureKey leaves the stream untouched and
                    // skips straight to the final counter step.
                    break write;
                }
                if (!available) {
                    next = lastState + 0x69;
                    rotatingState = next % 128;
                } else {
                    int state = lastState;
                    next = state + 0x5f;
                    rotatingState = next % 128;
                    next = Arith.mix(next, 2, state, 83, 1) - 1;
                    rotatingState = next % 128;
                    byte[] fingerprint;
                    try {
                        if (false) {
                            throw (DeviceFingerprintException) null;
                        }
                        // Only DeviceFingerprintException leads to the substitute bytes.
                        // readEncryptedFile passes other failures through unchanged, and they
                        // leave this method through rethrow.
                        fingerprint = readEncryptedFile();
                        next = lastState + 111;
                        rotatingState = next % 128;
                    } catch (DeviceFingerprintException e) {
                        // no stored value: write 17 bytes filled by a generated source instead
                        fingerprint = new byte[17];
                        Object source;
                        try {
                            byte sourceSeed = stringData[71];
                            // An instance of a reflected class is created through its no-argument
                            // constructor. Below, the 17-byte array is passed to its one-argument
                            // byte[] method.
                            source = Class.forName(decodeString(sourceSeed, (short) (sourceSeed | 0x62), stringData[64]))
                                    .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            byte sourceSeed = stringData[71];
                            Class<?> sourceClass = Class.forName(decodeString(sourceSeed, (short) (sourceSeed | 0x62),
                                    stringData[64]));
                            byte fillSeed = stringData[0];
                            // keyOffset & 0x79 is 31 & 0x79 = 25, so this method name is 34 - 25 =
                            // 9 bytes long.
                            sourceClass.getMethod(decodeString(fillSeed, (short) (fillSeed | 0x58), (byte) (keyOffset & 0x79)),
                                    byte[].class).invoke(source, new Object[]{fingerprint});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    try {
                        // The finally block hands the array to Codec.clearBytes whether write
                        // returns or throws.
                        stream.write(fingerprint);
                    } catch (IOException e) {
                        // An IOException ends the write quietly, and nothing reports the failure
                        // to the caller.
                        break write;
                    } finally {
                        Codec.clearBytes(fingerprint);
                    }
                    next = rotatingState + 0x6d;
                    lastState = next % 128;
                }
            }
            next = lastState + 0x79;
            rotatingState = next % 128;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // File layout: one header byte, 12 parameter bytes, then the encrypted data
    public byte[] readEncryptedFile() {
        // Returns the decrypted contents of keyFile. A file that cannot be opened, and
        // IOExceptions while reading, become a DeviceFingerprintException with a decoded message.
        // Security exceptions during decryption become code -104, and any other failure is
        // rethrown once the stream has been closed.
        try {
            readFailed: {
                FileInputStream input;
                try {
                    input = new FileInputStream(keyFile);
                } catch (IOException e) {
                    break readFailed;
                }
                Throwable failure;
                reading: {
                    byte[] iv;
                    ByteArrayOutputStream encrypted;
                    byte[] buffer;
                    try {
                        // Consumes the one header byte that saveWrappedKey writes first, so that
                        // the next 12 bytes are the parameter bytes written after it.
                        input.read();
                        iv = new byte[12];
                        input.read(iv);
                        encrypted = new ByteArrayOutputStream();
                        // The rest of the file is gathered 1024 bytes at a time into encrypted.
                        // Decryption starts only once read returns -1, so the whole body is held
                        // in memory and decrypted in one call.
                        buffer = new byte[1024];
                    } catch (Throwable e) {
                        failure = e;
                        break reading;
                    }
                    int next = rotatingState + 0x61;
                    lastState = next % 128;
                    while (true) {
                        int read;
                        decrypt: {
                            byte[] plain;
                            try {
                                read = input.read(buffer);
                                if (read != -1) {
                                    // A non-negative count skips decryption and falls through to
                                    // append the chunk; only end of stream reaches the key lookup
                                    // below.
                                    break decrypt;
                                }
                                // The key is fetched only after all bytes are read. getSecretKey2
                                // returns null when its alias is missing from the store.
                                SecretKey key = getSecretKey2();
                                try {
                                    // This is the same 17-char transformation string that
                                    // saveWrappedKey encrypts with, so the two must stay in step.
                                    String transformation = decodeChars(17, '\udab7', 108).intern();
                                    byte[] data;
                                    Object cipher;
                                    try {
                                        data = stringData;
                                        byte cipherSeed = data[71];
                                        // The class is resolved from the same seeds as in
                                        // saveWrappedKey (data[71] with 0x42, and data[13]). It is
                                        // created through the static one-String method whose seeds
                                        // also create the store in loadKeyStore.
                                        cipher = Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42), data[13]))
                                                .getMethod(decodeString(data[85], (short) 256, data[53]), String.class)
                                                .invoke(null, new Object[]{transformation});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    Object spec;
                                    try {
                                        Class<?> specClass = Class.forName(decodeString(data[71], (short) 266, data[0]));
                                        // A parameter object is built from 128 and the 12 bytes
                                        // read from the file, through a reflected (int, byte[])
                                        // constructor.
                                        spec = specClass.getDeclaredConstructor(int.class, byte[].class)
                                                .newInstance(new Object[]{128, iv});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    try {
                                        byte cipherSeed = data[71];
                                        // Initialises the object with mode 2, the key and that
                                        // parameter object. saveWrappedKey calls the same method
                                        // name with mode 1 and no parameter object.
                                        Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42), data[13]))
                                                .getMethod(decodeString(data[47], (short) 163, (byte) -data[4]), int.class,
                                                        Key.class, AlgorithmParameterSpec.class)
                                                .invoke(cipher, new Object[]{2, key, spec});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    byte[] content = encrypted.toByteArray();
                                    try {
                                        byte cipherSeed = data[71];
                                        // The one-byte[] method with seeds data[72], 96 and
                                        // data[175] runs over the whole gathered body.
                                        // saveWrappedKey calls the same method to produce the
                                        // bytes it wrote.
                                        plain = (byte[]) Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42),
                                                data[13]))
                                                .getMethod(decodeString(data[72], (short) 96, data[175]), byte[].class)
                                                .invoke(cipher, new Object[]{content});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (NoSuchAlgorithmException e) {
                                    String message;
                                    try {
                                        byte[] data = stringData;
                                        message = (String) NoSuchAlgorithmException.class.getMethod(
                                                decodeString(data[85], (short) 166, data[20]), new Class[0])
                                                .invoke(e, new Object[0]);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // All three groups of security exceptions map to code -104;
                                    // only the cause and the message tell them apart.
                                    throw new DeviceFingerprintException(-104, e, message);
                                } catch (NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
                                    String message;
                                    try {
                                        byte[] data = stringData;
                                        message = (String) GeneralSecurityException.class.getMethod(
                                                decodeString(data[85], (short) 166, data[20]), new Class[0])
                                                .invoke(e, new Object[0]);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    throw new DeviceFingerprintException(-104, e, message);
                                } catch (BadPaddingException | IllegalBlockSizeException e) {
                                    String message;
                                    try {
                                        byte[] data = stringData;
                                        message = (String) GeneralSecurityException.class.getMethod(
                                                decodeString(data[85], (short) 166, data[20]), new Class[0])
                                                .invoke(e, new Object[0]);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    throw new DeviceFingerprintException(-104, e, message);
                                }
                            } catch (Throwable e) {
                                failure = e;
                                break reading;
                            }
                            int state = rotatingState;
                            next = state + 93;
                            lastState = next % 128;
                            next = state + 29;
                            lastState = next % 128;
                            next = lastState + 113;
                            rotatingState = next % 128;
                            if (next % 2 == 0) {
                                throw null;
                            }
                            try {
                                // The stream is closed on success too. A close IOException here
                                // discards the decrypted bytes and ends in the generic read
                                // failure.
                                input.close();
                            } catch (IOException e) {
                                break readFailed;
                            }
                            int closedState = (lastState + 0x69) % 128;
                            rotatingState = closedState;
                            lastState = (closedState + 0x5f) % 128;
                            lastState = (closedState + 3) % 128;
                            lastState = (closedState + 0x41) % 128;
                            return plain;
                        }
                        next = lastState + 31;
                        rotatingState = next % 128;
                        try {
                            // Only the read count is appended, so a short final chunk does not
                            // carry leftover buffer contents into the ciphertext.
                            encrypted.write(buffer, 0, read);
                        } catch (Throwable e) {
                            failure = e;
                            break reading;
                        }
                        next = rotatingState + 0x1f;
                        lastState = next % 128;
                    }
                }
                int next = lastState + 0x5f;
                rotatingState = next % 128;
                closed: {
                    // On failure the stream is closed before anything is thrown. A close error is
                    // attached to the original failure through a reflected one-Throwable method of
                    // Throwable, instead of replacing it.
                    try {
                        input.close();
                    } catch (Throwable closeError) {
                        try {
                            byte seed = stringData[215];
                            Throwable.class.getMethod(decodeString(seed, (short) (seed | 0x72), stringData[70]),
                                    Throwable.class).invoke(failure, new Object[]{closeError});
                            break closed;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            Throwable thrown = cause != null ? cause : e;
                            // If attaching the close error itself fails with an IOException, the
                            // generic read failure is reported instead.
                            if (thrown instanceof IOException) {
                                break readFailed;
                            }
                            throw thrown;
                        }
                    }
                    next = lastState + 0x1b;
                    rotatingState = next % 128;
                }
                // IOExceptions from reading are reported as the generic read failure. Any other
                // failure, such as a -104 wrapper, leaves unchanged.
                if (failure instanceof IOException) {
                    break readFailed;
                }
                throw failure;
            }
            // Reached when the file cannot be opened or read. This exception carries only a
            // decoded message, with no code or cause, and writeFingerprint treats it as having no
            // stored value.
            String message = decodeChars(33, '\u3dde', 143).intern();
            throw new DeviceFingerprintException(message);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Draws 16 fresh random bytes, encrypts them with key, and writes keyFile as one byte 1, then
     * the 12 parameter bytes the encryption produced, then the ciphertext. That is the layout
     * readEncryptedFile expects. The return value is a no-argument boolean check on keyFile made
     * after the stream is closed. It is the same check ensureKey makes before deciding whether to
     * save.
     */
    public boolean saveWrappedKey(SecretKey key) {
        try {
            int next;
            GeneralSecurityException securityError;
            wrapFailed: {
                AuthFailure2 randomError;
                randomFailed: {
                    boolean deleteFile = false;
                    Throwable failure;
                    cleanup: {
                        IOException ioError;
                        ioFailed: {
                            writeFailed: {
                                byte[] data;
                                byte[] wrapped;
                                byte[] iv;
                                FileOutputStream output;
                                try {
                                    // SecureRandomSource.nextBytes can throw AuthFailure2, which
                                    // ends as a -103 wrapper. The key argument only encrypts these
                                    // bytes and is not written to the file.
                                    byte[] secret = new SecureRandomSource().nextBytes(16);
                                    String transformation = decodeChars(17, '\udab7', 108).intern();
                                    Object cipher;
                                    try {
                                        data = stringData;
                                        byte cipherSeed = data[71];
                                        // Created from the transformation exactly as in
                                        // readEncryptedFile, so both sides resolve the same class
                                        // and algorithm.
                                        cipher = Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42), data[13]))
                                                .getMethod(decodeString(data[85], (short) 256, data[53]), String.class)
                                                .invoke(null, new Object[]{transformation});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    try {
                                        byte cipherSeed = data[71];
                                        // No parameter object is passed, so the parameter bytes
                                        // are not chosen here; they are read back from the object
                                        // after encryption.
                                        Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42), data[13]))
                                                .getMethod(decodeString(data[47], (short) 163, (byte) -data[4]), int.class,
                                                        Key.class)
                                                .invoke(cipher, new Object[]{1, key});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    try {
                                        byte cipherSeed = data[71];
                                        wrapped = (byte[]) Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42),
                                                data[13]))
                                                .getMethod(decodeString(data[72], (short) 96, data[175]), byte[].class)
                                                .invoke(cipher, new Object[]{secret});
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    try {
                                        byte cipherSeed = data[71];
                                        // The parameter bytes come from a no-argument byte[]
                                        // method of the object, called after the ciphertext was
                                        // produced.
                                        iv = (byte[]) Class.forName(decodeString(cipherSeed, (short) (cipherSeed | 0x42),
                                                data[13]))
                                                .getMethod(decodeString(data[85], (short) 142, data[195]), new Class[0])
                                                .invoke(cipher, new Object[0]);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // readEncryptedFile reads exactly 12 parameter bytes after the
                                    // header, so any other length is refused. The check runs
                                    // before the output stream is opened, which leaves an existing
                                    // file untouched. This exception is not wrapped as -103.
                                    if (iv.length != 12) {
                                        String message = decodeChars(18, '\0', 125).intern();
                                        throw new DeviceFingerprintException(message);
                                    }
                                    try {
                                        // Opening a FileOutputStream creates or truncates keyFile.
                                        // Failures from here up to a completed write set
                                        // deleteFile, but a failed close after writing does not.
                                        output = new FileOutputStream(keyFile);
                                    } catch (IOException e) {
                                        ioError = e;
                                        break writeFailed;
                                    } catch (Throwable e) {
                                        failure = e;
                                        deleteFile = true;
                                        break cleanup;
                                    }
                                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                                        | BadPaddingException | IllegalBlockSizeException e) {
                                    securityError = e;
                                    break wrapFailed;
                                } catch (AuthFailure2 e) {
                                    randomError = e;
                                    break randomFailed;
                                }
                                try {
                                    // Writes header byte 1, then the 12 parameter bytes, then the
                                    // ciphertext. readEncryptedFile skips the first byte, reads
                                    // the next 12 and decrypts the rest.
                                    output.write(new byte[]{1});
                                    output.write(iv);
                                    output.write(wrapped);
                                } catch (Throwable writeError) {
                                    next = rotatingState + 15;
                                    lastState = next % 128;
                                    // The stream is closed before the write error is reported. A
                                    // close error is attached to the write error rather than
                                    // replacing it.
                                    closed: {
                                        try {
                                            output.close();
                                        } catch (Throwable closeError) {
                                            try {
                                                byte seed = stringData[215];
                                                Throwable.class.getMethod(decodeString(seed, (short) (seed | 0x72),
                                                        stringData[70]), Throwable.class)
                                                        .invoke(writeError, new Object[]{closeError});
                                                break closed;
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                Throwable thrown = cause != null ? cause : e;
                                                if (thrown instanceof IOException) {
                                                    ioError = (IOException) thrown;
                                                    break writeFailed;
                                                }
                                                failure = thrown;
                                                deleteFile = true;
                                                break cleanup;
                                            }
                                        }
                                        next = rotatingState + 0x55;
                                        lastState = next % 128;
                                    }
                                    // IOExceptions from writing go to writeFailed, which deletes
                                    // the file and reports code -103. Other errors also delete the
                                    // file but are rethrown as they are.
                                    if (writeError instanceof IOException) {
                                        ioError = (IOException) writeError;
                                        break writeFailed;
                                    }
                                    failure = writeError;
                                    deleteFile = true;
                                    break cleanup;
                                }
                                next = rotatingState + 0xf;
                                lastState = next % 128;
                                if (next % 2 != 0) {
                                    throw null;
                                }
                                try {
                                    // A close failure after all bytes were written is reported as
                                    // -103. Unlike a write failure, it leaves the file in place.
                                    output.close();
                                } catch (IOException e) {
                                    ioError = e;
                                    break ioFailed;
                                } catch (Throwable e) {
                                    failure = e;
                                    break cleanup;
                                }
                                int state = lastState;
                                next = BitOps.mix((state | 0x7e) << 1, state ^ 0x7e, 0, 1);
                                rotatingState = next % 128;
                                boolean result;
                                try {
                                    File file = keyFile;
                                    try {
                                        byte fileSeed = data[71];
                                        Class<?> fileClass = Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0),
                                                data[25]));
                                        byte checkSeed = data[15];
                                        // The result comes from this boolean check on keyFile, not
                                        // from the write itself, which would already have thrown
                                        // on failure.
                                        result = (Boolean) fileClass.getMethod(decodeString(checkSeed,
                                                (short) (checkSeed | 0xc6), data[289]), new Class[0])
                                                .invoke(file, new Object[0]);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                                        | BadPaddingException | IllegalBlockSizeException e) {
                                    securityError = e;
                                    break wrapFailed;
                                } catch (AuthFailure2 e) {
                                    randomError = e;
                                    break randomFailed;
                                }
                                next = rotatingState + 0x3b;
                                lastState = next % 128;
                                return result;
                            }
                            // Only the writeFailed path reaches this line, so open and write
                            // IOExceptions mark the file for deletion while the ioFailed path from
                            // close does not.
                            deleteFile = true;
                        }
                        String message;
                        try {
                            byte[] data = stringData;
                            message = (String) IOException.class.getMethod(decodeString(data[85], (short) 166, data[20]),
                                    new Class[0]).invoke(ioError, new Object[0]);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            // If the message cannot be read, that error replaces the IOException
                            // as the failure to throw.
                            failure = cause != null ? cause : t;
                            break cleanup;
                        }
                        failure = new DeviceFingerprintException(-103, ioError, message);
                    }
                    // Calls the no-argument boolean method with seeds data[72], 65 and data[289]
                    // on keyFile, and ignores its result. ensureKey calls the same method when it
                    // finds a file without a key.
                    if (deleteFile) {
                        File file = keyFile;
                        try {
                            try {
                                byte[] data = stringData;
                                byte fileSeed = data[71];
                                ((Boolean) Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0), data[25]))
                                        .getMethod(decodeString(data[72], (short) 65, data[289]), new Class[0])
                                        .invoke(file, new Object[0])).booleanValue();
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                                | BadPaddingException | IllegalBlockSizeException e) {
                            securityError = e;
                            break wrapFailed;
                        } catch (AuthFailure2 e) {
                            randomError = e;
                            break randomFailed;
                        }
                        next = rotatingState + 0x3f;
                        lastState = next % 128;
                    }
                    try {
                        // Rethrowing failure inside this try sorts it. Security exceptions and
                        // AuthFailure2 go to the -103 wrappers below; anything else, including the
                        // -103 wrapper built for an IOException, propagates unchanged.
                        throw failure;
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                            | BadPaddingException | IllegalBlockSizeException e) {
                        securityError = e;
                        break wrapFailed;
                    } catch (AuthFailure2 e) {
                        randomError = e;
                    }
                }
                String message;
                try {
                    byte[] data = stringData;
                    message = (String) AuthFailure2.class.getMethod(decodeString(data[85], (short) 166, data[20]),
                            new Class[0]).invoke(randomError, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                throw new DeviceFingerprintException(-103, randomError, message);
            }
            String message;
            try {
                byte[] data = stringData;
                message = (String) GeneralSecurityException.class.getMethod(decodeString(data[85], (short) 166, data[20]),
                        new Class[0]).invoke(securityError, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            throw new DeviceFingerprintException(-103, securityError, message);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Loads the store and returns the secret key stored under the 40-char alias that generateKey
     * also uses, or null when no entry has that alias.
     */
    public SecretKey getSecretKey2() {
        try {
            int next = rotatingState + 0x1d;
            lastState = next % 128;
            SecretKey key;
            lookup: {
                missing: {
                    try {
                        key = null;
                        KeyStore store = loadKeyStore();
                        String alias = decodeChars(40, '\0', 68).intern();
                        byte[] data;
                        boolean present;
                        try {
                            data = stringData;
                            byte storeSeed = data[71];
                            // A reflected one-String boolean method on the store decides whether
                            // the lookup runs; false leaves key null.
                            present = (Boolean) Class.forName(decodeString(storeSeed, (short) (storeSeed | 0xab), data[17]))
                                    .getMethod(decodeString(data[48], (short) -data[2], data[70]), String.class)
                                    .invoke(store, new Object[]{alias});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (!present) {
                            break missing;
                        }
                        // The alias is decoded again from the same slice, 68–107, that the
                        // presence check and generateKey use.
                        String entryAlias = decodeChars(40, '\0', 68).intern();
                        Object entry;
                        try {
                            byte storeSeed = data[71];
                            entry = Class.forName(decodeString(storeSeed, (short) (storeSeed | 0xab), data[17]))
                                    .getMethod(decodeString(data[85], (short) 156, data[79]), String.class,
                                            KeyStore.ProtectionParameter.class)
                                    .invoke(store, new Object[]{entryAlias, null});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // The entry was fetched with a null protection parameter. The cast to
                        // KeyStore.SecretKeyEntry throws ClassCastException if the alias holds
                        // another kind of entry.
                        key = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
                    } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
                        String message;
                        try {
                            byte[] data = stringData;
                            message = (String) GeneralSecurityException.class.getMethod(
                                    decodeString(data[85], (short) 166, data[20]), new Class[0]).invoke(e, new Object[0]);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // -102 covers store errors during the lookup. The -100 wrapper from
                        // loadKeyStore is not among the caught types and passes through unchanged.
                        throw new DeviceFingerprintException(-102, e, message);
                    }
                    int state = lastState;
                    next = IntMath.mix(state & 0xc, state | 0xc, 0, 1);
                    break lookup;
                }
                next = lastState + 0x17;
            }
            rotatingState = next % 128;
            next = rotatingState + 103;
            lastState = next % 128;
            return key;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Makes sure a hardware-backed key and its file exist, and returns whether they are usable. An
     * existing key must pass isHardwareBacked; then a present file counts as success, and a
     * missing one is written by saveWrappedKey. Without a key, a leftover file goes to the
     * deleteFile method, and a new key is generated, trying StrongBox first on API 28 and up. If
     * that key is hardware-backed, a new file is saved.
     */
    @MethodMarker
    @TargetApi(23)
    public boolean ensureKey() {
        try {
            int next = lastState + 0x75;
            rotatingState = next % 128;
            boolean evenState = next % 2 == 0;
            boolean result;
            SecretKey key = null;
            done: {
                try {
                    if (evenState && Build.VERSION.SDK_INT < 35) {
                        next = rotatingState + 33;
                        lastState = next % 128;
                        result = false;
                        key = null;
                        break done;
                    }
                    key = getSecretKey2();
                    if (key != null) {
                        next = rotatingState + 0x57;
                        lastState = next % 128;
                        if (next % 2 != 0) {
                            isHardwareBacked(key);
                            throw null;
                        }
                        // A stored key that is not in secure hardware makes the result false. The
                        // key and the file are left as they are rather than regenerated.
                        if (!isHardwareBacked(key)) {
                            next = rotatingState + 79;
                            lastState = next % 128;
                            result = false;
                            break done;
                        }
                        boolean exists;
                        try {
                            byte[] data = stringData;
                            byte fileSeed = data[71];
                            Class<?> fileClass = Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0), data[25]));
                            byte checkSeed = data[15];
                            exists = ((Boolean) fileClass.getMethod(decodeString(checkSeed, (short) (checkSeed | 0xc6),
                                    data[289]), new Class[0]).invoke(keyFile, new Object[0])).booleanValue();
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // With key and file both present, the file's contents are not checked
                        // here. A file that cannot be decrypted shows up only later, in
                        // readEncryptedFile.
                        if (exists) {
                            int state = lastState;
                            next = state + 0xb;
                            rotatingState = next % 128;
                            next = state + 0x25;
                            rotatingState = next % 128;
                            result = true;
                            break done;
                        }
                        // The key is present but the file is missing, so a new random value is
                        // wrapped with the existing key.
                        result = saveWrappedKey(key);
                        next = rotatingState + 97;
                        lastState = next % 128;
                        break done;
                    }
                    byte[] data;
                    boolean exists;
                    try {
                        data = stringData;
                        byte fileSeed = data[71];
                        Class<?> fileClass = Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0), data[25]));
                        byte checkSeed = data[15];
                        exists = ((Boolean) fileClass.getMethod(decodeString(checkSeed, (short) (checkSeed | 0xc6),
                                data[289]), new Class[0]).invoke(keyFile, new Object[0])).booleanValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // A file without its key cannot be decrypted by any newly generated key. It is
                    // therefore passed to the same boolean method saveWrappedKey uses for
                    // deleteFile, and the result is ignored.
                    if (exists) {
                        next = lastState + 0x6b;
                        rotatingState = next % 128;
                        try {
                            byte fileSeed = data[71];
                            ((Boolean) Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0), data[25]))
                                    .getMethod(decodeString(data[72], (short) 65, data[289]), new Class[0])
                                    .invoke(keyFile, new Object[0])).booleanValue();
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        next = lastState + 0x21;
                        rotatingState = next % 128;
                    }
                    if (Build.VERSION.SDK_INT >= 28) {
                        next = lastState + 0x4f;
                        rotatingState = next % 128;
                        try {
                            // StrongBoxUnavailableException is caught only around this first
                            // attempt. The fallback call with false is not guarded, so its
                            // failures go to the handler below.
                            key = generateKey(true);
                            next = lastState + 0x39;
                            rotatingState = next % 128;
                        } catch (StrongBoxUnavailableException e) {
                            // no StrongBox: a regular key is generated below
                        }
                    }
                    if (key == null) {
                        next = lastState + 47;
                        rotatingState = next % 128;
                        key = generateKey(false);
                        if (key == null) {
                            next = lastState + 0x13;
                            rotatingState = next % 128;
                            result = false;
                            break done;
                        }
                    }
                    // A freshly generated key that is not hardware-backed makes the result false,
                    // and no file is written.
                    if (!isHardwareBacked(key)) {
                        next = lastState + 0x6b;
                        rotatingState = next % 128;
                        result = false;
                        break done;
                    }
                    result = saveWrappedKey(key);
                    next = lastState + 0x2d;
                    rotatingState = next % 128;
                } catch (Throwable failure) {
                    // On any failure the local key object is destroyed, when the API level allows
                    // it and it is not already destroyed. The original failure is then rethrown,
                    // and a DestroyFailedException also ends in rethrowing that original failure.
                    if (Build.VERSION.SDK_INT >= 25 && key != null) {
                        next = rotatingState + 3;
                        lastState = next % 128;
                        if (next % 2 != 0) {
                            key.isDestroyed();
                            throw null;
                        }
                        if (!key.isDestroyed()) {
                            try {
                                key.destroy();
                            } catch (DestroyFailedException e) {
                                throw failure;
                            }
                            next = lastState + 0x61;
                            rotatingState = next % 128;
                        }
                    }
                    throw failure;
                }
            }
            // destroy is called on the local SecretKey object, and DestroyFailedException is
            // ignored. Later calls obtain the key again through getSecretKey2.
            if (Build.VERSION.SDK_INT >= 25) {
                next = lastState + 0x55;
                rotatingState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                if (key != null && !key.isDestroyed()) {
                    next = rotatingState + 7;
                    lastState = next % 128;
                    destroyed: {
                        try {
                            key.destroy();
                        } catch (DestroyFailedException e) {
                            break destroyed;
                        }
                        if (next % 2 != 0) {
                            throw null;
                        }
                        next = lastState + 0xd;
                        rotatingState = next % 128;
                    }
                }
            }
            next = lastState + 0x75;
            rotatingState = next % 128;
            if (next % 2 == 0) {
                int fault = 41 / 0;
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds a KeyGenParameterSpec for the shared 40-char alias with purposes 3 (PURPOSE_ENCRYPT 1
     * | PURPOSE_DECRYPT 2), a decoded block mode, a decoded padding and a 128-bit size. The
     * purposes match the encryption in saveWrappedKey and the decryption in readEncryptedFile. The
     * key is generated by KeyGenerator under a decoded algorithm and the provider name
     * loadKeyStore uses.
     */
    @TargetApi(23)
    public SecretKey generateKey(boolean strongBox) {
        try {
            String alias = decodeChars(40, '\0', 68).intern();
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3)
                    .setBlockModes(decodeChars(3, '\u0711', 176).intern())
                    .setEncryptionPaddings(decodeChars(9, '\0', 179).intern())
                    .setKeySize(128);
            if (Build.VERSION.SDK_INT >= 28) {
                int next = lastState + 0x63;
                rotatingState = next % 128;
                Context context = this.context;
                byte[] data;
                Object contextService;
                try {
                    data = stringData;
                    contextService = Class.forName(decodeString(data[215], data[26], data[48]))
                            .getMethod(decodeString(data[85], (short) 212, data[7]), new Class[0])
                            .invoke(context, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A 35-char decoded name is checked through a reflected one-String boolean method
                // of the service object taken from the context. When the check fails, strongBox is
                // not applied and the key is built without it, even when true was requested.
                String checkName = decodeChars(35, '\ud37b', 188).intern();
                boolean supported;
                try {
                    supported = ((Boolean) Class.forName(decodeString(data[215], data[70], data[51]))
                            .getMethod(decodeString(data[133], (short) 228, data[74]), String.class)
                            .invoke(contextService, new Object[]{checkName})).booleanValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (supported) {
                    next = rotatingState + 0xf;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        KeySpecCompat.applyStrongBox(builder, strongBox);
                        throw null;
                    }
                    KeySpecCompat.applyStrongBox(builder, strongBox);
                }
            }
            SecretKey key;
            try {
                // The provider is the same 15-char string that loadKeyStore and isHardwareBacked
                // use, so generation, lookup and inspection all go through one provider name.
                KeyGenerator generator = KeyGenerator.getInstance(decodeChars(3, '\0', 223).intern(),
                        decodeChars(15, '\0', 0).intern());
                // build() runs after the optional StrongBox change, so that setting is part of the
                // spec the generator receives.
                generator.init(builder.build());
                key = generator.generateKey();
            } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                String message;
                try {
                    byte[] data = stringData;
                    message = (String) GeneralSecurityException.class.getMethod(decodeString(data[85], (short) 166, data[20]),
                            new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // -101 covers provider, algorithm and spec errors. StrongBoxUnavailableException
                // is not among the caught types and reaches ensureKey unchanged.
                throw new DeviceFingerprintException(-101, e, message);
            }
            int state = rotatingState;
            int next = state + 0x1d;
            lastState = next % 128;
            next = state + 47;
            lastState = next % 128;
            if (next % 2 != 0) {
                int fault = 60 / 0;
            }
            return key;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Looks up a SecretKeyFactory for the key's own algorithm under the shared provider name,
     * reads the key's KeyInfo from it, and returns isInsideSecureHardware. Lookup failures become
     * code -101, the same code generateKey uses.
     */
    @TargetApi(23)
    public boolean isHardwareBacked(SecretKey key) {
        try {
            int state = rotatingState;
            int next = state + 0x59;
            lastState = next % 128;
            boolean hardwareBacked;
            if (key == null) {
                hardwareBacked = next % 2 != 0;
                next = state + 0x4f;
                lastState = next % 128;
            } else {
                KeyInfo info;
                try {
                    SecretKeyFactory factory = SecretKeyFactory.getInstance(key.getAlgorithm(),
                            decodeChars(15, '\0', 0).intern());
                    info = keyInfo;
                    if (info == null) {
                        // A key that the factory cannot describe as KeyInfo raises
                        // InvalidKeySpecException, which is reported as -101.
                        info = (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
                        next = lastState + 0x71;
                        rotatingState = next % 128;
                    } else {
                        int cachedState = (lastState + 0x5f) % 128;
                        rotatingState = cachedState;
                        next = cachedState + 0x3b;
                        lastState = next % 128;
                    }
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException e) {
                    String message;
                    try {
                        byte[] data = stringData;
                        message = (String) GeneralSecurityException.class.getMethod(
                                decodeString(data[85], (short) 166, data[20]), new Class[0]).invoke(e, new Object[0]);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw new DeviceFingerprintException(-101, e, message);
                }
                // ensureKey turns a false result here into a false result of its own, for stored
                // and freshly generated keys alike.
                hardwareBacked = info.isInsideSecureHardware();
                next = rotatingState + 0x1f;
                lastState = next % 128;
            }
            next = lastState + 3;
            rotatingState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return hardwareBacked;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Fills the byte table read by decodeString and sets keyOffset. The static block calls it
     * first, before initTables.
     */
    private static void initBytes() {
        stringData = new byte[]{};
        keyOffset = 31;
    }

    /**
     * Sets seedValue and the char table for decodeChars. Because it is public, a later call
     * replaces both for every instance and every decoded string that follows.
     */
    public static void initTables() {
        seedValue = 4640029526174925224L;
        charData = new char[]{};
    }

    // Decodes a string from the byte table
    private static String decodeString(short valueSeed, short position, short lengthSeed) {
        // The length is 34 - lengthSeed, the first byte is 110 - valueSeed, and each later byte k
        // adds stringData[position + 5 + k] - 3 to the one before. For example, lengthSeed 32
        // gives 2 bytes, and valueSeed 10 gives 100 first. A table byte of 8 at position + 6 then
        // makes the second byte 100 + 8 - 3 = 105. A lengthSeed of 34 or more leaves no room, and
        // the first store throws.
        int length = 34 - lengthSeed;
        byte[] data = stringData;
        int value = 110 - valueSeed;
        int index = position + 5;
        byte[] out = new byte[length];
        int last = length - 1;
        int count = 0;
        if (data == null) {
            value = last + value - 3;
        }
        while (true) {
            index++;
            out[count] = (byte) value;
            if (count == last) {
                // new String(out, 0) uses the hibyte constructor, so each char has 0 in the high
                // byte and the stored byte, read as 0–255, in the low byte. No charset is
                // involved.
                return new String(out, 0);
            }
            byte delta = data[index];
            count++;
            value = value + delta - 3;
        }
    }

    /**
     * Builds the file the vault uses. A parent object comes from a no-argument method reflected on
     * the context class and is combined with buildDeviceId's string through a two-argument
     * constructor of a reflected class; that constructor's first parameter is the same class. The
     * result is cast to File, so the constructed object must be a File.
     */
    public File getKeyFile() {
        try {
            Context context = this.context;
            byte[] data;
            Object parent;
            try {
                data = stringData;
                parent = Class.forName(decodeString(data[215], data[26], data[48]))
                        .getMethod(decodeString(data[85], (short) 146, data[53]), new Class[0])
                        .invoke(context, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // buildDeviceId runs here, so each new vault reads the context value and the model and
            // runs the transform once.
            String deviceId = buildDeviceId();
            File file;
            try {
                byte fileSeed = data[71];
                Class<?> fileClass = Class.forName(decodeString(fileSeed, (short) (fileSeed | 0xc0), data[25]));
                byte parameterSeed = data[71];
                Class<?>[] parameterTypes = {
                        Class.forName(decodeString(parameterSeed, (short) (parameterSeed | 0xc0), data[25])),
                        String.class};
                file = (File) fileClass.getDeclaredConstructor(parameterTypes).newInstance(new Object[]{parent, deviceId});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int next = rotatingState + 0x7b;
            lastState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return file;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so thrown leaves unchanged. Callers
        // infer T as RuntimeException, and the declared return type lets them write throw
        // rethrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

}
