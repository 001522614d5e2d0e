/*
 * Checks an eight-character issuer code against a virtual storage by splitting it into two byte
 * arrays and passing them to a native verify call. The constructor takes the storage and hardware
 * context from a request. verifyIssuerCode runs the environment probes and throws when
 * isVerifyBlocked reports a block. It then hands both parts and the input buffer's pointer to
 * nativeApi, and in a finally block wipes them and releases storage. The status checks read the
 * storage trailer byte and turn storage auth failures into IdpStorageException.
 */
package util.crypto3;

import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.otp.vic.VicException;

import java.util.ArrayList;

import unnamed.SecureString;
import unnamed.PackageCheck;
import unnamed.SecureInput;

import util.callback2.ShutdownCallback;
import util.sdk.core.cipher.KeyStream;
import util.codec.Codec;
import util.codec.DebuggerDetector;
import util.codec.ErrorMessages;
import util.device.ids.DeviceKeyVault;
import util.crypto8.HexCodec;
import util.crypto8.KeyDerivation;
import util.secure.memory.NativeBuffer;
import util.codec2.ProtocolUtil;
import util.root.detect.RootDetector;
import util.auth.error.AuthFailure2;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.auth.error.StorageBootstrap;
import util.sdk.core.storage.HardwareContext;
import util.sdk.core.storage.VirtualStorage;

/**
 * Verifies issuer codes against a virtual storage through the native IDP layer.
 */
public class IssuerVerifier {

	private static byte[] nameBytes;
	private static int nameKey;
	private static long keyLong;
	private static char keyChar;
	private static int keyInt;
	private static final byte[] primaryTable;
	private static final byte[] secondaryTable;
	/**
	 * Native entry point shared by all instances, set once in the static block and used by every
	 * verification.
	 */
	private static IssuerNative nativeApi;

	static {
		initNameBytes();
		// decodeName reads the name bytes and decryptString reads the key fields, so both must be
		// set here before either method runs.
		resetCipherKeys();

		primaryTable = new byte[]{};

		secondaryTable = new byte[]{};

		nativeApi = IssuerNative.INSTANCE;
	}

	private VirtualStorage storage;
	private HardwareContext context;

	/**
	 * Creates new verifier.
	 *
	 * @param verifyRequest verification request {@link VerifyRequest}
	 */
	public IssuerVerifier(VerifyRequest verifyRequest) {

		/* Validate params */
		Codec.checkNotNull(new Object[]{verifyRequest});

		// The request's session and config are cast, so a request that carries other types fails
		// here with ClassCastException.
		storage = (VirtualStorage) verifyRequest.getSession();
		context = (HardwareContext) verifyRequest.getConfig();
	}

	/**
	 * Builds a string as long as prefix. A copy of context, with its first char XORed with hmac,
	 * is the running state. A copy of macKey, with magic added to its third char, is the key. For
	 * each index KeyStream.advance updates the state, and the output char is the data char XORed
	 * with a state char and the static keys.
	 */
	private static String decryptString(int magic, String context, char hmac, String prefix, String macKey) {
		char[] keyChars = macKey != null ? macKey.toCharArray() : null;
		char[] dataChars = prefix != null ? prefix.toCharArray() : null;
		char[] state = (context != null ? context.toCharArray() : null).clone();
		char[] k2 = keyChars.clone();
		state[0] = (char) (hmac ^ state[0]);
		k2[2] += (char) magic;
		int l = dataChars.length;

		char[] result = new char[l];
		for (int i = 0; i < l; ++i) {
			KeyStream.advance(state, k2, i);
			// The state index cycles 3, 0, 1, 2, so state needs at least four chars, and the cast
			// keeps only the low 16 bits of the widened XOR.
			result[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
		}
		return new String(result);
	}

	/**
	 * Runs the integrity probes and reports a shutdown unless the returned scores are valid and ordered.
	 */
	private void checkEnvironment() {
		if (HookDetector.isActive()) {
			ArrayList checks = new ArrayList<>();
			checks.add(DeviceKeyVault.class);
			checks.add(KeyDerivation.class);
			checks.add(HookDetector.class);
			checks.add(PackageCheck.class);
			checks.add(DebuggerDetector.class);
			checks.add(RootDetector.class);
			byte[] scores = new byte[128];
			// The bridge fills scores and returns indices into it. A non-negative byte is at most
			// 127, so every accepted index falls inside the 128-byte array.
			byte[] indices = IdpBridge.instance.invokeTagged(true, scores, checks);
			boolean passed = false;

			if (indices != null && indices.length == 3
					&& indices[0] >= 0 && indices[1] >= 0 && indices[2] >= 0) {
				byte first = indices[0];
				byte second = indices[1];
				byte third = indices[2];
				if (first != second && second != third && first != third) {
					byte firstScore = scores[first];
					byte secondScore = scores[second];
					byte thirdScore = scores[third];
					// Accepts only when all three scores lie in 0 to 100 and third < first <
					// second. For example, 40, 70, 10 pass, while 40, 30, 10 fail because the
					// first is not below the second.
					if (firstScore < secondScore
							&& firstScore >= 0 && firstScore <= 100
							&& secondScore >= 0 && secondScore <= 100
							&& thirdScore >= 0 && thirdScore <= 100
							&& thirdScore < firstScore) {
						if (HookDetector.shouldReset()) {
							IdpBridge.instance.closeSession();
						}
						passed = true;
					}
				}
			}

			// Any failed step above, including a null or wrong-length index array, ends in a
			// shutdown message. When the hook detector is inactive nothing is checked.
			if (!passed) {
				IdpBridge.instance.sendMessage(new ShutdownCallback());
			}
		}
	}

	/**
	 * Verifies issuer code on IDP.
	 *
	 * @param issuerCode
	 *            issuer code, 8 bytes long
	 * @return
	 * 		true in case of successful verification, otherwise false
	 * @throws VicException if verify is blocked
	 */
	public boolean verifyIssuerCode(SecureString issuerCode, SecureInput bcd) throws VicException {

		/* Validate params */
		Codec.checkNotNull(new Object[]{issuerCode});
		Codec.checkNotNull(new Object[]{bcd});

		checkEnvironment();

		if (isVerifyBlocked()) {
			throw new VicException(decryptString(0, "", '\0', "", "").intern());
		}

		// Runs before the try, so the finally cleanup below covers only the steps after the code
		// is copied.
		ProtocolUtil.checkInput(bcd, storage);

		// Works on the object returned by copy(), which is the one wiped in finally.
		SecureString tmpCode = issuerCode.copy();

		final byte[] issuerKeyMask2Part = new byte[8];
		byte[] issuerKeyMask1Part = null;

		try {

			if (tmpCode.toByteArray().length != 8) {
				throw new IllegalArgumentException(decryptString(1396976805, "", '\u903c', "", "").intern());
			}

			issuerKeyMask1Part = HexCodec.hexToBytes(tmpCode.toString().substring(0, 2));
			final byte[] issuerKeyMask2PartPre = HexCodec.hexToBytes(tmpCode.toString().substring(2, 8));
			// Right-aligns the decoded bytes in the eight-byte second part with leading zero
			// bytes. If the six characters decode to three bytes, they land at indices 5 to 7 and
			// indices 0 to 4 stay zero.
			System.arraycopy(issuerKeyMask2PartPre, 0, issuerKeyMask2Part, 8 - issuerKeyMask2PartPre.length, issuerKeyMask2PartPre.length);

			final int[] ns = new int[]{0};

			/* Call native IDP library */
			ErrorMessages.throwException(nativeApi.verify(storage.getHandle(), context.getPointer(), ((NativeBuffer) bcd).getPointer(),
					issuerKeyMask1Part, issuerKeyMask2Part, ns));

			// Passing the error check is not enough: only a flag of 1 in ns[0] returns true.
			return ns[0] == 1;

		} finally {

			// Runs after success, a thrown error or a failed length check alike.
			// issuerKeyMask1Part may still be null here when the length check or the first hex
			// decode throws.
			tmpCode.wipe();
			Codec.wipe(issuerKeyMask1Part);
			Codec.wipe(issuerKeyMask2Part);
			StorageBootstrap.releaseStorage();

		}

	}

	/**
	 * Checks if verify is blocked.
	 *
	 * @return {@code false} if the trailer byte of the storage is set and the byte read from it is not {@code 'c'},
	 *         otherwise {@code true}
	 */
	public boolean isVerifyBlocked() {
		// Returns true when the trailer byte is zero, or when it is set and the byte read equals
		// 'c'. Only a set trailer followed by another byte gives false.
		try {
			try {
				if (storage.getTrailerByte() != 0) {
					if (storage.readByte() != 'c') {
						return false;
					}
				}
				return true;
			} catch (AuthFailure2 e) {
				// An auth failure becomes IdpStorageException with its code and a description
				// fetched by reflection. If reflection fails, its cause is thrown when there is
				// one.
				int code = e.getCode();
				String description;
				try {
					// The description getter is looked up by an encoded name
					description = (String) AuthFailure2.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(e, null);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				throw new IdpStorageException(code, description, e);
			}
		} catch (Throwable undeclared) {
			// rethrow lets checked throwables leave this method without a throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Checks if last attempt remains (i.e. trailer byte of storage is {@code (byte) 1}).
	 *
	 * @return {@code true} if last attempt remains, otherwise {@code false}
	 */
	public boolean isVerifyLastAttempt() {
		try {
			try {
				// Only a trailer value of exactly 1 counts as the last attempt. Errors are handled
				// as in isVerifyBlocked.
				return storage.getTrailerByte() == 1;
			} catch (AuthFailure2 e) {
				int code = e.getCode();
				String description;
				try {
					// The description getter is looked up by an encoded name
					description = (String) AuthFailure2.class.getMethod(decodeName(0, (byte) 0, 0), null).invoke(e, null);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				throw new IdpStorageException(code, description, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static void initNameBytes() {
		nameBytes = new byte[]{};
		nameKey = 105;
	}

	/**
	 * Returns 10 - 3 * lengthKey bytes. The first byte is 103 - 4 * baseKey, and each later byte
	 * is the previous one plus a table byte minus 7, reading the table from index * 3 + 4. The
	 * String(byte[], int) constructor gives each char a zero high byte.
	 */
	private static String decodeName(int index, byte lengthKey, int baseKey) {
		int value = 103 - baseKey * 4;
		byte[] data = nameBytes;
		int position = index * 3 + 4;
		int length = 10 - lengthKey * 3;
		byte[] result = new byte[length];
		decode: {
			int delta;
			int count;
			int end;
			int current;
			if (data == null) {
				delta = value;
				count = 0;
				end = length;
				current = length;
			} else {
				count = 1;
				result[0] = (byte) value;
				if (count == length) {
					break decode;
				}
				delta = data[position];
				end = length;
				current = value;
			}
			while (true) {
				position++;
				current = current + delta - 7;
				result[count++] = (byte) current;
				if (count == end) {
					break;
				}
				delta = data[position];
			}
		}
		return new String(result, 0);
	}

	public static void resetCipherKeys() {
		keyChar = '\0';
		keyLong = -8180982638909168685L;
		keyInt = 0;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
