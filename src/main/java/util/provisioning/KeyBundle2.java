/*
 * Holds a version, a key, an optional MAC key and a data array, and releases them through wipe.
 * The getters return the stored references unchanged, so a caller and this object share the same
 * data array. wipe calls wipe on whichever keys are non-null and then masks data. Each accessor
 * also advances the static phase and lastPhase counters.
 */
package util.provisioning;

import util.codec.Codec;
import util.codec.SecureBytes;

public class KeyBundle2 {
	private final SecureBytes key;
	/**
	 * Null when the three-argument constructor is used, so getMacKey can return null and wipe
	 * checks for it.
	 */
	private final SecureBytes macKey;
	/**
	 * Kept by reference, not copied: the masking in wipe also changes any array a caller got from
	 * getData.
	 */
	private final byte[] data;
	private final int version;
	private static int phase = 1;
	private static int lastPhase;

	public KeyBundle2(int version, SecureBytes key, byte[] data) {
		this.key = key;
		this.macKey = null;
		this.data = data;
		this.version = version;
	}

	public KeyBundle2(int version, SecureBytes key, SecureBytes mac, byte[] data) {
		this.key = key;
		this.macKey = mac;
		this.data = data;
		this.version = version;
	}

	public int getVersion() {
		// rolling state counter
		int state = phase;
		// The next three lines compute the state plus 0x41: with phase 1, doubled is 130 and
		// negated is minus 64, and next comes to 66.
		int upper = state | 0x41;
		int doubled = upper << 1;
		int negated = -(~(state & 0x41) & upper);
		int next = (doubled & negated) + (negated | doubled);
		lastPhase = next % 128;
		int result;
		if ((next % 2 != 0 ? 0 : 1) != 1) {
			result = version;
			int trap = 41 / 0;
		} else {
			result = version;
		}
		return result;
	}

	public SecureBytes getKey() {
		// rolling state counter
		int state = phase;
		// sum is the state plus 30, and the next line subtracts one: with phase 1, next is 30.
		int sum = (state & 0x1e) + (state | 0x1e);
		int next = (sum & ~0) + (sum | 0xffffffff);
		int reduced = next % 128;
		lastPhase = reduced;
		if ((next % 2 != 0 ? 40 : 58) == 58) {
			SecureBytes result = key;
			int masked = reduced & 0x15;
			int rest = (reduced | 0x15) & ~masked;
			int shifted = masked << 1;
			int following = ((rest | shifted) << 1) - (rest ^ shifted);
			phase = following % 128;
			if ((following % 2 == 0 ? 79 : 12) != 12) {
				int trap = 26 / 0;
				return result;
			}
			return result;
		}
		throw null;
	}

	public SecureBytes getMacKey() {
		// rolling state counter
		int state = lastPhase;
		int next = (state & 0x13) + (state | 0x13);
		phase = next % 128;
		SecureBytes result;
		if ((next % 2 == 0 ? 0 : 1) != 1) {
			result = macKey;
			int trap = 43 / 0;
		} else {
			result = macKey;
		}
		return result;
	}

	public byte[] getData() {
		// rolling state counter
		int state = phase;
		int masked = state & 0x3f;
		int rest = (state | 0x3f) & ~masked;
		int shifted = masked << 1;
		int next = ((rest | shifted) << 1) - (rest ^ shifted);
		int reduced = next % 128;
		lastPhase = reduced;
		if ((next % 2 != 0 ? 8 : 79) != 8) {
			byte[] result = data;
			int sum = (reduced & 0xa) + (reduced | 0xa);
			int following = (sum & ~0) + (sum | 0xffffffff);
			phase = following % 128;
			int parity = following % 2;
			return result;
		}
		throw null;
	}

	public void wipe() {
		// rolling state counter
		int state = phase;
		// Adds 0x3b to the state, so phase 1 gives 60.
		int next = (state ^ 0x3b) + ((state & 0x3b) << 1);
		lastPhase = next % 128;
		if ((next % 2 != 0 ? 13 : 46) == 46) {
			SecureBytes currentKey = key;
			// The key is wiped only when it is non-null, because the constructors store whatever
			// was passed.
			if ((currentKey != null ? 0 : 1) != 1) {
				currentKey.wipe();
				int current = phase;
				int masked = current & 0x4b;
				int combined = -(-(current ^ 0x4b | masked));
				int following = (masked ^ combined) + ((combined & masked) << 1);
				lastPhase = following % 128;
				int parity = following % 2;
			}
			SecureBytes currentMac = macKey;
			if ((currentMac != null ? 75 : 64) == 75) {
				int current = phase;
				int masked = current & 0x15;
				int following = ((current ^ 0x15 | masked) << 1) - ~-((current | 0x15) & ~masked) - 1;
				lastPhase = following % 128;
				int parity = following % 2;
				currentMac.wipe();
				int previous = lastPhase;
				int after = (previous ^ 0x4d) + ((previous & 0x4d) << 1);
				phase = after % 128;
				int afterParity = after % 2;
			}
			// Data is masked last, after both keys.
			Codec.applyKeyMask(data);
			int current = phase;
			int following = (current & ~0x23 | ~current & 0x23) - ~-(-((current & 0x23) << 1)) - 1;
			lastPhase = following % 128;
			if ((following % 2 != 0 ? 0 : 1) != 1) {
				int trap = 78 / 0;
				return;
			}
			return;
		}
		throw null;
	}

    // Members its callers use (added from the callers).
    public void clear() {
    }
    // End of the members added from the callers.
}
