package util.emv.mpm.validation;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PageParser {

    java.util.NavigableMap<Integer,String> getEntries();

    void parseEntries(String a0);
}
