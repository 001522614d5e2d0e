/*
 * Keeps secret keys in a password-protected store file in the app's storage, together with a
 * second file of 32 random bytes that is mixed into the password. wipe() prepares the vault: if
 * the random-byte file cannot be opened it writes a new one, then it reads those bytes into
 * encodedKey, creates an empty store if the store file cannot be opened, and loads it.
 * getPassword() derives the password lazily from the secret given to put(), or from a fixed hex
 * constant when there is none, and caches it until clearPassword() or put() runs. loadKey,
 * containsAlias and listKeys each open and load the store afresh, and close() calls a method on
 * the context for both file names. Platform calls go through reflection, and unwrap() and
 * sneakyThrow() pass their failures on unchecked.
 */
package util.secure.store;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import unnamed.SecureString;
import unnamed.ContextHolder;

import util.common.core.algorithm.BlockCipher;
import util.store.api.Vault;
import util.store.api.VaultException;
import util.codec.Codec;
import util.codec5.HexCodec;
import util.crypto8.KeyDerivation;
import util.crypto6.SecureRandomSource;

/**
 * Vault that keeps secret keys in a file based KeyStore in the app's private storage.
 *
 * Two files are used. One holds the KeyStore with the secrets. The other holds 32 bytes that
 * are read back into encodedKey and used when deriving the KeyStore password.
 */
public class SecureKeyStore implements Vault {

    /**
     * Byte table read by decodeName; at each reflective call, entries of this table supply
     * decodeName's three arguments.
     */
    private static byte[] decodeTable = null;

    /**
     * Set by InitDecodeTable to 156; listKeys passes it shifted right once (156 >>> 1 = 78) as a
     * decodeName argument.
     */
    private static int tableSeed;

    // key and encoded data for decodeString
    private static long stringKey;

    /**
     * Characters read by decodeString, starting at the offset each caller passes.
     */
    private static char[] stringTable;

    /**
     * Sets the decodeName table and seed; the static initializer calls it first, so both are set
     * before any instance exists.
     */
    private static void InitDecodeTable() {
        decodeTable = new byte[]{};
        tableSeed = 156;
    }

    static {
        // Static initialization finishes before the instance field initializers below call
        // decodeString, so the table and key they read are already set.
        InitDecodeTable();
        stringKey = 6601291773525676261L;
        stringTable = new char[]{};
    }

    /**
     * Builds a string of the given length from stringTable[offset .. offset+length-1], mixing each
     * character with stringKey and the char key.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // i * stringKey is computed as a long, XORed with the table char and the key, then cut
            // to its low 16 bits by the char cast; at i = 0 the product is 0, so the first
            // character is only the table char XOR key.
            out[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(out);
    }

    /**
     * Builds a byte string whose first byte is startKey + 97; each later byte is the previous one
     * minus the next table byte minus 3.
     */
    private static String decodeName(byte lengthKey, int offsetKey, int startKey) {
        int value = startKey + 97;
        int index = 112 - offsetKey;
        byte[] table = decodeTable;
        // The length comes from lengthKey: for example, lengthKey 20 gives a 3-byte result whose
        // last index is 2.
        int length = 23 - lengthKey;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        // Only when no table is set is the start value replaced by last - value - 3.
        if (table == null) {
            value = last + -value - 3;
        }
        while (true) {
            // index is incremented before its first use, so the first table byte read is at 113 -
            // offsetKey.
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The two-argument String(byte[], int) constructor gives each byte a high byte of
                // 0, so every char is 0 to 255.
                return new String(out, 0);
            }
            byte next = table[index];
            pos++;
            // next is a signed byte, so a negative table entry raises value; the byte cast at the
            // next store keeps only the low 8 bits.
            value = value + -next - 3;
        }
    }

    /**
     * Holds the copy made by put() until getPassword derives the password from it; it is then
     * wiped and set to null.
     */
    protected SecureString secret = null;
    /**
     * Cached derived password; null means the next getPassword call derives it again.
     */
    protected char[] password = null;
    /**
     * These default names and type are computed by the initializers, but the only constructor
     * replaces all three.
     */
    protected String keyFileName = decodeString(15, '\ud27d', 0).intern();
    protected  String storeFileName = decodeString(14, '\0', 15).intern();
    /**
     * Filled by wipe() from the random-byte file, and used as an input to derivePassword.
     */
    protected  byte[] encodedKey = null;
    protected  String keyStoreType = decodeString(3, '\0', 29).intern();
    /**
     * Captured once at construction and used as the receiver of every reflective file call.
     */
    protected Context context = ContextHolder.getContext();

    /**
     * kst is passed to the reflective store factory, kfn names the file that holds the store
     * itself, and sfn names the file with the 32 random bytes.
     */
    public SecureKeyStore(String kst, String kfn, String sfn)
    {
        keyStoreType = kst;
        keyFileName = kfn;
        storeFileName = sfn;
    }


    /*
     * Creates an empty KeyStore and saves it, protected by the current password, to the key file.
     */
    private void createKeyFile()
    {
        // The outer try turns any throwable into an undeclared rethrow, the middle one closes the
        // stream before rethrowing, and the inner one maps checked security exceptions to
        // VaultException.
        try
        {
            FileOutputStream fileStream = null;
            try
            {
                try
                {
                    Object keyStore;
                    try
                    {
                        // Invokes a static method (null receiver) with keyStoreType and uses the
                        // result as the store object.
                        keyStore = Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[8], decodeTable[61], decodeTable[41]), String.class)
                                .invoke(null, keyStoreType);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    try
                    {
                        // Calls the same two-argument method that loadStore calls with a stream
                        // and a password; here both arguments are null.
                        Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[73], (byte) -decodeTable[33], decodeTable[39]),
                                        InputStream.class, char[].class)
                                .invoke(keyStore, null, null);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    try
                    {
                        // Opens the output stream by invoking a method on the context with the key
                        // file name and Context.MODE_PRIVATE, then casts the result to
                        // FileOutputStream.
                        fileStream = (FileOutputStream) Class.forName(decodeName(decodeTable[16],
                                (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                                .getMethod(decodeName(decodeTable[3], (byte) -decodeTable[29], (byte) -decodeTable[35]),
                                        String.class, int.class)
                                .invoke(context, keyFileName, Context.MODE_PRIVATE);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    // loadStore later also passes getPassword(), so the cached password must stay
                    // the same between creating and reading this file.
                    char[] phrase = getPassword();
                    try
                    {
                        // Invokes the method that takes an OutputStream and a char[], with the new
                        // stream and the phrase, on the store object.
                        Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[43], decodeTable[19], decodeTable[43]),
                                        OutputStream.class, char[].class)
                                .invoke(keyStore, fileStream, phrase);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                }
                catch(NoSuchAlgorithmException e0)
                {
                    // Each checked security failure is wrapped in a VaultException with a fixed
                    // message for its kind.
                    throw new VaultException(e0, decodeString(21, '\0', 32).intern());
                }
                catch(CertificateException e1)
                {
                    throw new VaultException(e1, decodeString(34, '\u546c', 53).intern());
                }
                catch(KeyStoreException e2)
                {
                    throw new VaultException(e2, decodeString(36, '\u9ad1', 110).intern());
                }
            }
            catch(Throwable t)
            {
                // fileStream is still null if opening failed, so it is closed only when it was
                // opened.
                if (fileStream != null)
                {
                    fileStream.close();
                }
                throw t;
            }
            if (fileStream != null)
            {
                fileStream.close();
            }
        }
        catch (Throwable t)
        {
            // Because sneakyThrow is declared to return, writing "throw" here lets the compiler
            // treat the method as ending.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reports whether the random-byte file (storeFileName) can be opened for reading, despite the
     * method's name.
     */
    private boolean keyFileExists()
    {
        try
        {
            FileInputStream fileStream;
            try
            {
                try
                {
                    fileStream = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                            (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                            .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                    String.class)
                            .invoke(context, this.storeFileName);
                }
                catch (Throwable t)
                {
                    // unwrap exposes the called method's own exception, so a missing file reaches
                    // the FileNotFoundException handler below.
                    throw unwrap(t);
                }
            }
            catch(FileNotFoundException e)
            {
                // Only FileNotFoundException means false; any other failure is rethrown through
                // sneakyThrow.
                return false;
            }
            if (fileStream != null)
            {
                fileStream.close();
            }
            return true;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /*
     * Reads the 32 bytes kept in the store file name's file.
     */
    private byte[] readKeyBytes()
    {
        try
        {
            byte[] encodedKey;
            FileInputStream fileStream = null;
            try
            {
                try
                {
                    fileStream = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                            (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                            .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                    String.class)
                            .invoke(context, this.storeFileName);
                }
                catch (Throwable t)
                {
                    throw unwrap(t);
                }
                // The read's return value is not checked, so a shorter file leaves the trailing
                // bytes of the buffer at 0.
                encodedKey = new byte[32];
                fileStream.read(encodedKey);
            }
            catch (Throwable t)
            {
                if (fileStream != null)
                {
                    fileStream.close();
                }
                throw t;
            }
            fileStream.close();
            return encodedKey;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /*
     * Writes 32 fresh bytes from SecureRandomSource to the store file name's file.
     */
    private void writeNonce()
    {
        try
        {
            FileOutputStream fileStream = null;
            try
            {
                try
                {
                    fileStream = (FileOutputStream) Class.forName(decodeName(decodeTable[16],
                            (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                            .getMethod(decodeName(decodeTable[3], (byte) -decodeTable[29], (byte) -decodeTable[35]),
                                    String.class, int.class)
                            .invoke(context, this.storeFileName, Context.MODE_PRIVATE);
                }
                catch (Throwable t)
                {
                    throw unwrap(t);
                }
                // Writes 32 bytes, the same size readKeyBytes reads back.
                byte[] buf = new SecureRandomSource().randomBytes(32);
                // Opening with MODE_PRIVATE and no append flag replaces any earlier contents.
                fileStream.write(buf);
            }
            catch (Throwable t)
            {
                if (fileStream != null)
                {
                    fileStream.close();
                }
                throw t;
            }
            fileStream.close();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Releases the pending secret without touching a password already derived from it.
     */
    public void wipeSecret()
    {
        if (this.secret != null)
        {
            this.secret.wipe();
            this.secret = null;
        }

    }


    /*
     * Derives the password from the secret on first use, then wipes the secret and keeps
     * only the derived password.
     */
    public char[] getPassword()
    {
        char[] password = null;
        // Derives only when nothing is cached; afterwards the cached array is returned as is, not
        // copied.
        if (this.password == null)
        {
            this.password = derivePassword(this.secret);
            // The secret is dropped after derivation, so if clearPassword() runs without a new
            // put(), the next derivation has no secret and falls back to the fixed constant.
            if (this.secret != null)
            {
                this.secret.wipe();
                this.secret = null;
            }
        }
        password = this.password;
        return password;

    }

    /**
     * Returns the encoded bytes of the secret key stored under keyAlias, reading the store file
     * with the current password.
     */
    @Override
    public byte[] loadKey(String keyAlias)
    {
        try
        {
            // containsAlias opens and loads the store on its own, so the file is read twice; a
            // null alias is rejected there with IllegalArgumentException.
            if (containsAlias(keyAlias) == false)
            {
                // An alias that is not in the store gives IllegalArgumentException rather than
                // VaultException.
                throw new IllegalArgumentException(decodeString(29, '\0', 146).intern());
            }

            byte[] retval;
            FileInputStream fileStream = null;
            try
            {
                try
                {
                    KeyStore keyStore;
                    try
                    {
                        keyStore = (KeyStore) Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[8], decodeTable[61], decodeTable[41]), String.class)
                                .invoke(null, this.keyStoreType);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    try
                    {
                        fileStream = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                                (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                                .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                        String.class)
                                .invoke(context, this.keyFileName);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    // loadStore supplies getPassword(), so the password is derived here if nothing
                    // has derived it yet.
                    loadStore(fileStream, keyStore);

                    fileStream.close();

                    // The entry password is the same derived password that protects the whole
                    // store.
                    KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(this.getPassword());
                    Object keyEntry;
                    try
                    {
                        // Invokes the method that takes a String and a ProtectionParameter, with
                        // the alias and the protection, and keeps the entry it returns.
                        keyEntry = Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName((byte) -decodeTable[21], decodeTable[16], decodeTable[41]),
                                        String.class, KeyStore.ProtectionParameter.class)
                                .invoke(keyStore, keyAlias, protection);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }

                    // The cast accepts only a SecretKeyEntry; any other entry type raises
                    // ClassCastException.
                    retval = ((KeyStore.SecretKeyEntry) keyEntry).getSecretKey().getEncoded();
                }
                catch(NoSuchAlgorithmException e0)
                {
                    throw new VaultException(e0, decodeString(21, '\0', 32).intern());
                }
                catch(CertificateException e1)
                {
                    throw new VaultException(e1, decodeString(34, '\u546c', 53).intern());
                }
                catch(KeyStoreException e2)
                {
                    throw new VaultException(e2, decodeString(36, '\u9ad1', 110).intern());
                }
                catch(UnrecoverableEntryException e3)
                {
                    // A wrong password or an unreadable entry is reported through this fourth
                    // VaultException kind.
                    throw new VaultException(e3, decodeString(34, '\0', 175).intern());
                }
            }
            catch (Throwable t)
            {
                if (fileStream != null)
                {
                    fileStream.close();
                }
                throw t;
            }
            fileStream.close();
            return retval;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the store from the key file and asks it whether alias is present; a null alias gives
     * IllegalArgumentException before any file is opened.
     */
    public boolean containsAlias(String alias)
    {
        try
        {
            if (alias == null)
            {
                throw new IllegalArgumentException(decodeString(23, '\0', 87).intern());
            }

            boolean retval;
            FileInputStream fileStream = null;
            try
            {
                try
                {
                    KeyStore keyStore;
                    try
                    {
                        keyStore = (KeyStore) Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[8], decodeTable[61], decodeTable[41]), String.class)
                                .invoke(null, this.keyStoreType);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    try
                    {
                        fileStream = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                                (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                                .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                        String.class)
                                .invoke(context, this.keyFileName);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    loadStore(fileStream, keyStore);
                    try
                    {
                        // Invokes a String-argument method on the store and reads its result as a
                        // Boolean.
                        retval = (Boolean) Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName((byte) -decodeTable[94], decodeTable[73], decodeTable[67]),
                                        String.class)
                                .invoke(keyStore, alias);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }

                    fileStream.close();
                }
                catch(NoSuchAlgorithmException e0)
                {
                    throw new VaultException(e0, decodeString(21, '\0', 32).intern());
                }
                catch(CertificateException e1)
                {
                    throw new VaultException(e1, decodeString(34, '\u546c', 53).intern());
                }
                catch(KeyStoreException e2)
                {
                    throw new VaultException(e2, decodeString(36, '\u9ad1', 110).intern());
                }
            }
            catch (Throwable t)
            {
                if (fileStream != null)
                {
                    fileStream.close();
                }
                throw t;
            }
            fileStream.close();
            return retval;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * True when the key file (keyFileName) can be opened for reading, that is, when the store file
     * is present.
     */
    @Override
    public boolean isOpen()
    {
        try
        {
            FileInputStream fin;
            try
            {
                try
                {
                    fin = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                            (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                            .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                    String.class)
                            .invoke(context, keyFileName);
                }
                catch (Throwable t)
                {
                    throw unwrap(t);
                }
            }
            catch (FileNotFoundException e)
            {
                return false;
            }
            if (fin != null)
            {
                fin.close();
            }
            return true;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    @Override
    public void wipe()
    {
        try
        {
            // If the random-byte file cannot be opened, the cached password was built without the
            // new bytes, so it is scrambled and cleared before new bytes are written.
            if (this.keyFileExists() == false)
            {
                // no nonce yet: drop the cached password and write a fresh nonce
                Codec.scrambleChars(this.password);
                this.password = null;
                writeNonce();
            }
            // encodedKey is read before createKeyFile or loadStore calls getPassword, so a fresh
            // derivation uses these bytes.
            this.encodedKey = this.readKeyBytes();

            // An empty store is created only when none can be opened; an existing store is kept
            // and just loaded below.
            if (this.isOpen() == false)
            {
                this.createKeyFile();
            }

            FileInputStream fin = null;
            try
            {
                try
                {
                    KeyStore ks;
                    try
                    {
                        ks = (KeyStore) Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[8], decodeTable[61], decodeTable[41]), String.class)
                                .invoke(null, keyStoreType);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    try
                    {
                        fin = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                                (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                                .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                        String.class)
                                .invoke(context, keyFileName);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    // Loading here only checks that the store opens with the current password; the
                    // loaded object is not kept.
                    this.loadStore(fin, ks);
                }
                catch(NoSuchAlgorithmException e0)
                {
                    throw new VaultException(e0, decodeString(21, '\0', 32).intern());
                }
                catch( CertificateException | KeyStoreException e1)
                {
                    // Both certificate and key-store failures are reported with the same message
                    // here.
                    throw new VaultException(e1, decodeString(34, '\u546c', 53).intern());
                }
            }
            catch (Throwable t)
            {
                if (fin != null)
                {
                    fin.close();
                }
                throw t;
            }
            if (fin != null)
            {
                fin.close();
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Set<String> listKeys()
    {
        try
        {
            // An empty set is returned when the store has no aliases.
            Set<String> set = new HashSet<String>();

            FileInputStream fin = null;
            try
            {
                try
                {
                    try
                    {
                        fin = (FileInputStream) Class.forName(decodeName(decodeTable[16],
                                (byte) (decodeTable[16] | 0x64), decodeTable[16]))
                                .getMethod(decodeName(decodeTable[61], (byte) (decodeTable[57] - 1), (byte) -decodeTable[35]),
                                        String.class)
                                .invoke(context, keyFileName);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    KeyStore ks;
                    try
                    {
                        ks = (KeyStore) Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                                .getMethod(decodeName(decodeTable[8], decodeTable[61], decodeTable[41]), String.class)
                                .invoke(null, keyStoreType);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    // The stream is opened before the store object is created; if creating it
                    // fails, the stream is still closed by the handler below.
                    loadStore(fin, ks);
                    Enumeration<?> keyEnumerator;
                    try
                    {
                        // Invokes a method that takes no arguments (null parameter types and null
                        // arguments) and returns the Enumeration of aliases.
                        keyEnumerator = (Enumeration<?>) Class.forName(decodeName(decodeTable[34], decodeTable[53],
                                decodeTable[3]))
                                .getMethod(decodeName(decodeTable[109], (byte) (tableSeed >>> 1), decodeTable[16]),
                                        (Class<?>[]) null)
                                .invoke(ks, (Object[]) null);
                    }
                    catch (Throwable t)
                    {
                        throw unwrap(t);
                    }
                    while (keyEnumerator.hasMoreElements())
                    {
                        String alias = (String) keyEnumerator.nextElement();
                        boolean contained;
                        try
                        {
                            // Each alias is checked again with the same method containsAlias uses,
                            // and is added only if that check returns true.
                            contained = (Boolean) Class.forName(decodeName(decodeTable[34], decodeTable[53],
                                    decodeTable[3]))
                                    .getMethod(decodeName((byte) -decodeTable[94], decodeTable[73], decodeTable[67]),
                                            String.class)
                                    .invoke(ks, alias);
                        }
                        catch (Throwable t)
                        {
                            throw unwrap(t);
                        }
                        if (contained)
                        {
                            set.add(alias);
                        }
                    }
                }
                catch(NoSuchAlgorithmException e0)
                {
                    throw new VaultException(e0, decodeString(21, '\0', 32).intern());
                }
                catch(CertificateException e1)
                {
                    throw new VaultException(e1, decodeString(34, '\u546c', 53).intern());
                }
                catch(KeyStoreException e2)
                {
                    throw new VaultException(e2, decodeString(36, '\u9ad1', 110).intern());
                }
            }
            catch (Throwable t)
            {
                if (fin != null)
                {
                    fin.close();
                }
                throw t;
            }
            if (fin != null)
            {
                fin.close();
            }
            return set;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * fin must already be open on the key file; the caller closes it, and the password is derived
     * here on first use.
     */
    public void loadStore(FileInputStream fin, KeyStore ks)
    {
        try
        {
            char[] phrase = this.getPassword();
            try
            {
                // Invokes the method that takes an InputStream and a char[], with fin and the
                // phrase, on ks.
                Class.forName(decodeName(decodeTable[34], decodeTable[53], decodeTable[3]))
                        .getMethod(decodeName(decodeTable[73], (byte) -decodeTable[33], decodeTable[39]),
                                InputStream.class, char[].class)
                        .invoke(ks, fin, phrase);
            }
            catch (Throwable t)
            {
                throw unwrap(t);
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forces the next getPassword call to derive the password again from whatever secret is held,
     * which is null after an earlier derivation.
     */
    public void clearPassword()
    {
        Codec.scrambleChars(this.password);
        this.password = null;
    }


    /**
     * Turns the secret, or a fixed 64-character hex constant (32 bytes) when it is null, plus
     * encodedKey, into a hex password.
     */
    private char[] derivePassword(SecureString secret)
    {
        try
        {
            char[] retval;
            byte[] kBytes = null;
            byte[] passwordBytes = null;

            try
            {
                if (secret != null)
                {
                    kBytes = secret.toByteArray();
                }
                else
                {
                    // With no secret, every instance derives its password from the same constant,
                    // and only encodedKey varies it.
                    kBytes = HexCodec.hexDecode(decodeString(64, '\0', 209).intern());
                }
                // Uses HMAC_SHA512 with encodedKey as the third argument and 1000 and 64 as the
                // last two; a hex encoding of 64 bytes is 128 characters.
                passwordBytes = KeyDerivation.expandKey(BlockCipher.HMAC_SHA512, kBytes, this.encodedKey, 1000, 64);
                retval = HexCodec.encodeToChars(passwordBytes);
            }
            finally
            {
                // clear the intermediate byte representations
                Codec.zero2(kBytes);
                // The finally block runs even when expandKey fails, so kBytes is cleared on both
                // paths.
                Codec.zero2(passwordBytes);
            }
            return retval;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Replaces the secret: the cached password and any old secret are cleared, so the next
     * getPassword derives from the new one.
     */
    @Override
    public void put(SecureString thing)
    {
        this.clearPassword();
        this.wipeSecret();
        if (thing != null)
        {
            // Keeps thing.copy() rather than thing itself, so the caller's instance is not wiped
            // by wipeSecret or getPassword.
            secret = thing.copy();
        }
        else
        {
            // A null argument leaves no secret, so the next derivation uses the fixed constant.
            secret = null;
        }
    }


    /**
     * For each of the two files that can be opened, invokes a Boolean-returning method on the
     * context with that file's name and discards the result.
     */
    @Override
    public void close()
    {
        try
        {
            // The key-file step uses isOpen and the random-byte step uses keyFileExists, so each
            // file is handled only when it opens.
            if (this.isOpen() == true)
            {
                try
                {
                    ((Boolean) Class.forName(decodeName(decodeTable[16], (byte) (decodeTable[16] | 0x64),
                            decodeTable[16]))
                            .getMethod(decodeName((byte) -decodeTable[94], (byte) ((byte) -decodeTable[94] | 0x60),
                                    decodeTable[17]), String.class)
                            .invoke(context, keyFileName)).booleanValue();
                }
                catch (Throwable t)
                {
                    throw unwrap(t);
                }
            }

            if (this.keyFileExists() == true)
            {
                try
                {
                    ((Boolean) Class.forName(decodeName(decodeTable[16], (byte) (decodeTable[16] | 0x64),
                            decodeTable[16]))
                            .getMethod(decodeName((byte) -decodeTable[94], (byte) ((byte) -decodeTable[94] | 0x60),
                                    decodeTable[17]), String.class)
                            .invoke(context, storeFileName)).booleanValue();
                }
                catch (Throwable t)
                {
                    throw unwrap(t);
                }
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // a reflective call reports the called method's exception as the cause
    private static Throwable unwrap(Throwable thrown)
    {
        // Any throwable that has a cause is replaced by that cause, not only reflection failures,
        // so the catch blocks can match the real exception type.
        Throwable cause = thrown.getCause();
        if (cause != null)
        {
            return cause;
        }
        return thrown;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged while
        // callers see only RuntimeException.
        throw (T) thrown;
    }
}
