package util.emv.qr.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the content of a template of the code: its tag and, in order, the data objects and nested
 * templates read from it.
 */
public class ChainFactory {

    /** A new, empty template builder. */
    public static ChainFactory.ChainBuilder instance() {
        return new ChainBuilder();
    }

    /** The content of one template: its tag and its entries in reading order. */
    public static final class Chain {
        public final byte tag;
        public final List<Object> entries;

        Chain(byte tag, List<Object> entries) {
            this.tag = tag;
            this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        }
    }

    public static final class ChainBuilder {
        private byte tag;
        private final List<Object> entries = new ArrayList<>();

        public ChainBuilder start(byte templateTag) {
            this.tag = templateTag;
            entries.clear();
            return this;
        }

        public void add(unnamed.UnreservedTemplate template) {
            entries.add(template);
        }

        public void add(MerchantAccountInfo dataObject) {
            entries.add(dataObject);
        }

        public Chain build() {
            return new Chain(tag, entries);
        }
    }
}
