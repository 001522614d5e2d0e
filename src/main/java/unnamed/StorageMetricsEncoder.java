/*
 * Encodes a MetricsContainer by writing its storageMetrics value under one field descriptor. The
 * descriptor is built once when the class loads, names the field storageMetrics and tags it as
 * protobuf field 1 with default encoding.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a wrong object type fails with
        // ClassCastException.
        MetricsContainer metricsContainer = (MetricsContainer) obj;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        valueEncoderContext.add(STORAGE_METRICS_DESCRIPTOR, metricsContainer.storageMetrics);
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.Encoding encoding = Protobuf.Encoding.DEFAULT;
        HashMap map = Preconditions.singletonMap(cls, new ProtobufConfig(1, encoding));
        STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", Arith.unmodifiableCopy(map));
    }
}
