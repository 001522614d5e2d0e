package util.cache;

import java.nio.charset.StandardCharsets;

import unnamed.TextField;

/**
 * A text field of dynamic-signature data: besides the bounds of its input, the number of trailing
 * characters its value keeps when encoded (offset, 0 keeps them all) and the entry's on/off option
 * as the config loader reads it.
 */
public abstract class Domains extends TextFormatBase implements TextField {
    protected final int offset;
    private final EntryOptions.Flag flag;

    public Domains(int tag, String description, int offset, int minimumInputLength, int maximumInputLength, EntryOptions.Flag flag) {
        super(tag, description, minimumInputLength, maximumInputLength);
        this.offset = offset;
        this.flag = flag;
    }

    // The text's characters as the signature data holds them.
    public byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
