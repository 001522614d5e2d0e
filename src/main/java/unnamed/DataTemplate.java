package unnamed;

/**
 * A template of data to sign: its entries, each a field and its value.
 */
public interface DataTemplate {

    /** The entries of the template, in order. */
    java.util.List<?> getEntries();

    public interface Entry {
    }
}
