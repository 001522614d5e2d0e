/*
 * Computes time-step values for time-based one-time passwords. toSeconds turns a step unit into
 * seconds; timeCounterBytes uses it to divide the time elapsed since timeOffset by the step length
 * and returns the quotient as an 8-byte big-endian counter. computeTimeWindow returns the end of
 * the step that contains a given time. checkAlgorithm limits exportable keys to SHA256. Error
 * messages come from decode, and every method rewrites the static stepCounter and flowCounter
 * shared across the class.
 */
package util.otp.crypto;

import java.math.BigInteger;


import util.codec.Codec;
import util.crypto.xtea.ArrayMixer;
import util.a.y.nativebridge.KeyParams;

public final class Totp {
	private static int keyOffset;
	private static int stepCounter;
	private static int flowCounter = 1;
	/**
	 * Only its low 16 bits affect decode's output, since each XOR result is cast to char.
	 */
	private static long keyMask = -4812101332504927821L;
	private static char charMask;

	/**
	 * Maps SECONDS to 1, MINUTES to 60 and HOURS to 3600. Any other unit, such as NONE, falls
	 * through both switches to the IllegalArgumentException. The two switches are identical, so
	 * the result does not depend on the counter parity.
	 */
	private static int toSeconds(util.auth.mode.TimeStepUnit unit) {
		int current = stepCounter;
		int common = current & 0x3f;
		int distinct = (current | 0x3f) & ~common;
		int carry = -(-(common << 1));
		int sum = (distinct & carry) + (distinct | carry);
		flowCounter = sum % 128;
		int ret;
		// Breaking out of l4 lands on the SECONDS code, out of l3 on MINUTES, and out of l2 on
		// HOURS. Each case then sets ret and breaks l1, which skips the cases below it.
		l1: {
			l2: {
				l3: {
					l4: {
						if (sum % 2 != 0) {
							switch (unit) {
								case HOURS:
									break l2;
								case MINUTES:
									break l3;
								case SECONDS:
									break l4;
							}
						} else {
							switch (unit) {
								case HOURS:
									break l2;
								case MINUTES:
									break l3;
								case SECONDS:
									break l4;
							}
						}
						throw new IllegalArgumentException(decode(0, "", '\0', "", "").intern());
					}
					int step = stepCounter;
					int doubled = (step ^ 0x59 | step & 0x59) << 1;
					int negated = -(~step & 0x59 | step & ~0x59);
					int next = (doubled ^ negated) + ((negated & doubled) << 1);
					flowCounter = next % 128;
					ret = 1;
					break l1;
				}
				int step = flowCounter;
				int flipped = step & ~0x47 | ~step & 0x47;
				int carried = -(-((step & 0x47) << 1));
				int next = ((flipped | carried) << 1) - (carried ^ flipped);
				stepCounter = next % 128;
				ret = 60;
				break l1;
			}
			int step = stepCounter;
			int added = (step ^ 0x3a) + ((step & 0x3a) << 1);
			int next = ~added + ((added & ~0) << 1);
			flowCounter = next % 128;
			ret = 3600;
		}
		int step = flowCounter;
		int masked = step & 0x4b;
		int merged = -(-(step ^ 0x4b | masked));
		int next = ((masked | merged) << 1) - (merged ^ masked);
		stepCounter = next % 128;
		return ret;
	}

	/**
	 * Copies the key and XORs its first character with seed, then adds shift to the third
	 * character of the copied state. For each data character it calls ArrayMixer.mix on the two
	 * copies with the index, then XORs the character with c[(id+3)%4], keyMask, keyOffset and
	 * charMask. The key therefore needs at least four characters and the state at least three.
	 */
	private static String decode(int shift, String key, char seed, String data, String state) {
		Object keySource = key;
		int id = 0;
		char[] stateChars = state != null ? state.toCharArray() : null;
		char[] dataChars = data != null ? data.toCharArray() : null;
		if (key != null) {
			int next = flowCounter + 77;
			stepCounter = next % 128;
			keySource = key.toCharArray();
		}
		// Works on copies, so the seed XOR and the mixing never touch the caller's key and state
		// arrays.
		char[] c = ((char[]) keySource).clone();
		char[] clonePs = stateChars.clone();
		c[0] = (char) (seed ^ c[0]);
		clonePs[2] += (char) shift;
		int base = dataChars.length;
		char[] strs = new char[base];
		int next = stepCounter + 13;
		flowCounter = next % 128;
		for (; (id < base ? 86 : 35) != 35; ) {
			ArrayMixer.mix(c, clonePs, id);
			strs[id] = (char) (dataChars[id] ^ c[(id + 3) % 4] ^ keyMask
					^ keyOffset ^ charMask);

			id = id + 1;
			next = flowCounter + 79;
			stepCounter = next % 128;
		}
		return new String(strs);
	}

	/**
	 * For a unit other than NONE this requires a nonzero timeStepAmount and 0 <= timeOffset <=
	 * time. For example, time 95, offset 5 and a step of 30 SECONDS give 90 / 30 = 3, returned as
	 * seven zero bytes followed by 3.
	 */
	public static byte[] timeCounterBytes(long time, util.auth.mode.TimeStepUnit timeStepUnit, int timeStepAmount,
			long timeOffset) {
		int current = stepCounter;
		int entry = ((current ^ 0x23 | current & 0x23) << 1) - (~current & 0x23 | current & ~0x23);
		flowCounter = entry % 128;
		if (timeStepUnit != util.auth.mode.TimeStepUnit.NONE) {
			final int timeStepInSeconds = toSeconds(timeStepUnit);
			if (timeStepAmount == 0) {
				throw new IllegalArgumentException(
						decode(1727344291, "", '\0', "", "").intern());
			}
			if (timeOffset < 0L) {
				throw new IllegalArgumentException(
						decode(1727344291, "", '\0', "", "").intern());
			}
			if (timeOffset > time) {
				throw new IllegalArgumentException(
						decode(0, "", '\u847b', "", "").intern());
			}
			// Builds each BigInteger from a decoded prefix followed by the decimal number. The
			// step product is multiplied in int, so it wraps past Integer.MAX_VALUE before it is
			// converted.
			BigInteger biTime = new BigInteger(
					decode(-442379510, "", '\u231c', "", "").intern() + (time - timeOffset));
			BigInteger biStep = new BigInteger(
					decode(-442379510, "", '\u231c', "", "").intern() + timeStepAmount * timeStepInSeconds);
			BigInteger counter = biTime.divide(biStep);
			byte[] rawTime = null;
			byte[] result;
			try {
				rawTime = counter.toByteArray();
				result = new byte[8];
				int lengthNeg = -rawTime.length;
				int masked = lengthNeg & 8;
				// right-align the counter bytes in the 8-byte result
				int wantedLength = masked + (8 ^ lengthNeg | masked);
				System.arraycopy(rawTime, 0, result, wantedLength, rawTime.length);
			} finally {
				// Runs whether or not the copy succeeds, after rawTime's bytes have been placed in
				// result.
				Codec.applyKeyMask(rawTime);
			}
			int step = stepCounter;
			int next = ((step ^ 0x49 | step & 0x49) << 1) - (~step & 0x49 | step & ~0x49);
			flowCounter = next % 128;
			if (next % 2 == 0) {
				int unused = 81 / 0;
			}
			return result;
		}
		int step = stepCounter;
		int masked = step & 0x75;
		int merged = -(-(step ^ 0x75 | masked));
		int sum = (masked ^ merged) + ((masked & merged) << 1);
		flowCounter = sum % 128;
		int shifted = step + 60;
		int next = ((shifted | 0xffffffff) << 1) - ~shifted;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			return null;
		}
		throw null;
	}

	/**
	 * Returns timeOffset + range * (position + 1), the end of the step containing time. With time
	 * 95, offset 5 and a 30-second range, position is 3, start is 95 and the result is 125. A
	 * timeStepAmount of 0 makes range 0, and the division throws ArithmeticException.
	 */
	public static long computeTimeWindow(long time, util.auth.mode.TimeStepUnit timeStepUnit, int timeStepAmount,
			long timeOffset) {
		int current = stepCounter;
		int added = (current ^ 0x32) + ((current & 0x32) << 1);
		int entry = ~added + ((added & ~0) << 1);
		flowCounter = entry % 128;

		if (entry % 2 != 0) {
			if (timeStepUnit != util.auth.mode.TimeStepUnit.NONE) {
				// Casting to long before multiplying keeps the range from wrapping in int
				// arithmetic.
				long range = (long) timeStepAmount * toSeconds(timeStepUnit);
				// Integer division truncates toward zero, so position counts whole steps only when
				// time >= timeOffset.
				long position = (time - timeOffset) / range;
				long start = timeOffset + range * position;
				long end = start + range;
				int step = flowCounter;
				int next = (step ^ 0x7b) - ~-(-((step & 0x7b) << 1)) - 1;
				stepCounter = next % 128;
				return end;
			}
			int next = stepCounter + 75;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				return Long.MAX_VALUE;
			}
			throw null;
		}
		throw null;
	}

	// Exportable keys are only accepted together with SHA256.
	public static void checkAlgorithm(final KeyParams key,
			final util.auth.mode.HashAlgorithm algorithm) {
		int current = flowCounter;
		int sum = (current & ~0x5b | ~current & 0x5b) + ((current & 0x5b) << 1);
		stepCounter = sum % 128;
		// A non-exportable key breaks out of l1 and skips the algorithm test altogether.
		boolean exportable = key.isExportable();
		l1: {
			if (sum % 2 == 0) {
				if (!exportable) {
					break l1;
				}
			} else {
				int unused = 73 / 0;
				if (!exportable) {
					break l1;
				}
			}
			// For an exportable key, any algorithm other than SHA256, including null, throws
			// IllegalArgumentException.
			if (algorithm != util.auth.mode.HashAlgorithm.SHA256) {
				throw new IllegalArgumentException(
						decode(-1758259384, "", '\u9c8a', "", "").intern());
			}
		}
		int step = flowCounter;
		int added = (step ^ 4) + ((step & 4) << 1);
		int next = ~added + ((added & ~0) << 1);
		stepCounter = next % 128;
		if (next % 2 != 0) {
			int unused = 18 / 0;
		}
	}

    // Members its callers use (added from the callers).
    public static void validateKey(util.fingerprint.transform.NativeSessionHandle a0, util.auth.mode.HashAlgorithm a1) {
    }
    // End of the members added from the callers.
}
