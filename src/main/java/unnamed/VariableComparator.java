/*
 * Orders solver variables by ascending id, subtracting the second id from the first.
 */
package unnamed;

import java.util.Comparator;

public final class VariableComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        RowVariable firstVariable = (RowVariable) first;
        RowVariable secondVariable = (RowVariable) second;
        // The result has the right sign as long as the difference of the two ids fits in an int.
        return firstVariable.id - secondVariable.id;
    }
}
