/*
 * Defines error code 9 for a status at a tag, or at a tag and a minor value, plus a label.
 * Constructors take the values directly or through ErrorArgs, and the variant with a level adds it
 * to the single-tag message. Each constructor picks a pattern by comparing tag and minor, decodes
 * it from the shared table and formats it in the default locale.
 */
package util.messages;

import java.util.Locale;

import util.codec3.CodedException;
import util.emv.parse.ErrorArgs;

public class StatusError extends CodedException
{
	public StatusError(ErrorArgs args)
	{
		this(args.getStart(), args.getMinor(), args.getLabel());
	}

	public StatusError(int tag, int minor, String label)
	{
		super(9,
				tag == minor
						? String.format( Locale.getDefault(),   decode(44, '\u6e95', 0).intern(), tag, label)
						: String.format( Locale.getDefault(),    decode(66, '\ub1f7', 44).intern(), tag, minor, label));
	}

	public StatusError(ErrorArgs args, int level)
	{
		this(args.getStart(), args.getMinor(), args.getLabel(), level);
	}

	/**
	 * When tag differs from minor, the message takes only tag, minor and label.
	 */
	private StatusError(int tag, int minor, String label, int level)
	{
		super(9,
				tag == minor ? String.format(Locale.getDefault(), decode(75, '\u37a1', 110).intern(), tag, label, level)
						:  String.format(Locale.getDefault(), decode(95, '\0', 185).intern(), tag, minor, label));

	}

	static private int state = 0;
	static private int phase = 1;
	static private long mask = -1821839826006905384L;
	static private char[] table = {};

	// Decodes an obfuscated format string from the shared table.
	static private String decode(int limit, char second, int first)
	{
		phase = (state + 19) % 128;
		char[] ch = new char[limit];
		for (int i=0; i<limit; ) {
			int next = phase + 55;
			state = next % 128;
			if (next % 2 == 0) {
				// Char i is table entry first+i XORed with i times mask and then with second; the
				// cast keeps the low 16 bits.
				ch[i] = ((char)((table[first + i] ^ i * mask) ^ second));
				i++;
			} else {
				ch[i] = ((char)((table[first << i] ^ i + mask) % second));
				i += 6;
			}
		}
		String narr = new String(ch);
		state = (phase + 97) % 128;
		return narr;
	}

}
