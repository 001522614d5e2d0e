/*
 * Wraps Bouncy Castle AES in CBC mode behind the Signer methods: sign runs the cipher in
 * decryption mode and verify in encryption mode, each with an optional IV, after checking that the
 * key entry is non-null, valid and of the expected algorithm. Each overridden method and the text
 * decoder first advance two static counters, phaseA and phaseB, modulo 128. Their parity decides
 * whether a call goes on, throws, or reaches an empty-table lookup that throws. Because these
 * counters are shared by all instances and threads, whether a call succeeds depends on the order
 * of earlier calls.
 */
package util.crypto7;

import unnamed.BitMath;

import util.crypto6.Signer;
import util.codec.Codec;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import util.auth.error.SessionException;
import util.crypto.xtea.ArrayMixer;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import util.secure.store.KeyEntry;

public class CipherTransform extends Signer {
   private static int marker;
   /**
    * initTable replaces this with an empty array, so any index read throws
    * ArrayIndexOutOfBoundsException.
    */
   private static byte[] decodeTable = (byte[])null;
   /**
    * Both counters stay in 0..127 because every update takes the remainder modulo 128 of a
    * non-negative sum.
    */
   private static int phaseA;
   private static int phaseB;
   private static char xorChar;
   private static long xorKey4;
   private static int xorMask;
   private int blockSize;
   private int keyLength;

   static {
      initTable();
      phaseA = 0;
      phaseB = 1;
      xorChar = 0;
      xorKey4 = 0L;
      // Evaluates to 883732785; decodeText mixes it into every output character.
      xorMask = 8 + 883732785 - 8;
   }

   /**
    * Only a size of 4 is accepted; it is kept as keyLength and blockSize becomes 4 << 1 = 8, while
    * any other size raises SessionException.
    */
   public CipherTransform(int size) {
      this.blockSize = 0;
      if (size != 4) {
         throw new SessionException(decodeText( 8 + 1154245035 - 8,
                 "", '\0',
                 "", "\0\0\0\0").intern());
      } else {
         this.keyLength = size;
         this.blockSize = 4 << 1;
      }
   }

   @Override
   public byte[] sign(KeyEntry k, byte[] data, byte[] iv) {
      // obfuscation counters; an even step ends in a NullPointerException
      int counter = phaseA + 85;
      // With the initial phaseA of 0, counter is 85, which is odd, so the call goes on and phaseB
      // becomes 85.
      int current = phaseB = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      // A null key or null data reaches the last IllegalArgumentException, while an invalid key or
      // a different algorithm gets the one built with shift 2125725343.
      if (k != null) {
         int mixed = BitMath.compute(current, 55, 1, 0, 1);
         phaseA = mixed % 128;
         if (data != null) {
            if (k.isValid()) {
               phaseB = (phaseA + 45) % 128;
               if (k.getAlg()
                       .equals(decodeText(0, "", '\u9143', "", "\0\0\0\0")
                               .intern())) {
                  BufferedBlockCipher cEncrypt = new DefaultBufferedBlockCipher(
                          CBCBlockCipher.newInstance(AESEngine.newInstance()));
                  if (iv != null) {
                     // In Bouncy Castle false selects decryption; with an IV the CBC chain starts
                     // from it, and without one only the key is set.
                     cEncrypt.init(false, new ParametersWithIV(
                             new KeyParameter(k.getKey()), iv));
                     phaseA = (phaseB + 61) % 128;
                  } else {
                     cEncrypt.init(false, new KeyParameter(
                             k.getKey()));
                     phaseB = (phaseA + 123) % 128;
                  }

                  // getOutputSize gives an upper bound, processBytes returns how many bytes it
                  // wrote, and doFinal continues at cLen; the array returned keeps the full
                  // upper-bound length.
                  byte[] buf = new byte[cEncrypt.getOutputSize(data.length)];
                  int cLen = cEncrypt.processBytes(data, 0, data.length,
                          buf, 0);

                  try {
                     cEncrypt.doFinal(buf, cLen);
                  } catch (Exception e) {
                     // The buffer is passed to Codec.applyKeyMask before the SessionException
                     // wraps the original failure as its cause.
                     Codec.applyKeyMask(buf);
                     throw new SessionException(decodeText(0, "", '\u1cbd', "",
                             "\0\0\0\0").intern(), e);
                  }

                  phaseB = (phaseA + 59) % 128;
                  return buf;
               }
            }
            throw new IllegalArgumentException(decodeText(2125725343,
                    "", '\0', "", "\0\0\0\0").intern());
         }
      }
      throw new IllegalArgumentException(decodeText(0,
              "", '\0', "", "\0\0\0\0").intern());
   }

   @Override
   public byte[] verify(KeyEntry k, byte[] data, byte[] iv) {
      try {
         int start = phaseB;
         phaseA = (start + 11) % 128;
         if (k != null) {
            int counter = start + 103;
            phaseA = counter % 128;
            // An odd counter throws NullPointerException before any key check.
            if (counter % 2 != 0) {
               throw null;
            }
            if (data != null) {
               if (k.isValid()) {
                  phaseB = (phaseA + 39) % 128;
                  if (k.getAlg()
                          .equals(decodeText(0, "", '\u9143', "",
                                  "\0\0\0\0").intern())) {
                     BufferedBlockCipher cDecrypt = new DefaultBufferedBlockCipher(
                          CBCBlockCipher.newInstance(AESEngine.newInstance()));
                     if (iv != null) {
                        // True selects encryption mode; the IV and no-IV branches mirror those in
                        // sign.
                        cDecrypt.init(true, new ParametersWithIV(
                                new KeyParameter(k.getKey()), iv));
                        phaseB = (phaseA + 41) % 128;
                     } else {
                        cDecrypt.init(true, new KeyParameter(
                                k.getKey()));
                        phaseA = (phaseB + 87) % 128;
                     }

                     byte[] buf = new byte[cDecrypt.getOutputSize(data.length)];
                     int cLen = cDecrypt.processBytes(data, 0,
                             data.length, buf, 0);

                     try {
                        cDecrypt.doFinal(buf, cLen);
                     } catch (Exception e) {
                        Codec.applyKeyMask(buf);
                        throw new SessionException(decodeText(0, "", '\u1cbd', "",
                                "\0\0\0\0").intern(), e);
                     }

                     // An even exitStep returns the buffer, while an odd one leads to the
                     // decodeTable lookup, which always throws.
                     int exitStep = phaseB + 91;
                     phaseA = exitStep % 128;
                     if (exitStep % 2 == 0) {
                        return buf;
                     }
                     try {
                        // decodeTable is empty, so this lookup throws and the failure is passed on
                        byte first = decodeTable[0];
                        ((Integer) Object.class.getMethod(decodeLiteral((byte) (first - 1), first, first),
                                (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                        return buf;
                     } catch (Throwable e) {
                        // A reflective failure would carry its real exception as the cause; the
                        // array exception has none, so it is rethrown itself.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  }
               }
               throw new IllegalArgumentException(decodeText(2125725343,
                       "", '\0', "", "\0\0\0\0").intern());
            }
         }
         throw new IllegalArgumentException(decodeText(0,
                 "", '\0', "", "\0\0\0\0").intern());
      } catch (Throwable t) {
         // Rethrows any Throwable, checked ones included, without declaring it.
         throw sneakyThrow(t);
      }
   }

   @Override
   public int blockSize() {
      try {
         // counter and exitStep differ by 108, so they share parity: an odd counter throws in the
         // lookup and an even one reaches the return. For example, phaseB 1 gives counter 8 and
         // exitStep 116, returning 8.
         int counter = phaseB + 7;
         phaseA = counter % 128;
         int size;
         if (counter % 2 != 0) {
            size = blockSize;
            try {
               // decodeTable is empty, so this lookup throws and the failure is passed on
               byte first = decodeTable[0];
               ((Integer) Object.class.getMethod(decodeLiteral((byte) (first - 1), first, first),
                       (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         } else {
            size = blockSize;
         }
         int exitStep = phaseB + 115;
         phaseA = exitStep % 128;
         if (exitStep % 2 == 0) {
            return size;
         }
         throw null;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static String decodeText(int shift, String keyText, char keyMask, String encoded, String stateText) {
      int counter = phaseA + 103;
      phaseB = counter % 128;
      // Null texts would leave null arrays, and the clone calls below would then throw
      // NullPointerException.
      char[] state = stateText != null ? stateText.toCharArray() : null;
      char[] input = encoded != null ? encoded.toCharArray() : null;
      int index = 0;
      char[] key = (keyText != null ? keyText.toCharArray() : null).clone();
      char[] mix = state.clone();
      // The first key char is XORed with keyMask and the third state char is offset by shift
      // before decoding starts.
      key[0] = (char)(keyMask ^ key[0]);
      mix[2] += (char) shift;
      int length = input.length;
      char[] output = new char[length];

      while (true) {
         if (index >= length) {
            String result = new String(output);
            int exitStep = phaseB + 53;
            phaseA = exitStep % 128;
            if (exitStep % 2 == 0) {
               return result;
            }
            throw null;
         }

         // phaseB does not change inside the loop, so every iteration takes the same branch: one
         // advances index by 14, the other by 1.
         int step = phaseB + 23;
         phaseA = step % 128;
         if (step % 2 != 0) {
            ArrayMixer.mix(key, mix, index);
            output[index] = (char) (int) ((input[index] & key[(index >>> 2) - 5] ^ xorKey4) + xorMask - xorChar);
            index += 14;
            continue;
         }
         ArrayMixer.mix(key, mix, index);
         output[index] = (char) (int) (input[index] ^ key[(index + 3) % 4] ^ xorKey4 ^ xorMask ^ xorChar);
         index++;
      }
   }

   private static String decodeLiteral(byte start, short seed, int length) {
      // The output holds length * 2 + 8 bytes. Each byte after the first adds the next decodeTable
      // entry plus 3 to the running value.
      int index = start + 4;
      int size = length * 2 + 8;
      byte[] table = decodeTable;
      int value = 104 - seed * 3;
      byte[] out = new byte[size];
      int pos = 0;
      // This branch runs only when the table is null, adding size + 3 to the starting value.
      if (table == null) {
         value += size + 3;
      }

      while (true) {
         out[pos] = (byte) value;
         index++;
         if (++pos == size) {
            // The String(byte[], int) constructor uses 0 as the high byte, so each char equals its
            // byte & 0xff.
            return new String(out, 0);
         }

         value += table[index] + 3;
      }
   }

   private static void initTable() {
      // Runs first in the static initializer, before the phase counters and XOR values are set.
      decodeTable = new byte[0];
      marker = 85;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
