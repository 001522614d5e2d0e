/*
 * Encodes a TimeWindow's startMs and endMs as two protobuf-annotated fields, tags 1 and 2, through
 * a shared singleton encoder. The static block builds each field descriptor once, and encode
 * writes startMs before endMs.
 */
package unnamed;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final FieldDescriptor startMsDescriptor;
    public static final TimeWindowEncoder instance;
    public static final FieldDescriptor endMsDescriptor;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        long startMs = timeWindow.startMs;
        // The descriptor passed with each value decides its field name and tag, so startMs goes
        // out as tag 1 and endMs as tag 2.
        encoderContext.add(startMsDescriptor, startMs);
        encoderContext.add(endMsDescriptor, timeWindow.endMs);
    }

    static {
        instance = new TimeWindowEncoder();
        // Each descriptor carries an unmodifiable annotation map holding its protobuf tag and
        // DEFAULT encoding.
        FieldDescriptor descriptor = new FieldDescriptor("startMs", MapUtils.unmodifiable(Preconditions.annotationMap(Protobuf.class, new ProtobufConfig(1, Protobuf.Encoding.DEFAULT))));
        startMsDescriptor = descriptor;
        descriptor = new FieldDescriptor("endMs", MapUtils.unmodifiable(Preconditions.annotationMap(Protobuf.class, new ProtobufConfig(2, Protobuf.Encoding.DEFAULT))));
        endMsDescriptor = descriptor;
    }
}
