/*
 * Maps protobuf field writes onto a ProtoOutput: each method takes a field number and a value and
 * forwards to one output call, turning floating values into raw bits and signed values into zigzag
 * form. The constructor links the output back to this writer through output.fieldWriter, so nested
 * groups and messages are written by schema.writeTo through the same writer.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ProtoFieldWriter {
    public final ProtoOutput writer;

    public ProtoFieldWriter(ArrayProtoOutput output) {
        Charset charset = ProtoInternal.CHARSET;
        this.writer = output;
        output.fieldWriter = this;
    }

    /**
     * The value comes before the field number here, unlike the other methods; raw bits keep NaN
     * payloads as they are in the fixed 64-bit form.
     */
    public final void writeDouble(double number, int field) {
        ProtoOutput writer = this.writer;
        writer.writeFixed64(field, Double.doubleToRawLongBits(number));
    }

    public final void writeFloat(int i, float f) {
        ProtoOutput writer = this.writer;
        writer.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    /**
     * A group is framed by a start tag of wire type 3 and an end tag of wire type 4, both with
     * field number i, with the fields written between them.
     */
    public final void writeGroup(int i, MessageSchema schema, Object obj) {
        ProtoMessage message = (ProtoMessage)obj;
        ProtoOutput writer = this.writer;
        writer.writeTag(i, 3);
        schema.writeTo(message, writer.fieldWriter);
        writer.writeTag(i, 4);
    }

    public final void writeSInt32(int i, int j) {
        // Zigzag encoding: j >> 31 is 0 or -1, so -1 becomes 1, 1 becomes 2 and -2 becomes 3, and
        // values near zero stay short as varints. j + j wraps on overflow, dropping the top bit,
        // which this form relies on.
        int sint = (j >> 31) ^ (j + j);
        ProtoOutput writer = this.writer;
        writer.writeUInt32(i, sint);
    }

    public final void writeSInt64(int i, long l) {
        // The same zigzag mapping on 64 bits, with l >> 63 as the sign mask.
        long sint = (l >> 63) ^ (l + l);
        ProtoOutput writer = this.writer;
        writer.writeUInt64(i, sint);
    }

    public final void writeInt32(int i, int j) {
        ProtoOutput writer = this.writer;
        writer.writeUInt32(i, j);
    }

    public final void writeInt64(int i, long l) {
        ProtoOutput writer = this.writer;
        writer.writeUInt64(i, l);
    }

    public final void writeBool(int i, boolean b) {
        ProtoOutput writer = this.writer;
        writer.writeBool(i, b);
    }

    public final void writeBytes(int i, ProtoBytes bytes) {
        ProtoOutput writer = this.writer;
        writer.writeBytes(i, bytes);
    }

    public final void writeFixed32(int i, int j) {
        ProtoOutput writer = this.writer;
        writer.writeInt32(i, j);
    }

    public final void writeUInt32(int uInt32, int value) {
        ProtoOutput writer = this.writer;
        writer.writeInt32(uInt32, value);
    }

    public final void writeUInt64(int i, long l) {
        ProtoOutput writer = this.writer;
        writer.writeUInt64(i, l);
    }

    public final void writeSFixed32Field(int i, int j) {
        ProtoOutput writer = this.writer;
        writer.writeFixed32(i, j);
    }

    /**
     * Writes a length-delimited field: the tag is the field number shifted left 3 with wire type
     * 2, so field 5 gives 42, then the value taken from the message with the schema, which under
     * that wire type must be the body's byte length, then the body.
     */
    public final void writeMessage(int sFixed32Field, MessageSchema schema, Object obj) {
        ProtoMessage msg = (ProtoMessage)obj;
        // The constructor only accepts an ArrayProtoOutput, so this cast holds for the writer set
        // there.
        ArrayProtoOutput writer = (ArrayProtoOutput)this.writer;
        writer.writeUInt32NoTag(sFixed32Field << 3 | 2);
        writer.writeUInt32NoTag(((com.google.android.gms.internal.measurement.c0)msg).e(schema));
        schema.writeTo(msg, writer.fieldWriter);
    }

    public final void writeFixed64(int i, long l) {
        ProtoOutput writer = this.writer;
        writer.writeFixed64(i, l);
    }

    public final void writeSFixed32(int sFixed32Field, int sFixed32Value) {
        ProtoOutput writer = this.writer;
        writer.writeFixed32(sFixed32Field, sFixed32Value);
    }

    public final void writeSFixed64(int sFixed32Field, long sFixed32Value) {
        ProtoOutput writer = this.writer;
        writer.writeFixed64(sFixed32Field, sFixed32Value);
    }
}
