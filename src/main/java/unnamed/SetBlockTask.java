/*
 * Deferred task that marks the blocks from startIndex to endIndex on its owner's block writer and
 * then returns Unit. An IOException from the writer is passed to owner.failWith, so an I/O failure
 * does not escape run.
 */
package unnamed;

import java.io.IOException;

public final class SetBlockTask extends HttpReaderBase implements Provider {
    public final int endIndex;
    public final int startIndex;
    public final BlockOwner owner;

    @Override
    public final Object run() {
        try {
            this.owner.blockWriter.setBlock(this.startIndex, this.endIndex, true);
        } catch (IOException e) {
            this.owner.failWith(e);
        }
        return UnitValue.INSTANCE;
    }

    public SetBlockTask(BlockOwner blockOwner, int blocks, int end) {
        super(0);
        this.owner = blockOwner;
        this.startIndex = blocks;
        this.endIndex = end;
    }
}
