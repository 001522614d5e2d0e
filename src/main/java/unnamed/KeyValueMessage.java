/*
 * A protobuf message with an int version field (number 1) and a bytes key value field (number 2),
 * in Tink's shaded protobuf package. The static block creates and registers a single default
 * instance, and builders, the parser and parseFrom all start from it. The l method answers each
 * requested method kind: new instances, builders, schema info, the default instance and the lazily
 * created parser.
 */
package unnamed;

public final class KeyValueMessage extends com.google.crypto.tink.shaded.protobuf.n<KeyValueMessage, KeyValueMessage.Builder> implements ProtoMessage {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Created lazily under the class lock. It is volatile so the unlocked first read in the
     * GET_PARSER case sees a fully built parser.
     */
    private static volatile MessageParser<KeyValueMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ProtoBytes.EMPTY rather than null.
     */
    private ProtoBytes keyValue_;
    private int version_;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.n.a<KeyValueMessage, Builder> implements ProtoMessage {
        public Builder() {
            super(KeyValueMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object l(com.google.crypto.tink.shaded.protobuf.n.f method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The listed names are those of the two private fields, in field-number order.
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the field is read once without the lock, then again
                // inside it, so only one parser is ever created.
                MessageParser<KeyValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.n.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns the byte 1 regardless of the message's content.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyValueMessage keyValueMessage) {
        keyValueMessage.version_ = 0;
    }

    public static void setKeyValue(KeyValueMessage keyValueMessage, ProtoBytes.Literal keyValue) {
        // getClass acts as a null check on the message before the field is written.
        keyValueMessage.getClass();
        keyValueMessage.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    public static KeyValueMessage parseFrom(ProtoBytes bytes, com.google.crypto.tink.shaded.protobuf.i extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.n.o(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    static {
        // The default instance must exist before any builder or parser is requested, since all of
        // them start from DEFAULT_INSTANCE.
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        com.google.crypto.tink.shaded.protobuf.n.r(KeyValueMessage.class, keyValueMessage);
    }

    public final ProtoBytes getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public KeyValueMessage() {
        this.keyValue_ = ProtoBytes.EMPTY;
    }
}
