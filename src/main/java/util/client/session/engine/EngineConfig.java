package util.client.session.engine;

import util.io.buffers.ByteProvider;
import util.io.buffers.ByteSource;
import util.secure.core.MessageFormat;

/**
 * The set-up of a cipher engine: its key, the message format, and the named source it reads its
 * input from and sink it writes its output to.
 */
public final class EngineConfig {
    final byte[] key;
    final MessageFormat format;
    final String inputName;
    final ByteProvider input;
    final String outputName;
    final ByteSource output;

    private EngineConfig(Builder builder) {
        this.key = builder.key;
        this.format = builder.format;
        this.inputName = builder.inputName;
        this.input = builder.input;
        this.outputName = builder.outputName;
        this.output = builder.output;
    }

    public static Builder forKey(byte[] key) {
        return new Builder(key);
    }

    public static final class Builder {
        private final byte[] key;
        private MessageFormat format = MessageFormat.DEFAULT;
        private String inputName;
        private ByteProvider input;
        private String outputName;
        private ByteSource output;

        private Builder(byte[] key) {
            this.key = key.clone();
        }

        public Builder format(MessageFormat format) {
            this.format = format;
            return this;
        }

        public Builder input(String name, ByteProvider source) {
            this.inputName = name;
            this.input = source;
            return this;
        }

        public Builder output(String name, ByteSource sink) {
            this.outputName = name;
            this.output = sink;
            return this;
        }

        public EngineConfig build() {
            return new EngineConfig(this);
        }
    }
}
