package util.preload;

import java.security.SecureRandom;

/**
 * Warms up what the first secured call would otherwise wait for: the platform's random source
 * is seeded once at start-up.
 */
public final class Preloader {
    private static volatile boolean loaded;

    private Preloader() {
    }

    public static synchronized void preLoad() {
        if (loaded) {
            return;
        }
        new SecureRandom().nextBytes(new byte[16]);
        loaded = true;
    }

}
