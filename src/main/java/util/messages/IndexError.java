/*
 * Defines error code 10 for an index paired with a label, using a decoded pattern formatted in the
 * default locale.
 */
package util.messages;

import java.util.Locale;

import unnamed.ArrayCopier;
import util.codec3.CodedException;

public class IndexError extends CodedException
{
	public IndexError(int index, String label)
	{
		super(10, String.format(Locale.getDefault(), decode(38, 250, 58, "", false).intern(), index, label));
	}

	static private int phase = 1;
	static private int state = 0;
	static private int charOffset = 167;

	// Decodes an obfuscated format string.
	static private String decode(int cycle, int rand1, int rand2, String s, boolean rev)
	{
		char[] data = null;
		if (s != null) {
			int next = phase + 3;
			state = next % 128;
			data = s.toCharArray();
			if (next % 2 != 0) {
				int trap = 36 / 0;
			}
		}
		char[] buf = new char[rand2];

		for (int i=0; i<rand2; i++) {
			phase = (state + 49) % 128;

			// Each output char is the input char plus rand1 minus charOffset, and only the first
			// rand2 input chars are read.
			buf[i] = (char) ((data[i] + rand1) - charOffset);
		}
		// A cycle of zero or less leaves the order unchanged.
		if (cycle > 0) {
			char[] tmp = new char[rand2];
			ArrayCopier.rotate( buf, 0, tmp, 0, rand2, rand2, cycle, tmp, 0, buf, cycle,  tmp, cycle, buf, 0 );
		}

		if (rev) {
			state = (phase + 101) % 128;
			char[] out = new char[rand2];
			for (int i=0; i<rand2; ) {
				int next = state + 107;
				phase = next % 128;
				if (next % 2 == 0) {
					out[i] = buf[(rand2>>i) + 1];
					i += 94;

				} else {
					out[i] = buf[rand2-i-1];
					i++;

				}

			}
			return new String(out);
		}
		return new String(buf);
	}

}
