/*
 * Offers isActive, which steps the private counters seed and index by fixed amounts modulo 128 and
 * returns what checkState gives. checkState writes only index, so seed changes only at the end of
 * isActive.
 */
package util.bytes.crypt;

// Always reports false; the counters only step on each call.
public final class Guard {

	private static int index = 0;
	private static int seed = 1;

	private static boolean checkState() {
		int start = seed;
		int mixed = ((start | 0x53) << 1) - (start ^ 0x53);
		index = mixed % 128;
		int parity = mixed % 2;

		int next = start + 63;
		index = next % 128;
		int nextParity = next % 2;

		return false;
	}

	public static boolean isActive() {
		int step = seed + 21;
		index = step % 128;
		int parity = step % 2;

		boolean active = checkState();

		int next = index + 98 - 1;
		seed = next % 128;
		int nextParity = next % 2;

		return active;
	}
}
