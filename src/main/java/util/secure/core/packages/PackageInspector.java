package util.secure.core.packages;

/**
 * Written from its callers in util: only the members they use.
 */
public class PackageInspector {

    public PackageInspector() {}

    public Object query(Object a0, int a1) {
        return null;
    }
}
