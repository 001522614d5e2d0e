/*
 * Handles a native pointer callback by reading a removal mode from the SecurityHub configuration
 * and acting on it: REMOVE_ALL_TOKENS calls verifyToken on every stored name and then
 * reinitializes storage, while REMOVE_TOKEN reads a name from the pointer and calls verifyToken on
 * it. The configuration key is produced by decode, and IGNORE or any other mode does nothing.
 */
package util.token.service;

import com.gemalto.idp.mobile.core.IdpException;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

import unnamed.RemovalPolicy;

import util.auth.base.RemovalModeHolder;
import util.auth.base.SecureTokenStore;
import util.memory2.NativeHandles;
import util.crypto.xtea.ArrayMixer;
import util.auth.error.SecurityHub;
import util.auth.error.StorageBootstrap;

public class TokenCallbackHandler implements NativeHandles.NativeBindings.PointerCallback {

    /**
     * Static values XORed into every character that decode produces, together with the mixed
     * state.
     */
    private static int keyInt;
    private static char keyChar = '\u9d2a';
    private static long keyLong;

    // Entschlüsselt eine verschleierte Zeichenkette.
    private static String decode(int shift, String seed, char seedMask, String data, String key) {
        // Seed and key are copied so mixing never touches the caller's strings; the seed needs at
        // least four chars because state is indexed up to (i + 3) % 4, the key at least three, and
        // a null seed or key throws NullPointerException at clone.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;

        char[] state = seedChars.clone();
        char[] keyState = keyChars.clone();
        state[0] = (char) (seedMask ^ state[0]);
        keyState[2] += (char) shift;

        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            ArrayMixer.mix(state, keyState, i);
            // For i = 0 the XOR takes state[3], for i = 1 state[0], cycling through the four state
            // slots after each mix.
            result[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    /**
     * Führt die konfigurierte Löschaktion aus: entfernt alle Tokens und initialisiert danach den Speicher neu,
     * oder entfernt das Token, dessen Name aus dem übergebenen Zeiger gelesen wird.
     * @param pointer gibt die übergebenen nativen Daten an.
     */
    @Override
    @SneakyThrows
    public void callback(Pointer pointer) {
        // The decoded key is interned and the returned configuration must be a RemovalModeHolder,
        // otherwise a ClassCastException is thrown.
        RemovalModeHolder holder = (RemovalModeHolder) SecurityHub.getInstance().getConfiguration(decode(0, "", '\0', "", "\0\0\0\0").intern());
        RemovalPolicy.RemovalMode action = holder.getAction();

        if (action != RemovalPolicy.RemovalMode.IGNORE) {
            SecureTokenStore secureTokenStore = new SecureTokenStore();
            switch (action) {
                case REMOVE_ALL_TOKENS:
                    try {
                        // The never-taken throw makes IdpException a possible throw of this block,
                        // so the catch is legal; an IdpException from any name ends the loop, but
                        // storage is still initialized afterwards.
                        if (false) {
                            throw (IdpException) null;
                        }
                        for (String tokenName : secureTokenStore.getTokenNames()) {
                            secureTokenStore.verifyToken(tokenName);
                        }
                    } catch (IdpException exc) {
                        // Der Speicher wird trotzdem neu initialisiert.
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        StorageBootstrap.initStorage();
                    } catch (IOException exc) {
                        break;
                    }
                    break;

                case REMOVE_TOKEN:
                    try {

                        // Any Exception from the lookup, the invocation or verifyToken ends this
                        // case silently; an Error cause escapes callback through @SneakyThrows.
                        Method getString = Pointer.class.getMethod("", long.class);
                        // Reicht bei Reflection-Fehlern die eigentliche Ursache weiter.
                        String s = "";
                        try {
                             s = (String) getString.invoke(pointer, new Object[]{0L});
                        } catch (Throwable thr) {
                            Throwable exc = thr.getCause();
                            if (exc != null) {
                                throw exc;
                            } else {
                                throw thr;
                            }
                        }


                        secureTokenStore.verifyToken(s);
                    } catch(Exception exc) {
                        break;
                    }
                    break;

                default:
                    break;
            }
        }

    }

}
