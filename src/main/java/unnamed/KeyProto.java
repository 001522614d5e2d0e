/*
 * Protocol buffer message with three fields: version (1), keyValue (2) and params (3), on the
 * shaded protobuf lite runtime from Tink. The runtime calls l to create instances and builders,
 * read the field layout and get the parser. The static helpers write fields on a given instance,
 * and parseFrom reads a serialized ByteString2 against the shared default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyProto extends GeneratedMessageLite<
        KeyProto, KeyProto.Builder> implements
        ProtoMessageOrBuilder {
    /**
     * Shared empty message that builders and the parser start from and getDefaultInstance returns,
     * so it must not be modified.
     */
    private static final KeyProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Created lazily in l under double-checked locking; volatile makes the published parser
     * visible to other threads.
     */
    private static volatile ProtoParser<KeyProto> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString2.EMPTY, so a new message returns an empty value rather than null.
     */
    private ByteString2 keyValue_;
    /**
     * Null until set; getParams then returns the KeyParams default instance instead.
     */
    private KeyParams params_;
    private int version_;

    static {
        KeyProto keyProto = new KeyProto();
        DEFAULT_INSTANCE = keyProto;
        GeneratedMessageLite.r(
                KeyProto.class,
                keyProto
        );
    }

    public KeyProto() {
        keyValue_ = ByteString2.EMPTY;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyProto, KeyProto.Builder> implements
            ProtoMessageOrBuilder {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(KeyProto.getDefaultInstance());
        }
    }

    @Override
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        // Answers the protobuf runtime's requests; any request not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // These names match the private fields of this class, so renaming a field means
                // changing its entry here.
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "version_",
                                "keyValue_",
                                "params_"
                        }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser<KeyProto> parser = PARSER;

                // The second read inside the lock stops two threads from each creating and
                // publishing a parser.
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE
                            );
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized every time; the matching set request is
                // ignored and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Unlike setParams, this does not reject a null value.
     */
    public static void setKeyValue(KeyProto self, ByteString2.Literal value) {
        self.keyValue_ = value;
    }

    public static void setParams(KeyProto self, KeyParams value) {
        // getClass() throws NullPointerException on a null value before the field is written.
        value.getClass();
        self.params_ = value;
    }

    public static KeyProto parseFrom(ByteString2 data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.o(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }

    public final ByteString2 getKeyValue() {
        return keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = params_;

        if (params != null) {
            return params;
        } else {
            return KeyParams.getDefaultInstance();
        }
    }

    public final int getVersion() {
        return version_;
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyProto.Builder newBuilder() {
        return (KeyProto.Builder) DEFAULT_INSTANCE.k();
    }

    public static void clearVersion(KeyProto self) {
        // Resets version to 0, the value a new message holds.
        self.version_ = 0;
    }
}
