/*
 * Wraps a port, mode and name with an indexed integer table in an inner Route, and gives
 * subclasses an abstract contract for binding, resolving and selecting over PackedBits. A Route's
 * table is filled once in the constructor from an array, with each position mapped to its entry.
 * attach derives the handle by counting ones in a PackedBits over the route's port and mode, then
 * checks that this handle is a table key; lookup reads entries back by key. Most Route methods
 * also rewrite the static seed and mark counters, which all Route instances share.
 */
package util.bitset;

import java.util.Hashtable;

import util.math.BitOps;
import unnamed.IntMath;
import util.codec.hex.Preconditions;
import util.errors.CodedException;

abstract class Connector
{
	public class Route
	{
		protected int mode;
		private static int seed;
		private static int mark = 1;
		protected int port;
		private static long key = -7069159167179213818L;
		private static char[] pool = {};
		protected String name;
		private int size;
		/**
		 * Maps each position of the constructor's data array to its entry and stays empty when
		 * data is null; verify and lookup read it.
		 */
		protected Hashtable<Integer, Integer> table;
		/**
		 * Stays -1 until setHandle or attach assigns it.
		 */
		private int handle = -1;

		/**
		 * Keys run from 0 to data.length-1, so data {7, 9} gives {0=7, 1=9}; a null array leaves
		 * the table empty rather than failing.
		 */
		public Route(int port, int mode, String name, int size, int[] data)
		{
			this.port = port;
			this.mode = mode;
			this.name = name;
			this.size = size;
			this.table = new Hashtable<Integer, Integer>();
			if(data != null)
			{
				for(int i = 0; i < data.length; i++)
				{
					this.table.put(Integer.valueOf(i), Integer.valueOf(data[i]));
				}
			}
		}

		public void setHandle(int handle)
		{
			int step = mark + 5 - 1;
			int next = (step & ~0) + (step | 0xffffffff);
			int current = next % 128;
			seed = current;
			int parity = next % 2;
			this.handle = handle;
			int mixed = ((current ^ 0x67 | current & 0x67) << 1) - ~-(~current & 0x67 | current & ~0x67) - 1;
			mark = mixed % 128;
			if(mixed % 2 != 0)
			{
				return;
			}
			throw null;
		}

		public int getPort()
		{
			int current = mark;
			int masked = current & 0x6b;
			int next = ((current | 0x6b) & ~masked) + (masked << 1);
			seed = next % 128;
			if(next % 2 == 0)
			{
				return port;
			}
			throw null;
		}

		/**
		 * With debug set, the value must appear among the table's entries, because
		 * Hashtable.contains tests values; otherwise it must be a key. Failing either check throws
		 * CodedException code 2, whose message ends with the route name. For data {7, 9},
		 * verify(9, true) passes but verify(9, false) throws, since only keys 0 and 1 exist.
		 */
		public void verify(int value, boolean debug)
		{
			try
			{
				int current = mark;
				int masked = current & 0x4d;
				int next = masked - ~(current ^ 0x4d | masked) - 1;
				seed = next % 128;
				if(next % 2 == 0)
				{
					if(debug)
					{
						int mixed = current ^ 0x2b;
						int carry = -(-((current & 0x2b) << 1));
						int sum = (mixed ^ carry) + ((mixed & carry) << 1);
						seed = sum % 128;
						int parity = sum % 2;
						if(!this.table.contains(Integer.valueOf(value)))
						{
							throw new CodedException(2, buildString(15, '\ufaa5', 16).intern() + value + buildString(49, '\0', 31).intern() + this.name);
						}
					} else if(!this.table.containsKey(Integer.valueOf(value)))
					{
						throw new CodedException(2, buildString(48, '\ue096', 80).intern() + this.name);
					}
					int latest = seed;
					int step = (latest ^ 0x4c) + ((latest & 0x4c) << 1) - 1;
					mark = step % 128;
					int parity = step % 2;
					return;
				}
				throw null;
			}
			catch(Throwable undeclared)
			{
				// Rethrows whatever was caught unchanged, so a CodedException escapes even though
				// verify declares no checked exceptions.
				throw sneakyRethrow(undeclared);
			}
		}

		public String getName()
		{
			int current = mark;
			int masked = current & 0x27;
			int merged = -(-(current ^ 0x27 | masked));
			int next = (masked & merged) + (merged | masked);
			seed = next % 128;
			if(next % 2 == 0)
			{
				return this.name;
			}
			throw null;
		}

		/**
		 * The handle is overwritten with core.countOnes(port, mode) before it is verified, so a
		 * failed check still leaves the new handle stored. The non-debug check then requires that
		 * count to be a key of the table.
		 */
		public void attach(PackedBits core)
		{
			int current = seed;
			int step = IntMath.combine(current & 0x56, current | 0x56, 0, -1);
			mark = step % 128;
			int parity = step % 2;
			this.handle = core.countOnes(this.port, this.mode);
			verify(this.handle, false);
			int latest = mark;
			int merged = latest | 0x59;
			int shifted = merged << 1;
			int negated = -(~(latest & 0x59) & merged);
			int next = ((shifted | negated) << 1) - (negated ^ shifted);
			seed = next % 128;
			if(next % 2 == 0)
			{
				return;
			}
			throw null;
		}

		public void log()
		{
			// Builds the message from the name, port, mode and handle, and passes it with the
			// runtime class to Preconditions.checkType. It calls getPort rather than reading port
			// directly, so the shared counters are updated here as well.
			Preconditions.checkType(false, getClass(), this.name + buildString(5, '\0', 0).intern() + getPort() + buildString(6, '\u2c6d', 5).intern() + this.mode + buildString(5, '\0', 11).intern() + this.handle);
			int current = seed;
			int step = BitOps.combine((current | 0x40) << 1, current ^ 0x40, 0, 1);
			mark = step % 128;
			if(step % 2 != 0)
			{
				return;
			}
			throw null;
		}

		public int lookup(int path)
		{
			int current = seed;
			int mixed = current ^ 0x6f;
			int carry = (current & 0x6f) << 1;
			int step = (mixed ^ carry) + ((carry & mixed) << 1);
			mark = step % 128;
			int parity = step % 2;
			// Hashtable.get returns null for an absent key, so intValue throws
			// NullPointerException when path is not in the table.
			int value = this.table.get(Integer.valueOf(path)).intValue();
			int latest = mark;
			int next = ((latest | 0x57) << 1) - (latest ^ 0x57);
			seed = next % 128;
			if(next % 2 != 0)
			{
				int trap = 77 / 0;
				return value;
			}
			return value;
		}

		public int getSize()
		{
			int current = mark;
			int step = current + 107;
			seed = step % 128;
			int parity = step % 2;
			int result = this.size;
			int next = current + 98 - 1;
			seed = next % 128;
			if(next % 2 == 0)
			{
				return result;
			}
			throw null;
		}

		public int getHandle()
		{
			int current = mark;
			int masked = current & 0x2b;
			int merged = current ^ 0x2b | masked;
			int step = (masked ^ merged) + ((merged & masked) << 1);
			int reduced = step % 128;
			seed = reduced;
			int parity = step % 2;
			int result = this.handle;
			int flipped = reduced & ~0x7d | ~reduced & 0x7d;
			int carry = -(-((reduced & 0x7d) << 1));
			int next = ((flipped | carry) << 1) - (carry ^ flipped);
			mark = next % 128;
			int nextParity = next % 2;
			return result;
		}

		// Decodes characters from the pool using the key and the given mask.
		private static String buildString(int length, char mask, int offset)
		{
			int step = seed + 3;
			mark = step % 128;
			int parity = step % 2;
			char[] chars = new char[length];
			int index = 0;
			while(index < length)
			{
				int branch = seed + 45;
				mark = branch % 128;
				if(branch % 2 != 0)
				{
					chars[index] = (char) (pool[offset + index] ^ index * key ^ mask);
					index++;
					continue;
				}
				long value = pool[offset * index];
				chars[index] = (char) (mask ^ index / key * value);
				index += 105;
			}
			return new String(chars);
		}

		/**
		 * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
		 * clause. The RuntimeException return type only lets callers write throw
		 * sneakyRethrow(...); the method never returns normally.
		 */
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}

	private static int state;
	private static int counter = 1;
	/**
	 * Stays -1 unless a subclass assigns it; getIndex returns it.
	 */
	protected int index = -1;

	/**
	 * The only abstract operation declared to throw CodedException, so callers of bind must handle
	 * or declare it.
	 */
	public abstract void bind(PackedBits bits, boolean flag) throws CodedException;

	public abstract PackedBits resolve(PackedBits bits);

	public abstract void select(int value);

	public abstract int count();

	public abstract int indexOf(String name);

	public int getIndex()
	{
		int current = counter;
		int masked = current & 0x45;
		int step = masked - ~-(-(current ^ 0x45 | masked)) - 1;
		state = step % 128;
		int parity = step % 2;
		int result = this.index;
		int next = ((current | 0x43) << 1) - (current ^ 0x43);
		state = next % 128;
		int nextParity = next % 2;
		return result;
	}

}
