package util.core.secure.keycache;


import java.util.Observable;
import java.util.Observer;

import unnamed.BigValue;

import util.vault.CredentialStore;
import util.vault.PasswordManager;
import util.codec.EncryptedBlob;
import util.auth.error.SecurityHub;

/**
 * Caches a value loaded from the password store and drops it when the
 * password store reports a matching change.
 *
 */
public final class AppStateStore implements Observer {


	protected static PasswordManager ecache;
	protected static EncryptedBlob securetorage;

    private static boolean track;
    private static AppStateStore eventsStore;
    private static boolean clear;
    private static char[] shuffle;
    private static int  intention;

    static {
        resetState();
        securetorage = null;
        ecache = null;

    }
	
	/**
	 * The constructor for the AppStateStore
	 */
	public AppStateStore() {
		ecache =  (PasswordManager) SecurityHub.getInstance().getPasswordStore();
		ecache.addObserver(this);
	}
	
	@Override
	public synchronized void update(Observable obs, final Object msg) {
        if (msg instanceof String) {
            if (((String) msg).equals(decode(null, null, "", 127).intern())) {
                clearSession();


            }
        }
	}
	
	/**
	 * set up the table used to decode strings
	 */
	public static void resetState() {
		track = true;
		clear = true;
        intention=  88 ;
        shuffle = new char[]{};
		

	}
	
	/**
	 * clear and reset the AppStateStore
	 * 
	 */
	public static void clearSession() {
		if (securetorage != null) {

			securetorage.remove();
			securetorage = null;

			ecache.deleteObserver(eventsStore);
			eventsStore = null;


			
		}
		
	}
	

	
	/**
	 * load the value stored under the given name into the cache,
	 * unless a value is already held
	 * 
	 * @param value
	 *            - the name to load from the password store
	 */
	public static void storeKey(String value) {
        try {
            if ((securetorage != null)) {
                return;
            }

            // create a new one
            if (eventsStore == null) {
                eventsStore = new AppStateStore();

            }


            BigValue bytevalue = null;
            try {


                bytevalue =
                        ((CredentialStore) SecurityHub.getInstance().getPasswordStore())
                                .load(value);
                securetorage = new EncryptedBlob(bytevalue.toByteArray(), true);
            } finally {
                if (bytevalue != null) {
                    bytevalue.wipe();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }


    }

	/**
	 * return the value held in the registry
	 * 
	 */
	public static byte[] fetchKey(String key) {
        storeKey(key);
        return securetorage.getBytes();

	}
	

	
	/**
	 * delete a key from the registry
	 * 
	 * @param key
	 */
	public static void deleteKey(String key) {
        clearSession();


        ((CredentialStore) SecurityHub.getInstance().getPasswordStore()).remove(key);


    }

    // Rebuilds a string from the shuffle table, reading the source from its end.
    private static String decode(String chars, int[] indices, String bytesSource, int shift) {
        try {
            byte[] sourceBytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] sourceChars = chars != null ? chars.toCharArray() : null;
            char[] table = shuffle;
            int base = intention;
            if (track) {
                int length = sourceBytes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[sourceBytes[length - 1 - index] + shift] - base);
                }
                return new String(result);
            }
            if (!clear) {
                int length = indices.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[indices[length - 1 - index] - shift] - base);
                }
                return new String(result);
            }
            int length = sourceChars.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[sourceChars[length - 1 - index] - shift] - base);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
