/*
 * Manages a chain of JNA native memory blocks that are linked by address and handed to a native
 * bridge, which is then used to read back an int. allocate builds a head block, a body block
 * holding an address inside head, and a pointer block holding body's address XOR-masked. readInt
 * needs allocate to have run first; it builds a count, value and result block the same way, calls
 * NativeBridge.instance with the result and pointer blocks, then reads an int from the count
 * block. The static counters stateIndex and flowState are shared by every instance and move on
 * nearly every step, and the parity of some of their sums picks branches. Disposal runs through
 * disposeBuffers, disposeExtraBuffers, disposeAll and finalize.
 */
package util.memory;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;
import unnamed.IntMath;

public class NativeHandle
{
	/**
	 * Key material read by decodeString and set only by initKeys, so initKeys must run before any
	 * decode.
	 */
	private static char[] keyChars;
	private static long keyMask;
	/**
	 * Static counters shared across all instances; most updates reduce a sum modulo 128.
	 */
	private static int stateIndex = 1;
	public static String label;
	/**
	 * Extra bytes added to the head block size in allocate.
	 */
	private static int bufferSize;
	/**
	 * Added to head's address to form the pointer stored in body.
	 */
	private static int baseOffset;
	/**
	 * Extra bytes added to the count block size in readInt.
	 */
	private static int extraSize;
	/**
	 * Used twice in readInt: added to the count address stored in valueBuffer, and used as the
	 * offset of the int that is read back.
	 */
	private static int fieldOffset;
	private static int flowState;
	
	/**
	 * Last length passed to allocate, which sets the head size.
	 */
	private int length = 0x00000000;
	private NativeBuffer headBuffer = null;
	private NativeBuffer bodyBuffer = null;
	private NativeBuffer pointerBuffer = null;
	private NativeBuffer countBuffer = null;
	private NativeBuffer valueBuffer = null;
	private NativeBuffer resultBuffer = null;
	
	
	/**
	 * initKeys comes first because the decodeString call on the next line reads keyChars;
	 * flowState then becomes (1 + 95) % 128 = 96.
	 */
	static
	{
		initKeys();
		label = new String(decodeString(22, (char) 0xFCA5, 50).intern());
		bufferSize = 113;
		baseOffset = 70;
		extraSize = 137;
		fieldOffset = 84;
		flowState = (stateIndex + 0x5F) % 128;
	}
	
	
	/**
	 * Builds n3 chars, where char i is keyChars[n + i] XOR (i * keyMask) XOR n2, truncated to 16
	 * bits; the string is returned when stateIndex + 9 is even.
	 */
	private static String decodeString(int n3, char n2, int n)
	{
		final int m = flowState + 53;
		stateIndex = m % 128;
		final char[] c = new char[n3];
		for (int i = 0; i < n3; i++)
		{
			final int j = flowState + 43;
			stateIndex = j % 128;
			c[i] = (char) (keyChars[n + i] ^ (i * keyMask) ^ n2);
		}
		final String k = new String(c);
		final int n5 = stateIndex + 9;
		flowState = n5 % 128;
		if (n5 % 2 == 0)
		{
			return k;
		}
		else
		{
			throw null;
		}
	}
	
	
	/**
	 * Allocates one native long and stores l XOR 0x7885a79f at offset 0 through reflection; a
	 * reflective failure is unwrapped to its cause and rethrown unchecked.
	 */
	private NativeBuffer newLongBuffer(long l)
	{
		try
		{
			final NativeBuffer o = new NativeBuffer(Native.getNativeSize(Long.TYPE) * 1);
			final long v = l ^ 0x7885a79fL;
			try
			{
				java.lang.reflect.Method method;
				method = NativeBuffer.class.getMethod("setLong", Long.TYPE, Long.TYPE);
				method.invoke(o, 0L, v);
			}
			catch (Throwable t)
			{
				if (t.getCause() != null)
				{
					throw t.getCause();
				}
				throw t;
			}
			{
				final int i = flowState;
				// XOR plus shifted AND is addition with carries, so j = i + 0x4b; for i = 96: 43 +
				// 128 = 171, and 171 % 128 = 43.
				final int j = (i ^ 0x4b) + ((i & 0x4b) << 1);
				stateIndex = j % 128;
			}
			return o;
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	
	/**
	 * Stores a masked form of l: its bytes are split out, each is XORed with a rolling key byte,
	 * and the bytes are packed back into one native long.
	 */
	private NativeBuffer newBytesBuffer(long l)
	{
		// Определяем размер буффера
		NativeBuffer o = new NativeBuffer(Native.getNativeSize(Long.TYPE) * 1);
		byte[] b = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
		stateIndex = (flowState + 0x3F) % 128;
		// Split the value into its bytes, lowest first
		for (int i = 0x00000000; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); i += 1)
		{
			final int state = (flowState + 0x23) % 128;
			stateIndex = state;
			// Picks byte i of l; for i = 1 the mask 0xFF00 keeps bits 8 to 15, which the shift
			// moves down to 0 to 7.
			b[i] = (byte) ((0xFFL << (i * 0x00000008) & l) >> (i * 0x00000008));
			flowState = (state + 0x1F) % 128;
		}
		stateIndex = (flowState + 0x1F) % 128;
		// Mask every byte with a rolling key
		int rnd = 2090363251;
		for (int i = 0x00000000; i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); i += 1)
		{
			flowState = (stateIndex + 0x69) % 128;
			final byte original = b[i];
			// Each byte is XORed with the low byte of rnd as it stands at that step.
			b[i] = (byte) (original ^ (byte) (rnd & 0x000000FF));
			final int left = rnd << BitUtil.shiftAmount(Integer.TYPE, 8, i);
			final int bits = Native.getNativeSize(Integer.TYPE) * 8;
			final int right = bits - 1 - BitUtil.shiftAmount(Integer.TYPE, 8, i);
			// The next rnd combines a left shift and an unsigned right shift by amounts from
			// BitUtil, multiplied by the complement of the unmasked byte, so every later key byte
			// depends on all earlier original bytes.
			rnd = ((rnd >>> right) | left) * ~(original & 0x000000FF);
			stateIndex = (flowState + 0x71) % 128;
		}
		stateIndex = (flowState + 0x5F) % 128;
		// Pack the masked bytes back into a long; the counters' parity picks the path
		long result = 0L;
		int i = 0x00000000;
		while (i < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE))
		{
			final int step = stateIndex + 0x25;
			final int state = step % 128;
			flowState = state;
			// On the even path byte i is ORed back into its place; the other path adds 0x75 to i,
			// which exceeds the 8-byte count and ends the loop.
			if (step % 2 == 0)
			{
				result |= (long) (b[i] & 0x000000FF) << (i * 0x00000008);
				i++;
			}
			else
			{
				result /= (long) (b[i] | 0x743) >> (i + 0x10);
				i += 0x75;
			}
			stateIndex = (state + 0x5B) % 128;
		}
		o.setLong(0x00000000, result);
		stateIndex = (flowState + 0x31) % 128;
		return o;
	}
	
	
	/**
	 * allocate replaces bodyBuffer, so p has to be written after it; p overwrites the
	 * head-interior address that allocate stored there.
	 */
	public void storePointer(Pointer p)
	{
		final int step = stateIndex + 0x37;
		flowState = step % 128;
		allocate(Native.POINTER_SIZE);
		bodyBuffer.setPointer(0, p);
		flowState = (stateIndex + 0x33) % 128;
	}
	
	
	@SuppressWarnings("unused")
	public void disposeBuffers()
	{
		stateIndex = (flowState + 0x69) % 128;
		try
		{
			headBuffer.dispose();
		}
		finally
		{
			headBuffer = null;
		}
		flowState = (stateIndex + 15) % 128;
		final int bodyStep = flowState + 45;
		stateIndex = bodyStep % 128;
		try
		{
			bodyBuffer.dispose();
		}
		finally
		{
			bodyBuffer = null;
		}
		if (bodyStep % 2 == 0)
		{
			int failure = 9 / 0;
		}
		final int pointerStep = stateIndex + 0x75;
		flowState = pointerStep % 128;
		try
		{
			pointerBuffer.dispose();
		}
		finally
		{
			pointerBuffer = null;
		}
		if (pointerStep % 2 != 0)
		{
			int failure = 63 / 0;
		}
		final int state = stateIndex;
		flowState = IntMath.combine(state & 8, state | 8, 0, 1) % 128;
		flowState = (state + 103) % 128;
	}
	
	
	/**
	 * Each block is null-checked, so this also works when readInt never ran.
	 */
	public void disposeExtraBuffers()
	{
		final int countStep = flowState + 101;
		stateIndex = countStep % 128;
		try
		{
			if (countBuffer != null) countBuffer.dispose();
		}
		finally
		{
			countBuffer = null;
		}
		if (countStep % 2 == 0)
		{
			throw null;
		}
		final int valueStep = stateIndex + 0x51;
		flowState = valueStep % 128;
		try
		{
			if (valueBuffer != null) valueBuffer.dispose();
		}
		finally
		{
			valueBuffer = null;
		}
		if (valueStep % 2 != 0)
		{
			throw null;
		}
		flowState = (stateIndex + 0x55) % 128;
		try
		{
			if (resultBuffer != null) resultBuffer.dispose();
		}
		finally
		{
			resultBuffer = null;
		}
		final int state = flowState;
		stateIndex = (state + 0x1F) % 128;
		stateIndex = (state + 0x4F) % 128;
	}
	
	
	@SuppressWarnings("unused")
	public void allocate(int length)
	{
		try
		{
			final int entry = stateIndex;
			flowState = (entry + 0x75) % 128;
			this.length = length;
			NativeBuffer head = headBuffer;
			if (head != null)
			{
				final int step = entry + 0x31;
				flowState = step % 128;
				try
				{
					head.dispose();
				}
				finally
				{
					headBuffer = null;
				}
				if (step % 2 != 0)
				{
					throw null;
				}
				flowState = (stateIndex + 0x3D) % 128;
			}
			// Head size is length plus bufferSize bytes; for length 8 that is 8 + 113 = 121.
			headBuffer = new NativeBuffer(Native.getNativeSize(Byte.TYPE) * this.length + bufferSize);
			NativeBuffer body = bodyBuffer;
			if (body != null)
			{
				final int step = stateIndex + 0x19;
				flowState = step % 128;
				try
				{
					body.dispose();
				}
				finally
				{
					bodyBuffer = null;
				}
				if (step % 2 != 0)
				{
					throw null;
				}
			}
			bodyBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE) * 1);
			{
				long value1 = 0;
				try
				{
					java.lang.reflect.Method method;
					// Pointer.nativeValue gives the raw address of the head block.
					method = com.sun.jna.Pointer.class.getMethod("nativeValue", com.sun.jna.Pointer.class);
					value1 = ((Long) method.invoke(null, headBuffer)).longValue();
				}
				catch (Throwable t)
				{
					if (t.getCause() != null)
					{
						throw t.getCause();
					}
					throw t;
				}
				// With bufferSize 113 and a non-negative length, offset 70 stays inside head.
				value1 += baseOffset;
				long value2 = value1;
				{
					java.lang.reflect.Constructor constructor;
					Pointer newValue0 = null;
					try
					{
						// Pointer's long constructor wraps the computed address so it can be
						// stored in body.
						constructor = com.sun.jna.Pointer.class.getDeclaredConstructor(Long.TYPE);
						newValue0 = (Pointer) constructor.newInstance(value2);
					}
					catch (Throwable t)
					{
						if (t.getCause() != null)
						{
							throw t.getCause();
						}
						throw t;
					}
					try
					{
						java.lang.reflect.Method method;
						method = NativeBuffer.class.getMethod("setPointer", Long.TYPE, com.sun.jna.Pointer.class);
						method.invoke(bodyBuffer, 0L, newValue0);
					}
					catch (Throwable t)
					{
						if (t.getCause() != null)
						{
							throw t.getCause();
						}
						throw t;
					}
				}
			}
			// The old pointer block is released only after the new body exists, because its
			// replacement encodes body's address.
			NativeBuffer previousPointer = pointerBuffer;
			if (previousPointer != null)
			{
				final int step = flowState + 11;
				stateIndex = step % 128;
				try
				{
					previousPointer.dispose();
				}
				finally
				{
					pointerBuffer = null;
				}
				if (step % 2 == 0)
				{
					int failure = 72 / 0;
				}
			}
			{
				long p = 0;
				try
				{
					java.lang.reflect.Method method;
					method = com.sun.jna.Pointer.class.getMethod("nativeValue", com.sun.jna.Pointer.class);
					p = ((Long) method.invoke(null, bodyBuffer)).longValue();
				}
				catch (Throwable t)
				{
					if (t.getCause() != null)
					{
						throw t.getCause();
					}
					throw t;
				}
				// pointerBuffer ends up holding body's address XOR 0x7885a79f.
				pointerBuffer = newLongBuffer(p);
			}
			flowState = (stateIndex + 0x21) % 128;
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	
	@SuppressWarnings("unused")
	public int readInt()
	{
		try
		{
			final int entry = stateIndex;
			final int step = entry + 0x35;
			flowState = step % 128;
			if (step % 2 != 0)
			{
				int failure = 93 / 0;
			}
			// Without a prior allocate this throws IOException, passed on unchecked through
			// rethrow.
			if (pointerBuffer == null) throw new IOException(decodeString(0x00000032, (char) 0x00000000, 0x00000000).intern());
			flowState = (entry + 0x49) % 128;
			flowState = (entry + 0x53) % 128;
			if (countBuffer != null)
			{
				final int countStep = entry + 0x45;
				flowState = countStep % 128;
				try
				{
					countBuffer.dispose();
				}
				finally
				{
					countBuffer = null;
				}
				if (countStep % 2 != 0)
				{
					throw null;
				}
			}
			// 4 + 137 = 141 bytes, so the 4-byte read at offset 84 (bytes 84 to 87) stays in
			// bounds.
			countBuffer = new NativeBuffer(Native.getNativeSize(Integer.TYPE) * 0x00000001 + extraSize);
			if (valueBuffer != null)
			{
				flowState = (stateIndex + 0x51) % 128;
				try
				{
					valueBuffer.dispose();
				}
				finally
				{
					valueBuffer = null;
				}
				stateIndex = (flowState + 27) % 128;
			}
			valueBuffer = new NativeBuffer(Native.getNativeSize(Long.TYPE) * 1);
			{
				long value1 = 0;
				try
				{
					java.lang.reflect.Method method;
					method = com.sun.jna.Pointer.class.getMethod("nativeValue", com.sun.jna.Pointer.class);
					value1 = ((Long) method.invoke(null, countBuffer)).longValue();
				}
				catch (Throwable t)
				{
					if (t.getCause() != null)
					{
						throw t.getCause();
					}
					throw t;
				}
				// valueBuffer stores count's address plus 84, the same location read as the
				// result.
				value1 += fieldOffset;
				long value2 = value1;
				{
					java.lang.reflect.Constructor constructor;
					Pointer newValue0 = null;
					try
					{
						constructor = com.sun.jna.Pointer.class.getDeclaredConstructor(Long.TYPE);
						newValue0 = (Pointer) constructor.newInstance(value2);
					}
					catch (Throwable t)
					{
						if (t.getCause() != null)
						{
							throw t.getCause();
						}
						throw t;
					}
					try
					{
						java.lang.reflect.Method method;
						method = NativeBuffer.class.getMethod("setPointer", Long.TYPE, com.sun.jna.Pointer.class);
						method.invoke(valueBuffer, 0L, newValue0);
					}
					catch (Throwable t)
					{
						if (t.getCause() != null)
						{
							throw t.getCause();
						}
						throw t;
					}
				}
			}
			if (resultBuffer != null)
			{
				final int resultStep = stateIndex + 0x3F;
				flowState = resultStep % 128;
				try
				{
					resultBuffer.dispose();
				}
				finally
				{
					resultBuffer = null;
				}
				if (resultStep % 2 != 0)
				{
					int failure = 18 / 0;
				}
				stateIndex = (flowState + 0x19) % 128;
			}
			{
				long p = 0;
				try
				{
					java.lang.reflect.Method method;
					method = com.sun.jna.Pointer.class.getMethod("nativeValue", com.sun.jna.Pointer.class);
					p = ((Long) method.invoke(null, valueBuffer)).longValue();
				}
				catch (Throwable t)
				{
					if (t.getCause() != null)
					{
						throw t.getCause();
					}
					throw t;
				}
				// resultBuffer holds valueBuffer's address masked byte by byte by newBytesBuffer.
				resultBuffer = newBytesBuffer(p);
			}
			// The result and pointer blocks carry masked addresses of value and body; the int
			// returned next is read from the count block.
			NativeBridge.instance._KxFg3nbC2dmSsCDYGQHco(resultBuffer, pointerBuffer);
			final int value = countBuffer.getInt(fieldOffset);
			stateIndex = (flowState + 0x15) % 128;
			return value;
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	
	/**
	 * disposeBuffers runs first and has no null checks, so this also requires a prior allocate.
	 */
	public void disposeAll()
	{
		stateIndex = (flowState + 0x1F) % 128;
		disposeBuffers();
		disposeExtraBuffers();
		flowState = (stateIndex + 105) % 128;
	}
	
	
	/**
	 * Sets the key and char table that decodeString indexes with n + i.
	 */
	public static void initKeys()
	{
		keyMask = 3808504863859551918L;
		keyChars = new char[]{};
	}
	
	
	@Override
	@SuppressWarnings("unused")
	public void finalize()
	{
		flowState = (stateIndex + 0x5F) % 128;
		disposeAll();
		final int step = stateIndex + 0x45;
		flowState = step % 128;
		if (step % 2 != 0)
		{
			int failure = 21 / 0;
		}
	}
	
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T) t;
	}
	
	
	/**
	 * JNA Memory block whose static counters are separate from the outer class's.
	 */
	public class NativeBuffer extends Memory
	{
		private static byte[] table = null;
		private static int tableSeed;
		private static int counter;
		private static int stateIndex;
		
		
		static
		{
			initTable();
			counter = 0;
			stateIndex = 1;
		}
		
		
		public NativeBuffer(long n)
		{
			super(n);
		}
		
		
		private static void initTable()
		{
			table = new byte[]{};
			tableSeed = 142;
		}
		
		
		/**
		 * Produces i3 * 4 + 8 bytes starting from s = i1 * 3 + 104; each later byte adds
		 * table[m++] + 3, with m starting at i2 * 2 + 4.
		 */
		private static String decodeText(int i1, int i2, short i3)
		{
			int s = i1 * 3 + 104;
			int m = i2 * 2 + 4;
			int n = i3 * 4 + 8;
			byte[] x = table;
			byte[] y = new byte[n];
			n--;
			int c = 0;
			if (x == null)
			{
				m++;
				s += n;
				s += 3;
			}
			while (true)
			{
				y[c] = (byte) (s);
				if (c == n)
				{
					return new String(y, 0);
				}
				c++;
				s += x[m++] + 3;
			}
		}
		
		
		@Override
		public void dispose()
		{
			try
			{
				final int step = stateIndex + 0x75;
				counter = step % 128;
				super.dispose();
				if (step % 2 != 0)
				{
					try
					{
						((Integer) Object.class.getMethod(decodeText((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
					}
					catch (Throwable t)
					{
						if (t.getCause() != null)
						{
							throw t.getCause();
						}
						throw t;
					}
				}
				stateIndex = (counter + 0x5F) % 128;
			}
			catch (Throwable t)
			{
				throw rethrow(t);
			}
		}
		
		
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
		{
			throw (T) t;
		}
	}
}
