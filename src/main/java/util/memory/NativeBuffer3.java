/*
 * Keeps several groups of JNA native memory blocks that are handed together to one native library
 * call. Each allocate method frees the group's old blocks and builds three new ones: a data block
 * whose size is the requested length plus a fixed padding, an 8-byte holder that stores a pointer
 * to a fixed offset inside that data block, and an 8-byte block that stores the holder's own
 * address, either XORed with a constant or mixed byte by byte with a rolling key. storeInt builds
 * a two-block variant that masks the slot address directly. The write methods allocate a group and
 * copy a Java array to the offset its holder points at, and the read methods copy that region
 * back. readInt needs six groups present, builds a result group, makes the native call and reads
 * an int, while the dispose methods free groups, disposeAll and finalize freeing every group in
 * turn.
 */
package util.memory;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.DifferenceMath;
import unnamed.OffsetMath;
import unnamed.ShiftMath;
import unnamed.SumMath;

import util.crypto.xtea.CharCipher3;

// Groups of native blocks: a data block, a block holding an address inside it, and a masked copy of that address.
public class NativeBuffer3 {
	/**
	 * Like opSeed, this is static and so shared by every instance. Most methods recompute one of
	 * the pair from the other with adds and bit identities such as (a ^ b) + ((a & b) << 1), which
	 * equals a + b. They then keep the remainder after dividing by 128 and use its parity to
	 * choose a branch.
	 */
	private static int opCounter;
	/**
	 * decodeString passes this key to CharCipher3.decode and also mixes it into each character.
	 * resetKey sets it before the first decode in the static block.
	 */
	private static long xorKey;
	/**
	 * Filled once from decodeString when the class loads.
	 */
	public static String text;
	/**
	 * Padding added to the primary data block's size in allocateBuffers.
	 */
	private static int baseOffset;
	/**
	 * Offset inside the primary data block that the primary holder points at.
	 */
	private static int pointerOffset;
	/**
	 * Padding added to the count data block blockE in allocateCountBuffers.
	 */
	private static int byteOffset;
	/**
	 * Offset inside blockE that the count holder blockF points at.
	 */
	private static int fieldOffset;
	/**
	 * Padding added to the size data block blockH in allocateSizeBuffers.
	 */
	private static int bufferOffset;
	/**
	 * Offset inside blockH that blockI points at and that writeSizeBytes writes to.
	 */
	private static int slotOffset;
	/**
	 * Padding added to the 4-byte int slot blockK in storeInt.
	 */
	private static int sizeMask;
	/**
	 * Offset inside blockK whose address storeInt masks into blockL.
	 */
	private static int stringOffset;
	/**
	 * Padding added to the limit data block blockM in allocateLimitBuffers.
	 */
	private static int mixMask;
	/**
	 * Offset inside blockM that blockN points at, used by both writeBytes and readBytes.
	 */
	private static int handleOffset;
	/**
	 * Padding added to intBlock in allocateIntBuffers.
	 */
	private static int maskB;
	/**
	 * Offset inside intBlock that blockP points at, used by both writeInts and readInts.
	 */
	private static int sizeOffset;
	/**
	 * Padding added to the 4-byte result block blockR in readInt.
	 */
	private static int extraOffset;
	/**
	 * Offset inside blockR that blockS points at and that readInt reads its int from.
	 */
	private static int ptrOffset;
	private static int opSeed;

	private int capacity = 0;

	/**
	 * Primary group: the data block, the holder pointing at data + pointerOffset (or at the
	 * pointer given to writePrimaryPointer), and the block that createLongBlock fills with the
	 * holder address XORed. readInt passes the third block to the native call.
	 */
	private MemoryBlock primaryBlock = null;
	private MemoryBlock secondaryBlock = null;
	private MemoryBlock tertiaryBlock = null;

	private int count = 0;

	/**
	 * Count group: blockE is the data, blockF is the holder pointing at blockE + fieldOffset or at
	 * the pointer from writeCountPointer, and blockG holds blockF's address as mixed by
	 * scrambleCountBlock.
	 */
	private MemoryBlock blockE = null;
	private MemoryBlock blockF = null;

	private MemoryBlock blockG = null;
	/**
	 * Length stored by allocateSizeBuffers.
	 */
	private int size = 0;

	/**
	 * blockH, blockI and blockJ form the size group, with blockJ filled by createSizeBlock. blockK
	 * and blockL are storeInt's slot and masked slot address.
	 */
	private MemoryBlock blockH = null;
	private MemoryBlock blockI = null;
	private MemoryBlock blockJ = null;
	private MemoryBlock blockK = null;
	private MemoryBlock blockL = null;

	/**
	 * Byte count set by allocateLimitBuffers. readBytes copies exactly this many bytes.
	 */
	private int limit = 0;

	/**
	 * Limit group: blockM is the data, blockN is the holder pointing at blockM + handleOffset, and
	 * blockO holds blockN's address as mixed by scrambleLimitBlock.
	 */
	private MemoryBlock blockM = null;
	private MemoryBlock blockN = null;
	private MemoryBlock blockO = null;
	/**
	 * Int count set by allocateIntBuffers. readInts returns an array of this length.
	 */
	private int elementCount = 0;

	/**
	 * Int group: intBlock, holder blockP and blockQ, which createElementBlock fills. blockR,
	 * blockS and blockT form the result group, which only readInt builds and disposeSlots frees.
	 */
	private MemoryBlock intBlock = null;
	private MemoryBlock blockP = null;
	private MemoryBlock blockQ = null;
	private MemoryBlock blockR = null;
	private MemoryBlock blockS = null;
	private MemoryBlock blockT = null;

	static {
		opSeed = 1;
		// resetKey has to run before decodeString, because decoding reads xorKey.
		resetKey();
		text = new String(decodeString("").intern());

		baseOffset = 125;
		pointerOffset = 78;
		byteOffset = 125;
		fieldOffset = 96;
		bufferOffset = 111;
		slotOffset = 82;
		sizeMask = 143;
		stringOffset = 98;
		mixMask = 127;
		handleOffset = 84;
		maskB = 127;
		sizeOffset = 102;
		extraOffset = 125;
		ptrOffset = 88;
		int t1 = opCounter;
		int t2 = t1 ^ 0x2f;
		int t3 = -(-((t1 & 0x2f) << 1));
		int t4 = ((t2 | t3) << 1) - (t3 ^ t2);
		opSeed = t4 % 128;
		if (t4 % 2 == 0) {
			throw null;
		}
	}

	private static String decodeString(String encoded) {
		// Decodes the characters with CharCipher3 under xorKey. In the branch that steps by one,
		// each character from index 4 onward is XORed with the character at index % 4 and with
		// (index - 4) * xorKey, truncated to a char. So the first four characters only feed the
		// mixing.
		int t1 = opSeed + 11;
		opCounter = t1 % 128;
		int t2 = t1 % 2;
		// A null input reaches CharCipher3.decode as a null array rather than failing here.
		char[] t3 = encoded != null ? encoded.toCharArray() : null;
		char[] chars = CharCipher3.decode(xorKey, t3);
		int index = 4;
		while (index < chars.length) {
			int t4 = opCounter + 21;
			opSeed = t4 % 128;
			if (t4 % 2 == 0) {
				chars[index] = (char) (chars[index] & chars[index % 4] ^ (index * 4 | xorKey));
				index += 115;
				continue;
			}
			chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * xorKey);
			index++;
		}
		// Leaves out the first four characters. If decoding yields fewer than four, the negative
		// length makes this constructor throw.
		String result = new String(chars, 4, chars.length - 4);
		int t5 = opCounter + 89;
		opSeed = t5 % 128;
		int t6 = t5 % 2;
		return result;
	}

	// Stores the address masked with a fixed value.
	private MemoryBlock createLongBlock(long address) {
		try {
			Class<Long> longType = long.class;
			// Native.getNativeSize(long.class) is 8, so the block holds exactly one long, written
			// at offset 0.
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			// Worked example: a holder at 0x1000 is stored as 0x2d595ab1. XORing again with the
			// same constant gives 0x1000 back.
			long masked = address ^ 0x2d594ab1L;
			try {
				Object[] args = new Object[2];
				args[1] = masked;
				args[0] = 0L;
				// setLong is found by name and invoked through reflection. The catch unwraps the
				// InvocationTargetException so the caller sees the exception JNA raised itself.
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t1 = opCounter;
			int t2 = t1 & 0x4b;
			int t3 = ((t1 ^ 0x4b | t2) << 1) - ((t1 | 0x4b) & ~t2);
			opSeed = t3 % 128;
			if (t3 % 2 != 0) {
				return block;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Frees the int group in the order data, holder, masked block. Each field is cleared in a
	 * finally, so it ends up null even if dispose throws. A field that is already null fails at
	 * its dispose call, so call this only after allocateIntBuffers or writeInts.
	 */
	public void disposeBlocks() {
		int t1 = opSeed;
		int t3 = DifferenceMath.difference((t1 | 0x42) << 1, t1 ^ 0x42, 0, 1);
		opCounter = t3 % 128;
		int t4 = t3 % 2;
		try {
			intBlock.dispose();
		} finally {
			intBlock = null;
		}
		int t5 = opSeed;
		int t6 = t5 & 0x3b;
		int t7 = ~t6 & (t5 | 0x3b);
		int t8 = t6 << 1;
		int t9 = (t7 & t8) + (t8 | t7);
		opCounter = t9 % 128;
		int t10 = t9 % 2;
		int t11 = t5 ^ 0x5d;
		int t12 = -(-((t5 & 0x5d) << 1));
		int t13 = (t11 ^ t12) + ((t12 & t11) << 1);
		opCounter = t13 % 128;
		try {
			blockP.dispose();
		} finally {
			blockP = null;
		}
		if (t13 % 2 != 0) {
			throw null;
		}
		int t14 = opSeed;
		int t15 = t14 | 0x17;
		int t16 = (t15 << 1) - (~(t14 & 0x17) & t15);
		opCounter = t16 % 128;
		int t17 = t16 % 2;
		try {
			blockQ.dispose();
		} finally {
			blockQ = null;
		}
		int t18 = opCounter;
		int t19 = t18 & 0x51;
		int t20 = t18 | 0x51;
		int t21 = (t19 ^ t20) + ((t20 & t19) << 1);
		int t22 = t21 % 128;
		opSeed = t22;
		int t23 = t21 % 2;
		int t24 = t22 ^ 0x17;
		int t25 = (t22 & 0x17 | t24) << 1;
		int t26 = -t24;
		int t27 = ((t25 | t26) << 1) - (t25 ^ t26);
		opCounter = t27 % 128;
		if (t27 % 2 == 0) {
			return;
		}
		throw null;
	}

	/**
	 * Frees the result group built by readInt, blockR, blockS, then blockT, nulling each in a
	 * finally. It therefore needs an earlier successful readInt.
	 */
	public void disposeSlots() {
		int t1 = opCounter;
		int t3 = (t1 ^ 5) + ((t1 & 5) << 1);
		opSeed = t3 % 128;
		try {
			blockR.dispose();
		} finally {
			blockR = null;
		}
		if (t3 % 2 == 0) {
			throw null;
		}
		int t5 = opCounter + 77 - 1;
		int t6 = ((t5 | 0xffffffff) << 1) - ~t5;
		opSeed = t6 % 128;
		int t7 = t6 % 2;
		try {
			blockS.dispose();
		} finally {
			blockS = null;
		}
		int t8 = opCounter;
		int t9 = t8 ^ 0x67;
		int t10 = (t8 & 0x67 | t9) << 1;
		int t11 = -t9;
		int t12 = ((t10 | t11) << 1) - (t10 ^ t11);
		opSeed = t12 % 128;
		int t13 = t12 % 2;
		try {
			blockT.dispose();
		} finally {
			blockT = null;
		}
		int t14 = opCounter;
		int t15 = t14 & 0x3f;
		int t16 = (t14 ^ 0x3f | t15) << 1;
		int t17 = -(~t15 & (t14 | 0x3f));
		int t18 = (t16 & t17) + (t16 | t17);
		opSeed = t18 % 128;
		int t19 = t18 % 2;
		int t20 = (t14 & 0x3d) + (t14 | 0x3d);
		opSeed = t20 % 128;
		if (t20 % 2 != 0) {
			return;
		}
		throw null;
	}

	/**
	 * Copies elementCount ints starting at byte offset sizeOffset of intBlock. That is the region
	 * writeInts fills and blockP points at. If intBlock is missing, it throws an IOException whose
	 * message comes from decodeString.
	 */
	public int[] readInts() {
		try {
			int t1 = opSeed + 11;
			opCounter = t1 % 128;
			if (t1 % 2 != 0) {
				int t2 = 90 / 0;
			}
			if (intBlock != null) {
				int length = elementCount;
				int[] ints = new int[length];
				MemoryBlock block = intBlock;
				int t3 = -(-sizeOffset);
				// Works out to sizeOffset. With 102, (102 | -1) & ~102 is ~102 = -103, and 0 -
				// (-103) - 1 = 102.
				long offset = 0 - ((t3 | 0xffffffff) & ~(t3 & ~0)) - 1;
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 0;
					args[1] = ints;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = int[].class;
					types[3] = types[2] = int.class;
					// Memory.read(long, int[], int, int) fills the array from index 0. JNA checks
					// the range against the block, which has 4 * elementCount + 127 bytes, so
					// starting 102 bytes in still fits.
					blockType.getMethod("read", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int t4 = opCounter;
				int t5 = (t4 & 0x2b) + (t4 | 0x2b);
				opSeed = t5 % 128;
				int t6 = t5 % 2;
				return ints;
			}
			throw new IOException(decodeString("").intern());
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copies limit bytes from blockM at handleOffset, the region written by writeBytes. If blockM
	 * is null, it throws an IOException whose message comes from decodeString.
	 */
	public byte[] readBytes() {
		try {
			int t1 = opSeed;
			int t2 = (t1 & 0x6f) + (t1 | 0x6f);
			opCounter = t2 % 128;
			if (t2 % 2 == 0) {
				MemoryBlock block = blockM;
				if (block == null) {
					throw new IOException(decodeString("").intern());
				}
				// blockM has limit + mixMask bytes, 127 beyond the data, so limit bytes read from
				// offset 84 stay inside it.
				int length = limit;
				byte[] bytes = new byte[length];
				int t4 = -(-handleOffset);
				int t5 = t4 ^ 0;
				int t6 = (t4 & 0) << 1;
				// t6 is 0 and t5 is handleOffset, so the sum is handleOffset, 84, the same offset
				// writeBytes uses.
				long offset = (t5 ^ t6) + ((t6 & t5) << 1);
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 0;
					args[1] = bytes;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = byte[].class;
					types[3] = types[2] = int.class;
					blockType.getMethod("read", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int t7 = opCounter;
				int t8 = t7 & 0x53;
				int t9 = t7 ^ 0x53 | t8;
				int t10 = (t8 & t9) + (t9 | t8);
				opSeed = t10 % 128;
				int t11 = t10 % 2;
				return bytes;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the primary group for arg data bytes. Each old block is freed before its
	 * replacement is made, and the masked block is built last because it needs the new holder's
	 * address.
	 */
	public void allocateBuffers(int arg) {
		try {
			int t2 = opSeed + 30;
			int t4 = t2 - 1;
			opCounter = t4 % 128;
			// Recorded before any allocation, so it holds the new value even if an allocation
			// below fails.
			capacity = arg;
			if (t4 % 2 != 0) {
				int t6 = 83 / 0;
			}
			// Frees the previous data block so repeated calls do not keep old native memory. The
			// holder and masked blocks are replaced the same way further down.
			if (primaryBlock != null) {
				try {
					primaryBlock.dispose();
				} finally {
					primaryBlock = null;
				}
				int t5 = opSeed + 48;
				int t6 = ((t5 | 0xffffffff) << 1) - ~t5;
				opCounter = t6 % 128;
				int t7 = t6 % 2;
			}
			int t5 = Native.getNativeSize(byte.class) * arg;
			int t6 = baseOffset;
			// t7 is t5 ^ t6 and t8 is the carry (t5 & t6) << 1. Since (t7 & t8) + (t8 | t7) equals
			// t7 + t8, the size is arg + baseOffset. For arg 8 that is 133 bytes.
			int t7 = ~t6 & t5 | ~t5 & t6;
			int t8 = (t6 & t5) << 1;
			primaryBlock = new MemoryBlock((t7 & t8) + (t8 | t7));
			MemoryBlock oldHolder = secondaryBlock;
			if (oldHolder != null) {
				int t9 = opSeed;
				int t10 = t9 & 0x17;
				int t11 = (t9 | 0x17) & ~t10;
				int t12 = -(-(t10 << 1));
				int t13 = ((t11 | t12) << 1) - (t11 ^ t12);
				opCounter = t13 % 128;
				try {
					oldHolder.dispose();
				} finally {
					secondaryBlock = null;
				}
				if (t13 % 2 != 0) {
					throw null;
				}
				int t15 = opCounter + 49;
				opSeed = t15 % 128;
				int t16 = t15 % 2;
			}
			Class<Long> longType = long.class;
			long holderSize = Native.getNativeSize(longType) * 1;
			MemoryBlock holder = secondaryBlock = new MemoryBlock(holderSize);
			MemoryBlock data = primaryBlock;
			long dataAddress;
			try {
				Object[] args = {data};
				// Pointer.nativeValue gives the raw address of the new data block.
				dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Points 78 bytes into the data block. With arg 8 and 133 bytes, the 8 bytes at 78 to
			// 85 lie inside it.
			long targetAddress = dataAddress + pointerOffset;
			Object target;
			try {
				Object[] args = {targetAddress};
				// Builds a Pointer for that raw address through Pointer's long constructor.
				target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = new Object[2];
				args[1] = target;
				args[0] = 0L;
				// After this, the holder's first 8 bytes read back as data + pointerOffset.
				MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			MemoryBlock oldMasked = tertiaryBlock;
			if (oldMasked != null) {
				int t9 = opSeed;
				int t10 = t9 & 0x47;
				int t11 = (t9 ^ 0x47 | t10) << 1;
				int t12 = -((t9 | 0x47) & ~t10);
				int t13 = (t11 & t12) + (t12 | t11);
				opCounter = t13 % 128;
				try {
					oldMasked.dispose();
				} finally {
					tertiaryBlock = null;
				}
				if (t13 % 2 != 0) {
					throw null;
				}
				int t15 = opSeed;
				int t16 = t15 & ~0x77 | ~t15 & 0x77;
				int t17 = -(-((t15 & 0x77) << 1));
				int t18 = (t16 & t17) + (t17 | t16);
				opCounter = t18 % 128;
				int t19 = t18 % 2;
			}
			// The masked block records the holder's address, not the data address, so two steps
			// lead from the masked value to the data.
			MemoryBlock holderBlock = secondaryBlock;
			long holderAddress;
			try {
				Object[] args = {holderBlock};
				holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			tertiaryBlock = createLongBlock(holderAddress);
			int t9 = opCounter;
			int t10 = t9 & 0xb;
			int t11 = (t9 | 0xb) & ~t10;
			int t12 = t10 << 1;
			int t13 = (t11 & t12) + (t11 | t12);
			opSeed = t13 % 128;
			if (t13 % 2 != 0) {
				return;
			}
			int t14 = 74 / 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the count group with Native.POINTER_SIZE data bytes, then overwrites blockF's
	 * pointer with the one given. blockF then no longer points into blockE, while blockG still
	 * records blockF's address, so blockG leads to the caller's pointer.
	 */
	public void writeCountPointer(Pointer pointer) {
		try {
			int t1 = opSeed;
			int t2 = t1 & ~0x37 | ~t1 & 0x37;
			int t3 = (t1 & 0x37) << 1;
			int t4 = ((t2 | t3) << 1) - (t3 ^ t2);
			opCounter = t4 % 128;
			int t5 = t4 % 2;
			allocateCountBuffers(Native.POINTER_SIZE);
			MemoryBlock holder = blockF;
			try {
				Object[] args = new Object[2];
				args[1] = pointer;
				args[0] = 0L;
				Class[] types = new Class[2];
				types[0] = long.class;
				Pointer nullPointer = Pointer.NULL;
				Class<MemoryBlock> blockType = MemoryBlock.class;
				types[1] = Pointer.class;
				blockType.getMethod("setPointer", types).invoke(holder, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t6 = opSeed;
			int t7 = t6 & ~1 | ~t6 & 1;
			int t8 = (t6 & 1) << 1;
			int t9 = ((t7 | t8) << 1) - (t8 ^ t7);
			opCounter = t9 % 128;
			if (t9 % 2 != 0) {
				int t10 = 28 / 0;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Frees the primary group: data, holder, then masked block, nulling each in a finally. It
	 * needs allocateBuffers or writePrimaryPointer to have run.
	 */
	public void disposePrimary() {
		int t1 = opSeed;
		int t2 = OffsetMath.combineDifference((t1 | 0x48) << 1, t1 ^ 0x48, 0, -1);
		opCounter = t2 % 128;
		int t3 = t2 % 2;
		try {
			primaryBlock.dispose();
		} finally {
			primaryBlock = null;
		}
		int t4 = opSeed;
		int mixed = OffsetMath.combineSum(t4 ^ 0x52, (t4 & 0x52) << 1, 0, -1);
		opCounter = mixed % 128;
		int t5 = mixed % 2;
		try {
			secondaryBlock.dispose();
		} finally {
			secondaryBlock = null;
		}
		int t6 = opSeed;
		int t7 = (t6 & 0x42) + (t6 | 0x42);
		int t8 = (t7 & ~0) + (t7 | 0xffffffff);
		opCounter = t8 % 128;
		int t9 = t8 % 2;
		int t10 = (t6 & 0x4c) + (t6 | 0x4c);
		int t11 = ((t10 | 0xffffffff) << 1) - ~t10;
		opCounter = t11 % 128;
		int t12 = t11 % 2;
		try {
			tertiaryBlock.dispose();
		} finally {
			tertiaryBlock = null;
		}
		int t13 = opCounter + 4 - 1;
		int t14 = opSeed = t13 % 128;
		int t15 = t13 % 2;
		int t16 = t14 + 99 - 1 + 0 - 1;
		opCounter = t16 % 128;
		int t17 = t16 % 2;
	}

	/**
	 * Needs the six input groups, builds a new result group, calls the native library with the
	 * masked blocks, and returns the int found at blockR + ptrOffset. Every failure, including the
	 * IOException for a missing group, reaches the caller unchanged through rethrow.
	 */
	public int readInt() {
		try {
			int t1 = opSeed;
			int t2 = t1 & 0x11;
			int t3 = -(-(t1 | 0x11));
			int t4 = (t2 ^ t3) + ((t3 & t2) << 1);
			int t5 = t4 % 128;
			opCounter = t5;
			int t6 = t4 % 2;
			// Each nested check needs one group to exist: tertiaryBlock (allocateBuffers), blockG
			// (allocateCountBuffers), blockJ (allocateSizeBuffers), blockL (storeInt), blockO
			// (allocateLimitBuffers) and blockQ (allocateIntBuffers). If any is null, control
			// reaches the IOException at the end.
			if (tertiaryBlock != null) {
				int t7 = t5 & 0x3b;
				int t8 = (t5 ^ 0x3b | t7) << 1;
				int t9 = -((t5 | 0x3b) & ~t7);
				int t10 = (t8 & t9) + (t9 | t8);
				int t11 = t10 % 128;
				opSeed = t11;
				int t12 = t10 % 2;
				if (blockG != null) {
					int t13 = (t11 ^ 0x15 | t11 & 0x15) << 1;
					int t14 = -(t11 & ~0x15 | ~t11 & 0x15);
					int t15 = (t13 & t14) + (t13 | t14);
					opCounter = t15 % 128;
					int t16 = t15 % 2;
					if (blockJ != null) {
						t11 += 100;
						int t17 = (t11 & ~0) + (t11 | 0xffffffff);
						int t18 = t17 % 128;
						opCounter = t18;
						if (t17 % 2 != 0) {
							throw null;
						}
						if (blockL != null && blockO != null) {
							int t19 = t18 & 0x11;
							int t20 = ~t19 & (t18 | 0x11);
							int t21 = -(-(t19 << 1));
							int t22 = ((t20 | t21) << 1) - (t21 ^ t20);
							opSeed = t22 % 128;
							int t23 = t22 % 2;
							if (blockQ != null) {
								t18 += 107;
								int t24 = t18 % 128;
								opSeed = t24;
								int t25 = t18 % 2;
								// Frees a result group left by an earlier call before building the
								// new one, so repeated calls replace it instead of piling up
								// blocks.
								MemoryBlock oldResult = blockR;
								if (oldResult != null) {
									int t26 = t24 & 0x79;
									int t27 = t26 + (t24 ^ 0x79 | t26);
									opCounter = t27 % 128;
									int t28 = t27 % 2;
									try {
										oldResult.dispose();
									} finally {
										blockR = null;
									}
									int t29 = opCounter;
									int t30 = t29 & 0x23;
									int t31 = t30 + (t29 ^ 0x23 | t30);
									opSeed = t31 % 128;
									int t32 = t31 % 2;
								}
								// 4 + extraOffset is 129 bytes, so the 4-byte int at ptrOffset 88
								// lies well inside.
								blockR = new MemoryBlock(Native.getNativeSize(int.class) * 1 + extraOffset);
								MemoryBlock oldHolder = blockS;
								if (oldHolder != null) {
									int t26 = opSeed;
									int t27 = t26 & 0x3f;
									int t28 = (t26 ^ 0x3f | t27) << 1;
									int t29 = -((t26 | 0x3f) & ~t27);
									int t30 = ((t28 | t29) << 1) - (t29 ^ t28);
									opCounter = t30 % 128;
									int t31 = t30 % 2;
									try {
										oldHolder.dispose();
									} finally {
										blockS = null;
									}
									int t32 = opCounter;
									int t33 = t32 ^ 0x79;
									int t34 = ((t32 & 0x79 | t33) << 1) - ~-t33 - 1;
									opSeed = t34 % 128;
									int t35 = t34 % 2;
								}
								Class<Long> longType = long.class;
								MemoryBlock holder = blockS = new MemoryBlock(Native.getNativeSize(longType) * 1);
								MemoryBlock result = blockR;
								long resultAddress;
								try {
									Object[] args = {result};
									resultAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class)
											.invoke(null, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								// The result holder points at blockR + 88, the exact place the int
								// is read from after the native call.
								long targetAddress = resultAddress + ptrOffset;
								Object target;
								try {
									Object[] args = {targetAddress};
									target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								try {
									Object[] args = new Object[2];
									args[1] = target;
									args[0] = 0L;
									MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								MemoryBlock oldMasked = blockT;
								if (oldMasked != null) {
									int t26 = opCounter;
									int t27 = t26 & 0x17;
									int t28 = t26 | 0x17;
									int t29 = (t27 ^ t28) + ((t28 & t27) << 1);
									opSeed = t29 % 128;
									int t30 = t29 % 2;
									try {
										oldMasked.dispose();
									} finally {
										blockT = null;
									}
									int t31 = opSeed;
									int t32 = t31 & 0x15;
									int t33 = (t31 ^ 0x15 | t32) << 1;
									int t34 = -((t31 | 0x15) & ~t32);
									int t35 = ((t33 | t34) << 1) - (t34 ^ t33);
									opCounter = t35 % 128;
									int t36 = t35 % 2;
								}
								MemoryBlock holderBlock = blockS;
								long holderAddress;
								try {
									Object[] args = {holderBlock};
									holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class)
											.invoke(null, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								// The result holder address goes through scrambleResultBlock, the
								// same byte-wise mixing used for the count and limit groups.
								MemoryBlock masked = blockT = scrambleResultBlock(holderAddress);
								// The scrambled result block goes first, then the masked block of
								// each input group in a fixed order: primary, count, size, slot,
								// limit and int. Swapping the order changes which block each
								// native parameter receives.
								NativeBridge.library._Smm1KwaVWWLSo81Qs6rKSN(masked, tertiaryBlock, blockG, blockJ, blockL, blockO, blockQ);
								MemoryBlock resultBlock = blockR;
								long offset = ptrOffset;
								int value;
								try {
									Object[] args = {offset};
									// Reads the int at offset 88 of blockR through reflection. The
									// result group stays allocated until disposeSlots or the next
									// readInt.
									value = (Integer) MemoryBlock.class.getMethod("getInt", longType).invoke(resultBlock, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								int t27 = opSeed + 106 - 1;
								opCounter = t27 % 128;
								int t28 = t27 % 2;
								return value;
							}
						}
					}
				}
			}
			// Reached when any required group is missing. The message comes from decodeString.
			throw new IOException(decodeString("").intern());
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Stores the address masked with a fixed value.
	private MemoryBlock createSizeBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			// Uses a different constant, 0x7942bc26, from the other masking methods, so each
			// group's value has to be unmasked with its own constant.
			long masked = address ^ 0x7942bc26L;
			try {
				Object[] args = new Object[2];
				args[1] = masked;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t1 = opSeed;
			int t2 = t1 & 0x11;
			int t3 = (t1 ^ 0x11 | t2) << 1;
			int t4 = -((t1 | 0x11) & ~t2);
			int t5 = (t3 & t4) + (t4 | t3);
			opCounter = t5 % 128;
			if (t5 % 2 == 0) {
				return block;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Frees the count group, blockE, blockF and blockG in that order, nulling each in a finally.
	 * It needs allocateCountBuffers or writeCountPointer first.
	 */
	public void disposeCountBlocks() {
		int t1 = opCounter;
		int t2 = (t1 ^ 0x67) + ((t1 & 0x67) << 1);
		opSeed = t2 % 128;
		int t3 = t2 % 2;
		try {
			blockE.dispose();
		} finally {
			blockE = null;
		}
		int t4 = opCounter;
		int t5 = t4 & 0x17;
		int t6 = ~t5 & (t4 | 0x17);
		int t7 = t5 << 1;
		int t8 = ((t6 | t7) << 1) - (t7 ^ t6);
		opSeed = t8 % 128;
		int t9 = t8 % 2;
		int t10 = t4 & 0x23;
		int t11 = t10 + (t4 ^ 0x23 | t10);
		opSeed = t11 % 128;
		int t12 = t11 % 2;
		try {
			blockF.dispose();
		} finally {
			blockF = null;
		}
		if (t12 == 0) {
			int t13 = 76 / 0;
		}
		int t15 = opSeed + 118;
		int t16 = ((t15 | 0xffffffff) << 1) - ~t15;
		opCounter = t16 % 128;
		try {
			blockG.dispose();
		} finally {
			blockG = null;
		}
		if (t16 % 2 != 0) {
			int t17 = 54 / 0;
		}
		int t18 = opSeed;
		int t19 = t18 & 0x47;
		int t20 = ((t18 | 0x47) & ~t19) + (t19 << 1);
		opCounter = t20 % 128;
		if (t20 % 2 == 0) {
			return;
		}
		throw null;
	}

	/**
	 * Frees storeInt's pair, the slot blockK and then the masked address blockL. It needs storeInt
	 * to have run.
	 */
	public void disposeHeader() {
		int t1 = opCounter;
		int t2 = t1 & 0x37;
		int t3 = ((t1 | 0x37) & ~t2) - ~(t2 << 1) - 1;
		opSeed = t3 % 128;
		try {
			blockK.dispose();
		} finally {
			blockK = null;
		}
		if (t3 % 2 == 0) {
			throw null;
		}
		int t5 = opSeed;
		int t6 = (t5 & 0x52) + (t5 | 0x52);
		int t7 = ((t6 | 0xffffffff) << 1) - ~t6;
		int t8 = t7 % 128;
		opCounter = t8;
		int t9 = t7 % 2;
		int t10 = t8 & 0x59;
		int t11 = t8 | 0x59;
		int t12 = ((t10 | t11) << 1) - (t10 ^ t11);
		opSeed = t12 % 128;
		int t13 = t12 % 2;
		try {
			blockL.dispose();
		} finally {
			blockL = null;
		}
		int t14 = opSeed;
		int t15 = t14 & 0x5f;
		int t16 = t15 + (t14 ^ 0x5f | t15);
		opCounter = t16 % 128;
		int t17 = t16 % 2;
		int t18 = t14 + 118 - 1;
		opCounter = t18 % 128;
		int t19 = t18 % 2;
	}

	/**
	 * Writes value into a new slot block and stores the address of slot + stringOffset, masked by
	 * createIntBlock, in blockL. This group has no separate holder block. Old slot and masked
	 * blocks are freed first.
	 */
	public void storeInt(int value) {
		try {
			int t2 = opCounter;
			int t3 = t2 & 0x61;
			int t4 = t3 - ~(t2 ^ 0x61 | t3) - 1;
			int t5 = t4 % 128;
			opSeed = t5;
			int t6 = t4 % 2;
			MemoryBlock oldSlot = blockK;
			if (oldSlot != null) {
				int t7 = ((t5 ^ 0x33 | t5 & 0x33) << 1) - ~-(~t5 & 0x33 | t5 & ~0x33) - 1;
				opCounter = t7 % 128;
				try {
					oldSlot.dispose();
				} finally {
					blockK = null;
				}
				if (t7 % 2 != 0) {
					throw null;
				}
				int t9 = opCounter + 76 - 1;
				opSeed = t9 % 128;
				int t10 = t9 % 2;
			}
			Class<Integer> intType = int.class;
			int t7 = Native.getNativeSize(intType) * 1;
			int t8 = sizeMask;
			int t9 = t7 & t8;
			int t10 = (t7 | t8) & ~t9;
			int t11 = -(-(t9 << 1));
			// t10 is the XOR and t11 the carry of 4 and sizeMask, and their sum gives 4 + 143 =
			// 147 bytes.
			MemoryBlock slot = blockK = new MemoryBlock((t10 & t11) + (t10 | t11));
			int t12 = -(-stringOffset);
			int t13 = -(~t12 & ~0 | t12 & 0);
			// t13 is -(~98) = 99, stringOffset + 1. The write offset is then derived from it by
			// DifferenceMath.difference.
			long offset = DifferenceMath.difference((t13 | 0) << 1, t13 ^ 0, 0, 1);
			try {
				Object[] args = new Object[2];
				args[1] = value;
				args[0] = offset;
				MemoryBlock.class.getMethod("setInt", long.class, intType).invoke(slot, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			MemoryBlock oldMasked = blockL;
			if (oldMasked != null) {
				int t14 = opSeed;
				int t15 = t14 & 0x71;
				int t16 = (t14 ^ 0x71 | t15) << 1;
				int t17 = -((t14 | 0x71) & ~t15);
				int t18 = (t16 & t17) + (t17 | t16);
				opCounter = t18 % 128;
				try {
					oldMasked.dispose();
				} finally {
					blockL = null;
				}
				if (t18 % 2 != 0) {
					throw null;
				}
				int t20 = opSeed;
				int t21 = (t20 ^ 0x57 | t20 & 0x57) << 1;
				int t22 = -(~t20 & 0x57 | t20 & ~0x57);
				int t23 = ((t21 | t22) << 1) - (t22 ^ t21);
				opCounter = t23 % 128;
				int t24 = t23 % 2;
			}
			MemoryBlock slotBlock = blockK;
			long slotAddress;
			try {
				Object[] args = {slotBlock};
				slotAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Masks slot address + 98 directly, whereas the other groups mask the address of a
			// holder block.
			blockL = createIntBlock(slotAddress + stringOffset);
			int t14 = opSeed;
			int t15 = t14 & 0x11;
			int t16 = t15 + (t14 ^ 0x11 | t15);
			opCounter = t16 % 128;
			int t17 = t16 % 2;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Frees the size group, blockH, blockI and blockJ in that order, nulling each in a finally. It
	 * needs allocateSizeBuffers or writeSizeBytes first.
	 */
	public void disposeSizeBlocks() {
		int t1 = opCounter;
		int t2 = (t1 ^ 0x55) + ((t1 & 0x55) << 1);
		opSeed = t2 % 128;
		int t3 = t2 % 2;
		try {
			blockH.dispose();
		} finally {
			blockH = null;
		}
		int t4 = opCounter;
		int t5 = (t4 ^ 0x35 | t4 & 0x35) << 1;
		int t6 = -(~t4 & 0x35 | t4 & ~0x35);
		int t7 = (t5 & t6) + (t6 | t5);
		opSeed = t7 % 128;
		int t8 = t7 % 2;
		try {
			blockI.dispose();
		} finally {
			blockI = null;
		}
		int t9 = opSeed;
		int t10 = t9 & ~0x2d | ~t9 & 0x2d;
		int t11 = (t9 & 0x2d) << 1;
		int t12 = (t10 & t11) + (t10 | t11);
		opCounter = t12 % 128;
		int t13 = t12 % 2;
		int t14 = t9 & 0x3b;
		int t15 = t14 - ~(t9 ^ 0x3b | t14) - 1;
		opCounter = t15 % 128;
		try {
			blockJ.dispose();
		} finally {
			blockJ = null;
		}
		if (t15 % 2 != 0) {
			int t16 = 56 / 0;
		}
		int t17 = opCounter;
		int t18 = ((t17 | 0x4e) << 1) - (t17 ^ 0x4e);
		int t19 = ((t18 | 0xffffffff) << 1) - ~t18;
		opSeed = t19 % 128;
		int t20 = t19 % 2;
		int t21 = ((t17 | 0x78) << 1) - (t17 ^ 0x78);
		int t22 = ~t21 + ((t21 & ~0) << 1);
		opSeed = t22 % 128;
		int t23 = t22 % 2;
	}

	/**
	 * Rebuilds the int group: intBlock of 4 * newCount + maskB bytes, holder blockP pointing at
	 * intBlock + sizeOffset, and blockQ holding blockP's address XORed by createElementBlock.
	 */
	public void allocateIntBuffers(int newCount) {
		try {
			int t2 = opCounter;
			int t3 = t2 & ~0x7b | ~t2 & 0x7b;
			int t4 = (t2 & 0x7b) << 1;
			int t5 = (t3 ^ t4) + ((t4 & t3) << 1);
			opSeed = t5 % 128;
			if (t5 % 2 != 0) {
				elementCount = newCount;
				MemoryBlock oldData = intBlock;
				if (oldData != null) {
					try {
						oldData.dispose();
					} finally {
						intBlock = null;
					}
					int t6 = opSeed + 8;
					int t7 = (t6 & ~0) + (t6 | 0xffffffff);
					opCounter = t7 % 128;
					int t8 = t7 % 2;
				}
				// Native.getNativeSize(int.class) is 4. t8 is the AND, and (t7 ^ t6 | t8) equals
				// t7 | t6, so the expression is (a & b) + (a | b) = a + b. For newCount 3 the
				// block is 12 + 127 = 139 bytes.
				int t6 = Native.getNativeSize(int.class) * newCount;
				int t7 = -(-maskB);
				int t8 = t6 & t7;
				intBlock = new MemoryBlock(t8 - ~(t7 ^ t6 | t8) - 1);
				MemoryBlock oldHolder = blockP;
				if (oldHolder != null) {
					int t9 = opSeed + 106 - 1;
					opCounter = t9 % 128;
					int t10 = t9 % 2;
					try {
						oldHolder.dispose();
					} finally {
						blockP = null;
					}
					int t11 = opSeed + 59;
					opCounter = t11 % 128;
					int t12 = t11 % 2;
				}
				Class<Long> longType = long.class;
				MemoryBlock holder = blockP = new MemoryBlock(Native.getNativeSize(longType) * 1);
				MemoryBlock data = intBlock;
				long dataAddress;
				try {
					Object[] args = {data};
					dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Points 102 bytes in. For newCount 3 the ints occupy bytes 102 to 113 of 139.
				long targetAddress = dataAddress + sizeOffset;
				Object target;
				try {
					Object[] args = {targetAddress};
					target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] args = new Object[2];
					args[1] = target;
					args[0] = 0L;
					MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				MemoryBlock oldMasked = blockQ;
				if (oldMasked != null) {
					int t9 = opSeed;
					int t10 = ((t9 ^ 0x3b | t9 & 0x3b) << 1) - (~t9 & 0x3b | t9 & ~0x3b);
					opCounter = t10 % 128;
					try {
						oldMasked.dispose();
					} finally {
						blockQ = null;
					}
					if (t10 % 2 != 0) {
						throw null;
					}
					int t12 = opCounter + 35 - 1;
					int t13 = ~t12 + ((t12 & ~0) << 1);
					opSeed = t13 % 128;
					int t14 = t13 % 2;
				}
				MemoryBlock holderBlock = blockP;
				long holderAddress;
				try {
					Object[] args = {holderBlock};
					holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Built last, because it needs the address of the new holder.
				blockQ = createElementBlock(holderAddress);
				int t9 = opCounter;
				int t10 = t9 & 0x59;
				int t11 = ((t9 ^ 0x59 | t10) << 1) - ~-((t9 | 0x59) & ~t10) - 1;
				opSeed = t11 % 128;
				int t12 = t11 % 2;
				return;
			}
			elementCount = newCount;
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Splits the address into bytes, mixes them with a rolling key and packs them back.
	private MemoryBlock scrambleResultBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			// One slot per byte of a long, so 8 slots.
			byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
			int t1 = opSeed;
			int t2 = (t1 ^ 0x22) + ((t1 & 0x22) << 1);
			int t3 = ((t2 | 0xffffffff) << 1) - ~t2;
			opCounter = t3 % 128;
			int t4 = t3 % 2;
			int t5 = 0;
			while (t5 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t6 = opSeed;
				int t7 = (t6 & 6) + (t6 | 6);
				int t8 = ~t7 + ((t7 & ~0) << 1);
				int t9 = t8 % 128;
				opCounter = t9;
				if (t8 % 2 != 0) {
					long shifted = (255L << t5 % 108) + address;
					int t10 = t5 & ~9;
					int t11 = t5 | 0xfffffff6;
					bytes[t5] = (byte) (shifted >> (t10 ^ t11) + ((t10 & t11) << 1));
					t5 -= 19;
					t5 = t5 - 1 + 26 - 0 - 1;
				} else {
					// Byte t5 takes bits 8 * t5 to 8 * t5 + 7 of the address, so index 0 is the
					// lowest byte. For 0x1122, byte 0 is 0x22 and byte 1 is 0x11.
					int t10 = t5 * 8;
					bytes[t5] = (byte) ((255L << t10 & address) >> t10);
					t5++;
				}
				int t10 = (t9 & 0x6b) + (t9 | 0x6b);
				opSeed = t10 % 128;
				int t11 = t10 % 2;
			}
			int t6 = opCounter;
			int t7 = (t6 & ~0x57 | ~t6 & 0x57) - ~((t6 & 0x57) << 1) - 1;
			opSeed = t7 % 128;
			int t8 = t7 % 2;
			// Starting key for this method. Each of the three mixing methods begins from its own
			// seed.
			int rollingKey = 1413305670;
			int t10 = 0;
			while (t10 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t13 = opSeed;
				int t14 = t13 & 0x23;
				int t15 = (t13 ^ 0x23 | t14) << 1;
				int t16 = -((t13 | 0x23) & ~t14);
				int t17 = (t15 ^ t16) + ((t16 & t15) << 1);
				opCounter = t17 % 128;
				int t18 = t17 % 2;
				byte current = bytes[t10];
				byte keyByte = (byte) (rollingKey & 0xff);
				// Reduces to (~current & keyByte) | (~keyByte & current), which is current ^
				// keyByte, the low byte of the key.
				bytes[t10] = (byte) ((current | 0xffffffff) & ~(current & ~0) & keyByte | ~keyByte & current);
				Class<Integer> intType = int.class;
				int t19 = rollingKey << ShiftMath.shiftFor(intType, 8, t10);
				int t20 = Native.getNativeSize(intType) * 8 - 0;
				int t21 = (t20 & ~0) + (t20 | 0xffffffff);
				int t22 = -ShiftMath.shiftFor(intType, 8, t10);
				int t23 = (t21 | t22) << 1;
				int t24 = -(t22 ^ t21);
				// The new key ORs key << s with key >>> (31 - s), where s is from
				// ShiftMath.shiftFor and the inner expression works out to 31 - s. It then
				// multiplies by ~(current & 0xff), using the byte before its XOR, so for 0x22 the
				// factor is -35. Each later byte therefore depends on every earlier input byte.
				rollingKey = (rollingKey >>> ((t23 | t24) << 1) - (t24 ^ t23) | t19) * ~(current & 0xff);
				int t25 = t10 ^ 1;
				int t26 = (t10 & 1 | t25) << 1;
				int t27 = -t25;
				// t26 + t27 equals 2 * (t10 | 1) - (t10 ^ 1), which is t10 + 1.
				t10 = ((t26 & t27) << 1) + (t26 ^ t27);
				int t28 = opCounter;
				int t29 = (t28 & 0x6c) + (t28 | 0x6c);
				int t30 = ((t29 | 0xffffffff) << 1) - ~t29;
				opSeed = t30 % 128;
				int t31 = t30 % 2;
			}
			int t13 = opCounter + 101 - 1;
			int t14 = (t13 & ~0) + (t13 | 0xffffffff);
			opSeed = t14 % 128;
			int t15 = t14 % 2;
			int t16 = 0;
			long packed = 0L;
			while (t16 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t17 = opCounter;
				int t18 = (t17 & 0x5d) + (t17 | 0x5d);
				opSeed = t18 % 128;
				int t19 = t18 % 2;
				// Packs bytes back in the order they were split. The mask with 0xff keeps a
				// negative byte from sign-extending into higher bits.
				packed |= (long) (bytes[t16] & 0xff) << t16 * 8;
				t16 = ((t16 & 1) << 1) + (t16 ^ 1);
				int t20 = t17 + 22 - 1;
				opSeed = t20 % 128;
				int t21 = t20 % 2;
			}
			try {
				Object[] args = new Object[2];
				args[1] = packed;
				args[0] = 0L;
				// Stores the mixed long at offset 0. Undoing it means XORing from index 0 with the
				// same key sequence, updating the key from each recovered byte.
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t17 = opCounter;
			int t18 = t17 & 0xb;
			int t19 = t17 ^ 0xb | t18;
			int t20 = (t18 & t19) + (t19 | t18);
			opSeed = t20 % 128;
			if (t20 % 2 != 0) {
				return block;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Stores the address masked with a fixed value.
	private MemoryBlock createElementBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			// Uses 0x2cb486a2, a constant found only in the int group.
			long masked = address ^ 0x2cb486a2L;
			try {
				Object[] args = new Object[2];
				args[1] = masked;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t1 = opSeed;
			int t2 = (t1 | 0x43) << 1;
			int t3 = -(~t1 & 0x43 | t1 & ~0x43);
			int t4 = (t2 ^ t3) + ((t3 & t2) << 1);
			opCounter = t4 % 128;
			int t5 = t4 % 2;
			return block;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the limit group: blockM of newLimit + mixMask bytes, holder blockN pointing at
	 * blockM + handleOffset, and blockO holding blockN's address as mixed by scrambleLimitBlock.
	 */
	public void allocateLimitBuffers(int newLimit) {
		try {
			int t2 = opCounter;
			int t3 = t2 & 0x5f;
			int t4 = ~t3 & (t2 | 0x5f);
			int t5 = -(-(t3 << 1));
			int t6 = (t4 & t5) + (t5 | t4);
			opSeed = t6 % 128;
			int t7 = t6 % 2;
			// Updated before the allocations, so a failure below leaves limit at the new length.
			limit = newLimit;
			MemoryBlock oldData = blockM;
			if (oldData != null) {
				int t8 = t2 ^ 0x2f;
				int t9 = (t2 & 0x2f) << 1;
				int t10 = (t8 & t9) + (t9 | t8);
				opSeed = t10 % 128;
				int t11 = t10 % 2;
				try {
					oldData.dispose();
				} finally {
					blockM = null;
				}
				int t12 = opSeed;
				int t13 = t12 & 3;
				int t14 = ((t12 ^ 3 | t13) << 1) - ~-((t12 | 3) & ~t13) - 1;
				opCounter = t14 % 128;
				int t15 = t14 % 2;
			}
			int t8 = Native.getNativeSize(byte.class) * newLimit;
			int t9 = mixMask;
			int t10 = t8 ^ t9;
			int t11 = (t9 & t8) << 1;
			// t10 is the XOR and t11 the carry, so the size is newLimit + 127. Writing 10 bytes
			// gives a 137-byte block with the data at 84 to 93.
			blockM = new MemoryBlock((t10 & t11) + (t11 | t10));
			MemoryBlock oldHolder = blockN;
			if (oldHolder != null) {
				int t12 = opCounter;
				int t13 = t12 ^ 0x2b;
				int t14 = -(-((t12 & 0x2b) << 1));
				int t15 = ((t13 | t14) << 1) - (t14 ^ t13);
				opSeed = t15 % 128;
				try {
					oldHolder.dispose();
				} finally {
					blockN = null;
				}
				if (t15 % 2 == 0) {
					throw null;
				}
				int t17 = opCounter;
				int t18 = ((t17 | 0x3d) << 1) - (t17 ^ 0x3d);
				opSeed = t18 % 128;
				int t19 = t18 % 2;
			}
			Class<Long> longType = long.class;
			MemoryBlock holder = blockN = new MemoryBlock(Native.getNativeSize(longType) * 1);
			MemoryBlock data = blockM;
			long dataAddress;
			try {
				Object[] args = {data};
				dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Points at handleOffset, the offset used by writeBytes and readBytes.
			long targetAddress = dataAddress + handleOffset;
			Object target;
			try {
				Object[] args = {targetAddress};
				target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = new Object[2];
				args[1] = target;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			MemoryBlock oldMasked = blockO;
			if (oldMasked != null) {
				int t12 = opCounter;
				int t13 = t12 & 0x31;
				int t14 = ((t12 ^ 0x31 | t13) << 1) - ((t12 | 0x31) & ~t13);
				opSeed = t14 % 128;
				int t15 = t14 % 2;
				try {
					oldMasked.dispose();
				} finally {
					blockO = null;
				}
				int t16 = opSeed;
				int sum = SumMath.sum(t16 ^ 0x24, (t16 & 0x24) << 1, 0, 1);
				opCounter = sum % 128;
				int t17 = sum % 2;
			}
			MemoryBlock holderBlock = blockN;
			long holderAddress;
			try {
				Object[] args = {holderBlock};
				holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Built last, because it needs blockN's new address.
			blockO = scrambleLimitBlock(holderAddress);
			int t12 = opSeed;
			int t13 = (t12 ^ 7) + ((t12 & 7) << 1);
			opCounter = t13 % 128;
			int t14 = t13 % 2;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the size group: blockH of newSize + bufferOffset bytes, holder blockI pointing at
	 * blockH + slotOffset, and blockJ holding blockI's address XORed by createSizeBlock.
	 */
	public void allocateSizeBuffers(int newSize) {
		try {
			int t2 = opSeed + 33;
			int t3 = t2 % 128;
			opCounter = t3;
			if (t2 % 2 == 0) {
				size = newSize;
				MemoryBlock oldData = blockH;
				if (oldData != null) {
					int t4 = t3 & 0x75;
					int t5 = t3 | 0x75;
					int t6 = (t4 & t5) + (t5 | t4);
					opSeed = t6 % 128;
					int t7 = t6 % 2;
					try {
						oldData.dispose();
					} finally {
						blockH = null;
					}
					int t8 = opSeed;
					int t9 = t8 & 0x1f;
					int t10 = t9 + (t8 ^ 0x1f | t9);
					opCounter = t10 % 128;
					int t11 = t10 % 2;
				}
				int t4 = Native.getNativeSize(byte.class) * newSize;
				int t5 = -(-bufferOffset);
				// 2 * (t4 | t5) - (t4 ^ t5) equals t4 + t5, so newSize + 111. Twenty bytes give a
				// 131-byte block with the data at 82 to 101.
				blockH = new MemoryBlock(((t4 | t5) << 1) - (t5 ^ t4));
				MemoryBlock oldHolder = blockI;
				if (oldHolder != null) {
					int t6 = opCounter + 68 - 1;
					opSeed = t6 % 128;
					try {
						oldHolder.dispose();
					} finally {
						blockI = null;
					}
					if (t6 % 2 == 0) {
						throw null;
					}
					int t8 = opCounter;
					int t9 = (t8 ^ 0xb | t8 & 0xb) << 1;
					int t10 = -(~t8 & 0xb | t8 & ~0xb);
					int t11 = ((t9 | t10) << 1) - (t10 ^ t9);
					opSeed = t11 % 128;
					int t12 = t11 % 2;
				}
				Class<Long> longType = long.class;
				MemoryBlock holder = blockI = new MemoryBlock(Native.getNativeSize(longType) * 1);
				MemoryBlock data = blockH;
				long dataAddress;
				try {
					Object[] args = {data};
					dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long targetAddress = dataAddress + slotOffset;
				Object target;
				try {
					Object[] args = {targetAddress};
					target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] args = new Object[2];
					args[1] = target;
					args[0] = 0L;
					MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				MemoryBlock oldMasked = blockJ;
				if (oldMasked != null) {
					int t6 = opSeed;
					int t7 = (t6 & 0x2b) + (t6 | 0x2b);
					opCounter = t7 % 128;
					try {
						oldMasked.dispose();
					} finally {
						blockJ = null;
					}
					if (t7 % 2 != 0) {
						throw null;
					}
				}
				MemoryBlock holderBlock = blockI;
				long holderAddress;
				try {
					Object[] args = {holderBlock};
					holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Built last, because it needs blockI's new address.
				blockJ = createSizeBlock(holderAddress);
				int t6 = opSeed;
				int t7 = (t6 & 0x31) + (t6 | 0x31);
				opCounter = t7 % 128;
				int t8 = t7 % 2;
				return;
			}
			size = newSize;
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the count group: blockE of newCount + byteOffset bytes, holder blockF pointing at
	 * blockE + fieldOffset, and blockG holding blockF's address as mixed by scrambleCountBlock.
	 */
	public void allocateCountBuffers(int newCount) {
		try {
			int t2 = opSeed;
			int sum = SumMath.sum(t2 ^ 0x26, (t2 & 0x26) << 1, 0, 1);
			opCounter = sum % 128;
			if (sum % 2 == 0) {
				count = newCount;
				MemoryBlock oldData = blockE;
				if (oldData != null) {
					try {
						oldData.dispose();
					} finally {
						blockE = null;
					}
					int t3 = opCounter;
					int t4 = (t3 & 0x20) + (t3 | 0x20) - 1;
					opSeed = t4 % 128;
					int t5 = t4 % 2;
				}
				int t3 = byteOffset;
				// The inner term reduces to ~(byteOffset + 1), giving newCount + byteOffset + 1,
				// and the next line subtracts 1. For newCount 8 the block is 133 bytes.
				int t4 = Native.getNativeSize(byte.class) * newCount - ~-((t3 | 0xffffffff) & ~(t3 & ~0)) - 1;
				blockE = new MemoryBlock(((t4 | 0xffffffff) << 1) - ~t4);
				MemoryBlock oldHolder = blockF;
				if (oldHolder != null) {
					int t5 = opCounter;
					int t6 = (t5 & 0x77) + (t5 | 0x77);
					opSeed = t6 % 128;
					try {
						oldHolder.dispose();
					} finally {
						blockF = null;
					}
					if (t6 % 2 == 0) {
						throw null;
					}
				}
				Class<Long> longType = long.class;
				MemoryBlock holder = blockF = new MemoryBlock(Native.getNativeSize(longType) * 1);
				MemoryBlock data = blockE;
				long dataAddress;
				try {
					Object[] args = {data};
					dataAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Points 96 bytes in. With the 8 bytes writeCountPointer requests, that covers 96
				// to 103 of 133.
				long targetAddress = dataAddress + fieldOffset;
				Object target;
				try {
					Object[] args = {targetAddress};
					target = Pointer.class.getDeclaredConstructor(longType).newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] args = new Object[2];
					args[1] = target;
					args[0] = 0L;
					MemoryBlock.class.getMethod("setPointer", longType, Pointer.class).invoke(holder, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				MemoryBlock oldMasked = blockG;
				if (oldMasked != null) {
					int t5 = opCounter + 75;
					opSeed = t5 % 128;
					try {
						oldMasked.dispose();
					} finally {
						blockG = null;
					}
					if (t5 % 2 == 0) {
						throw null;
					}
					int t7 = opCounter;
					int t8 = t7 & 0x43;
					int t9 = (t7 ^ 0x43 | t8) << 1;
					int t10 = -((t7 | 0x43) & ~t8);
					int t11 = ((t9 | t10) << 1) - (t10 ^ t9);
					opSeed = t11 % 128;
					int t12 = t11 % 2;
				}
				MemoryBlock holderBlock = blockF;
				long holderAddress;
				try {
					Object[] args = {holderBlock};
					holderAddress = (Long) Pointer.class.getMethod("nativeValue", Pointer.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Built last, because it needs blockF's new address.
				blockG = scrambleCountBlock(holderAddress);
				int t5 = opCounter;
				int t6 = t5 & 0x65;
				int t7 = t6 - ~(t5 ^ 0x65 | t6) - 1;
				opSeed = t7 % 128;
				if (t7 % 2 == 0) {
					int t8 = 81 / 0;
					return;
				}
				return;
			}
			count = newCount;
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Splits the address into bytes, mixes them with a rolling key and packs them back.
	private MemoryBlock scrambleLimitBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
			int t1 = opSeed;
			int t2 = t1 & 0x51;
			int t3 = ((t1 ^ 0x51 | t2) << 1) - ((t1 | 0x51) & ~t2);
			opCounter = t3 % 128;
			int t4 = t3 % 2;
			int t5 = 0;
			while (t5 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t6 = opSeed;
				int t7 = (t6 | 0x35) << 1;
				int t8 = -(t6 ^ 0x35);
				int t9 = (t7 & t8) + (t8 | t7);
				int t10 = t9 % 128;
				opCounter = t10;
				int t11;
				int t12;
				if (t9 % 2 != 0) {
					bytes[t5] = (byte) ((255L >> (t5 >> 90)) * address << t5 % 64);
					int t13 = (t5 ^ 0x68 | t5 & 0x68) << 1;
					int t14 = -(~t5 & 0x68 | t5 & ~0x68);
					int t15 = (t13 ^ t14) + ((t14 & t13) << 1);
					int t16 = ((t15 | 0xa) << 1) - (t15 ^ 0xa);
					t11 = ~t16;
					t12 = t16 & ~0;
				} else {
					int t13 = t5 * 8;
					// Same little-endian split as scrambleResultBlock: byte t5 is bits 8 * t5 to 8
					// * t5 + 7.
					bytes[t5] = (byte) ((255L << t13 & address) >> t13);
					t11 = t5 ^ 1;
					t12 = t5 & 1;
				}
				t5 = (t12 << 1) + t11;
				int t13 = t10 & 0x11;
				int t14 = t13 + (t10 ^ 0x11 | t13);
				opSeed = t14 % 128;
				int t15 = t14 % 2;
			}
			int t6 = opSeed;
			int t7 = ((t6 ^ 0x51 | t6 & 0x51) << 1) - (~t6 & 0x51 | t6 & ~0x51);
			opCounter = t7 % 128;
			int t8 = t7 % 2;
			// Starting key for the limit group.
			int rollingKey = 971442839;
			int t10 = 0;
			while (t10 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t11 = opSeed;
				int t12 = (t11 & 0x77) + (t11 | 0x77);
				opCounter = t12 % 128;
				int t13 = t12 % 2;
				byte current = bytes[t10];
				int t14 = current & 0xff;
				byte keyByte = (byte) (rollingKey & 0xff);
				// Equals current ^ keyByte.
				bytes[t10] = (byte) (~current & keyByte | ~keyByte & current);
				Class<Integer> intType = int.class;
				int t15 = rollingKey << ShiftMath.shiftFor(intType, 8, t10);
				int t16 = Native.getNativeSize(intType) * 8 - 0 - 1;
				int t17 = -ShiftMath.shiftFor(intType, 8, t10);
				int t18 = -(~t17 & ~0 | t17 & 0);
				int t19 = (t16 ^ t18) + ((t18 & t16) << 1);
				// Same key update as in scrambleResultBlock. The right shift reduces to 31 - s,
				// and ((t14 | -1) & ~t14) is ~t14, the complement of the original byte.
				rollingKey = (rollingKey >>> ~t19 + ((t19 & ~0) << 1) | t15) * ((t14 | 0xffffffff) & ~(t14 & ~0));
				t10 = ((t10 ^ 1 | t10 & 1) << 1) - ~-(~t10 & 1 | t10 & ~1) - 1;
				int t20 = opCounter + 33;
				opSeed = t20 % 128;
				int t21 = t20 % 2;
			}
			int t11 = opSeed;
			int t12 = ((t11 | 0x79) << 1) - (t11 ^ 0x79);
			opCounter = t12 % 128;
			int t13 = t12 % 2;
			long packed = 0L;
			int t14 = 0;
			while (t14 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t15 = opCounter;
				int t16 = ((t15 | 0x2c) << 1) - (t15 ^ 0x2c) - 1;
				opSeed = t16 % 128;
				if (t16 % 2 == 0) {
					packed += (long) (bytes[t14] & 0xffd) >>> t14 / 5;
					int t17 = t14 | 7;
					int t18 = t17 << 1;
					int t19 = -(~(t14 & 7) & t17);
					int t20 = (t18 & t19) + (t19 | t18);
					int t21 = t20 & 0x78;
					int t22 = t20 ^ 0x78 | t21;
					t14 = (t21 | t22) + (t21 & t22);
				} else {
					// Rebuilds the long from bytes in little-endian order. t17 equals t14 - 45 and
					// the next line adds 46, so t14 grows by one.
					packed |= (long) (bytes[t14] & 0xff) << t14 * 8;
					int t17 = (t14 & ~0x2c) + (t14 | 0xffffffd3);
					t14 = ((t17 | 0x2e) << 1) - (t17 ^ 0x2e);
				}
			}
			try {
				Object[] args = new Object[2];
				args[1] = packed;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t15 = opCounter;
			int t16 = t15 ^ 0x5d;
			int t17 = (t15 & 0x5d) << 1;
			int t18 = (t16 & t17) + (t17 | t16);
			opSeed = t18 % 128;
			int t19 = t18 % 2;
			return block;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the primary group with Native.POINTER_SIZE data bytes, then replaces the holder's
	 * pointer into the data block with the given pointer. tertiaryBlock still masks the holder's
	 * address, so it now leads to the caller's pointer.
	 */
	public void writePrimaryPointer(Pointer pointer) {
		try {
			int t1 = opSeed;
			int t2 = t1 & 0x53;
			int t3 = t2 + (t1 ^ 0x53 | t2);
			opCounter = t3 % 128;
			if (t3 % 2 != 0) {
				allocateBuffers(Native.POINTER_SIZE);
				MemoryBlock holder = secondaryBlock;
				try {
					Object[] args = new Object[2];
					args[1] = pointer;
					args[0] = 1L;
					Class[] types = new Class[2];
					types[0] = long.class;
					Pointer nullPointer = Pointer.NULL;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					types[1] = Pointer.class;
					blockType.getMethod("setPointer", types).invoke(holder, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} else {
				allocateBuffers(Native.POINTER_SIZE);
				MemoryBlock holder = secondaryBlock;
				try {
					Object[] args = new Object[2];
					args[1] = pointer;
					// Offset 0 overwrites the whole pointer that allocateBuffers stored.
					args[0] = 0L;
					Class[] types = new Class[2];
					types[0] = long.class;
					Pointer nullPointer = Pointer.NULL;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					types[1] = Pointer.class;
					blockType.getMethod("setPointer", types).invoke(holder, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			int t4 = opSeed + 58 - 1;
			opCounter = t4 % 128;
			if (t4 % 2 == 0) {
				return;
			}
			int t5 = 60 / 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Splits the address into bytes, mixes them with a rolling key and packs them back.
	private MemoryBlock scrambleCountBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
			int t2 = opCounter;
			int t3 = (t2 ^ 0x66) + ((t2 & 0x66) << 1);
			int t4 = (t3 & ~0) + (t3 | 0xffffffff);
			opSeed = t4 % 128;
			int t5 = t4 % 2;
			int t6 = 0;
			while (t6 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t7 = opSeed;
				int t8 = t7 + 8 - 1;
				opCounter = t8 % 128;
				int t9 = t8 % 2;
				int t10 = t6 * 8;
				// Little-endian split of the address, as in the other two mixing methods.
				bytes[t6] = (byte) ((255L << t10 & address) >> t10);
				t6 = ((t6 & 1) << 1) + (t6 & ~1 | ~t6 & 1);
				int t11 = ((t7 | 7) << 1) - (t7 ^ 7);
				opCounter = t11 % 128;
				int t12 = t11 % 2;
			}
			int t7 = opSeed + 29;
			opCounter = t7 % 128;
			int t8 = t7 % 2;
			// Starting key for the count group.
			int rollingKey = 539412156;
			int t10 = 0;
			while (t10 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t11 = opCounter;
				int t12 = t11 & 0x5d;
				int t13 = t11 ^ 0x5d | t12;
				int t14 = (t12 ^ t13) + ((t13 & t12) << 1);
				opSeed = t14 % 128;
				int t15 = t14 % 2;
				byte current = bytes[t10];
				int t16 = current & 0xff;
				int t17 = ~t16 & ~0 | t16 & 0;
				byte keyByte = (byte) (rollingKey & 0xff);
				int t18 = ~(keyByte & ~0) & (keyByte | 0xffffffff) & current;
				int t19 = (~current & ~0 | current & 0) & keyByte;
				// t18 is ~keyByte & current and t19 is ~current & keyByte. Their OR, written here
				// as (t19 & t18) | (t18 ^ t19), is current ^ keyByte.
				bytes[t10] = (byte) (t19 & t18 | t18 ^ t19);
				Class<Integer> intType = int.class;
				int t20 = rollingKey << ShiftMath.shiftFor(intType, 8, t10);
				int t21 = Native.getNativeSize(intType) * 8;
				int t22 = (t21 & ~0) + (t21 | 0xffffffff);
				int t23 = -ShiftMath.shiftFor(intType, 8, t10);
				int t24 = -(~t23 & ~0 | t23 & 0);
				int t25 = ((t22 | t24) << 1) - (t24 ^ t22);
				int t26 = rollingKey >>> ~t25 + ((t25 & ~0) << 1);
				int t27 = t20 & t26;
				int t28 = (t26 | t20) & ~t27;
				// t28 and t27 recombine into t20 | t26, so the key update matches the other
				// methods. The multiplier t17 is ~t16, the complement of the original byte.
				rollingKey = (t28 & t27 | t28 ^ t27) * t17;
				int t29 = t10 ^ 0xffffffab;
				int t30 = (t10 & ~0x54) << 1;
				int t31 = (t29 & t30) + (t30 | t29);
				int t32 = t31 ^ 0x56;
				t10 = ((t31 & 0x56 | t32) << 1) - t32;
				int t33 = opSeed;
				int t34 = (t33 & ~0x5d | ~t33 & 0x5d) - ~((t33 & 0x5d) << 1) - 1;
				opCounter = t34 % 128;
				int t35 = t34 % 2;
			}
			int t11 = opSeed;
			int t12 = t11 & 0x33;
			int t13 = t12 + (t11 ^ 0x33 | t12);
			opCounter = t13 % 128;
			int t14 = t13 % 2;
			int t15 = 0;
			long packed = 0L;
			while (t15 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
				int t16 = opCounter + 14;
				int t17 = ((t16 | 0xffffffff) << 1) - ~t16;
				int t18 = t17 % 128;
				opSeed = t18;
				int t19 = t17 % 2;
				// Packs the bytes back in little-endian order.
				packed |= (long) (bytes[t15] & 0xff) << t15 * 8;
				int t20 = t15 ^ 1;
				int t21 = (t15 & 1) << 1;
				t15 = (t21 | t20) + (t20 & t21);
				int t22 = (t18 ^ 0x73) + ((t18 & 0x73) << 1);
				opCounter = t22 % 128;
				int t23 = t22 % 2;
			}
			try {
				Object[] args = new Object[2];
				args[1] = packed;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t16 = opCounter + 122;
			int t17 = ((t16 | 0xffffffff) << 1) - ~t16;
			opSeed = t17 % 128;
			if (t17 % 2 != 0) {
				return block;
			}
			int t18 = 82 / 0;
			return block;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the limit group for the array and copies all of it to blockM at handleOffset, where
	 * blockN points. readBytes copies the same region back.
	 */
	public void writeBytes(byte[] bytes) {
		try {
			int t1 = opSeed;
			int t2 = (t1 & 9) + (t1 | 9);
			opCounter = t2 % 128;
			int t3 = t2 % 2;
			// A null array throws NullPointerException here, before anything is allocated. An
			// empty array still gets a 127-byte block and writes nothing.
			allocateLimitBuffers(bytes.length);
			MemoryBlock block = blockM;
			int t4 = -(-handleOffset);
			int t5 = t4 | 0;
			int t6 = t5 << 1;
			int t8 = -(~(t4 & 0) & t5);
			// t6 is 168 and t8 is -84. (t6 & t8) + (t8 | t6) equals 168 - 84 = 84, so the offset
			// is handleOffset.
			long offset = (t6 & t8) + (t8 | t6);
			int length = bytes.length;
			try {
				Object[] args = new Object[4];
				args[3] = length;
				args[2] = 0;
				args[1] = bytes;
				args[0] = offset;
				Class<MemoryBlock> blockType = MemoryBlock.class;
				Class[] types = new Class[4];
				types[0] = long.class;
				types[1] = byte[].class;
				types[3] = types[2] = int.class;
				// Memory.write(long, byte[], int, int) copies length bytes starting at index 0 of
				// the array.
				blockType.getMethod("write", types).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t9 = opCounter;
			int t10 = (t9 & 0x14) + (t9 | 0x14);
			int t11 = ((t10 | 0xffffffff) << 1) - ~t10;
			opSeed = t11 % 128;
			if (t11 % 2 != 0) {
				return;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the size group for the array and copies the array into blockH.
	 */
	public void writeSizeBytes(byte[] bytes) {
		try {
			int t1 = opSeed;
			int sum = SumMath.sum(t1 & 0x54, t1 | 0x54, 0, 1);
			opCounter = sum % 128;
			Class byteArrayType = byte[].class;
			if (sum % 2 == 0) {
				allocateSizeBuffers(bytes.length);
				MemoryBlock block = blockH;
				int slot = slotOffset;
				// slot ^ 0 plus zero is slotOffset, 82, the place blockI points at.
				long offset = (slot ^ 0) + ((slot & 0) << 1);
				int length = bytes.length;
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 0;
					args[1] = bytes;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = byteArrayType;
					types[3] = types[2] = int.class;
					blockType.getMethod("write", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} else {
				allocateSizeBuffers(bytes.length);
				MemoryBlock block = blockH;
				int t3 = -slotOffset;
				int t4 = (t3 | 1) << 1;
				int t5 = -(t3 & ~1 | ~t3 & 1);
				long offset = (t4 ^ t5) + ((t5 & t4) << 1);
				int length = bytes.length;
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 0;
					args[1] = bytes;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = byteArrayType;
					types[3] = types[2] = int.class;
					blockType.getMethod("write", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Stores the address masked with a fixed value.
	private MemoryBlock createIntBlock(long address) {
		try {
			Class<Long> longType = long.class;
			MemoryBlock block = new MemoryBlock(Native.getNativeSize(longType) * 1);
			// Uses 0x60cb152c, the constant for storeInt's slot address.
			long masked = address ^ 0x60cb152cL;
			try {
				Object[] args = new Object[2];
				args[1] = masked;
				args[0] = 0L;
				MemoryBlock.class.getMethod("setLong", longType, longType).invoke(block, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int t1 = opCounter;
			int t2 = t1 & 0x73;
			int t3 = ((t1 | 0x73) & ~t2) - ~-(-(t2 << 1)) - 1;
			opSeed = t3 % 128;
			if (t3 % 2 != 0) {
				return block;
			}
			throw null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Frees the limit group, blockM, blockN and blockO in that order, nulling each in a finally.
	 * It needs allocateLimitBuffers or writeBytes first.
	 */
	public void disposeLimitBlocks() {
		int t1 = opSeed;
		int t2 = ((t1 ^ 0xb | t1 & 0xb) << 1) - (~t1 & 0xb | t1 & ~0xb);
		opCounter = t2 % 128;
		int t3 = t2 % 2;
		try {
			blockM.dispose();
		} finally {
			blockM = null;
		}
		int t4 = opCounter;
		int t5 = t4 & 0x17;
		int t6 = -(-(t4 ^ 0x17 | t5));
		int t7 = ((t5 | t6) << 1) - (t5 ^ t6);
		opSeed = t7 % 128;
		int t8 = t7 % 2;
		int t9 = t4 + 125;
		opSeed = t9 % 128;
		int t10 = t9 % 2;
		try {
			blockN.dispose();
		} finally {
			blockN = null;
		}
		int t11 = opSeed + 104 - 1;
		opCounter = t11 % 128;
		int t12 = t11 % 2;
		try {
			blockO.dispose();
		} finally {
			blockO = null;
		}
		int t13 = opSeed;
		int t14 = ((t13 | 0x5f) << 1) - (t13 ^ 0x5f);
		opCounter = t14 % 128;
		int t15 = t14 % 2;
		int t16 = t13 | 0x25;
		int t17 = (t16 << 1) - (~(t13 & 0x25) & t16);
		opCounter = t17 % 128;
		int t18 = t17 % 2;
	}

	/**
	 * Rebuilds the int group for the array and copies the ints into intBlock. readInts reads back
	 * from sizeOffset.
	 */
	public void writeInts(int[] ints) {
		try {
			int t1 = opSeed;
			int t2 = t1 & 0x5b;
			int t3 = t1 ^ 0x5b | t2;
			int t4 = ((t2 | t3) << 1) - (t3 ^ t2);
			opCounter = t4 % 128;
			Class intArrayType = int[].class;
			if (t4 % 2 != 0) {
				allocateIntBuffers(ints.length);
				MemoryBlock block = intBlock;
				long offset = 0 / sizeOffset;
				int length = ints.length;
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 1;
					args[1] = ints;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = intArrayType;
					types[3] = types[2] = int.class;
					blockType.getMethod("write", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} else {
				allocateIntBuffers(ints.length);
				MemoryBlock block = intBlock;
				// In this branch the ints go to byte offset sizeOffset, 102, starting from array
				// index 0, where blockP points.
				long offset = sizeOffset + 0;
				int length = ints.length;
				try {
					Object[] args = new Object[4];
					args[3] = length;
					args[2] = 0;
					args[1] = ints;
					args[0] = offset;
					Class<MemoryBlock> blockType = MemoryBlock.class;
					Class[] types = new Class[4];
					types[0] = long.class;
					types[1] = intArrayType;
					types[3] = types[2] = int.class;
					blockType.getMethod("write", types).invoke(block, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void resetKey() {
		// Restores the key that decodeString gives to CharCipher3. The static block calls this
		// before the first decode.
		xorKey = -321811367840533505L;
	}

	@Override
	public void finalize() {
		// Called by the garbage collector and frees all groups through disposeAll. That assumes
		// every group, including readInt's result group, is still allocated.
		int t1 = opSeed;
		int t2 = t1 & 0x39;
		int t3 = -(-(t1 ^ 0x39 | t2));
		int t4 = (t2 & t3) + (t3 | t2);
		opCounter = t4 % 128;
		int t5 = t4 % 2;
		disposeAll();
		if (t5 == 0) {
			int t8 = opSeed;
			int t9 = (t8 | 0x1d) << 1;
			int t10 = -(t8 ^ 0x1d);
			int t11 = (t9 ^ t10) + ((t10 & t9) << 1);
			opCounter = t11 % 128;
			if (t11 % 2 != 0) {
				int t12 = 85 / 0;
				return;
			}
			return;
		}
		throw null;
	}

	public void disposeAll() {
		// Frees the groups in a fixed order: primary, count, size, storeInt's pair, limit, int and
		// result. If one group's field is null, its dispose call throws, and the groups after it
		// stay allocated.
		int t1 = opSeed;
		int t2 = t1 & 0x41;
		int t3 = t1 | 0x41;
		int t4 = (t2 ^ t3) + ((t3 & t2) << 1);
		opCounter = t4 % 128;
		int t5 = t4 % 2;
		disposePrimary();
		disposeCountBlocks();
		disposeSizeBlocks();
		disposeHeader();
		disposeLimitBlocks();
		disposeBlocks();
		disposeSlots();
		int t6 = opSeed;
		int t7 = t6 & 0x19;
		int t8 = (t6 ^ 0x19 | t7) << 1;
		int t9 = -((t6 | 0x19) & ~t7);
		int t10 = (t8 & t9) + (t9 | t8);
		opCounter = t10 % 128;
		int t11 = t10 % 2;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes through with no throws clause.
		// Callers write throw rethrow(e) so the compiler sees the path end, and the method never
		// returns.
		throw (T) thrown;
	}

	/**
	 * Inner subclass of JNA Memory, so every block is created for a NativeBuffer3 instance.
	 */
	public class MemoryBlock extends Memory {
		/**
		 * Counter pair for dispose, shared by all blocks and updated like the outer counters.
		 */
		private static int disposeCounter;
		private static int disposeSeed = 1;

		public MemoryBlock(long size) {
			// Memory(long) allocates the native memory and rejects sizes of zero or less. The
			// paddings keep every size above zero, even for empty arrays.
			super(size);
		}

		@Override
		public void dispose() {
			int t1 = disposeCounter;
			int t2 = t1 & 0x7d;
			int t3 = -(-(t1 ^ 0x7d | t2));
			int t4 = (t2 & t3) + (t3 | t2);
			disposeSeed = t4 % 128;
			int t5 = t4 % 2;
			// Memory.dispose frees the native memory. The outer methods null their field
			// afterwards so the freed block cannot be reached through it.
			super.dispose();
			int t6 = disposeSeed;
			int t7 = (t6 & 0x3f) + (t6 | 0x3f);
			disposeCounter = t7 % 128;
			if (t7 % 2 == 0) {
				return;
			}
			throw null;
		}
	}
}
