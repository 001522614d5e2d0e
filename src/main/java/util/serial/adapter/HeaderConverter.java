package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.ArrayCopier;
import unnamed.SecureString;

import util.codec.EncodedText;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class HeaderConverter implements JsonDeserializer<Object> {
    private static int stateA = 1;
    private static int stateB = 0;
    private static int decodeKey = 122;

    // Decodes an obfuscated string literal.
    private static String decode(int rotation, int offset, int length, String source, boolean reverse) {
        Object chars;
        if ((source != null ? 1 : 0) != 0) {
            int next = stateB + 107;
            stateA = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                chars = source.toCharArray();
                try {
                    int unused = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                chars = source.toCharArray();
            }
            int step = stateA + 29;
            stateB = step % 128;
            int parity = step % 2;
        } else {
            chars = source;
        }
        char[] input = (char[]) chars;
        char[] shifted = new char[length];
        int index = 0;
        while (index < length) {
            int step = stateA + 125;
            stateB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                shifted[index] = (char) ((shifted[index] = (char) (input[index] + offset)) - decodeKey);
                index++;
                continue;
            }
            shifted[index] = (char) ((shifted[index] = (char) (offset % input[index])) / decodeKey);
            index += 60;
        }
        if ((rotation > 0 ? 84 : 63) != 63) {
            char[] rotated = new char[length];
            ArrayCopier.copy(shifted, 0, rotated, 0, length, length, rotation, rotated, 0, shifted, rotation, rotated, rotation, shifted, 0);
            int step = stateB + 67;
            stateA = step % 128;
            int parity = step % 2;
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            int position = 0;
            while (position < length) {
                int step = stateA + 73;
                stateB = step % 128;
                if (step % 2 != 0) {
                    result[position] = shifted[length / position >> 0];
                    position += 53;
                    continue;
                }
                result[position] = shifted[length - position - 1];
                position++;
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        int next = stateA + 95;
        stateB = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return deserializeBody(element, type, context);
        }
        deserializeBody(element, type, context);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public SecureString deserializeBody(JsonElement element, Type type, JsonDeserializationContext context) {
        String text = element.getAsJsonPrimitive().getAsString();
        EncodedText body = new EncodedText(text, decode(4, 190, 5, "\u0010\u0002\uffe9\ufff4\u0011", false).intern());
        int current = stateA;
        int sum = (current & 5) + (current | 5);
        stateB = sum % 128;
        int parity = sum % 2;
        return body;
    }
}
