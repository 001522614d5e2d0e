/*
 * Immutable span made of seconds plus nanoseconds, with ordering, equality, hashing and an
 * ISO-8601-style toString such as PT1H1M1S. The factories return the shared ZERO for a zero span,
 * and ofNanos normalizes nanos into 0..999,999,999. Java serialization writes a DurationProxy in
 * place of the object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements Comparable, Serializable {
    public static final Duration ZERO = new Duration(0, 0L);

    public final long seconds;
    public final int nanos;

    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }

    public Duration(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Duration of(int nanos, long seconds) {
        // nanos widens to long, and the OR is zero only when both parts are zero.
        if ((seconds | nanos) == 0) {
            return ZERO;
        }
        return new Duration(nanos, seconds);
    }

    public static Duration ofNanos(long nanos) {
        long seconds = nanos / 1_000_000_000L;
        int nanosAdj = (int) (nanos % 1_000_000_000L);
        // Java's remainder takes the sign of the dividend, so one second is borrowed. For example,
        // -1 ns becomes seconds -1 and nanos 999,999,999.
        if (nanosAdj < 0) {
            nanosAdj += 1_000_000_000;
            seconds--;
        }
        return Duration.of(nanosAdj, seconds);
    }

    private Object writeReplace() {
        return new DurationProxy((byte) 1, this);
    }

    /**
     * Rejects streams that carry a Duration directly, since writeReplace always substitutes the
     * proxy.
     */
    private Object readResolve() throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    @Override
    public int compareTo(Object other) {
        Duration otherDuration = (Duration) other;
        int cmp = DnsResolverImpl.compareLongs(this.seconds, otherDuration.seconds);
        if (cmp != 0) {
            return cmp;
        }
        // For nanos within 0..999,999,999, as ofNanos produces, this difference cannot overflow.
        return this.nanos - otherDuration.nanos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Duration) {
            Duration otherDuration = (Duration) other;
            return this.seconds == otherDuration.seconds &&
                    this.nanos == otherDuration.nanos;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return nanos * 51 + ((int) (seconds ^ (seconds >>> 32)));
    }

    @Override
    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long hours = seconds / 3600;
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours).append('H');
        }
        if (minutes != 0) {
            buf.append(minutes).append('M');
        }
        if (secs == 0 && nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative span with a fraction prints its seconds rounded toward zero. For example,
        // ofNanos(-500000000) gives seconds -1 and nanos 500000000, which prints as -0 and then
        // .5, giving PT-0.5S.
        if (secs < 0 && nanos > 0) {
            if (secs == -1) {
                buf.append("-0");
            } else {
                buf.append(secs + 1);
            }
        } else {
            buf.append(secs);
        }
        if (nanos > 0) {
            int pos = buf.length();
            if (secs < 0) {
                // The added leading digit keeps the zero padding of the nine fraction digits.
                // Trailing zeros are then stripped, and that leading digit is overwritten with the
                // dot.
                buf.append(2000000000 - nanos);
            } else {
                buf.append(nanos + 1000000000);
            }
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
