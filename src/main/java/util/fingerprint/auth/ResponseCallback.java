/*
 * Stores a key from native memory: it reads keyLength bytes from keyPointer, then idLength bytes
 * from idPointer, and saves the key in SecureKeyStore under the hex form of the id. A null
 * keyPointer or a keyLength of zero or below returns -101 before anything is read. A null
 * idPointer or an idLength of zero or below returns -101 after the key bytes are read, and nothing
 * is saved. IdpAuthException gives -100, AuthFailure2 gives -3000 and success gives 0. Other
 * failures leave unchanged through rethrow.
 */
package util.fingerprint.auth;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.sun.jna.Pointer;

import unnamed.IntMath;

import util.codec.SecureBytes;
import util.codec5.HexCodec;
import util.auth.error.AuthFailure2;
import util.idpjna.CallbackBridge.ReadLibrary.ReadCallback;

public class ResponseCallback implements SessionReceiver {

	private static int branchCounter = 1;
	private static int branchState;

	// Stores the bytes at keyPointer under the hex id read from idPointer
	@Override
	public int callback (final Pointer idPointer, final int idLength, final Pointer keyPointer, final int keyLength) {
		try {
			int counter = branchCounter;
			// The AND plus the OR equals counter + 0x19. On a first call, 1 gives 26.
			int sum = (counter & 0x19) + (counter | 0x19);
			int state = sum % 128;
			branchState = state;
			int parity = sum % 2;
			if ((keyPointer != null ? 0 : 1) != 1) {
				int doubled = (state | 0x5f) << 1;
				int negated = -(state & ~0x5f | ~state & 0x5f);
				// Adds 0x5f: doubled is twice the OR and negated is minus the XOR. So 26 gives
				// 121, which is odd, and the keyLength test runs.
				int next = ((doubled | negated) << 1) - (doubled ^ negated);
				int nextState = next % 128;
				branchCounter = nextState;
				if ((next % 2 == 0 ? 1 : 0) != 1) {
					if ((keyLength > 0 ? 26 : 35) != 26) {
						state += 33;
						branchCounter = state % 128;
						int exitParity = state % 2;
						return -101;
					}
				} else {
					int marker;
					try {
						int trap = 11 / 0;
						marker = keyLength > 0 ? 0 : 1;
					} catch (Throwable e) {
						throw e;
					}
					if (marker != 0) {
						state += 33;
						branchCounter = state % 128;
						int exitParity = state % 2;
						return -101;
					}
				}
				int step = (nextState & 0x67) + (nextState | 0x67);
				branchState = step % 128;
				int stepParity = step % 2;
				Class longType;
				Class intType;
				byte[] keyBytes;
				try {
					Object[] args = new Object[2];
					args[1] = keyLength;
					args[0] = 0L;
					Class pointerClass = Pointer.class;
					Class[] types = new Class[2];
					longType = types[0] = long.class;
					intType = types[1] = int.class;
					// Reads keyLength bytes from offset 0. The long and int classes kept here are
					// reused when the id is read.
					keyBytes = (byte[]) pointerClass.getMethod("getByteArray", types).invoke(keyPointer, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int current = branchState;
				int low = current & 0x3b;
				int moved = low - ~(current ^ 0x3b | low) - 1;
				branchCounter = moved % 128;
				int movedParity = moved % 2;
				// advanced is current + 0x61 and replaces the value just stored in branchCounter.
				// Only an odd sum leads on to the store path.
				int advanced = (current & 0x61) + (current | 0x61);
				int advancedState = advanced % 128;
				branchCounter = advancedState;
				if ((advanced % 2 == 0 ? 53 : 14) == 14) {
					if ((idPointer != null ? 94 : 7) != 7 && (idLength > 0 ? 44 : 85) == 44) {
						int bit = advancedState & 1;
						int merged = advancedState ^ 1 | bit;
						int shifted = (bit ^ merged) + ((bit & merged) << 1);
						branchState = shifted % 128;
						int shiftedParity = shifted % 2;
						byte[] idBytes;
						try {
							Object[] args = new Object[2];
							args[1] = idLength;
							args[0] = 0L;
							// The id is the idLength bytes at offset 0 of idPointer.
							idBytes = (byte[]) Pointer.class.getMethod("getByteArray", longType, intType).invoke(idPointer, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int before = branchState;
						int part = before & 0x6d;
						int whole = -(-(before ^ 0x6d | part));
						int combined = (part ^ whole) + ((whole & part) << 1);
						branchCounter = combined % 128;
						int combinedParity = combined % 2;
						try {
							if (false) {
								throw (IdpAuthException) null;
							}
							if (false) {
								throw (AuthFailure2) null;
							}
							String iD = HexCodec.toHexString(idBytes);
							// The hex string is passed both to the SecureKeyStore constructor and
							// as the name given to saveKey.
							new SecureKeyStore(iD).saveKey(iD, new SecureBytes(keyBytes, true));
						} catch (IdpAuthException ex) {
							return -100;
						} catch (AuthFailure2 fe) {
							return -3000;
						}
						int after = branchState;
						int added = (after ^ 0x5f) + ((after & 0x5f) << 1);
						branchCounter = added % 128;
						int addedParity = added % 2;
						int mixed = IntMath.combine(after ^ 0x68, (after & 0x68) << 1, 0, 1);
						int mixedState = mixed % 128;
						branchCounter = mixedState;
						int mixedParity = mixed % 2;
						int flip = mixedState ^ 0x75;
						int spread = (mixedState & 0x75 | flip) << 1;
						int negatedFlip = -flip;
						int finalValue = (spread & negatedFlip) + (negatedFlip | spread);
						branchState = finalValue % 128;
						int finalParity = finalValue % 2;
						return 0;
					}
					int other = current & 0x69;
					int otherMerged = current ^ 0x69 | other;
					int otherSum = ((other | otherMerged) << 1) - (other ^ otherMerged);
					branchCounter = otherSum % 128;
					int otherParity = otherSum % 2;
					// Reached when idPointer is null or idLength is not positive. The key bytes
					// were already read, but nothing is saved.
					return -101;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			state += 33;
			branchCounter = state % 128;
			int exitParity = state % 2;
			return -101;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Lets checked exceptions escape undeclared through an unchecked cast. It always throws and
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
		throw (T) thrown;
	}
}
