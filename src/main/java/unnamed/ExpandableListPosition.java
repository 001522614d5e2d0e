/*
 * A mutable position in an expandable list: type, group, child and flat-list index. Instances come
 * from a shared pool. obtain takes the first pooled instance or allocates a new one, then
 * overwrites all four fields. equals and hashCode cover those same four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ExpandableListPosition {
    /**
     * Shared by all threads and initially sized for five. An empty pool only means obtain
     * allocates a new instance.
     */
    public static final ArrayList<ExpandableListPosition> pool = new ArrayList(5);
    public int type;
    public int groupPos;
    public int childPos;
    public int flatListPos;

    // Reuses a pooled instance when one is available
    public static ExpandableListPosition obtain(int type, int groupPosition, int childPosition, int flatListPosition) {
        ArrayList<ExpandableListPosition> pool = ExpandableListPosition.pool;
        // The pool list is its own lock, so concurrent obtain calls never remove the same instance
        // twice.
        synchronized (pool) {
            ExpandableListPosition elp;
            if (pool.size() > 0) {
                elp = pool.remove(0);
                elp.groupPos = 0;
                elp.childPos = 0;
                elp.flatListPos = 0;
                elp.type = 0;
            } else {
                elp = new ExpandableListPosition();
            }

            elp.type = type;
            elp.groupPos = groupPosition;
            elp.childPos = childPosition;
            elp.flatListPos = flatListPosition;
            return elp;
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ExpandableListPosition lp = (ExpandableListPosition) o;
            if (this.groupPos != lp.groupPos) {
                return false;
            } else if (this.childPos != lp.childPos) {
                return false;
            } else if (this.flatListPos != lp.flatListPos) {
                return false;
            } else {
                return this.type == lp.type;
            }
        } else {
            return false;
        }
    }

    /**
     * A standard fold with multiplier 31, in the order groupPos, childPos, flatListPos, type. For
     * example, (1, 2, 0, 0) gives 1, then 33, then 1023, then 31713.
     */
    public int hashCode() {
        int result = this.groupPos;
        result = 31 * result + this.childPos;
        result = 31 * result + this.flatListPos;
        result = 31 * result + this.type;
        return result;
    }

    public String toString() {
        return "ExpandableListPosition{groupPos=" + this.groupPos + ", childPos=" + this.childPos + ", flatListPos=" + this.flatListPos + ", type=" + this.type + '}';
    }
}
