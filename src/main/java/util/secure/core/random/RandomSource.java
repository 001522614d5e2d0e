package util.secure.core.random;

import java.security.SecureRandom;

/**
 * The SDK's shared source of random bytes (IVs, salts): one SecureRandom for the process.
 */
public class RandomSource {

    private static SecureRandom instance;

    public static synchronized SecureRandom getInstance() {
        if (instance == null) {
            instance = new SecureRandom();
        }
        return instance;
    }
}
