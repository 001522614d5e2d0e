/*
 * Merges and freezes the list fields of a message, reading and writing each field by its raw
 * offset through UnsafeAccess.
 */
package unnamed;

import java.util.List;

public final class ListFieldCopier extends BaseFieldCopier {

    @Override
    public final void mergeList(final long offset, final Object message, final Object msgExtensions) {
        GrowableList target = (GrowableList) UnsafeAccess.getObject(offset, message);
        final List src = (GrowableList) UnsafeAccess.getObject(offset, msgExtensions);
        final int targetSize = target.size();
        final int srcSize = src.size();
        if (targetSize > 0 && srcSize > 0) {
            if (!target.isMutable()) {
                target = target.withCapacity(targetSize + srcSize);
            }
            target.addAll(src);
        }
        // When the target is empty, the field is set to the source list instance itself.
        UnsafeAccess.putObject(offset, message, (targetSize > 0) ? target : src);
    }

    @Override
    public final void clear(final long offset, final Object message) {
        // This method only makes the list immutable; it removes nothing.
        GrowableList list = (GrowableList) UnsafeAccess.getObject(offset, message);
        list.makeImmutable();
    }
}
