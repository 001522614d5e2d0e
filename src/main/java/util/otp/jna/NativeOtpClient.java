/*
 * Wraps a native signing-module handle in a session and produces OTP and challenge-response
 * strings through JNA calls on that session. The constructor opens the session through
 * SessionBridge and keeps its pointer. Both generators pass that pointer and the caller's native
 * buffer to the bridge, check the status code with ErrorChecker, and turn the filled byte range
 * into a String. finalize closes the session and clears the pointer. sneakyThrow lets checked
 * exceptions escape without being declared.
 */
package util.otp.jna;

import com.gemalto.idp.mobile.core.IdpException;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import lombok.SneakyThrows;

import util.codec.Codec;
import util.nativebridge.HandleCloser;
import util.nativebridge.NativeHandle;
import util.nativebridge.OtpSigner;
import util.nativebridge.SessionBridge;
import util.secure.memory.NativeBuffer;
import util.otp.core.error.ErrorChecker;
import util.crypto.xtea.CharCipher;

public class NativeOtpClient extends NativeHandle implements OtpApi
{
	static {
		// This static block runs before any instance exists, so the table and key are set before
		// the constructor can call decodeLiteral.
		initKeyTable();
	}
	private Pointer sessionPointer;

	
	public NativeOtpClient(
			OtpSigner signer) {
		super(signer);
		try {
			// Open a session on signing module handle
			PointerByReference sessionHandle = new PointerByReference();
			// openHandle writes the new session pointer into sessionHandle and returns a status
			// code, which is checked next.
			int code = SessionBridge.INSTANCE.openHandle(signer.getHandle(),
					sessionHandle);
			try {
				ErrorChecker.checkResult(code);
			} catch (IdpException e) {
				String message;
				// The exception text is read through a method looked up by name
				try {
					// The no-argument method whose name decodeLiteral(0, 0, 0) builds is called on
					// the caught exception, and its String result becomes the
					// IllegalStateException message.
					message = (String) IdpException.class
							.getMethod(decodeLiteral(0, 0, 0), (Class<?>[]) null)
							.invoke(e, (Object[]) null);
				} catch (Throwable reflectionError) {
					// Reflective invoke wraps errors thrown by the target in
					// InvocationTargetException, so rethrowing the cause brings up the real error
					// rather than the wrapper.
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new IllegalStateException(message);
			}
			
			this.sessionPointer = sessionHandle.getValue();
		} catch (Throwable throwable) {
			// Every throwable, checked ones included, is rethrown unchanged, so the constructor
			// either finishes or throws.
			throw sneakyThrow(throwable);
		}
	}
	
	// Close the session on signing module handle
	@Override
	public void finalize() {
		try {
			// Because of the null check and the reset to null, the native close runs at most once,
			// even if finalize is called again.
			if (sessionPointer != null) {
				HandleCloser.INSTANCE.closeHandle(sessionPointer);
				sessionPointer = null;
			}
		} finally {
			try {
				super.finalize();
			} catch (Throwable ignored) {
			}
		}
	}

	
    @Override
    @SneakyThrows
    public String generateOtp( NativeBuffer apk  )
    {

    	// The native side can write at most 18 bytes. resultLength works both ways: it holds the
    	// capacity on the way in and the number of bytes written on the way out.
    	byte[] otp_buf = new byte[18];
    	int[] resultLength = { otp_buf.length };
    	
    	final int code = SessionBridge.INSTANCE.updateDigest(
    			sessionPointer,
    			apk.getPointer(),
    			otp_buf,
    			resultLength);
    	
    	ErrorChecker.checkResult(code);
    	
    	// Only the first resultLength[0] bytes are decoded, with the platform default charset; if
    	// the native call reports 8, the string is built from bytes 0 to 7.
    	final String otp = new String(otp_buf, 0, resultLength[0]);
        
        return otp;
    }
    
    @Override
    @SneakyThrows
    public String generateChallengeResponse(
        NativeBuffer apk,
    	String challenge,
		String pre,
		int[] modes,
		byte[][] parts)
    {
    	// Only challenge must be non-null; pre, modes and parts may be null.
    	Codec.requireAllNonNull(new Object[]{challenge});
    	
    	final int numModes = (modes == null) ? 0 : modes.length;
    	final int numParts = (parts == null) ? 0 : parts.length;
    	
    	// Each mode pairs with one part. A null array counts as zero, so passing both as null gets
    	// through this check.
    	if (numModes != numParts) {
    		throw new IllegalStateException(unscrambleText((byte) 126, 13,
    				"").intern());
    	}
    	
    	// This array is one slot longer than the part count and is filled by concatWithLengths
    	// while it joins parts into allB.
    	int partLengths[] = new int[numParts + 1];
    	final byte[] allB = Codec.concatWithLengths(parts, partLengths);    	
    	
    	byte[] response = new byte[18];		
    	final int[] responseLength = { response.length };
    	final byte[] prefix = Codec.toBytes(pre);
    	final byte[] chalb = Codec.toBytes(challenge);

    	// numModes tells the native side how many mode and part entries to read; responseLength
    	// works as in generateOtp.
    	final int code = SessionBridge.INSTANCE.runCipher(
    			this.sessionPointer, // handle
    			apk.getPointer(), // apk
    			chalb, // challenge
    			prefix, // prefix
    			modes, // modes
    			allB, // all parts in one array
    			partLengths, // Part lengths
    			numModes, // the number of message parts
    			response, // output
    			responseLength); // response length
    	
    	ErrorChecker.checkResult(code);
    	
    	final String otp = new String(response, 0, responseLength[0]);
        
        return otp;     
    }

    private static byte[] literalTable;
    private static int literalKey;
    
    private static String decodeLiteral(int lengthOffset, int indexOffset, int valueOffset) {
        // The output is 10 - 2*lengthOffset bytes long, and the first byte is 103 + 4*valueOffset.
        // Each later byte is the one before it minus table[index] minus 7, and reading starts at
        // index 4 - 4*indexOffset because index is increased before each read.
        int index = 3 - indexOffset * 4;
        byte[] table = literalTable;
        int value = valueOffset * 4 + 103;
        int length = 10 - lengthOffset * 2;
        
        byte[] buffer = new byte[length];
        int position = 0;
        if (table == null) {
            value = value - length - 7;
        }
        while (true) {
            index++;
            int next = position + 1;
            buffer[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char (b & 0xff), giving values 0 to 255.
                return new String(buffer, 0);
            }
            byte b = table[index];
            position = next;
            value = value - b - 7;
        }
    }
    
    private static void initKeyTable() {
        literalTable = new byte[0];
        literalKey = 171;
    }
    private static char[] alphabet = new char[0];
    private static char alphabetKey = 4;
        
    private static String unscrambleText(
            byte offset,
            int length,
            String text) {
            // Characters are handled in pairs. A pair of equal characters is only shifted down by
            // offset. Any other pair is located by row and column through CharCipher and rebuilt
            // from alphabet.
            char[] characters = text == null ? null : text.toCharArray();
            char[] aplha = alphabet;
            char akey = alphabetKey;
            char[] buffer = new char[length];
            
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                // --length takes the last character out of the pair loop, and characters[length]
                // reads that same last position; for length 13, index 12 is shifted here and the
                // loop covers 0 to 11.
                buffer[--length] = (char)(characters[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i = i + 2) {
                    char first = characters[i];
                    char second = characters[i + 1];
                    
                    if (first == second) {
                        buffer[i] = (char)(first - offset);
                        buffer[i + 1] = (char)(second - offset);
                        continue;
                    }
                    // Split the indices into row and column pairs
                    int row1 = CharCipher.rowIndex( first, akey );
                    int col1 = CharCipher.columnIndex( first, akey );
                    int row2 = CharCipher.rowIndex( second, akey );
                    int col2 = CharCipher.columnIndex( second, akey );
                    
                    if ( col1 == col2 ) {
                        // Same column: map both rows to their complements.
                        int complementRow1 = CharCipher.complementIndex( row1, akey );
                        int complementRow2 = CharCipher.complementIndex( row2, akey );
                        int newIndex1 = CharCipher.combineIndex( complementRow1, col1, akey );
                        int newIndex2 = CharCipher.combineIndex( complementRow2, col2, akey );
                        buffer[i] = aplha[ newIndex1 ];
                        buffer[i+1] = aplha[ newIndex2 ];
                        continue;
                    }

                    if (row1 == row2) {
                        // Same row: map both columns to their complements.
                        int complementCol1 = CharCipher.complementIndex( col1, akey );
                        int complementCol2 = CharCipher.complementIndex( col2, akey );
                        int newIndex1 = CharCipher.combineIndex( row1, complementCol1, akey );
                        int newIndex2 = CharCipher.combineIndex( row2, complementCol2, akey );
                        buffer[i] = aplha[ newIndex1 ];
                        buffer[i+1] = aplha[ newIndex2 ];
                        continue;
                    }
                    
                    // Different rows and columns: swap the columns.
                    int newIndex1 = CharCipher.combineIndex( row1, col2, akey );
                    int newIndex2 = CharCipher.combineIndex( row2, col1, akey );                    
                    buffer[i] = aplha[ newIndex1 ];
                    buffer[i+1] = aplha[ newIndex2 ];
                }
            }
            
            return new String( buffer );
        }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
		// The unchecked cast to E lets the compiler accept any Throwable without a throws clause;
		// because the method is declared to return RuntimeException, callers can write throw
		// sneakyThrow(t).
		throw (E)(throwable);
	}	      
}
