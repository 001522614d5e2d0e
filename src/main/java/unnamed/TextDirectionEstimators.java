/*
 * Provides four text-direction heuristics. LTR and RTL have no estimator, so they always answer
 * their fixed default. DEFAULT_LTR and DEFAULT_RTL first scan the text with the shared
 * FirstStrongHeuristic and fall back to their default only when the scan returns 2. isRtl checks
 * its input, asks the estimator, and maps 0 to true, 1 to false and anything else to isRtlDefault.
 */
package unnamed;

public final class TextDirectionEstimators {
    public static final StaticHeuristic LTR = new StaticHeuristic(null, false);
    public static final StaticHeuristic RTL = new StaticHeuristic(null, true);
    public static final StaticHeuristic DEFAULT_LTR;
    public static final StaticHeuristic DEFAULT_RTL;

    static {
        FirstStrongHeuristic firstStrongHeuristic = FirstStrongHeuristic.INSTANCE;
        DEFAULT_LTR = new StaticHeuristic(firstStrongHeuristic, false);
        DEFAULT_RTL = new StaticHeuristic(firstStrongHeuristic, true);
    }

    public static final class FirstStrongHeuristic
    implements DirectionalityEstimator {
        public static final FirstStrongHeuristic INSTANCE;

        static {
            INSTANCE = new FirstStrongHeuristic();
        }

        // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong character decides
        @Override
        public final int estimate(CharSequence charSequence, int n) {
            int n2 = n + 0;
            int by = 2;
            // Scans indices 0 to n-1 and stops at the first deciding character. Directionality 0,
            // 14 and 15 give 1, while 1, 2, 16 and 17 give 0; all others keep the scan going. For
            // "12 ab" the digits and space leave 2 until 'a' gives 1.
            for (int i = 0; i < n2 && by == 2; ++i) {
                byte by2 = Character.getDirectionality(charSequence.charAt(i));
                if (by2 != 0) {
                    if (by2 == 1 || by2 == 2) {
                        by = 0;
                        continue;
                    }
                    if (by2 != 14 && by2 != 15) {
                        if (by2 != 16 && by2 != 17) {
                            by = 2;
                            continue;
                        }
                        by = 0;
                        continue;
                    }
                }
                by = 1;
            }
            return by;
        }
    }

    public static interface DirectionalityEstimator {
        public int estimate(CharSequence charSequence, int length);
    }

    public static final class StaticHeuristic
    extends EstimatingHeuristic {
        /**
         * Only a fallback, used when there is no estimator or the estimate is 2.
         */
        public final boolean rtl;

        public StaticHeuristic(FirstStrongHeuristic firstStrongHeuristic, boolean bl) {
            super(firstStrongHeuristic);
            this.rtl = bl;
        }

        @Override
        public final boolean isRtlDefault() {
            return this.rtl;
        }
    }

    public static abstract class EstimatingHeuristic
    implements DirectionHeuristic {
        public final DirectionalityEstimator estimator;

        public EstimatingHeuristic(FirstStrongHeuristic firstStrongHeuristic) {
            this.estimator = firstStrongHeuristic;
        }

        public final boolean isRtl(CharSequence charSequence, int n) {
            DirectionalityEstimator directionalityEstimator;
            // Null text, a negative length or a length beyond the text throws
            // IllegalArgumentException. A length of 0 makes the scan return 2, so the default
            // decides.
            if (charSequence != null && n >= 0 && charSequence.length() - n >= 0) {
                if ((directionalityEstimator = this.estimator) == null) {
                    return this.isRtlDefault();
                }
                n = directionalityEstimator.estimate(charSequence, n);
                if (n != 0) {
                    if (n != 1) {
                        return this.isRtlDefault();
                    }
                    return false;
                }
                return true;
            }
            throw new IllegalArgumentException();
        }

        public abstract boolean isRtlDefault();
    }
}
