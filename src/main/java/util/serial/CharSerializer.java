/*
 * Turns a message into bytes by having SerializerRegistry render it as JSON and encoding that text
 * with a charset name built by decode. If the charset is rejected, an OobException carries a
 * message read from the caught exception through a reflectively invoked method named by
 * decodeBytes. The static counters index and counter advance modulo 128 on each call, and their
 * parity decides whether serialize returns the bytes or throws.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.ExtendedListener;
import unnamed.Serializer;

import util.serial.adapter.SerializerRegistry;

public class CharSerializer implements Serializer {

	@Override
	public byte[] serialize(ExtendedListener message) {
		try {
			// obfuscation counters; an unexpected parity ends in a thrown trap
			index = (counter + 39) % 128;

			String serialized = SerializerRegistry.getRegistry().toJson(message);

			byte[] ret;

			try {
				// getBytes(String) throws the checked UnsupportedEncodingException when the
				// runtime does not support the named charset, and that is the only way into the
				// handler below.
				ret = serialized.getBytes(decode(5, CALL_SID, 0).intern());
			} catch (UnsupportedEncodingException ex) {
				String errorMessage;
				try {
					Class<?> type = UnsupportedEncodingException.class;
					// Looks up a public no-argument method named by decodeBytes and invokes it on
					// the caught exception; its result is cast to String, so any other return type
					// escapes as ClassCastException.
					errorMessage = (String) type.getMethod(decodeBytes((short) -1, (byte) 0, (byte) 0), (Class<?>[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable reflectionError) {
					// Method.invoke wraps whatever the called method throws in
					// InvocationTargetException, so rethrowing getCause surfaces the original;
					// lookup failures carry no cause and are rethrown unchanged.
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new OobException(ex, errorMessage);
			}

			// The counter update also picks the outcome: index 40 gives step 121, which is odd, so
			// counter becomes 121 and the bytes are returned, while an even sum reaches throw null
			// and raises NullPointerException.
			int step = index + 81;
			counter = step % 128;
			if (step % 2 != 0) {
				return ret;
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Each output char is domain[offset + i] XOR the low 16 bits of i * keys XOR seed, so at i = 0
	 * only seed is mixed in.
	 */
	private static String decode(int length, char seed, int offset) {

		char[] ret = new char[length];

		index = (counter + 115) % 128;

		for(int index = 0; index < length; index++)
			ret[index] = (char) (domain[index + offset] ^ (index * keys) ^ seed);

		String result = new String(ret);

		index = (counter + 105) % 128;

		return result;
	}

	public CharSerializer() {

	}

	private static long keys;

	private static String decodeBytes(short second, byte third, byte fourth) {
		int index = second + 4, length =10-third*4, key = 103-fourth*3;

		byte[] keys = keyTable;

		byte[] b = new byte[length];

		if(keys==null) {key = length + -key - 7;}
		for(int i=0;;) {
			b[i] = (byte)(key);
			if(++i==length) break;
			index++;
			key = key + -keys[index] - 7;
		}

		// String(byte[], int hibyte) with hibyte 0 maps each byte to one char from 0 to 255
		// without any charset.
		return new String(b, 0);
	}

	private static void initTables() {
		keyTable = new byte[]{};
		mask = 40;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so checked exceptions pass through undeclared; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

	private static byte[] keyTable = null;
	private static int mask;
	static {
		// keyTable's null initializer above runs first, so the empty array set by initTables is
		// the value that stays.
		initTables();
		}


	private static int index;
	static {
		index = 0;counter = 1;
		keys = 1841261294984205915L;
		domain = new char[]{};
		}

	private static int counter;

	private static final char CALL_SID = 0x03FF;

	private static char[] domain;

}
