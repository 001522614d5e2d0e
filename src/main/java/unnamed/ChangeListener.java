/*
 * Callback for items removed from or added to an item source, with a shared Assertions default.
 */
package unnamed;

import java.util.List;

public interface ChangeListener {
    public static final Assertions DEFAULT = new Assertions();

    void onItemRemoved(ItemSource source);

    void onItemsAdded(ItemSource source, List<Item> items);
}
