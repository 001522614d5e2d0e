/*
 * Renders a message as JSON through SerializerRegistry and encodes it with a charset name that
 * decodeString rebuilds from packed ints and BlockCipher. An unsupported charset becomes an
 * OobException whose message is read reflectively through a method named by decodeName. The static
 * index and cursor advance modulo 128 in both serialize and decodeString, and their parity decides
 * whether a call returns or throws.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.ExtendedListener;
import unnamed.Serializer;

import util.serial.adapter.SerializerRegistry;
import util.core.internal.crypto.BlockCipher;

/**
 * Serializes messages to bytes using an encoded charset name.
 */
public class StringSerializer implements Serializer {

	@Override
	public byte[] serialize(ExtendedListener message) {
		try {
			// obfuscation counters; an unexpected parity ends in a thrown trap
			index = (cursor + 49) % 128;

			String serialized = SerializerRegistry.getRegistry().toJson(message);

			byte[] ret;

			try {
				// Four ints unpack to eight chars, of which decodeString keeps the first five as
				// the charset name.
				ret = serialized.getBytes(decodeString(new int[]{-1949541372, 494841848, 1432103734, 2019606134}, 5).intern());
			} catch (UnsupportedEncodingException ex) {
				String errorMessage;
				try {
					Class<?> type = UnsupportedEncodingException.class;
					errorMessage = (String) type.getMethod(decodeName((byte) 0, (short) 0, 0), (Class<?>[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable reflectionError) {
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new OobException(ex, errorMessage);
			}

			// index 20 would give step 121, which is odd, so cursor becomes 121 and ret is
			// returned; an even step throws NullPointerException.
			int step = index + 101;
			cursor = step % 128;
			if (step % 2 != 0) {
				return ret;
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Each pair of ints becomes four 16-bit chars, high half first, and BlockCipher.process
	 * transforms them in place with a copy of keys, so the static table is not changed. source
	 * needs an even length, because source[index + 1] is read for every pair.
	 */
	private static String decodeString(int[] source, int length) {

		char[] chars = new char[4];

		final int len = source.length << 1;

		char[] ret = new char[len];

		final int[] theKeys = keys.clone();

		for (int index = 0; index < source.length; index += 2) {

			// The class name is needed here because the loop variable shadows the static index
			// field.
			cursor = (StringSerializer.index + 71) % 128;

			chars[0] = (char)(source[index] >> 16);

			chars[1] = (char)(source[index]);

			chars[2] = (char)(source[index + 1] >> 16);

			chars[3] = (char)(source[index + 1]);

			BlockCipher.process(chars, theKeys, false);

			ret[(index << 1)] = (char) chars[0];

			ret[(index << 1) + 1] = (char) chars[1];

			ret[(index << 1) + 2] = (char) chars[2];

			ret[(index << 1) + 3] = (char) chars[3];

			cursor = (StringSerializer.index + 59) % 128;
		}

		// Only the first length of the 2 * source.length chars are kept.
		String result = new String(ret, 0, length);

		int step = cursor + 95;
		index = step % 128;
		// An odd step ends in ArithmeticException from the division by zero, so only an even step
		// returns.
		if (step % 2 != 0) {
			// trap: throws ArithmeticException
			int trap = 28 / 0;
		}

		return result;
	}

	private static int index;

	private static int cursor;

	private static void initTables() {
		keyTable = new byte[]{};
		seed = 81;
	}

	/**
	 * Arguments 0, 0, 0 start the key at 103 and the table index at 4, and the loop adds each
	 * entry minus 7 for 10 bytes.
	 */
	private static String decodeName(byte second, short third, int fourth) {
		int index = second * 4 + 4, length = third * 3 + 10;
		int key = fourth * 4 + 103;

		byte[] keys = keyTable;

		byte[] b = new byte[length];
		int j = length - 1;

		if(keys==null) {key = key + index - 7; index ++;}
		for(int i=0;;) {
			b[i] = (byte)(key);
			if(i==j) break;
			i++;
			key = key + keys[index] - 7;
			index++;
		}

		return new String(b, 0);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static byte[] keyTable = null;
	private static int seed;
	static {
		// keyTable's null initializer runs before this block, so the empty array set by initTables
		// remains.
		initTables();
		}


	private static int[] keys;
	static {
		// index and cursor start at 0 and 1 and are shared by all instances and calls.
		index = 0;cursor = 1;
		keys = new int[]{};
		}
}
