package unnamed;

/**
 * Told when the user gives up the scan and chooses to type the document's data by hand.
 */
public interface ManualEntryListener {
    void onManualEntry();
}
