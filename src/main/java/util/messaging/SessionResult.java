package util.messaging;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayCopier;
import unnamed.BigValue;
import unnamed.SecureString;
import unnamed.PeerMessage;
import unnamed.OobResponseMessage;
import unnamed.ResultMessage;
import util.annotation.Label;
import util.annotation.Toggles;
import util.validation.Validation;

/**
 * A result after processing of an MSP Frame, with an optional subject and an
 * optional frame for further interaction.
 */
public class SessionResult extends Message2 implements ResultMessage {

	/** Locale. */
	@Toggles @Label(label="locale")
	private String							locale;
	/** Meta information. */
	@Toggles @Label(label="meta")
	protected Map<String,String>	meta;
	
	/** Optional frame for response interaction. */
	@Toggles @Label(label="mspFrame")
	private BigValue						mspFrame;
	/** Optional subject for interaction. */
	@Toggles @Label(label="subject")
	private SecureString						subject;

	private final static char[] charTable = new char[] {};

	/**
	 * Create a response to the result as a Peer to Peer message, carrying over
	 * the message ID and provider ID of this result.
	 * 
	 * @param		origin			next originator
	 * @param		subject			subject of the response
	 * @param		meta			meta information of the response
	 * @return		the response message
	 */
	@Override
	public PeerMessage createResponse(OobResponseMessage.Response origin, SecureString subject, Map<String,String> meta) {
		Validation.requireAllNonNull(new Object[] { origin });
		OobMessage out = new OobMessage(origin, subject, meta);
		out.setMessageId(getMessageId());
		out.providerId = getProviderId();
		return out;
	}

	/* (non-Javadoc)
	 * @see unnamed.ResultMessage#getMeta()
	 */
	@Override
	public Map<String, String> getMeta() {
		return meta == null ? meta = new HashMap<>() : meta;
	}
	
	/* (non-Javadoc)
	 * @see unnamed.ResultMessage#getMspFrame()
	 */
	@Override
	public BigValue getMspFrame() {
		return mspFrame == null ? null : mspFrame.copy();
	}
	
	/**
	 * @return a copy of the subject, or null if there is none
	 */
	public SecureString getSubject() {
		return subject == null ? null : subject.copy();
	}
	
	@Override
	public void wipe() {
		if (mspFrame != null)
			mspFrame.wipe();
		if (subject != null)
			subject.wipe();
	}
	
	private static String decode(boolean swap, String input, int[] keyParams) {
		byte[] key;
		try {
			key = input == null ? null : input.getBytes("");
		} catch (UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		int offset = keyParams[ 0 ];
		int length = keyParams[ 1 ];
		int seed = keyParams[ 2 ];
		int swapBlock = keyParams[ 3 ];
		char[] result = new char[length];
		System.arraycopy(charTable, offset, result, 0, length);
		if (key != null) {
			char[] result2 = new char[length];
			char previous = 0;
			for (int i = 0; i < length; i++) {
				if (key[i] != 1) {
					result2[i] = (char) ((result[i] << 1) - previous);
				} else {
					result2[i] = (char) ((result[i] << 1) + 1 - previous);
				}
				previous = result2[i];
			}
			result = result2;
		}
		if (swapBlock > 0) {
			char[] result2 = new char[length];
			// rotates the characters of result in place, using result2 as scratch space
			ArrayCopier.rotate(result, 0, result2, 0, length, length, swapBlock, result2, 0, result, swapBlock, result2, swapBlock, result, 0);
		}
		if (swap) {
			char[] result2 = new char[length];
			for (int i = 0; i < length; i++) {
				result2[i] = result[length - i - 1];
			}
			result = result2;
		}
		if (seed > 0) {
			for (int i = 0; i < length; i++) {
				result[i] -= keyParams[ 2 ];
			}
		}
		return new String(result);
	}

	public String getLocale() {
		return locale;
	}
	
	@Override
	public String getMessageMIMEType() {
		return decode(true, "", new int[]{}).intern();
	}
	
	@Override
	public String getMessageType() {
		return decode(true, "", new int[]{}).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    // Members its callers use (added from the callers).
    public String getMessageId() {
        return "";
    }
    public String getProviderId() {
        return "";
    }
    // End of the members added from the callers.
}
