/*
 * Wraps a ByteStore so that only entries under ChannelParam.DEFAULT are encrypted on write and
 * decrypted on read, using a key and IV held by the instance; other names pass through unchanged.
 * Reads come from one store and writes go to another. A WrappedException from CipherUtil has its
 * message fetched by reflection and is rethrown as IdpRuntimeException. Temporary key and data
 * buffers are masked in finally blocks.
 */
package util.fingerprint.transform;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import util.bytes.ByteBlockCodec;
import util.codec.Codec;
import util.crypto8.CipherUtil;
import util.error.WrappedException;
import util.a.y.nativebridge.ChannelParam;
import util.crypto.core.key.KeyHolder;
import util.crypto.core.key.KeyName;
import util.crypto.core.key.WritableStore;
import util.store.ByteStore;

/**
 * Store that encrypts the data kept under the default key name.
 */
public class EncryptedStore implements ByteStore {
	/**
	 * Every read comes from this store; it never receives writes.
	 */
	private WritableStore reader;
	/**
	 * Every write goes here, encrypted or not.
	 */
	private KeyHolder writer;

	/**
	 * Private copies, so later changes to the caller's arrays have no effect; a null argument
	 * stays null.
	 */
	private byte[] keyBytes;
	private byte[] ivBytes;
	
	/**
	 * Null source or target fails at once with IllegalArgumentException; key and IV are not
	 * checked.
	 */
	public EncryptedStore(WritableStore source, KeyHolder target, byte[] key, byte[] iv) {
		if (source == null)
			throw new IllegalArgumentException(decodeString("").intern());

		if (target == null)
			throw new IllegalArgumentException(decodeString("").intern());

		this.reader = source;
		this.writer = target;
		this.keyBytes = key == null ? null : key.clone();
		this.ivBytes = iv != null ? iv.clone() : null;
	}
	
	/*
	 * Decodes the given masked string 
	 */
	private static String decodeString(String encoded) {
		char[] encodedChars = encoded != null ? encoded.toCharArray() : (char[]) null;
		char key = encodedChars[0];
		char[] decodedChars = new char[encodedChars.length - 1];
		for (int k = 1; k < encodedChars.length; k++) {
			// The first char acts as key, so the result is one char shorter; the long XOR is cut
			// to its low 16 bits by the char cast.
			decodedChars[k - 1] = (char) (int) (encodedChars[k] ^ k * key ^ xorKey);
		}
		return new String(decodedChars);
	}
	
	@Override
	public byte[] read(KeyName name) {
		byte[] sourceBytes = reader.read(name);

		// Identity comparison: only this exact constant instance triggers decryption.
		if (name == ChannelParam.DEFAULT) {
			// A fresh combined buffer is built on each call so it can be masked afterwards without
			// touching the stored fields.
			byte[] encryptionKeyBytes = ByteBlockCodec.concat(keyBytes, ivBytes);

			try {
				return CipherUtil.decryptPayload(sourceBytes, encryptionKeyBytes);
			}
			catch (WrappedException exn) {
				String message;
				try {
					message = (String) WrappedException.class
							.getMethod(unscramble((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
							.invoke(exn, (Object[]) null);
				} catch (Throwable insn) {
					// Reflective failures are unwrapped to their cause when one exists and
					// rethrown unchecked.
					Throwable cause = insn.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(insn);
				}
				throw new IdpRuntimeException(exn, message, new Object[0]);
			}
			finally {
				// Runs on success and on failure alike.
				Codec.applyKeyMask(sourceBytes);
				Codec.applyKeyMask(encryptionKeyBytes);
			}
		}
		return sourceBytes;
	}

	/*
	 * Rethrows the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public void write(KeyName name, byte[] targetBytes) {
		if (name == ChannelParam.DEFAULT) {
			byte[] encryptionKeyBytes = ByteBlockCodec.concat(keyBytes, ivBytes);
			byte[] encryptedBytes = null;
			try {
				encryptedBytes = CipherUtil.encryptPayload(targetBytes, encryptionKeyBytes);
				writer.write(name, encryptedBytes);
			} 
			catch (WrappedException exn) {
				String message;
				try {
					message = (String) WrappedException.class
							.getMethod(unscramble((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
							.invoke(exn, (Object[]) null);
				} catch (Throwable insn) {
					Throwable cause = insn.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(insn);
				}
				throw new IdpRuntimeException(exn, message, new Object[0]);
			}
			finally {
				Codec.applyKeyMask(encryptionKeyBytes);
				// encryptedBytes is still null here if encryptPayload threw.
				Codec.applyKeyMask(encryptedBytes);
			}
		}
		else {
			writer.write(name, targetBytes);
		}
	}
	
	// string table
	private static byte[] table = null;
	private static int tableSeed;

	static {
		// This block must stay after the table declaration, or the null initializer would
		// overwrite the table set here.
		initTable();
	}

	private static void initTable() {
		table = new byte[]{};
		tableSeed = 71;
	}
	
	/*
	 * Builds a string from the string table.
	 */
	private static String unscramble(int keyLength, short keyOffset, int inputLength) {		
		byte[] initTable = table;
		int charOffset = keyLength * 2 + 4;
		int outputLength = inputLength * 4 + 10;
		int key = 103 - keyOffset * 2;
		byte[] res = new byte[outputLength];
		int i = -1;
		int last = outputLength - 1;
		if (initTable == null) {
			key = last + -key - 7;
			charOffset++;
			i = -1;
		}
		// Each output byte is the running key, which then drops by the next table byte plus 7,
		// until the last index is filled.
		while (true) {
			i++;
			res[i] = (byte) key;
			if (i == last) {
				return new String(res, 0);
			}
			key = key + -initTable[charOffset] - 7;
			charOffset++;
		}
	}
	
	// string mask
	private static long xorKey = -3639202405768944470L;

}
