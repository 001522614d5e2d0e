/*
 * Fetches labels for a code from the source, normalizes each label in place, then returns the same
 * list sorted.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class LabelSlot extends SlotBase {
    public final List<SearchResult> getSortedLabels(String code) {
        ensureReady();
        List<SearchResult> labels = ((IdentityApi2) source).getNationalities(code);

        // Normalize labels
        for (SearchResult label : labels) {
            // Normalize label
            label.label = ErrorFactory.normalizeLabel(label.label);
        }

        // Collections.sort reorders the list from the source itself, so the caller receives that
        // list, not a copy.
        Collections.sort(labels, new MaxComparator(3));

        return labels;
    }

    public LabelSlot() {
        super(5);
    }
}
