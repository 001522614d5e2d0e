/*
 * Encoder context that accepts one value at most and writes it to the protobuf writer under
 * currentField with the inline flag. Once either method has written a value, any further encode
 * throws an EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext2 implements EncoderContext {

    public final ProtobufWriter writer;

    /**
     * Passed to the writer as it stands; this class never sets it itself.
     */
    public FieldKey currentField;
    public boolean valueWritten = false;

    public boolean inline = false;

    public ValueEncoderContext2(ProtobufWriter writer) {
        this.writer = writer;
    }

    @Override
    public EncoderContext encodeString(String value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        writer.encodeValue(currentField, value, inline);
        return this;
    }

    @Override
    public EncoderContext encodeBoolean(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // Booleans are written as int32, with true as 1 and false as 0.
        writer.encodeInt32(currentField, value ? 1 : 0, inline);
        return this;
    }
}
