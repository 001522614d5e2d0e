/*
 * Encrypts a byte array under a key derived per call from a seed, padding the input to a multiple
 * of the unit size and passing the padded copy and the derived key to Codec.applyKeyMask
 * afterwards. Key derivation combines the stored key with the seed through
 * KeyDerivation.expandKey, using the configured cipher and iteration count, or BlockCipher.DEFAULT
 * and 3 when none are set. transform always uses a zero-filled IV, while transformInto accepts one
 * from the caller. The static counters are shared by all instances.
 */
package util.fingerprint.transform;

import util.math.BitOps;

import util.common.core.algorithm.BlockCipher;
import util.codec.Codec;
import util.crypto8.CipherUtil;
import util.crypto8.KeyDerivation;
import util.provisioning.ProtocolRegistry;
import util.crypto6.SecureRandomSource;

public class KeyedByteTransform implements ByteTransform {
   // Opaque state counters; their parity steers some branches below.
   private static int lastState;
   private static int nextState;
   private static final BlockCipher DEFAULT_ALGORITHM;
   private final byte[] key;
   private final byte padByte;
   private final int blockSize;
   private int rounds;
   private BlockCipher algorithm;
   private SecureRandomSource bufferFactory;

   /**
    * The blockSize argument, narrowed to a byte, is mapped through ProtocolRegistry.selectByte
    * into the padByte field, and the padByte argument is stored as the blockSize field.
    */
   public KeyedByteTransform(byte[] key, SecureRandomSource bufferFactory, int blockSize, int padByte) {
      // A rounds value of -1 and a null algorithm make applyCipher fall back to 3 iterations and
      // DEFAULT_ALGORITHM.
      this.rounds = -1;
      this.algorithm = null;
      this.key = key;
      this.bufferFactory = bufferFactory;
      this.padByte = ProtocolRegistry.selectByte((byte)blockSize);
      this.blockSize = padByte;
   }

   private byte[] applyCipher(byte[] seed) {
      int state = nextState;
      lastState = (state + 0x23) % 128;
      int iterations = rounds;
      if (iterations <= 0) {
         int current = (state + 51) % 128;
         lastState = current;
         nextState = (current + 0x79) % 128;
         iterations = 3;
      }

      BlockCipher cipher = algorithm;
      if (cipher == null) {
         int current = lastState;
         nextState = (current + 0x29) % 128;
         cipher = KeyedByteTransform.DEFAULT_ALGORITHM;
         nextState = (current + 0x2f) % 128;
      }

      // padByte is also passed to derivation, besides serving as the padding unit and the default
      // IV length.
      byte[] derived = KeyDerivation.expandKey(cipher, seed, key, iterations, padByte);
      int current = lastState;
      int mixed = BitOps.combine((current | 0x44) << 1, current ^ 0x44, 0, 1);
      nextState = mixed % 128;
      if (mixed % 2 != 0) {
         return derived;
      }
      throw null;
   }

   @Override
   public byte[] transform(byte[] data, byte[] seed) {
      lastState = (nextState + 0x59) % 128;
      byte[] result = this.transformInto(data, seed, null);
      int state = lastState + 0x59;
      nextState = state % 128;
      if (state % 2 != 0) {
         return result;
      }
      throw null;
   }

   public byte[] transformInto(byte[] data, byte[] seed, byte[] iv) {
      try {
         lastState = (nextState + 0x6f) % 128;
         byte[] derivedKey = this.applyCipher(seed);
         byte[] padded = null;
         byte[] result;
         try {
            // padByte must be nonzero, or the remainder throws ArithmeticException. The padded
            // size comes from the blockSize field, not from data.length, and data must fit into it
            // or arraycopy throws.
            if (blockSize % padByte != 0) {
               // Round the buffer up to the next multiple of padByte.
               padded = bufferFactory.nextBytes(blockSize + padByte - blockSize % padByte);
               // Example: blockSize 20 and padByte 16 give 20 + 16 - 4 = 32 bytes from
               // bufferFactory with data copied to the front; the bytes after data.length keep
               // whatever nextBytes returned.
               System.arraycopy(data, 0, padded, 0, data.length);
               nextState = (lastState + 0x5d) % 128;
            } else {
               lastState = (nextState + 0x61) % 128;
               // Cloning keeps the caller's array out of the later applyKeyMask calls.
               padded = data.clone();
               nextState = (lastState + 0x71) % 128;
            }

            if (iv == null) {
               int current = (lastState + 107) % 128;
               nextState = current;
               // With no IV supplied, a new zero-filled array of padByte bytes is used, which is
               // always the case for calls coming through transform.
               iv = new byte[padByte];
               lastState = (current + 11) % 128;
            }

            result = CipherUtil.encryptBlock(padded, derivedKey, iv);
         } catch (Throwable e) {
            // Intermediate arrays are masked on failure too, before the throwable is rethrown.
            Codec.applyKeyMask(padded);
            Codec.applyKeyMask(derivedKey);
            throw e;
         }

         Codec.applyKeyMask(padded);
         Codec.applyKeyMask(derivedKey);
         lastState = (nextState + 0x33) % 128;
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      nextState = 1;
      // Fixed once at class load as the cipher applyCipher uses whenever algorithm is null.
      DEFAULT_ALGORITHM = BlockCipher.DEFAULT;
      int state = lastState + 5;
      nextState = state % 128;
      if (state % 2 == 0) {
         int trap = 58 / 0;
      }
   }

}
