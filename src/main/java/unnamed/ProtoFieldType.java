/*
 * Field kinds, each holding a default value: boxed zero for INT, LONG, FLOAT and DOUBLE, false for
 * BOOLEAN, an empty string, ImmutableBytes.EMPTY, and null for ENUM and MESSAGE.
 */
package unnamed;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ImmutableBytes.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultValue;

    ProtoFieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
