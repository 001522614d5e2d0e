/*
 * Serializes objects into the protobuf wire format on the current output stream. encodeValue picks
 * an encoding from the value's runtime type. It writes strings, bytes, numbers and booleans
 * directly and hands other types to the value or object encoder maps, to the enum branches or to
 * the fallback encoder. Nested messages go through encodeNested, which points out at a buffer to
 * measure the body before it writes tag, length and body. The field number and integer encoding
 * come from the oc config stored under ny1 in each descriptor.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements gm1 {
    /**
     * Wire types fill the low three bits of every tag (tag = fieldNumber << 3 | wireType), so
     * field 2 length-delimited gives 2 << 3 | 2 = 18.
     */
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_FIXED64 = 1;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int WIRETYPE_FIXED32 = 5;

    /**
     * Not final because encodeNested swaps it for a measuring buffer and restores it afterwards.
     */
    public OutputStream out;
    public final Map<Class<?>, fm1<?>> valueEncoders;
    public final Map<Class<?>, lw2<?>> objectEncoders;
    public final fm1<Object> fallbackEncoder;

    /**
     * One shared writer is handed to every lw2 encoder, and encodeValue rewrites its a, b and c
     * fields before each use.
     */
    public final ty1 valueWriter = new ty1(this);

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public ProtobufWriter(
            ByteArrayOutputStream out,
            Map<Class<?>, fm1<?>> valueEncoders,
            Map<Class<?>, lw2<?>> objectEncoders,
            fm1<Object> fallbackEncoder) {
        this.out = out;
        this.valueEncoders = valueEncoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the oc config stored under ny1 in the descriptor's b map; a descriptor without one
     * raises EncodingException before any tag is written.
     */
    public static int getFieldNumber(gl0 fieldDescriptor) {
        ny1 protobuf = (ny1) fieldDescriptor.b.get(ny1.class);
        if (protobuf != null) {
            return ((oc) protobuf).a;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * A null value is never written, whatever skipDefault says. With skipDefault set, empty
     * strings, empty byte arrays and zero numbers are also left out.
     */
    public final ProtobufWriter encodeValue(gl0 descriptor, Object value, boolean skipDefault)
            throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            // The length is the UTF-8 byte count, not the char count: "é" is one char but two
            // bytes, so its length is written as 2.
            writeVarint32(
                    getFieldNumber(descriptor) << 3 | WIRETYPE_LENGTH_DELIMITED);
            final byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        } else if (value instanceof Collection) {
            // Each element gets its own tag (not packed), and skipDefault is false, so zero or
            // empty elements still appear; null elements are still dropped.
            for (Object what : (Iterable<?>) value) {
                encodeValue(descriptor, what, false);
            }
            return this;
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry becomes one nested message under the same field, so a map with three
                // entries writes three tagged entries.
                encodeNested(MAP_ENCODER, descriptor, entry, false);
            }
            return this;
        } else if (value instanceof Double) {
            Double doubleVal = (Double) value;
            // The comparison unboxes, so -0.0 also counts as zero and is skipped.
            if (skipDefault && doubleVal == 0) {
                return this;
            }
            writeVarint32(getFieldNumber(descriptor) << 3 | WIRETYPE_FIXED64);
            out.write(
                    ByteBuffer.allocate(Double.BYTES)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putDouble(doubleVal)
                            .array());
            return this;
        } else if (value instanceof Float) {
            Float floatVal = (Float) value;
            if (skipDefault && floatVal == 0) {
                return this;
            }
            writeVarint32(getFieldNumber(descriptor) << 3 | WIRETYPE_FIXED32);
            out.write(
                    ByteBuffer.allocate(Float.BYTES)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putFloat(floatVal)
                            .array());
            return this;
        } else if (value instanceof Number) {
            final Number number = (Number) value;
            // Every other Number, including Integer, Short and Byte, goes through encodeInt64 via
            // longValue, so a BigDecimal loses its fraction.
            encodeInt64(descriptor, number.longValue(), skipDefault);
            return this;
        } else if (value instanceof Boolean) {
            Boolean boolVal = (Boolean) value;
            // true becomes 1 and false 0; with skipDefault set, false is omitted.
            encodeInt32(descriptor, boolVal ? 1 : 0, skipDefault);
            return this;
        } else if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarint32(
                    getFieldNumber(descriptor) << 3 | WIRETYPE_LENGTH_DELIMITED);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        }

        // Lookups use the exact runtime class, so a subclass of a registered type misses here and
        // falls through to the later branches.
        final fm1<Object> objectEncoder =
                (fm1<Object>) valueEncoders.get(value.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, descriptor, value, skipDefault);
            return this;
        }

        final lw2<Object> valueEncoder =
                (lw2<Object>) objectEncoders.get(value.getClass());
        if (valueEncoder != null) {
            // The shared writer is set up for this field first, because the encoder writes through
            // it rather than through this method.
            valueWriter.a = false;
            valueWriter.c = descriptor;
            valueWriter.b = skipDefault;
            valueEncoder.a(value, valueWriter);
            return this;
        }

        if (value instanceof jy1) {
            // Passes true, so a zero number or zero ordinal is never written, even when the caller
            // asked to keep defaults.
            encodeInt32(descriptor, ((jy1) value).getNumber(), true);
            return this;
        }

        if (value instanceof Enum<?>) {
            encodeInt32(descriptor, ((Enum<?>) value).ordinal(), true);
            return this;
        }

        // Last resort: anything not matched above is written as a nested message by
        // fallbackEncoder.
        encodeNested(fallbackEncoder, descriptor, value, skipDefault);
        return this;
    }

    /**
     * protobufConfig.b chooses the encoding: DEFAULT writes a plain varint, SIGNED writes ZigZag
     * and FIXED writes four little-endian bytes.
     */
    public final void encodeInt32(gl0 field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        final ny1 protobuf = (ny1) field.b.get(ny1.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        final oc protobufConfig = (oc) protobuf;
        final int fieldNumber = protobufConfig.a;

        switch (protobufConfig.b) {
            case DEFAULT:
                writeVarint32(fieldNumber << 3 | WIRETYPE_VARINT);
                // writeVarint32 shifts with >>>, so a negative int such as -1 takes five bytes.
                writeVarint32(value);
                break;
            case SIGNED:
                writeVarint32(fieldNumber << 3 | WIRETYPE_VARINT);
                // ZigZag maps small negatives to small positives: -3 gives (-6) ^ (-1) = 5, while
                // 3 gives 6.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case FIXED:
                writeVarint32(fieldNumber << 3 | WIRETYPE_FIXED32);
                out.write(
                        ByteBuffer.allocate(Integer.BYTES)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .putInt(value)
                                .array());
                break;
        }
    }

    /**
     * Same scheme as encodeInt32 in 64 bits: SIGNED shifts by 63 and FIXED writes eight bytes.
     */
    public final void encodeInt64(gl0 field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0L) {
            return;
        }
        final ny1 protobuf = (ny1) field.b.get(ny1.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        final oc protobufConfig = (oc) protobuf;
        final int fieldNumber = protobufConfig.a;

        switch (protobufConfig.b) {
            case DEFAULT:
                writeVarint32(fieldNumber << 3 | WIRETYPE_VARINT);
                writeVarint64(value);
                break;
            case SIGNED:
                writeVarint32(fieldNumber << 3 | WIRETYPE_VARINT);
                writeVarint64((value << 1) ^ (value >> 63));
                break;
            case FIXED:
                writeVarint32(fieldNumber << 3 | WIRETYPE_FIXED64);
                out.write(
                        ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
        }
    }

    /**
     * Runs the encoder twice. The first pass goes into a y71 buffer to learn the body size; the
     * second writes to the real stream after the tag and length. The encoder must produce the same
     * bytes on both runs, or the length prefix will not match the body.
     */
    public final void encodeNested(
            fm1 objectEncoder,
            gl0 descriptor,
            Object value,
            boolean skipDefault)
            throws IOException {
        long size;
        try (y71 bufferOut = new y71()) {
            OutputStream actualOut = out;
            out = bufferOut;
            try {
                objectEncoder.a(value, this);
            } finally {
                // Restoring out in finally keeps the writer pointed at the real stream even if the
                // first pass throws.
                out = actualOut;
            }
            size = bufferOut.v;
        }
        // With skipDefault set, a nested value with an empty body is left out entirely, tag
        // included.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32(
                getFieldNumber(descriptor) << 3 | WIRETYPE_LENGTH_DELIMITED);
        writeVarint64(size);
        objectEncoder.a(value, this);
    }

    /**
     * Emits seven bits per byte, low bits first, with 0x80 set on every byte but the last: 300
     * becomes 0xAC 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * 64-bit form of writeVarint32; a negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write(((int) value) & 0x7F);
                return;
            } else {
                out.write((((int) value) & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * All four gm1 entry points skip default values.
     */
    @Override
    public final gm1 a(gl0 field, Object value) throws IOException {
        return encodeValue(field, value, true);
    }

    @Override
    public final gm1 d(gl0 name, boolean value) throws IOException {
        encodeInt32(name, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final gm1 e(gl0 name, int value) throws IOException {
        encodeInt32(name, value, true);
        return this;
    }

    @Override
    public final gm1 f(gl0 name, long value) throws IOException {
        encodeInt64(name, value, true);
        return this;
    }

    public static final gl0 KEY_FIELD;

    public static final gl0 VALUE_FIELD;

    public static final py1 MAP_ENCODER;

    static {
        // KEY_FIELD and VALUE_FIELD carry field numbers 1 and 2, both with DEFAULT integer
        // encoding.
        ny1.a encoding = ny1.a.DEFAULT;
        oc keyConfig = new oc(1, encoding);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(ny1.class, keyConfig);
        KEY_FIELD = new gl0("key", MapHelpers.copyOf(keyProperties));
        oc valueConfig = new oc(2, encoding);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(ny1.class, valueConfig);
        VALUE_FIELD = new gl0("value", MapHelpers.copyOf(valueProperties));
        MAP_ENCODER = new py1();
    }
}
