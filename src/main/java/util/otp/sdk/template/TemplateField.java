package util.otp.sdk.template;

/**
 * A field of a dynamic-signature data template, known by its tag.
 */
public interface TemplateField {

    int getTag();
}
