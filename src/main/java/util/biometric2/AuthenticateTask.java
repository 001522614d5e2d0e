/*
 * Runs one biometric authentication: the stored key object is turned into a
 * BiometricPrompt.CryptoObject by a reflective static call, then the prompt's authenticate is
 * started with the given cancellation signal and callback. Throwables escape run() unchecked
 * through @SneakyThrows.
 */
package util.biometric2;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executors;

import lombok.SneakyThrows;
import util.a.z.a.ClassRefs;

public class AuthenticateTask implements Runnable {
    private static int mixState = 1;
    private static int mixSeed;
    final Object cryptoKey;
    final BiometricPrompt prompt;
    final CancellationSignal signal;
    final BiometricPrompt.AuthenticationCallback callback;


    public AuthenticateTask(Object cryptoKey, BiometricPrompt prompt, CancellationSignal signal, BiometricPrompt.AuthenticationCallback callback) {
        this.cryptoKey = cryptoKey;
        this.prompt = prompt;
        this.signal = signal;
        this.callback = callback;
    }

    @Override
    @SneakyThrows
    public void run() {
        // Bit-twiddled counter updates; the results are not used elsewhere here
        int seed = mixSeed;
        // This equals seed + 1: seed ^ 1 plus twice its low bit, so 4 gives 5 and 5 gives 6.
        int next = (seed & ~1 | ~seed & 1) - ~((seed & 1) << 1) - 1;
        mixState = next % 128;
        int parity = next % 2;
        BiometricPrompt prompt = this.prompt;
        Object cryptoKey = this.cryptoKey;
        BiometricPrompt.CryptoObject cryptoObject;
        try {
            Object[] args = {cryptoKey};
            // The receiver is null, so the looked-up one-argument method must be static; a result
            // that is not a CryptoObject fails the cast.
            cryptoObject = (BiometricPrompt.CryptoObject) ((Class) ClassRefs.classFor(24, '\u77c9', 12))
                    .getDeclaredMethod("\u02ca", (Class) ClassRefs.classFor(24, '\u77c9', 12)).invoke(null, args);
        } catch (Throwable e) {
            // Surface the underlying exception of a reflective call
            Throwable cause = e.getCause();
            // InvocationTargetException carries the invoked method's own exception as its cause;
            // throwables with no cause are rethrown unchanged.
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
        // Each run creates a new single-thread executor, and the callback is invoked on its
        // thread.
        prompt.authenticate(
                cryptoObject,
                this.signal, Executors.newSingleThreadExecutor(), this.callback
        );
        int before = mixSeed;
        int shifted = (before | 0x2f) << 1;
        int negated = -(~before & 0x2f | before & ~0x2f);
        // sum equals before + 47, because twice (before | 47) minus (before ^ 47) is (before | 47)
        // + (before & 47); for example, 0 gives 47.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        mixState = sum % 128;
        int sumParity = sum % 2;
    }
}
