package util.codec.hex;

/**
 * Decodes stored strings through a character table and exposes a fixed index table.
 */
public class StringDecoder {
    /**
     * Scrambled counter; together with {@link #toggle} it only steers the branches taken.
     */
	private static int gung = 1;

    /**
     * Second scrambled counter, updated alongside {@link #gung}.
     */
    private static int toggle;

    /**
     * Offset subtracted from every decoded character.
     */
    private static int shift;


    /**
     * Character table the encoded values are looked up in.
     */
    private static char[] alphabet;

    /**
     * Whether the input is decoded from its ISO-8859-1 bytes.
     */
    private static boolean useBytes;

    /**
     * Whether the input is decoded from its characters, read back to front.
     */
    private static boolean reversed;

    /**
     * Returns the character at the given position of the decoded table.
     * @param c position, from 0 to 31
     * @return character at that position
     * @throws IllegalArgumentException if the position is out of range
     */
    public static char getChar(int c){
        int state = gung;
        int next = ((state | 0x7e) << 1) - (state ^ 0x7e);
        int stepped = ((next | 0xffffffff) << 1) - ~next;
        toggle = stepped % 128;
        if (c < 32) {
            int mixed = state & ~0x57 | ~state & 0x57;
            int carry = (state & 0x57) << 1;
            int sum = (mixed & carry) + (carry | mixed);
            toggle = sum % 128;
            if (c >= 0) {
                char ch = decode(null, null, "", 127).intern().charAt(c);
                int last = toggle;
                int bumped = (last & 0x45) + (last | 0x45);
                gung = bumped % 128;
                return ch;
            }
        }
        throw new IllegalArgumentException(decode(null, null, "", 127).intern() + c);
    }

    /**
     * Decodes a string through the character table.
     * @param b encoded characters
     * @param index encoded table positions
     * @param cipher encoded text, read as ISO-8859-1 bytes
     * @param i offset applied to each encoded value
     * @return decoded string
     */
    private static String decode(String b,int[] index,String cipher,int i){
        try {
            byte[] ib = null;
            if (cipher != null) {
                int probe = gung + 1;
                toggle = probe % 128;
                if (probe % 2 != 0) {
                    cipher.getBytes("ISO-8859-1");
                    throw null;
                }
                ib = cipher.getBytes("ISO-8859-1");
            }
            char[] chars=b!=null?b.toCharArray():null;

            char[] code=alphabet;
            int offset=shift;

            if(useBytes) {
            	int j=ib.length,k=0;
            	char[] out=new char[j];
            	for (;k<j;k++) out[k]=(char)((char)(code[ib[j-1-k]+i]-offset));
            	return new String(out);
            } else if (reversed){
                int step = toggle + 15;
                gung = step % 128;
                int j=chars.length,k=0;
                char[] out=new char[j];
                for (;k<j;k++) out[k]=(char)((char)(code[chars[j-1-k]-i]-offset));
                return new String(out);
            } else {
                int j=index.length,k=0;
                char[] out=new char[j];
                int step = toggle + 125;
                gung = step % 128;
                while (k<j) {
                    int round = toggle + 79;
                    gung = round % 128;
                    if (round % 2 == 0) {
                        out[k]=(char)((char)(code[index[(j>>0)<<k]>>i]<<offset));
                        k+=74;
                        continue;
                    }
                    out[k]=(char)((char)(code[index[j-1-k]-i]-offset));
                    k++;
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }
	static {
		initTables();
	}
	public static final int[] indexTable = new int[] { 0xff, 0xff, 0x1a, 0x1b, 0x1c, 0x1d, 0x1e, 0x1f, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0xff, 0xff, 0xff, 0xff, 0xff };
	static {
		int seed = toggle;
		int mixed = seed ^ 0x37;
		int doubled = (seed & 0x37 | mixed) << 1;
		int negated = -mixed;
		int sum = (doubled & negated) + (doubled | negated);
		gung = sum % 128;
		if (sum % 2 == 0)
			try {
				throw null;
			} catch (NullPointerException e) {
				throw e;
			}
	}

	public static void initTables() {
		shift = 156;
		alphabet = new char[] {};
		useBytes = true;
		reversed = true;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
