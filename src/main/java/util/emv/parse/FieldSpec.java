package util.emv.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FieldSpec {

    java.util.List<util.emv.parse.FieldSpec> getChildren();

    boolean isEnabled();
}
