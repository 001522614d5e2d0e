/*
 * Fallback encoder that always fails, reporting the canonical class name of the value it was
 * given.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class ThrowingEncoder implements ObjectEncoder {
    @Override
    public final void encode(final Object o, final Object context) {
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        final StringBuilder sb = new StringBuilder();
        sb.append("Couldn't find encoder for type ");
        // getCanonicalName gives null for anonymous or local classes, so the message then ends in
        // null.
        sb.append(o.getClass().getCanonicalName());
        throw new EncodingException(sb.toString());
    }
}
