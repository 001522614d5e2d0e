/*
 * Declares three operations: release, obtainSlot, which returns a MaxTrackOutput for a slot number
 * and kind, and attach, which takes a SeekTable. NO_OP throws UnsupportedOperationException from
 * each.
 */
package unnamed;

public interface Handler2 {
    public void release();

    public MaxTrackOutput obtainSlot(int slot, int kind);

    public void attach(SeekTable table);

    // Placeholder that rejects every call
    public static final Handler2 NO_OP = new Handler2() {
        @Override
        public final void release() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final MaxTrackOutput obtainSlot(int slot, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void attach(SeekTable table) {
            throw new UnsupportedOperationException();
        }
    };
}
