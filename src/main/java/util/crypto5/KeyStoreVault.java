/*
 * Keeps symmetric secret keys in a key store file that is read and written under one alias through
 * the application context, and reaches the context file calls, the store calls and exception
 * unwrapping by reflection. writeKeyStore builds a store from nothing, optionally adds one secret
 * key entry and writes it out. containsEntry, storeEntry and loadEntry each open the file, load it
 * through openKeyStore, act on one entry and close the stream. The store password comes from
 * loadPassword, and entry passwords come from buildProtection or, in loadEntry, from the same salt
 * pair. Class and method names are rebuilt at run time by decryptString, decryptBytes and
 * decodeName from static tables. Two static counters are updated on most calls and steer which
 * branch those helpers and several methods take; Exceptions end as SecureException with a numeric
 * code.
 */
package util.crypto5;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import javax.crypto.SecretKey;

import lombok.SneakyThrows;
import util.bytes.crypt.ByteOps;
import util.secure.core.AppContextHolder;
import util.secure.core.SecureException;

/**
 * Vault for a KeyStore that is read and written through the application
 * context under the provided alias.
 * 
 * Entries are protected using the XOR of saltA and saltB.
 * The KeyStore itself is protected using the XOR of saltA and saltC.
 */
public class KeyStoreVault 
{
	// Tables and key used to decode class, method and message strings
	private static long xorKey;
	/**
	 * Read by decryptString at index offset + i for each output character; filled by
	 * initCharTables.
	 */
	private static char[] charTable;
	/**
	 * Source bytes for decodeName, where each byte read, plus 3, is subtracted from a running
	 * value; set by initStringTables.
	 */
	private static byte[] stringBytes = null;
	/**
	 * Source bytes for decryptBytes, and also where most call sites take their byte arguments,
	 * such as dataBytes[39] - 1 or dataBytes[55]; set by initByteTables.
	 */
	private static byte[] dataBytes = null;
	private static int lookupCode;
	/**
	 * Set once by initStringTables to 117 or 121 and mixed into several decodeName arguments, for
	 * example stringOffset & 0x1ee for the stream class and stringOffset + 5 for the store's write
	 * method.
	 */
	private static int stringOffset;

	// Counters updated on most calls; their parity selects between code paths
	private static int stateCounter;
	/**
	 * Both counters stay in 0..127, because each update shown adds a positive constant to a
	 * counter and takes the sum % 128. A method reads one counter, adds a constant, stores the
	 * result in the other and branches on the parity of the sum. For example, with opCounter 63
	 * decryptString computes 63 + 37 = 100 and sets stateCounter to 100, which is an even step.
	 */
	private static int opCounter;

	/**
	 * Shared by every instance and never reassigned after the static block. Methods pass the salts
	 * only to ByteOps.xor, and it is the xor result, not a salt, that is then filled with -1.
	 */
	private static final byte[] saltA;
	private static final byte[] saltB;
	private static final byte[] saltC;

	// Context to be used
	private final Context context;
	
	// Alias under which the KeyStore is read and written
	private final String alias;

	/**
	 * Runs the table setup in a fixed order, because stateCounter must already be 0 when
	 * initStringTables reads it. Traced: initStringTables sees stateCounter 0, its step 51 is odd,
	 * stringOffset becomes 117 and opCounter ends at 63. The last lines then compute 0 + 0x3f = 63
	 * again, so the first instance call starts with opCounter 63 and stateCounter 0.
	 */
	static
	{
		initByteTables();
		stateCounter = 0;
		opCounter = 1;
		initCharTables();
		initStringTables();
		// The salts are taken from KeyTables only after the byte, char and string tables are set;
		// none of the table helpers read the salts.
		saltA = KeyTables.emptyBytesA;
		saltB = KeyTables.emptyBytesB;
		saltC = KeyTables.emptyBytesC;

		final int counter = stateCounter;
		// ((c | k) << 1) - (c ^ k) equals c + k for any ints, the same sum other methods write as
		// (c ^ k) + ((c & k) << 1) or (c & k) + (c | k). With c = 0 and k = 0x3f it gives 126 - 63
		// = 63.
		final int step = ((counter | 0x3f) << 1) - (counter ^ 0x3f);
		opCounter = step % 128;
		final int parity = step % 2;
	}

	/**
	 * Public constructor
	 */
	public KeyStoreVault(final String aliasName) throws SecureException 
	{
		// A null or empty alias is rejected before the context is fetched, so every constructed
		// vault holds a non-empty alias. The message is the 46 chars at 0 of the char table, and
		// the code is 10308.
		if ((aliasName == null) || (aliasName.length() == 0)) 
		{
			throw new SecureException(decryptString(0, 46, '\u5888').intern(), 10308);
		}

		// The context is taken from the process-wide AppContextHolder at construction and used for
		// every later file call on this alias.
		context = AppContextHolder.getInstance().getContext();
		alias = aliasName;
	}

	/**
	 * Build a PasswordProtection from saltA XOR saltB
	 * 
	 * @return ProtectionParameter
	 */
	private KeyStore.ProtectionParameter buildProtection() 
	{
		// The entry password is the byte-wise XOR of saltA and saltB, turned into chars by
		// ByteOps.toChars; the byte form is filled with -1 as soon as the chars exist.
		final byte[] keyMaterial = ByteOps.xor(saltA, saltB);
		final char[] m = ByteOps.toChars(keyMaterial);
		ByteOps.fillMinusOne(keyMaterial);
			
		// PasswordProtection keeps its own clone of the char array it is given, which is why m can
		// be passed to wipeChars on the next line while spec keeps the password.
		final KeyStore.PasswordProtection spec = new KeyStore.PasswordProtection(m);
		ByteOps.wipeChars(new char[][]{m});

		// opCounter + 15 goes to stateCounter, and an even sum returns spec; for example,
		// opCounter 63 gives 78, which is even.
		final int step = opCounter + 16 - 1;
		stateCounter = step % 128;

		if (step % 2 == 0)
		{
			return spec;
		}

		try
		{
			int fault = 13 / 0;
			return spec;
		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Convert saltA XOR saltC to the KeyStore password
	 * 
	 * @return char[]
	 */
	private char[] loadPassword() 
	{
		// Returns the store password as the chars of saltA XOR saltC. The caller owns the returned
		// array and passes it to wipeChars when done, as openKeyStore, storeEntry and
		// writeKeyStore do.
		final int c = opCounter;

		// d = c + 11 goes to stateCounter; with c = 63 it is 74, which is even, so this branch
		// builds the password.
		final int d = ((c | 11) << 1) - (c ^ 11);
		stateCounter = d % 128;

		if (d % 2 == 0)
		{
			// The byte form of the password is filled with -1 right after conversion, leaving only
			// the char array.
			final byte[] b2 = ByteOps.xor(saltA, saltC);
			final char[] chars = ByteOps.toChars(b2);
			ByteOps.fillMinusOne(b2);

			final int e = opCounter;
			// (e & 121) + (e | 121) = e + 121; with e = 63 this is 184, which is even, so chars is
			// returned and stateCounter becomes 184 % 128 = 56.
			final int e2 = (e & 121) + (e | 121);
			stateCounter = e2 % 128;

			if (e2 % 2 == 0)
			{
				return chars;
			}

			try
			{
				throw null;
			}
			catch (Throwable t)
			{
				throw t;
			}
		}

		final byte[] keyMaterial = ByteOps.xor(saltA, saltC);
		ByteOps.toChars(keyMaterial);
		ByteOps.fillMinusOne(keyMaterial);

		try
		{
			throw null;
		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Rebuilds a string of the given length from charTable, starting at offset, by mixing each
	 * char with its position times xorKey and with the key char. Callers intern the result and use
	 * it as exception messages, as the store type name and as the key algorithm name.
	 */
	private static String decryptString(final int offset, final int length, final char key)
	{
		// opCounter + 37 goes to stateCounter, and the parity of the sum picks the index the loop
		// starts at.
		final int step = opCounter + 37;
		stateCounter = step % 128;

		final char[] chars;
		int index;

		if (step % 2 != 0)
		{
			chars = new char[length];
			index = 1;
		}
		else
		{
			chars = new char[length];
			index = 0;
		}

		while (index < length)
		{
			// stateCounter does not change inside the loop, so every pass takes the same branch;
			// with stateCounter 100, 100 + 115 = 215 is odd and the XOR branch runs on every pass.
			final int turn = stateCounter + 115;
			opCounter = turn % 128;

			if (turn % 2 != 0)
			{
				// The char at position i is charTable[offset + i] XOR (i * xorKey) XOR key. The
				// long product is cut to its low 16 bits by the char cast.
				chars[index] = (char) (charTable[offset + index] ^ index * xorKey ^ key);
				index++;
				continue;
			}

			chars[index] = (char) (charTable[offset + index] / (index + xorKey) % key);
			index += 83;
		}

		return new String(chars);
	}

	/**
	 * Store a secret key built from the provided key material under an existing
	 * entry identifier and write the KeyStore back
	 * 
	 * @param entryIdentifier String
	 * @param keyMaterial byte[]
	 */
	@SneakyThrows
	public void storeEntry(final String entryIdentifier, final byte[] keyMaterial) 
	{
		// The counter mix only advances stateCounter to opCounter + 0x45 before the entry check
		// that follows.
		final int counter = opCounter;
		final int step = (counter ^ 0x45) + ((counter & 0x45) << 1);
		stateCounter = step % 128;
		final int parity = step % 2;

		boolean found = false;
		
		try
		{
			// storeEntry writes only identifiers that containsEntry already reports. That check
			// opens, loads and closes the file on its own before this method opens it again.
			found = containsEntry(entryIdentifier);
			
			if(!found)
			{
				throw new SecureException(decryptString(128, 19, '\ubfb5').intern());
			}
		}
		catch(Exception e)
		{
			// Every Exception caught from the lookup ends as code 10604, and so does the not-found
			// exception thrown just above when it is caught as an Exception.
			throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10604);
		}

		failed:
		{
			FileInputStream fis;

			try
			{
				try
				{
					// Calls a one-String method of the context's class with the alias and casts
					// the result to FileInputStream. An InvocationTargetException is unwrapped
					// through getCause, so the caller sees the called method's own exception.
					final Object[] args = {alias};
					final byte code = (byte) (dataBytes[39] - 1);
					fis = (FileInputStream) Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
							.getMethod(decryptBytes(dataBytes[55], (byte) (dataBytes[27] + 1), (byte) (dataBytes[39] - 1)),
									String.class)
							.invoke(context, args);
				}
				catch (Throwable t)
				{
					final Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
			}
			catch (Exception e)
			{
				// An Exception while opening the input ends at the code 10602 exception at the
				// bottom of the method; any other Throwable propagates as it is.
				break failed;
			}

			// failure holds the Throwable from loading the store or from the entry call, so the
			// handler after this block can close fis before it deals with the failure.
			Throwable failure;

			opened:
			{
				KeyStore ks;

				try
				{
					// openKeyStore loads the whole store from fis with the store password. Any
					// Throwable from it becomes failure and is handled while fis is still open.
					ks = openKeyStore(fis);
				}
				catch (Throwable t)
				{
					failure = t;
					break opened;
				}

				final int openStep = opCounter + 63;
				stateCounter = openStep % 128;
				final int openParity = openStep % 2;

				try
				{
					// A one-String method of the store class is called on ks with the identifier
					// before the new entry is set; its return value is not kept.
					final Object[] args = {entryIdentifier};
					Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
							.getMethod(decodeName((byte) -stringBytes[39], (short) 129, (byte) -stringBytes[14]), String.class)
							.invoke(ks, args);
				}
				catch (Throwable t)
				{
					Throwable target;
					try
					{
						// Reflective failures arrive wrapped, so a no-argument Throwable method is
						// called on t to reach the underlying exception, and t itself is used when
						// that yields null. If the lookup itself fails, its cause, or the lookup
						// error, becomes failure.
						target = (Throwable) Throwable.class
								.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
								.invoke(t, (Object[]) null);
					}
					catch (Throwable lookupError)
					{
						try
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						catch (Throwable rethrown)
						{
							failure = rethrown;
							break opened;
						}
					}
					try
					{
						if (target != null)
						{
							throw target;
						}
						throw t;
					}
					catch (Throwable rethrown)
					{
						failure = rethrown;
						break opened;
					}
				}

				// The read side is finished before the file is opened again for writing, so the
				// input stream is closed here through a no-argument method found by name on the
				// stream class. An Exception while closing ends at the code 10602 exception.
				if (fis != null)
				{
					final int before = stateCounter;
					final int mixed = ((before | 0x79) << 1) - (before ^ 0x79);
					final int current = opCounter = mixed % 128;
					final int mixedParity = mixed % 2;
					final int next = current + 18 - 1;
					stateCounter = next % 128;
					final int nextParity = next % 2;

					try
					{
						final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
						final byte code = stringBytes[74];
						streamType.getMethod(decodeName(code, (short) (code | 0x94), stringBytes[21]), (Class<?>[]) null)
								.invoke(fis, (Object[]) null);
					}
					catch (Throwable t)
					{
						Throwable target;
						try
						{
							target = (Throwable) Throwable.class
									.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
									.invoke(t, (Object[]) null);
						}
						catch (Throwable lookupError)
						{
							try
							{
								final Throwable cause = lookupError.getCause();
								if (cause != null)
								{
									throw cause;
								}
								throw lookupError;
							}
							catch (Exception e)
							{
								break failed;
							}
						}
						if (target != null)
						{
							try
							{
								throw target;
							}
							catch (Exception e)
							{
								break failed;
							}
						}
						try
						{
							throw t;
						}
						catch (Exception e)
						{
							break failed;
						}
					}
				}

				// writeParity, stateCounter + 37, decides only which char table range names the
				// key algorithm; both branches open the output with the same call.
				final int writeStep = stateCounter + 38 - 1;
				opCounter = writeStep % 128;
				final int writeParity = writeStep % 2 == 0 ? 0 : 1;

				Throwable pending;
				char[] password;

				saveFailed:
				{
					Object fos;
					Throwable writeError;

					writeFailed:
					{
						keyFailed:
						{
							String algorithm;

							algorithmChosen:
							{
								outputOpened:
								{
									try
									{
										if (writeParity != 1)
										{
											try
											{
												// The output comes from a (String, int) method of
												// the context's class, called with the alias and 0.
												// Any Exception here sets password to null and ends
												// at the code 10603 exception; other Throwables are
												// rethrown.
												final Object[] args = {alias, 0};
												final byte code = (byte) (dataBytes[39] - 1);
												fos = Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
														.getMethod(decryptBytes(dataBytes[33], (byte) (dataBytes[29] - 1), (byte) (dataBytes[39] - 1)),
																String.class, int.class)
														.invoke(context, args);
												break outputOpened;
											}
											catch (Throwable t)
											{
												final Throwable cause = t.getCause();
												if (cause != null)
												{
													throw cause;
												}
												throw t;
											}
										}

										try
										{
											final Object[] args = {alias, 0};
											final byte code = (byte) (dataBytes[39] - 1);
											fos = Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
													.getMethod(decryptBytes(dataBytes[33], (byte) (dataBytes[29] - 1), (byte) (dataBytes[39] - 1)),
															String.class, int.class)
													.invoke(context, args);
										}
										catch (Throwable t)
										{
											final Throwable cause = t.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw t;
										}
									}
									catch (Exception e)
									{
										password = null;
										break saveFailed;
									}
									catch (Throwable t)
									{
										pending = t;
										password = null;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}

									try
									{
										// On this path the algorithm name is the three chars at
										// 147, the same range writeKeyStore uses; on the other
										// path it is the four chars at 2283.
										algorithm = decryptString(147, 3, '\u13b4');
										break algorithmChosen;
									}
									catch (Throwable t)
									{
										writeError = t;
										break keyFailed;
									}
								}

								try
								{
									algorithm = decryptString(2283, 4, '\u13b4');
								}
								catch (Throwable t)
								{
									writeError = t;
									break keyFailed;
								}
							}

							try
							{
								// The key is built from the caller's key material and the interned
								// algorithm name by the (byte[], String) constructor of a class
								// found by name, and is cast to SecretKey.
								final String keyAlgorithm = algorithm.intern();
								SecretKey sk;
								try
								{
									final Object[] args = {keyMaterial, keyAlgorithm};
									sk = (SecretKey) Class.forName(decodeName((byte) -stringBytes[67], (short) -stringBytes[33], stringBytes[0]))
											.getDeclaredConstructor(byte[].class, String.class)
											.newInstance(args);
								}
								catch (Throwable t)
								{
									Throwable target;
									try
									{
										target = (Throwable) Throwable.class
												.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
												.invoke(t, (Object[]) null);
									}
									catch (Throwable lookupError)
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									if (target != null)
									{
										throw target;
									}
									throw t;
								}

								// The entry is protected with buildProtection, that is saltA XOR
								// saltB, the same password loadEntry uses to read an entry.
								final KeyStore.SecretKeyEntry skEntry = new KeyStore.SecretKeyEntry(sk);
								final KeyStore.ProtectionParameter entryPassword = buildProtection();

								try
								{
									// The entry is set through a (String, Entry,
									// ProtectionParameter) method of the store class on the loaded
									// store only; the file changes only when the store is written
									// below.
									final Object[] args = {entryIdentifier, skEntry, entryPassword};
									Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
											.getMethod(decodeName(stringBytes[70], (short) 153, stringBytes[27]),
													String.class, KeyStore.Entry.class, KeyStore.ProtectionParameter.class)
											.invoke(ks, args);
								}
								catch (Throwable t)
								{
									Throwable target;
									try
									{
										target = (Throwable) Throwable.class
												.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
												.invoke(t, (Object[]) null);
									}
									catch (Throwable lookupError)
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									if (target != null)
									{
										throw target;
									}
									throw t;
								}

								// The store password is fetched only after the entry is set, so a
								// failure above leaves no password array. From here on, password
								// is the array wiped on every exit.
								password = loadPassword();
							}
							catch (Throwable t)
							{
								writeError = t;
								break keyFailed;
							}

							try
							{
								// Writes the whole store to fos through an (OutputStream, char[])
								// method with the store password. A failure is kept as writeError
								// and handled while fos is still open.
								final Object[] args = {fos, password};
								final Class<?> storeType = Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]));
								final byte code = stringBytes[74];
								final int offset = stringOffset;
								storeType.getMethod(decodeName(code, (short) ((offset ^ 5) + ((offset & 5) << 1)), stringBytes[27]),
										OutputStream.class, char[].class)
										.invoke(ks, args);
							}
							catch (Throwable t)
							{
								Throwable target;
								try
								{
									target = (Throwable) Throwable.class
											.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
											.invoke(t, (Object[]) null);
								}
								catch (Throwable lookupError)
								{
									try
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									catch (Throwable rethrown)
									{
										writeError = rethrown;
										break writeFailed;
									}
								}
								try
								{
									if (target != null)
									{
										throw target;
									}
									throw t;
								}
								catch (Throwable rethrown)
								{
									writeError = rethrown;
									break writeFailed;
								}
							}

							// Closes the output after a good write. A close Exception ends at the
							// code 10603 exception; any other Throwable is rethrown after password
							// is wiped.
							if (fos != null)
							{
								final int before = opCounter;
								final int mixed = (before & 0x3f) + (before | 0x3f);
								stateCounter = mixed % 128;
								final int mixedParity = mixed % 2;

								try
								{
									final Class<?> outputType = Class.forName(decodeName((byte) (stringOffset & 0x1e), (short) -stringBytes[35], stringBytes[0]));
									final byte code = stringBytes[74];
									outputType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
											.invoke(fos, (Object[]) null);
								}
								catch (Throwable t)
								{
									Throwable target;
									try
									{
										target = (Throwable) Throwable.class
												.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
												.invoke(t, (Object[]) null);
									}
									catch (Throwable lookupError)
									{
										try
										{
											final Throwable cause = lookupError.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw lookupError;
										}
										catch (Exception e)
										{
											break saveFailed;
										}
										catch (Throwable err)
										{
											pending = err;
											ByteOps.wipeChars(new char[][]{password});
											throw pending;
										}
									}
									if (target != null)
									{
										try
										{
											throw target;
										}
										catch (Exception e)
										{
											break saveFailed;
										}
										catch (Throwable err)
										{
											pending = err;
											ByteOps.wipeChars(new char[][]{password});
											throw pending;
										}
									}
									try
									{
										throw t;
									}
									catch (Exception e)
									{
										break saveFailed;
									}
									catch (Throwable err)
									{
										pending = err;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}
								}

								final int after = stateCounter + 72 - 1;
								opCounter = after % 128;
								final int afterParity = after % 2;
							}

							// Normal exit: the store password is wiped and the method returns with
							// the entry written to the file.
							ByteOps.wipeChars(new char[][]{password});
							return;
						}

						// Reached when building the key, setting the entry or fetching the store
						// password failed, so no password array exists on this path.
						password = null;
					}

					// writeError is rethrown here so that the output can be closed first. A close
					// failure is attached to writeError through a one-Throwable method of
					// Throwable, so both problems travel together.
					try
					{
						throw writeError;
					}
					catch (Throwable primary)
					{
						if (fos != null)
						{
							final int before = opCounter;
							final int mixed = (before & 0x61) + (before | 0x61);
							stateCounter = mixed % 128;
							final int mixedParity = mixed % 2;

							try
							{
								final byte code = (byte) (stringOffset & 0x1e);
								final Class<?> outputType = Class.forName(decodeName(code, (short) -stringBytes[35], stringBytes[0]));
								final byte methodCode = stringBytes[74];
								outputType.getMethod(decodeName(methodCode, (short) (methodCode ^ 0x94 | methodCode & 0x94), stringBytes[21]), (Class<?>[]) null)
										.invoke(fos, (Object[]) null);
							}
							catch (Throwable closeError)
							{
								Throwable suppressed;

								unwrapped:
								{
									Throwable target;
									try
									{
										target = (Throwable) Throwable.class
												.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
												.invoke(closeError, (Object[]) null);
									}
									catch (Throwable lookupError)
									{
										try
										{
											final Throwable cause = lookupError.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw lookupError;
										}
										catch (Throwable rethrown)
										{
											suppressed = rethrown;
											break unwrapped;
										}
									}
									try
									{
										if (target != null)
										{
											throw target;
										}
										throw closeError;
									}
									catch (Throwable rethrown)
									{
										suppressed = rethrown;
									}
								}

								try
								{
									final Object[] args = {suppressed};
									final byte code = dataBytes[55];
									Throwable.class.getMethod(decryptBytes(code, (byte) (code + 2), dataBytes[14]), Throwable.class)
											.invoke(writeError, args);
								}
								catch (Throwable t)
								{
									try
									{
										final Throwable cause = t.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw t;
									}
									catch (Exception e)
									{
										break saveFailed;
									}
									catch (Throwable err)
									{
										pending = err;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}
								}
							}
						}

						// After the close, an Exception as the main failure ends at the code 10603
						// exception, and any other Throwable is rethrown once password is wiped.
						try
						{
							throw primary;
						}
						catch (Exception e)
						{
							break saveFailed;
						}
						catch (Throwable err)
						{
							pending = err;
						}
					}

					ByteOps.wipeChars(new char[][]{password});
					throw pending;
				}

				try
				{
					// Failures to open, write or close the output that are Exceptions end here
					// with code 10603.
					throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10603);
				}
				catch (Throwable t)
				{
					pending = t;
				}

				ByteOps.wipeChars(new char[][]{password});
				throw pending;
			}

			// Handles a failure from loading the store or from the entry call. The input stream is
			// closed first, and any close failure is attached to failure before the main failure
			// is mapped.
			try
			{
				throw failure;
			}
			catch (Throwable primary)
			{
				suppressedAdded:
				{
					if (fis != null)
					{
						final int first = opCounter + 4 - 1;
						final int firstValue = stateCounter = first % 128;
						final int firstParity = first % 2;
						final int second = firstValue + 74 - 1;
						opCounter = second % 128;
						final int secondParity = second % 2;

						try
						{
							final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
							final byte code = stringBytes[74];
							streamType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
									.invoke(fis, (Object[]) null);
						}
						catch (Throwable closeError)
						{
							Throwable suppressed;

							unwrapped:
							{
								Throwable target;
								try
								{
									target = (Throwable) Throwable.class
											.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
											.invoke(closeError, (Object[]) null);
								}
								catch (Throwable lookupError)
								{
									try
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									catch (Throwable rethrown)
									{
										suppressed = rethrown;
										break unwrapped;
									}
								}
								try
								{
									if (target != null)
									{
										throw target;
									}
									throw closeError;
								}
								catch (Throwable rethrown)
								{
									suppressed = rethrown;
								}
							}

							try
							{
								final Object[] args = {suppressed};
								final byte code = dataBytes[55];
								Throwable.class.getMethod(decryptBytes(code, (byte) (code + 2), dataBytes[14]), Throwable.class)
										.invoke(failure, args);
								break suppressedAdded;
							}
							catch (Throwable t)
							{
								try
								{
									final Throwable cause = t.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw t;
								}
								catch (Exception e)
								{
									break failed;
								}
							}
						}

						final int last = stateCounter;
						final int lastMixed = ((last | 0x41) << 1) - (last ^ 0x41);
						opCounter = lastMixed % 128;
						final int lastParity = lastMixed % 2;
					}
				}

				// An Exception as the main failure is dropped here and replaced by the code 10602
				// exception below; any other Throwable propagates as it is.
				try
				{
					throw primary;
				}
				catch (Exception e)
				{
				}
			}
		}

		// Shared end for Exceptions while opening, loading or closing the input: the caller gets
		// code 10602 whatever the underlying cause.
		throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10602);
	}

	/**
	 * Check for entry in KeyStore by its identifier
	 * 
	 * @param entryIdentifier String
	 * @return boolean true if contains entry with given identifier, false if not
	 */
	@SneakyThrows
	public boolean containsEntry(final String entryIdentifier) 
	{
		// A null identifier is rejected with code 10309, while an empty one is passed on to the
		// store.
		if (entryIdentifier == null)
		{
			throw new SecureException(decryptString(0, 46, '\u5888').intern(), 10309);
		}

		failed:
		{
			FileInputStream fis;

			try
			{
				try
				{
					// Opens the file for reading with the same call as storeEntry; an Exception
					// here ends at the code 10602 exception.
					final Object[] args = {alias};
					final byte code = (byte) (dataBytes[39] - 1);
					fis = (FileInputStream) Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
							.getMethod(decryptBytes(dataBytes[55], (byte) (dataBytes[27] + 1), (byte) (dataBytes[39] - 1)),
									String.class)
							.invoke(context, args);
				}
				catch (Throwable t)
				{
					final Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
			}
			catch (Exception e)
			{
				break failed;
			}

			Throwable failure;

			opened:
			{
				KeyStore ks;

				try
				{
					ks = openKeyStore(fis);
				}
				catch (Throwable t)
				{
					failure = t;
					break opened;
				}

				final int counter = stateCounter;
				final int step = counter + 38 - 1;
				opCounter = step % 128;
				final int parity = step % 2;
				final int mixed = (counter ^ 0x3d) + ((counter & 0x3d) << 1);
				opCounter = mixed % 128;
				final int mixedParity = mixed % 2;

				boolean containsAlias;
				int marker;

				try
				{
					// The answer comes from a one-String, Boolean-returning method of the store
					// class, called on ks with the identifier. marker records whether the stream
					// must be closed: 29 when fis is non-null, 94 otherwise.
					final Object[] args = {entryIdentifier};
					containsAlias = (Boolean) Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
							.getMethod(decodeName(stringBytes[0], (short) -stringBytes[93], stringBytes[21]), String.class)
							.invoke(ks, args);
					marker = fis != null ? 29 : 94;
				}
				catch (Throwable t)
				{
					Throwable target;
					try
					{
						target = (Throwable) Throwable.class
								.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
								.invoke(t, (Object[]) null);
					}
					catch (Throwable lookupError)
					{
						try
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						catch (Throwable rethrown)
						{
							failure = rethrown;
							break opened;
						}
					}
					try
					{
						if (target != null)
						{
							throw target;
						}
						throw t;
					}
					catch (Throwable rethrown)
					{
						failure = rethrown;
						break opened;
					}
				}

				// The stream is closed before the answer is returned. A close Exception discards
				// the answer and ends at the code 10602 exception.
				if (marker == 29)
				{
					final int before = stateCounter;
					final int closeStep = (before ^ 0x53) + ((before & 0x53) << 1);
					opCounter = closeStep % 128;
					final int closeParity = closeStep % 2;

					try
					{
						final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
						final byte code = stringBytes[74];
						streamType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
								.invoke(fis, (Object[]) null);
					}
					catch (Throwable t)
					{
						Throwable target;
						try
						{
							target = (Throwable) Throwable.class
									.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
									.invoke(t, (Object[]) null);
						}
						catch (Throwable lookupError)
						{
							try
							{
								final Throwable cause = lookupError.getCause();
								if (cause != null)
								{
									throw cause;
								}
								throw lookupError;
							}
							catch (Exception e)
							{
								break failed;
							}
						}
						try
						{
							if (target != null)
							{
								throw target;
							}
							throw t;
						}
						catch (Exception e)
						{
							break failed;
						}
					}
				}

				// The result is returned only after a non-null stream has been closed without
				// error.
				return containsAlias;
			}

			// Load or lookup failure: the stream is closed and any close failure is attached to
			// failure. Then an Exception becomes code 10602, and other Throwables propagate.
			try
			{
				throw failure;
			}
			catch (Throwable primary)
			{
				suppressedAdded:
				{
					if (fis != null)
					{
						final int step = stateCounter + 90 - 1;
						opCounter = step % 128;
						final int parity = step % 2;

						try
						{
							final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
							final byte code = stringBytes[74];
							streamType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
									.invoke(fis, (Object[]) null);
						}
						catch (Throwable closeError)
						{
							Throwable suppressed;

							unwrapped:
							{
								Throwable target;
								try
								{
									target = (Throwable) Throwable.class
											.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
											.invoke(closeError, (Object[]) null);
								}
								catch (Throwable lookupError)
								{
									try
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									catch (Throwable rethrown)
									{
										suppressed = rethrown;
										break unwrapped;
									}
								}
								try
								{
									if (target != null)
									{
										throw target;
									}
									throw closeError;
								}
								catch (Throwable rethrown)
								{
									suppressed = rethrown;
								}
							}

							try
							{
								final Object[] args = {suppressed};
								final byte code = dataBytes[55];
								Throwable.class.getMethod(decryptBytes(code, (byte) (code + 2), dataBytes[14]), Throwable.class)
										.invoke(failure, args);
								break suppressedAdded;
							}
							catch (Throwable t)
							{
								try
								{
									final Throwable cause = t.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw t;
								}
								catch (Exception e)
								{
									break failed;
								}
							}
						}

						final int last = opCounter;
						final int lastMixed = (last & 0xd) + (last | 0xd);
						stateCounter = lastMixed % 128;
						final int lastParity = lastMixed % 2;
					}
				}

				try
				{
					throw primary;
				}
				catch (Exception e)
				{
				}
			}
		}

		throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10602);
	}

	/**
	 * Load the raw key bytes of the entry with the provided identifier
	 * 
	 * @param entryIdentifier String
	 * @return byte[]
	 */
	@SneakyThrows
	public byte[] loadEntry(final String entryIdentifier) 
	{	
		// startParity, opCounter + 37, picks how the existence check is made. With opCounter 63
		// the sum is 100, which is even, so the answer of containsEntry selects found or missing
		// directly.
		final int start = opCounter + 38 - 1;
		stateCounter = start % 128;
		final int startParity = start % 2;

		lookupFailed:
		{
			missing:
			{
				found:
				{
					boolean exists;

					try
					{
						if (startParity == 0)
						{
							if (containsEntry(entryIdentifier))
							{
								break found;
							}
							break missing;
						}

						exists = containsEntry(entryIdentifier);
					}
					catch (Exception e)
					{
						// An Exception from containsEntry ends at the code 10604 exception, the
						// same code a missing entry gets.
						break lookupFailed;
					}

					try
					{
						int fault = 88 / 0;
					}
					catch (Exception e)
					{
						break lookupFailed;
					}

					if (!exists)
					{
						break missing;
					}
				}

				// Reached only for an existing entry, after containsEntry has already opened and
				// closed the file once.
				final int openStep = stateCounter + 94 - 1;
				opCounter = openStep % 128;
				final int openParity = openStep % 2;

				// password starts as null so that every exit can pass it to wipeChars, whether or
				// not the entry password was built.
				char[] password = null;
				Throwable pending;

				loadFailed:
				{
					FileInputStream fis;

					try
					{
						try
						{
							final Object[] args = {alias};
							final byte code = (byte) (dataBytes[39] - 1);
							// Opens the file for reading as containsEntry does. An Exception ends
							// at the code 10605 exception; other Throwables are rethrown after
							// password is wiped.
							fis = (FileInputStream) Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
									.getMethod(decryptBytes(dataBytes[55], (byte) (dataBytes[27] + 1), (byte) (dataBytes[39] - 1)),
											String.class)
									.invoke(context, args);
						}
						catch (Throwable t)
						{
							final Throwable cause = t.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw t;
						}
					}
					catch (Exception e)
					{
						break loadFailed;
					}
					catch (Throwable t)
					{
						pending = t;
						ByteOps.wipeChars(new char[][]{password});
						throw pending;
					}

					Throwable failure;

					keyFailed:
					{
						KeyStore ks;

						try
						{
							ks = openKeyStore(fis);
							// Here password is the entry password, saltA XOR saltB, matching
							// buildProtection. The store itself was already loaded by openKeyStore
							// with the store password.
							final byte[] keyMaterial = ByteOps.xor(saltA, saltB);
							password = ByteOps.toChars(keyMaterial);
							ByteOps.fillMinusOne(keyMaterial);
						}
						catch (Throwable t)
						{
							failure = t;
							break keyFailed;
						}

						final int readStep = stateCounter + 54 - 1;
						opCounter = readStep % 128;
						final int readParity = readStep % 2;

						Object storedEntry;

						try
						{
							// Fetches the stored entry through a (String, char[]) method of the
							// store class, using the identifier and the entry password; the result
							// is kept only as an Object.
							final Object[] args = {entryIdentifier, password};
							storedEntry = Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
									.getMethod(decodeName(stringBytes[40], stringBytes[27], stringBytes[137]), String.class, char[].class)
									.invoke(ks, args);
						}
						catch (Throwable t)
						{
							Throwable target;
							try
							{
								target = (Throwable) Throwable.class
										.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
										.invoke(t, (Object[]) null);
							}
							catch (Throwable lookupError)
							{
								try
								{
									final Throwable cause = lookupError.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw lookupError;
								}
								catch (Throwable rethrown)
								{
									failure = rethrown;
									break keyFailed;
								}
							}
							try
							{
								if (target != null)
								{
									throw target;
								}
								throw t;
							}
							catch (Throwable rethrown)
							{
								failure = rethrown;
								break keyFailed;
							}
						}

						final int keyStep = opCounter + 80 - 1;
						final int keyValue = keyStep % 128;
						stateCounter = keyValue;
						final int keyParity = keyStep % 2;
						final int encodeStep = (keyValue & 0x67) + (keyValue | 0x67);
						opCounter = encodeStep % 128;
						final int encodeParity = encodeStep % 2;

						byte[] keyBytes;
						int hasStream;

						try
						{
							// The raw key bytes come from a no-argument, byte[]-returning method
							// of the class that decodeName names with the same arguments as the
							// key class in storeEntry, called on the stored entry. hasStream
							// records whether fis must be closed.
							keyBytes = (byte[]) Class.forName(decodeName((byte) -stringBytes[67], (short) -stringBytes[33], stringBytes[0]))
									.getMethod(decodeName(stringBytes[30], stringBytes[28], stringBytes[137]), (Class<?>[]) null)
									.invoke(storedEntry, (Object[]) null);
							hasStream = fis != null ? 1 : 0;
						}
						catch (Throwable t)
						{
							Throwable target;
							try
							{
								target = (Throwable) Throwable.class
										.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
										.invoke(t, (Object[]) null);
							}
							catch (Throwable lookupError)
							{
								try
								{
									final Throwable cause = lookupError.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw lookupError;
								}
								catch (Throwable rethrown)
								{
									failure = rethrown;
									break keyFailed;
								}
							}
							try
							{
								if (target != null)
								{
									throw target;
								}
								throw t;
							}
							catch (Throwable rethrown)
							{
								failure = rethrown;
								break keyFailed;
							}
						}

						// Closes the input before returning the key. A close Exception ends at the
						// code 10605 exception; other Throwables are rethrown after password is
						// wiped.
						if (hasStream != 0)
						{
							final int before = stateCounter;
							final int mixed = (before ^ 0x75) + ((before & 0x75) << 1);
							final int current = mixed % 128;
							opCounter = current;
							final int mixedParity = mixed % 2;
							final int shifted = (current ^ 0x3f) + ((current & 0x3f) << 1);
							stateCounter = shifted % 128;
							final int shiftedParity = shifted % 2;
							final int next = current + 23;
							stateCounter = next % 128;
							final int nextParity = next % 2;

							try
							{
								final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
								final byte code = stringBytes[74];
								streamType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
										.invoke(fis, (Object[]) null);
							}
							catch (Throwable t)
							{
								Throwable target;
								try
								{
									target = (Throwable) Throwable.class
											.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
											.invoke(t, (Object[]) null);
								}
								catch (Throwable lookupError)
								{
									try
									{
										final Throwable cause = lookupError.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw lookupError;
									}
									catch (Exception e)
									{
										break loadFailed;
									}
									catch (Throwable err)
									{
										pending = err;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}
								}
								if (target != null)
								{
									try
									{
										throw target;
									}
									catch (Exception e)
									{
										break loadFailed;
									}
									catch (Throwable err)
									{
										pending = err;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}
								}
								try
								{
									throw t;
								}
								catch (Exception e)
								{
									break loadFailed;
								}
								catch (Throwable err)
								{
									pending = err;
									ByteOps.wipeChars(new char[][]{password});
									throw pending;
								}
							}
						}

						// The entry password is wiped before the key bytes are returned, and the
						// returned array belongs to the caller.
						ByteOps.wipeChars(new char[][]{password});
						return keyBytes;
					}

					// Load, fetch or key-extraction failure: the stream is closed and any close
					// failure attached before the main failure is mapped, and an Exception then
					// becomes code 10605.
					try
					{
						throw failure;
					}
					catch (Throwable primary)
					{
						if (fis != null)
						{
							final int step = stateCounter + 56 - 1;
							opCounter = step % 128;
							final int parity = step % 2;

							try
							{
								final Class<?> streamType = Class.forName(decodeName(stringBytes[71], (short) (stringOffset & 0x1ee), stringBytes[0]));
								final byte code = stringBytes[74];
								streamType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
										.invoke(fis, (Object[]) null);
							}
							catch (Throwable closeError)
							{
								Throwable suppressed;

								unwrapped:
								{
									Throwable target;
									try
									{
										target = (Throwable) Throwable.class
												.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
												.invoke(closeError, (Object[]) null);
									}
									catch (Throwable lookupError)
									{
										try
										{
											final Throwable cause = lookupError.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw lookupError;
										}
										catch (Throwable rethrown)
										{
											suppressed = rethrown;
											break unwrapped;
										}
									}
									try
									{
										if (target != null)
										{
											throw target;
										}
										throw closeError;
									}
									catch (Throwable rethrown)
									{
										suppressed = rethrown;
									}
								}

								try
								{
									final Object[] args = {suppressed};
									final byte code = dataBytes[55];
									Throwable.class.getMethod(decryptBytes(code, (byte) (code + 2), dataBytes[14]), Throwable.class)
											.invoke(failure, args);
								}
								catch (Throwable t)
								{
									try
									{
										final Throwable cause = t.getCause();
										if (cause != null)
										{
											throw cause;
										}
										throw t;
									}
									catch (Exception e)
									{
										break loadFailed;
									}
									catch (Throwable err)
									{
										pending = err;
										ByteOps.wipeChars(new char[][]{password});
										throw pending;
									}
								}
							}
						}

						try
						{
							throw primary;
						}
						catch (Exception e)
						{
							break loadFailed;
						}
						catch (Throwable err)
						{
							pending = err;
						}
					}

					ByteOps.wipeChars(new char[][]{password});
					throw pending;
				}

				try
				{
					throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10605);
				}
				catch (Throwable t)
				{
					pending = t;
				}

				ByteOps.wipeChars(new char[][]{password});
				throw pending;
			}

			// Missing entry: the not-found exception built here is dropped when caught as an
			// Exception, so the caller gets the code 10604 exception below.
			try
			{
				throw new SecureException(decryptString(128, 19, '\ubfb5').intern());
			}
			catch (Exception e)
			{
			}
		}

		throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10604);
	}

	/**
	 * Load the KeyStore from the provided FileInputStream
	 * 
	 * @param fis FileInputStream
	 * @return KeyStore
	 */
	@SneakyThrows
	private KeyStore openKeyStore(final FileInputStream fis) 
	{		
		final int start = opCounter + 47;
		stateCounter = start % 128;
		final int startParity = start % 2;

		char[] password = null;
		Throwable failure;

		rethrow:
		{
			openFailed:
			{
				String storeType;

				try
				{
					// The store type name is the three chars at 46 of the char table. An Exception
					// while building it ends at the code 10601 exception.
					storeType = decryptString(46, 3, '\0').intern();
				}
				catch (Exception e)
				{
					break openFailed;
				}
				catch (Throwable t)
				{
					failure = t;
					break rethrow;
				}

				final int before = opCounter;
				final int mixed = (before & 0x75) + (before | 0x75);
				stateCounter = mixed % 128;
				final int mixedParity = mixed % 2;

				KeyStore keystore;

				try
				{
					final Object[] args = {storeType};
					// Creates the store object through a static one-String factory method of the
					// store class, which is why invoke gets null as its target.
					keystore = (KeyStore) Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
							.getMethod(decodeName((byte) -stringBytes[39], (short) 139, stringBytes[137]), String.class)
							.invoke(null, args);
				}
				catch (Throwable t)
				{
					Throwable target;
					try
					{
						target = (Throwable) Throwable.class
								.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
								.invoke(t, (Object[]) null);
					}
					catch (Throwable lookupError)
					{
						try
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						catch (Exception e)
						{
							break openFailed;
						}
						catch (Throwable err)
						{
							failure = err;
							break rethrow;
						}
					}
					try
					{
						if (target != null)
						{
							throw target;
						}
						throw t;
					}
					catch (Exception e)
					{
						break openFailed;
					}
					catch (Throwable err)
					{
						failure = err;
						break rethrow;
					}
				}

				try 
				{
					// The store password, saltA XOR saltC, is fetched only after the store object
					// exists, and it is wiped on every path out of this method.
					password = loadPassword();
				}
				catch (Exception e) 
				{
					break openFailed;
				}
				catch (Throwable t)
				{
					failure = t;
					break rethrow;
				}

				final int loadStep = opCounter + 5;
				stateCounter = loadStep % 128;
				final int loadParity = loadStep % 2;

				try
				{
					// Loads fis into the store through an (InputStream, char[]) method with the
					// store password. The stream is left open, and the calling method closes it.
					final Object[] args = {fis, password};
					final Class<?> storeClass = Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]));
					final byte code = stringBytes[27];
					storeClass.getMethod(decodeName(code, (short) (code ^ 0x7e | code & 0x7e), (byte) -stringBytes[39]),
							InputStream.class, char[].class)
							.invoke(keystore, args);
				}
				catch (Throwable t)
				{
					Throwable target;
					try
					{
						target = (Throwable) Throwable.class
								.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
								.invoke(t, (Object[]) null);
					}
					catch (Throwable lookupError)
					{
						try
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						catch (Exception e)
						{
							break openFailed;
						}
						catch (Throwable err)
						{
							failure = err;
							ByteOps.wipeChars(new char[][]{password});
							throw failure;
						}
					}
					try
					{
						if (target != null)
						{
							throw target;
						}
						throw t;
					}
					catch (Exception e)
					{
						break openFailed;
					}
					catch (Throwable err)
					{
						failure = err;
					}
					ByteOps.wipeChars(new char[][]{password});
					throw failure;
				}

				ByteOps.wipeChars(new char[][]{password});

				final int doneStep = stateCounter + 10 - 1;
				opCounter = doneStep % 128;
				final int doneParity = doneStep % 2;

				return keystore;
			}

			try
			{
				// Every Exception on the way out ends here as code 10601; callers then treat it as
				// their own load failure and map it to their own codes.
				throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10601);
			}
			catch (Throwable t)
			{
				failure = t;
			}
		}

		// Non-Exception Throwables skip the code and are rethrown here after the password is
		// wiped.
		ByteOps.wipeChars(new char[][]{password});
		throw failure;
	}

	/**
	 * Check to see if keystore is ready to use
	 * 
	 * @return boolean
	 */
	@SneakyThrows
	public boolean isReady() 
	{
		// a2 = stateCounter + 57 goes to opCounter; with stateCounter 0 it is 57, which is odd, so
		// the first branch runs and its answer is returned.
		final int a = stateCounter;
		final int a2 = ((a | 57) << 1) - (a ^ 57);
		opCounter = a2 % 128;

		if (a2 % 2 != 0)
		{
			try
			{
				// The answer comes from a one-String, Boolean-returning method of the context's
				// class, called with the alias; the store itself is not opened or loaded.
				final Object[] methodArgs = {alias};
				final byte code = (byte) (dataBytes[39] - 1);
				return (Boolean) Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
						.getMethod(decryptBytes(dataBytes[44], (byte) (dataBytes[39] - 1), dataBytes[38]), String.class)
						.invoke(context, methodArgs);
			}
			catch(Throwable t)
			{
				Throwable targetEx;
				targetEx = t.getCause();
				
				if(targetEx != null)
				{
					throw targetEx;
				}
				else
				{
					throw t;
				}
			}
		}

		try
		{
			final Object[] methodArgs = {alias};
			final byte code = (byte) (dataBytes[39] - 1);
			((Boolean) Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
					.getMethod(decryptBytes(dataBytes[44], (byte) (dataBytes[39] - 1), dataBytes[38]), String.class)
					.invoke(context, methodArgs)).booleanValue();
		}
		catch(Throwable t)
		{
			Throwable targetEx;
			targetEx = t.getCause();
			
			if(targetEx != null)
			{
				throw targetEx;
			}
			else
			{
				throw t;
			}
		}

		try
		{
			throw null;
		}
		catch(Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Create a new KeyStore, optionally holding one secret key entry, and write it out
	 * 
	 * @param symmetricPassword String
	 * @param keyMaterial byte[]
	 */
	@SneakyThrows
	public void writeKeyStore(final String symmetricPassword, final byte[] keyMaterial) 
	{	
		// Exceptions raised before the output is opened end at the code 10606 exception at the
		// bottom of the method.
		openFailed:
		{
			String storeType;

			try
			{
				storeType = decryptString(46, 3, '\0').intern();
			}
			catch (Exception e)
			{
				break openFailed;
			}

			final int a = opCounter;
			final int a2 = ((a | 61) << 1) - (a ^ 61);
			stateCounter = a2 % 128;
			final int b = a2 % 2;

			Object keystore;

			try
			{
				final Object[] args = {storeType};
				keystore = Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
						.getMethod(decodeName((byte) -stringBytes[39], (short) 139, stringBytes[137]), String.class)
						.invoke(null, args);
			}
			catch (Throwable t)
			{
				Throwable target;
				try
				{
					target = (Throwable) Throwable.class
							.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
							.invoke(t, (Object[]) null);
				}
				catch (Throwable lookupError)
				{
					try
					{
						final Throwable cause = lookupError.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw lookupError;
					}
					catch (Exception e)
					{
						break openFailed;
					}
				}
				try
				{
					if (target != null)
					{
						throw target;
					}
					throw t;
				}
				catch (Exception e)
				{
					break openFailed;
				}
			}

			char[] password;

			try
			{
				// The store password is fetched before the store is filled, and it is wiped on the
				// paths that reach the output.
				password = loadPassword();
			}
			catch (Exception e)
			{
				break openFailed;
			}

			final int loadStep = stateCounter + 16 - 1;
			opCounter = loadStep % 128;
			final int loadParity = loadStep % 2;

			int marker;

			try
			{
				// The (InputStream, char[]) method that openKeyStore uses to read the file is
				// called here with a null stream, so nothing is read from disk and the store is
				// written out new below. marker is 93 when symmetricPassword is given and 25 when
				// it is not.
				final Object[] args = {null, password};
				final Class<?> storeClass = Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]));
				final byte code = stringBytes[27];
				storeClass.getMethod(decodeName(code, (short) (code ^ 0x7e | code & 0x7e), (byte) -stringBytes[39]),
						InputStream.class, char[].class)
						.invoke(keystore, args);
				marker = symmetricPassword != null ? 93 : 25;
			}
			catch (Throwable t)
			{
				Throwable target;
				try
				{
					target = (Throwable) Throwable.class
							.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
							.invoke(t, (Object[]) null);
				}
				catch (Throwable lookupError)
				{
					try
					{
						final Throwable cause = lookupError.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw lookupError;
					}
					catch (Exception e)
					{
						break openFailed;
					}
				}
				try
				{
					if (target != null)
					{
						throw target;
					}
					throw t;
				}
				catch (Exception e)
				{
					break openFailed;
				}
			}

			try
			{
				// An entry is added only when symmetricPassword is non-null and keyMaterial is
				// neither null nor empty; otherwise the store is written without adding an entry.
				// symmetricPassword serves as the entry identifier, and the algorithm is the
				// three-char name at 147.
				if (marker == 93 && !ByteOps.isNullOrEmpty(keyMaterial))
				{
					final String symmetAlias = decryptString(147, 3, '\u13b4').intern();
					SecretKey key;
					try
					{
						final Object[] args = {keyMaterial, symmetAlias};
						key = (SecretKey) Class.forName(decodeName((byte) -stringBytes[67], (short) -stringBytes[33], stringBytes[0]))
								.getDeclaredConstructor(byte[].class, String.class)
								.newInstance(args);
					}
					catch (Throwable t)
					{
						Throwable target;
						try
						{
							target = (Throwable) Throwable.class
									.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
									.invoke(t, (Object[]) null);
						}
						catch (Throwable lookupError)
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						if (target != null)
						{
							throw target;
						}
						throw t;
					}

					final KeyStore.SecretKeyEntry skEntry = new KeyStore.SecretKeyEntry(key);
					// The entry is protected with buildProtection, saltA XOR saltB, the same
					// password loadEntry passes when it fetches an entry.
					final KeyStore.ProtectionParameter entryPassword = buildProtection();

					try
					{
						final Object[] args = {symmetricPassword, skEntry, entryPassword};
						Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
								.getMethod(decodeName(stringBytes[70], (short) 153, stringBytes[27]),
										String.class, KeyStore.Entry.class, KeyStore.ProtectionParameter.class)
								.invoke(keystore, args);
					}
					catch (Throwable t)
					{
						Throwable target;
						try
						{
							target = (Throwable) Throwable.class
									.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
									.invoke(t, (Object[]) null);
						}
						catch (Throwable lookupError)
						{
							final Throwable cause = lookupError.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw lookupError;
						}
						if (target != null)
						{
							throw target;
						}
						throw t;
					}
				}
			}
			catch (Exception e)
			{
				break openFailed;
			}

			// outputParity, stateCounter + 93, picks the int passed with the alias when the output
			// is opened: 0 on an odd sum, 1 on an even one.
			final int outputStep = stateCounter + 94 - 1;
			opCounter = outputStep % 128;
			final int outputParity = outputStep % 2;

			Throwable pending;

			rethrow:
			{
				saveFailed:
				{
					Object fos;

					try
					{
						if (outputParity != 0)
						{
							try
							{
								final Object[] methodArgs = {alias, 0};
								final byte code = (byte) (dataBytes[39] - 1);
								fos = Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
										.getMethod(decryptBytes(dataBytes[33], (byte) (dataBytes[29] - 1), (byte) (dataBytes[39] - 1)),
												String.class, int.class)
										.invoke(context, methodArgs);
							}
							catch(Throwable t)
							{
								Throwable targetEx;
								targetEx = t.getCause();
								
								if(targetEx != null)
								{
									throw targetEx;
								}
								else
								{
									throw t;
								}
							}
						}
						else
						{
							try
							{
								final Object[] methodArgs = {alias, 1};
								final byte code = (byte) (dataBytes[39] - 1);
								fos = Class.forName(decryptBytes(code, (byte) (code | 0x42), dataBytes[14]))
										.getMethod(decryptBytes(dataBytes[33], (byte) (dataBytes[29] - 1), (byte) (dataBytes[39] - 1)),
												String.class, int.class)
										.invoke(context, methodArgs);
							}
							catch(Throwable t)
							{
								Throwable targetEx;
								targetEx = t.getCause();
								
								if(targetEx != null)
								{
									throw targetEx;
								}
								else
								{
									throw t;
								}
							}
						}
					}
					catch (Exception e)
					{
						// An Exception while opening the output ends at the code 10602 exception;
						// other Throwables are rethrown after the password is wiped.
						break saveFailed;
					}
					catch (Throwable t)
					{
						pending = t;
						break rethrow;
					}

					final int before = stateCounter;
					final int mixed = (before & 0x77) + (before | 0x77);
					opCounter = mixed % 128;
					final int mixedParity = mixed % 2;

					int hasOutput;

					try
					{
						// Writes the store to fos with the store password; hasOutput records
						// whether fos must be closed.
						final Object[] args = {fos, password};
						Class.forName(decodeName(stringBytes[32], (short) 79, stringBytes[0]))
								.getMethod(decodeName(stringBytes[74], (short) (stringOffset + 6 - 1), stringBytes[27]),
										OutputStream.class, char[].class)
								.invoke(keystore, args);
						hasOutput = fos != null ? 1 : 0;
					}
					catch (Throwable t)
					{
						Throwable writeError;

						unwrapped:
						{
							Throwable target;
							try
							{
								target = (Throwable) Throwable.class
										.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
										.invoke(t, (Object[]) null);
							}
							catch (Throwable lookupError)
							{
								try
								{
									final Throwable cause = lookupError.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw lookupError;
								}
								catch (Throwable rethrown)
								{
									writeError = rethrown;
									break unwrapped;
								}
							}
							try
							{
								if (target != null)
								{
									throw target;
								}
								throw t;
							}
							catch (Throwable rethrown)
							{
								writeError = rethrown;
							}
						}

						// On a write failure the output is closed and any close failure attached
						// to writeError before the main failure is mapped; an Exception then
						// becomes code 10602.
						try
						{
							throw writeError;
						}
						catch (Throwable primary)
						{
							suppressedDone:
							{
								if (fos != null)
								{
									final int closeBefore = stateCounter;
									final int closeStep = (closeBefore ^ 0x13) + ((closeBefore & 0x13) << 1);
									opCounter = closeStep % 128;

									Throwable suppressed;

									closed:
									{
										if (closeStep % 2 != 0)
										{
											try
											{
												final byte code = (byte) (stringOffset & 0x1e);
												final Class<?> outputType = Class.forName(decodeName(code, (short) -stringBytes[35], stringBytes[0]));
												final byte methodCode = stringBytes[74];
												outputType.getMethod(decodeName(methodCode, (short) (methodCode ^ 0x94 | methodCode & 0x94), stringBytes[21]), (Class<?>[]) null)
														.invoke(fos, (Object[]) null);
												break suppressedDone;
											}
											catch (Throwable closeError)
											{
												Throwable closeTarget;
												try
												{
													closeTarget = (Throwable) Throwable.class
															.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
															.invoke(closeError, (Object[]) null);
												}
												catch (Throwable closeLookupError)
												{
													try
													{
														final Throwable cause = closeLookupError.getCause();
														if (cause != null)
														{
															throw cause;
														}
														throw closeLookupError;
													}
													catch (Throwable rethrown)
													{
														suppressed = rethrown;
														break closed;
													}
												}
												try
												{
													if (closeTarget != null)
													{
														throw closeTarget;
													}
													throw closeError;
												}
												catch (Throwable rethrown)
												{
													suppressed = rethrown;
												}
											}
										}
										else
										{
											try
											{
												throw null;
											}
											catch (Throwable nullError)
											{
												suppressed = nullError;
											}
										}
									}

									try
									{
										final Object[] args = {suppressed};
										final byte code = dataBytes[55];
										Throwable.class.getMethod(decryptBytes(code, (byte) (code + 2), dataBytes[14]), Throwable.class)
												.invoke(writeError, args);
									}
									catch (Throwable addError)
									{
										try
										{
											final Throwable cause = addError.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw addError;
										}
										catch (Exception e)
										{
											break saveFailed;
										}
										catch (Throwable err)
										{
											pending = err;
											break rethrow;
										}
									}
								}
							}

							try
							{
								throw primary;
							}
							catch (Exception e)
							{
								break saveFailed;
							}
							catch (Throwable err)
							{
								pending = err;
								break rethrow;
							}
						}
					}

					// Closes the output after a good write; a close Exception ends at the code
					// 10602 exception.
					if (hasOutput != 0)
					{
						final int closeBefore = opCounter;
						final int closeStep = ((closeBefore | 0x31) << 1) - (closeBefore ^ 0x31);
						stateCounter = closeStep % 128;
						final int closeParity = closeStep % 2;

						try
						{
							final Class<?> outputType = Class.forName(decodeName((byte) (stringOffset & 0x1e), (short) -stringBytes[35], stringBytes[0]));
							final byte code = stringBytes[74];
							outputType.getMethod(decodeName(code, (short) (code ^ 0x94 | code & 0x94), stringBytes[21]), (Class<?>[]) null)
									.invoke(fos, (Object[]) null);
						}
						catch (Throwable t)
						{
							Throwable target;
							try
							{
								target = (Throwable) Throwable.class
										.getMethod(decryptBytes(dataBytes[71], (byte) (dataBytes[54] - 1), dataBytes[59]), (Class<?>[]) null)
										.invoke(t, (Object[]) null);
							}
							catch (Throwable lookupError)
							{
								try
								{
									final Throwable cause = lookupError.getCause();
									if (cause != null)
									{
										throw cause;
									}
									throw lookupError;
								}
								catch (Exception e)
								{
									break saveFailed;
								}
								catch (Throwable err)
								{
									pending = err;
									break rethrow;
								}
							}
							try
							{
								if (target != null)
								{
									throw target;
								}
								throw t;
							}
							catch (Exception e)
							{
								break saveFailed;
							}
							catch (Throwable err)
							{
								pending = err;
								break rethrow;
							}
						}
					}

					// The store password is wiped once the output is closed.
					ByteOps.wipeChars(new char[][]{password});

					// endStep = opCounter + 0x5d goes to stateCounter, and an even sum returns
					// normally.
					final int endBefore = opCounter;
					final int endStep = ((endBefore | 0x5d) << 1) - (endBefore ^ 0x5d);
					stateCounter = endStep % 128;

					if (endStep % 2 == 0)
					{
						return;
					}

					try
					{
						throw null;
					}
					catch (Throwable t)
					{
						throw t;
					}
				}

				try
				{
					throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10602);
				}
				catch (Throwable t)
				{
					pending = t;
				}
			}

			ByteOps.wipeChars(new char[][]{password});
			throw pending;
		}

		throw new SecureException(decryptString(49, 79, '\ue89b').intern(), 10606);
	}

	/**
	 * Sets dataBytes and lookupCode; it runs first in the static block, so later helpers find
	 * dataBytes assigned.
	 */
	private static void initByteTables ()
	{
		dataBytes = new byte []{};
		lookupCode = 106;
	}

	/**
	 * Produces a string of 23 - index bytes. The first byte is 111 - alteration, and each
	 * following byte adds data[adjust] - 8 to the previous one, with adjust starting one past 69 -
	 * length. Byte arguments are widened to short and int at the call sites; for index 20 the
	 * result has three chars.
	 */
	private static String decryptBytes(final short index, final short length, final int alteration)
	{
	    final int value = 23 - index;
	    final byte[] data = dataBytes;
	    int offset = 111 - alteration;
	    int adjust = 69 - length;

	    final byte[] buf = new byte[value];
	    
	    if(data == null)
	    {
	    	offset = offset + value - 8;
	    }

	    int i = 0;
	    
	    while (true) 
	    {
	    	// buf keeps only the low 8 bits of the running sum, so the sum may grow past 127
	    	// without error.
	    	buf[i] = (byte)offset;

	    	if (++i == value)
	    	{
	    		// new String(bytes, 0) maps each byte to a char whose high byte is 0, so the
	    		// result is the Latin-1 reading of buf.
	    		return new String(buf, 0);
	    	}

	        ++adjust;
	        // For example, an offset of 100 and a data byte of 12 give 100 + 12 - 8 = 104 as the
	        // next byte.
	        offset = (offset + data[adjust] - 8);
	    }
	}

	/**
	 * Sets the table and the 64-bit multiplier that decryptString applies per position. The method
	 * is public, so a later call reassigns both statics for every instance.
	 */
	public static void initCharTables ()
	{
		charTable = new char []{};
		xorKey = -1787692385674836261L;
	}

	/**
	 * Chooses stringOffset by the parity of stateCounter + 51: 121 when the sum is even, 117 when
	 * it is odd. Both branches assign stringBytes the same way, and the method writes opCounter
	 * twice and leaves stateCounter alone.
	 */
	private static void initStringTables ()
	{
		int counter = stateCounter;
		final int step = counter + 51;
		opCounter = step % 128;

		final int offset;

		if (step % 2 == 0)
		{
			stringBytes = new byte []{};
			offset = 121;
		}
		else
		{
			stringBytes = new byte []{};
			offset = 117;
		}

		stringOffset = offset;

		counter += 63;
		opCounter = counter % 128;

		if (counter % 2 != 0)
		{
			// With stateCounter 0 the sum 63 is odd, and the method returns here.
			return;
		}

		try
		{
			throw null;
		}
		catch(Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Works like decryptBytes, but over stringBytes, with a running value that drops by next + 3
	 * per byte and a branch chosen by the parity of stateCounter + 3. It names the classes and
	 * methods the instance methods reach by reflection.
	 */
	private static String decodeName(final short len, final int xorOffset, final byte encCode) 
	{
		// Reads stateCounter and writes only opCounter, so decodeName calls with no other counter
		// update between them take the same branch.
		int len0 = stateCounter;
		final int step = len0 + 3;
		opCounter = step % 128;

		final byte[] data = stringBytes;
		final byte[] buff;
		int cursor;
		int value;
		int last;
		int i;

		if (step % 2 != 0)
		{
			// On this branch bytes 0 through len + 3 are filled, so len 5 gives nine bytes. The
			// first is 115 - encCode, and the first table byte read is at xorOffset + 4.
			cursor = xorOffset + 4;
			final int size = len + 4;
			value = 115 - encCode;
			buff = new byte[size];
			last = size - 1;
			i = 0;
		}
		else
		{
			cursor = xorOffset + 66;
			final int size = len + 35;
			value = 94 >> encCode;
			buff = new byte[size];
			last = size + 3;
			i = 1;
		}

		if (data == null)
		{
			len0 += 111;
			opCounter = len0 % 128;
			final int parity = len0 % 2;
			value = cursor++ + -value - 3;
		}

		while (true)
		{
			buff[i] = (byte) value;

			if (i == last)
			{
				return new String(buff, 0);
			}

			i++;
			final byte next = data[cursor];
			cursor++;
			// Each table byte, plus 3, is subtracted from the running value; with value 100 and
			// next 7 the next byte is 90.
			value = value + -next - 3;
		}
	}

    // Members its callers use (added from the callers).
    public void replaceEntry(String a0, byte[] a1) {
    }
    // End of the members added from the callers.
}
