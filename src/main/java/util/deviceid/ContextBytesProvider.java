/*
 * Supplies a byte array taken from a string that the application Context returns when reached
 * through reflection. readBytes is the BytesProvider entry point: it steps the shared counters
 * stateA and stateB and delegates to readValueBytes. readValueBytes builds a class name and a
 * method name from the data table with decodeString, invokes that no-argument method on the
 * context held by AppContextHolder, and returns the string's bytes. The static block must fill the
 * table before any name is built.
 */
package util.deviceid;

import android.content.Context;

import util.secure.platform.buffers.BytesProvider;
import util.secure.core.AppContextHolder;

public final class ContextBytesProvider implements BytesProvider {

	private static ContextBytesProvider instance = null;

	private static int stateA = 0;
	private static int stateB = 1;

	/**
	 * Get the singleton instance.
	 * 
	 * @return instance
	 */
	public static synchronized ContextBytesProvider getInstance() {
		// Synchronized, so concurrent first calls create one instance; later calls return the same
		// object.
		if (instance == null) {
			instance = new ContextBytesProvider();
		}
		return instance;
	}

	/**
	 * Reads a string from the application context through reflection.
	 * 
	 * @return bytes of that string
	 */
	private byte[] readValueBytes() {
		try {
			// Advances stateA from stateB modulo 128; the values feed no result here.
			int counter = stateB + 87;
			stateA = counter % 128;
			int parity = counter % 2;
			Context context = AppContextHolder.getInstance().getContext();
			String value;
			try {
				byte[] table = data;
				byte first = table[38];
				Class<?> cls = Class.forName(decodeString(first, (byte) (first + 1), first));
				byte methodKey = (byte) (table[8] - 1);
				byte methodOffset = table[38];
				value = (String) cls
						.getMethod(decodeString(methodKey, methodOffset, (byte) (methodOffset + 1)), (Class[]) null)
						.invoke(context, (Object[]) null);
			} catch (Throwable e) {
				// A reflective invoke wraps the target's exception, so the cause is rethrown when
				// present and the original throwable otherwise.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// getBytes uses the platform default charset, so non-ASCII text yields bytes that
			// depend on the device's encoding.
			byte[] bytes = value.getBytes();
			int current = stateB;
			int next = (current ^ 0x21) + ((current & 0x21) << 1);
			stateA = next % 128;
			if ((next % 2 != 0 ? 24 : 28) != 24) {
				return bytes;
			}
			throw null;
		} catch (Throwable undeclared) {
			// sneakyThrow rethrows checked throwables unchanged, so this method needs no throws
			// clause.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Decodes a string from the data table.
	 */
	private static String decodeString(byte randomNumber, int offset, int length) {
		// Builds the result as a running sum: the first byte is randomNumber*6+97, and each
		// following byte adds table[index]-8, with index starting at 25-offset*22 and
		// pre-incremented. The output size is 23-length*9 bytes, so a length of 1 gives 14 bytes.
		int seed = randomNumber * 6 + 97;
		byte[] table = data;
		int index = 25 - offset * 22;
		int size = 23 - length * 9;
		byte[] bArr = new byte[size];
		int last = size - 1;
		int position;
		if (table == null) {
			seed = index + last - 8;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			bArr[position] = (byte) seed;
			if (position == last) {
				// The hibyte constructor sets each char's high byte to 0, so each byte maps to one
				// char in 0..255.
				return new String(bArr, 0);
			}
			position++;
			seed = seed + table[index] - 8;
		}
	}

	/**
	 * Initialize the data byte-array used by decodeString.
	 */
	private static void initData() {
		data = new byte[] {
				(byte) 58, (byte) -78, (byte) -82, (byte) 89, (byte) 21,
				(byte) -2, (byte) 22, (byte) 5, (byte) 2, (byte) 3, (byte) -46,
				(byte) 61, (byte) 20, (byte) 7, (byte) 14, (byte) -7,
				(byte) 17, (byte) 14, (byte) -62, (byte) 29, (byte) 52,
				(byte) 7, (byte) 14, (byte) -7, (byte) 27, (byte) 4, (byte) 6,
				(byte) 23, (byte) -28, (byte) 25, (byte) 10, (byte) 16,
				(byte) -2, (byte) 14, (byte) 6, (byte) -15, (byte) 27,
				(byte) 20, (byte) 0, };
		offsetKey = 246;

	}

	private static int offsetKey;
	private static byte[] data = null;

	/*
	 * (non-Javadoc)
	 * @see util.secure.platform.buffers.BytesProvider#readBytes()
	 */
	@Override
	public byte[] readBytes() {
		int current = stateA;
		int mixed = (current & 9) + (current | 9);
		stateB = mixed % 128;
		byte[] value;
		if ((mixed % 2 == 0 ? 73 : 10) != 10) {
			value = readValueBytes();
			int fault = 33 / 0;
		} else {
			value = readValueBytes();
		}
		int previous = stateB;
		int next = (previous ^ 0x3b) + ((previous & 0x3b) << 1);
		stateA = next % 128;
		int parity = next % 2;
		return value;
	}

	// Lets a checked Throwable pass without a throws clause.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// This block follows the declaration of data, whose null initializer runs first in textual
		// order; if the block were placed above that declaration, data would be reset to null
		// after being filled.
		initData();
		stateA = 0;
		stateB = 1;
	}
}
