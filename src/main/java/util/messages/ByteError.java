/*
 * Defines error code 8 for a problem at a tag node. The constructor builds its message by
 * formatting a decoded pattern with the node's tag and the caller's text in the default locale,
 * and it keeps the node.
 */
package util.messages;

import java.util.Locale;

import util.codec3.CodedException;
import util.crypto.xtea.CharCipher2;
import util.app.emv.model.TagNode;

public class ByteError extends CodedException
{
	private final TagNode source;

	public ByteError(TagNode n, String what)
	{
		super(8, String.format(Locale.getDefault(), decode("").intern(), n.getTag(), what));
		source = n;
	}

	static private int phase = 1;
	static private int state = 0;
	static private char key3 = 16959;
	static private char key2 = 39398;
	static private char key1 = 1203;
	static private char key4 = 49231;

	// Decodes an obfuscated format string; the first decoded char holds its length.
	static private String decode(String s)
	{
		char[] data = null;
		if (s != null) {
			phase = (state + 1) % 128;
			data = s.toCharArray();
		}
		int length = data.length;
		char[] buf = new char[length];
		char[] block = new char[2];
		// Each step reads chars i and i+1 and passes them through CharCipher2 with the four fixed
		// key chars, so the input needs an even length.
		for (int i=0; i< length; i+=2) {
			state = (phase + 19) % 128;
			block[0] = data[i];
			block[1] = data[i+1];
			CharCipher2.cipherBlock(block, key1, key2, key3, key4 );
			buf[i] = block[0];
			buf[i+1] = block[1];
		}

		return new String(buf, 1, buf[0]);
	}
}
