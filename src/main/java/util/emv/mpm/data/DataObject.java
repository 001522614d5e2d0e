package util.emv.mpm.data;

/**
 * Written from its callers in util: only the members they use.
 */
public interface DataObject {

    int getTag();
}
