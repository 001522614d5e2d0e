/*
 * Operations on the unknown-field sets of messages, with the messages and field sets passed as
 * plain Objects. It sizes, writes, merges and freezes those sets and adds varint fields to them.
 * Subclasses supply every method.
 */
package unnamed;

public abstract class FieldSchemaOps {
    public abstract int computeSize(Object unknownFields);

    public abstract int computeSizeLite(Object unknownFields);

    public abstract void mergeFrom(Object message, Object value);

    public abstract void makeImmutable(Object message);

    public abstract void writeTo(Object unknownFields, ProtoFieldWriter writer);

    public abstract void addVarint(int fieldNumber, long value, Object msg);

    public abstract Object mergeFields(Object msgFields1, Object msgFields2);

    public abstract UnknownFields getUnknownFields(Object message);

    public abstract UnknownFields getMutableUnknownFields(Object message);
}
