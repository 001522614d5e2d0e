package util.vendor.sdk.license;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Feature {
    OOB;
}
