/*
 * Fixes the slot argument passed to SlotBase at 5.
 */
package unnamed;

public final class Slot5Task extends SlotBase {
    public Slot5Task() {
        super(5);
    }
}
