/*
 * Holds the per-message state of a codeword encoder: the message as ISO-8859-1 characters, the
 * read position, the codewords written so far, and the symbol spec sized to the data length.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
	public final String msg;
	public ShapeHint shape;
	public final StringBuilder codewords;
	public int pos;
	public int newEncoding;
	public SymbolSpec symbolInfo;
	public int skipAtEnd;

	public EncoderContext(String msg) {
		byte[] msgBinary = msg
				.getBytes(StandardCharsets.ISO_8859_1);
		StringBuilder sb = new StringBuilder(msgBinary.length);
		byte[] arrayOfByte = msgBinary;
		for (int j = arrayOfByte.length, i = 0; i < j; ++i) {
			int i2 = arrayOfByte[i];
			char c = (char) (i2 & 0xFF);
			// getBytes replaces each unmappable character with '?'. A '?' byte whose source
			// character is not '?' therefore means the input could not be encoded. For example,
			// 'é' survives as 0xE9, while '€' becomes '?' and throws.
			if ((c == '?') && (msg.charAt(sb.length()) != '?')) {
				throw new IllegalArgumentException(
						"Message contains characters outside ISO-8859-1 encoding.");
			}

			sb.append(c);
		}

		this.msg = sb.toString();
		this.shape = ShapeHint.FORCE_NONE;
		this.codewords = new StringBuilder(msg.length());
		this.newEncoding = -1;
	}

	public final char getCurrentChar() {
		return msg.charAt(pos);
	}

	public final void writeCodeword(char codeword) {
		codewords.append(codeword);
	}

	public final boolean hasMoreCharacters() {
		// The last skipAtEnd characters count as already consumed.
		return pos < msg.length() - skipAtEnd;
	}

	public final void updateSymbolInfo(int len) {
		// A new spec is looked up only when none is set yet or the length exceeds the current
		// capacity, so the chosen symbol never shrinks.
		if ((symbolInfo == null) || (len > symbolInfo.dataCapacity))
			symbolInfo = SymbolSpec.lookup(len, shape, null, null);
	}

	public final int getCodewordCount() {
		return codewords.length();
	}
}
