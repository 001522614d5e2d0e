package unnamed;

import java.io.Serializable;

/**
 * A labelled entry of a search (countries, nationalities): the label shown and the code sent.
 */
public final class SearchResult implements Serializable {
    public String label;
    public String code;
    public String uuid;

    public SearchResult() {
    }

    public SearchResult(String label, String code) {
        this.label = label;
        this.code = code;
    }
}
