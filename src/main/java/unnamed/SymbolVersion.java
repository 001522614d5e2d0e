/*
 * Table of the 30 symbol versions of a two-dimensional code: square versions 1 to 24 first, then
 * rectangular 25 to 30, each with its symbol size, data region size and error correction blocks.
 * The constructor derives totalCodewords from the block group. toString prints only the version
 * number.
 */
package unnamed;

public final class SymbolVersion {
    public static final SymbolVersion[] VERSIONS = {new SymbolVersion(1, 10, 10, 8, 8, new ECBlockGroup(5, new ECBlock(1, 3))), new SymbolVersion(2, 12, 12, 10, 10, new ECBlockGroup(7, new ECBlock(1, 5))), new SymbolVersion(3, 14, 14, 12, 12, new ECBlockGroup(10, new ECBlock(1, 8))), new SymbolVersion(4, 16, 16, 14, 14, new ECBlockGroup(12, new ECBlock(1, 12))), new SymbolVersion(5, 18, 18, 16, 16, new ECBlockGroup(14, new ECBlock(1, 18))), new SymbolVersion(6, 20, 20, 18, 18, new ECBlockGroup(18, new ECBlock(1, 22))), new SymbolVersion(7, 22, 22, 20, 20, new ECBlockGroup(20, new ECBlock(1, 30))), new SymbolVersion(8, 24, 24, 22, 22, new ECBlockGroup(24, new ECBlock(1, 36))), new SymbolVersion(9, 26, 26, 24, 24, new ECBlockGroup(28, new ECBlock(1, 44))), new SymbolVersion(10, 32, 32, 14, 14, new ECBlockGroup(36, new ECBlock(1, 62))), new SymbolVersion(11, 36, 36, 16, 16, new ECBlockGroup(42, new ECBlock(1, 86))), new SymbolVersion(12, 40, 40, 18, 18, new ECBlockGroup(48, new ECBlock(1, 114))), new SymbolVersion(13, 44, 44, 20, 20, new ECBlockGroup(56, new ECBlock(1, 144))), new SymbolVersion(14, 48, 48, 22, 22, new ECBlockGroup(68, new ECBlock(1, 174))), new SymbolVersion(15, 52, 52, 24, 24, new ECBlockGroup(42, new ECBlock(2, 102))), new SymbolVersion(16, 64, 64, 14, 14, new ECBlockGroup(56, new ECBlock(2, 140))), new SymbolVersion(17, 72, 72, 16, 16, new ECBlockGroup(36, new ECBlock(4, 92))), new SymbolVersion(18, 80, 80, 18, 18, new ECBlockGroup(48, new ECBlock(4, 114))), new SymbolVersion(19, 88, 88, 20, 20, new ECBlockGroup(56, new ECBlock(4, 144))), new SymbolVersion(20, 96, 96, 22, 22, new ECBlockGroup(68, new ECBlock(4, 174))), new SymbolVersion(21, 104, 104, 24, 24, new ECBlockGroup(56, new ECBlock(6, 136))), new SymbolVersion(22, 120, 120, 18, 18, new ECBlockGroup(68, new ECBlock(6, 175))), new SymbolVersion(23, 132, 132, 20, 20, new ECBlockGroup(62, new ECBlock(8, 163))), new SymbolVersion(24, 144, 144, 22, 22, new ECBlockGroup(new ECBlock(8, 156), new ECBlock(2, 155))), new SymbolVersion(25, 8, 18, 6, 16, new ECBlockGroup(7, new ECBlock(1, 5))), new SymbolVersion(26, 8, 32, 6, 14, new ECBlockGroup(11, new ECBlock(1, 10))), new SymbolVersion(27, 12, 26, 10, 24, new ECBlockGroup(14, new ECBlock(1, 16))), new SymbolVersion(28, 12, 36, 10, 16, new ECBlockGroup(18, new ECBlock(1, 22))), new SymbolVersion(29, 16, 36, 14, 16, new ECBlockGroup(24, new ECBlock(1, 32))), new SymbolVersion(30, 16, 48, 14, 22, new ECBlockGroup(28, new ECBlock(1, 49)))};
    /**
     * Size of one data region, not of the whole symbol: version 1 is 10 by 10 with an 8 by 8
     * region, while version 10 is 32 by 32 with 14 by 14 regions.
     */
    public final int dataHeight;
    public final int dataWidth;
    public final ECBlockGroup ecBlocks;
    public final int symbolHeight;
    public final int symbolWidth;
    /**
     * Sum of data and error correction codewords over all blocks; version 15 gives 2 times (102
     * plus 42), which is 288.
     */
    public final int totalCodewords;
    public final int versionNumber;

    /**
     * Error correction layout of a version: one error correction count per block, and one or two
     * kinds of block that differ in data size.
     */
    public static final class ECBlockGroup {
        public final ECBlock[] blocks;
        public final int ecCodewordsPerBlock;

        public ECBlockGroup(int ecCodewordsPerBlock2, ECBlock ecBlock) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock2;
            this.blocks = new ECBlock[]{ecBlock};
        }

        public ECBlockGroup(ECBlock ecBlock, ECBlock ecBlock2) {
            // The two-kind form fixes the error correction count at 62; only version 24 uses it.
            this.ecCodewordsPerBlock = 62;
            this.blocks = new ECBlock[]{ecBlock, ecBlock2};
        }
    }

    /**
     * count blocks, each holding dataCodewords data codewords.
     */
    public static final class ECBlock {
        public final int count;
        public final int dataCodewords;

        public ECBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    /**
     * Both sizes are given height then width; the symbol size parameters are named the other way
     * round, so their values are swapped on assignment.
     */
    public SymbolVersion(int versionNumber, int symbolWidth, int symbolHeight, int dataHeight, int dataWidth, ECBlockGroup ecBlocks) {
        this.versionNumber = versionNumber;
        this.symbolWidth = symbolHeight;
        this.symbolHeight = symbolWidth;
        this.dataHeight = dataHeight;
        this.dataWidth = dataWidth;
        this.ecBlocks = ecBlocks;
        int total = 0;
        // Adds count times (data plus error correction codewords) for each kind of block; version
        // 1 gives 1 times (3 plus 5), which is 8, and version 24 gives 8 times 218 plus 2 times
        // 217, which is 2178.
        for (ECBlock ecBlock : this.ecBlocks.blocks) {
            int count = ecBlock.count;
            total += (ecBlock.dataCodewords + this.ecBlocks.ecCodewordsPerBlock) * count;
        }
        this.totalCodewords = total;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.versionNumber);
    }
}
