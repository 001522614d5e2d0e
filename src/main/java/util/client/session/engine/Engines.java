package util.client.session.engine;

import java.util.Arrays;

import util.nativeio.NativeCall;

/**
 * Opens the cipher engines of the SDK's native core (libidp-shared). The native core is closed:
 * each engine call goes to the library's catch-all export, and a refused call fails with an
 * EngineException.
 */
public class Engines {

    public static Engine open(EngineType type, String name) {
        return new NativeEngine(type, name);
    }

    private static final class NativeEngine implements Engine {
        private final EngineType type;
        private final String name;

        NativeEngine(EngineType type, String name) {
            this.type = type;
            this.name = name;
        }

        private void call(String operation, Object... args) {
            Object[] all = new Object[args.length + 3];
            all[0] = type.ordinal();
            all[1] = name;
            all[2] = operation;
            System.arraycopy(args, 0, all, 3, args.length);
            int status = NativeCall.invoke(all);
            if (status != 0) {
                throw new EngineException("cipher engine " + operation + " refused by the native core (" + status + ")");
            }
        }

        @Override
        public void configure(EngineConfig config) {
            call("configure", config.key, config.key.length, config.format.ordinal());
        }

        @Override
        public byte[] read(byte[] data) {
            byte[] out = new byte[data.length + 64];
            int[] length = new int[1];
            call("read", data, data.length, out, length);
            return Arrays.copyOf(out, length[0]);
        }

        @Override
        public void release() {
            call("release");
        }

        @Override
        public void update(byte[] input, byte[] output, int begin, int end) {
            call("update", input, output, begin, end);
        }

        @Override
        public void write(byte[] data) {
            call("write", data, data.length);
        }
    }
}
