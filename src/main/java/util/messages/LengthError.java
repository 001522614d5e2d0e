/*
 * Defines error code 6 for length problems. One constructor formats a decoded pattern with a
 * single length, the other with a maximum and an actual length, both in the default locale.
 */
package util.messages;

import java.util.Locale;

import util.codec3.CodedException;
import util.crypto.xtea.BlockCipher;

public class LengthError extends CodedException
{
	public LengthError(int length)
	{
		super(6, String.format(Locale.getDefault(), decode(new int[]{}, 44).intern(), length));

	}

	public LengthError(int maxlen, int len)
	{
		super(6, String.format(Locale.getDefault(), decode(new int[]{}, 75).intern(), maxlen, len));

	}

	static private int state = 0;
	static private int phase = 1;
	static private int[] baseKey = {};

	// Decodes an obfuscated format string.
	static private String decode(int[] enc, int length)
	{
		state = (phase + 23) % 128;

		char[] v = new char[4];
		char[] buf = new char[enc.length << 1];
		// The key is cloned, so every call starts from baseKey whatever crypt does to the array it
		// is given.
		int[] key = baseKey.clone();

		for (int i = 0; i<enc.length; i+=2) {
			state = (phase + 33) % 128;

			// Each int gives its high 16 bits and then its low 16 bits, so two ints fill one
			// four-char block.
			v[0] = (char) (enc[i] >> 16);
			v[1] = (char) enc[i];

			v[2] = (char) (enc[i+1] >> 16);
			v[3] = (char) enc[i+1];

			BlockCipher.crypt(v, key, false);
			buf[i<<1] = v[0];

			buf[(i<<1) + 1] = v[1];
			buf[(i<<1) + 2] = v[2];

			buf[(i<<1) + 3] = v[3];

		}
		// Chars after the first length are dropped.
		String dec = new String(buf, 0, length);

		return dec;
	}

}
