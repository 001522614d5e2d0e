package util.nativeio2;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativePointerHandle {

    public NativePointerHandle(Object a0) {}
}
