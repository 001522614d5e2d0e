/*
 * Turns a message into a Payload: buildIpmsContent serializes this object with the serializer
 * registered for its MIME type, or with PassThroughSerializer when none is registered, then wraps
 * the bytes with that type. Two static counters, seeded in the static block, advance modulo 128 in
 * setMessageId and buildIpmsContent. Their parity decides whether a reflective call, with a name
 * built by decryptString, runs.
 */
package util.messaging;

import java.lang.reflect.Method;

import unnamed.ExtendedListener;
import unnamed.Serializer;
import unnamed.ProviderRegistry;
import util.network.http.model.Payload;
import util.serial.PassThroughSerializer;

public abstract class AbstractIpmsMessage extends MessageHeaders
	implements ExtendedListener, IpmsContentProvider
{

	public void setMessageId( String messageId )
	{
		int next = checkSeed + 93 - 1;
		// Equals next - 1, because next | 0xffffffff is -1; with checkSeed 0 this gives 91, which
		// is odd, so the reflective block is skipped.
		int adjusted = ( next & ~0 ) + ( next | 0xffffffff );
		checkState = adjusted % 128;
		int branch = ( adjusted % 2 ) != 0 ? 10 : 2;
		this.messageId = messageId;
		if ( branch != 10 )
		{
			// reflective call through the encoded method name; the underlying failure is rethrown
			try {
				Class<Object> objectClass = Object.class;
				String methodName = decryptString((byte) 0,
						(byte) 0, (byte) 0);

				Method method = objectClass.getMethod(
					methodName, (Class<?>[]) null);

				((Integer) method.invoke(null, (Object[]) null)).intValue();
			} catch (Throwable failure) {
				// Rethrow the cause so an exception raised inside the invoked method escapes
				// itself rather than its reflective wrapper.
				Throwable cause = failure.getCause();
				if (cause != null)
					throw sneakyThrow(cause);
				throw sneakyThrow(failure);
			}
		}
	}


	@Override
	public Payload buildIpmsContent()
	{
		int doubled = ( ( checkState ^ 1 ) | ( checkState & 1 ) ) << 1;
		int negated = -( ( checkState | 1 ) & ~( checkState & 1 ) );
		// Reduces to (checkState + 1) % 128.
		checkSeed = ( ( doubled & negated ) + ( negated | doubled ) ) % 128;
		String messageMIMEType = getMessageMIMEType();
		byte[] content;
		// Both branches below use the same registered serializer; they differ only in the
		// reflective block and in the counter updates.
		// getInstance() fills the registry on first use
		ProviderRegistry registry = ProviderRegistry.getInstance();
		if ( ProviderRegistry.hasProvider( messageMIMEType ) )
		{
			// Equals checkState + 45; an odd result also runs the reflective block.
			int next = ( ( checkState | 46 ) << 1 ) - ( checkState ^ 46 ) - 0 - 1;
			checkSeed = next % 128;
			if ( ( next % 2 ) == 0 )
			{
				content = ( (Serializer) registry.getProvider(
					messageMIMEType ) ).serialize( this );
			} else {
				content = ( (Serializer) registry.getProvider(
					messageMIMEType ) ).serialize( this );
				// reflective call through the encoded method name; the underlying failure is rethrown
				try {
					Class<Object> objectClass = Object.class;
					String methodName = decryptString((byte) 0,
							(byte) 0, (byte) 0);

					Method method = objectClass.getMethod(
							methodName, (Class<?>[]) null);

					((Integer) method.invoke(null, (Object[]) null)).intValue();
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null)
						throw sneakyThrow(cause);
					throw sneakyThrow(failure);
				}
			}

			// checkSeed + 103, mod 128.
			checkState = ( ( checkSeed ^ 103 ) + ( 2 * ( checkSeed & 103 ) ) ) % 128;
		} else {
			content = new PassThroughSerializer().serialize( this );
			int shared = checkState & 27;
			int differing = ( checkState | 27 ) & ~shared;
			int carry = shared << 1;
			// differing plus carry, that is checkState + 27, mod 128.
			checkSeed = ( ( ( differing | carry ) << 1 ) - ( differing ^ carry ) ) % 128;
		}

		Payload payload = new Payload.PayloadBuilder( content, messageMIMEType ).build();
		int common = checkSeed & 89;
		int combined = ( checkSeed ^ 89 ) | common;
		// (checkSeed & 89) + (checkSeed | 89) equals checkSeed + 89, mod 128.
		checkState = ( ( common ^ combined ) + ( ( combined & common ) << 1 ) ) % 128;
		return payload;
	}


	@Override
	public abstract void wipe();


	public abstract String getMessageType();
	@Override
	public abstract String getMessageMIMEType();


	private static byte[] keyTable = null;


	private static int spareValue;


	private static void initTable()
	{
		byte[] rawKey = { 99, (byte) 164, 97, 102, (byte) 246, 15, (byte) 242, (byte) 216, 41, (byte) 242, (byte) 254 };
		keyTable = rawKey;
		spareValue = 237;
	}

	static {
		initTable();
		checkSeed = 0;
		checkState = 1;
	}


	/**
	 * Declared after the static block but with no initializer, so the values set there (checkState
	 * 1, checkSeed 0) are kept.
	 */
	private static int checkState;
	
	private static int checkSeed;

	/**
	 * Decodes a string from the byte table.
	 */
	private static String decryptString(int _lead, int _index, int _when) {
		// Output length is 8 - 4 * _lead; each byte after the first is the previous one plus the
		// next table entry plus 3, and the String(byte[], hibyte) constructor with high byte 0
		// turns them into characters.
		int keyIndex = 4 - _when * 2;
		byte[] table = keyTable;
		int current = _index * 2 + 104;
		int length = 8 - _lead * 4;
		byte[] decoded = new byte[length];
		int position = -1;
		final int last = length - 1;
		if (table == null) {
			int shifted = current + keyIndex;
			keyIndex++;
			current = shifted + 3;
			position = -1;
		}
		while (true) {
			position++;
			decoded[position] = (byte) current;
			if (position == last)
				return new String(decoded, 0);
			byte delta = table[keyIndex];
			keyIndex++;
			current = current + delta + 3;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
