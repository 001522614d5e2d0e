/*
 * Manages native memory blocks that are handed to a single native call, each held in a Java field
 * so it can be freed and replaced. Most setters fill a data block with some padding, make an
 * 8-byte holder that points into that block at a fixed offset, and make a third block that holds
 * the holder's address in encoded form. readIntAt checks that seven of these encoded blocks exist,
 * builds one more group for the result, passes all eight to the native entry point and reads an
 * int back. The release methods free the groups, and finalize frees every group through
 * releaseAll.
 */
package util.memory3;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.math.BitOps;
import unnamed.BitUtil;

public class NativeStore {

	/**
	 * Character source for decodeString; it is set in initTables, which must run before any string
	 * is decoded.
	 */
	private static char[] keyTable;
	/**
	 * Mixed into every decoded character as i * tableSeed, so each position in a string gets a
	 * different mask.
	 */
	private static long tableSeed;
	static {
		// Runs first because decodeString, called on the next line, reads keyTable and tableSeed.
		// The fields below are declared later with no initializers, so the values set here stay;
		// adding an initializer to one of those declarations would overwrite the value assigned
		// here.
		initTables();
		label = new String(decodeString(23, '\0', 135).intern());
		// Offsets come in pairs: the first of each pair is extra bytes added to a data block's
		// size, and the second is where in that block the data and the holder's pointer begin. For
		// every pair the second is smaller, so the data fits.
		keyOffsetA = 109;
		keyOffsetB = 86;
		keyOffsetC = 125;
		keyOffsetD = 90;
		keyOffsetE = 123;
		keyOffsetF = 100;
		keyOffsetG = 113;
		keyOffsetH = 82;
		keyOffsetI = 111;
		keyOffsetJ = 92;
		keyOffsetK = 127;
		keyOffsetL = 96;
		keyOffsetM = 99;
		keyOffsetN = 80;
		keyOffsetO = 145;
		keyOffsetP = 94;
	}
	public static String label;
	private static int keyOffsetA;
	private static int keyOffsetB;
	private static int keyOffsetC;
	private static int keyOffsetD;
	private static int keyOffsetE;
	private static int keyOffsetF;
	private static int keyOffsetG;
	private static int keyOffsetH;
	private static int keyOffsetI;
	private static int keyOffsetJ;
	private static int keyOffsetK;
	private static int keyOffsetL;
	private static int keyOffsetM;
	private static int keyOffsetN;
	private static int keyOffsetO;
	private static int keyOffsetP;
	/**
	 * Each group below pairs a size field with the data block, the holder block and the encoded
	 * block that the matching allocate method rebuilds together.
	 */
	private int cursor = 0;
	private MemoryBlock primaryBuffer = null;
	private MemoryBlock secondaryBuffer = null;
	private MemoryBlock tertiaryBuffer = null;
	private int size = 0;
	private MemoryBlock headBuffer = null;
	private MemoryBlock tailBuffer = null;
	private MemoryBlock scratchBuffer = null;
	private int length = 0;
	private MemoryBlock inputBuffer = null;
	private MemoryBlock outputBuffer = null;
	private MemoryBlock auxBuffer = null;
	private MemoryBlock spareOutBuffer = null;
	private MemoryBlock spareBuffer = null;
	private MemoryBlock markBuffer = null;
	private MemoryBlock indexBuffer = null;
	private int capacity = 0;
	private MemoryBlock readBuffer = null;
	private MemoryBlock writeBuffer = null;
	private MemoryBlock mirrorBuffer = null;
	private int count = 0;
	private MemoryBlock sourceBuffer = null;
	private MemoryBlock targetBuffer = null;
	private MemoryBlock checkBuffer = null;
	private MemoryBlock sumBuffer = null;
	private MemoryBlock flagBuffer = null;
	private MemoryBlock lengthBuffer = null;

	// Stores the address XOR-masked in a fresh 8-byte block.
	private MemoryBlock newLongBlock(final long pvalue)
	{
		// JNA gives 8 for long, so this block holds exactly one 64-bit word.
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		// XORing the stored word with the same constant gives back the original address.
		result.setLong(0, pvalue ^ 0x65f11549L);
		return result;
	}

	// Stores the address with its bytes scrambled by a rolling seed.
	private MemoryBlock newShiftedBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		// 8 / 1, so the loops below handle each byte of the 64-bit address, least significant
		// first.
		final int byteCount = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			final int shift = i * 8;
			// The mask 255L << shift keeps byte i. The arithmetic shift sign-extends for the top
			// byte, but the cast to byte keeps only the low 8 bits.
			bytes[i] = (byte) ((255L << shift & pvalue) >> shift);
		}
		// The rolling key starts from this fixed seed. Each byte is XORed with the key's low byte,
		// and the key then changes based on the original byte, so every later byte depends on all
		// the bytes before it.
		int seed = 1996046941;
		for (int i = 0; i < byteCount; i++)
		{
			final byte original = bytes[i];
			// Bitwise complement of the unmasked byte's unsigned value, taken before the byte is
			// overwritten and used as the multiplier for the next key.
			final int inverted = ~(original & 0xff);
			bytes[i] = (byte) (original ^ (byte) (seed & 0xff));
			final int shiftedLeft = seed << BitUtil.bitOffset(int.class, 8, i);
			// 4 * 8 - 1 = 31, so the right shift is 31 minus the same offset used for the left
			// shift, and the two shifted parts are ORed together.
			final int shiftedRight = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.bitOffset(int.class, 8, i));
			seed = (shiftedLeft | shiftedRight) * inverted;
		}
		long packed = 0L;
		for (int i = 0; i < byteCount; i++)
		{
			// Reassembles the bytes in little-endian order, in the same order they were taken
			// apart.
			packed |= (long) (bytes[i] & 0xff) << i * 8;
		}
		result.setLong(0, packed);
		return result;
	}

	/**
	 * Rebuilds the int group: sizes the data block for pcapacity ints, points targetBuffer at
	 * offset keyOffsetN in it, and stores targetBuffer's address encoded in checkBuffer. If a
	 * dispose throws, the finally still clears the field, but the exception escapes before the new
	 * block is made.
	 */
	public void reallocateSource(final int pcapacity)
	{
		count = pcapacity;
		if (sourceBuffer != null)
		{
			try
			{
				sourceBuffer.dispose();
			} finally
			{
				sourceBuffer = null;
			}
		}
		// Example: pcapacity 3 gives 4 * 3 + 99 = 111 bytes, and the ints sit at bytes 80 to 91.
		sourceBuffer = new MemoryBlock(Native.getNativeSize(int.class) * pcapacity + keyOffsetM);
		if (targetBuffer != null)
		{
			try
			{
				targetBuffer.dispose();
			} finally
			{
				targetBuffer = null;
			}
		}
		targetBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		// The holder points into the data block rather than at its start, so the native side
		// reaches the data only through this pointer.
		targetBuffer.setPointer(0, new Pointer(Pointer.nativeValue(sourceBuffer) + keyOffsetN));
		if (checkBuffer != null)
		{
			try
			{
				checkBuffer.dispose();
			} finally
			{
				checkBuffer = null;
			}
		}
		// checkBuffer encodes the holder's address, not the data address, so it must be rebuilt
		// every time targetBuffer is replaced, which this method does.
		checkBuffer = newKeyedBlock(Pointer.nativeValue(targetBuffer));
	}

	public int[] readInts()
	{
		// sneakyThrow lets this method throw a checked IOException without declaring it.
		if (sourceBuffer == null)
			throw sneakyThrow(new IOException(decodeString(45, '\0', 40).intern()));
		final int result[] = new int[count];
		// Reads from offset keyOffsetN, where writeInts put the data and where targetBuffer
		// points, so the native side and this read see the same ints.
		sourceBuffer.read(keyOffsetN, result, 0, count);
		return result;
	}

	/**
	 * Each dispose sits in its own try/finally, so the field is cleared even if dispose throws.
	 * Such an exception still propagates and skips the rest of this method.
	 */
	public void releaseReadWrite()
	{
		try
		{
			if (readBuffer != null) readBuffer.dispose();
		} finally
		{
			readBuffer = null;
		}
		try
		{
			if (writeBuffer != null) writeBuffer.dispose();
		} finally
		{
			writeBuffer = null;
		}
		try
		{
			if (mirrorBuffer != null) mirrorBuffer.dispose();
		} finally
		{
			mirrorBuffer = null;
		}
	}

	public void releaseHeadTail()
	{
		try
		{
			if (headBuffer != null) headBuffer.dispose();
		} finally
		{
			headBuffer = null;
		}
		try
		{
			if (tailBuffer != null) tailBuffer.dispose();
		} finally
		{
			tailBuffer = null;
		}
		try
		{
			if (scratchBuffer != null) scratchBuffer.dispose();
		} finally
		{
			scratchBuffer = null;
		}
	}

	/**
	 * Same three-step rebuild as reallocateSource for a byte block. Example: psize 10 gives 10 +
	 * 127 = 137 bytes, and the data starts at offset 96.
	 */
	public void allocateRead(final int psize)
	{
		capacity = psize;
		if (readBuffer != null)
		{
			try
			{
				readBuffer.dispose();
			} finally
			{
				readBuffer = null;
			}
		}
		readBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * psize + keyOffsetK);
		if (writeBuffer != null)
		{
			try
			{
				writeBuffer.dispose();
			} finally
			{
				writeBuffer = null;
			}
		}
		writeBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		writeBuffer.setPointer(0, new Pointer(Pointer.nativeValue(readBuffer) + keyOffsetL));
		if (mirrorBuffer != null)
		{
			try
			{
				mirrorBuffer.dispose();
			} finally
			{
				mirrorBuffer = null;
			}
		}
		// Must come last, because it encodes the address of the writeBuffer made just above.
		mirrorBuffer = newShiftedBlock(Pointer.nativeValue(writeBuffer));
	}

	/**
	 * Despite the name, this rebuilds the primary, secondary and tertiary group together, storing
	 * psize in cursor.
	 */
	public void allocateSecondary(final int psize)
	{
		cursor = psize;
		if (primaryBuffer != null)
		{
			try
			{
				primaryBuffer.dispose();
			} finally
			{
				primaryBuffer = null;
			}
		}
		primaryBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * psize + keyOffsetA);
		if (secondaryBuffer != null)
		{
			try
			{
				secondaryBuffer.dispose();
			} finally
			{
				secondaryBuffer = null;
			}
		}
		secondaryBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		secondaryBuffer.setPointer(0, new Pointer(Pointer.nativeValue(primaryBuffer) + keyOffsetB));
		if (tertiaryBuffer != null)
		{
			try
			{
				tertiaryBuffer.dispose();
			} finally
			{
				tertiaryBuffer = null;
			}
		}
		// tertiaryBuffer is the encoded form of the address that readIntAt passes to the native
		// call.
		tertiaryBuffer = newLongBlock(Pointer.nativeValue(secondaryBuffer));
	}

	public void releasePrimary()
	{
		try
		{
			if (primaryBuffer != null) primaryBuffer.dispose();
		} finally
		{
			primaryBuffer = null;
		}
		try
		{
			if (secondaryBuffer != null) secondaryBuffer.dispose();
		} finally
		{
			secondaryBuffer = null;
		}
		try
		{
			if (tertiaryBuffer != null) tertiaryBuffer.dispose();
		} finally
		{
			tertiaryBuffer = null;
		}
	}

	/**
	 * Needs each encoded block given to the native call, from the primary, head, input, spare,
	 * mark, read and source groups. If any is missing it throws IOException before allocating
	 * anything.
	 */
	public int readIntAt() throws IOException
	{
		if (tertiaryBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (scratchBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (auxBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (spareBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (indexBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (mirrorBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		if (checkBuffer == null)
			throw sneakyThrow(new IOException(decodeString(50, '\0', 85).intern()));
		// The result group is rebuilt on every call, so results from earlier calls are freed here.
		if (sumBuffer != null)
		{
			try
			{
				sumBuffer.dispose();
			} finally
			{
				sumBuffer = null;
			}
		}
		// 4 + 145 = 149 bytes, and flagBuffer's pointer below lands at offset 94.
		sumBuffer = new MemoryBlock(Native.getNativeSize(int.class) * 1 + keyOffsetO);
		if (flagBuffer != null)
		{
			try
			{
				flagBuffer.dispose();
			} finally
			{
				flagBuffer = null;
			}
		}
		flagBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		flagBuffer.setPointer(0, new Pointer(Pointer.nativeValue(sumBuffer) + keyOffsetP));
		if (lengthBuffer != null)
		{
			try
			{
				lengthBuffer.dispose();
			} finally
			{
				lengthBuffer = null;
			}
		}
		// lengthBuffer holds flagBuffer's address encoded and is the first argument to the native
		// call.
		lengthBuffer = newTwistedBlock(Pointer.nativeValue(flagBuffer));
		// The argument order is fixed by the native function. Apart from the result block, it
		// lists the encoded blocks in the order the null checks above test them.
		IdpSharedLib8.library._3HGi4QCmHN7ogtzC4U3gw1(
			lengthBuffer,
			tertiaryBuffer,
			scratchBuffer,
			auxBuffer,
			spareBuffer,
			indexBuffer,
			mirrorBuffer,
			checkBuffer
		);
		// Reads the int where flagBuffer points, sumBuffer plus keyOffsetP, which is the result
		// location handed to the native call through lengthBuffer.
		final int result = sumBuffer.getInt(keyOffsetP);
		return result;
	}

	public void releaseInputOutput()
	{
		try
		{
			if (inputBuffer != null) inputBuffer.dispose();
		} finally
		{
			inputBuffer = null;
		}
		try
		{
			if (outputBuffer != null) outputBuffer.dispose();
		} finally
		{
			outputBuffer = null;
		}
		try
		{
			if (auxBuffer != null) auxBuffer.dispose();
		} finally
		{
			auxBuffer = null;
		}
	}

	/**
	 * Sets up the group with room for one pointer and then replaces the holder's target with the
	 * caller's pointer, so tertiaryBuffer encodes a holder that refers to external memory.
	 */
	public void bindPrimary(Pointer primary)
	{
		allocateSecondary(Native.POINTER_SIZE);
		// Must follow allocateSecondary, which replaces secondaryBuffer. Setting the pointer first
		// would write into a block that is then freed.
		secondaryBuffer.setPointer(0, primary);
	}

	/**
	 * Rebuilds the head, tail and scratch group; scratchBuffer encodes tailBuffer's address with
	 * an XOR constant.
	 */
	public void allocateHead(final int psize)
	{
		size = psize;
		if (headBuffer != null)
		{
			try
			{
				headBuffer.dispose();
			} finally
			{
				headBuffer = null;
			}
		}
		headBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * psize + keyOffsetC);
		if (tailBuffer != null)
		{
			try
			{
				tailBuffer.dispose();
			} finally
			{
				tailBuffer = null;
			}
		}
		tailBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		tailBuffer.setPointer(0, new Pointer(Pointer.nativeValue(headBuffer) + keyOffsetD));
		if (scratchBuffer != null)
		{
			try
			{
				scratchBuffer.dispose();
			} finally
			{
				scratchBuffer = null;
			}
		}
		scratchBuffer = newFilledBlock(Pointer.nativeValue(tailBuffer));
	}

	// Stores the address with its bytes scrambled by a rolling seed.
	private MemoryBlock newTwistedBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		final int byteCount = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			final int shift = i * 8;
			bytes[i] = (byte) ((255L << shift & pvalue) >> shift);
		}
		// This seed differs from those of the other rolling encoders; the stored word comes out
		// right only if it is decoded with the same seed.
		int seed = 1641960309;
		for (int i = 0; i < byteCount; i++)
		{
			final byte original = bytes[i];
			final int inverted = ~(original & 0xff);
			bytes[i] = (byte) (original ^ (byte) (seed & 0xff));
			final int shiftedLeft = seed << BitUtil.bitOffset(int.class, 8, i);
			final int shiftedRight = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.bitOffset(int.class, 8, i));
			seed = (shiftedLeft | shiftedRight) * inverted;
		}
		long packed = 0L;
		for (int i = 0; i < byteCount; i++)
		{
			packed |= (long) (bytes[i] & 0xff) << i * 8;
		}
		result.setLong(0, packed);
		return result;
	}

	/**
	 * Rebuilds the input, output and aux group; auxBuffer uses the rolling encoder whose right
	 * shift is computed by BitOps.combine.
	 */
	public void allocateInput(final int psize)
	{
		length = psize;
		if (inputBuffer != null)
		{
			try
			{
				inputBuffer.dispose();
			} finally
			{
				inputBuffer = null;
			}
		}
		inputBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * psize + keyOffsetE);
		if (outputBuffer != null)
		{
			try
			{
				outputBuffer.dispose();
			} finally
			{
				outputBuffer = null;
			}
		}
		outputBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		outputBuffer.setPointer(0, new Pointer(Pointer.nativeValue(inputBuffer) + keyOffsetF));
		if (auxBuffer != null)
		{
			try
			{
				auxBuffer.dispose();
			} finally
			{
				auxBuffer = null;
			}
		}
		auxBuffer = newMixedBlock(Pointer.nativeValue(outputBuffer));
	}

	/**
	 * Builds plength characters from keyTable starting at poffset, so poffset + plength must not
	 * exceed keyTable's length or indexing throws ArrayIndexOutOfBoundsException.
	 */
	private static String decodeString(int plength, char pkey, int poffset)
	{
		final char[] chars = new char[plength];
		for (int i = 0; i < plength; i++)
		{
			// The long result of the XOR is cut to a char, so only its low 16 bits survive. pkey
			// of '\0' leaves the characters unchanged by that last step.
			chars[i] = (char) (keyTable[poffset + i] ^ i * tableSeed ^ pkey);
		}
		return new String(chars);
	}

	// Stores the address XOR-masked in a fresh 8-byte block.
	private MemoryBlock newFilledBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		result.setLong(0, pvalue ^ 0x6a6b8277L);
		return result;
	}

	/**
	 * Unlike the byte and int groups, there is no holder here: spareBuffer directly encodes the
	 * address of the stored int.
	 */
	public void storeSpareValue(final int pvalue)
	{
		if (spareOutBuffer != null)
		{
			try
			{
				spareOutBuffer.dispose();
			} finally
			{
				spareOutBuffer = null;
			}
		}
		// 4 + 113 = 117 bytes, with the int at offset 82.
		spareOutBuffer = new MemoryBlock(Native.getNativeSize(int.class) * 1 + keyOffsetG);
		spareOutBuffer.setInt(keyOffsetH, pvalue);
		if (spareBuffer != null)
		{
			try
			{
				spareBuffer.dispose();
			} finally
			{
				spareBuffer = null;
			}
		}
		spareBuffer = newMaskedBlock(Pointer.nativeValue(spareOutBuffer) + keyOffsetH);
	}

	/**
	 * The same pattern as bindPrimary: the holder made by allocateInput is pointed at the caller's
	 * memory, and this step must come after the allocate call.
	 */
	public void bindInput(Pointer input)
	{
		allocateInput(Native.POINTER_SIZE);
		outputBuffer.setPointer(0, input);
	}

	// Stores the address XOR-masked in a fresh 8-byte block.
	private MemoryBlock newMaskedBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		result.setLong(0, pvalue ^ 0x6e6c135bL);
		return result;
	}

	/**
	 * Example: 4 + 111 = 115 bytes, the int written at offset 92, and indexBuffer encodes base +
	 * 92.
	 */
	public void storeMarkValue(final int pvalue)
	{
		if (markBuffer != null)
		{
			try
			{
				markBuffer.dispose();
			} finally
			{
				markBuffer = null;
			}
		}
		markBuffer = new MemoryBlock(Native.getNativeSize(int.class) * 1 + keyOffsetI);
		markBuffer.setInt(keyOffsetJ, pvalue);
		if (indexBuffer != null)
		{
			try
			{
				indexBuffer.dispose();
			} finally
			{
				indexBuffer = null;
			}
		}
		indexBuffer = newScrambledBlock(Pointer.nativeValue(markBuffer) + keyOffsetJ);
	}

	/**
	 * Returns capacity bytes starting at offset keyOffsetL, which is the span writeBytes filled.
	 */
	public byte[] readBytes()
	{
		if (readBuffer == null)
			throw sneakyThrow(new IOException(decodeString(40, '\u4f41', 0).intern()));
		final byte result[] = new byte[capacity];
		readBuffer.read(keyOffsetL, result, 0, capacity);
		return result;
	}

	/**
	 * Frees the result group made by readIntAt; a later readIntAt rebuilds it.
	 */
	public void releaseFlagLength()
	{
		try
		{
			if (sumBuffer != null) sumBuffer.dispose();
		} finally
		{
			sumBuffer = null;
		}
		try
		{
			if (flagBuffer != null) flagBuffer.dispose();
		} finally
		{
			flagBuffer = null;
		}
		try
		{
			if (lengthBuffer != null) lengthBuffer.dispose();
		} finally
		{
			lengthBuffer = null;
		}
	}

	public void releaseSourceTarget()
	{
		try
		{
			if (sourceBuffer != null) sourceBuffer.dispose();
		} finally
		{
			sourceBuffer = null;
		}
		try
		{
			if (targetBuffer != null) targetBuffer.dispose();
		} finally
		{
			targetBuffer = null;
		}
		try
		{
			if (checkBuffer != null) checkBuffer.dispose();
		} finally
		{
			checkBuffer = null;
		}
	}

	/**
	 * After allocateHead(POINTER_SIZE) the holder is redirected to the caller's pointer, and the
	 * head data block stays allocated but is no longer referenced by it.
	 */
	public void bindHead(Pointer head)
	{
		allocateHead(Native.POINTER_SIZE);
		tailBuffer.setPointer(0, head);
	}

	/**
	 * Frees the two blocks made by storeMarkValue.
	 */
	public void releaseMarkIndex()
	{
		try
		{
			if (markBuffer != null) markBuffer.dispose();
		} finally
		{
			markBuffer = null;
		}
		try
		{
			if (indexBuffer != null) indexBuffer.dispose();
		} finally
		{
			indexBuffer = null;
		}
	}

	// Stores the address with its bytes scrambled by a rolling seed.
	private MemoryBlock newScrambledBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		final int byteCount = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			final int shift = i * 8;
			bytes[i] = (byte) ((255L << shift & pvalue) >> shift);
		}
		// Each rolling encoder keeps its own seed, so two blocks holding the same address store
		// different words.
		int seed = 1920914735;
		for (int i = 0; i < byteCount; i++)
		{
			final byte original = bytes[i];
			final int inverted = ~(original & 0xff);
			bytes[i] = (byte) (original ^ (byte) (seed & 0xff));
			final int shiftedLeft = seed << BitUtil.bitOffset(int.class, 8, i);
			final int shiftedRight = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.bitOffset(int.class, 8, i));
			seed = (shiftedLeft | shiftedRight) * inverted;
		}
		long packed = 0L;
		for (int i = 0; i < byteCount; i++)
		{
			packed |= (long) (bytes[i] & 0xff) << i * 8;
		}
		result.setLong(0, packed);
		return result;
	}

	// Stores the address with its bytes scrambled by a rolling seed.
	private MemoryBlock newMixedBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		final int byteCount = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			final int shift = i * 8;
			bytes[i] = (byte) ((255L << shift & pvalue) >> shift);
		}
		int seed = 1853768779;
		for (int i = 0; i < byteCount; i++)
		{
			final byte original = bytes[i];
			final int inverted = ~(original & 0xff);
			bytes[i] = (byte) (original ^ (byte) (seed & 0xff));
			final int shiftedLeft = seed << BitUtil.bitOffset(int.class, 8, i);
			// The shift amount comes from BitOps.combine instead of the 31-minus-offset form the
			// other encoders use.
			final int rightShift = BitOps.combine(Native.getNativeSize(int.class) * 8 - 1, BitUtil.bitOffset(int.class, 8, i) - 2, 1, 1);
			seed = (seed >>> rightShift | shiftedLeft) * inverted;
		}
		long packed = 0L;
		for (int i = 0; i < byteCount; i++)
		{
			packed |= (long) (bytes[i] & 0xff) << i * 8;
		}
		result.setLong(0, packed);
		return result;
	}

	public void writeBytes(byte[] pbytes)
	{
		// allocateRead sets capacity to pbytes.length, which readBytes later uses as the length to
		// read back.
		allocateRead(pbytes.length);
		// Writes at keyOffsetL, which is the address writeBuffer points to.
		readBuffer.write(keyOffsetL, pbytes, 0, pbytes.length);
	}

	// Stores the address with its bytes scrambled by a rolling seed.
	private MemoryBlock newKeyedBlock(final long pvalue)
	{
		final MemoryBlock result = new MemoryBlock(Native.getNativeSize(long.class) * 1);
		final int byteCount = Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++)
		{
			final int shift = i * 8;
			// Same byte extraction as the other encoders with the operands written in the other
			// order; << binds tighter than &, so the result is the same.
			bytes[i] = (byte) ((pvalue & 255L << shift) >> shift);
		}
		int seed = 2064385073;
		for (int i = 0; i < byteCount; i++)
		{
			final byte original = bytes[i];
			final int inverted = ~(original & 0xff);
			bytes[i] = (byte) (original ^ (byte) (seed & 0xff));
			final int shiftedLeft = seed << BitUtil.bitOffset(int.class, 8, i);
			final int shiftedRight = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.bitOffset(int.class, 8, i));
			seed = (shiftedLeft | shiftedRight) * inverted;
		}
		long packed = 0L;
		for (int i = 0; i < byteCount; i++)
		{
			packed |= (long) (bytes[i] & 0xff) << i * 8;
		}
		result.setLong(0, packed);
		return result;
	}

	public void writeInts(int[] pvalues)
	{
		// Rebuilding first makes sourceBuffer exactly large enough for this array, plus padding.
		reallocateSource(pvalues.length);
		sourceBuffer.write(keyOffsetN, pvalues, 0, pvalues.length);
	}

	public void releaseSpare()
	{
		try
		{
			if (spareOutBuffer != null) spareOutBuffer.dispose();
		} finally
		{
			spareOutBuffer = null;
		}
		try
		{
			if (spareBuffer != null) spareBuffer.dispose();
		} finally
		{
			spareBuffer = null;
		}
	}

	/**
	 * Called from the static block before any decodeString call. Calling it later resets the table
	 * and the seed.
	 */
	public static void initTables()
	{
		tableSeed = -3894236680852757309L;
		keyTable = new char[]{};
	}

	/**
	 * Frees native memory when the object is collected, if the caller has not already done so
	 * through releaseAll.
	 */
	@Override
	public void finalize()
	{
		releaseAll();
	}

	/**
	 * Frees all eight groups. An exception from one group's dispose stops the groups after it from
	 * being freed.
	 */
	public void releaseAll()
	{
		releasePrimary();
		releaseHeadTail();
		releaseInputOutput();
		releaseSpare();
		releaseMarkIndex();
		releaseReadWrite();
		releaseSourceTarget();
		releaseFlagLength();
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast is unchecked, so any Throwable is rethrown unchanged. The RuntimeException
		// return type lets callers write throw sneakyThrow(...) even though this method never
		// returns.
		throw (T) thrown;
	}

	/**
	 * An inner class, so each block keeps a reference to the NativeStore that made it; dispose
	 * only delegates to Memory.
	 */
	public class MemoryBlock extends Memory
	{
		public MemoryBlock(long psize)
		{
			super(psize);
		}

		@Override
		public void dispose()
		{
			super.dispose();
		}
	}

    // The members Pkcs11Bridge calls, in the order of the native call's arguments.
    public void bindSecondary(Pointer a0) {
        // Each of these calls forwards to the method that sets up the matching group.
        bindHead(a0);
    }
    public void bindSpare(Pointer a0) {
        bindInput(a0);
    }
    public void allocateSpare(int a0) {
        storeSpareValue(a0);
    }
    public void allocateMark(int a0) {
        storeMarkValue(a0);
    }
}
