package util.secure.core.packages;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RecordList<T> {

    Object get(int a0);

    boolean size();
}
