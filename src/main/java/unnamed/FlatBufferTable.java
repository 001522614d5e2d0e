/*
 * Reads the vtable of a FlatBuffers-style table stored in a ByteBuffer. init locates the vtable
 * from the table position, and getVtableEntry then reads field offsets from it.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    public ByteBuffer buffer;
    public int tableOffset;
    public int vtableSize;
    public int position;

    public FlatBufferTable() {
        if (ViewFinder.sharedInstance == null) {
            ViewFinder.sharedInstance = new ViewFinder(0);
        }
    }

    public final void init(int tablePosition, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = tablePosition;
            // The table stores a signed offset back to its vtable. Example: a table at 100 holding
            // 12 gives a vtable at 88, whose first short is the vtable size.
            int vtable = tablePosition - byteBuffer.getInt(tablePosition);
            this.tableOffset = vtable;
            this.vtableSize = this.buffer.getShort(vtable);
            return;
        }
        this.position = 0;
        this.tableOffset = 0;
        this.vtableSize = 0;
    }

    /**
     * Offsets at or beyond the vtable size return 0. This also covers a table initialised with a
     * null buffer, whose size is 0, for any non-negative offset.
     */
    public final int getVtableEntry(int vtableOffset) {
        int entry;
        if (vtableOffset < this.vtableSize) {
            entry = this.buffer.getShort(this.tableOffset + vtableOffset);
        } else {
            entry = 0;
        }
        return entry;
    }
}
