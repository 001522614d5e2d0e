package util.sdk.internal.reflect;

/**
 * Part of the string-decoding runtime (hidden class names and texts). It decodes nothing: the
 * hidden strings stay hidden (README.md, "hidden strings in the SDK").
 */
public class ReflectionHelper {

    public static Object resolveClass(int a0, char a1, int a2) {
        return null;
    }
}
