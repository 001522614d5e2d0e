/*
 * Compares two candidates by the scores one Scorer gives each against a single fixed origin; the
 * scores are recomputed on every comparison.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final Scorer scorer;
    public final Candidate origin;

    // Orders candidates by descending score relative to the origin.
    @Override
    public final int compare(Object lhs, Object rhs) {
        Candidate first = (Candidate) lhs;
        Candidate second = (Candidate) rhs;
        Scorer scorer = this.scorer;
        Candidate origin = this.origin;
        float firstScore = scorer.score(first, origin);
        // The arguments are swapped, so higher scores sort first. Example: scores 0.2 and 0.9 give
        // Float.compare(0.9, 0.2) > 0, which places the second candidate first. Float.compare
        // ranks NaN above every number, so NaN scores sort to the front.
        return Float.compare(scorer.score(second, origin), firstScore);
    }

    public DistanceComparator(Scorer scorer, Candidate origin) {
        this.scorer = scorer;
        this.origin = origin;
    }
}
