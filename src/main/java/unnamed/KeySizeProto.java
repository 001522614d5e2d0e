/*
 * Protocol buffer message with two int fields, version (1) and keySize (2), on the shaded protobuf
 * lite runtime from Tink. A shared default instance backs the builder, the parser and
 * getDefaultInstance; l answers the runtime's requests, and static helpers write fields on a given
 * instance. parseFrom reads a serialized ByteString2 against that default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeySizeProto extends GeneratedMessageLite<
        KeySizeProto, KeySizeProto.Builder> implements
        ProtoMessageOrBuilder {
    /**
     * Shared empty message that builders and the parser start from, so it must not be modified.
     */
    private static final KeySizeProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Created lazily under double-checked locking in l; volatile publishes it safely to other
     * threads.
     */
    private static volatile ProtoParser<KeySizeProto> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Both ints start at 0 in a new message, so nothing must be set before a read.
     */
    private int keySize_;
    private int version_;

    static {
        KeySizeProto keySizeProto = new KeySizeProto();
        DEFAULT_INSTANCE = keySizeProto;
        GeneratedMessageLite.r(
                KeySizeProto.class,
                keySizeProto
        );
    }

    public KeySizeProto() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeySizeProto, KeySizeProto.Builder> implements
            ProtoMessageOrBuilder {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(KeySizeProto.getDefaultInstance());
        }
    }

    @Override
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        // Answers the protobuf runtime's requests; any request not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeySizeProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // These names match the private fields, so renaming a field means changing its
                // entry here.
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "version_",
                                "keySize_"
                        }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser<KeySizeProto> parser = PARSER;
                // The second read inside the lock stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (KeySizeProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized every time; the set request is ignored and
                // returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setKeySize(KeySizeProto self, int value) {
        // Stores any int as given; no range or sign is checked here.
        self.keySize_ = value;
    }

    public static KeySizeProto.Builder newBuilder() {
        return (KeySizeProto.Builder) DEFAULT_INSTANCE.k();
    }

    public static KeySizeProto parseFrom(ByteString2 data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.o(
                DEFAULT_INSTANCE, data, extensionRegistry
        );
    }

    public final int getKeySize() {
        return keySize_;
    }

    public static KeySizeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
