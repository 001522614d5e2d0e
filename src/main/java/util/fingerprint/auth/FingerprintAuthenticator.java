package util.fingerprint.auth;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.gemalto.idp.mobile.authentication.mode.biofingerprint.BioFingerprintException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;

import unnamed.ContextHolder;
import unnamed.BitMath;
import unnamed.Identifiable;
import unnamed.IntMath;
import unnamed.CryptoObjectHolder;
import unnamed.OpenCloseListener;

import util.crypto.xtea.CharCipher;
import util.codec.Codec;
import util.auth.error.AuthFailure;
import util.auth.error.AuthFailure2;
import util.sdk.support.crypto.CryptoOptions.BiometricType;
import util.sdk.support.reflect.ReflectionHelper;

/**
 * Singleton that runs fingerprint key operations through a reflectively resolved delegate.
 */
public class FingerprintAuthenticator {
	
	private Object delegate = null;
	private static FingerprintAuthenticator instance;
	private static int tempIndex;
	private static int stateIndex;
	private static byte[] keyBytes = null;
	private static int keyIndex;
	private static char[] keyChars;
	private static char keyChar;
	
	static {
		initByteTables();
		stateIndex = 0;
		tempIndex = 1;
		initCharTables();
		instance = null;
		int current = tempIndex;
		int masked = current & 0x3d;
		int next = masked + (current ^ 0x3d | masked);
		stateIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}
	
	protected FingerprintAuthenticator() {
		try {
			Context context = ContextHolder.getContext();
			Object delegateObject;
			try {
				delegateObject = ((Class) ReflectionHelper.resolveClass(0, '\u0414', 12)).getMethod("", new Class[] { Context.class }).invoke(null, new Object[] { context });
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			this.delegate = delegateObject;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	private static String decodeString(String text, byte shift, int length) {
		Object source = text;
		if (text != null) {
			int next = tempIndex + 53;
			stateIndex = next % 128;
			int parity = next % 2;
			source = text.toCharArray();
		}
		char[] chars = (char[]) source;
		char[] alphabet = keyChars;
		char key = keyChar;
		char[] result = new char[length];
		if (length % 2 != 0) {
			length--;
			result[length] = (char) (chars[length] - shift);
		}
		if (length > 1) {
			int next = tempIndex + 21;
			stateIndex = next % 128;
			int pos;
			if (next % 2 != 0) {
				pos = 1;
			}
			else {
				pos = 0;
			}
			for (; pos < length; pos += 2) {
				int step = stateIndex + 121;
				tempIndex = step % 128;
				char first;
				char second;
				if (step % 2 == 0) {
					first = chars[pos];
					second = chars[pos + 0];
					if (first == second) {
						result[pos] = (char) (first - shift);
						result[pos + 1] = (char) (second - shift);
						continue;
					}
				}
				else {
					first = chars[pos];
					second = chars[pos + 1];
					if (first == second) {
						result[pos] = (char) (first - shift);
						result[pos + 1] = (char) (second - shift);
						continue;
					}
				}
				int firstRow = CharCipher.rowOf(first, key);
				int firstColumn = CharCipher.columnOf(first, key);
				int secondRow = CharCipher.rowOf(second, key);
				int secondColumn = CharCipher.columnOf(second, key);
				if (firstColumn == secondColumn) {
					int shiftedFirstRow = CharCipher.shift(firstRow, key);
					int shiftedSecondRow = CharCipher.shift(secondRow, key);
					int firstCell = CharCipher.cellAt(shiftedFirstRow, firstColumn, key);
					int secondCell = CharCipher.cellAt(shiftedSecondRow, secondColumn, key);
					result[pos] = alphabet[firstCell];
					result[pos + 1] = alphabet[secondCell];
				}
				else if (firstRow == secondRow) {
					int shiftedFirstColumn = CharCipher.shift(firstColumn, key);
					int shiftedSecondColumn = CharCipher.shift(secondColumn, key);
					int firstCell = CharCipher.cellAt(firstRow, shiftedFirstColumn, key);
					int secondCell = CharCipher.cellAt(secondRow, shiftedSecondColumn, key);
					result[pos] = alphabet[firstCell];
					result[pos + 1] = alphabet[secondCell];
				}
				else {
					int firstCell = CharCipher.cellAt(firstRow, secondColumn, key);
					int secondCell = CharCipher.cellAt(secondRow, firstColumn, key);
					result[pos] = alphabet[firstCell];
					result[pos + 1] = alphabet[secondCell];
					int after = stateIndex + 29;
					tempIndex = after % 128;
					int parity = after % 2;
				}
			}
		}
		return new String(result);
	}

	public static synchronized FingerprintAuthenticator getInstance() {
		int next = tempIndex + 113;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			if (FingerprintAuthenticator.instance == null) {
				FingerprintAuthenticator.instance = new FingerprintAuthenticator();
			}
			FingerprintAuthenticator current = FingerprintAuthenticator.instance;
			int after = tempIndex + 73;
			stateIndex = after % 128;
			int parity = after % 2;
			return current;
		}
		throw null;
	}
	
	/**
	 * Encrypts data through the delegate.
	 * 
	 * @param data data to encrypt
	 * @param type biometric type
	 * @return encrypted data
	 */
	public byte[] encrypt(byte[] data, BiometricType type) {
		try {
			int current = tempIndex;
			int next = (current ^ 0xb) + ((current & 0xb) << 1);
			stateIndex = next % 128;
			int evenFlag = next % 2 != 0 ? 0 : 1;
			Class byteArrayType = byte[].class;
			byte[] result;
			if (evenFlag != 0) {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				try {
					result = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { byteArrayType, BiometricType.class }).invoke(manager, new Object[] { data, type });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
			}
			else {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				try {
					result = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { byteArrayType, BiometricType.class }).invoke(manager, new Object[] { data, type });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				// always throws ArithmeticException
				int trap = 36 / 0;
			}
			int after = tempIndex + 113 - 1;
			int adjusted = (after & ~0) + (after | 0xffffffff);
			stateIndex = adjusted % 128;
			if (adjusted % 2 != 0) {
				// always throws ArithmeticException
				int trap = 46 / 0;
				return result;
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Calls the delegate with a secure random source; failures are rethrown as {@link AuthFailure2}.
	 */
	public void throwAuthError() {
		try {
			try {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				SecureRandom random = new SecureRandom() {
					@Override
					public synchronized void nextBytes(byte[] bytes) {
						Codec.fillFromSource(bytes);
					}
				};
				try {
					((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { SecureRandom.class }).invoke(manager, new Object[] { random });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				int current = stateIndex;
				int next = ((current | 0x1a) << 1) - (current ^ 0x1a) - 1;
				tempIndex = next % 128;
				int parity = next % 2;
				int mixed = (current & ~0x59 | ~current & 0x59) - ~((current & 0x59) << 1) - 1;
				tempIndex = mixed % 128;
				if (mixed % 2 != 0) {
					return;
				}
				// always throws ArithmeticException
				int trap = 43 / 0;
				return;
			}
			catch (AuthFailure failure) {
				int code = failure.getCode();
				String message;
				try {
					Class failureType = AuthFailure.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) failureType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(failure);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new AuthFailure2(code, message);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Passes a message to the delegate.
	 * 
	 * @param message message
	 */
	public void showMessage(String message) {
		try {
			int next = tempIndex + 2 - 1;
			stateIndex = next % 128;
			if (next % 2 == 0) {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				try {
					((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { String.class }).invoke(manager, new Object[] { message });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				int after = tempIndex + 122 - 1;
				stateIndex = after % 128;
				int parity = after % 2;
				return;
			}
			Object manager;
			try {
				manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			try {
				((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { String.class }).invoke(manager, new Object[] { message });
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Decrypts data through the delegate.
	 * 
	 * @param data data to decrypt
	 * @param type biometric type
	 * @return decrypted data
	 */
	public byte[] decrypt(byte[] data, BiometricType type) {
		try {
			int current = tempIndex;
			int next = (current & 0x21) + (current | 0x21);
			stateIndex = next % 128;
			int oddFlag = next % 2 != 0 ? 1 : 0;
			Class byteArrayType = byte[].class;
			if (oddFlag == 0) {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				byte[] result;
				try {
					result = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { byteArrayType, BiometricType.class }).invoke(manager, new Object[] { data, type });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				int base = tempIndex;
				int common = base & 0x23;
				int after = common - ~-(-(base ^ 0x23 | common)) - 1;
				stateIndex = after % 128;
				int parity = after % 2;
				return result;
			}
			Object manager;
			try {
				manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			try {
				byte[] result = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { byteArrayType, BiometricType.class }).invoke(manager, new Object[] { data, type });
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Wraps key material through the delegate.
	 * 
	 * @param context context
	 * @param mode mode
	 * @param alias alias
	 * @param data key material
	 * @return wrapped data
	 */
	public byte[] wrapKey(Context context, int mode, String alias, byte[] data) {
		try {
			try {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				SecureRandom random = new SecureRandom() {
					@Override
					public synchronized void nextBytes(byte[] bytes) {
						Codec.fillFromSource(bytes);
					}
				};
				byte[] wrapped;
				try {
					wrapped = (byte[]) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { Context.class, int.class, String.class, byte[].class, SecureRandom.class }).invoke(manager, new Object[] { context, mode, alias, data, random });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				int current = tempIndex;
				int doubled = (current | 1) << 1;
				int negated = -(~current & 1 | current & ~1);
				int next = ((doubled | negated) << 1) - (negated ^ doubled);
				stateIndex = next % 128;
				int parity = next % 2;
				return wrapped;
			}
			catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidParameterSpecException | InvalidKeyException e) {
				String message = decodeString("", (byte) 55, 22).intern();
				throw new RuntimeException(message, e);
			}
			catch (AuthFailure failure) {
				int code = failure.getCode();
				String message;
				try {
					Class failureType = AuthFailure.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) failureType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(failure);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new AuthFailure2(code, message);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Asks the delegate whether the given alias is valid.
	 * 
	 * @param alias alias
	 * @return delegate result
	 */
	public boolean isValid(String alias) {
		try {
			int current = stateIndex;
			int doubled = (current | 0x43) << 1;
			int negated = -(current ^ 0x43);
			int next = (doubled ^ negated) + ((negated & doubled) << 1);
			tempIndex = next % 128;
			try {
				if (next % 2 != 0) {
					Object manager;
					try {
						manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					boolean valid;
					try {
						valid = (Boolean) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { String.class }).invoke(manager, new Object[] { alias });
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					int base = tempIndex;
					int after = ((base | 0x6b) << 1) - (base ^ 0x6b);
					stateIndex = after % 128;
					if (after % 2 == 0) {
						return valid;
					}
					// always throws ArithmeticException
					int trap = 0 / 0;
					return valid;
				}
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				try {
					((Boolean) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { String.class }).invoke(manager, new Object[] { alias })).booleanValue();
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw null;
			}
			catch (AuthFailure failure) {
				int code = failure.getCode();
				String message;
				try {
					Class failureType = AuthFailure.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) failureType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(failure);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new AuthFailure2(code, message);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Starts fingerprint authentication through the delegate.
	 * 
	 * @param context context
	 * @param identity identity
	 * @param cryptoObject crypto object holder
	 * @param signal cancellation signal
	 * @param listener listener notified before authentication starts
	 */
	@TargetApi(23)
	public void authenticate(Context context, Identifiable identity, CryptoObjectHolder cryptoObject, CancellationSignal signal, OpenCloseListener listener) {
		try {
			int one = 1;
			Codec.requireAllNonNull(new Object[] { context });
			Codec.requireAllNonNull(new Object[] { identity });
			Codec.requireAllNonNull(new Object[] { cryptoObject });
			Codec.requireAllNonNull(new Object[] { signal });
			listener.onClose();
			FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
				
				private static int index;
				private static int state;
				private static char[] table;
				private static long salt;
				
				static {
					index = 1;
					salt = -7764112817402177245L;
					table = new char[] {};
				}
				
				private static String decodeChars(int offset, int length, char mask) {
					int nextIndex = index + 101;
					state = nextIndex % 128;
					int parity = nextIndex % 2;
					char[] chars = new char[length];
					for (int i = 0; (i < length ? 92 : 12) == 92; i++) {
						chars[i] = (char) ((int) (table[(offset + i)] ^ i * salt ^ mask));
						int next = index + 67;
						state = next % 128;
						int nextParity = next % 2;
					}
					return new String(chars);
				}

				@Override
				public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
					int current = state;
					int common = current & 0x49;
					int combined = -(-(current ^ 0x49 | common));
					int next = (common ^ combined) + ((combined & common) << 1);
					index = next % 128;
					int parity = next % 2;
					throw null;
				}
				
				@Override
				public void onAuthenticationError(int errorCode, CharSequence errorString) {
					int current = index;
					int common = current & 0x31;
					int combined = current ^ 0x31 | common;
					int next = (common ^ combined) + ((combined & common) << 1);
					state = next % 128;
					int parity = next % 2;
					throw null;
				}
				
				@Override
				public void onAuthenticationFailed() {
					int current = state;
					int differing = current ^ 0x2f;
					int doubled = (current & 0x2f | differing) << 1;
					int negated = -differing;
					int next = (doubled ^ negated) + ((doubled & negated) << 1);
					index = next % 128;
					int parity = next % 2;
					throw null;
				}
				
				@Override
				public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
					int current = state + 51 - 1;
					int next = ~current + ((current & ~0) << 1);
					index = next % 128;
					int parity = next % 2;
					throw null;
				}
			};
			Object target = instance.delegate;
			try {
				((Class) ReflectionHelper.resolveClass(0, '\u0414', 12)).getMethod("", new Class[] { CancellationSignal.class, FingerprintManager.AuthenticationCallback.class }).invoke(target, new Object[] { signal, callback });
			} catch (Throwable inner) {
				Throwable cause = inner.getCause();
				if (cause != null) {
					throw cause;
				}
				throw inner;
			}
			int mixed = BitMath.combine(tempIndex, 11, 1, 0, 1);
			stateIndex = mixed % 128;
			if ((mixed % 2 != 0 ? 0 : one) != 0) {
				return;
			}
			// always throws ArithmeticException
			int trap = 13 / 0;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Clears the session for the given id through the delegate.
	 * 
	 * @param id session id
	 */
	public void clearSession(String id) {
		try {
			try {
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				SecureRandom random = new SecureRandom() {
					@Override
					public synchronized void nextBytes(byte[] bytes) {
						Codec.fillFromSource(bytes);
					}
				};
				try {
					((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { String.class, SecureRandom.class }).invoke(manager, new Object[] { id, random });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				int current = stateIndex;
				int combined = IntMath.combine(current & 0xe, current | 0xe, 0, 1);
				int reduced = combined % 128;
				tempIndex = reduced;
				int parity = combined % 2;
				int common = reduced & 0x5f;
				int merged = reduced ^ 0x5f | common;
				int next = (common ^ merged) + ((common & merged) << 1);
				stateIndex = next % 128;
				if (next % 2 != 0) {
					// always throws ArithmeticException
					int trap = 72 / 0;
					return;
				}
				return;
			}
			catch (AuthFailure failure) {
				int code = failure.getCode();
				String message;
				try {
					Class failureType = AuthFailure.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) failureType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(failure);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new AuthFailure2(code, message);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Asks the delegate whether fingerprint authentication is supported; key store
	 * failures are mapped to SDK exceptions.
	 * 
	 * @param context context
	 * @param mode mode
	 * @return delegate result
	 */
	@TargetApi(23)
	public boolean isSupported(Context context, int mode) {
		try {
			int current = tempIndex;
			int doubled = (current ^ 0x57 | current & 0x57) << 1;
			int negated = -(~current & 0x57 | current & ~0x57);
			int next = ((doubled | negated) << 1) - (negated ^ doubled);
			stateIndex = next % 128;
			try {
				if (next % 2 != 0) {
					Object manager;
					try {
						manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					try {
						((Boolean) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { Context.class, int.class }).invoke(manager, new Object[] { context, mode })).booleanValue();
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					throw null;
				}
				Object manager;
				try {
					manager = ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[0]).invoke(null);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				try {
					return (Boolean) ((Class) ReflectionHelper.resolveClass(12, '\u0000', 12)).getMethod("", new Class[] { Context.class, int.class }).invoke(manager, new Object[] { context, mode });
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
			}
			catch (UnrecoverableKeyException | KeyStoreException | KeyPermanentlyInvalidatedException e) {
				byte first;
				byte second;
				byte third;
				try {
					new KeyStoreSetup().clearAll();
					throwAuthError();
					first = (byte) 0;
					second = (byte) first;
					third = (byte) second;
				} catch (Exception recoveryError) {
					byte retryFirst = (byte) 0;
					byte retrySecond = (byte) retryFirst;
					byte retryThird = (byte) retrySecond;
					Throwable rootCause;
					try {
						rootCause = (Throwable) GeneralSecurityException.class.getMethod(decodeLiteral(retryFirst, retrySecond, retryThird), new Class[0]).invoke(e);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					String message;
					try {
						Class exceptionType = GeneralSecurityException.class;
						byte nameLength = (byte) (keyIndex & 7);
						byte nameSeed = (byte) (nameLength - 1);
						message = (String) exceptionType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(e);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					throw new IdpAuthException(6217, rootCause, message, new Object[] { e });
				}
				Throwable rootCause;
				try {
					rootCause = (Throwable) GeneralSecurityException.class.getMethod(decodeLiteral(first, second, third), new Class[0]).invoke(e);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				String message;
				try {
					Class exceptionType = GeneralSecurityException.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) exceptionType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(e);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new IdpAuthException(6216, rootCause, message, new Object[] { e });
			}
			catch (CertificateException | IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
				String message;
				try {
					Class exceptionType = Exception.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) exceptionType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(e);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new BioFingerprintException(6219, message);
			}
			catch (InvalidKeySpecException e) {
				String message;
				try {
					Class exceptionType = InvalidKeySpecException.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) exceptionType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(e);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new BioFingerprintException(6205, message);
			}
			catch (InvalidAlgorithmParameterException e) {
				String message;
				try {
					Class exceptionType = InvalidAlgorithmParameterException.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) exceptionType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(e);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new BioFingerprintException(6206, message);
			}
			catch (AuthFailure failure) {
				int code = failure.getCode();
				String message;
				try {
					Class failureType = AuthFailure.class;
					byte nameLength = (byte) (keyIndex & 7);
					byte nameSeed = (byte) (nameLength - 1);
					message = (String) failureType.getMethod(decodeLiteral(nameLength, nameSeed, (byte) (nameSeed + 1)), new Class[0]).invoke(failure);
				} catch (Throwable inner) {
					Throwable cause = inner.getCause();
					if (cause != null) {
						throw cause;
					}
					throw inner;
				}
				throw new AuthFailure2(code, message);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Init char tables.
	 */
	public static void initCharTables() {
		keyChars = new char[] {};
		keyChar = '\u0004';
	}
    
    /**
     * Decodes a string from the byte table.
     *
     * @param length length seed
     * @param seed   value seed
     * @param offset table offset seed
     * @return the string
     */
    private static String decodeLiteral(short length, byte seed, short offset) {
		byte[] table = keyBytes;
		int size = length * 2 + 8;
		int index = offset * 7 + 4;
		int value = seed * 3 + 103;
		byte[] out = new byte[size];
		int last = size - 1;
		int pos;
		if (table == null) {
			value = value + -index - 9;
			index++;
			pos = 0;
		}
		else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				return new String(out, 0);
			}
			byte delta = table[index];
			pos++;
			value = value + -delta - 9;
			index++;
		}
    }
	
	/** Init byte tables. */
	private static void initByteTables() {
		keyBytes = new byte[] {
				
		};
		keyIndex = 177;
	}
	
	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
