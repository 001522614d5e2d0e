package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageOrBuilder {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private static volatile MessageParser<ProtoMessage> PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoMessage.Builder> implements MessageOrBuilder {
    public Builder() {
      super(ProtoMessage.getDefaultInstance());
    }
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage newDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage parseFrom(ProtoInput input, com.google.crypto.tink.shaded.protobuf.i registry) {
    return GeneratedMessageLite.o(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  public final Object l(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProtoMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          MessageParser<ProtoMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return Byte.valueOf((byte) 1);
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }
}
