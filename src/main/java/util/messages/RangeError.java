/*
 * Defines error code 7 for a tag range. When tag equals minor, the message names the one tag and
 * the label; otherwise it names both values and the label. The message comes from a decoded
 * pattern formatted in the default locale.
 */
package util.messages;

import java.util.Locale;

import util.codec3.CodedException;
import util.crypto.xtea.BlockCipher;
import util.emv.parse.ErrorArgs;

public class RangeError extends CodedException
{
	public RangeError(ErrorArgs args)
	{
		// Takes the start, minor and label from ErrorArgs and passes them to the three-value
		// constructor.
		this(args.getStart(), args.getMinor(), args.getLabel());
	}

	public RangeError(int tag, int minor, String label)
	{
		super(7,
				tag == minor ? String.format(Locale.getDefault(), decode(new int[]{}, 36).intern(), tag, label):
				String.format(Locale.getDefault(), decode(new int[]{}, 58).intern(), tag, minor, label));
	}

	static private int phase = 1;
	static private int state = 0;
	static private int[] baseKey = {};

	// Decodes an obfuscated format string.
	static private String decode(int[] enc, int size)
	{
		int next = phase + 39;
		state = next % 128;
		char[] v1;
		char[] buf;
		if (next % 2 != 0) {
			v1 = new char[2];
			buf = new char[enc.length >>> 1];
		} else {
			v1 = new char[4];
			buf = new char[enc.length << 1];
		}
		// The key is cloned, so every decode starts from the same baseKey.
		int[] key = baseKey.clone();
		for (int i = 0; i<enc.length; i+=2) {
			phase = (state + 11) % 128;
			// Two ints are split into four 16-bit chars, the block is deciphered with BlockCipher,
			// and the chars are written at i*2.
			v1[0] = (char) (enc[i] >> 16);
			v1[1] = (char) enc[i];
			v1[2] = (char) (enc[i+1] >> 16);
			v1[3] = (char) enc[i+1];

			BlockCipher.crypt(v1, key, false);
			buf[i<<1] = v1[0];
			buf[(i<<1) + 1] = v1[1];
			buf[(i<<1) + 2] = v1[2];
			buf[(i<<1) + 3] = v1[3];

		}
		// Only the first size chars form the pattern.
		String dec = new String(buf, 0, size);
		phase = (state + 93) % 128;
		return dec;
	}

}
