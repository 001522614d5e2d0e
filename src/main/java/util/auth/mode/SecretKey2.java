/*
 * Provides a key mode that can only be built when its KeyParams mode bits include 0x40.
 * selectKey(0 or 1) asks the shared NativeCaller for a handle based on the parent's key reference
 * and stores it. getKeyRef then returns that handle. getKeyRef throws until selectKey has
 * succeeded, and selectKey throws if called again. Native failures surface as an IdpException with
 * code 1010.
 */
package util.auth.mode;

import lombok.SneakyThrows;

import com.gemalto.idp.mobile.core.IdpException;
import com.sun.jna.ptr.PointerByReference;

import util.auth.error.AuthFailure2;
import util.codec.ErrorMessages;
import util.fingerprint.transform.NativeSessionHandle;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.KeyParams;
import util.nativeio2.NativeCaller;

public class SecretKey2 extends AuthModeController
{
	private static byte[] keyBytes;
	private static long xorKey2;
	private static NativeCaller factory;
	/**
	 * Null until selectKey succeeds; once set, it blocks a second selection.
	 */
	private NativeSessionHandle handle;
	
	static {
		initKeyBytes();
		initXorKey();
		factory = NativeCaller.INSTANCE;
	}
	
	public SecretKey2(final String name, final KeyParams keyParams, final KeyLimits keyLimits) {
        super(name, keyParams, keyLimits);
        // Example: mode 0x41 passes because 0x41 & 0x40 is 0x40; mode 0x01 gives 0, so the
        // constructor throws.
        if ((keyParams.getMode() & 0x40) != 0x40) {
            throw new IllegalStateException(decryptString("").intern());
        }
    }
	
	/**
	 * Decodes an encoded literal: the first char is the key for the rest.
	 * @param s encoded literal
	 * @return decrypted string
	 */
	private static String decryptString(final String s) {
		final char[] chars = s == null ? null : s.toCharArray();
		final char c = chars[0];
		final char[] chars2 = new char[chars.length - 1];
		for (int k = 1; k < chars.length; k++) {
			// Because * binds tighter than ^, each char at position k is XORed with k times the
			// first char and with xorKey2. The cast keeps the low 16 bits, and the output is one
			// char shorter than the input.
			chars2[k - 1] = (char)(chars[k] ^ k * c ^ SecretKey2.xorKey2);
		}
		return new String(chars2);
    }
	
	@SneakyThrows
	public void selectKey(final int n) {
		if (n >= 0 && n <= 1) {
			if (handle != null) {
				throw new IllegalStateException(decryptString("").intern());
			}
			final PointerByReference pointerByReference = new PointerByReference();
			// The parent's getKeyRef is called explicitly because this class's override throws
			// while handle is still null.
			final int pkcs11_GetKeys = SecretKey2.factory.readInto(pointerByReference, ((NativeSessionHandle) super.getKeyRef()).getHandle(), n);
			try {
				ErrorMessages.raise(pkcs11_GetKeys);
			}
			catch (AuthFailure2 authFailure2) {
				final int code = authFailure2.getCode();
				String message;
				try {
					// message getter is looked up by an encoded name
					final byte b = (byte) (keyBytes[3] + 1);
					message = (String) AuthFailure2.class.getMethod(decodeName(b, b, keyBytes[3]), (Class<?>[]) null).invoke(authFailure2, (Object[]) null);
				}
				catch (Throwable t) {
					// Reflective invoke wraps the getter's own exceptions in
					// InvocationTargetException, so the cause is rethrown when present.
					final Throwable cause = t.getCause();
					throw sneakyThrow(cause != null ? cause : t);
				}
				throw sneakyThrow(new IdpException(1010, code, authFailure2, message, new Object[0]));
			}
			handle = new NativeSessionHandle(pointerByReference.getValue());
			return;
		}
		throw new IllegalArgumentException(decryptString("").intern());
    }
	
	@Override
	public KeyParams getKeyRef() {
		if (handle == null) {
			throw new IllegalStateException(decryptString("").intern());
		}
		return this.handle;
	}
	
	private static void initKeyBytes()
	{
		keyBytes = new byte[] {};
	}
	
	public static void initXorKey()
	{
		xorKey2 = 4857608880941414232L;
	}

	/**
	 * Builds a name from the bytes in keyBytes.
	 * @param length length selector
	 * @param start start value selector
	 * @param index start index in keyBytes
	 * @return decoded name
	 */
	private static String decodeName(final int length, final short start, final short index) {
		final byte[] source = keyBytes;
		// Example: start 1 and length 2 give a first value of 1*4+103 = 107 and a result of 2*3+10
		// = 16 bytes.
		int value = start * 4 + 103;
		int position = index + 4;
		final int size = length * 3 + 10;
		final byte[] bytes = new byte[size];
		int count = 0;
		if (source == null) {
			value = size + -value - 7;
		}
		while (true) {
			final int next = count + 1;
			bytes[count] = (byte) value;
			// position is advanced before the read, so the first source byte consumed is at index
			// + 5.
			position++;
			if (next == size) {
				// The String(byte[], int) constructor with high byte 0 turns each byte into one
				// char.
				return new String(bytes, 0);
			}
			final byte b = source[position];
			count = next;
			// Each next value is the previous one minus the source byte minus 7; only its low 8
			// bits are stored.
			value = value + -b - 7;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
