package util.sdk.core.binding;

/**
 * Written from its callers in util: only the members they use.
 */
public class BindingData {

    public BindingData(boolean a0, byte[] a1) {}
}
