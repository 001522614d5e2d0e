/*
 * Serves a native callback that reads a nonce and optional raw input through JNA pointers, builds
 * fingerprint data with a verifier or a token generator, and hands it back through a buffer whose
 * size the caller sets. The nonce bytes become the generator's second argument, and the raw bytes
 * its first, or null when there are none. The caller's capacity is read from outLength, which is
 * then overwritten with the length needed, so a zero or too-small capacity works as a length
 * query. The static counters are shared by every call and only steer a few branches.
 */
package util.fingerprint.transform;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.sun.jna.Pointer;

import unnamed.IntMath;

import util.codec.Codec;
import util.fingerprint.FingerprintToken;
import util.fingerprint.FingerprintVerifier;
import util.memory2.NativeCallback;
import util.sdk.internal.provider.FingerprintProvider;

public class FingerprintCallback implements NativeCallback {
   // Opaque state counters; their parity steers some branches below.
   private static int nextState;
   private static int lastState = 1;

   @Override
   public int callback(Pointer nonce, int nonceLength, Pointer raw, int rawLength, Pointer output, Pointer outLength, int flags, int mode) {
      try {
         int state = nextState + 0x2b;
         lastState = state % 128;
         byte[] rawBytes;
         try {
            // Pointer methods are called reflectively. The cause of an invocation failure is
            // unwrapped below so that the native-access error itself propagates, not the
            // reflection wrapper.
            rawBytes = (byte[])Pointer.class.getMethod("getByteArray", long.class, int.class).invoke(nonce, 0L, nonceLength);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         byte[] token = null;
         // token stays null when raw is null or rawLength is not positive, so the generator then
         // gets no raw input.
         if (raw != null) {
            int base = lastState;
            state = base + 0x15;
            nextState = state % 128;
            if (state % 2 != 0) {
               int trap = 32 / 0;
            }
            if (rawLength > 0) {
               nextState = (base + 7) % 128;
               try {
                  token = (byte[])Pointer.class.getMethod("getByteArray", long.class, int.class).invoke(raw, 0L, rawLength);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               nextState = (lastState + 0x7d) % 128;
            }
         }

         boolean reverse;
         // mode 1 always gives reverse false; any other mode takes reverse from the parity of the
         // counter sum.
         if (mode == 1) {
            lastState = (nextState + 0x51) % 128;
            reverse = false;
         } else {
            state = nextState + 0x7d;
            int current = state % 128;
            lastState = current;
            reverse = state % 2 != 0;
            nextState = (current + 0x59) % 128;
         }

         byte[] result = null;
         int bufferSize;
         try {
            FingerprintProvider generator;
            // flags 1 selects FingerprintVerifier and every other value selects FingerprintToken;
            // both get the same token, nonce bytes and reverse arguments.
            if (flags == 1) {
               generator = new FingerprintVerifier(token, rawBytes, reverse);
               nextState = (lastState + 121) % 128;
            } else {
               generator = new FingerprintToken(token, rawBytes, reverse);
               nextState = (lastState + 0x45) % 128;
            }

            result = generator.getData();

            try {
               // The int at outLength holds the caller's capacity and must be read here, before it
               // is overwritten with result.length below.
               bufferSize = (Integer)Pointer.class.getMethod("getInt", long.class).invoke(outLength, 0L);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }

            int length = result.length;
            try {
               // The required length is reported even when nothing is written: with a capacity of
               // 16 and a 32-byte result, outLength ends up holding 32 and output is left
               // untouched.
               Pointer.class.getMethod("setInt", long.class, int.class).invoke(outLength, 0L, length);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }

            // A zero buffer size only asks for the required length.
            if (bufferSize != 0 && bufferSize >= result.length) {
               int writeLength = result.length;
               try {
                  Pointer.class.getMethod("write", long.class, byte[].class, int.class, int.class).invoke(output, 0L, result, 0, writeLength);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
         } catch (DeviceFingerprintException e) {
            // A DeviceFingerprintException maps to return code -133; any result already produced
            // is first passed to Codec.applyKeyMask.
            if (result != null) {
               Codec.applyKeyMask(result);
               lastState = (nextState + 45) % 128;
            }
            nextState = (lastState + 0x7b) % 128;
            return -133;
         } catch (Throwable e) {
            // Other failures also mask a result that was produced, then rethrow the original
            // throwable unchanged.
            if (result != null) {
               Codec.applyKeyMask(result);
               nextState = (lastState + 0x2b) % 128;
            }
            throw e;
         }

         // Success path: the capacity is nonzero and large enough, so the bytes were copied out;
         // the local result is masked and 0 is returned.
         if (bufferSize != 0 && bufferSize >= result.length) {
            nextState = (lastState + 0x69) % 128;
            Codec.applyKeyMask(result);
            nextState = (lastState + 93) % 128;
            nextState = (lastState + 0x21) % 128;
            return 0;
         }

         // Length-query or too-small path: the result is masked without being written, and a
         // nonzero status, 66 or -102 by counter parity, is returned.
         int base = lastState;
         state = base + 0x1d;
         nextState = state % 128;
         int status = state % 2 != 0 ? 66 : -102;
         int mixed = IntMath.combine(base, 33, 1, 1);
         nextState = mixed % 128;
         Codec.applyKeyMask(result);
         lastState = (nextState + 0x21) % 128;
         state = nextState + 0x17;
         lastState = state % 128;
         if (state % 2 != 0) {
            return status;
         }
         throw null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws any Throwable unchecked by casting to an erased type parameter; the RuntimeException
    * return type lets callers write throw sneakyThrow(...) so that every path ends in a throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
