/*
 * Converts between a packed bit record and a set of named fields held as Route entries, with a
 * 4-bit mode field choosing the path. bind reads the mode field from a PackedBits. For modes 4, 5
 * and 6 it runs rewind, reset or advance; otherwise it attaches every field active in that mode.
 * resolve goes the other way and writes the active fields' indices into a copy of the input. Each
 * pass stores its summed width for count and rebuilds name through select, while the static flag,
 * shared by all instances, changes getIndex.
 */
package util.bitset;

import unnamed.IntMath;
import util.codec.hex.Preconditions;
import util.errors.CodedException;

class TokenReader extends Connector {

	/**
	 * XOR term for decode, set by initChars during class initialization.
	 */
	private static long seed;

	private static int keyIndex;

	/**
	 * Pool that decode slices; every call's offset plus size stays within its 522 chars, the last
	 * call ending exactly at 522.
	 */
	private static char[] decodedChars;

	private static byte[] tableBytes;

	private static final int[] indices;

	private static final int[] widthsA;

	private static final int[] timeouts;

	private static final int[] widthsB;

	private static final int[] offsetsA;

	private static final int[] offsetsB;

	private static final int[] pageOffsets;

	private static final int[] strides;

	private static final int[] flagsA;

	private static final int[] flagsB;

	private static boolean flag;

	/**
	 * Fields in fixed order; loadEntries appends them in this order, so the order sets the output
	 * layout.
	 */
	private Route[] entries;

	protected String name = decode(10, (char) 2107, 0).intern();

	/**
	 * Summed width of the last pass, reported by count; -1 before any pass, and 4 after a preset
	 * routine, the width of the mode field alone.
	 */
	private int index2 = -1;

	static {
		// Must run first because decode reads seed and decodedChars, and the instance initializer
		// of name calls decode.
		initKey();
		initChars();

		// indices gives the 4-bit mode field its sixteen values; the other arrays are the value
		// tables of the other fields.
		indices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
		widthsA = new int[] { 6, 8 };
		timeouts = new int[] { 20, 30, 60 };
		widthsB = new int[] { 6, 8 };
		offsetsA = new int[] { 0, 4, 6, 8 };
		offsetsB = new int[] { 0, 3, 6, 10 };
		pageOffsets = new int[] { 0, 128, 256, 384 };
		strides = new int[] { 0, 2, 4, 8 };
		flagsA = new int[] { 0, 1 };
		flagsB = new int[] { 0, 1 };
		flag = false;
	}

	public TokenReader() {
		// Sets the inherited index that getIndex returns while flag is false; entries must exist
		// before any other method runs.
		index = 2;
		this.initEntries();
	}

	private void open(PackedBits s) {
		// The mode field is attached first because readEntryIndex needs its value to choose the
		// path.
		this.writeTo(s);

		int di = readEntryIndex();

		// apply throws for any value outside 0 to 3, so a 4-bit value from 7 to 15 fails there.
		if (!handleState(di)) {
			this.apply(di, s);
		}
	}

	private static String decode(int size, char key, int offset) {
		char[] cs = new char[size];

		for (int i = 0; i < size; i++) {
			// Each char is the pool char XOR i*seed XOR key, cut to its low 16 bits.
			cs[i] = (char) (decodedChars[offset + i] ^ i * seed ^ key);
		}
		return new String(cs);
	}

	private int readEntryIndex() {
		Route mode = findEntry(decode(4, (char) 30233, 21).intern());
		// Returns the mode field's table value at its current index, the mode number rather than
		// the raw index.
		return mode.lookup(indexOfEntry(mode));
	}

	private void initTables() {
		// Six fields get fixed handles here; each preset routine calls this after setting its own
		// fields.
		this.setValue(decode(6, (char) 42291, 31).intern(), 1);
		this.setValue(decode(10, (char) 30088, 37).intern(), 3);
		this.setValue(decode(13, (char) 0, 47).intern(), 0);
		this.setValue(decode(11, (char) 0, 10).intern(), 0);
		this.setValue(decode(10, (char) 25876, 60).intern(), 0);
		this.setValue(decode(8, (char) 0, 70).intern(), 0);
	}

	/**
	 * Returning true makes open skip apply.
	 */
	private boolean handleState(int type) {
		if (type == 4) {
			this.rewind();
			return true;
		}
		if (type == 5) {
			this.reset();
			return true;
		}
		if (type != 6) {
			return false;
		}
		this.advance();
		return true;
	}

	public static void initChars() {
		seed = 7039862716147536047L;
		char[] chars = new char[522];
		IntMath.fillChars("", "ISO-8859-1", chars, 0, 522);
		decodedChars = chars;
	}

	private void initEntries() {
		Route words = new Route(16, 2, decode(11, (char) 0, 10).intern(), 0, strides);

		// The first constructor numbers run 5, 9, 10, 12, 14, 16, 18, 19, 20, 20, each being the
		// previous one plus that entry's second number. The fields therefore lie back to back,
		// except the last two, which both start at 20; apply works around this in mode 3. The
		// second numbers sum to 18.
		this.entries = new Route[] { new Route(5, 4, decode(4, (char) 30233, 21).intern(), 0, indices), new Route(9, 1, decode(6, (char) 46828, 25).intern(), -1, widthsA), new Route(10, 2, decode(6, (char) 42291, 31).intern(), 1, offsetsA), new Route(12, 2, decode(10, (char) 30088, 37).intern(), 3, offsetsB), new Route(14, 2, decode(13, (char) 0, 47).intern(), 0, pageOffsets), words, new Route(18, 1, decode(10, (char) 25876, 60).intern(), 0, flagsA), new Route(19, 1, decode(8, (char) 0, 70).intern(), 0, flagsB), new Route(20, 2, decode(6, (char) 0, 78).intern(), 1, timeouts), new Route(20, 1, decode(8, (char) 16857, 84).intern(), 1, widthsB) };
	}

	@Override
	public int getIndex() {
		// flag is static, so one bind with enabled true, or enableAll, makes every instance return
		// 1.
		if (flag) {
			return 1;
		}
		return index;
	}

	@Override
	public void bind(PackedBits s, boolean enabled) throws CodedException {
		if (s == null) {
			throw rethrow(new CodedException(2, decode(17, (char) 5208, 92).intern()));
		}
		// Changes the shared flag for all instances, not only this one.
		flag = enabled;
		this.open(s);
	}

	public void reset() {
		// Unlike rewind and advance, reset leaves the field backed by timeouts unchanged.
		this.setValue(decode(4, (char) 30233, 21).intern(), 5);
		this.setValue(decode(6, (char) 46828, 25).intern(), 0);
		this.setValue(decode(8, (char) 16857, 84).intern(), -1);
		this.initTables();
		this.select(5);
		// Only the 4-bit mode field counts after a preset.
		index2 = 4;
	}

	public void closeAll() {
		Class<?> type;
		try {
			// Calls a no-argument Object method on this by reflection and rethrows a failure's
			// cause unchecked; the result then goes to Preconditions.check, and each entry logs
			// itself.
			type = (Class<?>) Object.class.getMethod(decodeName(tableBytes[4], tableBytes[4], (byte) (tableBytes[4] + 1)), (Class<?>[]) null).invoke(this, (Object[]) null);
		} catch (Throwable e1) {
			Throwable cause = e1.getCause();
			throw rethrow(cause != null ? cause : e1);
		}
		Preconditions.check(false, type, decode(7, (char) 34711, 515).intern());

		for (int i = 0; i < entries.length; i++) {
			entries[i].log();
		}
	}

	// Tells whether the entry with the given name takes part in the given mode.
	private boolean isActive(int mode, String entryName) {
		// All widths sum to 18. Mode 0 drops the widthsB field (1) and the timeouts field (2) and
		// leaves 15. Mode 1 drops only the first and leaves 17, mode 2 only the second and leaves
		// 16, and mode 3 keeps all 18. These are the totals that fetch and apply expect.
		if (mode == 0 || mode == 4) {
			return !entryName.equals(decode(8, (char) 16857, 84).intern()) && !entryName.equals(decode(6, (char) 0, 78).intern());
		}
		if (mode == 1 || mode == 5) {
			return !entryName.equals(decode(8, (char) 16857, 84).intern());
		}
		if (mode == 2 || mode == 6) {
			return !entryName.equals(decode(6, (char) 0, 78).intern());
		}
		if (mode != 3) {
			// Modes outside 0 to 6 throw code 2 with the mode appended.
			throw rethrow(new CodedException(2, decode(62, (char) 0, 393).intern() + mode));
		}
		return true;
	}

	public void rewind() {
		this.setValue(decode(4, (char) 30233, 21).intern(), 4);
		this.setValue(decode(6, (char) 46828, 25).intern(), 0);
		// A handle of -1 makes indexOfEntry fall back to getSize for these fields.
		this.setValue(decode(8, (char) 16857, 84).intern(), -1);
		this.setValue(decode(6, (char) 0, 78).intern(), -1);
		this.initTables();
		this.select(4);
		index2 = 4;
	}

	public void advance() {
		this.setValue(decode(4, (char) 30233, 21).intern(), 6);
		// Same shape as rewind, but for mode 6 and with index 1 for the fields backed by widthsA
		// and widthsB.
		this.setValue(decode(6, (char) 46828, 25).intern(), 1);
		this.setValue(decode(8, (char) 16857, 84).intern(), 1);
		this.setValue(decode(6, (char) 0, 78).intern(), -1);
		this.initTables();
		this.select(6);
		index2 = 4;
	}

	private PackedBits fetch(int type, PackedBits buffer) {
		// Presets are handled before resolve calls fetch, so only modes 0 to 3 are expected here.
		if (type == 0) {
			return this.loadEntries(type, buffer, 15);
		}
		if (type == 1) {
			return this.loadEntries(type, buffer, 17);
		}
		if (type == 2) {
			return this.loadEntries(type, buffer, 16);
		}
		if (type != 3) {
			throw rethrow(new CodedException(2, decode(70, (char) 45866, 109).intern() + type));
		}
		return this.loadEntries(type, buffer, 18);
	}

	private void apply(int type, PackedBits s) {
		try {
			if (type == 0) {
				this.attachEntries(type, s, 15);
				return;
			}
			if (type == 1) {
				this.attachEntries(type, s, 17);
				return;
			}
			if (type == 2) {
				this.attachEntries(type, s, 16);
				return;
			}
			if (type != 3) {
				throw new CodedException(2, decode(70, (char) 45866, 109).intern() + type);
			}
			// In mode 3 both entries at offset 20 are used, so this one is moved behind the other for the write.
			Route extra = this.findEntry(decode(8, (char) 16857, 84).intern());
			int savedOffset = extra.port;
			extra.port = 22;
			this.attachEntries(type, s, 18);
			// Restores the start so later passes see the usual layout.
			extra.port = savedOffset;
		} catch (CodedException e1) {
			throw rethrow(e1);
		}
	}

	private void setValue(String entryName, int value) {
		this.findEntry(entryName).setHandle(value);
	}

	public void initName() {
		// Sets the same value as enable and resetLabel; select chooses among them by mode.
		name = decode(10, (char) 2107, 0).intern();
	}

	public void setLabel(String first, String second) {
		name = new StringBuffer().append(decode(19, (char) 0, 455).intern()).append(first).append(decode(4, (char) 0, 474).intern()).append(second).toString();
	}

	@Override
	public PackedBits resolve(PackedBits s) {
		// Preset modes return s itself with the mode appended in 4 bits; other modes return a new
		// PackedBits from fetch.
		int mode = readEntryIndex();
		PackedBits result = this.preset(mode, s);
		if (result == null) {
			result = this.fetch(mode, s);
		}
		return result;
	}

	private PackedBits loadEntries(int type, PackedBits source, int expected) {
		PackedBits result = new PackedBits();
		result.copyFrom(source);
		// Only the widthsA field may lack an index, and it gets defaultIndex; a missing index on
		// any other field throws. A wrong total throws before index2 or name change.
		int total = 0;
		for (int i = 0; i < entries.length; i++) {
			Route entry = entries[i];
			if (!isActive(type, entry.getName())) {
				continue;
			}
			int d0 = indexOfEntry(entry);
			if (d0 == -1) {
				if (!entry.getName().equals(decode(6, (char) 46828, 25).intern())) {
					throw rethrow(new CodedException(2, decode(72, (char) 62386, 260).intern() + entry.getName()));
				}
				result.append(defaultIndex(type), entry.mode);
			} else {
				result.append(d0, entry.mode);
			}
			total += entry.mode;
		}
		if (total != expected) {
			throw rethrow(new CodedException(2, decode(61, (char) 0, 332).intern() + type));
		}
		index2 = total;
		this.select(type);
		return result;
	}

	@Override
	public int indexOf(String entryName) {
		try {
			// Any exception, including an unknown name, gives -1, as do an inactive field and a
			// missing index.
			int mode = readEntryIndex();
			if (!isActive(mode, entryName)) {
				return -1;
			}
			Route entry = this.findEntry(entryName);
			int d0 = indexOfEntry(entry);
			if (d0 != -1) {
				return entry.lookup(d0);
			}
			if (!entry.getName().equals(decode(6, (char) 46828, 25).intern())) {
				return -1;
			}
			return entry.lookup(defaultIndex(mode));
		} catch (Exception e1) {
			return -1;
		}
	}

	/**
	 * Returning null tells resolve to use fetch.
	 */
	private PackedBits preset(int mode, PackedBits s) {
		if (mode == 4) {
			this.rewind();
			s.append(4, 4);
			return s;
		}
		if (mode == 5) {
			this.reset();
			s.append(5, 4);
			return s;
		}
		if (mode == 6) {
			this.advance();
			s.append(6, 4);
			return s;
		}
		return null;
	}

	private void attachEntries(int type, PackedBits s, int expected) throws CodedException {
		// Inactive fields get handle -1. index2 and name are set before the width check, so they
		// change even when the check throws.
		int total = 0;
		for (int i = 0; i < entries.length; i++) {
			Route entry = entries[i];
			if (isActive(type, entry.getName())) {
				entry.attach(s);
				total += entry.mode;
			} else {
				entry.setHandle(-1);
			}
		}
		this.index2 = total;
		this.select(type);
		if (total != expected) {
			throw new CodedException(2, decode(81, (char) 0, 179).intern() + type);
		}
		index2 = total;
	}

	// Index used for the entry that has no stored index of its own.
	private int defaultIndex(int mode) {
		// select also uses 1 for the widthsA field when its index is missing.
		if (mode == 2 || mode == 3 || mode == 6) {
			return 1;
		}
		return 0;
	}

	private void writeTo(PackedBits s) {
		this.findEntry(decode(4, (char) 30233, 21).intern()).attach(s);
	}

	public void enable() {
		name = decode(10, (char) 2107, 0).intern();
	}

	public int indexOfEntry(Route entry) {
		// A stored handle wins, and -1 means there is none; callers still check the getSize result
		// for -1.
		int d0 = entry.getHandle();
		if (d0 == -1) {
			d0 = entry.getSize();
		}
		return d0;
	}

	@Override
	public void select(int position) {
		// Modes 0, 1, 3, 4 and 5 set the same plain name. Modes 2 and 6 build a label from the
		// looked-up values of the widthsA and widthsB fields, and any other value sets name to
		// null.
		if (position == 0 || position == 4) {
			this.initName();
			return;
		}
		if (position == 1 || position == 5) {
			this.enable();
			return;
		}
		if (position == 3) {
			this.resetLabel();
			return;
		}
		if (position == 2 || position == 6) {
			Route page = this.findEntry(decode(6, (char) 46828, 25).intern());
			int d0 = indexOfEntry(page);
			if (d0 == -1) {
				d0 = 1;
			}
			String first = Integer.toString(page.lookup(d0));
			Route extra = this.findEntry(decode(8, (char) 16857, 84).intern());
			setLabel(first, Integer.toString(extra.lookup(indexOfEntry(extra))));
			return;
		}
		this.name = null;
	}

	/**
	 * Linear search by exact name; it never returns null and throws code 2 instead.
	 */
	public Route findEntry(String f) {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].name.equals(f)) {
				return entries[i];
			}
		}

		throw rethrow(new CodedException(2, decode(37, (char) 17230, 478).intern()));
	}

	public static void enableAll() {
		flag = true;
	}

	private static String decodeName(short l, short m, int n) {
		// Writes 8 - 3*l bytes: the first is m + 103, and each next one is the previous minus a
		// table byte minus 2, reading from index 11 - 7*n. String(byte[], int) gives each char a
		// high byte of 0.
		int length = 8 - l * 3;
		byte[] table = tableBytes;
		int pos = 11 - n * 7;
		int value = m + 103;
		byte[] bs = new byte[length];
		int q = 0;
		if (table == null) {
			pos++;
			value = length + -value - 2;
		}
		while (true) {
			bs[q] = (byte) value;
			if (++q == length) {
				return new String(bs, 0);
			}
			byte b = table[pos];
			pos++;
			value = value + -b - 2;
		}
	}

	private static void initKey() {
		tableBytes = new byte[] {};
		keyIndex = 133;
	}

	public void resetLabel() {
		name = decode(10, (char) 2107, 0).intern();
	}

	@Override
	public int count() {
		return index2;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
