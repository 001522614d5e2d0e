package util.nativemem;

/**
 * The libidp-shared export that NativeSlots2 calls.
 * Written from its callers in util: only the members they use.
 */
public enum NativeBindings {
    INSTANCE;

    public void _CiqoUC3HNRmuwpHcRE2NsvXU6u5rjy8yaVnG6DsF7et8(util.nativemem.NativeSlots2.TrackedMemory a0, util.nativemem.NativeSlots2.TrackedMemory a1) {
        IdpPairLibFour.INSTANCE._CiqoUC3HNRmuwpHcRE2NsvXU6u5rjy8yaVnG6DsF7et8(a0, a1);
    }
}
