package util.app.core.jni;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NativeLibrary {
    INSTANCE;

    public Object decryptUpdate(Object a0, Object a1, Object a2, int a3, int a4, byte[] a5, int a6, byte[] a7, int[] a8) {
        return null;
    }

    public Object encryptFinal(Object a0, Object a1, Object a2, int a3, int a4, byte[] a5, int[] a6) {
        return null;
    }
}
