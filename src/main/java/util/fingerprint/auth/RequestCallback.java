/*
 * Reads an id from native memory, loads the key stored under its hex form from SecureKeyStore, and
 * hands that key back through caller pointers. First it checks step and session, then reads
 * session bytes from step as the id. It then reads the caller's capacity from lengthPointer,
 * writes the key length back, and copies the key to challenge when it fits. Every path that loaded
 * a key wipes it before returning or rethrowing. All Pointer calls go through reflection, and
 * failures other than the two mapped exceptions leave unchanged through rethrow.
 */
package util.fingerprint.auth;

import com.gemalto.idp.mobile.authentication.IdpAuthException;
import com.sun.jna.Pointer;

import unnamed.BigValue;

import util.codec5.HexCodec;
import util.auth.error.AuthFailure2;
import util.idpjna.CallbackBridge.TransferLibrary.TransferCallback;

/**
 * Native callback that hands a stored key back through JNA pointers. Return codes are 0 for
 * success, -101 for a missing id or a session of zero or below, -102 for a length-only query or a
 * buffer smaller than the key, -100
 * for IdpAuthException and -3000 for AuthFailure2.
 */
public class RequestCallback implements SessionCallback {

	/**
	 * Running values shared by every instance and call. Each update adds a constant by bitwise
	 * steps and keeps the result modulo 128.
	 */
	private static int branchState;
	private static int branchCounter = 1;

	// Loads the key named by step; its length always goes to lengthPointer,
	// its bytes go to challenge only when lengthPointer held at least that length.
	@Override
	public int callback(final Pointer step, final int session, final Pointer challenge, final Pointer lengthPointer) {
		try {
			int counter = branchCounter;
			// Twice the OR minus the XOR is counter + 0x27. On a first call, 1 gives 40, which is
			// even, so the null test on step runs.
			int sum = ((counter | 0x27) << 1) - (counter ^ 0x27);
			int state = sum % 128;
			branchState = state;
			check: {
				if ((sum % 2 != 0 ? 1 : 0) != 0) {
					int marker;
					try {
						int trap = 72 / 0;
						marker = step != null ? 15 : 64;
					} catch (Throwable e) {
						throw e;
					}
					if (marker == 64) {
						break check;
					}
				} else if ((step != null ? 54 : 53) != 54) {
					break check;
				}
				int masked = state & 0x19;
				int xored = ~masked & (state | 0x19);
				int doubled = -(-(masked << 1));
				// Adds 0x19 to state by the same OR/XOR identity.
				int next = ((xored | doubled) << 1) - (doubled ^ xored);
				branchCounter = next % 128;
				int parity = next % 2;
				// A session of zero or below falls out of the check block to the -101 return.
				if ((session > 0 ? 1 : 0) == 1) {
					int flipped = state & ~7 | ~state & 7;
					int carry = -(-((state & 7) << 1));
					int total = (flipped ^ carry) + ((carry & flipped) << 1);
					branchCounter = total % 128;
					byte[] idBytes;
					// Both branches do the same read, so the parity has no effect on the id.
					if ((total % 2 == 0 ? 0 : 1) != 1) {
						try {
							Object[] args = new Object[2];
							args[1] = session;
							// session is the byte count read from offset 0 of step, so it is the
							// length of the id.
							args[0] = 0L;
							idBytes = (byte[]) Pointer.class.getMethod("getByteArray", long.class, int.class)
									.invoke(step, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else {
						try {
							Object[] args = new Object[2];
							args[1] = session;
							args[0] = 0L;
							idBytes = (byte[]) Pointer.class.getMethod("getByteArray", long.class, int.class)
									.invoke(step, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
					int current = branchCounter;
					int low = current & 7;
					int high = -(-(current ^ 7 | low));
					int mix = ((low | high) << 1) - (high ^ low);
					branchState = mix % 128;
					int mixParity = mix % 2;
					// The hex string is used both to open the SecureKeyStore and as the name
					// passed to loadKey.
					String iD = HexCodec.toHexString(idBytes);
					BigValue key = null;
					stored: {
						try {
							key = new SecureKeyStore(iD).loadKey(iD);
							Class<Long> longType;
							int available;
							try {
								Object[] args = {0L};
								Class pointerClass = Pointer.class;
								Class[] types = new Class[1];
								longType = long.class;
								types[0] = longType;
								// The int at offset 0 of lengthPointer is the capacity the caller
								// offers in challenge.
								available = (Integer) pointerClass.getMethod("getInt", types).invoke(lengthPointer, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							int length = key.length();
							Class<Integer> intType;
							int emptyMarker;
							try {
								Object[] args = new Object[2];
								args[1] = length;
								args[0] = 0L;
								Class<Pointer> pointerType = Pointer.class;
								Class[] types = new Class[2];
								types[0] = longType;
								intType = int.class;
								types[1] = intType;
								pointerType.getMethod("setInt", types).invoke(lengthPointer, args);
								// For example, available 16 with a 32-byte key gives 69, while
								// available 32 or more gives 25.
								emptyMarker = available == 0 || available < length ? 69 : 25;
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// With a zero or too small value the key bytes are not copied, and the
							// path ending in -102 runs instead.
							if (emptyMarker == 69) {
								break stored;
							}
							byte[] temp = key.toByteArray();
							int keyLength = key.length();
							try {
								Object[] args = new Object[4];
								args[3] = keyLength;
								args[2] = 0;
								args[1] = temp;
								args[0] = 0L;
								// Copies the whole key into challenge. The earlier value was
								// checked to hold at least key.length() bytes.
								Pointer.class.getMethod("write", longType, byte[].class, intType, intType).invoke(challenge, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						} catch (IdpAuthException ex) {
							// key is still null if loadKey threw, so only a key that was loaded is
							// wiped.
							if (key != null) {
								key.wipe();
								int wipeState = branchState;
								int wipeNext = (wipeState ^ 0x2b) + ((wipeState & 0x2b) << 1);
								branchCounter = wipeNext % 128;
								int wipeParity = wipeNext % 2;
							}
							int exitState = branchState;
							int exitNext = (exitState ^ 1) + ((exitState & 1) << 1);
							branchCounter = exitNext % 128;
							if ((exitNext % 2 == 0 ? 9 : 63) != 63) {
								try {
									int trap = 58 / 0;
									return -100;
								} catch (Throwable inner) {
									throw inner;
								}
							}
							return -100;
						} catch (AuthFailure2 fe) {
							if (key != null) {
								key.wipe();
								int wipeState = branchState;
								int wipeNext = (wipeState ^ 0x29) + ((wipeState & 0x29) << 1);
								branchCounter = wipeNext % 128;
								int wipeParity = wipeNext % 2;
							}
							int exitState = branchState;
							int exitMask = exitState & 0x51;
							int exitDoubled = (exitState ^ 0x51 | exitMask) << 1;
							int exitNegated = -((exitState | 0x51) & ~exitMask);
							int exitNext = (exitDoubled ^ exitNegated) + ((exitNegated & exitDoubled) << 1);
							branchCounter = exitNext % 128;
							int exitParity = exitNext % 2;
							return -3000;
						} catch (Throwable e) {
							// Any other failure wipes the key and is rethrown as is. The outer
							// catch then passes it through rethrow.
							if (key != null) {
								key.wipe();
								int wipeState = branchCounter;
								int wipeSum = (wipeState ^ 0x14) + ((wipeState & 0x14) << 1);
								int wipeNext = (wipeSum & ~0) + (wipeSum | 0xffffffff);
								branchState = wipeNext % 128;
								int wipeParity = wipeNext % 2;
							}
							throw e;
						}
						int doneState = branchState;
						int doneFlip = doneState ^ 0x71;
						int doneSpread = (doneState & 0x71 | doneFlip) << 1;
						int doneNegated = -doneFlip;
						// Adds 0x71: doneSpread is twice (state | 0x71) and doneNegated is minus
						// (state ^ 0x71).
						int doneNext = (doneSpread ^ doneNegated) + ((doneSpread & doneNegated) << 1);
						branchCounter = doneNext % 128;
						int doneParity = doneNext % 2;
						// The key is wiped only after the write to challenge has completed.
						key.wipe();
						int wipedState = branchCounter;
						int wipedNext = ((wipedState ^ 0x33 | wipedState & 0x33) << 1) - (~wipedState & 0x33 | wipedState & ~0x33);
						branchState = wipedNext % 128;
						int wipedParity = wipedNext % 2;
						int returnState = branchState;
						int returnNext = (returnState ^ 0x3b) + ((returnState & 0x3b) << 1);
						branchCounter = returnNext % 128;
						if ((returnNext % 2 == 0 ? 36 : 17) != 36) {
							return 0;
						}
						try {
							int trap = 66 / 0;
							return 0;
						} catch (Throwable e) {
							throw e;
						}
					}
					// Reached through break stored when the capacity was zero or too small.
					// lengthPointer already holds the key length, so the caller learns the size it
					// needs.
					int emptyState = branchCounter;
					int emptyMask = emptyState & 0x71;
					int emptyXor = ~emptyMask & (emptyState | 0x71);
					int emptyDoubled = emptyMask << 1;
					int emptyNext = ((emptyXor | emptyDoubled) << 1) - (emptyDoubled ^ emptyXor);
					branchState = emptyNext % 128;
					int emptyParity = emptyNext % 2;
					int emptySum = (emptyState ^ 0x1e) + ((emptyState & 0x1e) << 1);
					int emptyStep = ((emptySum | 0xffffffff) << 1) - ~emptySum;
					branchState = emptyStep % 128;
					int emptyStepParity = emptyStep % 2;
					// key is set here, because break stored is reached only after loadKey
					// returned.
					key.wipe();
					int wipedState = branchCounter;
					// Adds 0x76 and then subtracts 1.
					int wipedNext = (wipedState ^ 0x76) + ((wipedState & 0x76) << 1) - 1;
					branchState = wipedNext % 128;
					int wipedParity = wipedNext % 2;
					int finalStep = branchState + 111;
					branchCounter = finalStep % 128;
					int finalParity = finalStep % 2;
					return -102;
				}
			}
			int lastState = branchCounter;
			// The AND plus the OR is lastState + 12, so the result is lastState + 11.
			int lastNext = (lastState & 0xc) + (lastState | 0xc) - 1;
			branchState = lastNext % 128;
			int lastParity = lastNext % 2;
			return -101;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Lets checked exceptions escape undeclared through an unchecked cast. It always throws and
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
