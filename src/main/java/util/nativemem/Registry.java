package util.nativemem;

/**
 * The libidp-shared export that NativeStore calls.
 * Written from its callers in util: only the members they use.
 */
public enum Registry {
    INSTANCE;

    public void _CiqoUC3HNRmuwpHcRE2NsvgmjEMaozB5Guzbt8K8F94C(util.nativemem.NativeStore.NativeBlock a0, util.nativemem.NativeStore.NativeBlock a1) {
        IdpSharedPairD.instance._CiqoUC3HNRmuwpHcRE2NsvgmjEMaozB5Guzbt8K8F94C(a0, a1);
    }
}
