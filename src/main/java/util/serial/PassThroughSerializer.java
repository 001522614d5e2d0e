/*
 * Serializes a ContentMessage by returning the byte array of its BigValue content, or null when it
 * has none. Deserializes by wrapping the string argument and the bytes in a RawMessage, with no
 * parsing. Both methods update the static step and counter fields.
 */
package util.serial;

import unnamed.BigValue;
import unnamed.ContentMessage;
import unnamed.Deserializer;
import unnamed.ExtendedListener;
import unnamed.IncomingMessage;
import unnamed.Serializer;

import util.core.oob.message.RawMessage;

public class PassThroughSerializer implements Deserializer, Serializer {
    private static int step = 1;
    private static int counter;

    @Override
    public byte[] serialize(ExtendedListener extendedListener) {
        int current = step;
        // (current ^ 5) + ((current & 5) << 1) equals current + 5, so with step 1 sum is 6.
        int sum = (current ^ 5) + ((current & 5) << 1);
        counter = sum % 128;
        int parity = sum % 2;
        // The cast throws ClassCastException if the listener is not a ContentMessage.
        BigValue content = ((ContentMessage) extendedListener).getContent();
        int zero = 0;
        byte[] bArr = null;
        if ((content != null ? 1 : 0) == 1) {
            int shifted = counter + 22;
            // ((shifted | -1) << 1) - ~shifted comes to shifted - 1, so next is counter + 21.
            int next = ((shifted | 0xffffffff) << 1) - ~shifted;
            step = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                content.toByteArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            bArr = content.toByteArray();
        }
        int round = step + 47;
        counter = round % 128;
        int roundParity = round % 2;
        // Null when the message has no content.
        return bArr;
    }

    @Override
    public IncomingMessage deserialize(String str, byte[] bArr) {
        RawMessage message = new RawMessage(str, bArr);
        int current = step;
        // (current & 0x2b) - ~(current | 0x2b) - 1 equals current + 43.
        int sum = (current & 0x2b) - ~(current | 0x2b) - 1;
        counter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            return message;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
