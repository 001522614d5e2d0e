/*
 * Stores string values and boolean flags in one private SharedPreferences file, each under the
 * caller's key plus a decoded suffix, and keeps an index entry that lists the keys written. The
 * writers add the key to a cached key set and rewrite the joined index in the same editor as the
 * value, then commit once. Remove drops the key from the index and deletes every stored name that
 * starts with it. The file is opened by reflection on the ContextHolder context, using names
 * rebuilt at run time from static tables that the static initializer fills. Two separate key
 * caches exist: loadKeys, used by put and remove, and getKeys, used by putStringAndFlag.
 */
package util.vault;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.ContextHolder;

public class PrefStore {


    /**
     * Filled lazily by getKeys and never reloaded from storage afterwards; remove also takes keys
     * out of it.
     */
    private Set<String> keyCache = null;
    /**
     * Filled lazily by loadKeys and returned as the same object, so when callers add to or remove
     * from it, the change lands straight in this cache.
     */
    private Set<String> keySnapshot = null;

    public synchronized void put(String key, String value, String rawValue) {
        SharedPreferences.Editor editor = getPreferences().edit();
        Set<String> keys = loadKeys();
        if (!keys.contains(key)) {
            keys.add(key);
            // The index is rewritten in the same editor as the value, so one commit persists both
            // together.
            editor.putString(decode(null, null, "", 127).intern(), joinKeys(keys));
        }
        editor.putString(key + decode(null, null, "", 127).intern(), value);
        if (rawValue != null) {
            editor.putString(key + decode(null, null, "", 127).intern(), rawValue);
        } else {
            // A null rawValue deletes any earlier secondary entry, so an older value can't outlive
            // this write.
            editor.remove(key + decode(null, null, "", 127).intern());
        }
        // commit writes synchronously before the lock is released, so the next synchronized call
        // sees the stored state.
        editor.commit();
    }


    public synchronized String findString(String key) {

        return getPreferences().getString(key + decode(null, null, "", 127).intern(), null);
    }


    public synchronized String getStringOrEmpty(String key) {

        return getPreferences().getString(key + decode(null, null, "", 127).intern(), "");
    }


    public synchronized String getStringOrNull(String key) {

        return getPreferences().getString(key + decode(null, null, "", 127).intern(), null);
    }


    /**
     * Returns false when no flag was ever stored for the key.
     */
    public synchronized boolean getFlag(String key) {


        return getPreferences().getBoolean(key + decode(null, null, "", 127).intern(), false);
    }


    public synchronized void putStringAndFlag(String key, String value, boolean isSecured) {

        SharedPreferences.Editor editor = getPreferences().edit();
        Set<String> keys = getKeys();
        if (!keys.contains(key)) {
            keys.add(key);
            editor.putString(decode(null, null, "", 127).intern(), joinKeys(keys));
        }
        editor.putString(key + decode(null, null, "", 127).intern(), value);
        editor.putBoolean(key + decode(null, null, "", 127).intern(), isSecured);
        editor.commit();
    }


    public synchronized void remove(String key) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        Set<String> keys = loadKeys();
        if (keyCache != null) keyCache.remove(key);
        if (keys.contains(key)) {
            keys.remove(key);
            editor.putString(decode(null, null, "", 127).intern(), joinKeys(keys));
        }

        // This is a prefix match on raw preference names, so removing "a" also deletes every entry
        // whose name begins with "a", including those of a key such as "ab".
        for (String k : preferences.getAll().keySet()) {
            if (k.startsWith(key)) {
                editor.remove(k);
            }
        }

        editor.commit();
    }


    // Opens the preferences file through a reflective lookup on the context.
    private SharedPreferences getPreferences() {
        try {
            Context context = ContextHolder.getContext();
            String name = decode(null, null, "", 127).intern();
            try {
                byte[] encodedBytes = PrefStore.encodedBytes;
                byte marker = encodedBytes[30];
                // The marker byte from the table picks both the class name and the method name
                // decoded below.
                Class<?> contextClass = Class.forName(decodeName(marker, (byte) (marker - 1), marker));
                byte methodMarker = encodedBytes[30];
                return (SharedPreferences) contextClass.getMethod(decodeName((byte) (methodMarker - 1), methodMarker, (byte) (methodMarker - 1)),
                        String.class, int.class).invoke(context, name, 0);
            } catch (Throwable e) {
                // A reflective invoke wraps the target's own exception, so it is unwrapped to
                // surface the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public synchronized Set<String> loadKeys() {
        if (keySnapshot != null) return keySnapshot;
        keySnapshot = new HashSet<String>();
        String rawValue = getPreferences()
                .getString(decode(null, null, "", 127).intern(), "");
        // Splitting, trimming and dropping empty pieces means an absent index entry yields an
        // empty set.
        for (String key : rawValue.split(decode(null, null, "", 127).intern())) {
            key = key.trim();
            if (key.length() > 0) {
                keySnapshot.add(key);
            }
        }
        return keySnapshot;
    }

    private String joinKeys(Set<String> keys) {
        StringBuilder builder = new StringBuilder();
        for (String k : keys) {
            // The separator goes only between entries, so an empty set joins to "" and there is no
            // trailing separator; entry order follows HashSet iteration.
            if (builder.length() > 0) builder.append(decode(null, null, "", 127).intern());
            builder.append(k);
        }
        return builder.toString();
    }

    public synchronized Set<String> getKeys() {
        if (keyCache == null) {
            keyCache = new HashSet<String>();
            String rawValue = getPreferences()
                    .getString(decode(null, null, "", 127).intern(), "");
            for (String key : rawValue.split(decode(null, null, "", 127).intern())) {
                key = key.trim();
                if (key.length() > 0) {
                    keyCache.add(key);
                }
            }
        }
        return keyCache;
    }

    public String randomId() {
        // Each call returns a fresh random UUID in its standard 36-character text form; it touches
        // no stored state, so it needs no lock.
        return UUID.randomUUID().toString();
    }

    public String randomToken() {
        return UUID.randomUUID().toString();
    }

    /**
     * Both flags are true, so decode always takes its first branch.
     */
    private static boolean useDirectDecode = true, useIndexedDecode = true;

    private static byte[] encodedBytes;
    private static char[]       alphabet    = new char[] {};

    private static int initMarker, xorKey = 0xf3;

    static {
        // Runs at class load, before any decode or decodeName call can read the tables.
        initTables();
    }

    // Decodes an encoded string constant through the substitution table.
    private static String decode(String literalLabel, int[] indices, String literalText, int offset) {
        try {
            byte[] bytes =        literalText != null ? literalText.getBytes("") : null;
            char[] chars =        literalLabel != null ? literalLabel.toCharArray() : null;
            char[] table =        alphabet;
            int    key   =        xorKey;

            // Each branch builds the result in reverse order: output position i takes source
            // element length-1-i, looks it up in the table after shifting it by offset, and
            // subtracts xorKey.
            if (useDirectDecode) {
                char[] result = new char[ bytes.length ];
                for (int i = 0x0000; i < result.length; i++) {
                    result[i] = (char) (table[bytes[result.length - 1 - i] + offset] - key);
                }
                return new String(result);
            } else if (useIndexedDecode) {
                char[] result = new char[chars.length];
                int i = 0x0000;
                while(i < result.length) {
                    result[i] = (char) ( table[chars[result.length-1 - i] - offset] - key);
                    i+=0x0001;
                }
                return new String(result);
            } else {
                char[] result = new char[indices.length];

                for (int i = 0x0000; i < result.length; i++) {
                    result[i] = (char) (table[indices[result.length - 1 - i] - offset] - key);
                }

                return new String(result);
            }
        } catch (Throwable e) {
            // Any failure, checked or not, escapes unchanged through rethrow.
            throw rethrow(e);
        }
    }

    private static void initTables() {
        encodedBytes = new byte[] {};
        initMarker = 51;
    }

    // Rebuilds a reflective class or method name from the encoded byte table.
    private static String decodeName(byte primaryOffset, int maskBits, byte secondaryOffset) {
        int source = 25  - (secondaryOffset * 22);
        int mask = 103 - (primaryOffset * 6);
        byte[] encodedBytes = PrefStore.encodedBytes;
        // The output length comes from maskBits alone; for example, a maskBits of 1 gives 23 - 3 =
        // 20 bytes.
        int length = 23 - maskBits * 3;
        byte[] output = new byte[length];

        if (encodedBytes == null) {
            mask = source + length - 8;
        }
        int index = 0;
        while (true) {
            source++;
            // Each byte emitted is the running value; the next one adds the following table byte
            // minus 8.
            output[index++] = (byte) mask;
            if (index == length) {
                // This String constructor uses 0 as the high byte, so each output byte maps
                // directly to one char.
                return new String(output, 0);
            }
            mask = mask + encodedBytes[source] - 8;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets a checked exception pass as T without being declared. The
        // RuntimeException return type lets callers write "throw rethrow(e)" so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public boolean getBoolean2(String a0) {
        // Ignores its argument and always returns false.
        return false;
    }
    public String getString2(String a0) {
        // Ignores its argument and always returns an empty string.
        return "";
    }
    // End of the members added from the callers.
}
