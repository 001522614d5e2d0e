/*
 * Reports whether fingerprint hardware is present and whether fingerprints are enrolled. It gets a
 * FingerprintManager by calling, through reflection, a one-String method on the context from
 * ContextHolder, then forwards to that manager's isHardwareDetected or hasEnrolledFingerprints.
 * The String argument comes from decrypt, which unpacks an int array and runs it through
 * BlockCipher with cipherKey. The reflected class and method names come from decode, which walks
 * the stringData table. Both public methods return false when the lookup yields null. The public
 * methods and decrypt keep rewriting the static branchState and branchCounter, and the parity of
 * each new value picks between branches.
 */
package util.fingerprint.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import unnamed.ContextHolder;
import unnamed.IntMath;

import util.app.security.cipher.BlockCipher;

public class FingerprintAuthenticator3 extends FingerprintAuthenticator {

	/**
	 * Byte table read by decode. initData fills it from the static block, so it is set before any
	 * method of the class can run.
	 */
	private static byte[] stringData = null;
	private static int dataSeed;
	/**
	 * Running values shared by every call. Each update adds a constant through bitwise steps and
	 * keeps the result modulo 128.
	 */
	private static int branchState;
	private static int branchCounter;
	private static int[] cipherKey;

	static {
		initData();
		branchState = 0;
		branchCounter = 1;
		// Key for BlockCipher.process. decrypt clones it on each call, so this array stays as the
		// static block set it, whatever process does to its key.
		cipherKey = new int[] {331001949, -846436236, -973002395, -1093004224, -1304166089, 778848131, -1372899054, -1145674281,
			-1346011827, 1437097879, -1432663037, 256554291, -206266313, 1934199270, -1697023457, 2110304614,
			724435880, -773378236};
	}

	public boolean isHardwareDetected () {
		try {
			int counter = branchCounter;
			// Adds 0x35 to counter: xored and carry are the bitwise sum and carry under the mask.
			// From the first value of 1 this gives 54.
			int xored = counter & ~0x35 | ~counter & 0x35;
			int carry = (counter & 0x35) << 1;
			int sum = (xored ^ carry) + ((carry & xored) << 1);
			branchState = sum % 128;
			int parity = sum % 2;
			Context context = ContextHolder.getContext();
			String argument = decrypt(new int[] {-1396095808, 1667730293, -574352494, -296167714, 153382970, 1422241655}, 11)
					.intern();
			int zero;
			byte[] data;
			Object result;
			// Resolves the manager reflectively on the context
			try {
				Object[] args = new Object[1];
				zero = 0;
				args[0] = argument;
				data = stringData;
				// Both names come from decode over stringData. The method found takes one String
				// and is invoked on the context with argument.
				result = Class.forName(decode((byte) 37, (byte) (data[41] + 1), (byte) data[15]))
						.getMethod(decode((byte) 15, (byte) data[15], (byte) -data[41]), String.class).invoke(context, args);
			} catch (Throwable e) {
				// Rethrows the cause when there is one, so an exception from the invoked method
				// surfaces instead of its reflection wrapper.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			FingerprintManager manager = (FingerprintManager) result;
			// A non-null manager is queried directly. A null one skips to the false return at the
			// end.
			if ((manager != null ? 0 : 1) != 1) {
				int state = branchState;
				int ored = state | 3;
				// Computes state + 3 as twice (state | 3) minus the bits of 3 not already in
				// state. For example, 54 gives 110 - 53 = 57.
				int next = (ored << 1) - (~(state & 3) & ored);
				branchCounter = next % 128;
				int trap = next % 2 == 0 ? 1 : zero;
				boolean hardwareDetected = manager.isHardwareDetected();
				if (trap != 0) {
					try {
						Class<Object> objectClass = Object.class;
						byte base = data[41];
						byte shifted = (byte) (base + 1);
						((Integer) objectClass.getMethod(decode(shifted, (byte) (shifted | 0xf), (byte) (base + 1)), null).invoke(null, null))
								.intValue();
					} catch (Throwable e) {
						try {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						} catch (Throwable inner) {
							throw inner;
						}
					}
				}
				return hardwareDetected;
			}
			int state = branchState;
			// Equals state + 0x31, since the bits the two operands share are counted in both
			// terms.
			int next = (state & 0x31) + (state | 0x31);
			branchCounter = next % 128;
			if ((next % 2 == 0 ? 0 : 1) != 1) {
				try {
					Class<Object> objectClass = Object.class;
					byte base = data[41];
					byte shifted = (byte) (base + 1);
					((Integer) objectClass.getMethod(decode(shifted, (byte) (shifted | 0xf), (byte) (base + 1)), null).invoke(null, null))
							.intValue();
					return false;
				} catch (Throwable e) {
					try {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					} catch (Throwable inner) {
						throw inner;
					}
				}
			}
			// Reached when the manager is null.
			return false;
		} catch (Throwable undeclared) {
			// rethrow passes any Throwable on unchanged, without it being declared.
			throw rethrow(undeclared);
		}
	}

	public boolean hasEnrolledFingerprints () {
		try {
			int mixed = IntMath.combine(branchCounter, 72, 0, 1);
			branchState = mixed % 128;
			FingerprintManager manager;
			int next;
			// The two branches differ only in the length passed to decrypt. Each looks up the
			// manager the same way and returns false if it is null.
			if ((mixed % 2 != 0 ? 39 : 91) != 39) {
				Context context = ContextHolder.getContext();
				String argument = decrypt(new int[] {-1396095808, 1667730293, -574352494, -296167714, 153382970, 1422241655}, 11)
						.intern();
				Object result;
				try {
					Object[] args = {argument};
					byte[] data = stringData;
					result = Class.forName(decode((byte) 37, (byte) (data[41] + 1), (byte) data[15]))
							.getMethod(decode((byte) 15, (byte) data[15], (byte) -data[41]), String.class).invoke(context, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				manager = (FingerprintManager) result;
				if ((manager != null ? 69 : 90) == 90) {
					next = IntMath.combine(branchState, 13, 1, 1);
					branchCounter = next % 128;
					int parity = next % 2;
					return false;
				}
			} else {
				Context context = ContextHolder.getContext();
				String argument = decrypt(new int[] {-1396095808, 1667730293, -574352494, -296167714, 153382970, 1422241655}, 79)
						.intern();
				Object result;
				try {
					Object[] args = {argument};
					byte[] data = stringData;
					result = Class.forName(decode((byte) 37, (byte) (data[41] + 1), (byte) data[15]))
							.getMethod(decode((byte) 15, (byte) data[15], (byte) -data[41]), String.class).invoke(context, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				manager = (FingerprintManager) result;
				if ((manager != null ? 0 : 97) == 97) {
					next = IntMath.combine(branchState, 13, 1, 1);
					branchCounter = next % 128;
					int parity = next % 2;
					return false;
				}
			}
			int state = branchState;
			int masked = state & 0x1b;
			int doubled = (state ^ 0x1b | masked) << 1;
			int negated = -((state | 0x1b) & ~masked);
			// These steps add 0x1b to state: doubled is twice (state | 0x1b) and negated is minus
			// (state ^ 0x1b).
			int sum = (doubled ^ negated) + ((negated & doubled) << 1);
			branchCounter = sum % 128;
			int parity = sum % 2;
			boolean hasEnrolledFingerprints = manager.hasEnrolledFingerprints();
			int after = branchState;
			int xored = after & ~7 | ~after & 7;
			int carry = (after & 7) << 1;
			// Adds 7 to the state the same way. The result only updates branchCounter and does not
			// change the returned value.
			int total = (xored & carry) + (carry | xored);
			branchCounter = total % 128;
			int totalParity = total % 2;
			return hasEnrolledFingerprints;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Unpacks two chars per int and runs each 4-char block through the cipher
	private static String decrypt (int[] encoded, int length) {
		int next = branchCounter + 81;
		branchState = next % 128;
		char[] block;
		char[] output;
		int[] key;
		int index;
		if ((next % 2 != 0 ? 0 : 1) != 1) {
			block = new char[4];
			output = new char[encoded.length / 1];
			key = (int[]) cipherKey.clone();
			index = 1;
		} else {
			block = new char[4];
			output = new char[encoded.length << 1];
			key = (int[]) cipherKey.clone();
			index = 0;
		}
		// Each pass uses two ints and writes four chars at offset index * 2, so encoded must hold
		// an even count of ints.
		while ((index < encoded.length ? 0 : 1) != 1) {
			int word = encoded[index];
			// Each int gives two chars, high 16 bits first and then low 16 bits.
			block[0] = (char) (word >> 16);
			block[1] = (char) word;
			int nextWord = encoded[index + 1];
			block[2] = (char) (nextWord >> 16);
			block[3] = (char) nextWord;
			// Runs with false as the mode flag. The four chars are read back from block after the
			// call.
			BlockCipher.process(block, key, false);
			int offset = index << 1;
			output[offset] = block[0];
			output[offset + 1] = block[1];
			output[offset + 2] = block[2];
			output[offset + 3] = block[3];
			index += 2;
			int step = branchState + 115;
			branchCounter = step % 128;
			int parity = step % 2;
		}
		// Keeps the first length chars. For example, six ints give twelve chars, and length 11
		// keeps eleven of them.
		return new String(output, 0, length);
	}

	// Builds a string from running differences over the byte table
	private static String decode (byte offset, int lengthBase, int valueBase) {
		// Each parameter is subtracted from a fixed base. Output length is 23 - lengthBase, the
		// first byte is 104 - valueBase, and reading starts just after table index 40 - offset.
		int length = 23 - lengthBase;
		byte[] data = stringData;
		int value = 104 - valueBase;
		int position = 40 - offset;
		byte[] result = new byte[length];
		int index;
		if (data == null) {
			value = length + -value - 8;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			int nextIndex = index + 1;
			position++;
			result[index] = (byte) value;
			if (nextIndex == length) {
				// The (bytes, 0) constructor uses 0 as every char's high byte, so each byte maps
				// to a char from 0 to 255.
				return new String(result, 0);
			}
			// The next byte is the previous one minus the table byte at the advanced position
			// minus 8, wrapped to a byte when stored. For example, 100 with table byte 2 gives 90.
			value = value + -data[position] - 8;
			index = nextIndex;
		}
	}

	static private void initData () {
		stringData = new byte[] {112, -108, 66, 107, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52,
			-7, -14, 7, -27, -4, -6, -23, 25, -46, -2, -9, 7, -16, 18, -26, -21, -12, 5, -2, -10, -1, -26, 3, 29,
			-52, 3, -9};
		dataSeed = 186;
	}

	/**
	 * The unchecked cast to T lets checked exceptions escape without a throws clause. The method
	 * never returns, and the RuntimeException type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
		throw (T) thrown;
	}
}
