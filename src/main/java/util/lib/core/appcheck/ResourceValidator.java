package util.lib.core.appcheck;

/**
 * Lets through only resource ids (0xPPTTEEEE with a package and a type byte).
 */
public class ResourceValidator {

    public static void validate(int id) {
        if ((id >>> 24) == 0 || ((id >>> 16) & 0xff) == 0) {
            throw new IllegalArgumentException("not a resource id: " + id);
        }
    }
}
