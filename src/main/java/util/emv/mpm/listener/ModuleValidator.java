package util.emv.mpm.listener;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ModuleValidator {

    void validate(java.util.SortedMap<Integer,util.emv.mpm.data.DataObject> a0);
}
