/*
 * Value object pairing a required user agent with a list of used dates. Equality with any
 * HeartBeatRecord is decided through that record's accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultImpl extends HeartBeatRecord {
	public final List<String> usedDates;
	public final String userAgent;

	public HeartBeatResultImpl(String paramString,
			ArrayList paramList) {
		// Only userAgent is null-checked. usedDates is stored exactly as passed in.
		if (paramString == null)
			throw new NullPointerException("Null userAgent");
		this.userAgent = paramString;
		this.usedDates = paramList;
	}

	@Override
	public final List<String> usedDates() {
		return this.usedDates;
	}

	@Override
	public final String userAgent() {
		return this.userAgent;
	}

	@Override
	public final boolean equals(Object paramObject) {
		boolean bool = true;
		if (paramObject == this) {
			return true;
		}
		if ((paramObject instanceof HeartBeatRecord)) {
			HeartBeatRecord other = (HeartBeatRecord) paramObject;
			// Comparing through the accessors lets other HeartBeatRecord implementations with the
			// same values compare equal.
			if ((!this.userAgent.equals(other.userAgent()))
					|| (!this.usedDates.equals(other.usedDates())))
				bool = false;
		} else {
			return false;
		}
		return bool;
	}

	@Override
	public final int hashCode() {
		// Combines the same two fields that equals compares, using the 1000003 multiplier and XOR,
		// so equal objects hash alike.
		return (1000003 * (1000003 * 1 ^ this.userAgent.hashCode()) ^ this.usedDates
				.hashCode());
	}

	@Override
	public final String toString() {
		return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates="
				+ this.usedDates + "}";
	}
}
