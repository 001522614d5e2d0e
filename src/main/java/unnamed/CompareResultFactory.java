/*
 * Undecided comparison state: each compare call turns a sign into a result through fromSign,
 * staying itself on a tie and switching to LESS or GREATER otherwise.
 */
package unnamed;

import java.util.Comparator;

public final class CompareResultFactory extends CompareResult {
    public static CompareResult fromSign(int sign) {
        // Only the sign matters: a comparator returning -7 gives LESS, and 0 gives FACTORY.
        return sign < 0
                ? CompareResult.LESS
                : (sign > 0 ? CompareResult.GREATER : CompareResult.FACTORY);
    }

    @Override
    public final CompareResult compareInts(int x, int y) {
        return fromSign(
                x < y
                        ? -1
                        : (x > y
                                ? 1
                                : 0));
    }

    @Override
    public final <T> CompareResult compareWith(T x, T y, Comparator<T> comparator) {
        return fromSign(comparator.compare(x, y));
    }

    @Override
    public final CompareResult compareBooleans(boolean x, boolean y) {
        // false orders before true, so compareBooleans(false, true) gives LESS.
        return fromSign(
                x == y
                        ? 0
                        : (x
                                ? 1
                                : -1));
    }

    @Override
    public final CompareResult compareBooleansReversed(boolean x, boolean y) {
        // Arguments are swapped, so true orders first: compareBooleansReversed(true, false) gives
        // LESS.
        return fromSign(
                y == x
                        ? 0
                        : (y
                                ? 1
                                : -1));
    }

    @Override
    public final int getSign() {
        return 0;
    }
}
