package util.nativemem;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Registry {
    INSTANCE;

    public void _CiqoUC3HNRmuwpHcRE2NsvgmjEMaozB5Guzbt8K8F94C(util.nativemem.NativeStore.NativeBlock a0, util.nativemem.NativeStore.NativeBlock a1) {
    }
}
