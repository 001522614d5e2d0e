/*
 * Chains field-by-field comparisons. FACTORY stands for a still-tied result that performs each
 * comparison, while LESS and GREATER are settled results that pass themselves along unchanged. For
 * example, FACTORY.compareInts(3, 3) stays FACTORY, then .compareBooleans(true, false) becomes
 * GREATER, and any later call keeps GREATER, so getSign() returns 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class CompareResult {

    public static final CompareResultFactory FACTORY = new CompareResultFactory();
    public static final FixedResult LESS = new FixedResult(-1);
    public static final FixedResult GREATER = new FixedResult(1);

    public abstract CompareResult compareInts(int x, int y);

    public abstract <T> CompareResult compareWith(T x, T y, Comparator<T> comparator);

    public abstract CompareResult compareBooleans(boolean x, boolean y);

    public abstract CompareResult compareBooleansReversed(boolean x, boolean y);

    /**
     * Negative, zero or positive; zero only while every comparison so far was a tie.
     */
    public abstract int getSign();

    /** A result that is already decided and ignores further comparisons. */
    public static final class FixedResult extends CompareResult {
        /**
         * -1 for LESS and 1 for GREATER, the two shared instances.
         */
        public final int sign;

        public FixedResult(int sign) {
            this.sign = sign;
        }

        @Override
        public final CompareResult compareInts(int x, int y) {
            return this;
        }

        @Override
        public final <T> CompareResult compareWith(T x, T y, Comparator<T> comparator) {
            return this;
        }

        @Override
        public final CompareResult compareBooleans(boolean x, boolean y) {
            return this;
        }

        @Override
        public final CompareResult compareBooleansReversed(boolean x, boolean y) {
            return this;
        }

        @Override
        public final int getSign() {
            return sign;
        }
    }
}
