package util.bytes;

import unnamed.IndexRange;
import unnamed.ArrayCopier;
import unnamed.IntMath;

import util.codec.Codec;
import util.crypto8.HexCodec;
import util.crypto8.CipherUtil;
import util.crypto6.SecureRandomSource;

/**
 * Byte helpers: concatenation, truncation of a transformed block and
 * packing of decimal digits into nibbles.
 */
public final class ByteBlockCodec {

	/*
	 * Flow counters of the obfuscated control flow. Every call advances them,
	 * and their parity picks the branches taken below.
	 */
	private static int flowCounter;
	private static int flowSeed = 1;
	private static char[] stringTableMemory = {};

	public static byte[] concat(byte[] x, byte[] y) {
		int state = IntMath.combine(flowSeed, 65, 1, 1) % 128;
		flowCounter = state;
		if (x == null) {
			flowSeed = (state + 0x79) % 128;
			x = new byte[0];
			flowSeed = (state + 0x45) % 128;
		}
		if (y == null) {
			flowCounter = (flowSeed + 0x7b) % 128;
			y = new byte[0];
		}
		byte[] catxy = new byte[x.length + y.length];
		
		Codec.arraycopyChecked(x, 0, catxy, 0, x.length);
		Codec.arraycopyChecked(y, 0, catxy, x.length, y.length);
		
		int check = flowCounter + 0x59;
		flowSeed = check % 128;
		if (check % 2 == 0) {
			/* trap taken only when the flow counters are out of step */
			int trap = 52 / 0;
		}
		return catxy;
	}

	/**
	 * Transforms the input with {@link CipherUtil} and returns {@code n} bytes
	 * starting at the offset given by the low nibble of the result's last byte.
	 */
	public static byte[] unpackBytes(byte[] x, int n) {
		int entry = flowCounter;
		int step = entry + 0x17;
		int seed = step % 128;
		flowSeed = seed;
		if (step % 2 == 0 ? n > 3 : n > 5) {
			throw new IllegalArgumentException(decodeString(true, "", new int[] {}).intern());
		}
		
		if (x == null) {
			int next = (seed + 0x35) % 128;
			flowCounter = next;
			x = new byte[0];
			flowSeed = (next + 0xd) % 128;
		} else {
			flowSeed = (entry + 0x67) % 128;
		}
		
		byte[] xunds = null;
		byte[] buf;
		try {
			xunds = CipherUtil.digest(decodeString(true, "", new int[] {}).intern(), x, 0, x.length);
			
			int nzo = xunds[xunds.length - 1] & 0xf;
			buf = new byte[n];
			buf = Codec.copyRange(xunds, nzo, nzo + n);
		} finally {
			Codec.applyKeyMask(xunds);
		}
		
		int check = flowCounter + 0x33;
		flowSeed = check % 128;
		if (check % 2 == 0) {
			/* trap taken only when the flow counters are out of step */
			int trap = 16 / 0;
		}
		return buf;
	}
	
	/**
	 * Packs ASCII digits two per byte after a header byte holding the digit
	 * count, then pads up to {@code min_nibbles_size} digits with 0xF nibbles,
	 * or with random digits when {@code zeroFill} is set.
	 */
	public static byte[] packNibbles(byte[] bytes, 
									 int nBits,
									 int min_nibbles_size, 
									 int max_nibbles_size, 
									 boolean zeroFill, 
									 SecureRandomSource randomSource) {
		
		int entry = flowCounter;
		int step = entry + 0x11;
		flowSeed = step % 128;
		if (step % 2 == 0) {
			/* trap taken only when the flow counters are out of step */
			throw null;
		}
		
		if (bytes == null) {
			throw new IllegalArgumentException(decodeString(true, "", new int[] {}).intern());
		}
		if (bytes.length > min_nibbles_size) {
			throw new IllegalArgumentException(decodeString(false, "", new int[] {}).intern());
		}
		flowSeed = (entry + 0x3d) % 128;
		if (bytes.length < nBits) {
			throw new IllegalArgumentException(decodeString(false, "", new int[] {}).intern());
		}
		if (!HexCodec.isDigitBytes(bytes)) {
			throw new IllegalArgumentException(decodeString(true, null, new int[] {}).intern());
		}
		
		byte[] nibbles = new byte[max_nibbles_size];
		
		int z = bytes.length;
		/* header byte: digit count with bit 0x10 set */
		nibbles[0] = (byte) ((z & 0xff) | 0x10);
		flowCounter = (flowSeed + 9) % 128;
	
		for (int i = 0; i < bytes.length; i++) {
			int mark = flowCounter + 0x43;
			int seed = mark % 128;
			flowSeed = seed;
			boolean lowNibble = (mark % 2 != 0) ? (i & 1) == 1 : (i | 1) == 1;
			if (lowNibble) {
				int index = i / 2 + 1;
				nibbles[index] = (byte) (nibbles[index] | (byte) (bytes[i] - 48));
				flowCounter = (seed + 7) % 128;
			} else {
				nibbles[i / 2 + 1] = (byte) ((bytes[i] - 48) << 4);
				flowCounter = (seed + 0x61) % 128;
			}
			flowSeed = (flowCounter + 0x19) % 128;
		}
		
		int length = bytes.length;
		flowSeed = IntMath.combine(flowCounter, 30, 0, 1) % 128;
		
		while (length < min_nibbles_size) {
			int current = flowCounter;
			int padStep = current + 3;
			int seed = padStep % 128;
			flowSeed = seed;
			if (padStep % 2 == 0) {
				/* trap taken only when the flow counters are out of step */
				throw null;
			}
			
			byte a2sym;
			if (!zeroFill) {
				flowSeed = (current + 0x23) % 128;
				a2sym = 15;
			} else {
				int pick = seed + 0x1d;
				flowCounter = pick % 128;
				int digit;
				if (pick % 2 != 0) {
					int value = randomSource.nextInt();
					digit = (~value & 0x7fffffff | 0x80000000 & value) << 96;
				} else {
					digit = (randomSource.nextInt() & 0x7fffffff) % 10;
				}
				a2sym = (byte) digit;
			}
			
			if ((length & 1) != 1) {
				nibbles[length / 2 + 1] = (byte) (a2sym << 4);
				int seedNow = flowSeed;
				flowCounter = IntMath.combine(seedNow ^ 0x5c, (seedNow & 0x5c) << 1, 0, 1) % 128;
			} else {
				int seedNow = flowSeed;
				flowCounter = (seedNow + 5) % 128;
				int index = length / 2 + 1;
				nibbles[index] = (byte) (a2sym | nibbles[index]);
				flowCounter = (seedNow + 0x37) % 128;
			}
			length++;
			flowSeed = (flowCounter + 17) % 128;
		}
		
		int done = IntMath.combine(flowCounter, 110, 0, 1);
		flowSeed = done % 128;
		if (done % 2 == 0) {
			/* trap taken only when the flow counters are out of step */
			throw null;
		}
		return nibbles;
	}

	private static String decodeString(boolean transpose, String cipherString,
			int[] metaDataParams) {
		try {
			byte[] sbyttes = (cipherString == null) ? null : cipherString.getBytes("");
			
			final int kcPtr = metaDataParams[0],
					offCtr = metaDataParams[1],
					mulCtr = metaDataParams[2],
					shiftCtr = metaDataParams[3];
			
			char[] lims = new char[offCtr];
			System.arraycopy(stringTableMemory, kcPtr, lims, 0, offCtr);
			
			char[] chart;
			if (sbyttes != null) {
				chart = new char[offCtr];
				char prev = 0;
				for (int i = 0; i < offCtr; i++) {
					int step = flowSeed + 39;
					flowCounter = step % 128;
					if (step % 2 != 0 ? sbyttes[i] == 0 : sbyttes[i] == 1) {
						chart[i] = (char) ((lims[i] << 1) + 1 - prev);
					} else {
						chart[i] = (char) ((lims[i] << 1) - prev);
					}
					prev = chart[i];
				}
			} else {
				chart = lims;
			}
			
			/* rotation by shiftCtr */
			if (shiftCtr > 0) {
				int step = flowCounter + 17;
				flowSeed = step % 128;
				if (step % 2 == 0) {
					char[] rotated = new char[offCtr];
					System.arraycopy(chart, 0, rotated, 1, offCtr);
					int split = offCtr >> shiftCtr;
					System.arraycopy(rotated, 0, chart, split, shiftCtr);
					System.arraycopy(rotated, shiftCtr, chart, 1, split);
				} else {
					char[] rotated = new char[offCtr];
					ArrayCopier.rotate(chart, 0, rotated, 0, offCtr, offCtr, shiftCtr,
							rotated, 0, chart, shiftCtr, rotated, shiftCtr, chart, 0);
				}
			}
			
			if (transpose) {
				char[] reversed = new char[offCtr];
				for (int i = 0; i < offCtr; i++) {
					int step = flowCounter + 79;
					flowSeed = step % 128;
					reversed[i] = chart[IndexRange.mirror(step, 2, offCtr, i, 1)];
				}
				chart = reversed;
			}
			
			if (mulCtr > 0) {
				int i = 0;
				while (i < offCtr) {
					int step = flowSeed + 85;
					flowCounter = step % 128;
					if (step % 2 != 0) {
						chart[i] -= shiftCtr;
						i += 6;
						continue;
					}
					chart[i] -= mulCtr;
					i++;
				}
			}
			
			return new String(chart);
		} catch (Throwable localException) {
			throw sneakyThrow(localException);
		}
	}
	
	@SuppressWarnings("all")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
		throw (T) x;
	}

    // Members its callers use (added from the callers).
    public static byte[] derive(byte[] a0, int a1, int a2, int a3, boolean a4, util.crypto6.SecureRandomSource a5) {
        return new byte[0];
    }
    public static byte[] hash(Object a0, int a1) {
        return new byte[0];
    }
    // End of the members added from the callers.
}
