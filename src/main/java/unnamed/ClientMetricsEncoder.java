/*
 * Encodes a ClientMetrics object by writing its client metrics under the single field
 * "clientMetrics", through one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    public static final FieldDescriptor CLIENT_METRICS_KEY = FieldDescriptor.of("clientMetrics");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException if value or encoderContext is of another type.
        ClientMetrics metrics = (ClientMetrics) value;
        ((ObjectEncoderContext) encoderContext).add(CLIENT_METRICS_KEY, metrics.getClientMetrics());
    }
}
