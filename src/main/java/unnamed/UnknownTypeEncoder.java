/*
 * Fallback ObjectEncoder that rejects every object by throwing EncodingException naming its class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object contextObj) {
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) contextObj;

        // obj must not be null, since getClass is called on it; for a local or anonymous class
        // getCanonicalName returns null, so the message ends in null.
        throw new EncodingException(
                "Couldn't find encoder for type " +
                        obj.getClass().getCanonicalName()
        );
    }
}
