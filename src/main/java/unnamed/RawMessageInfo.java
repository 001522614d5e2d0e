/*
 * Wraps a message's default instance, info string and objects, and decodes a flags value from the
 * start of the info string to answer syntax and wire-format queries.
 */
package unnamed;

public final class RawMessageInfo implements MessageSchemaInfo {

    public final com.google.crypto.tink.shaded.protobuf.x defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(
            com.google.crypto.tink.shaded.protobuf.n defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int position = 0;

        // An empty info string makes charAt throw here.
        char next = info.charAt(position++);
        // A char below 0xD800 is the whole value; otherwise each char from 0xD800 up adds its low
        // 13 bits, and the first lower char ends the run, e.g. 0xD801 then 0x0002 gives 1 | (2 <<
        // 13) = 16385.
        if (next < 0xD800) {
            flags = next;
        } else {
            int result = next & 0x1FFF;
            int shift = 13;
            while ((next = info.charAt(position++)) >= 0xD800) {
                result |= (next & 0x1FFF) << shift;
                shift += 13;
            }
            flags = result | (next << shift);
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        // Bit value 2 set means message-set wire format.
        return (flags & 2) == 2;
    }

    public final String getInfo() {
        return info;
    }

    public final Object[] getObjects() {
        return objects;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        // Bit value 1 set means proto2, clear means proto3.
        return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }
}
