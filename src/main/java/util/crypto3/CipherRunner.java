/*
 * Writes the pointers, arrays and mode values into a NativeMemory in a fixed order, then reads
 * back a result code and new mode values.
 */
package util.crypto3;

import com.sun.jna.Pointer;

import java.io.IOException;

import util.idp.natives.NativeMemory;

public class CipherRunner {

	public static CipherRunner INSTANCE = new CipherRunner();
	
    public int execute(
    	Pointer inPointer,
    	Pointer outPointer,
    	Pointer resultSet,
    	byte[] algorithm,
    	byte[] initVector,
    	int[] mode) {
		try {
	    	NativeMemory memory = new NativeMemory();
	    	memory.writePointer(inPointer);
	    	memory.writePointerAt(outPointer);
	    	memory.writeNative(resultSet);
	    	memory.writeBytes(algorithm);
	    	memory.writeByteArray(initVector);
	    	memory.writeInts(mode);
	    	
	    	// Reads follow all writes, and mode must be at least as long as the array read back.
	    	int mod = memory.readInt();
	    	int[] ints = memory.readInts();
	    	
	    	// hand the updated values back to the caller through the given array
	    	System.arraycopy(ints, 0, mode, 0, ints.length);
			return mod;
		} catch (IOException e) {
			// An I/O failure returns -100 instead of throwing.
			return -100;
		}
	}
}
