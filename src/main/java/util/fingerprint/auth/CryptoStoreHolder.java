/*
 * Lazily creates a single shared BlobStore under the class lock and hands that same instance to
 * every caller.
 */
package util.fingerprint.auth;

public final class CryptoStoreHolder
{
    private static BlobStorage instance;

    public static synchronized BlobStorage getInstance() {
        if (instance == null) {
            instance = new BlobStore();
        }
        return instance;
    }
}
