/*
 * Pairs a byte array with a type string. Instances are created only through PayloadBuilder.build,
 * which passes both values through unchanged, so the payload holds the caller's array rather than
 * a copy.
 */
package util.network.http.model;

public class Payload {
    public final byte[] bytes;
    public final String type;

    private Payload(PayloadBuilder payloadBuilder) {
        bytes = PayloadBuilder.bytesOf(payloadBuilder);
        type = PayloadBuilder.typeOf(payloadBuilder);
    }

    public static class PayloadBuilder {
        private final byte[] bytes;
        private final String type;

        public PayloadBuilder(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        /**
         * Static accessor so the private Payload constructor can read the builder's fields.
         */
        public static byte[] bytesOf(PayloadBuilder builder) {
            return builder.bytes;
        }

        public static String typeOf(PayloadBuilder builder) {
            return builder.type;
        }

        public Payload build() {
            return new Payload(this);
        }
    }
}
