/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding through Bouncy Castle,
 * and also hands out random 16-byte IVs, random byte arrays and all-zero 16-byte blocks. The
 * public encrypt and decrypt methods reject an empty key, then pass the key range, IV and source
 * to the private crypt, which checks its inputs before running the cipher. Error texts come from
 * decodeString, which turns int arrays into characters with CharBlockCipher and a copy of
 * stringKey. Every method also reads and rewrites the static counter and phase fields, which all
 * callers share.
 */
package util.cipher5;

import lombok.SneakyThrows;
import util.bytes2.ByteArrays;
import util.crypto4.CharBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import util.cipher3.CryptoException;
import util.secure.core.SecureException;
import util.secure.core.random.RandomSource;
import util.bytes.crypt.ByteOps;
import util.bytes.crypt.Guard;

/**
 * AES 运算实现
 *
 */
public final class AesCipher
{
   /**
    * counter and phase are rewritten throughout the class: a method reads one, adds a constant,
    * and stores the sum modulo 128, so both stay in 0 to 127.
    */
   private static int counter = 1;
   private static int phase;
   /**
    * Key material for decodeString; only clones of it are passed to CharBlockCipher.cryptBlock.
    */
   private static int[] stringKey = new int[]{
      -1905278736, 67248084, -694593384, 1902398328, -518636350,
      1496627609, 1595733858, -1795316152, -450114159, 2144809152,
      -1897702534, 2006386345, 1562868504, -193116220, -1535745917,
      334036536, -282746904, 331308414
   };

   /**
    * 加密
    * 
    * @param key 密钥
    * @param off 偏移
    * @param len 长度
    * @param src 源
    * @param iv IV
    * @return 结果
    */
   @SneakyThrows
   public static byte[] encrypt(byte[] key, int off, int len, byte[] src, byte[] iv) {
      int step = phase;
      // The XOR gives the carry-free sum and the shifted AND gives the carries, so next equals
      // step + 125; for step 1 that is 124 + 2 = 126.
      int next = (step ^ 125) + ((step & 125) << 1);
      counter = next % 128;
      int parity = next % 2;
      // A key that ByteOps.isNullOrEmpty flags fails here with code 10304, before crypt or any
      // cipher work runs.
      if (ByteOps.isNullOrEmpty(key)) {
         throw new SecureException(decodeString(new int[]{
            -800910195, -1072594329, -591524111, -1828991232, 1457321486,
            1444531431, 1597016695, 2013688964, 1472189604, -988751531,
            217093411, 1746580766, 1593183360, 529931206, 929409805,
            -1638841061, -505004900, 844040675, -918414670, 1334968089,
            1910473035, 723610621, -742967949, 285276660
         }, 46).intern(), 10304);
      }

      // off and len pick the AES key bytes out of key, not a slice of src; all of src is always
      // encrypted.
      byte[] result = crypt(key, off, len, iv, src, true);
      int step2 = counter;
      int next2 = (step2 ^ 115) + ((step2 & 115) << 1);
      phase = next2 % 128;
      if ((next2 % 2 != 0 ? 77 : 96) != 96) {
         try {
            int trap = 53 / 0;
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }
      return result;
   }

   @SneakyThrows
   public static byte[] encryptAll(byte[] key, byte[] src, byte[] iv) {
      int step = phase;
      int next = (step ^ 83) + ((step & 83) << 1);
      counter = next % 128;
      if ((next % 2 == 0 ? 1 : 0) != 1) {
         if (ByteOps.isNullOrEmpty(key)) {
            throw new SecureException(decodeString(new int[]{
               -800910195, -1072594329, -591524111, -1828991232, 1457321486,
               1444531431, 1597016695, 2013688964, 1472189604, -988751531,
               217093411, 1746580766, 1593183360, 529931206, 929409805,
               -1638841061, -505004900, 844040675, -918414670, 1334968089,
               1910473035, 723610621, -742967949, 285276660
            }, 46).intern(), 10304);
         }

         // Passes offset 0 and length key.length, so the whole key array is the AES key and its
         // length must pass crypt's key length check.
         byte[] result = encrypt(key, 0, key.length, src, iv);
         int step2 = counter;
         int next2 = (step2 ^ 23) + ((step2 & 23) << 1);
         phase = next2 % 128;
         int parity = next2 % 2;
         return result;
      }
      ByteOps.isNullOrEmpty(key);
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @SneakyThrows
   public static byte[] decryptAll(byte[] key, byte[] src, byte[] iv) {
      // next is counter + 113.
      int next = counter + 114 - 1;
      phase = next % 128;
      int parity = next % 2;
      if (ByteOps.isNullOrEmpty(key)) {
         throw new SecureException(decodeString(new int[]{
            -800910195, -1072594329, -591524111, -1828991232, 1457321486,
            1444531431, 1597016695, 2013688964, 1472189604, -988751531,
            217093411, 1746580766, 1593183360, 529931206, 929409805,
            -1638841061, -505004900, 844040675, -918414670, 1334968089,
            1910473035, 723610621, -742967949, 285276660
         }, 46).intern(), 10304);
      }

      // Same whole-key range as encryptAll, so the key passed here must match the one used to
      // encrypt.
      byte[] result = decrypt(key, 0, key.length, src, iv);
      int step = counter;
      // This form also equals a plain sum: for step 0 it gives 70 - 35 = 35.
      int next2 = ((step | 35) << 1) - (step ^ 35);
      phase = next2 % 128;
      if ((next2 % 2 != 0 ? 1 : 0) != 1) {
         return result;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Returns a new 16-byte array, one AES block, filled by RandomSource; crypt rejects any IV of
    * another length.
    */
   private static byte[] newRandomIv() {
      int step = counter;
      // AND plus OR equals the sum, so next is step + 59.
      int next = (step & 59) + (step | 59);
      phase = next % 128;
      int parity = next % 2;
      byte[] iv = new byte[16];
      RandomSource.getInstance().nextBytes(iv);
      int next2 = counter + 6 - 1;
      phase = next2 % 128;
      if ((next2 % 2 != 0 ? 67 : 32) != 32) {
         try {
            int trap = 84 / 0;
            return iv;
         } catch (Throwable e) {
            throw e;
         }
      }
      return iv;
   }

   /**
    * Mirror of encrypt: the same key check and key range, with crypt run in decrypt mode.
    */
   @SneakyThrows
   public static byte[] decrypt(byte[] key, int off, int len, byte[] src, byte[] iv) {
      int step = counter;
      int next = (step & 29) + (step | 29);
      phase = next % 128;
      int parity = next % 2;
      if (ByteOps.isNullOrEmpty(key)) {
         throw new SecureException(decodeString(new int[]{
            -800910195, -1072594329, -591524111, -1828991232, 1457321486,
            1444531431, 1597016695, 2013688964, 1472189604, -988751531,
            217093411, 1746580766, 1593183360, 529931206, 929409805,
            -1638841061, -505004900, 844040675, -918414670, 1334968089,
            1910473035, 723610621, -742967949, 285276660
         }, 46).intern(), 10304);
      }

      // false makes cipher.init set up decryption, so doFinal checks and strips the PKCS7 padding.
      byte[] result = crypt(key, off, len, iv, src, false);
      int step2 = phase;
      int next2 = (step2 ^ 63) + ((step2 & 63) << 1);
      counter = next2 % 128;
      if ((next2 % 2 == 0 ? 0 : 1) == 1) {
         return result;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Runs the checks in order: Guard, null IV (10305), non-empty key, non-empty src, nonzero len,
    * key range, key length, then IV length, and only then the cipher.
    */
   private static byte[] crypt(
         byte[] key, int off, int len, byte[] iv, byte[] src, boolean encrypt)
         throws SecureException {
      int next = counter + 41;
      phase = next % 128;
      guarded: {
         if ((next % 2 != 0 ? 42 : 5) != 42)
         {
            // When Guard reports active, the labeled block is left at once and crypt throws the
            // exception after it, with no cipher work done.
            if (Guard.isActive()) {
               break guarded;
            }
         }
         else
         {
            boolean active = Guard.isActive();
            try {
               int trap = 74 / 0;
            } catch (Throwable e) {
               throw e;
            }
            if (active) {
               break guarded;
            }
         }

         // The IV is checked before the key here, so a call with a null IV reports 10305 even if
         // other inputs are also bad.
         if (iv == null) {
            throw new SecureException(decodeString(new int[]{
               -800910195, -1072594329, -591524111, -1828991232, 1457321486,
               1444531431, 1597016695, 2013688964, 1472189604, -988751531,
               217093411, 1746580766, 1593183360, 529931206, 929409805,
               -1638841061, -505004900, 844040675, -918414670, 1334968089,
               1910473035, 723610621, -742967949, 285276660
            }, 46).intern(), 10305);
         }

         // Each nested test must pass in turn; a failed key, src, len or key range test falls
         // through to the 10306 exception below, so an empty src is refused although PKCS7 could
         // pad it.
         if ((!ByteOps.isNullOrEmpty(key) ? 0 : 1) == 0)
         {
            int step = phase;
            int next2 = (step & 63) + (step | 63);
            counter = next2 % 128;
            int parity = next2 % 2;
            if ((!ByteOps.isNullOrEmpty(src) ? 96 : 11) != 11)
            {
               int step2 = counter;
               int next3 = step2 + 47;
               phase = next3 % 128;
               int parity2 = next3 % 2;
               if ((len != 0 ? 71 : 49) != 49)
               {
                  int next4 = (step2 ^ 55) + ((step2 & 55) << 1);
                  phase = next4 % 128;
                  if ((next4 % 2 != 0 ? 5 : 17) != 5 ? off + len <= key.length : off >>> len <= key.length)
                  {
                     // 密钥长度须为 16、24 或 32 字节
                     if ((len != 16 ? 0 : 1) == 0 && (len != 24 ? 27 : 82) != 82) {
                        int next5 = ((step2 | 39) << 1) - (step2 ^ 39);
                        phase = next5 % 128;
                        if ((next5 % 2 != 0 ? 0 : 1) != 1 ? len != 12 : len != 32) {
                           throw new SecureException(decodeString(new int[]{
                              -134184777, 1285439050, -172011478,
                              20044498, 8954410, 288680939,
                              -1608318441, 78170150, 118181478,
                              -80512753, -2123914728, -1286326228
                           }, 21).intern()
                           );
                        }
                     }

                     // CBC needs an IV exactly one AES block long, 16 bytes.
                     if (iv.length != 16) {
                        throw new SecureException(
                           decodeString(new int[]{
                              -134184777, 1285439050, -172011478,
                              20044498, 410796650, -2012921,
                              1600271169, -389932021, -1759374638,
                              1550304390
                           }, 17).intern()
                        );
                     }

                     // PKCS7 always adds 1 to 16 bytes, so a 20-byte plaintext becomes 32 bytes
                     // and a 32-byte one becomes 48.
                     PKCS7Padding padding = new PKCS7Padding();
                     PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
                        CBCBlockCipher.newInstance(AESEngine.newInstance()), padding);
                     cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key, off, len), iv));
                     // getOutputSize is an upper bound; on decryption the padding is removed, so
                     // the true length is only known after doFinal.
                     byte[] buf = new byte[cipher.getOutputSize(src.length)];
                     int buflen = cipher.processBytes(src, 0, src.length, buf, 0);
                     byte[] result;
                     try {
                        // The copy keeps bytes from processBytes plus doFinal; decrypting 32 bytes
                        // of a 20-byte plaintext gives 16 from processBytes, which holds back the
                        // last block, and 4 from doFinal.
                        result = ByteArrays.copyRange(buf, 0, buflen + cipher.doFinal(buf, buflen));
                     } catch (InvalidCipherTextException e) {
                        // Raised when doFinal rejects the data, such as bad padding on decryption;
                        // reported with code 10201.
                        throw new SecureException(decodeString(new int[]{
                           1508216666, -1335935766, 1237339950, -1965243183, 1555720836,
                           -1064854566, 2089646639, 1167172789, -1777297511, 1754747038,
                           981369479, 40231867, 412455471, 1121787330, 841468114,
                           -1921594867, 1464248291, 1858976050, -748076645, 686975570,
                           -1897519351, 487812210
                        }, 42).intern(), 10201);
                     } catch (IllegalStateException e) {
                        // The same message, with code 10202, for a cipher used in a state it does
                        // not allow.
                        throw new SecureException(decodeString(new int[]{
                           1508216666, -1335935766, 1237339950, -1965243183, 1555720836,
                           -1064854566, 2089646639, 1167172789, -1777297511, 1754747038,
                           981369479, 40231867, 412455471, 1121787330, 841468114,
                           -1921594867, 1464248291, 1858976050, -748076645, 686975570,
                           -1897519351, 487812210
                        }, 42).intern(), 10202);
                     } catch (org.bouncycastle.crypto.CryptoException e) {
                        // InvalidCipherTextException is a subclass of this exception, so its catch
                        // must stay above this one or Java rejects the code; other crypto failures
                        // get code 10203.
                        throw new SecureException(decodeString(new int[]{
                           1508216666, -1335935766, 1237339950, -1965243183, 1555720836,
                           -1064854566, 2089646639, 1167172789, -1777297511, 1754747038,
                           981369479, 40231867, 412455471, 1121787330, 841468114,
                           -1921594867, 1464248291, 1858976050, -748076645, 686975570,
                           -1897519351, 487812210
                        }, 42).intern(), 10203);
                     }
                     int step3 = counter;
                     int next6 = ((step3 | 121) << 1) - (step3 ^ 121);
                     phase = next6 % 128;
                     int parity3 = next6 % 2;
                     return result;
                  }
               }
            }
         }

         // Reached when the key, src, len or key range test fails, with code 10306.
         throw new SecureException(decodeString(new int[]{
            -800910195, -1072594329, -591524111, -1828991232, 1457321486,
            1444531431, 1597016695, 2013688964, 1472189604, -988751531,
            217093411, 1746580766, 1593183360, 529931206, 929409805,
            -1638841061, -505004900, 844040675, -918414670, 1334968089,
            1910473035, 723610621, -742967949, 285276660
         }, 46).intern(), 10306);
      }

      // Reached only when Guard was active; this exception carries no code.
      throw new SecureException(decodeString(new int[]{
         -636642001, -707818237, 1695268057, -1951557719, -1626440435,
         1265451786, -437757985, 833575371, -2139856676, 1260356412,
         1740122695, -382184264, -302378607, -67089926
      }, 26).intern());
   }

   /**
    * Java zero-fills new arrays, so the block is 16 zero bytes; a new array is made on each call.
    */
   private static byte[] newZeroBlock() {
      int step = counter;
      int next = ((step | 33) << 1) - (step ^ 33);
      int reduced = next % 128;
      phase = reduced;
      int parity = next % 2;
      byte[] block = new byte[16];
      // next2 equals reduced + 67.
      int next2 = ((reduced | 67) << 1) - (reduced ^ 67);
      counter = next2 % 128;
      int parity2 = next2 % 2;
      return block;
   }

   /**
    * Each call gets a new IV array from newRandomIv, so callers may keep or change it freely.
    */
   public static byte[] newIv() {
      int next = phase + 65;
      counter = next % 128;
      int parity = next % 2;
      byte[] iv = newRandomIv();
      int step = phase;
      int next2 = (step ^ 69) + ((step & 69) << 1);
      counter = next2 % 128;
      int parity2 = next2 % 2;
      return iv;
   }

   /**
    * Returns len bytes from RandomSource; a negative len fails in newRandomBytes when the array is
    * created.
    */
   public static byte[] randomBytes(int len) {
      int step = counter;
      int next = ((step | 17) << 1) - (step ^ 17);
      phase = next % 128;
      int odd = next % 2 != 0 ? 1 : 0;
      byte[] data = newRandomBytes(len);
      if (odd == 1) {
         try {
            int trap = 49 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      return data;
   }

   private static byte[] newRandomBytes(int len) {
      int step = counter;
      int next = (step ^ 47) + ((step & 47) << 1);
      phase = next % 128;
      int parity = next % 2;
      // len 0 gives an empty array with no error.
      byte[] data = new byte[len];
      RandomSource.getInstance().nextBytes(data);
      int step2 = phase;
      int next2 = (step2 & 57) + (step2 | 57);
      counter = next2 % 128;
      int parity2 = next2 % 2;
      return data;
   }

   // 解码内置字符串
   private static String decodeString(int[] data, int len) {
      // Holds one four-char block, which cryptBlock transforms in place.
      char[] cs = new char[4];
      // Each int yields two chars, so 24 ints fill 48 slots.
      char[] temp = new char[data.length << 1];
      // Works on a copy, so whatever cryptBlock does with the key leaves stringKey unchanged for
      // later calls.
      int[] key = (int[])stringKey.clone();
      int next = counter + 101;
      phase = next % 128;
      int parity = next % 2;
      int i = 0;
      // Reads two ints per pass, so data.length must be even or data[i + 1] runs past the end.
      while ((i < data.length ? 0 : 1) == 0)
      {
         final int ds = data[i];
         // The shift keeps the high 16 bits and the cast the low 16: 0x12345678 gives chars 0x1234
         // then 0x5678.
         cs[0] = ((char)(ds >> 16));
         cs[1] = ((char)ds);
         final int ds1 = data[i + 1];
         cs[2] = ((char)(ds1 >> 16));
         cs[3] = ((char)ds1);
         CharBlockCipher.cryptBlock(cs, key, false);
         // Output index is twice the input index, since two ints become four chars.
         final int j = i << 1;
         temp[j] = cs[0];
         temp[j + 1] = cs[1];
         temp[j + 2] = cs[2];
         temp[j + 3] = cs[3];
         i += 2;
         int next2 = phase + 89;
         counter = next2 % 128;
         int parity2 = next2 % 2;
      }

      // len trims the decoded chars; 24 ints give 48 chars and len 46 keeps the first 46, so len
      // must not exceed twice data.length.
      return new String(temp, 0, len);
   }

   /**
    * Public entry that returns the 16-byte zero block made by newZeroBlock; next is phase + 75.
    */
   public static byte[] zeroBlock() {
      int next = phase + 75;
      counter = next % 128;
      if ((next % 2 == 0 ? 39 : 62) == 62) {
         byte[] block = newZeroBlock();
         int step = counter;
         int next2 = (step & 53) + (step | 53);
         phase = next2 % 128;
         int parity = next2 % 2;
         return block;
      }
      newZeroBlock();
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
