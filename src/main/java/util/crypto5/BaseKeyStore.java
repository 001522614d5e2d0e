/*
 * Implements SecureCipher storage over a SQL-backed key-value table, leaving the cipher steps to
 * subclasses. Keys pass through doWrap before they become table keys. Values go through doEncrypt
 * on write and doDecrypt on read. Most public operations first require isDone, then do their store
 * work under the shared static lock, opening the store with sync or initBytes and closing it in a
 * finally block. Checked exceptions leave unchanged through rethrow. Messages and reflected class
 * and method names come from the static decode helpers.
 */
package util.crypto5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import util.bytes.crypt.ByteOps;
import util.database.SqlKeyValueStore;
import util.secure.core.AppContextHolder;
import util.secure.core.SecureCipher;
import util.secure.core.SecureException;

abstract class BaseKeyStore implements SecureCipher  {
	
    /**
     * Opened once per operation and closed in a finally block, so no operation leaves it open for
     * the next.
     */
    protected final SqlKeyValueStore store;
	private final String name;
	
	/**
	 * Read by isDone and cleared by release; it is protected so subclasses can set it.
	 */
	protected boolean initialized;

	private static char[] charTable;

	private static int intKey;

	private static long longKey;

	private static int offsetKey;

	private static byte[] seedTableA;
	private static byte[] seedTableB;

	/**
	 * Static, so every instance of every subclass serializes store access on one monitor, not only
	 * instances sharing a table.
	 */
	protected static final Object lock;

	static {
		// The tables and keys must be assigned here before any decode call, since the decode
		// helpers read these statics.
		initSeedTable();
		initStatics();
		initKeyTable();
		lock = new Object();
	}

	public BaseKeyStore(String keyStoreName) {
		name = keyStoreName;
		// getAlgorithm is called from the constructor, so a subclass override runs before the
		// subclass's own fields are initialized and must not depend on them.
		store = new SqlKeyValueStore(getAlgorithm(), keyStoreName);
	}
	
	public abstract int getBlockSize();
	public abstract String getAlgorithm();
	
	public abstract byte[] doWrap(byte[] key2Wrap);
	public abstract byte[] doDecrypt(byte[] input);
	public abstract byte[] doSign(byte[] input);
	
	public abstract void setProvider(String providerName);
	public abstract void release3();
	
	public final String getStoreKey() {
		// Joins the name and the algorithm with a decoded separator; flush passes the result to
		// setProvider.
		return name + decodeChars('\0', 1, 0).intern() + getAlgorithm();
	}

	/**
	 * Rejects keys longer than 64 bytes; callers check for null and empty first.
	 */
	private void checkKeyLength(final byte[] Key) {
		try {
			if (Key.length > 64) {
				throw new SecureException(decodeChars('\0', 50, 135).intern());
			}
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}

	/**
	 * Limits a plain value to getBlockSize bytes; with a block size of 16, a 16-byte value passes
	 * and a 17-byte value is rejected.
	 */
	private void checkInput(final byte[] data) {
		try {
			final int dataLength = data.length;
			int blockSize = getBlockSize();
			if (dataLength > blockSize) {
				throw new SecureException(decodeChars('\0', 55, 185).intern());
			}
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}

	@Override
	public final boolean isReady() {
		Context context=AppContextHolder.getInstance().getContext();        	
		return  store.isAvailable(context);
	}
	
	@Override
	public final void start() throws SecureException {		
		
		// After the isDone check, the whole table is dropped under the lock, not just emptied as
		// in flush.
		if (!isDone()) {
			throw new SecureException(decodeChars('\u7f83', 54, 1).intern());
		}
		
		synchronized (lock) {
			store.sync();
	
			try {
				store.dropTable();
			}  finally {
				store.close();
			}
		}

	}
	
	@Override
	public final void release() {
		
		synchronized (lock) {			
			// Cleared before release3 runs, all inside the lock, so no other operation sees the
			// flag set while the subclass releases.
			initialized = false;		
			release3();
		}
	}

	@Override
	public final boolean isDone() {
		return initialized;
	}
	
	@Override
	public final void initialize(byte[] key, byte[] initialValue) {
		try {
			if (!isDone()) {
				throw new SecureException(decodeChars('\u7f83', 54, 1).intern());
			}
					
			// Null and empty input is rejected before the length checks run.
			if (ByteOps.isNullOrEmpty(key) || ByteOps.isNullOrEmpty(initialValue)) {
				throw new SecureException(decodeChars('\0', 46, 55).intern(), 10301);
			}
			
			checkKeyLength(key);
			checkInput(initialValue);
			
			// Wrapping and encryption run outside the lock; only the table write is serialized.
			final byte[] strKey = doWrap(key);
			final byte[] encryptedValue = doEncrypt(initialValue);
			
			synchronized (lock){
				store.sync();	
				
				try {
					store.put(strKey,encryptedValue);
				} finally {
					store.close();
				}
			}
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}
	
	@Override
	public final ArrayList<byte[]> getBlocks() {
		try {
			if (!isDone()) {
				throw new SecureException(decodeChars('\u7f83', 54, 1).intern());
			}
			
			ArrayList<byte[]> datas = null;
			
			// The result list is created and filled through classes and methods resolved by encoded names
			try {
				// The result list is created through its no-argument constructor.
				datas=(ArrayList<byte[]>) Class.forName(decodeString((byte) (seedTableB[11] + 1), (byte) seedTableB[4], (byte) (seedTableB[4]-1))).getDeclaredConstructor().newInstance();
			} catch (final Throwable exception) {
				// On failure, a reflected no-argument Throwable method is asked for another
				// throwable, which is thrown if non-null; otherwise the original is thrown, and
				// errors from the reflective call are unwrapped to their cause.
				Throwable localException = null;
				try {
					localException=(Throwable) Throwable.class.getMethod(decodeLiteral((byte) 0, (byte) 0, (byte) 0)).invoke(exception);
				} catch (final Throwable invokeError) {
					final Throwable cause = invokeError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw invokeError;
				}
				if (localException != null) {
					throw localException;
				}
				throw exception;
			}
			
			synchronized (lock) {
				
				store.initBytes();	
				
				try {

					// Stored values are decrypted one by one and added in store order; a null
					// result leaves the new list unfilled.
					List<byte[]> currentEncryptedValues = store.getAllValues();
					
					if (currentEncryptedValues != null) {

						for (byte[] encryptedValue : currentEncryptedValues) {

							encryptedValue=doDecrypt(encryptedValue);

							Object value=null;
							try {
								Class<?> listClass = Class.forName(decodeString((byte) ((seedTableB[11] & 1) + (seedTableB[11] | 1)), (byte) seedTableB[4], 
										(byte) (seedTableB[4]-1)));
								byte addSeed = (byte) (~seedTableB[4] + ((seedTableB[4] & ~0) << 1));
								// Calls a reflected one-Object-argument method on datas with the
								// decrypted bytes; the result is cast to Boolean.
								value=listClass.getMethod(decodeString(addSeed, (byte) addSeed, (byte) seedTableB[8]), Object.class).invoke(datas, encryptedValue);
							} catch (final Throwable addError) {
								Throwable localException = null;
								try {
									localException=(Throwable) Throwable.class.getMethod(decodeLiteral((byte) 0, (byte) 0, (byte) 0)).invoke(addError);
								} catch (final Throwable invokeError) {
									final Throwable cause = invokeError.getCause();
									if (cause != null) {
										throw cause;
									}
									throw invokeError;
								}
								if (localException != null) {
									throw localException;
								}
								throw addError;
							}
							((Boolean) (value)).booleanValue();
						}						
						
					}
				} finally {
					store.close();
				}

			}

			return datas;
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}
	
	@Override
	public final void flush() {
		synchronized (lock) {
			// Runs without an isDone check. release runs while the lock is held, which works
			// because Java monitors are reentrant.
			setProvider(getStoreKey());
			store.sync();

			try {
				store.clearAll();
			}  finally {
				store.close();
			}
			release();
		}
	}
	
	@Override
	public final void update(final byte[] key,final byte[] partialValue, final int offset , final int length) {
		try {
			// Bounds are checked before the null check. For a 10-byte partialValue, offset 4 with
			// length 6 passes, while length 7 fails because 4+7 > 10.
			if (offset+length > partialValue.length || offset < 0 || length < 0) {
				throw new SecureException(decodeChars('\u82bd', 34, 101).intern());
			}
			if (ByteOps.isNullOrEmpty(key) || ByteOps.isNullOrEmpty(partialValue)) {
				throw new SecureException(decodeChars('\0', 46, 55).intern(), 10301);
			}

			// With length 0 the slice is empty, and initialize then rejects it.
			final byte[] initValueBytes = new byte[length];
			// Copies the requested slice through a method resolved by encoded names
			try {
				// Copies partialValue from offset for length bytes into initValueBytes at index 0,
				// through a reflected static five-argument method.
				Class<?> copyClass = Class.forName(decodeString(seedTableB[6], seedTableB[4], (byte) (seedTableB[4] ^ 0x16 | seedTableB[4] & 0x16)));
				String copyMethod = decodeString((byte) -seedTableB[45], (byte) (~seedTableB[4] + ((seedTableB[4] & ~0) << 1)), (byte) -seedTableB[26]);
				copyClass.getMethod(copyMethod, Object.class, int.class, Object.class, int.class, int.class)
						.invoke(null, partialValue, offset, initValueBytes, 0, length);
			} catch (final Throwable exception) {
				Throwable localException = null;
				try {
					localException=(Throwable) Throwable.class.getMethod(decodeLiteral((byte) 0, (byte) 0, (byte) 0)).invoke(exception);
				} catch (final Throwable invokeError) {
					final Throwable cause = invokeError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw invokeError;
				}
				if (localException != null) {
					throw localException;
				}
				throw exception;
			}
			
			// The slice then follows the same path as a direct initialize call, including the
			// isDone check.
			initialize(key, initValueBytes);
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}

	/**
	 * Deletes the row stored under the wrapped key; removeEntry delegates here.
	 */
	@Override
	public final void append(byte[] key) {
		try {
			if (!isDone()) {
				throw new SecureException(decodeChars('\u7f83', 54, 1).intern());
			}
			
			if (ByteOps.isNullOrEmpty(key)) {
				throw new SecureException(decodeChars('\0', 46, 55).intern(), 10307);
			}
			
			checkKeyLength(key);		
			
			final byte[] strKey = doWrap(key);
					
			synchronized (lock) {
				
				store.sync();	
				
				try {
					store.remove(strKey);
				} finally {
					store.close();
				}
				
			}
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}
	
	/**
	 * Reads the row for the wrapped key and decrypts it. For an absent key, doDecrypt receives
	 * whatever store.get returns.
	 */
	@Override
	public final byte[] finish(final byte[] Key) throws SecureException {

		if (!isDone()) {
			throw new SecureException(decodeChars('\u7f83', 54, 1).intern());
		}
		
		if (ByteOps.isNullOrEmpty(Key)) {
			throw new SecureException(decodeChars('\0', 46, 55).intern(), 10307);
		}
		
		checkKeyLength(Key);
		
		final byte[] strKey = doWrap(Key);

		synchronized (lock) {	
			
			store.initBytes();	
			
			try {
				return doDecrypt(store.get(strKey));
			} finally {
				store.close();
			}

		}
	
	}
	
	/**
	 * The unchecked cast lets any Throwable be thrown without wrapping; the RuntimeException
	 * return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}
	
	public static void initStatics() {
		charTable = new char[]{};
		longKey = 7005368691232474756L;
	}
	
	private static void initSeedTable() {
		seedTableA = new byte[]{};
		offsetKey = 121;
	}
	
	private static void initKeyTable() {
		seedTableB = new byte[]{};
		intKey = 207;
	}

	/**
	 * Builds count chars from charTable starting at copy, each XORed with i*longKey and the seed;
	 * the first char is charTable[copy] ^ initialSeed, since i is 0.
	 */
	private static String decodeChars(char initialSeed, int count, int copy) {
		char[] buf = new char[count];
		int i=0;
		while (i < count) {
			buf[i] = (char) (charTable[copy + i] ^ (i * longKey) ^ initialSeed);
			i++;
		}
		return new String(buf);
	}

	/**
	 * Produces s+3 bytes: the first is 9*length+97, and each next one subtracts seedTableB[i] and
	 * adds 4, with i starting at 29-skip. The bytes become chars with a zero high byte.
	 */
	private static String decodeString(byte s, int length, byte skip) {
		int i = 29 - skip;
		byte[] copy = seedTableB;
		int seed = s + 3;
		int key = (9 * length) + 97;
		byte[] buf = new byte[seed];
		int last = seed - 1;
		int j=0;
		if (copy == null) {
			key = key - i++ + 4;
		}
		while (true) {
			buf[j] = (byte) key;
			if (j == last) {
				return new String(buf, 0);
			}
			byte next = copy[i];
			j++;
			i++;
			key = key - next + 4;
		}
	}

	/**
	 * Produces 2*offset+8 bytes; the first is 3*length+103, and each next one subtracts
	 * seedTableA[a] and 9, with a first read at 4-4i. With all-zero arguments that gives 8 bytes,
	 * starting at 103.
	 */
	private static String decodeLiteral(int i, short length, byte offset) {
		byte[] buf = new byte[(2 * offset) + 8];
		int a = 3 - (i * 4);
		int key = (3 * length) + 103;
		byte[] copy = seedTableA;
		int c = buf.length - 1;
		int ii=0;
		if (copy == null) {
			key = a - c - 9;
		}
		while (true) {
			a++;
			buf[ii] = (byte) key;
			if (ii == c) {
				return new String(buf, 0);
			}
			byte next = copy[a];
			ii++;
			key = key - next - 9;
		}
	}

	/**
	 * Called only from initialize, on a value already limited to getBlockSize bytes.
	 */
	public abstract byte[] doEncrypt(byte[] input);

	// The record-store names the secret stores call these by.
	@Override
	public final void clearAll() {
		flush();
	}

	@Override
	public final boolean isValid() {
		return isDone();
	}

	@Override
	public final java.util.List<byte[]> listEntries() {
		return getBlocks();
	}

	@Override
	public final byte[] readEntry(byte[] key) {
		try {
			// finish declares SecureException; rethrow lets it leave this method unchanged.
			return finish(key);
		} catch (final Throwable exception) {
			throw rethrow(exception);
		}
	}

	@Override
	public final void removeEntry(byte[] key) {
		append(key);
	}
}
