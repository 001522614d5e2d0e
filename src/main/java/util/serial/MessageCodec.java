/*
 * Converts messages between JSON bytes and objects through SerializerRegistry, using charset names
 * and messages produced at run time by unmask and decodeLiteral. deserialize parses bytes into
 * Message3 and hands the result and five of its fields to Validator. Malformed JSON is reported as
 * an OobFailureException, and an unsupported charset as an OobException. The static fields state
 * and counter are advanced by both directions and by every unmask call, and their parity picks
 * branches and decides between returning and throwing.
 */
package util.serial;

import com.gemalto.idp.mobile.oob.OobException;

import java.io.UnsupportedEncodingException;

import unnamed.ExtendedListener;
import unnamed.IncomingMessage;
import unnamed.Deserializer;
import unnamed.Serializer;

import util.serial.adapter.SerializerRegistry;
import com.google.gson.JsonParseException;
import util.crypto.xtea.CharCipher3;
import util.oob.OobFailureException;
import util.messaging.Message3;
import util.core.oob.validation.Validator;

/**
 * Converts messages to and from bytes and checks the required fields of received ones.
 */
public class MessageCodec implements Deserializer, Serializer {

	@Override
	public IncomingMessage deserialize(String channelReference, byte[] message) {
		try {
			// ctx is passed to every Validator call below; unmask runs afresh for each string, and
			// each run moves state and counter again.
			String ctx = unmask("").intern();

			Message3 ret;

			try {
				// The String(byte[], String) constructor throws UnsupportedEncodingException for
				// an unknown charset name, and that exception is routed to the second handler.
				ret = SerializerRegistry.getRegistry().fromJson(new String(message, unmask("").intern()), Message3.class);

			} catch (JsonParseException ex) {
				String errorMessage;
				try {
					Class<?> type = JsonParseException.class;
					// The exception's message comes from a reflectively called method named by
					// decodeLiteral; if that call fails, its own failure propagates instead.
					errorMessage = (String) type.getMethod(decodeLiteral(0, (short) 0, (short) 0), (Class<?>[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable reflectionError) {
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new OobFailureException(ex, errorMessage);
			} catch (UnsupportedEncodingException ex) {
				String errorMessage;
				try {
					Class<?> type = UnsupportedEncodingException.class;
					errorMessage = (String) type.getMethod(decodeLiteral(0, (short) 0, (short) 0), (Class<?>[]) null).invoke(ex, (Object[]) null);
				} catch (Throwable reflectionError) {
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectionError;
				}
				throw new OobException(ex, errorMessage);
			}

			// obfuscation counters
			state = (counter + 41) % 128;

			// The parsed message, then its locale, create time, subject, content type and content,
			// are each passed to Validator with the same ctx and a per-field message.
			Validator.ensureNotNull(ret, ctx);
			Validator.ensureNotNullWithMessage(ret.getLocale(), ctx, unmask("").intern());
			Validator.ensureNotNullWithMessage(ret.getCreateTime(), ctx, unmask("").intern());
			Validator.ensureNotNullWithMessage(ret.getSubject(), ctx, unmask("").intern());
			Validator.ensureNotNullWithMessage(ret.getContentType(), ctx, unmask("").intern());
			Validator.ensureNotNullWithMessage(ret.getContent(), ctx, unmask("").intern());

			state = (counter + 77) % 128;

			return ret;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public byte[] serialize(ExtendedListener message) {
		try {
			// obfuscation counters; an unexpected parity ends in a thrown trap
			int step = state + 91;
			// The parity of step picks the path. For example, state 0 gives step 91, which is odd,
			// so counter becomes 91, next becomes 174, which is even, ret is returned and state
			// becomes 46.
			counter = step % 128;

			UnsupportedEncodingException failure;
			// The labelled block lets either getBytes call pass its UnsupportedEncodingException
			// to the one handler after it through break encode; every other exit from the block
			// returns or throws.
			encode: {
				if (step % 2 != 0) {
					String serialized = SerializerRegistry.getRegistry().toJson(message);

					byte[] ret;

					try {
						ret = serialized.getBytes(unmask("").intern());
					} catch (UnsupportedEncodingException ex) {
						failure = ex;
						break encode;
					}

					int next = counter + 83;
					state = next % 128;
					if (next % 2 == 0) {
						return ret;
					}
					throw null;
				}

				// On an even step the message is still rendered and encoded, but the bytes are
				// discarded, and the path ends in NullPointerException unless encoding fails
				// first.
				String serialized = SerializerRegistry.getRegistry().toJson(message);

				try {
					serialized.getBytes(unmask("").intern());
				} catch (UnsupportedEncodingException ex) {
					failure = ex;
					break encode;
				}
				throw null;
			}

			String errorMessage;
			try {
				Class<?> type = UnsupportedEncodingException.class;
				errorMessage = (String) type.getMethod(decodeLiteral(0, (short) 0, (short) 0), (Class<?>[]) null).invoke(failure, (Object[]) null);
			} catch (Throwable reflectionError) {
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectionError;
			}
			throw new OobException(failure, errorMessage);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


    private static long maskSeed;

    /**
     * Runs the chars through CharCipher3.transform keyed by maskSeed, rewrites positions from 4
     * onward, and returns only those, so the first four transformed chars serve as mixing input
     * and are dropped.
     */
    private static String unmask(String s) {

        char[] chars = null;

        if (s != null) {
            state = (counter + 11) % 128;
            chars = s.toCharArray();
        }

        char[] source = CharCipher3.transform(maskSeed, chars);

        int i = 4;

        // counter is not changed inside the loop, so step has the same parity on every pass and
        // all positions take the same rewrite.
        while (true) {

            if (i >= source.length) {

                String result = new String(source, 4, source.length - 4);

                int step = state + 9;
                counter = step % 128;
                // An odd state + 9 returns the text, and an even one ends in NullPointerException.
                if (step % 2 != 0) {
                    return result;
                }
                throw null;
            }

            int step = counter + 115;
            state = step % 128;

            if (step % 2 != 0) {

                // This rewrite ORs in an earlier char and then jumps 15 places, so only positions
                // 4, 19, 34 and onward are touched.
                source[i] = (char) (source[i] | source[i / 3] | ((i >>> 3) - maskSeed));

                i += 15;

                continue;
            }

            // Each char is XORed with source[i % 4] and the low 16 bits of (i - 4) * maskSeed; at
            // i = 4 the product is 0, so only source[0] is mixed in.
            source[i] = (char) (source[i] ^ source[i % 4] ^ ((i - 4) * maskSeed));

            i++;
        }
    }

	private static void initTables() {
		keyTable = new byte[]{};
		index = 40;
	}

	/**
	 * Each byte takes the running key, and each step then adds the keyTable entry and subtracts 7.
	 * Arguments 0, 0, 0 give 10 bytes, a start key of 103 and table reads from index 4.
	 */
	private static String decodeLiteral(int second, short third, short fourth) {
		byte[] keys = keyTable;

		int key = 103 - second * 3;
		int index = 4 - fourth * 3;
		int length = 10 - third * 3;

		byte[] b = new byte[length];
		int j = length - 1;

		if(keys==null) {key = key + j - 7; index ++;}
		for(int i=0;;) {b[i] = (byte)(key);
			if(i==j) break;
			i++;
			key = key + keys[index] - 7;
			index++;
		}

		return new String(b, 0);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static byte[] keyTable = null;
	private static int index;
	static {
		// initTables runs after keyTable's null initializer, so its empty array stays, and it also
		// sets index to 40.
		initTables();
		}

	private static int state;
	static {
		// maskSeed keys CharCipher3.transform and scales unmask's rewrites; state and counter
		// start at 0 and 1.
		state = 0;counter = 1;
		maskSeed = 1542772500438662810L;
		}

	private static int counter;
}
