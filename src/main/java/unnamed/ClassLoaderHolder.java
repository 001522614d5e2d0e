package unnamed;

/**
 * DEFAULT is always 0. The static block keeps no other state.
 */
public final class ClassLoaderHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // The class loader is looked up but not kept.
        ClassLoaderHolder.class.getClassLoader();
    }
}
