/*
 * Holds all data in one Properties map, loaded lazily from the app files directory. Entries are
 * kept hex-encoded under keys prefixed "e.". The password is kept as a random salt and a derived
 * hash under two fixed keys in the same map. Mutating calls change only memory: flush or save
 * writes the whole map to the file, and reset empties the map and deletes the file. Access to the
 * map is synchronized on the instance.
 */
package util.secure.store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import unnamed.ContextHolder;
import unnamed.SecureString;
import java.util.HexFormat;
import util.core.secure.config.SecureConfigStore;
import util.core.secure.store.PasswordSpec;
import util.core.secure.store.StoreException;

/**
 * A password-protected key/value store kept in a file of the app's private storage. Entries are
 * byte ids mapped to byte values; the password is kept as a salted hash and must be given again
 * to change it. Changes stay in memory until flush().
 */
public class SecureStore  extends BaseStore implements SecureConfigStore  {

    /**
     * This prefix keeps entry keys apart from the salt and hash keys; getIds relies on it to list
     * only entries.
     */
    private static final String ENTRY = "e.";
    private static final String SALT = "p.salt";
    private static final String HASH = "p.hash";
    /**
     * Changing this iteration count makes every stored hash stop matching.
     */
    private static final int ROUNDS = 10000;
    private static final HexFormat HEX = HexFormat.of();

    /**
     * The map is null until first use, or after a failed load; entries() fills it on demand.
     */
    private Properties entries;

	    public SecureStore(String charset, String key, String algorithm) {
	        super(charset, key, algorithm);

	    }

    private File file() {
        return new File(ContextHolder.getContext().getFilesDir(), name + ".store");
    }

    /**
     * Every member reads the map through here, so the file is read only once unless a failed load
     * nulls the map.
     */
    private synchronized Properties entries() {
        if (entries == null) {
            load();
        }
        return entries;
    }

    /**
     * Widens each byte to a char from 0 to 255, so byte -1 becomes char 255. It then derives a
     * 256-bit key with the configured algorithm, and wipes the char copy and the spec password
     * whatever the outcome.
     */
    private byte[] hash(byte[] password, byte[] salt) {
        char[] chars = new char[password.length];
        for (int i = 0; i < password.length; i++) {
            chars[i] = (char) (password[i] & 0xff);
        }
        PBEKeySpec spec = new PBEKeySpec(chars, salt, ROUNDS, 256);
        try {
            return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new StoreException(3213, e.getMessage());
        } finally {
            spec.clearPassword();
            java.util.Arrays.fill(chars, '\0');
        }
    }

    /**
     * Precondition: a password is set, since both the salt and hash properties are parsed. The
     * result is compared with MessageDigest.isEqual.
     */
    private boolean matches(byte[] password) {
        byte[] salt = HEX.parseHex(entries().getProperty(SALT));
        return MessageDigest.isEqual(hash(password, salt), HEX.parseHex(entries().getProperty(HASH)));
    }

    /**
     * Each call draws a fresh 16-byte salt. The array from getPassword is zeroed even if hashing
     * throws.
     */
    public synchronized void setPassword(PasswordSpec spec) {
        if (isPasswordSet()) {
            throw new StoreException(3213, "password already set");
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        byte[] password = spec.getPassword();
        try {
            entries().setProperty(SALT, HEX.formatHex(salt));
            entries().setProperty(HASH, HEX.formatHex(hash(password, salt)));
        } finally {
            java.util.Arrays.fill(password, (byte) 0);
        }
    }

    /**
     * The old password is checked only when one exists. The hash is removed so setPassword's guard
     * passes, which also gives the new password a new salt.
     */
    public synchronized void changePassword(byte[] oldPassword, byte[] newPassword) {
        if (isPasswordSet() && !matches(oldPassword)) {
            throw new StoreException(3213, "wrong password");
        }
        entries().remove(HASH);
        setPassword(PasswordSpec.builder(newPassword).build());
    }

    /**
     * Overwrites the file with the whole map, salt and hash included. An IOException becomes
     * StoreException 3213.
     */
    public synchronized void flush() {
        try (OutputStream out = new FileOutputStream(file())) {
            entries().store(out, null);
        } catch (IOException e) {
            throw new StoreException(3213, e.getMessage());
        }
    }

    /**
     * Only the hash key counts here; the salt is not checked.
     */
    public synchronized boolean isPasswordSet() {
        return entries().getProperty(HASH) != null;
    }

    /**
     * For example, id {0x0a, 0xff} is read from key "e.0aff"; the result is null when that key is
     * absent.
     */
    public synchronized byte[] read(byte[] id) {
        String value = entries().getProperty(ENTRY + HEX.formatHex(id));
        return value == null ? null : HEX.parseHex(value);
    }

    public synchronized void remove(byte[] id) {
        entries().remove(ENTRY + HEX.formatHex(id));
    }

    /**
     * The map is replaced with an empty one rather than null, so entries() does not read the file
     * again.
     */
    public synchronized void reset() {
        entries = new Properties();
        file().delete();
    }

    public synchronized void write(byte[] id, byte[] value) {
        entries().setProperty(ENTRY + HEX.formatHex(id), HEX.formatHex(value));
    }

    /**
     * Starts from an empty map, so a missing file means an empty store. After a read failure the
     * map is null, and the next entries() call tries again.
     */
    @Override
    public synchronized void load() {
        entries = new Properties();
        File file = file();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            entries.load(in);
        } catch (IOException e) {
            entries = null;
            throw new StoreException(3213, e.getMessage());
        }
    }

    @Override
    public void save() {
        flush();
    }

    /**
     * The entry becomes the first password only when none is set; otherwise it is neither stored
     * nor checked.
     */
    @Override
    public synchronized void configure(SecureString entry) {
        if (!isPasswordSet()) {
            setPassword(PasswordSpec.builder(entry.toByteArray()).build());
        }
    }

    /**
     * Each entry key's hex is decoded back to bytes and then to text; for example, "e.6162" yields
     * "ab" in an ASCII-compatible charset.
     */
    @Override
    public synchronized Set<String> getIds() {
        Set<String> ids = new HashSet<>();
        for (String key : entries().stringPropertyNames()) {
            if (key.startsWith(ENTRY)) {
                ids.add(text(HEX.parseHex(key.substring(ENTRY.length()))));
            }
        }
        return ids;
    }

    /**
     * The name is encoded with charset, so it finds only ids written as bytes in that same
     * encoding.
     */
    @Override
    public byte[] get(String name) {
        try {
            return read(name.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            throw new StoreException(3213, e.getMessage());
        }
    }

    @Override
    public boolean isInitialized() {
        return isPasswordSet();
    }

    private String text(byte[] bytes) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw new StoreException(3213, e.getMessage());
        }
    }
}
