package util.runtime.jna.memory;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import unnamed.AddMath;
import unnamed.CounterMath;
import unnamed.IndexMath;
import unnamed.ShiftMath;

public class NativeReader {
	private int size = 0;
	
	private NativeBlock buffer = null;
	private NativeBlock pointerBlock = null;
	private NativeBlock linkBlock = null;
	private NativeBlock intBlock = null;
	private NativeBlock longBlock = null;
	private NativeBlock mappedBlock = null;
	
	private static int keyOffset;
	// Counters stepped on every call; their parity decides whether a method fails on purpose.
	private static int scrambleState;
	private static int cursor=1;
	private static boolean reversed;
	private static boolean tableEnabled;
	
	private static char[] charTable;
	

	static {
		initTables();
		defaultText = new String(decode(null, null,	"", 0x7f).intern());
		allocOffset = 135;
		addressOffset = 100;
		sizeBias = 87;
		valueOffset = 68;
		int state = scrambleState + 0x43;
		cursor = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
	}

	// Stores the value XOR-ed with a fixed mask in a new native long.
	private NativeBlock fromEncodedLong(long value)
	{
		try {
			NativeBlock mem = new NativeBlock(Native.getNativeSize(long.class) * 1);
			long encoded = value ^ 0xb02f45bL;
			try{Method m = NativeBlock.class.getMethod("setLong",Long.TYPE,Long.TYPE);m.invoke(mem,0L,encoded);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}
			int state = cursor + 27;
			scrambleState = state % 128;
			if (state % 2 != 0) {
				throw null;
			}
			return mem;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public void release() {
		int state = scrambleState + 0x54 - 1;
		cursor = state % 128;
		try {
			this.buffer.dispose();
		} finally {
			this.buffer = null;
		}
		cursor = (scrambleState + 3) % 128;
		try {
			this.pointerBlock.dispose();
		} finally {
			this.pointerBlock = null;
		}
		scrambleState = (cursor + 0x45) % 128;
		int linkState = scrambleState + 0x7b;
		cursor = linkState % 128;
		try {
			this.linkBlock.dispose();
		} finally {
			this.linkBlock = null;
		}
		if (linkState % 2 == 0) {
			int crash = 72 / 0;
		}
		cursor = (scrambleState + 0x17) % 128;
	}

	public void attach(Pointer p) {
		try {
			scrambleState = (cursor + 0x3d) % 128;
			allocate(Native.POINTER_SIZE);
			try{Method m = NativeBlock.class.getMethod("setPointer",Long.TYPE,Pointer.class);m.invoke(this.pointerBlock,0L,p);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}
			int state = scrambleState + 0x45;
			cursor = state % 128;
			if (state % 2 == 0) {
				throw null;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void allocate(int newSize) {
		try {
			scrambleState = (cursor + 0x69) % 128;
			this.size = newSize;
			if (this.buffer != null) {
				cursor = (scrambleState + 0x3b) % 128;
				try {
					this.buffer.dispose();
				} finally {
					this.buffer = null;
				}
				scrambleState = (cursor + 0x15) % 128;
			}
			this.buffer = new NativeBlock(Native.getNativeSize(byte.class) * newSize + allocOffset);
			if (this.pointerBlock != null) {
				int state = scrambleState + 0x6f;
				cursor = state % 128;
				try {
					this.pointerBlock.dispose();
				} finally {
					this.pointerBlock = null;
				}
				if (state % 2 == 0) {
					int crash = 82 / 0;
				}
				cursor = (scrambleState + 0x55) % 128;
			}
			this.pointerBlock = new NativeBlock(1*Native.getNativeSize(long.class));
			// The pointer block points into the buffer at a fixed offset.
			long nativeValue;try{Method m = Pointer.class.getMethod("nativeValue",Pointer.class);Object result = m.invoke(null,this.buffer);nativeValue = (long)result;}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}long val = nativeValue + addressOffset;
			Object p;try {Constructor<Pointer> c = Pointer.class.getDeclaredConstructor(Long.TYPE);p = c.newInstance(val);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}try{Method m = NativeBlock.class.getMethod("setPointer",Long.TYPE,Pointer.class);m.invoke(this.pointerBlock,0L,p);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}
			if (this.linkBlock != null)
			{
				cursor = (scrambleState + 0x51) % 128;
				try {
					this.linkBlock.dispose();
				} finally {
					this.linkBlock = null;
				}
				cursor = (scrambleState + 0x6d) % 128;
			}
			long value;try{Method m = Pointer.class.getMethod("nativeValue",Pointer.class);Object result = m.invoke(null,this.pointerBlock);value = (long)result;}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}this.linkBlock = fromLong(value);
			int state = cursor + 9;
			scrambleState = state % 128;
			if (state % 2 != 0) {
				int crash = 96 / 0;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Stores the value, scrambled byte by byte, in a new native long.
	private NativeBlock fromLong(long value) {
		try {
			NativeBlock mem = new NativeBlock(1*Native.getNativeSize(long.class));
			byte[] bytes = new byte[Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)];
			scrambleState = (cursor + 0x33) % 128;
			int bi = 0;
			while (bi < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)) {
				int state = scrambleState + 0x6d;
				cursor = state % 128;
				if (state % 2 == 0) {
					bytes[bi] = (byte) (int) (value % (255L >>> bi / 68) >>> bi / 119);
					bi = IndexMath.advance(bi & ~0x13, bi | 0xffffffec, 96, 1);
					continue;
				}
				int shift = bi * 8;
				bytes[bi] = (byte) (int) ((255L << shift & value) >> shift);
				bi++;
			}

			scrambleState = (cursor + 113) % 128;
			// Mix each byte with a rolling seed.
			int seed = 1314535937;
			int mi = 0;
			while (mi < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)) {
				scrambleState = (cursor + 0x14 - 1) % 128;
				byte original = bytes[mi];
				int inverted = ~(original & 0xff);
				byte seedByte = (byte) (seed & 0xff);
				bytes[mi] = (byte) (original ^ seedByte);
				Class<Integer> intType = int.class;
				int high = seed << ShiftMath.bitOffset(intType, 8, mi);
				int widthMinusOne = Native.getNativeSize(intType) * 8 - 1;
				int negated = 1 - ShiftMath.bitOffset(intType, 8, mi);
				seed = (seed >>> AddMath.combine(widthMinusOne ^ negated, (negated & widthMinusOne) << 1, 0, 1) | high) * inverted;
				mi++;
				scrambleState = CounterMath.step(cursor, 37, 1, 0, 1) % 128;
			}

			scrambleState = (cursor + 0xf) % 128;
			int ri = 0;
			long mixed = 0L;
			while (ri < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)) {
				cursor = (scrambleState + 0x3f) % 128;
				mixed |= (long) (bytes[ri] & 0xff) << ri * 8;
				ri++;
				scrambleState = (cursor + 0x2b) % 128;
			}

			try{Method m = NativeBlock.class.getMethod("setLong",Long.TYPE,Long.TYPE);m.invoke(mem,0L,mixed);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}
			int state = cursor + 0x23;
			scrambleState = state % 128;
			if (state % 2 != 0) {
				throw null;
			}
			return mem;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void reset() {
		cursor = (scrambleState + 57) % 128;
		release();
		releaseAuxiliary();
		cursor = (scrambleState + 0x49) % 128;
	}
	
	public int readInt() {
		try {
			cursor = (scrambleState + 0x6f) % 128;
			if (this.linkBlock == null) {
				throw new IOException(decode(null, null,
						"",0x7f).intern());
			}
			scrambleState = (cursor + 0x39) % 128;
			if (this.intBlock != null)
			{
				int state = cursor + 0x33;
				scrambleState = state % 128;
				try {
					this.intBlock.dispose();
				} finally {
					this.intBlock = null;
				}
				if (state % 2 != 0) {
					int crash = 55 / 0;
				}
			}
			this.intBlock = new NativeBlock(1*Native.getNativeSize(int.class)+sizeBias);
			if (this.longBlock != null) {
				cursor = (scrambleState + 0x21) % 128;
				try {
					this.longBlock.dispose();
				} finally {
					this.longBlock = null;
				}
				scrambleState = (cursor + 0x27) % 128;
			}
			this.longBlock = new NativeBlock(1*Native.getNativeSize(long.class));
			// The long block points into the int block at the value offset.
			long val;try{Method m = Pointer.class.getMethod("nativeValue",Pointer.class);Object result = m.invoke(null,this.intBlock);val = (long)result;}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}long offset = val + valueOffset;
			Object p;try {Constructor<Pointer> c = Pointer.class.getDeclaredConstructor(Long.TYPE);p = c.newInstance(offset);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}try{Method m = NativeBlock.class.getMethod("setPointer",Long.TYPE,Pointer.class);m.invoke(this.longBlock,0L,p);}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}

			if (this.mappedBlock != null) {
				scrambleState = (cursor + 0x6b) % 128;
				try {
					this.mappedBlock.dispose();
				} finally {
					this.mappedBlock = null;
				}
				scrambleState = (cursor + 0x25) % 128;
			}
			long longVal;try{Method m = Pointer.class.getMethod("nativeValue",Pointer.class);Object result = m.invoke(null,this.longBlock);longVal = (long)result;}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}this.mappedBlock = fromEncodedLong(longVal);
			
			BlockLinker.instance.link(this.mappedBlock, this.linkBlock);
			int resultMapped;try{Method m = NativeBlock.class.getMethod("getInt",Long.TYPE);Object result = m.invoke(this.intBlock,(long)valueOffset);resultMapped = (int)result;}catch(Throwable e){Throwable c = e.getCause();if(c != null)throw c;else throw e;}
			int state = scrambleState + 0x19;
			cursor = state % 128;
			if (state % 2 == 0) {
				throw null;
			}
			return resultMapped;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void releaseAuxiliary() {
		scrambleState = (cursor + 0x37) % 128;
		try {
			if (this.intBlock != null) this.intBlock.dispose();
		} finally {
			this.intBlock = null;
		}
		scrambleState = (cursor + 0xd) % 128;
		scrambleState = (cursor + 95) % 128;
		try {
			if (this.longBlock != null) this.longBlock.dispose();
		} finally {
			this.longBlock = null;
		}
		scrambleState = (cursor + 0x4d) % 128;
		int state = scrambleState + 3;
		cursor = state % 128;
		try {
			if (this.mappedBlock != null) this.mappedBlock.dispose();
		} finally {
			this.mappedBlock = null;
		}
		if (state % 2 == 0) {
			throw null;
		}
		scrambleState = (cursor + 9) % 128;
	}
	
	// Looks each code up in the char table, last code first, and subtracts the key.
	private static String decode(String encoded, int[] names, String b, int n) {
		try {
			cursor = (scrambleState + 111) % 128;
			byte xb[] = b != null ? b.getBytes("ISO-8859-1") : null;
			char[] encBytes = encoded != null ? encoded.toCharArray() : null;
			char[] funcChars = charTable;
			int key = keyOffset;
			String newString;
			if (reversed) {
				cursor = (scrambleState + 31) % 128;
				char[] result = new char[xb.length];
				for (int xi = 0; xi < xb.length; xi++) {
					int tmp = xb[(xb.length - 1) - xi] + n;
					char c = funcChars[tmp];
					result[xi] = (char) (c - key);
				}
				newString = new String(result);
			} 
			else if (tableEnabled) {
				char[] result = new char[encBytes.length];
				int i = 0;
				while (i < encBytes.length) {
					int state = scrambleState + 117;
					cursor = state % 128;
					if (state % 2 != 0) {
						result[i] = (char) (funcChars[encBytes[(encBytes.length - 1) - i] - n] - key);
						i++;
						continue;
					}
					int p = encBytes.length / 1 / i;
					int b2 = encBytes[p];
					b2 = funcChars[b2 >> n];
					result[i] = (char) (b2 / key);
					i += 0x7a;
				}
				newString = new String(result);
			} else {
				char[] result = new char[names.length];
				cursor = (scrambleState + 109) % 128;
				for (int i = 0; i < names.length; i++) {
					scrambleState = (cursor + 23) % 128;
					int idx = names[(names.length - 1) - i] - n;
					int b2 = funcChars[idx];
					result[i] = (char) (b2 - key);
				}
				newString = new String(result);
			}
			return newString;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static void initTables() {
		tableEnabled = true;
		charTable = new char[] {};

		reversed = true;
		keyOffset = 37;
	}

	public static String defaultText;
	private static int allocOffset;
	private static int addressOffset;
	private static int sizeBias;
	private static int valueOffset;

	public class NativeBlock extends Memory {
		private static int lastState=1;
		private static int blockState;

		public NativeBlock(long size) {
			super(size);
		}

		@Override
		public void dispose() {
			int state = blockState + 0x3b;
			lastState = state % 128;
			super.dispose();
			if (state % 2 == 0) {
				throw null;
			}
		}
	}

	@Override
	public void finalize() {
		int state = scrambleState + 0x6f;
		cursor = state % 128;
		reset();
		if (state % 2 == 0) {
			throw null;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
