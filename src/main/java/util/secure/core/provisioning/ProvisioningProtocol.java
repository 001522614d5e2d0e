package util.secure.core.provisioning;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import unnamed.SecureString;
import unnamed.IntMath;
import unnamed.SequenceSource;

import util.bytes.ByteBlockCodec;
import util.crypto8.CipherUtil;
import util.secure.core.codec.ByteContainer;
import util.codec.Codec;
import util.codec.EncryptedBlob;
import util.codec.SecureBytes;
import util.crypto6.ByteMath;
import util.crypto6.SecureRandomSource;
import util.crypto6.Signer;
import util.crypto.error.StateException;
import util.secure.store.KeyEntry;
import util.auth.error.SecurityHub;
import util.crypto.xtea.CharCipher;
import util.provisioning.BaseParameters;
import util.provisioning.EaxParameters;
import util.provisioning.KeyBundle2;
import util.provisioning.Payload;
import util.provisioning.ProtocolFactory;

public class ProvisioningProtocol extends ProtocolFactory {
   private static byte[] nameTable = null;
   private static char alphabetKey;
   private static char[] alphabet;
   private static int nameSeed;
   private static int cursor;
   private static int phase;
   private static final int[] sizes;

   static {
      initNameTable();
      cursor = 0;
      phase = 1;
      initAlphabet();
      sizes = new int[]{};
      int step = cursor + 11;
      phase = step % 128;
   }

   // Decodes an obfuscated string pairwise through the alphabet table.
   private static String decodeString(byte shift, int length, String text) {
      int step = cursor + 113;
      phase = step % 128;
      if (step % 2 == 0) {
         int trap = 50 / 0;
      }
      char[] chars = text != null ? text.toCharArray() : null;
      char[] table = alphabet;
      char key = alphabetKey;
      char[] out = new char[length];
      if (length % 2 != 0) {
         int oddStep = cursor + 107;
         phase = oddStep % 128;
         if (oddStep % 2 == 0) {
            length += 64;
            out[length] = (char) (chars[length] + shift);
         } else {
            length--;
            out[length] = (char) (chars[length] - shift);
         }
      }

      if (length > 1) {
         for (int i = 0; i < length; i += 2) {
            char first = chars[i];
            int next = i + 1;
            char second = chars[next];
            if (first != second) {
               int firstRow = CharCipher.rowOf(first, key);
               int firstColumn = CharCipher.columnOf(first, key);
               int secondRow = CharCipher.rowOf(second, key);
               int secondColumn = CharCipher.columnOf(second, key);
               if (firstColumn != secondColumn) {
                  if (firstRow == secondRow) {
                     int rowStep = cursor + 29;
                     phase = rowStep % 128;
                     int firstShifted = CharCipher.shift(firstColumn, key);
                     int secondShifted = CharCipher.shift(secondColumn, key);
                     int firstIndex = CharCipher.indexOf(firstRow, firstShifted, key);
                     int secondIndex = CharCipher.indexOf(secondRow, secondShifted, key);
                     out[i] = table[firstIndex];
                     out[next] = table[secondIndex];
                  } else {
                     int firstIndex = CharCipher.indexOf(firstRow, secondColumn, key);
                     int secondIndex = CharCipher.indexOf(secondRow, firstColumn, key);
                     out[i] = table[firstIndex];
                     out[next] = table[secondIndex];
                  }
               } else {
                  int firstShifted = CharCipher.shift(firstRow, key);
                  int secondShifted = CharCipher.shift(secondRow, key);
                  int firstIndex = CharCipher.indexOf(firstShifted, firstColumn, key);
                  int secondIndex = CharCipher.indexOf(secondShifted, secondColumn, key);
                  out[i] = table[firstIndex];
                  out[next] = table[secondIndex];
                  int columnStep = phase + 7;
                  cursor = columnStep % 128;
               }
            } else {
               out[i] = (char) (first - shift);
               out[next] = (char) (second - shift);
            }
         }
      }

      String result = new String(out);
      int endStep = cursor + 87;
      phase = endStep % 128;
      return result;
   }

   public KeyBundle2 openSession(SecureString configuration, byte[] deviceId, byte[] publicKey, SecureRandomSource random, SecureBytes masterKey, SecureBytes clientKey) {
      try {
         int step = IntMath.combine(phase, 61, 1, 1);
         cursor = step % 128;
         if (step % 2 == 0) {
            if (SecurityHub.getSessionStore().isInvalid()) {
               throw new StateException(decodeString((byte) 35, 17, "").intern());
            }

            byte[] encryptedKeys = new byte[48];
            byte[] configBytes = ((ByteContainer) configuration).toByteArray();
            byte[] derivedKey = null;
            byte[] masterBytes = null;
            byte[] clientBytes = null;

            try {
               derivedKey = ByteBlockCodec.derive(configBytes, 2, 14, 8, true, random);
               ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(SequenceSource.current());
               masterBytes = masterKey.toByteArray();
               clientBytes = clientKey.toByteArray();
               encryptedKeys = Codec.concatBytes(masterBytes, clientBytes, derivedKey, buffer.array());
               byte[] encrypted = CipherUtil.rsaTransform(deviceId, publicKey, encryptedKeys);
               KeyBundle2 bundle = new KeyBundle2(unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion(), masterKey, clientKey, encrypted);
               int endStep = cursor + 47;
               phase = endStep % 128;
               if (endStep % 2 != 0) {
                  return bundle;
               }
               throw null;
            } finally {
               Codec.applyKeyMask(encryptedKeys);
               Codec.applyKeyMask(derivedKey);
               Codec.applyKeyMask(masterBytes);
               Codec.applyKeyMask(clientBytes);
               Codec.applyKeyMask(configBytes);
            }
         }

         SecurityHub.getSessionStore().isInvalid();
         throw null;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public EaxParameters verifyAndParse(KeyBundle2 credentials, Payload payload) {
      try {
         int step = phase + 105;
         cursor = step % 128;
         String errorText = decodeString((byte) 76, 94, "").intern();
         if (SecurityHub.getSessionStore().isInvalid()) {
            throw new StateException(decodeString((byte) 35, 17, "").intern());
         }

         if (credentials != null) {
            int credentialsStep = phase + 31;
            cursor = credentialsStep % 128;
            if (payload != null) {
               int payloadStep = cursor + 79;
               phase = payloadStep % 128;
               if (payload.getData() != null) {
                  if (unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion() != credentials.getVersion()) {
                     throw new IllegalArgumentException(decodeString((byte) 34, 41, "").intern());
                  }

                  int versionStep = phase + 11;
                  cursor = versionStep % 128;
                  int index = 0;
                  while (index < sizes.length) {
                     int sizeStep = phase + 9;
                     cursor = sizeStep % 128;
                     boolean matches;
                     if (sizeStep % 2 == 0) {
                        matches = payload.getData().length == sizes[index];
                     } else {
                        int length = payload.getData().length;
                        int expected = sizes[index];
                        try {
                           ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
                        } catch (Throwable error) {
                           Throwable cause = error.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw error;
                        }
                        matches = length == expected;
                     }

                     if (matches) {
                        int matchStep = cursor + 31;
                        phase = matchStep % 128;
                        break;
                     }

                     index++;
                     int nextStep = phase + 109;
                     cursor = nextStep % 128;
                  }

                  if (sizes.length == index) {
                     throw new IllegalArgumentException(decodeString((byte) 6, 27, "").intern());
                  }

                  byte[] body = null;
                  byte[] tag = null;
                  byte[] encryptionKey = null;
                  byte[] macKey = null;
                  byte[] computedTag = null;
                  byte[] decrypted = null;
                  byte[] nonce = null;
                  byte[] trailer = null;

                  try {
                     byte[] data = payload.getData();
                     int length = payload.getData().length;
                     body = Codec.copyRange(data, 0, length - 32);
                     data = payload.getData();
                     length = payload.getData().length;
                     tag = Codec.copyRange(data, length - 32, payload.getData().length);
                     encryptionKey = credentials.getKey().toByteArray();
                     macKey = credentials.getMacKey().toByteArray();
                     computedTag = CipherUtil.processWithEngine(decodeString((byte) 19, 7, "").intern(), macKey, body);
                     if (computedTag.length != tag.length) {
                        throw new IdpRuntimeException(errorText);
                     }

                     if (!MessageDigest.isEqual(computedTag, tag)) {
                        throw new IdpRuntimeException(errorText);
                     }

                     Signer signer = Signer.create(3);
                     decrypted = signer.sign(new KeyEntry(encryptionKey, decodeString((byte) 69, 3, "").intern()), body, new byte[signer.blockSize()]);
                     if (unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion() != decrypted[0]) {
                        throw new IdpRuntimeException(errorText);
                     }

                     byte mode = decrypted[1];
                     if (mode == 1) {
                        if (16 != decrypted[2]) {
                           throw new IdpRuntimeException(errorText);
                        }

                        if (decrypted[3] > 99) {
                           throw new IdpRuntimeException(errorText);
                        }
                     } else if (mode == 2) {
                        byte kind = decrypted[2];
                        if (20 != kind) {
                           int modeStep = cursor + 79;
                           phase = modeStep % 128;
                           boolean unexpected = modeStep % 2 != 0 ? 32 != kind : 31 != kind;
                           if (unexpected && 64 != kind) {
                              throw new IdpRuntimeException(errorText);
                           }
                        }

                        if (decrypted[3] != -1) {
                           throw new IdpRuntimeException(errorText);
                        }
                     }

                     byte type = decrypted[2];
                     int firstValue = decrypted[3] & 255;
                     int secondValue = decrypted[4] & 255;
                     int size = ByteMath.sizeOf(false, type, 16);
                     if (size + 21 > decrypted.length) {
                        throw new IdpRuntimeException(errorText);
                     }

                     trailer = Codec.copyRange(decrypted, 21, size + 21);
                     nonce = Codec.copyRange(decrypted, 5, 21);
                     EaxParameters parameters = new EaxParameters(mode, type, firstValue, secondValue, nonce, trailer);
                     int endStep = phase + 123;
                     cursor = endStep % 128;
                     return parameters;
                  } finally {
                     Codec.wipeAll(new byte[][]{body, tag, computedTag, decrypted});
                     Codec.applyKeyMask(encryptionKey);
                     Codec.applyKeyMask(macKey);
                     Codec.wipeAll(new byte[][]{nonce, trailer});
                  }
               }
            }
         }

         throw new IllegalArgumentException(decodeString((byte) 40, 23, "").intern());
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   @Override
   public BaseParameters process(KeyBundle2 credentials, Payload payload) {
      int step = phase + 71;
      cursor = step % 128;
      EaxParameters result = verifyAndParse(credentials, payload);
      int endStep = phase + 29;
      cursor = endStep % 128;
      if (endStep % 2 == 0) {
         return result;
      }
      throw null;
   }

   @Override
   public KeyBundle2 buildMessage(SecureString configuration, String bindingKey, byte[] tlsChannelBinding, byte[] serverPublicKey, SecureRandomSource random) {
      try {
         int step = phase + 109;
         cursor = step % 128;
         if (step % 2 != 0) {
            try {
               ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
            } catch (Throwable error) {
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }

         if (configuration != null) {
            int configurationStep = cursor + 59;
            phase = configurationStep % 128;
            if (tlsChannelBinding != null) {
               int bindingStep = phase + 91;
               cursor = bindingStep % 128;
               if (bindingStep % 2 != 0) {
                  throw null;
               }

               if (serverPublicKey != null && random != null) {
                  EncryptedBlob masterKeyBlob = new EncryptedBlob(random.nextBytes(16), true);
                  EncryptedBlob clientKeyBlob = new EncryptedBlob(random.nextBytes(16), true);
                  KeyBundle2 result = openSession(configuration, tlsChannelBinding, serverPublicKey, random, new SecureBytes(masterKeyBlob.getBytes(), true), new SecureBytes(clientKeyBlob.getBytes(), true));
                  int endStep = phase + 81;
                  cursor = endStep % 128;
                  if (endStep % 2 == 0) {
                     return result;
                  }

                  try {
                     ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
                  } catch (Throwable error) {
                     Throwable cause = error.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw error;
                  }
                  return result;
               }
            }
         }

         throw new IllegalArgumentException(decodeString((byte) 40, 23, "").intern());
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static byte getBlockSize() {
      try {
         int step = phase + 1;
         cursor = step % 128;
         int sizeStep = phase + 91;
         cursor = sizeStep % 128;
         if (sizeStep % 2 == 0) {
            return 16;
         }

         try {
            ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
         } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         return 16;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static boolean isSupported(int value) {
      try {
         int start = cursor;
         int step = start + 35;
         phase = step % 128;
         int[] supported = sizes;
         int length = supported.length;
         int loopStep = start + 45;
         phase = loopStep % 128;
         int index = 0;

         while (index < length) {
            int checkStep = phase + 91;
            cursor = checkStep % 128;
            boolean matches;
            if (checkStep % 2 == 0) {
               matches = value == supported[index];
            } else {
               int candidate = supported[index];
               try {
                  ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
               } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw error;
               }
               matches = value == candidate;
            }

            if (matches) {
               int matchStep = cursor + 43;
               phase = matchStep % 128;
               int resultStep = cursor + 113;
               phase = resultStep % 128;
               return true;
            }

            index++;
            int nextStep = cursor + 111;
            phase = nextStep % 128;
         }

         int endStep = cursor + 47;
         phase = endStep % 128;
         if (endStep % 2 == 0) {
            try {
               ((Integer) Object.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(null, null)).intValue();
            } catch (Throwable error) {
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         return false;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Builds a method name from the running byte table.
   private static String decodeName(int seed, byte size, int start) {
      int position = 4 - start * 4;
      int value = seed * 3 + 104;
      byte[] table = nameTable;
      int count = size * 3 + 8;
      byte[] out = new byte[count];
      int written;
      if (table == null) {
         value = position++ + -value + 3;
         written = 0;
      } else {
         written = 0;
      }

      while (true) {
         int next = written + 1;
         out[written] = (byte) value;
         if (next == count) {
            return new String(out, 0);
         }

         byte delta = table[position];
         position++;
         value = value + -delta + 3;
         written = next;
      }
   }

   private static void initNameTable() {
      nameTable = new byte[]{};
      nameSeed = 18;
   }

   public static void initAlphabet() {
      alphabet = new char[]{};
      alphabetKey = '\u0006';
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
