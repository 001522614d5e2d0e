/*
 * Contract for sources that supply a list of entries and a template. Each Entry pairs an item with
 * a label, and the constructor taking a LinkedMarker gives its entry an EncodedText label built
 * from an empty string.
 */
package unnamed;

import java.util.List;

import util.codec.EncodedText;

public interface EntryProvider {

    public static final class Entry {
        public final EntryItem item;
        public final EntryLabel label;

        public Entry(LinkedMarker marker) {
            this.item = marker;
            this.label = new EncodedText("");
        }

        public Entry(ElementItem element, EntryLabel label2) {
            this.item = element;
            this.label = label2;
        }

        public Entry(ListItem item2, EntryLabel label2) {
            this.item = item2;
            this.label = label2;
        }
    }

    List<Entry> getEntries();

    EntryTemplate getTemplate();
}
