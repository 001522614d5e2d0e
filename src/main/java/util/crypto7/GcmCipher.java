/*
 * Provides AES encryption and decryption in two schemes. The GCM path builds a fresh AES-GCM
 * cipher on every call, with a 128-bit tag, a caller-supplied IV and optional AAD; the two
 * wrappers pass no AAD. The sign/verify path accepts only a symmetric KeyEntry whose algorithm
 * equals one decoded name, and runs AES-CBC with the salt as IV: sign encrypts and verify
 * decrypts. Every error text comes from decodeMessage, which reads the static tables that the
 * class's static initializer fills.
 */
package util.crypto7;

import java.lang.reflect.Method;

import util.crypto6.Signer;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import util.codec.Codec;
import util.error.WrappedException;
import util.secure.store.KeyEntry;
import util.auth.error.SessionException;

/**
 * Extends Signer, so callers reach the CBC path through sign/verify and read the IV length through
 * blockSize.
 */
public class GcmCipher extends Signer {

  /**
   * Maps a mode code to an IV length: 5 gives 12 bytes and 3 gives 16 bytes. Any other code throws
   * SessionException and leaves no usable instance.
   */
  public GcmCipher(int key) {
    switch (key) {
        case 5:
            this.mode = key;
            this.ivLength = 12;
            return;
        case 3:
            this.mode = key;
            this.ivLength = 16;
            return;
    }
    throw new SessionException(decodeMessage((byte)0,-30,(short)0,-1999935643,-1915397571).intern());
}
  

  /**
   * Encrypts data with AES-GCM under siteKey, and returns ciphertext with the 16-byte tag
   * appended. A null aad means no associated data.
   */
  public byte[] encryptInternal(byte[] data, byte[] siteKey, byte[] iv, byte[] aad) {
			final KeyParameter keyParameter = new KeyParameter(siteKey);
			final AEADParameters aeadParameters = new AEADParameters(keyParameter, 128, iv, aad);

			final AESEngine core = new AESEngine();
			final GCMModeCipher cipher = GCMBlockCipher.newInstance(core);
			cipher.init(true, aeadParameters);

			// For GCM encryption the output size is the input length plus the 16-byte tag, so a
			// 20-byte plaintext gets a 36-byte array. That array is returned as is, so it must fit
			// exactly.
			final byte[] temp = new byte[cipher.getOutputSize(data.length)];
			final int ctlen = cipher.processBytes(data, 0, data.length, temp, 0);
			try {
				// doFinal writes the remaining bytes and the tag starting at ctlen, the number of
				// bytes processBytes already wrote.
				cipher.doFinal(temp, ctlen);
			} catch (InvalidCipherTextException e) {
				final String message;
				try {
					// Calls a no-argument method on the exception, found by a name that
					// decodeLookupName builds, and uses the String it returns as the message of
					// the WrappedException thrown below.
					message = (String) InvalidCipherTextException.class.getMethod(decodeLookupName((short) 0, 0, 0)).invoke(e);
				} catch (Throwable t) {
					// When reflection fails, the cause is rethrown if there is one, otherwise the
					// throwable itself. Neither is declared, because sneakyThrow hides the checked
					// type.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(t);
				}
				throw sneakyThrow(new WrappedException(message, e));
			}

			return temp;
		}
  

  /**
   * Same as encryptInternal, with no associated data.
   */
  public byte[] encryptWithIv(byte[] data, byte[] siteKey, byte[] iv) {
			final byte[] temp = encryptInternal(data, siteKey, iv, null);
			final byte[] result;
			result = temp;
			return result;
		}

  /**
   * Rejects a null argument or a non-symmetric key, then accepts only the one algorithm name that
   * decodeMessage produces. Any other algorithm gets the same exception as a non-symmetric key.
   */
  @Override
	public byte[] sign(KeyEntry key, byte[] message, byte[] salt) {
		if (key == null || message == null || salt == null) {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935622,-1915397578).intern());
		}
		if (!key.isSymmetric()) {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935609,-1915397583).intern());
		}
		final byte[] result;
		if (key.getAlgorithm().equals(decodeMessage((byte)0,-30,(short)0,-1999935612,-1915397591).intern())) {
			// No padding is configured, so doFinal throws unless the message length is a multiple
			// of 16. The salt is the CBC IV and must be 16 bytes.
			final BufferedBlockCipher cipher = new DefaultBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()));
			cipher.init(true, new ParametersWithIV(new KeyParameter(key.getKeyBytes()), salt));

			final byte[] temp = new byte[cipher.getOutputSize(message.length)];
			final int ctlen = cipher.processBytes(message, 0, message.length, temp, 0);
			try {
				cipher.doFinal(temp, ctlen);
			} catch (Exception e) {
				// Passes the partly written output to Codec.applyKeyMask before throwing, so that
				// buffer is handed on before the exception leaves.
				Codec.applyKeyMask(temp);
				throw new SessionException(decodeMessage((byte)0,-30,(short)0,-1999935598,-1915397577).intern(), e);
			}
			result = temp;
		} else {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935609,-1915397583).intern());
		}
		return result;
	}
  

  /**
   * Decrypts GCM ciphertext with its tag appended. The key, IV and AAD must match those used to
   * encrypt, or doFinal throws InvalidCipherTextException.
   */
  public byte[] decryptInternal(byte[] data, byte[] siteKey, byte[] iv, byte[] aad) {
			final KeyParameter keyParameter = new KeyParameter(siteKey);
			final AEADParameters aeadParameters = new AEADParameters(keyParameter, 128, iv, aad);

			final AESEngine core = new AESEngine();
			final GCMModeCipher cipher = GCMBlockCipher.newInstance(core);
			cipher.init(false, aeadParameters);

			// On decryption the output size is the input length minus the tag, so 36 bytes of
			// input give a 20-byte plaintext array.
			final byte[] temp = new byte[cipher.getOutputSize(data.length)];
			final int ctlen = cipher.processBytes(data, 0, data.length, temp, 0);
			try {
				cipher.doFinal(temp, ctlen);
			} catch (InvalidCipherTextException e) {
				final String message;
				try {
					message = (String) InvalidCipherTextException.class.getMethod(decodeLookupName((short) 0, 0, 0)).invoke(e);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(t);
				}
				throw sneakyThrow(new WrappedException(message, e));
			}

			return temp;
		}
  

  /**
   * Same as decryptInternal, with no associated data.
   */
  public byte[] decryptWithIv(byte[] data, byte[] siteKey, byte[] iv) {
			final byte[] temp = decryptInternal(data, siteKey, iv, null);
			final byte[] result;
			result = temp;
			return result;
		}

  /**
   * Mirror of sign, with the cipher in decrypt mode. The input length and salt rules are the same,
   * and so are the exceptions.
   */
  @Override
	public byte[] verify(KeyEntry key, byte[] message, byte[] salt) {
		if (key == null || message == null || salt == null) {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935622,-1915397578).intern());
		}
		if (!key.isSymmetric()) {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935609,-1915397583).intern());
		}
		final byte[] result;
		if (key.getAlgorithm().equals(decodeMessage((byte)0,-30,(short)0,-1999935612,-1915397591).intern())) {
			final BufferedBlockCipher cipher = new DefaultBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()));
			cipher.init(false, new ParametersWithIV(new KeyParameter(key.getKeyBytes()), salt));

			final byte[] temp = new byte[cipher.getOutputSize(message.length)];
			final int ctlen = cipher.processBytes(message, 0, message.length, temp, 0);
			try {
				cipher.doFinal(temp, ctlen);
			} catch (Exception e) {
				Codec.applyKeyMask(temp);
				throw new SessionException(decodeMessage((byte)0,-30,(short)0,-1999935598,-1915397577).intern(), e);
			}
			result = temp;
		} else {
			throw new IllegalArgumentException(decodeMessage((byte)0,-30,(short)0,-1999935609,-1915397583).intern());
		}
		return result;
	}
  
  /**
   * Returns the IV length chosen in the constructor, not the AES block size.
   */
  @Override
	public int blockSize() {
		final int result;
		result = ivLength;
		return result;
	}
  /**
   * Set only in the constructor, to 12 or 16.
   */
  private int ivLength = 0;
	private int mode;

  private static byte[] encodedA;
	private static int encodedBOffset;

	static{
		// Fills the tables and offsets that the three decode helpers read. Error messages built
		// before this block has run would find them unset.
		initEncodedA();
		initEncodedLookup();
		decodeTable = new byte[]{};
		decodeBase = 1915397656;
		decodeShift = 29;
		decodeModulus = 1999935643;
	}

	/**
	 * These fields have no initializers. An initializer added here would run after the static
	 * block, because Java runs static initializers in text order, and would overwrite the values
	 * set above.
	 */
	private static short[] shortTable;
	private static int lookupOffset;
	private static byte[] encodedLookup;
	private static byte[] decodeTable;
	private static int decodeBase;
	private static int decodeShift;
	private static int decodeModulus;

  private static void initEncodedA(){
	encodedA = new byte[]{};
	encodedBOffset = 242;
}
/**
 * Builds a string of length 10 - 4*flag. The first byte is len*3 + 103, and each later byte equals
 * the previous one minus encodedA[index] minus 7, with index starting at 4 - 3*arg1. The only
 * call, (0,0,0), asks for 10 bytes.
 */
private static String decodeLookupName(final short arg1,final int len,int flag) { 
	int value = len * 3 + 103;
	final int length = 10 - flag * 4;
	final byte[] A = encodedA;
	int index = 4 - arg1 * 3;
	final byte[] out = new byte[length];
	int pos = 0;
	if (A == null) {
		index++;
		value = length + -value - 7;
	}
	while (true) {
		final int next = pos + 1;
		out[pos] = (byte) value;
		if (next == length) {
			// The String(byte[], int) constructor puts 0 in the high byte of each char, so each
			// byte becomes the char with its unsigned value.
			return new String(out, 0);
		}
		final byte b = A[index];
		index++;
		value = value + -b - 7;
		pos = next;
	}
	}

  private static void initEncodedLookup(){
	encodedLookup = new byte[]{};
	lookupOffset = 253;
}
/**
 * Works like decodeLookupName over encodedLookup: the length is summand*2 + 8, the first byte is
 * prime*12 + 104, and each step subtracts encodedLookup[index] and adds 3, with index starting at
 * 11 - 7*multiplier.
 */
private static String decodeLookupKey(final short prime,final short multiplier,final byte summand){ 
	final int length = summand * 2 + 8;
	int index = 11 - multiplier * 7;
	int value = prime * 12 + 104;
	final byte[] A = encodedLookup;
	final byte[] out = new byte[length];
	int pos = -1;
	final int last = length - 1;
	if (A == null) {
		value = index++ + -value + 3;
		pos = -1;
	}
	while (true) {
		pos++;
		out[pos] = (byte) value;
		if (pos == last) {
			return new String(out, 0);
		}
		final byte b = A[index];
		index++;
		value = value + -b + 3;
	}
	}

  // decodes an obfuscated string constant
  private static String decodeMessage(final byte arg1, final int len, short flag, int decodeVal, int i) {
		
		// The first char is i + decodeBase. Each next char adds a table entry, shifted by flag and
		// XORed with arg1, read while the index walks backward.
		final StringBuilder buf = new StringBuilder();
		int localLen = len + decodeShift;
		// a length of -1 means the real length is stored in the table
		final boolean lengthInTable = localLen == -1;
		if (lengthInTable) {
			if (decodeTable != null) {
				// decodeTable wins when both tables exist. shortTable is read only when
				// decodeTable is null.
				localLen = (byte) (decodeTable[decodeModulus + decodeVal] + decodeShift);
			} else 
				localLen = (short) (shortTable[decodeModulus + decodeVal] + decodeShift);
		}
		if (localLen > 0) {
			// The index starts at the last entry for this string and decreases, one step for each
			// char after the first.
			int index = decodeVal + localLen - 2 + decodeModulus + (lengthInTable ? 1 : 0);
			char c = (char) (i + decodeBase);

			buf.append(c);
			for (int n = 1; n < localLen; n++) {
				if (decodeTable == null) {
					c = (char) (c + ((short) (shortTable[index] + flag) ^ arg1));
				} else {
					c = (char) (c + ((byte) (decodeTable[index] + flag) ^ arg1));
				}
				index--;
				buf.append(c);
			}
		}

		try {
			// lookupOffset is 253, and 253 & 3 is 1, so decodeLookupKey gets (1, 0, 0) and builds
			// an 8-byte method name. That method is looked up on Object and invoked on the builder
			// to get the result String.
			Method method = Object.class.getMethod(decodeLookupKey((byte)(lookupOffset & 0x03),(byte)((lookupOffset & 0x03)-1), (byte)((lookupOffset & 0x03)-1)), new Class[]{});
			return (String)method.invoke(buf, new Object[]{});
		} catch (Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(t);
		}
	}

  /**
   * The unchecked cast lets any Throwable escape without being declared. The RuntimeException
   * return type only lets callers write "throw sneakyThrow(...)"; the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
}

    // Members its callers use (added from the callers).
    public byte[] applyWithIv(byte[] a0, byte[] a1, byte[] a2) {
        return new byte[0];
    }
    // End of the members added from the callers.
}
