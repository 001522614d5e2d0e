/*
 * Passes caller-supplied byte arrays to a java.util.Random method, implementing ByteSink. The
 * constructor reflectively creates, through a no-argument constructor, an object whose class name
 * is built from nameTableA. writeBytes casts that object to Random and invokes a Random method
 * that takes one byte[]. decodeName, decodeMemberName and decodeChars assemble these names at run
 * time from static tables, so the static block must load every table before any of them runs.
 * Failures in writeBytes surface as a SecureException whose message comes from decodeChars.
 */
package util.deviceid;

import java.util.Random;

import util.io.buffers.ByteSink;
import util.secure.core.SecureException;

public final class RandomFiller implements ByteSink {

	public RandomFiller() {
		try {
			Object random;
			try {
				byte[] table = nameTableA;
				byte key = table[20];
				random = Class.forName(decodeName(key, table[18], key))
						.getDeclaredConstructor((Class[]) null)
						.newInstance((Object[]) null);
			} catch (Throwable th) {
				Throwable cause;
				try {
					byte start = (byte) -1;
					byte length = (byte) (start + 1);
					cause = (Throwable) Throwable.class
							.getMethod(decodeMemberName(start, length, length), (Class[]) null)
							.invoke(th, (Object[]) null);
				} catch (Throwable th2) {
					// If that lookup itself fails, its cause is rethrown when present, or the
					// lookup's own failure otherwise.
					Throwable inner = th2.getCause();
					if (inner != null) {
						throw inner;
					}
					throw th2;
				}
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			this.random = random;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}
	
	/**
	 * Typed as Object and cast to Random on each write; a failed cast takes the SecureException
	 * path.
	 */
	private final Object random;

	@Override
	public void writeBytes(byte[] bytes) {
		try {
			int current = stateIndex;
			// Steps the shared static counters modulo 128. decodeChars reads the parity of
			// stateCounter to choose a formula, so these updates affect its later output.
			int mixed = ((current | 0x4d) << 1) - (current ^ 0x4d);
			stateCounter = mixed % 128;
			int parity = mixed % 2;
			// Any Exception caught inside this block breaks out of the label to the
			// SecureException throw. A Throwable that is not an Exception, such as an Error,
			// escapes to the outer catch and is rethrown as is.
			fill: {
				Random generator;
				Exception failure;
				try {
					generator = (Random) random;
				} catch (Exception e) {
					failure = e;
					break fill;
				}
				int next = (current ^ 0x53) + ((current & 0x53) << 1);
				stateCounter = next % 128;
				int nextParity = next % 2;
				try {
					Object[] arguments = {bytes};
					byte[] table = nameTableA;
					// Uses the same two nameTableA entries as the constructor, but with the roles
					// of indices 18 and 20 exchanged, which yields a different name.
					byte key = table[18];
					Random.class.getMethod(decodeName(key, table[20], key), byte[].class)
							.invoke(generator, arguments);
				} catch (Throwable th) {
					Throwable cause;
					try {
						byte start = (byte) -1;
						byte length = (byte) (start + 1);
						cause = (Throwable) Throwable.class
								.getMethod(decodeMemberName(start, length, length), (Class[]) null)
								.invoke(th, (Object[]) null);
					} catch (Throwable th2) {
						try {
							Throwable inner = th2.getCause();
							if (inner != null) {
								throw inner;
							}
							throw th2;
						} catch (Exception e) {
							failure = e;
							break fill;
						}
					}
					try {
						if (cause != null) {
							throw cause;
						}
						throw th;
					} catch (Exception e) {
						failure = e;
						break fill;
					}
				}
				// Success returns here and so skips the SecureException below.
				int last = stateCounter + 105;
				stateIndex = last % 128;
				int lastParity = last % 2;
				return;
			}
			// These arguments make seed+keyShift equal -118+117 = -1. decodeChars therefore takes
			// the length from the table at index offsetKey+startIndex = 325479421-325479421 = 0.
			throw new SecureException(decodeChars(
					-118, -325479421, 675365511, (byte) 122, (short) 0)
					.intern());
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Decodes a string from the byte table, or from the short table when no
	 * byte table is loaded.
	 */
	private static String decodeChars(int seed, int startIndex,
			int charsToDecode, byte key1, short key2) {
		StringBuilder decodedChars = new StringBuilder();
		int shift = keyShift;
		// When seed+keyShift is -1, the length is the table entry at offsetKey+startIndex plus
		// keyShift; otherwise seed+keyShift is used as the length directly. A length of zero or
		// below returns an empty string.
		int length = seed + shift;
		int zero = 0;
		int time = 1;
		int fromTable;
		if (length == -1) {
			fromTable = 1;
		} else {
			int next = stateIndex + 47;
			stateCounter = next % 128;
			int parity = next % 2;
			fromTable = 0;
		}
		if (fromTable != 0) {
			byte[] table = byteTable;
			if (table != null) {
				length = (byte) (table[offsetKey + startIndex] + shift);
			} else {
				length = (short) (shortTable[offsetKey + startIndex] + shift);
			}
		}
		if ((length > 0 ? 0 : 1) == 0) {
			// Adds 1 to the start index when the length came from the table. The first char is
			// charsToDecode plus xorKey; each later char adds a term mixing the entry at
			// startDecodeAt with key2 and key1.
			int startDecodeAt = startIndex + length - 2 + offsetKey
					+ ((fromTable != 0 ? 0 : 1) != 1 ? 1 : zero);
			char charToDecode = (char) (charsToDecode + xorKey);
			decodedChars.append(charToDecode);
			for (; (time < length ? 14 : 40) != 40; time++) {
				byte[] table = byteTable;
				int decodeAt_next;
				int writeChar_next;
				if (table != null) {
					int next = stateCounter + 35;
					stateIndex = next % 128;
					// The branch depends on the parity of stateCounter+35, so the history of calls
					// to the shared counters steers which formula applies.
					if (next % 2 != 0) {
						decodeAt_next = startDecodeAt + 123;
						writeChar_next = charToDecode - ((byte) (table[startDecodeAt] - key2) & key1);
					} else {
						decodeAt_next = startDecodeAt - 1;
						writeChar_next = charToDecode + ((byte) (table[startDecodeAt] + key2) ^ key1);
					}
				} else {
					// Without a byte table, the short table is read with the same add-and-xor
					// step, moving back one entry per char.
					short[] shorts = shortTable;
					decodeAt_next = startDecodeAt - 1;
					writeChar_next = charToDecode + ((short) (shorts[startDecodeAt] + key2) ^ key1);
				}
				charToDecode = (char) writeChar_next;
				startDecodeAt = decodeAt_next;
				decodedChars.append(charToDecode);
			}
		}
		return decodedChars.toString();
	}

	/**
	 * Decodes a name from nameTableA.
	 */
	private static String decodeName(byte offset, byte length, int reductionOfNewArray) {
		int counter = stateIndex;
		int next = counter + 77;
		stateCounter = next % 128;
		int parity = next % 2;
		// Output size is length*17+9 bytes, for example 9 for a length of 0 and 26 for 1. The
		// first byte is offset*4+106, and each next byte adds table[++decodeFrom]-3, with
		// decodeFrom starting at 11-reductionOfNewArray*8.
		int size = length * 17 + 9;
		int decodeFrom = 11 - reductionOfNewArray * 8;
		int arrayWriteAt = offset * 4 + 106;
		byte[] table = nameTableA;
		byte[] decodedString = new byte[size];
		int position;
		if ((table == null ? 62 : 2) != 62) {
			position = 0;
		} else {
			counter += 69;
			stateCounter = counter % 128;
			int nullParity = counter % 2;
			position = 0;
			arrayWriteAt = arrayWriteAt + decodeFrom - 3;
		}
		while (true) {
			int nextPosition = position + 1;
			decodedString[position] = (byte) arrayWriteAt;
			if (nextPosition == size) {
				// Each byte becomes one char with a zero high byte.
				return new String(decodedString, 0);
			}
			decodeFrom++;
			byte delta = table[decodeFrom];
			position = nextPosition;
			arrayWriteAt = arrayWriteAt + delta - 3;
		}
	}

	/**
	 * Initialize the name table used by decodeMemberName.
	 */
	private static void initNameTable() {
		nameTable = new byte[] { (byte) 66, (byte) 8, (byte) 72, (byte) 114,
						(byte) 7, (byte) 24, (byte) -40, (byte) 39, (byte) 29,
						(byte) 7, (byte) -5, };
		nameTableKey = 178;
	}

	private static int xorKey;
	private static int nameTableKey;

	/**
	 * Decodes a method name from nameTable.
	 */
	private static String decodeMemberName(int offset, short length, short reductionOfNewArray) {
		// Both callers pass offset -1, length 0 and reduction 0, which gives 8 bytes whose
		// increments come from nameTable indices 4 through 10, ending on the table's last entry. A
		// length of 3 or more makes size negative and throws NegativeArraySizeException.
		int arrayWriteAt = 103 - reductionOfNewArray * 3;
		int size = 8 - length * 4;
		int decodeFrom = offset + 4;
		byte[] nameToDecode = nameTable;
		byte[] decodedName = new byte[size];
		int last = size - 1;
		int position;
		if (nameToDecode == null) {
			arrayWriteAt = last + decodeFrom - 9;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			decodeFrom++;
			decodedName[position] = (byte) arrayWriteAt;
			int nextPosition = position + 1;
			if (position == last) {
				return new String(decodedName, 0);
			}
			arrayWriteAt = arrayWriteAt + nameToDecode[decodeFrom] - 9;
			position = nextPosition;
		}
	}

	/**
	 * Loads the keys and the byte table used by decodeChars.
	 */
	public static void initTables() {
		// Public, so a further call reloads the same keys and table. offsetKey and xorKey pair
		// with the constants passed from writeBytes so that the sums in decodeChars come out
		// small.
		offsetKey = 325479421;
		xorKey = -675365442;
		keyShift = 117;
		byteTable = new byte[] { (byte) -62, (byte) -70, (byte) -123,
				(byte) 124, (byte) -113, (byte) 105, (byte) -105, (byte) 124,
				(byte) 115, (byte) -126, (byte) 114, (byte) -125, (byte) -122,
				(byte) 121, (byte) 94, (byte) 83, (byte) -55, (byte) -124,
				(byte) 113, (byte) -116, (byte) 119, (byte) 117, (byte) 72,
				(byte) -63, (byte) -119, (byte) -121, (byte) 104, (byte) -124,
				(byte) 104, (byte) 73, (byte) -42, (byte) 114, (byte) -115,
				(byte) 110, (byte) -127, (byte) 123, (byte) 91, (byte) 94,
				(byte) -61, (byte) -125, (byte) 127, (byte) -116, (byte) -124,
				(byte) 47, (byte) -63, (byte) -125, (byte) 121, (byte) 123,
				(byte) -117, (byte) 45, (byte) -44, (byte) 121, (byte) -121,
				(byte) 122, (byte) 87 };

	}

	// Lets a checked Throwable pass without a throws clause.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static int stateIndex;
	private static final byte[] nameTableA;
	private static byte[] nameTable;
	private static int offsetKey;
	private static int nameSeed;
	private static int keyShift;
	private static int stateCounter;
	private static byte[] byteTable;
	private static short[] shortTable;
	static {
		// Assigns every table before any constructor or writeBytes call can build a name.
		// nameTableA is final, so this block is its only assignment.
		initNameTable();
		stateIndex = 0;
		stateCounter = 1;
		initTables();
		nameTableA = new byte[] { (byte) 67, (byte) 39, (byte) 64, (byte) -105, (byte) -6,
				(byte) 22, (byte) -1, (byte) -47, (byte) 58, (byte) -2, (byte) -12, (byte) 17, (byte) -6, (byte) 24, (byte) -18,
				(byte) -48, (byte) 72, (byte) -11, (byte) 1, (byte) 21, (byte) 0, (byte) -6, (byte) 14, (byte) 8, (byte) -72, (byte) 40, 
				(byte) 21, (byte) 1, (byte) 21, (byte) 0, (byte) -10, (byte) -16, (byte) 18, (byte) 16, (byte) -7, (byte) 14, (byte) 1,
		};
		nameSeed = 41;
		// Steps stateIndex from stateCounter once at class load.
		int next = stateCounter + 7;
		stateIndex = next % 128;
		int parity = next % 2;
	}
}
