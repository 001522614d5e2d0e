package util.otp.core.error;

/**
 * Written from its callers in util: only the members they use.
 */
public class ErrorChecker {

    public static void checkResult(int a0) {
    }
}
