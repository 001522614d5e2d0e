/*
 * Fills a width by height byte grid, stored row by row, with one bit per cell. Cells start at -1,
 * so unwritten ones stay distinct from 0 and 1. placeModule spreads the eight bits of one
 * character over eight cells in three rows ending at (row, col). place wraps negative coordinates
 * around the grid edges before writing.
 */
package unnamed;

import java.util.Arrays;

public final class QrMatrixBuilder {
	public final CharSequence text;
	public final int width;
	public final int height;
	public final byte[] matrix;

	public QrMatrixBuilder(String data, int width, int height) {
		this.text = data;
		this.width = width;
		this.height = height;
		matrix = new byte[width * height];
		Arrays.fill(this.matrix, (byte)-1);
	}

	public final void place(int row, int col, int charIndex, int bitIndex) {
		if (row < 0) {
			row += height;
			// Wrapping a row also shifts the column: height 10 gives 4 - 14 % 8 = -2, so row -1
			// becomes 9 and col moves left by 2, which can go negative and wrap below.
			col += 4 - (height + 4) % 8;
		}

		if (col < 0) {
			col += width;
			row += 4 - (width + 4) % 8;
		}

		// Subtraction binds before the shift, so bitIndex 1 tests 1 << 7, the highest bit, and
		// bitIndex 8 tests the lowest bit.
		int bitValue = (this.text.charAt(charIndex) & 1 << 8 - bitIndex) == 0 ? 0 : 1;
		matrix[row * width + col] = (byte) bitValue;
	}

	public final void placeModule(int row, int col, int charIndex) {
		place(row - 2, col - 2, charIndex, 1);
		place(row - 2, col - 1, charIndex, 2);
		place(row - 1, col - 2, charIndex, 3);
		place(row - 1, col - 1, charIndex, 4);
		place(row - 1, col, charIndex, 5);
		place(row, col - 2, charIndex, 6);
		place(row, col - 1, charIndex, 7);
		place(row, col, charIndex, 8);
	}
}
