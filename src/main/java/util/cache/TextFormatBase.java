package util.cache;

import com.gemalto.idp.mobile.otp.dsformatting.DsDataFormatException;

import unnamed.Primitive;
import unnamed.InputFormats;
import unnamed.SecureString;
import util.otp.sdk.template.TemplateField;

/**
 * A field of dynamic-signature data: its tag, its description and the lengths its input may take
 * (-1, as the config loader records an absent bound, leaves that side unchecked).
 */
public abstract class TextFormatBase implements TemplateField, Primitive {
    private final int tag;
    private final String description;
    private final int minimumInputLength;
    private final int maximumInputLength;

    public TextFormatBase(int tag, String description, int minimumInputLength, int maximumInputLength) {
        this.tag = tag;
        this.description = description;
        this.minimumInputLength = minimumInputLength;
        this.maximumInputLength = maximumInputLength;
    }

    @Override
    public int getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public int getMinimumInputLength() {
        return minimumInputLength;
    }

    public int getMaximumInputLength() {
        return maximumInputLength;
    }

    public abstract InputFormats.Kind getInputFormat();

    @Override
    public abstract Primitive.Kind getType();

    // Rejects input shorter than the minimum or longer than the maximum length.
    public void assertInputData(SecureString input) throws DsDataFormatException {
        int length = input.length();
        if (length < minimumInputLength) {
            throw new DsDataFormatException("Input shorter than " + minimumInputLength);
        }
        if (maximumInputLength >= 0 && length > maximumInputLength) {
            throw new DsDataFormatException("Input longer than " + maximumInputLength);
        }
    }
}
