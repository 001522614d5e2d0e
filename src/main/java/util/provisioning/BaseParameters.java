package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class BaseParameters implements Linker {

    public BaseParameters(int a0, byte a1, int a2, int a3, int a4, byte[] a5, byte[] a6, byte[] a7) {}

    public BaseParameters(int a0, byte a1, int a2, int a3, int a4, byte[] a5, byte[] a6) {}

    public BaseParameters(Object a0, byte a1, int a2, int a3, int a4, int a5, byte[] a6, byte[] a7, byte[] a8, byte[] a9, byte[] a10, byte[] a11, byte[] a12, java.util.Map<String,String> a13, int a14) {}

    public void attach(Object a0, byte[] a1) {
    }

    public void bind(util.a.y.nativebridge.NativeKey a0) {
    }

    public void reset() {
    }

}
