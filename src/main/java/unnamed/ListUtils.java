/*
 * Sorts a list in place by the default order comparator.
 */
package unnamed;

import java.util.ArrayList;

public final class ListUtils {
    //region SORT
    public static void sortList(ArrayList list) {
        list.sort(ListComparators.DEFAULT_ORDER);
    }
    //endregion
}
