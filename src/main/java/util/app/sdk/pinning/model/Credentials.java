package util.app.sdk.pinning.model;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Credentials {
    REGISTRATION_CODE;
}
