/*
 * Holds one engine, opened and configured in the constructor, and passes byte arrays to it through
 * synchronized write, transform, update and hasData methods. The constructor builds an
 * EngineConfig from the key, a format, and named input and output endpoints, then opens a
 * default-type engine and configures it, so every later call depends on that engine. Each
 * EngineException is turned into a ClientException whose message is read by reflection, and
 * checked throwables leave unchecked through rethrowUnchecked. The static branchCounter and
 * branchMirror fields are shared by all instances and updated by most methods.
 */
package util.client.session.store;

import util.client.session.codec.CharMixer;
import util.client.session.engine.Engine;
import util.client.session.engine.EngineConfig;
import util.client.session.engine.EngineException;
import util.client.session.engine.EngineType;
import util.client.session.engine.Engines;
import util.secure.core.MessageFormat;
import util.http.ClientException;
import util.io.buffers.ByteProvider;
import util.io.buffers.ByteSource;

final class CipherSession {

/**
 * The engine must be opened before configure is called, so the config is built first and applied
 * as the last step.
 */
public CipherSession(byte[] cipherKey, byte[] suffix, 
			MessageFormat format, ByteProvider inputSource,
			ByteSource outputSink) {
	
	EngineConfig config = EngineConfig.forKey(cipherKey)
            .format(format==null ? MessageFormat.DEFAULT : format)
            .input(unscramble("\0\0\0\0", "", 0, '\uc9ea', "").intern(), inputSource)
            .output(unscramble("\0\0\0\0", "", -1208492492, '\u0de2', "").intern(), outputSink)
            .build();
	
	// The engine name is an unscrambled prefix joined to the suffix bytes, which are decoded with
	// the platform default charset; a null suffix makes the String constructor throw
	// NullPointerException.
	engine = Engines.open(EngineType.DEFAULT,
			unscramble("\0\0\0\0", "", 213001111, '\u34e7', "").intern() + new String(suffix));
	
	engine.configure(config);

}

public synchronized void write(byte[] arr) {
	
	try {

		int next = branchCounter + 85;
		branchMirror = next % 128;

		try {

			engine.write(arr);
	
		} catch (EngineException e) {

			String message;
			// The accessor name comes from buildMethodName(0, -1, 0), the same call at each catch
			// site, so all four methods surface the message the same way.
			try {
				// the message accessor is resolved by name at runtime
				message = (String) EngineException.class
						.getMethod(buildMethodName(0, -1, 0), (Class<?>[]) null)
						.invoke(e, (Object[]) null);
			} catch (Throwable reflectionError) {
				// When reflection wraps an exception thrown by the accessor itself, the cause is
				// rethrown so the caller sees that error and not the reflection wrapper.
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectionError;
			}
			throw new ClientException(message);

		}

		if (next % 2 == 0) {
			throw null;
		}

		int after = branchMirror + 15;
		branchCounter = after % 128;

	} catch (Throwable undeclared) {

		// rethrowUnchecked always throws, and the leading throw only satisfies the compiler's
		// check that the method ends.
		throw rethrowUnchecked(undeclared);

	}
}

/**
 * Returns null when hasData reports nothing; because hasData already calls engine.read, a
 * successful transform reads the same array twice.
 */
public synchronized byte[] transform(byte[] data) {
	
	try {

		if (!hasData(data)) {
			
			int next = branchMirror + 3;
			branchCounter = next % 128;
			return null;
		}

		int next = branchCounter + 91;
		branchMirror = next % 128;
	
		try {
		
			if (next % 2 != 0) {
				return engine.read(data);
			}

			byte[] result = engine.read(data);
			int divisionTrap = 21 / 0;
			return result;
	
		} catch (EngineException e) {
		
			String message;
			try {
				message = (String) EngineException.class
						.getMethod(buildMethodName(0, -1, 0), (Class<?>[]) null)
						.invoke(e, (Object[]) null);
			} catch (Throwable reflectionError) {
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectionError;
			}
			throw new ClientException(message);

		}

	} catch (Throwable undeclared) {

		throw rethrowUnchecked(undeclared);

	}
}

/**
 * All four arguments reach engine.update unchanged; range checks, if any, are left to the engine.
 */
public synchronized void update(byte[] b, byte[] ostream3, int begin, int end) {

	try {

		int next = branchMirror + 99;
		branchCounter = next % 128;

		try {
		
			engine.update(b, ostream3, begin, end);

		} catch (EngineException e) {

			String message;
			try {
				message = (String) EngineException.class
						.getMethod(buildMethodName(0, -1, 0), (Class<?>[]) null)
						.invoke(e, (Object[]) null);
			} catch (Throwable reflectionError) {
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectionError;
			}
			throw new ClientException(message);
	
		}

		if (next % 2 != 0) {
			throw null;
		}

	} catch (Throwable undeclared) {

		throw rethrowUnchecked(undeclared);

	}
}
	
/**
 * A null array skips the engine entirely, and a non-null array counts as having data when
 * engine.read returns a non-null result.
 */
public synchronized boolean hasData(byte[] b) {

	try {

		int next = branchMirror + 51;
		branchCounter = next % 128;

		if (next % 2 != 0) {
			int divisionTrap = 34 / 0;
		}

		if (b != null) {

			byte[] temp;
			try {
				temp = engine.read(b);
			} catch (EngineException e) {
				String message;
				try {
					message = (String) EngineException.class
							.getMethod(buildMethodName(0, -1, 0), (Class<?>[]) null)
							.invoke(e, (Object[]) null);
				} catch (Throwable reflectionError) {
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new ClientException(message);
			}

			if (temp != null) {
				return true;
			}

			int missed = branchMirror + 11;
			branchCounter = missed % 128;
		}

		int tail = branchMirror + 75;
		branchCounter = tail % 128;

		if (tail % 2 == 0) {
			return false;
		}
		throw null;

	} catch (Throwable undeclared) {

		throw rethrowUnchecked(undeclared);

	}
}

/**
 * Builds the output one char per char of pArg, so its length always equals pArg's length.
 */
private static String unscramble(final String pSuffix0s, final String pSuffix1s, 
		  int pYoffset, char pKey, final String pArg)
{
	char[] lObfuscated = null;
	if (pArg != null) {
		int next = branchCounter + 13;
		branchMirror = next % 128;
		lObfuscated = pArg.toCharArray();
		if (next % 2 == 0) {
			int divisionTrap = 12 / 0;
		}
	}

	char[] lSalt1 = null;
	if (pSuffix1s != null) {
		int next = branchCounter + 69;
		branchMirror = next % 128;
		if (next % 2 == 0) {
			pSuffix1s.toCharArray();
			throw null;
		}
		lSalt1 = pSuffix1s.toCharArray();
	}

	final char[] lSalt0 = pSuffix0s == null ? null : pSuffix0s.toCharArray();

	// lTable0 is a copy of the second salt with its first char XORed by pKey, and lTable is a copy
	// of the first salt with pYoffset added to its third char.
	char[] lTable0 = lSalt1.clone();
	char[] lTable = lSalt0.clone();
	
	lTable0[0] ^= pKey;
	lTable[2] += (char)pYoffset;

	final char[] lDummy = new char[lObfuscated.length];

	int i = 0;
	while (i < lDummy.length) {
		int next = branchCounter + 77;
		branchMirror = next % 128;

		if (next % 2 == 0) {
			CharMixer.mix(lTable0, lTable, i);
			lDummy[i] = (char) (((lObfuscated[i] & lTable0[i % 5 << 5]) + keyLong) / keyMask / keyChar);
			i += 73;
			continue;
		}

		// CharMixer.mix updates both tables before each char is produced; the table slot cycles
		// with period four, so i = 0 uses lTable0[3] and i = 1 uses lTable0[0].
		CharMixer.mix(lTable0, lTable, i);
		lDummy[i] = (char) (lObfuscated[i] ^ lTable0[(i + 3) % 4] ^ keyLong ^ keyMask ^ keyChar);
		i++;
	}

	String result = new String(lDummy);
	int next = branchMirror + 87;
	branchCounter = next % 128;
	return result;
}

/**
 * Installs the byte table that buildMethodName reads as per-step increments.
 */
private static void initDataTable() {
    byte dataSize = 9;
    byte[] bytes = new byte[]{};

    dataTable = bytes;
    tableSize = dataSize;
}

/**
 * Produces size = 10 - 4 * offset bytes, starting at 103 - 3 * length, each next byte adding
 * data[index] - 7. For (0, -1, 0), index starts at 3, the first byte is 103, and the nine
 * increments come from data[4] through data[12].
 */
private static String buildMethodName(int length, int index, int offset) {
    byte[] data = dataTable;
    int val = 103 - length * 3;
    int size = 10 - offset * 4;
    byte[] result = new byte[size];
    int ptr = -1;
    int last = size - 1;

    index += 4;
    if (data == null) {
        val = val + last - 7;
        ptr = -1;
    }

    while (true) {
        ++index;
        ++ptr;
        result[ptr] = (byte) val;
        if (ptr == last)
            break;
        val = val + data[index] - 7;
    }

    // The hibyte constructor turns each byte into a char whose high byte is zero.
    return new String(result, 0);
}

/**
 * Unlike the other methods this one is not synchronized, and a failed release is swallowed.
 */
public void flush() {
		int next = branchCounter + 30 - 1;
		branchMirror = next % 128;

		try {
			
			engine.release();

			if (next % 2 == 0) {
				throw null;
			}
		
		} catch (EngineException e) {
			// release failures are ignored
		}

		int current = branchMirror;
		// The expression equals current + 0x5f; for current = 1 it gives 190 - 94 = 96.
		int sum = ((current | 0x5f) << 1) - (current ^ 0x5f);
		branchCounter = sum % 128;

		if (sum % 2 != 0) {
			throw null;
		}
	}

/**
 * Erasure turns the cast to T into a cast to Throwable, so checked throwables pass through without
 * being declared.
 */
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
	throw (T) thrown;
}

private Engine engine;

private static byte[] dataTable;

private static int tableSize;

// branch state shared by the scrambled control flow
private static int branchCounter;

private static int branchMirror;

private static char keyChar;

private static int keyMask;

private static long keyLong;

/**
 * Same arguments as the engine-name prefix, so interning yields that same string instance.
 */
private final String junkStr = unscramble("\0\0\0\0", "", 213001111, '\u34e7', "").intern();

static {
	// Runs once when the class is loaded, before any constructor can call unscramble, so the key
	// fields already hold these values.
	initDataTable();
	branchCounter = 0;
	branchMirror = 1;
	keyChar = '\0';
	keyMask = 1837032158;
	keyLong = 0L;
}
}
