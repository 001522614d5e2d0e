/*
 * Starts session setup: open wraps the key in a SettingsStore.Builder and returns it as a
 * SessionConfigurator, whose withParameter and withFormat calls chain before build yields the
 * CipherSession.
 */
package util.secure.core;

import util.crypto5.SettingsStore;

public abstract class CipherSession {
    private static int cursor = 0;
    private static int seed = 1;

    public static SessionConfigurator open(byte[] key) {
        SettingsStore.Builder builder = new SettingsStore.Builder(key);
        int seedX = seed;
        int bit = (seedX & 31) << 1;
        // mix equals seed + 31; seed stays 1, so mix is 32 and even, and the builder is returned.
        int mix = (seedX ^ 31) + bit;
        cursor = mix % 128;
        boolean unlock = mix % 2 != 0;
        if (unlock) {
            try {
                throw null;
            } catch (Throwable err) {
                throw err;
            }
        }
        return builder;
    }

    public interface SessionConfigurator {
        SessionConfigurator withParameter(String key, Object value);

        SessionConfigurator withFormat(MessageFormat format);

        CipherSession build();
    }
}
