package util.codec;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.io.UnsupportedEncodingException;

import unnamed.BigValue;
import unnamed.RequestTask;
import unnamed.SecureString;

import util.crypto.xtea.CharCipher;

public class EncodedText extends SecureBytes implements SecureString, unnamed.BigValue, unnamed.SensitiveText, unnamed.SensitiveString {
   private static int seed;
   private static byte[] lookupTable = null;
   // Control-flow counters; their parity selects the branches below
   private static int counter;
   private static int toggle;
   private static char[] alphabet;
   private static char cipherKey;
   protected String charsetName = decode((byte) 29, 5, "").intern();
   protected int length = -1;

   static {
      initTables();
      counter = 0;
      toggle = 1;
      alphabet = new char[]{};
      cipherKey = '\u0005';
   }

   public EncodedText() {
   }

   public EncodedText(String value) {
      this(value, decode((byte) 29, 5, "").intern());
   }

   public EncodedText(byte[] packageBytes, boolean isHeapByteArray) {
      this(packageBytes, decode((byte) 29, 5, "").intern(), isHeapByteArray);
   }

   public EncodedText(String value, String charset) {
      Codec.requireAllNonNull(new Object[]{value});
      Codec.requireAllNonNull(new Object[]{charset});
      this.charsetName = charset;
      this.length = value.length();

      try {
         this.data = value.getBytes(charset);
      } catch (UnsupportedEncodingException e) {
         throw new IdpRuntimeException(e, decode((byte) 120, 20, "").intern());
      }
   }

   public EncodedText(byte[] rawEncodedData, String charset, boolean isHeapByteArray) {
      super(rawEncodedData, isHeapByteArray);
      this.charsetName = charset;

      try {
         this.length = new String(this.data, charset).length();
      } catch (UnsupportedEncodingException e) {
         throw new IdpRuntimeException(e, decode((byte) 120, 20, "").intern());
      }
   }

   public SecureString append(SecureString entry) {
      counter = (toggle + 81) % 128;
      Codec.requireAllNonNull(new Object[]{entry});
      EncodedText otherEncodedText = (EncodedText)entry;
      if (!this.charsetName.equals(decode((byte) 29, 5, "").intern())) {
         throw new IllegalArgumentException(decode((byte) 17, 58, "").intern());
      } else if (!otherEncodedText.charsetName.equals(decode((byte) 29, 5, "").intern())) {
         throw new IllegalArgumentException(decode((byte) 17, 58, "").intern());
      } else {
         byte[] thisData = this.toByteArray();
         byte[] otherData = otherEncodedText.toByteArray();

         try {
            byte[] sum = Codec.concatBytes(thisData, otherData);
            Codec.applyKeyMask(this.data);
            this.data = sum;
            this.length += otherEncodedText.length;
         } finally {
            Codec.wipeAll(new byte[][]{thisData, otherData});
         }

         counter = (toggle + 9) % 128;
         toggle = (counter + 49) % 128;
         counter = (toggle + 19) % 128;
         return this;
      }
   }

   public String getCharsetName() {
      int state = counter;
      toggle = (state + 33) % 128;
      String name = this.charsetName;
      int step = state + 77;
      toggle = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }
      return name;
   }

   @Override
   public String toString() {
      byte[] clone = null;

      String text;
      try {
         clone = this.toByteArray();
         text = new String(clone, this.charsetName);
      } catch (UnsupportedEncodingException e) {
         throw new IdpRuntimeException(e, decode((byte) 120, 20, "").intern());
      } finally {
         Codec.applyKeyMask(clone);
      }

      int step = counter + 39;
      toggle = step % 128;
      if (step % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }
      return text;
   }

   @Override
   public int stringLength() {
      try {
         int state = toggle;
         counter = (state + 1) % 128;
         int result = this.length;
         int step = state + 125;
         counter = step % 128;
         if (step % 2 == 0) {
            return result;
         }
         // Reflective call whose method name is built from the lookup table
         try {
            byte code = lookupTable[0];
            ((Integer) Object.class.getMethod(decodeName(code, code, code), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            return result;
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public RequestTask clone_3() {
      int step = toggle + 21;
      counter = step % 128;
      SecureString copy = this.clone_4();
      if (step % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
      return copy;
   }

   public SecureString clone_4() {
      EncodedText copy = new EncodedText();
      copy.data = this.toByteArray();
      copy.length = this.length;
      copy.charsetName = this.charsetName;
      int step = toggle + 11;
      counter = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }
      return copy;
   }

   @Override
   public BigValue clone_2() {
      try {
         counter = (toggle + 75) % 128;
         SecureString copy = this.clone_4();
         int step = toggle + 73;
         counter = step % 128;
         if (step % 2 == 0) {
            return copy;
         }
         // Reflective call whose method name is built from the lookup table
         try {
            byte code = lookupTable[0];
            ((Integer) Object.class.getMethod(decodeName(code, code, code), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            return copy;
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public SecureString copy() {
      return this.clone_4();
   }

   @Override
   public EncodedText clone() {
      counter = (toggle + 5) % 128;
      SecureString copy = this.clone_4();
      int step = counter + 37;
      toggle = step % 128;
      if (step % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }
      return (EncodedText) copy;
   }

   // Decodes character pairs with the Playfair-style grid of CharCipher
   private static String decode(byte offset, int length, String encoded) {
      int state = counter;
      int step = state + 69;
      toggle = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      char[] chars = null;
      if (encoded != null) {
         toggle = (state + 1) % 128;
         chars = encoded.toCharArray();
      }
      char[] table = alphabet;
      char key = cipherKey;
      char[] result = new char[length];
      if (length % 2 != 0) {
         length--;
         result[length] = (char) (chars[length] - offset);
      }

      if (length > 1) {
         step = toggle + 85;
         counter = step % 128;
         int index = step % 2 != 0 ? 1 : 0;

         for (; index < length; index += 2) {
            char first = chars[index];
            char second = chars[index + 1];
            if (first == second) {
               result[index] = (char) (first - offset);
               result[index + 1] = (char) (second - offset);
            } else {
               int firstColumn = CharCipher.columnOf(first, key);
               int firstRow = CharCipher.rowOf(first, key);
               int secondColumn = CharCipher.columnOf(second, key);
               int secondRow = CharCipher.rowOf(second, key);
               if (firstRow == secondRow) {
                  counter = (toggle + 87) % 128;
                  int shiftedFirst = CharCipher.shift(firstColumn, key);
                  int shiftedSecond = CharCipher.shift(secondColumn, key);
                  result[index] = table[CharCipher.cellIndex(shiftedFirst, firstRow, key)];
                  result[index + 1] = table[CharCipher.cellIndex(shiftedSecond, secondRow, key)];
               } else if (firstColumn != secondColumn) {
                  result[index] = table[CharCipher.cellIndex(firstColumn, secondRow, key)];
                  result[index + 1] = table[CharCipher.cellIndex(secondColumn, firstRow, key)];
               } else {
                  int shiftedFirst = CharCipher.shift(firstRow, key);
                  int shiftedSecond = CharCipher.shift(secondRow, key);
                  result[index] = table[CharCipher.cellIndex(firstColumn, shiftedFirst, key)];
                  result[index + 1] = table[CharCipher.cellIndex(secondColumn, shiftedSecond, key)];
                  toggle = (counter + 117) % 128;
               }
            }
         }
      }

      return new String(result);
   }

   private static String decodeName(int sizeCode, byte startCode, byte offsetCode) {
      int value = 104 - startCode * 4;
      byte[] table = lookupTable;
      int size = 8 - sizeCode * 2;
      int position = 3 - offsetCode * 4;
      byte[] bytes = new byte[size];
      int index = -1;
      int last = size - 1;
      if (table == null) {
         value = last + -value + 3;
      }

      while (true) {
         index++;
         bytes[index] = (byte) value;
         position++;
         if (index == last) {
            return new String(bytes, 0);
         }
         value = value + -table[position] + 3;
      }
   }

   private static void initTables() {
      lookupTable = new byte[]{};
      seed = 133;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
