/*
 * Converts byte arrays to hexadecimal bytes, characters or strings, parses hex text back into
 * bytes, and turns an int into its bytes. Most public methods mix one of two static counters with
 * a constant, store the result modulo 128 in the other counter, and use that value's parity to
 * choose between branches. The counters are shared by all callers, so which branch runs depends on
 * the order of earlier calls. Error messages and charset names are built at run time by
 * decryptString from the tables that defaults sets up during static initialisation.
 */
package util.codec5;

import java.nio.ByteBuffer;

import unnamed.IntMath;

import util.core.common.bytes.ByteArrays;

public final class HexCodec {
	// Branch counters: the parity of their updates selects the paths taken below.
	private static int primaryCounter = 1;
	/**
	 * Added to every length passed to decryptString; set by defaults.
	 */
	private static int stringOffset;
	/**
	 * Added to every table index in decryptString, while charBase is added to the first character
	 * code.
	 */
	private static int tableBase;
	private static int charBase;
	/**
	 * decryptString reads stringTable when it is non-null and reads wideStringTable only
	 * otherwise.
	 */
	private static byte[] stringTable;
	private static short[] wideStringTable;
	private static final char[] HEX_DIGITS;
	/**
	 * Second branch counter; methods alternate writing primaryCounter and secondaryCounter, each
	 * time storing a mixed value modulo 128.
	 */
	private static int secondaryCounter;

	static {
		// defaults must run first so the tables and bases are set before any method can reach
		// decryptString.
		defaults();
		HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6',
				'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		// With primaryCounter at its initial 1, sum is 1 + 0x70 = 113 and next is 113 - 1 = 112,
		// so secondaryCounter becomes 112 and the even parity lets initialisation finish.
		int state = primaryCounter;
		int sum = (state ^ 0x70) + ((state & 0x70) << 1);
		int next = ~sum + ((sum & ~0) << 1);
		secondaryCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	public static byte[] hexEncodeBytes(byte[] bArr) {
		byte[] ab;
		int state = primaryCounter;
		int common = state & 0x69;
		// The bit mix equals state + 0x69; if primaryCounter is still 1 this gives 106, which is
		// even and picks the branch that sizes the output at two bytes per input byte.
		int next = ((state | 0x69) & ~common)
				+ (common << 1);
		secondaryCounter = next % 128;
		int i;
		if (next % 2 == 0) {
			i = 0;
			// Two output bytes per input byte, so an empty input gives an empty array.
			ab = new byte[bArr.length * 2];
		} else {
			i = 1;
			ab = new byte[bArr.length / 3];
		}
		while (i < bArr.length) {
			int loopState = secondaryCounter;
			int loopCommon = loopState & 0x2d;
			int loopEither = loopState ^ 0x2d | loopCommon;
			int loopNext = (loopCommon & loopEither) + (loopEither | loopCommon);
			int counter = loopNext % 128;
			primaryCounter = counter;
			int loopParity = loopNext % 2;
			// The 16-entry digit table is rebuilt on every iteration, and a nibble value from 0 to
			// 15 indexes it directly.
			byte[] digits = new byte[16];
			digits[0] = 48;
			digits[1] = 49;
			digits[2] = 50;
			digits[3] = 51;
			digits[4] = 52;
			digits[5] = 53;
			digits[6] = 54;
			digits[7] = 55;
			digits[8] = 56;
			digits[9] = 57;
			digits[10] = 65;
			digits[11] = 66;
			digits[12] = 67;
			digits[13] = 68;
			digits[14] = 69;
			digits[15] = 70;
			// High nibble first: for input 0x3C, (0x3C & 240) >> 4 is 3 and 0x3C & 15 is 12, so
			// positions 2i and 2i+1 get digits[3] and digits[12]. Masking with 240 before shifting
			// also drops a negative byte's sign-extended bits, which keeps the index at 15 or
			// below.
			ab[i * 2] = digits[(bArr[i] & 240) >> 4];
			ab[i * 2 + 1] = digits[bArr[i] & 15];
			i = i + 1;
			int tailCommon = counter & 0x49;
			int tailNext = tailCommon + (counter ^ 0x49 | tailCommon);
			secondaryCounter = tailNext % 128;
			int tailParity = tailNext % 2;
		}

		// The mix below subtracts one, so primaryCounter ends as (secondaryCounter + 71) modulo
		// 128.
		int end = secondaryCounter + 73 - 1;
		int endNext = ~end + ((end & ~0) << 1);
		primaryCounter = endNext % 128;
		int endParity = endNext % 2;
		return ab;
	}

	public static char[] encodeToChars(byte[] b) {
		int mixed = IntMath.combine(primaryCounter, 19, 1, 1);
		int state = mixed % 128;
		secondaryCounter = state;
		char[] cArr = null;
		if (mixed % 2 != 0) {
			// always throws ArithmeticException
			int zero = 22 / 0;
		}
		// A null input skips encoding and leaves cArr null, which is then returned if the closing
		// parity check passes.
		if (b != null) {
			cArr = new char[b.length * 2];
			int next = (state & 0x15) - ~(state | 0x15) - 1;
			primaryCounter = next % 128;
			int parity = next % 2;
			int i = 0;
			while (i < b.length) {
				int loopState = secondaryCounter;
				int common = loopState & 0x47;
				int doubled = (loopState ^ 0x47 | common) << 1;
				int negated = -(~common & (loopState | 0x47));
				int loopNext = ((doubled | negated) << 1) - (doubled ^ negated);
				primaryCounter = loopNext % 128;
				if (loopNext % 2 == 0) {
					byte value = b[i];
					int masked = value & ~0x633e;
					int flipped = (value & 0 | ~value & ~0) & 0x633e;
					cArr[5 >>> i] = HEX_DIGITS[(masked & flipped | masked ^ flipped) << 4];
					cArr[4 >> i << 1] = HEX_DIGITS[value ^ 0x72 | value & 0x72];
					int shared = i & 0x71;
					i = shared - ~(i ^ 0x71 | shared) - 1;
				} else {
					// Writes the high and low nibble of b[i] as digits at 2i and 2i+1; byte -1
					// gives 'F' and 'F' because masking with 0xf0 drops the sign-extended bits.
					byte value = b[i];
					cArr[i * 2] = HEX_DIGITS[(value & 0xf0) >> 4];
					cArr[i * 2 + 1] = HEX_DIGITS[value & 0xf];
					i++;
				}
				int after = IntMath.combine(loopState, 85, 1, 1);
				primaryCounter = after % 128;
				int afterParity = after % 2;
			}
		}

		int end = primaryCounter;
		int endDoubled = (end | 0x49) << 1;
		int endNegated = -(~end & 0x49 | end & ~0x49);
		int endNext = ((endDoubled | endNegated) << 1) - (endNegated ^ endDoubled);
		secondaryCounter = endNext % 128;
		if (endNext % 2 != 0) {
			throw null;
		}

		return cArr;

	}

	public static String toHexString(byte[] b) {
		// Two characters are appended per byte, so the result has length 2 * b.length; a null
		// array fails at b.length.
		StringBuffer sb = new StringBuffer();
		int state = secondaryCounter;
		int common = state & 0x55;
		int either = state | 0x55;
		// (common | either) is either, and either ^ common is state ^ 0x55, so this equals state +
		// 0x55.
		int next = ((common | either) << 1) - (either ^ common);
		primaryCounter = next % 128;
		int parity = next % 2;
		for (int i = 0; i < b.length; i++) {
			// primaryCounter is not written inside the loop, so loopNext and the branch it selects
			// are the same for every byte of one call.
			int loopNext = primaryCounter + 59;
			secondaryCounter = loopNext % 128;
			char high;
			char low;
			if (loopNext % 2 != 0) {
				byte value = b[i];
				int widened = value & ~0x212f | ~value & 0x212f | value & 0x212f;
				int bit = widened & 2;
				high = HEX_DIGITS[((widened | 2) & ~bit) - ~-(-(bit << 1)) - 1];
				low = HEX_DIGITS[value & 0xf | value ^ 0xf];
			} else {
				// Plain hex of the byte, e.g. 0x0A becomes '0' then 'A'.
				byte value = b[i];
				high = HEX_DIGITS[(value & 0xf0) >> 4];
				low = HEX_DIGITS[value & 0xf];
			}
			sb.append(high);
			sb.append(low);
		}

		String s = sb.toString();
		int end = secondaryCounter;
		int endCommon = end & 0x23;
		int endDoubled = (end ^ 0x23 | endCommon) << 1;
		int endNegated = -((end | 0x23) & ~endCommon);
		int endNext = (endDoubled & endNegated) + (endNegated | endDoubled);
		primaryCounter = endNext % 128;
		if (endNext % 2 == 0) {
			// always throws ArithmeticException
			int zero = 68 / 0;
		}
		return s;
	}

	public static byte[] hexDecode(String str) {
		int state = primaryCounter;
		int sum = (state & 0x60) + (state | 0x60);
		int next = ~sum + ((sum & ~0) << 1);
		secondaryCounter = next % 128;
		int parity = next % 2;
		// Two hex characters make one byte, so an odd length is rejected before any parsing.
		int len = str.length();
		if (len % 2 != 0) {
			throw new IllegalArgumentException(
					decryptString((byte) 0, 2, (short) 0,
							-1046124218, -1756502805).intern());
		}
		int half = len / 2;
		// An empty string passes the length check and yields an empty array.
		byte[] bArr = new byte[half];
		int sizeState = primaryCounter;
		int sizeNext = (sizeState ^ 0x73) + ((sizeState & 0x73) << 1);
		secondaryCounter = sizeNext % 128;
		int sizeParity = sizeNext % 2;
		int i = 0;
		while (i < half) {
			// The mix equals primaryCounter + 0x47, and primaryCounter is not written in this
			// loop, so every iteration takes the same branch.
			int loopState = primaryCounter;
			int loopNext = (loopState & ~0x47 | ~loopState & 0x47)
					- ~((loopState & 0x47) << 1) - 1;
			secondaryCounter = loopNext % 128;
			if (loopNext % 2 == 0) {
				// Parses characters 2i and 2i+1 in base 16. The cast folds 128 to 255 into
				// negative bytes, so "FF" gives 255 and then -1. A non-hex character raises
				// NumberFormatException from Integer.parseInt.
				bArr[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
				i++;
			} else {
				bArr[i] = (byte) Integer.parseInt(str.substring(i % 2, i / 5 * 4), 14);
				int evenPart = i & ~1;
				int stepped = ((i | 0xfffffffe) & ~evenPart) - ~-(-(evenPart << 1)) - 1 + 113;
				i = ((stepped & ~0) << 1) + ~stepped;
			}
		}

		int end = primaryCounter;
		int endNext = ((end ^ 0x75 | end & 0x75) << 1)
				- ~-(~end & 0x75 | end & ~0x75) - 1;
		secondaryCounter = endNext % 128;
		if (endNext % 2 != 0) {
			throw null;
		}
		return bArr;
	}

	public static String encodeStringHex(String s) {
		try {
			byte[] bArr = null;
			byte[] bArr2 = null;
			String s2;
			try {
				// The charset name comes from decryptString; the identical call below yields the
				// same name, which turns the hex bytes back into a String.
				bArr = s.getBytes(decryptString((byte) 0, -3, (short) 0,
						-1046124209, -1756502799).intern());
				bArr2 = hexEncodeBytes(bArr);
				s2 = new String(bArr2, decryptString((byte) 0, -3, (short) 0,
						-1046124209, -1756502799).intern());
			} finally {
				// The finally block hands both arrays to ByteArrays.clear even when encoding
				// throws; either may still be null if the failure came before it was assigned.
				ByteArrays.clear(bArr);
				ByteArrays.clear(bArr2);
			}

			int state = primaryCounter;
			int sum = ((state | 0x46) << 1) - (state ^ 0x46);
			int next = ~sum + ((sum & ~0) << 1);
			secondaryCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}

			return s2;
		} catch (Throwable t) {
			// rethrow throws t unchanged; the leading throw satisfies the compiler, and checked
			// exceptions from getBytes or new String pass through without being declared.
			throw rethrow(t);
		}
	}

	public static byte[] intToBytes(int i) {
		int state = primaryCounter;
		int common = state & 0x17;
		// Equals state + 0x17, because (state & 0x17) + (state | 0x17) counts the shared bits
		// twice.
		int next = common + (state ^ 0x17 | common);
		secondaryCounter = next % 128;
		ByteBuffer ir;

		if (next % 2 == 0) {
			// putInt writes four bytes in ByteBuffer's default big-endian order, so 258 becomes
			// {0, 0, 1, 2}.
			ir = ByteBuffer.allocate(4);
		} else {
			ir = ByteBuffer.allocate(2);
		}

		byte[] result = ir.putInt(i).array();
		int after = secondaryCounter;
		int afterCommon = after & 0x3f;
		int afterNext = afterCommon - ~-(-(after ^ 0x3f | afterCommon)) - 1;
		primaryCounter = afterNext % 128;
		if (afterNext % 2 == 0) {
			throw null;
		}

		return result;
	}

	/**
	 * Builds a string from the stored tables. The length is length + stringOffset and the first
	 * character is firstChar + charBase. Each further character adds (table entry + adjust) XOR
	 * key to the previous one while the index moves downward.
	 */
	private static String decryptString(byte key, int length, short adjust,
			int tableIndex, int firstChar) {
		StringBuilder sb = new StringBuilder();
		int offset = stringOffset;
		int count = length + offset;
		// a length of -1 means the real length is read from the table
		boolean fromTable = count == -1;
		if (fromTable) {
			int next = secondaryCounter + 73;
			primaryCounter = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			byte[] table = stringTable;
			if (table != null) {
				// The stored count also gets stringOffset added, and the cast keeps it within byte
				// or short range.
				count = (byte) (table[tableBase + tableIndex] + offset);
			} else {
				count = (short) (wideStringTable[tableBase + tableIndex] + offset);
			}
		}

		// A count of zero or less yields an empty string.
		if (count > 0) {
			int next = primaryCounter + 1;
			secondaryCounter = next % 128;
			int parity = next % 2;
			// Reading starts at the entry's highest index and walks down; one more is added when
			// the entry's first slot held the length.
			int index = tableIndex + count - 2 + tableBase + (fromTable ? 1 : 0);
			char cv = (char) (firstChar + charBase);
			sb.append(cv);
			for (int k = 1; k < count; k++) {
				byte[] table = stringTable;
				int nextIndex;
				short delta;
				if (table == null) {
					nextIndex = index - 1;
					delta = (short) (wideStringTable[index] + adjust);
				} else {
					nextIndex = index - 1;
					delta = (byte) (table[index] + adjust);
				}
				// Characters accumulate, so each depends on every earlier delta; cv is a char, so
				// the compound assignment wraps the sum modulo 65536.
				cv += delta ^ key;
				index = nextIndex;
				sb.append(cv);
			}
		}

		return sb.toString();
	}

	/**
	 * Calling it again restores the same table and bases.
	 */
	public static void defaults() {
		stringTable = new byte[] { -12, 13, -7, 9, -7, 76, -68, 0, 21, 11,
				-25, -14, -1, 0, 0 };
		charBase = 1756502884;
		stringOffset = 8;
		tableBase = 1046124218;
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause.
	 * T is inferred as RuntimeException at the call site, and nothing is converted at run time.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    // Members its callers use (added from the callers).
    public static byte[] decode(String a0) {
        // Same length rules, parsing and exceptions as hexDecode.
        return hexDecode(a0);
    }
    // End of the members added from the callers.
}
