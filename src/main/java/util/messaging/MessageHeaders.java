/*
 * Holds the message and provider id fields and exposes them through MessageSource; both getters
 * also advance this class's own private counters mod 128, which are separate from the same-named
 * counters in AbstractIpmsMessage.
 */
package util.messaging;

import unnamed.MessageSource;

public abstract class MessageHeaders implements MessageSource
{


	@Override
	public String getMessageId()
	{
		// Equals checkSeed + 125; checkSeed is never written in this class, so the result is 125,
		// odd, and messageId is returned.
		int next = ( ( ( checkSeed ^ 125 ) | ( checkSeed & 125 ) ) << 1 ) - ( ( checkSeed | 125 ) & ~( checkSeed & 125 ) );
		checkState = next % 128;
		if ( ( next % 2 ) == 0 )
		{
			throw null;
		}
		return messageId;
	}


	@Override
	public String getProviderId()
	{
		int differing = checkSeed ^ 95;
		int carry = ( checkSeed & 95 ) << 1;
		checkState = ( ( ( differing | carry ) << 1 ) - ( differing ^ carry ) ) % 128;
		
		String tempVar = providerId;
		
		int doubled = ( ( checkSeed ^ 111 ) | ( checkSeed & 111 ) ) << 1;
		int negated = -( ( checkSeed | 111 ) & ~( checkSeed & 111 ) );
		checkState = ( ( doubled & negated ) + ( negated | doubled ) ) % 128;
		
		return tempVar;
	}



	@Override
	public abstract void wipe();


	private static int checkState = 1;
	
	private static int checkSeed;


	protected String providerId;

	protected String messageId;

	public abstract String getMessageMIMEType();
}
