package util.otp.sdk.template;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TemplateField {
}
